/*
 * Stand-in for the maker's message framework (com.cydenex.ocsf.xml), written from this project's
 * callers.
 */
package com.cydenex.ocsf.xml;

public class UnmarshalException extends Exception {

	public UnmarshalException(String sMessage) {
		super(sMessage);
	}
}
