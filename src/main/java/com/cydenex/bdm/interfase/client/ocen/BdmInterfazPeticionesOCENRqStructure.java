/*
 * Defines the request tree as ExchangeStructure3 nodes: a root named BdmInterfazPeticionesOCENRq
 * holds one ListaAgrupaciones, and that list holds repeatable Agrupacion entries with four string
 * fields. Each level registers its children in its protected constructor and keeps the index
 * returned by appendComplexDefinitions or appendFields. Every accessor adds a fixed offset to that
 * index, so the order of the constructor arrays determines which slot each getter and setter
 * touches. The public constructors supply the node name and flags and then install a
 * StructureArrangerNudeImpl2.
 */
package com.cydenex.bdm.interfase.client.ocen;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BdmInterfazPeticionesOCENRqStructure extends ExchangeStructure3 {

	/**
	 * Value returned by appendComplexDefinitions; ListaAgrupaciones sits at this index plus 0.
	 */
	private int nInitialComplexDefinition;

	// Equivalent constructor to support repeatable structures
	protected BdmInterfazPeticionesOCENRqStructure(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);

		// Sub Fields (Instance creation)
		ExchangeStructure[] complexDefinitions = { new ListaAgrupaciones() };
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	// Constructor
	public BdmInterfazPeticionesOCENRqStructure() {
		// Names the root BdmInterfazPeticionesOCENRq, neither repeatable nor mandatory; the
		// arranger is installed only after this call has created the child definitions.
		this("BdmInterfazPeticionesOCENRq", false, false);

		// Set the structure arranger
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public ListaAgrupaciones getListaAgrupaciones() throws InvalidRequest {
		// Only instance 0 is read, since the list slot holds the single instance written by
		// setListaAgrupaciones.
		return (ListaAgrupaciones) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	// Utility method
	public boolean existsListaAgrupaciones() {
		try {
			// A null list and an InvalidRequest both give false, so callers can't tell an absent
			// list from an unreadable one.
			if (this.getListaAgrupaciones() != null)
				return true;
			return false;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public void setListaAgrupaciones(ListaAgrupaciones lista_agrupaciones) throws InvalidResult {
		// Writes the list as the only instance of its slot and then calls updateComplexStructure
		// on the same definition; every setter in this file pairs a write with such an update
		// call.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lista_agrupaciones);
		updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public void reset() {
		super.reset();
	}

	/**
	 * Named lista_agrupaciones and not repeatable; it holds any number of Agrupacion instances in
	 * its single complex slot.
	 */
	public static class ListaAgrupaciones extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		// Equivalent constructor to support repeatable structures
		protected ListaAgrupaciones(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Sub Fields (Instance creation)
			ExchangeStructure[] complexDefinitions = { new Agrupacion() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		// Constructor
		public ListaAgrupaciones() {
			this("lista_agrupaciones", false, false);

			// Set the structure arranger
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getAgrupacionCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Agrupacion getAgrupacion(int n) throws InvalidRequest {
			// n goes straight to readInstance, with no bounds check in this method.
			return (Agrupacion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		// Utility method
		public boolean existsAgrupacion() {
			try {
				// True only for a count above zero; an InvalidRequest while counting also yields
				// false.
				if (this.getAgrupacionCount() > 0)
					return true;
				return false;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public void addAgrupacion(Agrupacion agrupacion) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(agrupacion);
			updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeAgrupacion(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void reset() {
			super.reset();
		}

		/**
		 * The only structure in this file built with bRepeatable true; each of its four string
		 * fields is created with an empty-string default.
		 */
		public static class Agrupacion extends ExchangeStructure3 {

			/**
			 * Index returned by appendFields; codigo_medida, fecha_inicio, fecha_fin and periodo
			 * sit at offsets 0 to 3, in that order.
			 */
			private int nInitialField;

			// Equivalent constructor to support repeatable structures
			protected Agrupacion(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Sub Fields (Instance creation)
				ExchangeVariable[] fields = { new ExchangeVariable_String("codigo_medida", ""), new ExchangeVariable_String("fecha_inicio", ""), new ExchangeVariable_String("fecha_fin", ""), new ExchangeVariable_String("periodo", "") };
				nInitialField = appendFields(fields);
			}

			// Constructor
			public Agrupacion() {
				this("agrupacion", true, false);

				// Set the structure arranger
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodigoMedida() throws InvalidRequest {
				// Reads offset 0 and casts the value to String; the other getters do the same with
				// offsets 1, 2 and 3.
				return (String) readFieldValue(this.fields[nInitialField + 0], false);
			}

			// Utility method
			public boolean existsCodigoMedida() {
				try {
					if (this.getCodigoMedida() != null)
						return true;
					return false;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			public void setCodigoMedida(String codigo_medida) throws InvalidResult {
				writeFieldValueObj(this.fields[nInitialField + 0], codigo_medida);
				updateField(this.fields[nInitialField + 0]);
			}

			public String getFechaInicio() throws InvalidRequest {
				return (String) readFieldValue(this.fields[nInitialField + 1], false);
			}

			// Utility method
			public boolean existsFechaInicio() {
				try {
					if (this.getFechaInicio() != null)
						return true;
					return false;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			public void setFechaInicio(String fecha_inicio) throws InvalidResult {
				writeFieldValueObj(this.fields[nInitialField + 1], fecha_inicio);
				updateField(this.fields[nInitialField + 1]);
			}

			public String getFechaFin() throws InvalidRequest {
				return (String) readFieldValue(this.fields[nInitialField + 2], false);
			}

			// Utility method
			public boolean existsFechaFin() {
				try {
					if (this.getFechaFin() != null)
						return true;
					return false;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			public void setFechaFin(String fecha_fin) throws InvalidResult {
				writeFieldValueObj(this.fields[nInitialField + 2], fecha_fin);
				updateField(this.fields[nInitialField + 2]);
			}

			public String getPeriodo() throws InvalidRequest {
				return (String) readFieldValue(this.fields[nInitialField + 3], false);
			}

			// Utility method
			public boolean existsPeriodo() {
				try {
					if (this.getPeriodo() != null)
						return true;
					return false;
				} catch (InvalidRequest e) {
					return false;
				}
			}

			public void setPeriodo(String periodo) throws InvalidResult {
				writeFieldValueObj(this.fields[nInitialField + 3], periodo);
				updateField(this.fields[nInitialField + 3]);
			}

			public void reset() {
				super.reset();
			}
		}

		/**
		 * Each call returns a new iterator starting at position 0.
		 */
		public Iterator getAgrupacionIterator() {
			return new AgrupacionIterator(this);
		};

		public class AgrupacionIterator implements Iterator {

			private ListaAgrupaciones oContainer;
			/**
			 * Position of the element the next call to next() will return; after next() it is one
			 * past the element just returned.
			 */
			private int nActualPos = 0;
			private boolean bRemoved = false;

			protected AgrupacionIterator(ListaAgrupaciones oContainer) {
				this.oContainer = oContainer;
			}

			public boolean hasNext() {
				try {
					if ((this.nActualPos < this.oContainer.getAgrupacionCount()) && (this.nActualPos >= 0))
						return true;
					return false;
				} catch (InvalidRequest ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}

			public Object next() {
				try {
					if ((this.nActualPos < this.oContainer.getAgrupacionCount()) && (this.nActualPos >= 0)) {
						bRemoved = false;
						// Post-increment returns the element at the current position and then
						// advances, so at position 0 it returns the first Agrupacion and leaves
						// position 1.
						return this.oContainer.getAgrupacion(this.nActualPos++);
					} else
						throw new NoSuchElementException();
				} catch (InvalidRequest ir) {
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			public void remove() {
				try {
					// Calling remove() before any next() leaves nActualPos at 0, so the call fails
					// here.
					if (this.nActualPos <= 0)
						throw new NoSuchElementException();
					if (this.bRemoved)
						throw new IllegalStateException("Current element already removed");
					else {
						this.bRemoved = true;
						// Pre-decrement removes the element last returned and steps back: after
						// two next() calls nActualPos is 2, removal deletes index 1 and leaves
						// nActualPos at 1.
						this.oContainer.removeAgrupacion(--this.nActualPos);
					}
				} catch (InvalidResult ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}
	}
}
