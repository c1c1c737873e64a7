/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 */
package isf.servlets;

public class InvalidResult extends Exception {

	public InvalidResult(String sMessage) {
		super(sMessage);
	}
}
