/*
 * Stand-in for the maker's service client (com.cydenex.ocsf.proxyv10.sc), written from this
 * project's callers.
 */
package com.cydenex.ocsf.proxyv10.sc;

import java.net.URL;

public class ServiceClientFactory {

	private static final ServiceClientFactory oInstance = new ServiceClientFactory();

	public static ServiceClientFactory getInstance() {
		return oInstance;
	}

	public IServiceClient createServiceClient(String sService, URL oUrl) {
		return new HttpServiceClient(sService, oUrl);
	}
}
