package GameEngine.Moves;

import java.util.Vector;

/**
 * Base type of every move; strToMove reads the text that each subclass's toString writes, and any
 * line that fails to parse gives null.
 */
public abstract class Move implements Comparable<Move> {

	/**
	 * Convert a string to the ints of a Move1ToXX if possible where XX is Int
	 *
	 * @param strOfMove
	 *            - String to convert to move
	 * @param XX
	 *            - number of ints in the Move1ToXX
	 * @param open
	 *            - the start of the Move1ToXX
	 * @param close
	 *            - the end of the Move1ToXX
	 * @return the ints of the Move1ToXX as described by the input, null if the
	 *         input doesn't describe a Move1ToXX
	 */
	private static int[] preStrToMove1ToX(String strOfMove, int XX, char open, char close) {
		if (strOfMove == null) {
			return null;
		}
		// The shortest valid text has one digit per number, the commas between them and two
		// brackets, e.g. XX=2 needs at least "(1,2)", which is 5 = 2*2+1 characters.
		if (strOfMove.length() < XX * 2 + 1) {
			return null;
		}
		if ((strOfMove.charAt(0) != open) | (strOfMove.charAt(strOfMove.length() - 1) != close)) {
			return null;
		}
		// split drops trailing empty parts, so "(1,)" yields one part and fails the count check
		// below for XX=2.
		String[] list = strOfMove.substring(1, strOfMove.length() - 1).split(",");
		if (list.length != XX) {
			return null;
		}
		// Spaces, signs other than a leading minus, and values beyond int range make parseInt
		// throw; that becomes null.
		try {
			int[] ans = new int[list.length];
			for (int i = 0; i < list.length; i++) {
				// Negative numbers are rejected, so every parsed coordinate is 0 or more.
				if ((ans[i] = Integer.parseInt(list[i])) < 0) {
					return null;
				}
			}
			return ans;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Convert a string to the ints of a Move1ToXX if possible where XX is Int
	 *
	 * @param strOfMove
	 *            - String to convert to move
	 * @param XX
	 *            - number of ints in the Move1ToXX
	 * @return the ints of the Move1ToXX as described by the input, null if the
	 *         input doesn't describe a Move1ToXX
	 */
	private static int[] preStrToMove1ToX(String strOfMove, int XX) {
		return preStrToMove1ToX(strOfMove, XX, '(', ')');
	}

	/**
	 * Convert a string to {@link Move1On2} if possible
	 *
	 * @param strOfMove
	 *            - String to convert to {@link Move1On2}
	 * @return a {@link Move1On2} as described by the input, null if the input
	 *         doesn't describe a {@link Move1On2}
	 */
	private static Move1On2 strToMove1On2(String strOfMove) {
		int[] list = preStrToMove1ToX(strOfMove, 2);
		if (list == null) {
			return null;
		}
		return new Move1On2(list[0], list[1]);
	}

	/**
	 * Convert a string to {@link Move1On1} if possible
	 *
	 * @param strOfMove
	 *            - String to convert to {@link Move1On1}
	 * @return a {@link Move1On1} as described by the input, null if the input
	 *         doesn't describe a {@link Move1On1}
	 */
	private static Move1On1 strToMove1On1(String strOfMove) {
		int[] list = preStrToMove1ToX(strOfMove, 1);
		if (list == null) {
			return null;
		}
		return new Move1On1(list[0]);
	}

	/**
	 * Convert a string to MoveListOn2 if possible
	 *
	 * @param listOfMove
	 *            - String to convert to MoveListOn2
	 * @return a MoveListOn2 as described by the input, null if the input
	 *         doesn't describe a MoveListOn2
	 */
	private static Move strToMoveListOn2(String[] listOfMove) {
		// The caller passes two or more tokens. Two give a Move2On2, more give a MoveListOn2, and
		// one bad token makes the whole result null.
		Move1On2 fMove = strToMove1On2(listOfMove[0]);
		Move1On2 sMove = strToMove1On2(listOfMove[1]);
		if ((fMove == null) | (sMove == null)) {
			return null;
		}
		Move2On2 move = new Move2On2(fMove, sMove);
		if (listOfMove.length == 2) {
			return move;
		}
		MoveListOn2 listMove = new MoveListOn2(move);
		for (int i = 2; i < listOfMove.length; i++) {
			Move1On2 nextMove = strToMove1On2(listOfMove[i]);
			if (nextMove == null) {
				return null;
			}
			// addMove returns a new list and leaves listMove as it was, so the result must be
			// reassigned.
			listMove = listMove.addMove(nextMove);
		}
		return listMove;
	}

	/**
	 * Character 0 is the opening '[', so the depth starts at 1 and start stays 0 for the first
	 * group. Each top-level "[...]" is parsed recursively, e.g. "[(1,2)] [(3)]" gives a Move1On2
	 * and a Move1On1. Text between groups is ignored.
	 */
	private static MoveTwoMoves strToTwoMoves(String strOfMove) {
		Vector<Move> v1 = new Vector<Move>();
		int countOpen = 1;
		int start = 0;
		for (int i = 1; i < strOfMove.length(); i++) {
			if (strOfMove.charAt(i) == '[') {
				if (countOpen == 0) {
					start = i;
				}
				countOpen++;
			}
			if (strOfMove.charAt(i) == ']') {
				countOpen--;
				if (countOpen == 0) {
					v1.add(Move.strToMove(strOfMove.substring(start + 1, i)));
				}
			}
		}
		if (v1.size() != 2 || v1.contains(null)) {
			return null;
		}
		return new MoveTwoMoves(v1.get(0), v1.get(1));
	}

	/**
	 * Convert a string to a {@link Move} if possible
	 *
	 * @param strOfMove
	 *            - String to convert to a {@link Move}
	 * @return a {@link Move} as described by the input, null if the input
	 *         doesn't describe a {@link Move}
	 */
	public static Move strToMove(String strOfMove) {
		// The input must not be null, because equals is called on it.
		if (strOfMove.equals("no move")) {
			return new MoveCanNotMove();
		}
		if (!strOfMove.isEmpty() && strOfMove.charAt(0) == '[') {
			return strToTwoMoves(strOfMove);
		}
		String[] listOfMove = strOfMove.split(" ");
		// Splitting "" yields one empty part, not zero parts, so the empty string is caught by the
		// equals test.
		if (listOfMove.length == 0 | strOfMove.equals("")) {
			return null;
		}
		if (listOfMove.length == 1) {
			// "(1,2)" splits into 2 parts, so it has 1 comma; "(1,2,3)" has 2 commas and gives
			// null.
			int amountOfCommas = listOfMove[0].split(",").length - 1;
			if (amountOfCommas == 0) {
				return strToMove1On1(strOfMove);
			}
			if (amountOfCommas == 1) {
				return strToMove1On2(strOfMove);
			}
			return null;
		}

		if (listOfMove.length >= 2) {
			return strToMoveListOn2(listOfMove);
		} else {
			return null;
		}
	}

	/**
	 * return ture if obj equal to this, false otherwise
	 *
	 * @param obj
	 *            - the object to comper
	 * @return ture if obj equal to this, false otherwise
	 */
	@Override
	abstract public boolean equals(Object obj);

	/**
	 * return the hashCode of this
	 *
	 * @return the hashCode of this
	 */
	@Override
	abstract public int hashCode();

	/**
	 * return a string representation of this
	 *
	 * @return a string representation of this
	 */
	@Override
	abstract public String toString();

}
