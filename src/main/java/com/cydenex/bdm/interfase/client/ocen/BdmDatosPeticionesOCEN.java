/*
 * Holds four request values as plain strings, sCodMedida, sFechaInicio, sFechaFin and sPeriodo,
 * through getters and setters; each field starts as null and no setter checks or converts what it
 * stores.
 */
package com.cydenex.bdm.interfase.client.ocen;

public class BdmDatosPeticionesOCEN {
	
	private String sCodMedida = null;
	private String sFechaInicio = null;
	private String sFechaFin = null;
	private String sPeriodo = null;
	
	public BdmDatosPeticionesOCEN() {
		super();
	}
	
	public String getCodMedida() {
		return sCodMedida;
	}
	
	public String getFechaFin() {
		return sFechaFin;
	}
	
	public String getFechaInicio() {
		return sFechaInicio;
	}
	
	public String getPeriodo() {
		return sPeriodo;
	}
	
	public void setCodMedida(String codMedida) {
		this.sCodMedida = codMedida;
	}
	
	public void setFechaFin(String fechaFin) {
		this.sFechaFin = fechaFin;
	}
	
	public void setFechaInicio(String fechaInicio) {
		this.sFechaInicio = fechaInicio;
	}
	
	public void setPeriodo(String periodo) {
		this.sPeriodo = periodo;
	}
	
}
