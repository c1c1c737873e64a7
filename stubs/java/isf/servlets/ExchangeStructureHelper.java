/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 */
package isf.servlets;

import org.w3c.dom.Element;

public class ExchangeStructureHelper {

	// Writes the structure's content into the element through the structure's arranger.
	public static void toNode(ExchangeStructure oStructure, Element oElement) {
		oStructure.readArranger().toNode(oElement);
	}
}
