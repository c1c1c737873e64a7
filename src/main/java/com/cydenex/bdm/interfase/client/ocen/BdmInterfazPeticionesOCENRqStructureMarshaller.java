/*
 * Converts the request structure to and from DOM nodes. marshal hands the whole tree to
 * ExchangeStructureHelper.toNode. unmarshal rebuilds a BdmInterfazPeticionesOCENRqStructure in
 * three steps. It first finds listaagrupaciones, then each agrupacion element under it, and then
 * reads the four values from attributes or text subnodes. The lookup names are lowercase without
 * underscores, while the structure's field names use underscores.
 */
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

public class BdmInterfazPeticionesOCENRqStructureMarshaller extends AbstractDOMMarshaller implements IXMLMarshaller {

	protected void marshal(Object src, Node tgt) throws MarshalException, ClassCastException {
		// A src that isn't an ExchangeStructure or a tgt that isn't an Element fails with
		// ClassCastException, as the signature declares.
		ExchangeStructureHelper.toNode((ExchangeStructure) src, (Element) tgt);
	}

	protected void unmarshal(Node src, Object tgt) throws UnmarshalException, ClassCastException {
		BdmInterfazPeticionesOCENRqStructure rqStructure = (BdmInterfazPeticionesOCENRqStructure) tgt;

		try {
			Element listaNode = (Element) searchSubnode(src, "listaagrupaciones");

			// Without a listaagrupaciones node the target structure is left unchanged.
			if (listaNode != null) {

				BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones listaAgrupaciones = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones();

				boolean hasAgrupaciones = false;

				NodeList agrupacionNodes = searchSubnodes(listaNode, "agrupacion");

				for (int i = 0; i < agrupacionNodes.getLength(); i++) {

					boolean hasFields = false;

					Element agrupacionNode = (Element) agrupacionNodes.item(i);

					BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion agrupacion = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion();

					Node codigoMedidaNode = searchAttrOrTextSubnode(agrupacionNode, "codigomedida");
					if (codigoMedidaNode != null) {
						agrupacion.setCodigoMedida(codigoMedidaNode.getNodeValue());
						hasFields = true;
					}

					Node fechaInicioNode = searchAttrOrTextSubnode(agrupacionNode, "fechainicio");
					if (fechaInicioNode != null) {
						agrupacion.setFechaInicio(fechaInicioNode.getNodeValue());
						hasFields = true;
					}

					Node fechaFinNode = searchAttrOrTextSubnode(agrupacionNode, "fechafin");
					if (fechaFinNode != null) {
						agrupacion.setFechaFin(fechaFinNode.getNodeValue());
						hasFields = true;
					}

					Node periodoNode = searchAttrOrTextSubnode(agrupacionNode, "periodo");
					if (periodoNode != null) {
						agrupacion.setPeriodo(periodoNode.getNodeValue());
						hasFields = true;
					}

					// An agrupacion with none of the four values is dropped; one that has only
					// periodo is kept, with the other fields left unset.
					if (hasFields) {
						listaAgrupaciones.addAgrupacion(agrupacion);
						hasAgrupaciones = true;
					}

				}

				// The list is attached only when at least one agrupacion was kept, so a
				// listaagrupaciones holding two empty agrupacion elements sets nothing.
				if (hasAgrupaciones) {
					rqStructure.setListaAgrupaciones(listaAgrupaciones);
				}

			}

		} catch (InvalidResult ir) {
			// An InvalidResult from any setter is rethrown as UnmarshalException.
			throw new UnmarshalException(ir.toString());
		}

	}

}
