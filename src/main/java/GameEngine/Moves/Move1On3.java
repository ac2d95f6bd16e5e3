package GameEngine.Moves;

/**
 * a Class representing moving 1 on 3 position
 */
public class Move1On3 extends Move {
	private int x;
	private int y;
	private int z;

	/**
	 * Create a new Move1On3 with vars x, y, z
	 *
	 * @param x
	 *            - the x of the move
	 * @param y
	 *            - the y of the move
	 * @param z
	 *            - the z of the move
	 */
	public Move1On3(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Create a new Move1On3 with other as x,y as z
	 *
	 * @param other
	 *            - the Move1On2 containing x, y
	 * @param z
	 *            - the z of the move
	 */
	public Move1On3(Move1On2 other, int z) {
		// Only x and y are copied, so later changes to other cannot reach this.
		x = other.getX();
		y = other.getY();
		this.z = z;
	}

	/**
	 * Create a new Move1On3 as other
	 *
	 * @param other
	 *            - the other Move1On3 to copy
	 */
	public Move1On3(Move1On3 other) {
		x = other.x;
		y = other.y;
		z = other.z;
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
	 * get the y
	 *
	 * @return y
	 */
	public int getY() {
		return y;
	}

	/**
	 * get the x and y from this in a Move1On2
	 *
	 * @return x and y from this in a Move1On2
	 */
	public Move1On2 getXAndY() {
		// The result is a new object without z, so changes to it do not affect this.
		return new Move1On2(x, y);
	}

	/**
	 * get the z
	 *
	 * @return z
	 */
	public int getZ() {
		return z;
	}

	/**
	 * return the hashCode of this
	 *
	 * @return the hashCode of this
	 */
	@Override
	public int hashCode() {
		// Equal points give equal hashes, e.g. (0,0,0) gives 1001+101+1010101 = 1011203.
		return (x + 1) * 1001 + (y + 1) * 101 + (z + 1) * 1010101;
	}

	/**
	 * return a string representation of this
	 *
	 * @return a string representation of this
	 */
	@Override
	public String toString() {
		return "(" + x + "," + y + "," + z + ")";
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
		if (obj instanceof Move1On3) {
			Move1On3 other = (Move1On3) obj;
			return (other.x == x & other.y == y & other.z == z);
		} else {
			return false;
		}
	}

	/**
	 * return 0 if this and other_ are equal, a negative number if this is
	 * smaller and a positive number otherwise, comparing x then y then z
	 *
	 * @param other_
	 *            - the object to comper
	 * @return 0 if this and other_ are equal, a negative number if this is
	 *         smaller and a positive number otherwise
	 */
	@Override
	public int compareTo(Move other_) {
		// The order is x, then y, then z. Comparing with a non-Move1On3 throws ClassCastException.
		Move1On3 other = (Move1On3) other_;
		if (x != other.x) {
			return x - other.x;
		}
		if (y != other.y) {
			return y - other.y;
		}
		return z - other.z;
	}
}
