package GameEngine.Moves;

import java.util.LinkedList;

/**
 * a Class representing a list of positions on 2
 */
public class MoveListOn2 extends Move {

	/**
	 * The points are kept in the order they were added. Every constructor adds at least one, so
	 * getFirst, getLast and toString do not throw.
	 */
	private LinkedList<Move1On2> l1 = new LinkedList<Move1On2>();

	/**
	 * Create a new MoveListOn2 as a copy of other_
	 *
	 * @param other_
	 *            - the other MoveListOn2 for the new to copy
	 */
	public MoveListOn2(MoveListOn2 other_) {
		// Only references to the points are copied into a new list. Appending to the copy leaves
		// other_'s list unchanged.
		for (int i = 0; i < other_.getSize(); i++) {
			l1.addLast(other_.l1.get(i));
		}
	}

	/**
	 * Create a new MoveListOn2 of (x1,y1) and (x2,y2)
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
	public MoveListOn2(int x1, int y1, int x2, int y2) {
		l1.addFirst(new Move1On2(x1, y1));
		l1.addLast(new Move1On2(x2, y2));
	}

	/**
	 * Create a new MoveListOn2 starting at (x1,y1)
	 *
	 * @param x1
	 *            - the x of the first move
	 * @param y1
	 *            - the y of the first move
	 */
	public MoveListOn2(int x1, int y1) {
		l1.addFirst(new Move1On2(x1, y1));
	}

	/**
	 * Create a new MoveListOn2 with the two positions of other_
	 *
	 * @param other_
	 *            - the other Move2On2 to copy
	 */
	public MoveListOn2(Move2On2 other_) {
		l1.addFirst(new Move1On2(other_.getX1(), other_.getY1()));
		l1.addLast(new Move1On2(other_.getX2(), other_.getY2()));
	}

	/**
	 * Create a new MoveListOn2 starting at xy1
	 *
	 * @param xy1
	 *            - the first move
	 */
	public MoveListOn2(Move1On2 xy1) {
		// xy1 itself is stored, not a copy; the same holds for xy1 and xy2 below.
		l1.addFirst(xy1);
	}

	/**
	 * Create a new MoveListOn2 of xy1 and xy2
	 *
	 * @param xy1
	 *            - the first move
	 * @param xy2
	 *            - the second move
	 */
	public MoveListOn2(Move1On2 xy1, Move1On2 xy2) {
		l1.addFirst(xy1);
		l1.addLast(xy2);
	}

	/**
	 * Create a neew MoveListOn2 with this and xy
	 *
	 * @param xy
	 *            - the x and y for the move to add
	 * @return a MoveListOn2 with the new move
	 */
	public MoveListOn2 addMove(Move1On2 xy) {
		// this is never modified; callers must use the returned list.
		MoveListOn2 ans = new MoveListOn2(this);
		ans.l1.addLast(xy);
		return ans;
	}

	/**
	 * Create a neew MoveListOn2 with this and x1
	 *
	 * @param x1
	 *            - the x
	 * @param y1
	 *            - the y
	 * @return a MoveListOn2 with the new move
	 */
	public MoveListOn2 addMove(int x1, int y1) {
		return addMove(new Move1On2(x1, y1));
	}

	/**
	 * get the number of position added so far
	 *
	 * @return the number of position added so far
	 */
	public int getSize() {
		return l1.size();
	}

	/**
	 * get the x of the first position
	 *
	 * @return the x of the first position
	 */
	public int getFirstX() {
		return l1.getFirst().getX();
	}

	/**
	 * get the y of the first position
	 *
	 * @return the y of the first position
	 */
	public int getFirstY() {
		return l1.getFirst().getY();
	}

	/**
	 * get the x of the last position
	 *
	 * @return the x of the last position
	 */
	public int getLastX() {
		return l1.getLast().getX();
	}

	/**
	 * get the y of the last position
	 *
	 * @return the y of the last position
	 */
	public int getLastY() {
		return l1.getLast().getY();
	}

	/**
	 * get the x of the "index" position
	 *
	 * @param index
	 *            - the requested position x
	 * @return the x of the "index" position || -1 if doesn't exist
	 */
	public int getXInPlace(int index) {
		// An index out of range gives -1 instead of throwing. getMove1On2InPlace throws
		// IndexOutOfBoundsException instead.
		if (index < 0 | index >= l1.size()) {
			return -1;
		}
		return l1.get(index).getX();
	}

	/**
	 * get the y of the "index" position
	 *
	 * @param index
	 *            - the requested position y
	 * @return the y of the "index" position || -1 if doesn't exist
	 */
	public int getYInPlace(int index) {
		if (index < 0 | index >= l1.size()) {
			return -1;
		}
		return l1.get(index).getY();
	}

	/**
	 * return a string representation of this
	 *
	 * @return a string representation of this
	 */
	@Override
	public String toString() {
		// The output is e.g. "(1,2) (3,4) (5,6)", which strToMove splits on spaces. A two-point
		// list reads back as a Move2On2, not a list.
		String ans = l1.getFirst().toString();
		for (int i = 1; i < l1.size(); i++) {
			ans += " " + l1.get(i);
		}
		return ans;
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
		// Only a one-element list with the same point equals a Move1On2; any other size gives
		// false.
		if (obj instanceof Move1On2) {
			Move1On2 other = (Move1On2) obj;
			if (l1.size() == 1) {
				if (!l1.getFirst().equals(other)) {
					return false;
				}
			}
			return l1.size() == 1;
		}
		// Only a two-element list with the same points in the same order equals a Move2On2.
		// Move2On2.equals relies on this when given a list.
		if (obj instanceof Move2On2) {
			Move2On2 other = (Move2On2) obj;
			if (l1.size() == 2) {
				if (!l1.getFirst().equals(other.getFirstMove1On2())) {
					return false;
				}
				if (!l1.get(1).equals(other.getSecMove1On2())) {
					return false;
				}
			}
			return l1.size() == 2;
		}
		if (obj instanceof MoveListOn2) {
			MoveListOn2 other = (MoveListOn2) obj;
			if (other.l1.size() != l1.size()) {
				return false;
			}
			for (int i = 0; i < l1.size(); i++) {
				if (!l1.get(i).equals(other.l1.get(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * get the first move1on2 from this
	 *
	 * @return the first move1on2 from this
	 */
	public Move1On2 getFirstMove1On2() {
		// This returns the stored object itself. The Move2On2 getters build a new one each time.
		return l1.getFirst();
	}

	/**
	 * get the second movetion of move1on2 from this
	 *
	 * @return the second movetion of move1on2 from this
	 */
	public Move1On2 getSecMove1On2() {
		// The list must hold at least two points, or get(1) throws IndexOutOfBoundsException. The
		// same holds for getSecX and getSecY.
		return l1.get(1);
	}

	/**
	 * get the sec x of from this
	 *
	 * @return the sec x of move1on2 from this
	 */
	public int getSecX() {
		return l1.get(1).getX();
	}

	/**
	 * get the sec y of from this
	 *
	 * @return the sec y of move1on2 from this
	 */
	public int getSecY() {
		return l1.get(1).getY();
	}

	/**
	 * get the last move1on2 from this
	 *
	 * @return the last move1on2 from this
	 */
	public Move1On2 getLastMove1On2() {
		return l1.getLast();
	}

	/**
	 * get the "index" move1on2 from this
	 *
	 * @param index
	 *            - the requeasted position
	 * @return the "index" move1on2 from this
	 */
	public Move1On2 getMove1On2InPlace(int index) {
		return l1.get(index);
	}

	/**
	 * return the hashCode of this
	 *
	 * @return the hashCode of this
	 */
	@Override
	public int hashCode() {
		int ans = 0;
		int factor = 1111;
		for (int i = 0; i < this.getSize(); i++) {
			// For example a single point (0,0) gives 1111 + 1111*99 = 111100. factor wraps past
			// int range on long lists, which changes only the hash value.
			ans += (l1.get(i).getX() + 1) * factor + ((l1.get(i).getY() + 1) * factor * 99);
			factor *= 100;
		}
		return ans;
	}

	/**
	 * return 0 if this and other are equal, a negative number if this is
	 * smaller and a positive number otherwise, compering by place 1 then place
	 * 2 then size
	 *
	 * @param other
	 *            - the object to comper
	 * @return 0 if this and other are equal, a negative number if this is
	 *         smaller and a positive number otherwise
	 */
	@Override
	public int compareTo(Move other) {
		// Delegating and negating keeps the order between a list and a Move2On2 the same from both
		// sides.
		if (other instanceof Move2On2) {
			return -other.compareTo(this);
		}
		MoveListOn2 otherListOn2 = (MoveListOn2) other;
		int minSize = Math.min(l1.size(), otherListOn2.l1.size());
		for (int i = 0; i < minSize; i++) {
			// The order is lexicographic by point, each point by x then y, and a shorter prefix
			// sorts first.
			int X = l1.get(i).compareTo(otherListOn2.l1.get(i));
			if (X != 0) {
				return X;
			}
		}
		return l1.size() - otherListOn2.l1.size();
	}
}
