/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 * Lays a structure out as plain child elements with no attributes, each named by the bare form of
 * its definition's name: lower case with the underscores dropped.
 */
package isf.servlets;

import org.w3c.dom.Element;

public class StructureArrangerNudeImpl2 {

	private ExchangeStructure oStructure;

	public StructureArrangerNudeImpl2(ExchangeStructure oStructure) {
		this.oStructure = oStructure;
	}

	public void toNode(Element oElement) {
		int iIndice;
		for (iIndice = 0; iIndice < oStructure.fields.length; iIndice++)
			appendValues(oElement, oStructure.fields[iIndice]);
		for (iIndice = 0; iIndice < oStructure.simpleDefinitions.length; iIndice++)
			appendValues(oElement, oStructure.simpleDefinitions[iIndice]);
		for (iIndice = 0; iIndice < oStructure.complexDefinitions.length; iIndice++) {
			ExchangeStructure oDefinition = oStructure.complexDefinitions[iIndice];
			for (int iInstancia = 0; iInstancia < oDefinition.readInstanceCount(); iInstancia++) {
				ExchangeStructure oInstance = oDefinition.readInstance(iInstancia);
				if (oInstance != null)
					ExchangeStructureHelper.toNode(oInstance, appendChild(oElement, oDefinition.getName()));
			}
		}
	}

	// A null value writes nothing.
	private void appendValues(Element oElement, ExchangeVariable oVariable) {
		for (int iIndice = 0; iIndice < oVariable.getValueCount(); iIndice++) {
			Object oValue = oVariable.oValues.get(iIndice);
			if (oValue != null)
				appendChild(oElement, oVariable.getName()).setTextContent(oValue.toString());
		}
	}

	private Element appendChild(Element oElement, String sName) {
		Element oChild = oElement.getOwnerDocument().createElement(sName.replace("_", "").toLowerCase());
		oElement.appendChild(oChild);
		return oChild;
	}
}
