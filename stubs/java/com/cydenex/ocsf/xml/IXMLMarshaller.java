/*
 * Stand-in for the maker's message framework (com.cydenex.ocsf.xml), written from this project's
 * callers.
 */
package com.cydenex.ocsf.xml;

import org.w3c.dom.Element;

public interface IXMLMarshaller {

	// Writes oSource into oTarget.
	public void marshalTo(Object oSource, Element oTarget) throws MarshalException;

	// Reads oSource back into oTarget.
	public void unmarshalFrom(Element oSource, Object oTarget) throws UnmarshalException;
}
