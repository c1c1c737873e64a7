/*
 * Stand-in for the measures server that answers the "envioMedidasPeticionOCEN" service. Started as
 * main(port, data file), it serves HTTP on localhost on any path. The data file holds a measure a
 * line, "code;date;period;...", and each medida in a reply is its line as it stands.
 */
package com.cydenex.bdm.online.servlets;

import com.cydenex.bdm.interfase.client.ocen.BdmInterfazPeticionesOCENRqStructure;
import com.cydenex.bdm.interfase.client.ocen.BdmInterfazPeticionesOCENRqStructureMarshaller;
import com.cydenex.bdm.interfase.client.ocen.BdmInterfazPeticionesOCENRsStructure;
import com.cydenex.bdm.interfase.client.ocen.BdmInterfazPeticionesOCENRsStructureMarshaller;
import com.cydenex.ocsf.xml.MarshalException;
import com.cydenex.ocsf.xml.UnmarshalException;
import com.cydenex.ocsf.xml.XMLMessages;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

public class BdmServlet {

	public static final String SERVICE = "envioMedidasPeticionOCEN";

	private List oLineas;

	private BdmServlet(List oLineas) {
		this.oLineas = oLineas;
	}

	public static void main(String[] args) throws IOException {
		HttpServer oServer = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("BdmServlet: http://localhost:" + oServer.getAddress().getPort() + "/servlet/com.cydenex.bdm.online.servlets.BdmServlet");
	}

	// Port 0 takes a free port; the server's address tells which.
	public static HttpServer start(int iPuerto, String sFichero) throws IOException {
		BdmServlet oServlet = new BdmServlet(Files.readAllLines(Paths.get(sFichero), StandardCharsets.UTF_8));
		HttpServer oServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), iPuerto), 0);
		oServer.createContext("/", oServlet::handle);
		oServer.start();
		return oServer;
	}

	private void handle(HttpExchange oExchange) throws IOException {
		int iStatus = 200;
		byte[] aRespuesta;
		try {
			aRespuesta = answer(oExchange.getRequestBody());
		} catch (InvalidRequest | InvalidResult | UnmarshalException | MarshalException e) {
			iStatus = 500;
			aRespuesta = e.getMessage().getBytes(StandardCharsets.UTF_8);
		}
		oExchange.sendResponseHeaders(iStatus, aRespuesta.length);
		try (OutputStream oSalida = oExchange.getResponseBody()) {
			oSalida.write(aRespuesta);
		}
	}

	private byte[] answer(InputStream oEntrada) throws IOException, InvalidRequest, InvalidResult, UnmarshalException, MarshalException {
		Element oRaiz = XMLMessages.read(oEntrada);
		if (!SERVICE.equals(oRaiz.getNodeName()))
			throw new InvalidRequest("Servicio desconocido: " + oRaiz.getNodeName());

		BdmInterfazPeticionesOCENRqStructure oPeticion = new BdmInterfazPeticionesOCENRqStructure();
		new BdmInterfazPeticionesOCENRqStructureMarshaller().unmarshalFrom(oRaiz, oPeticion);
		if (!oPeticion.existsListaAgrupaciones())
			throw new InvalidRequest("La petición no contiene agrupaciones");

		BdmInterfazPeticionesOCENRsStructure.ListaMedidas oListaMedidas = new BdmInterfazPeticionesOCENRsStructure.ListaMedidas();
		Iterator oIterador = oPeticion.getListaAgrupaciones().getAgrupacionIterator();
		while (oIterador.hasNext()) {
			BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion oAgrupacion = (BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion) oIterador.next();
			for (int iIndice = 0; iIndice < oLineas.size(); iIndice++)
				if (matches((String) oLineas.get(iIndice), oAgrupacion))
					oListaMedidas.addMedida((String) oLineas.get(iIndice));
		}

		// Where no line matches, the reply holds no lista_medidas.
		BdmInterfazPeticionesOCENRsStructure oRespuesta = new BdmInterfazPeticionesOCENRsStructure();
		if (oListaMedidas.existsMedida())
			oRespuesta.setListaMedidas(oListaMedidas);
		return XMLMessages.write(SERVICE, oRespuesta, new BdmInterfazPeticionesOCENRsStructureMarshaller());
	}

	// A code that begins with "##" asks for every grouping; the dates are yyyyMMdd, both bounds
	// included, so they compare as text; no periodo takes every period. A missing code or date
	// matches no line.
	private static boolean matches(String sLinea, BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion oAgrupacion) throws InvalidRequest {
		String[] aCampos = sLinea.split(";");
		if (aCampos.length < 3)
			return false;
		String sCodMedida = oAgrupacion.getCodigoMedida();
		String sFechaInicio = oAgrupacion.getFechaInicio();
		String sFechaFin = oAgrupacion.getFechaFin();
		String sPeriodo = oAgrupacion.getPeriodo();
		return sCodMedida != null && (sCodMedida.startsWith("##") || sCodMedida.equals(aCampos[0]))
			&& sFechaInicio != null && sFechaFin != null && aCampos[1].compareTo(sFechaInicio) >= 0 && aCampos[1].compareTo(sFechaFin) <= 0
			&& (sPeriodo == null || sPeriodo.equals(aCampos[2]));
	}
}
