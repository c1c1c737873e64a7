package com.cydenex.bdm.interfase.client.ocen;

import com.cydenex.ocsf.xml.AbstractDOMMarshaller;
import com.cydenex.ocsf.xml.IXMLMarshaller;
import com.cydenex.ocsf.xml.MarshalException;
import com.cydenex.ocsf.xml.UnmarshalException;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructureHelper;
import isf.servlets.InvalidResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XMLMarshaller para procesado de respuestas a peticiones OCEN.
 */
public class BdmInterfazPeticionesOCENRsStructureMarshaller extends AbstractDOMMarshaller implements IXMLMarshaller {
	/**
	 * metodo de serialización que, dado un objeto de tipo Structure, genera la representacion
	 * XML correspondiente.
	 * @param obj
	 *            objeto a serializar (ha de ser un ExchangeStructure)
	 * @param node
	 *            nodo donde introducir su representacion XML
	 * @throws MarshalException
	 *             si se produce algun error en la serializacion
	 * @throws ClassCastException
	 *             si el objeto no es un estructura
	 */
	protected void marshal(Object obj, Node node) throws MarshalException, ClassCastException {
		// Both casts throw ClassCastException, as declared, when obj is not an ExchangeStructure
		// or node is not an Element.
		ExchangeStructureHelper.toNode((ExchangeStructure) obj,(Element) node);
	}

	/**
	 * metodo de deserialización.
	 * 
	 * @param node
	 *            nodo DOM de entrada
	 * @param obj
	 *            objeto de salida (ha de ser un BdmInterfazPeticionesOCENRsStructure)
	 * @throws UnmarshalException
	 *             si se produce algun error en el procesado
	 * @throws ClassCastException
	 *             si el objeto no es un estructura
	 */
	protected void unmarshal(Node node, Object obj) throws UnmarshalException,ClassCastException {
		// The cast fails before any parsing, so a wrong output type never leaves a half-filled
		// structure.
		BdmInterfazPeticionesOCENRsStructure structureRs=(BdmInterfazPeticionesOCENRsStructure)obj;
		try {
			Node subnode;
			Element el;
							
			BdmInterfazPeticionesOCENRsStructure.ListaMedidas listaMedidas=null;
			
			// When there is no "listamedidas" element, structureRs is left unchanged and no error
			// is raised.
			el=(Element)searchSubnode(node,"listamedidas");
			if (el!=null) {
				listaMedidas=new BdmInterfazPeticionesOCENRsStructure.ListaMedidas();
				boolean listaMedidasSet=false;
				
				// Each "medida" text subnode adds its value in document order.
				NodeList medidasNodeList=searchTextSubnodes(el,"medida");
				for (int i=0;i<medidasNodeList.getLength();i++) {
					subnode=medidasNodeList.item(i);
					listaMedidas.addMedida(subnode.getNodeValue());
					listaMedidasSet=true;
				}
					
				// An empty "listamedidas" element is not set on the structure, so it ends up the
				// same as a missing one.
				if (listaMedidasSet) {
					structureRs.setListaMedidas(listaMedidas);
				}
			}
							
		} 
		catch (InvalidResult ex) {
			// Only the text of the InvalidResult is passed on in the UnmarshalException.
			throw new UnmarshalException(ex.toString());			
		}
	}
		
		
}
