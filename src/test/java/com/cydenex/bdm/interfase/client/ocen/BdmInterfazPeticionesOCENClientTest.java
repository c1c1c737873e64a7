/*
 * Checks BdmInterfazPeticionesOCENClient end to end against a BdmServlet on localhost that answers
 * from the lines of stubs/medidas.txt. The two execute forms are each compared with the data
 * file's lines, and a request with no fields must come back as a server error.
 */
package com.cydenex.bdm.interfase.client.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cydenex.bdm.online.servlets.BdmServlet;
import com.cydenex.ocsf.proxyv10.sc.RemoteExecutionException;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client's two requests against the measures server stand-in and stubs/medidas.txt.
 */
public class BdmInterfazPeticionesOCENClientTest {

	private static HttpServer oServer;
	private static URL url;

	@BeforeClass
	public static void start() throws Exception {
		// One server is shared by every test and stopped once after the last one. The URL uses the
		// port that was actually bound, and any path reaches the handler because it is registered
		// at the root.
		oServer = BdmServlet.start(0, "stubs/medidas.txt");
		url = new URL("http://localhost:" + oServer.getAddress().getPort() + "/servlet/com.cydenex.bdm.online.servlets.BdmServlet");
	}

	@AfterClass
	public static void stop() {
		oServer.stop(0);
	}

	@Test
	public void executeGivesTheCodeLinesOfTheRangeInThePeriod() throws Exception {
		BdmInterfazPeticionesOCENClient oClient = new BdmInterfazPeticionesOCENClient();
		// Both date bounds are inclusive, so for period H the 1051_PF lines of both days come
		// back, in file order.
		assertEquals(Arrays.asList("1051_PF;20101031;H;01;118.25", "1051_PF;20101031;H;02;116.90", "1051_PF;20101031;H;03;115.75", "1051_PF;20101101;H;01;119.30"),
			oClient.execute(url, "1051_PF", "H", "20101031", "20101101"));
		// Code 9999 matches no line, so the reply carries no medidas list and the client gives
		// null.
		assertNull(oClient.execute(url, "9999", "H", "20101031", "20101101"));
	}

	@Test
	public void executeInformeGivesEveryGroupingOnTheDate() throws Exception {
		// The expected rows are the file's lines that carry that date as a field, in file order.
		List oEsperadas = Files.readAllLines(Paths.get("stubs/medidas.txt"), StandardCharsets.UTF_8).stream().filter(sLinea -> sLinea.contains(";20101231;")).collect(Collectors.toList());
		assertEquals(oEsperadas, new BdmInterfazPeticionesOCENClient().execute(url, "20101231", null, BdmInterfazPeticionesOCENClient.OCEN_GNF));
	}

	@Test
	public void requestWithNoFieldIsRefusedByTheServer() throws Exception {
		try {
			// An agrupacion with every field null is dropped on reading, which leaves no list. The
			// server then answers 500 with its message as the body, and that text reaches the test
			// as the error description.
			new BdmInterfazPeticionesOCENClient().execute(url, null, null, null, null);
			fail("refused request");
		} catch (RemoteExecutionException e) {
			assertEquals("La petición no contiene agrupaciones", e.getErrorDescription());
		}
	}
}
