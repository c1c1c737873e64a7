/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 * A named variable of a structure: used as a field it keeps one value, used as a simple
 * definition it keeps a list of them.
 */
package isf.servlets;

import java.util.Vector;

public abstract class ExchangeVariable {

	private String sName;
	private Object oDefault;
	Vector oValues = new Vector();

	protected ExchangeVariable(String sName, Object oDefault) {
		this.sName = sName;
		this.oDefault = oDefault;
	}

	public String getName() {
		return sName;
	}

	Object getDefault() {
		return oDefault;
	}

	public int getValueCount() {
		return oValues.size();
	}

	public Object getValueObj(int n) throws IncompleteRequestException {
		if (n < 0 || n >= oValues.size())
			throw new IncompleteRequestException("No value " + n + " in " + sName);
		return oValues.get(n);
	}
}
