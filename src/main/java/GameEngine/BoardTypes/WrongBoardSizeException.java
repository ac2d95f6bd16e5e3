/*
 * Unchecked exception for invalid board sizes; getMessage joins the board type name and the error
 * text.
 */
package GameEngine.BoardTypes;

public class WrongBoardSizeException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private String error;
	private String boardTypeName;

	public WrongBoardSizeException(String boardTypeName, String err) {
		error = err;
		this.boardTypeName = boardTypeName;
	}

	@Override
	public String getMessage() {
		return "WrongBoardSizeException in " + boardTypeName + " " + error;
	}
}
