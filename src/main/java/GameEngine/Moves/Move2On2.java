package GameEngine.Moves;

/**
 * This Move2On2 is a Move of 4 positions that is actually a move from the
 * starting point and the ending point
 */
public class Move2On2 extends Move implements Comparable<Move> {

	private int x1, y1, x2, y2;

	/**
	 * Create a new Move2On2 from (x1,y1) to (x2,y2)
	 *
	 * @param x1
	 *            - the x of the first move
	 * @param y1
	 *            - the y of the first move
	 * @param x2
	 *            - the x of the second move
	 * @param y2
	 *            - the y of the second move
	 */
	public Move2On2(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	/**
	 * Create a new Move2On2 from x1y1_ to x2y2_
	 *
	 * @param x1y1_
	 *            - the first move1on2
	 * @param x2y2_
	 *            - the second move1on2
	 */
	public Move2On2(Move1On2 x1y1_, Move1On2 x2y2_) {
		x1 = x1y1_.getX();
		y1 = x1y1_.getY();
		x2 = x2y2_.getX();
		y2 = x2y2_.getY();
	}

	/**
	 * Create a new Move2On2 as other
	 *
	 * @param other
	 *            - the other Move2On2 to copy
	 */
	public Move2On2(Move2On2 other) {
		this.x1 = other.getX1();
		this.y1 = other.getY1();
		this.x2 = other.getX2();
		this.y2 = other.getY2();
	}

	/**
	 * return a string representation of this
	 *
	 * @return a string representation of this
	 */
	@Override
	public String toString() {
		return "(" + x1 + "," + y1 + ") " + "(" + x2 + "," + y2 + ")";
	}

	/**
	 * get the first x from this
	 *
	 * @return the first x from this
	 */
	public int getX1() {
		return x1;
	}

	/**
	 * get the second x from this
	 *
	 * @return the second x from this
	 */
	public int getX2() {
		return x2;
	}

	/**
	 * get the first y from this
	 *
	 * @return the first y from this
	 */
	public int getY1() {
		return y1;
	}

	/**
	 * get the second y from this
	 *
	 * @return the second y from this
	 */
	public int getY2() {
		return y2;
	}

	/**
	 * get the first move1on2 from this
	 *
	 * @return the first move1on2 from this
	 */
	public Move1On2 getFirstMove1On2() {
		// Both getters build a new Move1On2 on each call.
		return new Move1On2(x1, y1);
	}

	/**
	 * get the second moev1on2 from this
	 *
	 * @return the second moev1on2 from this
	 */
	public Move1On2 getSecMove1On2() {
		return new Move1On2(x2, y2);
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
		// Equality with a list is decided by MoveListOn2.equals, which matches a two-element list
		// with the same points in order.
		if (obj instanceof MoveListOn2) {
			return obj.equals(this);
		}
		if (obj instanceof Move2On2) {
			Move2On2 other = (Move2On2) obj;
			return (x1 == other.x1 & y1 == other.y1 & x2 == other.x2 & y2 == other.y2);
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
		// Equal moves give equal hashes, e.g. (0,0) (0,0) gives 102+103+10202+10303 = 20710.
		return (x1 + 1) * 102 + (x2 + 1) * 103 + (y1 + 1) * 10202 + (y2 + 1) * 10303;
	}

	/**
	 * return 0 if this and o1 are equal, a negative number if this is smaller
	 * and a positive number otherwise
	 *
	 * @param o1
	 *            - the object to comper
	 * @return 0 if this and o1 are equal, a negative number if this is smaller
	 *         and a positive number otherwise
	 */
	@Override
	public int compareTo(Move o1) {
		// Against a list, this orders like a two-element list: first point, then second point,
		// then length.
		if (o1 instanceof MoveListOn2) {
			MoveListOn2 other = (MoveListOn2) o1;
			if (x1 != other.getFirstX()) {
				return x1 - other.getFirstX();
			}
			if (y1 != other.getFirstY()) {
				return y1 - other.getFirstY();
			}
			// A one-element list has no second point, so it must be handled before getSecX, which
			// would throw. Sharing the first point with this, it ranks below this.
			if (other.getSize() < 2) {
				return 1;
			}
			if (x2 != other.getSecX()) {
				return x2 - other.getSecX();
			}
			if (y2 != other.getSecY()) {
				return y2 - other.getSecY();
			}
			// With the first two points equal, a longer list ranks above this.
			if (other.getSize() > 2) {
				return -1;
			}
			return 0;
		}
		// Any other Move subtype throws ClassCastException here.
		Move2On2 other = (Move2On2) o1;
		if (x1 != other.x1) {
			return x1 - other.x1;
		}
		if (y1 != other.y1) {
			return y1 - other.y1;
		}
		if (x2 != other.x2) {
			return x2 - other.x2;
		}
		return y2 - other.y2;
	}
}
