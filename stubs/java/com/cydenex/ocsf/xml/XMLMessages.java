/*
 * Stand-in for the maker's message framework (com.cydenex.ocsf.xml): the XML reading and writing
 * that the service client and the measures server stand-in share.
 */
package com.cydenex.ocsf.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class XMLMessages {

	// A UTF-8 document whose root element, named sRoot, is filled by the marshaller.
	public static byte[] write(String sRoot, Object oSource, IXMLMarshaller oMarshaller) throws MarshalException {
		try {
			Document oDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element oRoot = oDocument.createElement(sRoot);
			oDocument.appendChild(oRoot);
			oMarshaller.marshalTo(oSource, oRoot);
			ByteArrayOutputStream oOutput = new ByteArrayOutputStream();
			Transformer oTransformer = TransformerFactory.newInstance().newTransformer();
			oTransformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			oTransformer.transform(new DOMSource(oDocument), new StreamResult(oOutput));
			return oOutput.toByteArray();
		} catch (ParserConfigurationException | TransformerException e) {
			throw new MarshalException(e.getMessage());
		}
	}

	// The root element of the document read from oInput.
	public static Element read(InputStream oInput) throws UnmarshalException, IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(oInput).getDocumentElement();
		} catch (ParserConfigurationException | SAXException e) {
			throw new UnmarshalException(e.getMessage());
		}
	}
}
