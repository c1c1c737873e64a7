/*
 * Stand-in for the maker's service client (com.cydenex.ocsf.proxyv10.sc), written from this
 * project's callers. POSTs the request as an XML document whose root element is named after the
 * service, and reads the reply from the root element of the answer.
 */
package com.cydenex.ocsf.proxyv10.sc;

import com.cydenex.ocsf.xml.IXMLMarshaller;
import com.cydenex.ocsf.xml.MarshalException;
import com.cydenex.ocsf.xml.UnmarshalException;
import com.cydenex.ocsf.xml.XMLMessages;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class HttpServiceClient implements IServiceClient {

	private String sService;
	private URL oUrl;

	HttpServiceClient(String sService, URL oUrl) {
		this.sService = sService;
		this.oUrl = oUrl;
	}

	public void execute(Object input, IXMLMarshaller marshaller, Object output, IXMLMarshaller unmarshaller) throws RemoteExecutionException, IOException, InvalidRequest, InvalidResult {
		byte[] aRequest;
		try {
			aRequest = XMLMessages.write(sService, input, marshaller);
		} catch (MarshalException e) {
			throw new InvalidRequest(e.getMessage());
		}

		HttpURLConnection oConnection = (HttpURLConnection) oUrl.openConnection();
		oConnection.setRequestMethod("POST");
		oConnection.setDoOutput(true);
		oConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		try (OutputStream oOutput = oConnection.getOutputStream()) {
			oOutput.write(aRequest);
		}

		if (oConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			InputStream oError = oConnection.getErrorStream();
			throw new RemoteExecutionException(oError == null ? oConnection.getResponseMessage() : new String(oError.readAllBytes(), StandardCharsets.UTF_8));
		}

		try (InputStream oInput = oConnection.getInputStream()) {
			unmarshaller.unmarshalFrom(XMLMessages.read(oInput), output);
		} catch (UnmarshalException e) {
			throw new InvalidResult(e.getMessage());
		}
	}
}
