package GameEngine.Moves;

/**
 * a Class representing moving can not move at all
 */
public class MoveCanNotMove extends Move implements Comparable<Move> {

	/**
	 * return ture if obj equal to this, false otherwise
	 *
	 * @param obj
	 *            - the object to comper
	 * @return ture if obj equal to this, false otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		// All instances are equal to one another, which is why hashCode is a constant.
		return obj instanceof MoveCanNotMove;
	}

	/**
	 * return 0 if o1 is also a MoveCanNotMove, -1 otherwise
	 *
	 * @param o1
	 *            - the object to comper
	 * @return 0 if o1 is also a MoveCanNotMove, -1 otherwise
	 */
	@Override
	public int compareTo(Move o1) {
		// This class ranks itself below every other kind of move.
		return o1 instanceof MoveCanNotMove ? 0 : -1;
	}

	/**
	 * return the hashCode of this
	 *
	 * @return the hashCode of this
	 */
	@Override
	public int hashCode() {
		return -1;
	}

	/**
	 * return a string representation of this
	 *
	 * @return a string representation of this
	 */
	@Override
	public String toString() {
		// strToMove maps this exact text back to a MoveCanNotMove.
		return "no move";
	}
}
