/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 * A variable whose values are Strings.
 */
package isf.servlets;

public class ExchangeVariable_String extends ExchangeVariable {

	public ExchangeVariable_String(String sName, String sDefault) {
		super(sName, sDefault);
	}
}
