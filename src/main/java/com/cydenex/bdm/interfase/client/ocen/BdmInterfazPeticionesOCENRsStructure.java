/*
 * Defines the response tree that BdmInterfazPeticionesOCENClient reads after the service call. A
 * root named BdmInterfazPeticionesOCENRs holds one ListaMedidas, and its medida entries are kept
 * as values of one simple string definition rather than as child structures. Accessors index from
 * the value returned by appendComplexDefinitions or appendSimpleDefinitions, so the order of the
 * constructor arrays determines each slot. The client calls existsListaMedidas, getListaMedidas,
 * getMedidaCount and getMedida in that order, and MedidaIterator walks the same values by
 * position.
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

public class BdmInterfazPeticionesOCENRsStructure extends ExchangeStructure3 {

	private int nInitialComplexDefinition;

	// Equivalent constructor to support repeatable structures
	protected BdmInterfazPeticionesOCENRsStructure(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);

		// Sub Fields (Instance creation)
		ExchangeStructure[] complexDefinitions = { new ListaMedidas() };
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	// Constructor
	public BdmInterfazPeticionesOCENRsStructure() {
		this("BdmInterfazPeticionesOCENRs", false, false);

		// Set the structure arranger
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public ListaMedidas getListaMedidas() throws InvalidRequest {
		// Only instance 0 is read, since ListaMedidas is built as not repeatable.
		return (ListaMedidas) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	// Utility method
	public boolean existsListaMedidas() {
		try {
			// A null list and an InvalidRequest both give false, which the client turns into a
			// null result.
			if (this.getListaMedidas() != null)
				return true;
			return false;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public void setListaMedidas(ListaMedidas lista_medidas) throws InvalidResult {
		// Writes the only instance of the slot, then calls updateComplexStructure on the same
		// definition.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lista_medidas);
		updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public void reset() {
		super.reset();
	}

	/**
	 * Named lista_medidas; unlike ListaAgrupaciones, it stores its entries as multiple values of
	 * one ExchangeVariable_String named medida.
	 */
	public static class ListaMedidas extends ExchangeStructure3 {

		/**
		 * Index returned by appendSimpleDefinitions; medida sits at offset 0.
		 */
		private int nInitialSimpleDefinition;

		// Equivalent constructor to support repeatable structures
		protected ListaMedidas(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Sub Fields (Instance creation)
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("medida", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		// Constructor
		public ListaMedidas() {
			this("lista_medidas", false, false);

			// Set the structure arranger
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getMedidaCount() throws InvalidRequest {
			// Counts the values held by the medida definition, so an empty list gives 0 and the
			// client returns an empty Vector.
			return this.simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
		}

		public String getMedida(int n) throws InvalidRequest {
			// n is passed to getValueObj and the value is cast to String.
			return (String) this.simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(n);
		}

		// Utility method
		public boolean existsMedida() {
			try {
				if (this.getMedidaCount() > 0)
					return true;
				return false;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public void addMedida(String medida) throws InvalidResult {
			// Appends a value, then calls updateSimpleStructure on the same definition.
			appendFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], medida);
			updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void removeMedida(int n) throws InvalidResult {
			removeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], n);
			updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void reset() {
			super.reset();
		}

		public Iterator getMedidaIterator() {
			return new MedidaIterator(this);
		};

		public class MedidaIterator implements Iterator {

			private ListaMedidas oContainer;
			private int nActualPos = 0;
			private boolean bRemoved = false;

			protected MedidaIterator(ListaMedidas oContainer) {
				this.oContainer = oContainer;
			}

			public boolean hasNext() {
				try {
					if ((this.nActualPos < this.oContainer.getMedidaCount()) && (this.nActualPos >= 0))
						return true;
					return false;
				} catch (InvalidRequest ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}

			public Object next() {
				try {
					if ((this.nActualPos < this.oContainer.getMedidaCount()) && (this.nActualPos >= 0)) {
						bRemoved = false;
						// Returns the value at the current position, then advances; at position 2
						// of three values it returns the last one and leaves position 3.
						return this.oContainer.getMedida(this.nActualPos++);
					} else
						throw new NoSuchElementException();
				} catch (InvalidRequest ir) {
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			public void remove() {
				try {
					// remove() before any next() finds nActualPos at 0 and fails.
					if (this.nActualPos <= 0)
						throw new NoSuchElementException();
					if (this.bRemoved)
						throw new IllegalStateException("Current element already removed");
					else {
						this.bRemoved = true;
						// Deletes the value last returned and steps back one; bRemoved then blocks
						// a second remove() until next() runs again.
						this.oContainer.removeMedida(--this.nActualPos);
					}
				} catch (InvalidResult ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}
	}
}
