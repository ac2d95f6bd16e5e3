package GameEngine.Moves;

/**
 * a Class representing moving 1 on 1 position
 */
public class Move1On1 extends Move {

	private int x;

	/**
	 * Create a new Move1On1 with vars x
	 *
	 * @param x
	 *            - the x of the move
	 */
	public Move1On1(int x) {
		this.x = x;
	}

	/**
	 * Create a new Move1On1 as other
	 *
	 * @param other
	 *            - the other Move1On1 to copy
	 */
	public Move1On1(Move1On1 other) {
		this.x = other.x;
	}

	/**
	 * get the x
	 *
	 * @return x
	 */
	public int getX() {
		return x;
	}

	/**
	 * return a string representation of this
	 *
	 * @return a String representation of this
	 */
	@Override
	public String toString() {
		return "(" + x + ")";
	}

	/**
	 * return ture if obj equal to this, false otherwise
	 *
	 * @param obj
	 *            - the object to comper
	 * @return ture if obj equal to this, false otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Move1On1) {
			return ((Move1On1) obj).x == x;
		} else {
			return false;
		}
	}

	/**
	 * return the hashCode of this
	 *
	 * @return the hashCode of this
	 */
	@Override
	public int hashCode() {
		// Equal x gives an equal hash, e.g. x=2 gives 300.
		return (x + 1) * 100;
	}

	/**
	 * return 0 if this and other_ are equal, a negative number if this is
	 * smaller and a positive number otherwise
	 *
	 * @param other_
	 *            - the object to comper
	 * @return 0 if this and other_ are equal, a negative number if this is
	 *         smaller and a positive number otherwise
	 */
	@Override
	public int compareTo(Move other_) {
		// This can only be compared with another Move1On1; any other Move subtype throws
		// ClassCastException.
		Move1On1 other = (Move1On1) other_;
		return this.x - other.x;
	}
}
