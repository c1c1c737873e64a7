/*
 * Round-trips the request and reply structures through their marshallers by writing them to XML
 * bytes and parsing those back. The tests check what survives: every agrupacion field, fields left
 * unset, dropped empty elements and empty lists, and the order of medidas. They also check the
 * remove contract of both list iterators, with small helpers to parse XML and to build and flatten
 * an agrupacion.
 */
package com.cydenex.bdm.interfase.client.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.cydenex.ocsf.xml.XMLMessages;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The request and reply structures, their marshallers and their iterators.
 */
public class BdmInterfazPeticionesOCENStructureTest {

	/**
	 * Parses with the same XMLMessages.read the client and server use, so the tests see what a
	 * peer would read.
	 */
	private static Element read(byte[] aXml) throws Exception {
		return XMLMessages.read(new ByteArrayInputStream(aXml));
	}

	private static Element read(String sXml) throws Exception {
		return read(sXml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds an agrupacion from its four fields, passing any null straight to the setter.
	 */
	private static BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion agrupacion(String sCodMedida, String sFechaInicio, String sFechaFin, String sPeriodo) throws Exception {
		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion oAgrupacion = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion();
		oAgrupacion.setCodigoMedida(sCodMedida);
		oAgrupacion.setFechaInicio(sFechaInicio);
		oAgrupacion.setFechaFin(sFechaFin);
		oAgrupacion.setPeriodo(sPeriodo);
		return oAgrupacion;
	}

	/**
	 * Flattens the fields in a fixed order so a whole agrupacion compares with one assertEquals;
	 * an unset field shows as null.
	 */
	private static List campos(BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion oAgrupacion) throws Exception {
		return Arrays.asList(oAgrupacion.getCodigoMedida(), oAgrupacion.getFechaInicio(), oAgrupacion.getFechaFin(), oAgrupacion.getPeriodo());
	}

	@Test
	public void requestKeepsEachAgrupacionThroughTheMarshaller() throws Exception {
		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones oListaAgrupaciones = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones();
		oListaAgrupaciones.addAgrupacion(agrupacion("1051_PF", "20101031", "20101101", "H"));
		// This agrupacion has no periodo, so no periodo element is written for it and it must read
		// back as unset.
		oListaAgrupaciones.addAgrupacion(agrupacion("1447", "20101230", "20101231", null));
		BdmInterfazPeticionesOCENRqStructure oInput = new BdmInterfazPeticionesOCENRqStructure();
		oInput.setListaAgrupaciones(oListaAgrupaciones);

		BdmInterfazPeticionesOCENRqStructureMarshaller oMarshaller = new BdmInterfazPeticionesOCENRqStructureMarshaller();
		BdmInterfazPeticionesOCENRqStructure oOutput = new BdmInterfazPeticionesOCENRqStructure();
		// The bytes are written under the service's root and parsed back, and a fresh structure is
		// filled from them. The later test shows that any root name is accepted.
		oMarshaller.unmarshalFrom(read(XMLMessages.write("envioMedidasPeticionOCEN", oInput, oMarshaller)), oOutput);

		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones oLeida = oOutput.getListaAgrupaciones();
		assertEquals(2, oLeida.getAgrupacionCount());
		assertEquals(Arrays.asList("1051_PF", "20101031", "20101101", "H"), campos(oLeida.getAgrupacion(0)));
		assertEquals(Arrays.asList("1447", "20101230", "20101231", null), campos(oLeida.getAgrupacion(1)));
		assertFalse(oLeida.getAgrupacion(1).existsPeriodo());
	}

	@Test
	public void requestDropsAgrupacionWithNoFieldAndListWithNoneKept() throws Exception {
		BdmInterfazPeticionesOCENRqStructureMarshaller oMarshaller = new BdmInterfazPeticionesOCENRqStructureMarshaller();
		BdmInterfazPeticionesOCENRqStructure oPeticion = new BdmInterfazPeticionesOCENRqStructure();
		// Element names are the bare forms, lower case with no underscores. The empty agrupacion
		// has no field and is dropped, while the one holding only periodo is kept.
		oMarshaller.unmarshalFrom(read("<r><listaagrupaciones><agrupacion/><agrupacion><periodo>D</periodo></agrupacion></listaagrupaciones></r>"), oPeticion);
		assertEquals(1, oPeticion.getListaAgrupaciones().getAgrupacionCount());
		assertEquals(Arrays.asList(null, null, null, "D"), campos(oPeticion.getListaAgrupaciones().getAgrupacion(0)));

		oPeticion = new BdmInterfazPeticionesOCENRqStructure();
		// When the only agrupacion is dropped, the list itself is left unset rather than set
		// empty.
		oMarshaller.unmarshalFrom(read("<r><listaagrupaciones><agrupacion/></listaagrupaciones></r>"), oPeticion);
		assertFalse(oPeticion.existsListaAgrupaciones());
	}

	@Test
	public void replyKeepsMedidasInOrderAndEmptyListIsNotSet() throws Exception {
		BdmInterfazPeticionesOCENRsStructure.ListaMedidas oListaMedidas = new BdmInterfazPeticionesOCENRsStructure.ListaMedidas();
		// Added with 02 before 01, so the reply is seen to keep insertion order rather than sort.
		oListaMedidas.addMedida("1447;20101231;H;02;41.85");
		oListaMedidas.addMedida("1447;20101231;H;01;42.10");
		BdmInterfazPeticionesOCENRsStructure oInput = new BdmInterfazPeticionesOCENRsStructure();
		oInput.setListaMedidas(oListaMedidas);

		BdmInterfazPeticionesOCENRsStructureMarshaller oMarshaller = new BdmInterfazPeticionesOCENRsStructureMarshaller();
		BdmInterfazPeticionesOCENRsStructure oOutput = new BdmInterfazPeticionesOCENRsStructure();
		oMarshaller.unmarshalFrom(read(XMLMessages.write("envioMedidasPeticionOCEN", oInput, oMarshaller)), oOutput);
		assertEquals(2, oOutput.getListaMedidas().getMedidaCount());
		assertEquals("1447;20101231;H;02;41.85", oOutput.getListaMedidas().getMedida(0));
		assertEquals("1447;20101231;H;01;42.10", oOutput.getListaMedidas().getMedida(1));

		oOutput = new BdmInterfazPeticionesOCENRsStructure();
		// An empty listamedidas element reads back as no list, matching the server, which sets the
		// list only when some line matched.
		oMarshaller.unmarshalFrom(read("<r><listamedidas/></r>"), oOutput);
		assertFalse(oOutput.existsListaMedidas());
	}

	@Test
	public void iteratorsRemoveOnlyTheEntryLastReturned() throws Exception {
		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones oListaAgrupaciones = new BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones();
		// The codes differ so each entry returned by next can be told apart and checked against
		// the array.
		BdmInterfazPeticionesOCENRqStructure.ListaAgrupaciones.Agrupacion[] aAgrupaciones = { agrupacion("1", null, null, null), agrupacion("2", null, null, null), agrupacion("3", null, null, null) };
		for (int iIndice = 0; iIndice < aAgrupaciones.length; iIndice++)
			oListaAgrupaciones.addAgrupacion(aAgrupaciones[iIndice]);
		checkRemove(oListaAgrupaciones.getAgrupacionIterator(), aAgrupaciones);
		// checkRemove removed the second of the three.
		assertEquals(2, oListaAgrupaciones.getAgrupacionCount());

		BdmInterfazPeticionesOCENRsStructure.ListaMedidas oListaMedidas = new BdmInterfazPeticionesOCENRsStructure.ListaMedidas();
		oListaMedidas.addMedida("a");
		oListaMedidas.addMedida("b");
		oListaMedidas.addMedida("c");
		checkRemove(oListaMedidas.getMedidaIterator(), new Object[] { "a", "b", "c" });
		// With b removed, c has moved to index 1.
		assertEquals(Arrays.asList("a", "c"), Arrays.asList(oListaMedidas.getMedida(0), oListaMedidas.getMedida(1)));
	}

	// Removes the second of three entries: the third moves up into its place.
	private static void checkRemove(Iterator oIterador, Object[] aEntradas) {
		try {
			// Before any next, remove must throw NoSuchElementException.
			oIterador.remove();
			fail("remove before next");
		} catch (NoSuchElementException e) {
		}
		assertEquals(aEntradas[0], oIterador.next());
		assertEquals(aEntradas[1], oIterador.next());
		oIterador.remove();
		try {
			// A second remove with no next in between must throw IllegalStateException.
			oIterador.remove();
			fail("second remove");
		} catch (IllegalStateException e) {
		}
		// After the removal, next must give the entry that followed the removed one, with none
		// skipped.
		assertEquals(aEntradas[2], oIterador.next());
		assertFalse(oIterador.hasNext());
	}
}
