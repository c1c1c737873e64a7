/*
 * Stand-in for the maker's service client (com.cydenex.ocsf.proxyv10.sc), written from this
 * project's callers. Thrown when the server answers a request with an error.
 */
package com.cydenex.ocsf.proxyv10.sc;

public class RemoteExecutionException extends Exception {

	private String sErrorDescription;

	public RemoteExecutionException(String sErrorDescription) {
		super(sErrorDescription);
		this.sErrorDescription = sErrorDescription;
	}

	public String getErrorDescription() {
		return sErrorDescription;
	}
}
