/*
 * Sends one request to the remote operation named envioMedidasPeticionOCEN at the given URL and
 * returns the response's medida values as a Vector of strings. Each execute call builds its own
 * service client, its own request and response structures and their marshallers. It puts the
 * caller's values into a single Agrupacion inside a ListaAgrupaciones and passes everything to
 * IServiceClient.execute, which fills the response structure. The two overloads differ only in how
 * their parameters map onto the Agrupacion fields, and they read the response the same way. No
 * state is kept between calls.
 */
package com.cydenex.bdm.interfase.client.ocen;

import com.cydenex.ocsf.proxyv10.sc.IServiceClient;
import com.cydenex.ocsf.proxyv10.sc.RemoteExecutionException;
import com.cydenex.ocsf.proxyv10.sc.ServiceClientFactory;

import isf.servlets.IncompleteRequestException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;

import java.io.IOException;
import java.net.URL;
import java.util.Vector;

public class BdmInterfazPeticionesOCENClient {

	public static final String OCEN_GNF = "##PETICION_AGRUPACIONES_INFORME_GNF_OCEN";
	public static final String OCEN_NGS = "##PETICION_AGRUPACIONES_INFORME_PETICIÓN_NGS_OCEN";

	public BdmInterfazPeticionesOCENClient() {
	}

	/**
	 * Returns null when the response has no readable ListaMedidas; otherwise it returns a Vector
	 * with every medida in response order, so a reply with three values gives a Vector of size 3
	 * and an empty list gives an empty Vector.
	 */
	public Vector execute(URL url, String sCodMedida, String sPeriodo, String sFechaInicio, String sFechaFin) throws RemoteExecutionException, IOException, InvalidResult, InvalidRequest {

		Vector oVectorRetVal = null;

		ServiceClientFactory factory = ServiceClientFactory.getInstance();

		IServiceClient service = factory.createServiceClient("envioMedidasPeticionOCEN", url);

		BdmInterfazPeticionesOCENRqStructure input = new BdmInterfazPeticionesOCENRqStructure();
		BdmInterfazPeticionesOCENRsStructure output = new BdmInterfazPeticionesOCENRsStructure();

		BdmInterfazPeticionesOCENRqStructureMarshaller marshall = new BdmInterfazPeticionesOCENRqStructureMarshaller();
		BdmInterfazPeticionesOCENRsStructureMarshaller unmarshall = new BdmInterfazPeticionesOCENRsStructureMarshaller();

		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones oListaAgrupaciones = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones();
		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion oAgrupacion = null;

		// Crear el objeto de Agrupación
		oAgrupacion = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion();
		// Parameters map one to one onto the Agrupacion setters; any InvalidResult they raise
		// propagates, as the method declares.
		oAgrupacion.setCodigoMedida(sCodMedida);
		oAgrupacion.setFechaInicio(sFechaInicio);
		oAgrupacion.setFechaFin(sFechaFin);
		oAgrupacion.setPeriodo(sPeriodo);

		// Añadir objeto de Agrupación a la lista de Agrupaciones de la Interfaz
		oListaAgrupaciones.addAgrupacion(oAgrupacion);

		// Asignar lista de Agrupaciones al Objeto de entrada del Marshaller
		input.setListaAgrupaciones(oListaAgrupaciones);

		try {
			// The request is written through marshall and the reply is read into output through
			// unmarshall; output is inspected only after this call returns.
			service.execute(input, marshall, output, unmarshall);

		} catch (RemoteExecutionException re) {
			// Rethrown unchanged, so a remote failure reaches the caller before any response
			// parsing starts.
			throw re;
		}

		try {

			int iNumResultados = 0;

			// existsListaMedidas also answers false when reading the list raises InvalidRequest,
			// so a missing list and an unreadable one both lead to a null result.
			if (output.existsListaMedidas()) {
				iNumResultados = output.getListaMedidas().getMedidaCount();

				oVectorRetVal = new Vector(iNumResultados);

				int iIndice;

				for (iIndice = 0; iIndice < iNumResultados; iIndice++)
					try {
						// getListaMedidas is looked up again on each pass, and entries are added
						// in getMedida index order.
						oVectorRetVal.add(output.getListaMedidas().getMedida(iIndice));
					} catch (IncompleteRequestException e) {
						// An entry that can't be read fails the call instead of shortening the list.
						throw new InvalidResult(e.getMessage());
					}

				return oVectorRetVal;
			}

		} catch (IncompleteRequestException e) {
		}

		// Reached with oVectorRetVal still null, either because there is no ListaMedidas or
		// because reading its count raised IncompleteRequestException, which the empty catch
		// swallows.
		return oVectorRetVal;

	}

	/**
	 * Same exchange as the five-argument execute, with one date used for both ends of the range:
	 * execute(url, d, p, t) sends codigo_medida t, fecha_inicio d, fecha_fin d and periodo p.
	 */
	public Vector execute(URL url, String sFecha, String sPeriodo, String sTipo) throws RemoteExecutionException, IOException, InvalidResult, InvalidRequest {

		Vector oVectorRetVal = null;

		ServiceClientFactory factory = ServiceClientFactory.getInstance();

		IServiceClient service = factory.createServiceClient("envioMedidasPeticionOCEN", url);

		BdmInterfazPeticionesOCENRqStructure input = new BdmInterfazPeticionesOCENRqStructure();
		BdmInterfazPeticionesOCENRsStructure output = new BdmInterfazPeticionesOCENRsStructure();

		BdmInterfazPeticionesOCENRqStructureMarshaller marshall = new BdmInterfazPeticionesOCENRqStructureMarshaller();
		BdmInterfazPeticionesOCENRsStructureMarshaller unmarshall = new BdmInterfazPeticionesOCENRsStructureMarshaller();

		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones oListaAgrupaciones = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones();
		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion oAgrupacion = null;

		// Crear el objeto de Agrupación
		oAgrupacion = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion();
		oAgrupacion.setCodigoMedida(sTipo);
		oAgrupacion.setFechaInicio(sFecha);
		oAgrupacion.setFechaFin(sFecha);
		oAgrupacion.setPeriodo(sPeriodo);

		// Añadir objeto de Agrupación a la lista de Agrupaciones de la Interfaz
		oListaAgrupaciones.addAgrupacion(oAgrupacion);

		// Asignar lista de Agrupaciones al Objeto de entrada del Marshaller
		input.setListaAgrupaciones(oListaAgrupaciones);

		try {
			service.execute(input, marshall, output, unmarshall);

		} catch (RemoteExecutionException re) {
			throw re;
		}

		try {

			int iNumResultados = 0;

			if (output.existsListaMedidas()) {
				// Same result rules as the other overload: null without a ListaMedidas, otherwise
				// one entry per medida.
				iNumResultados = output.getListaMedidas().getMedidaCount();

				oVectorRetVal = new Vector(iNumResultados);

				int iIndice;

				for (iIndice = 0; iIndice < iNumResultados; iIndice++)
					try {
						oVectorRetVal.add(output.getListaMedidas().getMedida(iIndice));
					} catch (IncompleteRequestException e) {
						// An entry that can't be read fails the call instead of shortening the list.
						throw new InvalidResult(e.getMessage());
					}

				return oVectorRetVal;
			}

		} catch (IncompleteRequestException e) {
		}

		return oVectorRetVal;

	}
}
