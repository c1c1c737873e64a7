/*
 * Stand-in for the maker's service client (com.cydenex.ocsf.proxyv10.sc), written from this
 * project's callers.
 */
package com.cydenex.ocsf.proxyv10.sc;

import com.cydenex.ocsf.xml.IXMLMarshaller;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;

import java.io.IOException;

public interface IServiceClient {

	// Sends input, written by marshaller, and fills output from the reply through unmarshaller.
	public void execute(Object input, IXMLMarshaller marshaller, Object output, IXMLMarshaller unmarshaller) throws RemoteExecutionException, IOException, InvalidRequest, InvalidResult;
}
