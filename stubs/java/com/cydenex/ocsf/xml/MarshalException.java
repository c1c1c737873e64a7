/*
 * Stand-in for the maker's message framework (com.cydenex.ocsf.xml), written from this project's
 * callers.
 */
package com.cydenex.ocsf.xml;

public class MarshalException extends Exception {

	public MarshalException(String sMessage) {
		super(sMessage);
	}
}
