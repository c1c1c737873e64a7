/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 * Thrown when a value that is asked for is not held.
 */
package isf.servlets;

public class IncompleteRequestException extends InvalidRequest {

	public IncompleteRequestException(String sMessage) {
		super(sMessage);
	}
}
