/*
 * Stand-in for the maker's message framework (com.cydenex.ocsf.xml), written from this project's
 * callers. A marshaller over DOM nodes, with the searches its subclasses use.
 */
package com.cydenex.ocsf.xml;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public abstract class AbstractDOMMarshaller implements IXMLMarshaller {

	public void marshalTo(Object oSource, Element oTarget) throws MarshalException {
		marshal(oSource, oTarget);
	}

	public void unmarshalFrom(Element oSource, Object oTarget) throws UnmarshalException {
		unmarshal(oSource, oTarget);
	}

	protected abstract void marshal(Object src, Node tgt) throws MarshalException;

	protected abstract void unmarshal(Node src, Object tgt) throws UnmarshalException;

	// The first child element of that name, or null.
	protected Node searchSubnode(Node oNode, String sName) {
		NodeList oNodes = searchSubnodes(oNode, sName);
		return oNodes.getLength() > 0 ? oNodes.item(0) : null;
	}

	// All child elements of that name, in document order.
	protected NodeList searchSubnodes(Node oNode, String sName) {
		Vector oVectorRetVal = new Vector();
		for (Node oChild = oNode.getFirstChild(); oChild != null; oChild = oChild.getNextSibling())
			if (oChild.getNodeType() == Node.ELEMENT_NODE && oChild.getNodeName().equals(sName))
				oVectorRetVal.add(oChild);
		return toNodeList(oVectorRetVal);
	}

	// The attribute of that name, else the text node of the child element of that name, else null.
	protected Node searchAttrOrTextSubnode(Node oNode, String sName) {
		if (oNode instanceof Element && ((Element) oNode).hasAttribute(sName))
			return ((Element) oNode).getAttributeNode(sName);
		Node oSubnode = searchSubnode(oNode, sName);
		return oSubnode == null ? null : textOf(oSubnode);
	}

	// The text nodes of all child elements of that name; a child with no text gives none.
	protected NodeList searchTextSubnodes(Node oNode, String sName) {
		Vector oVectorRetVal = new Vector();
		NodeList oSubnodes = searchSubnodes(oNode, sName);
		for (int iIndice = 0; iIndice < oSubnodes.getLength(); iIndice++) {
			Node oText = textOf(oSubnodes.item(iIndice));
			if (oText != null)
				oVectorRetVal.add(oText);
		}
		return toNodeList(oVectorRetVal);
	}

	private static Node textOf(Node oNode) {
		for (Node oChild = oNode.getFirstChild(); oChild != null; oChild = oChild.getNextSibling())
			if (oChild instanceof Text)
				return oChild;
		return null;
	}

	private static NodeList toNodeList(final Vector oNodes) {
		return new NodeList() {
			public Node item(int iIndice) {
				return iIndice >= 0 && iIndice < oNodes.size() ? (Node) oNodes.get(iIndice) : null;
			}

			public int getLength() {
				return oNodes.size();
			}
		};
	}
}
