/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 */
package isf.servlets;

public class InvalidRequest extends Exception {

	public InvalidRequest(String sMessage) {
		super(sMessage);
	}
}
