package GameEngine.Moves;

/**
 * a Class representing moving 1 on 2 position
 */
public class Move1On2 extends Move {

	private int x;
	private int y;

	/**
	 * Create a new Move1On2 with vars x, y
	 *
	 * @param x
	 *            - the x of the move
	 * @param y
	 *            - the y of the move
	 */
	public Move1On2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Create a new Move1On2 as other
	 *
	 * @param other
	 *            - the other Move1On2 to copy
	 */
	public Move1On2(Move1On2 other) {
		this.x = other.x;
		this.y = other.y;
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
	 * a function that return the average of the 2 move as a move type
	 * Move1On2(integer division)
	 * 
	 * @param a
	 *            - a Move1On2 to average
	 * @param b
	 *            - a Move1On2 to average
	 * @return the average of the 2 move as a move type Move1On2(integer
	 *         division)
	 */
	public static Move1On2 average(Move1On2 a, Move1On2 b) {
		// Integer division truncates toward zero. (1,2) and (2,5) give (1,3), and a sum of -3
		// gives -1.
		int x = (a.x + b.x) / 2;
		int y = (a.y + b.y) / 2;
		return new Move1On2(x, y);
	}

	/**
	 * a function that return the average of the 2 move as a move type
	 * Move1On2(integer division)
	 * 
	 * @param ax
	 *            - a Move1On2.x to average
	 * @param ay
	 *            - a Move1On2.y to average
	 * @param bx
	 *            - a Move1On2.x to average
	 * @param by
	 *            - a Move1On2.y to average
	 * @return the average of the 2 move as a move type Move1On2(integer
	 *         division)
	 */
	public static Move1On2 average(int ax, int ay, int bx, int by) {
		int x = (ax + bx) / 2;
		int y = (ay + by) / 2;
		return new Move1On2(x, y);
	}

	/**
	 * return the hashCode of this
	 *
	 * @return the hashCode of this
	 */
	@Override
	public int hashCode() {
		// Equal points give equal hashes, e.g. (0,0) gives 101+10101 = 10202.
		return (x + 1) * 101 + (y + 1) * 10101;
	}

	/**
	 * return a string representation of this
	 *
	 * @return a string representation of this
	 */
	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}

	/**
	 * check if (x2,y2) and this are equal
	 *
	 * @param x2
	 *            - x to compare with this.x
	 * @param y2
	 *            -y to compare with this.y
	 * @return true if this equal too (x2,y2), false otherwise
	 */
	public boolean equals(int x2, int y2) {
		return (x2 == x & y2 == y);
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
		if (obj instanceof Move1On2) {
			Move1On2 other = (Move1On2) obj;
			return (other.x == x & other.y == y);
		} else {
			return false;
		}
	}

	/**
	 * return 0 if this and other_ are equal, a negative number if this is
	 * smaller and a positive number otherwise, comparing x then y
	 *
	 * @param other_
	 *            - the object to comper
	 * @return 0 if this and other_ are equal, a negative number if this is
	 *         smaller and a positive number otherwise
	 */
	@Override
	public int compareTo(Move other_) {
		Move1On2 other = (Move1On2) other_;
		// Points are ordered by x first and only then by y, so (1,9) comes before (2,0). Comparing
		// with a non-Move1On2 throws ClassCastException.
		return (x != other.x) ? x - other.x : y - other.y;
	}

	/**
	 * return a new added vector
	 *
	 * @param other
	 *            - the Move1On2 to add to this
	 * @return return a new added vector
	 */
	public Move1On2 add(Move1On2 other) {
		// add, sub, multi and div all return new objects and leave this unchanged.
		return new Move1On2(x + other.x, y + other.y);
	}

	/**
	 * return a new sub vector
	 *
	 * @param other
	 *            - the Move1On2 to substract from this
	 * @return return a new substact vector
	 */
	public Move1On2 sub(Move1On2 other) {
		return new Move1On2(x - other.x, y - other.y);
	}

	/**
	 * return a new multiplication vector
	 *
	 * @param a
	 *            - the number to multy this
	 * @return return a new multiplication vector
	 */
	public Move1On2 multi(int a) {
		return new Move1On2(x * a, y * a);
	}

	/**
	 * return a new devited vector
	 *
	 * @param a
	 *            - the number to divide this
	 * @return return a new devited vector
	 */
	public Move1On2 div(int a) {
		// a of 0 throws ArithmeticException. Each coordinate truncates toward zero, e.g.
		// (5,-5).div(2) is (2,-2).
		return new Move1On2(x / a, y / a);
	}
}
