/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 * A structure keeps its fields, simple definitions and complex definitions. Used as a complex
 * definition, it also holds the instances put into it. Repeatable and mandatory are not enforced
 * by this stand-in.
 */
package isf.servlets;

import java.util.Vector;

public abstract class ExchangeStructure {

	protected ExchangeVariable[] fields = new ExchangeVariable[0];
	protected ExchangeVariable[] simpleDefinitions = new ExchangeVariable[0];
	protected ExchangeStructure[] complexDefinitions = new ExchangeStructure[0];

	private String sName;
	private Vector oInstances = new Vector();
	private StructureArrangerNudeImpl2 oArranger = null;

	protected ExchangeStructure(String sName, boolean bRepeatable, boolean bMandatory) {
		this.sName = sName;
	}

	public String getName() {
		return sName;
	}

	public void writeArranger(StructureArrangerNudeImpl2 oArranger) {
		this.oArranger = oArranger;
	}

	public StructureArrangerNudeImpl2 readArranger() {
		return oArranger;
	}

	public int readInstanceCount() {
		return oInstances.size();
	}

	// An instance that is not held reads as null.
	public ExchangeStructure readInstance(int n) {
		if (n < 0 || n >= oInstances.size())
			return null;
		return (ExchangeStructure) oInstances.get(n);
	}

	public void addInstance(ExchangeStructure oInstance) {
		oInstances.add(oInstance);
	}

	public void writeOnlyInstance(ExchangeStructure oInstance) {
		oInstances.clear();
		oInstances.add(oInstance);
	}

	public void removeInstance(int n) throws InvalidResult {
		if (n < 0 || n >= oInstances.size())
			throw new InvalidResult("No instance " + n + " in " + sName);
		oInstances.remove(n);
	}

	public void reset() {
		int iIndice;
		for (iIndice = 0; iIndice < fields.length; iIndice++)
			fields[iIndice].oValues.clear();
		for (iIndice = 0; iIndice < simpleDefinitions.length; iIndice++)
			simpleDefinitions[iIndice].oValues.clear();
		for (iIndice = 0; iIndice < complexDefinitions.length; iIndice++)
			complexDefinitions[iIndice].reset();
		oInstances.clear();
	}
}
