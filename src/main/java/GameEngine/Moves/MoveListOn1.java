package GameEngine.Moves;

import java.util.LinkedList;

/**
 * a Class representing a list of positions on 1
 */
public class MoveListOn1 extends Move {

	/**
	 * Every constructor adds at least one value, so getFirst, getLast and toString do not throw.
	 */
	private LinkedList<Integer> l1 = new LinkedList<Integer>();

	/**
	 * Create a new MoveListOn1 as a copy of other_
	 *
	 * @param other_
	 *            - the other MoveListOn1 for the new to copy
	 */
	public MoveListOn1(MoveListOn1 other_) {
		// The values are copied into a new list, so appending to the copy leaves other_ unchanged.
		for (int i = 0; i < other_.getSize(); i++) {
			l1.addLast(other_.l1.get(i));
		}
	}

	/**
	 * Create a new MoveListOn1 starting at x1
	 *
	 * @param x1
	 *            - first x
	 */
	public MoveListOn1(int x1) {
		l1.addFirst(x1);
	}

	/**
	 * Create a new MoveListOn1 starting at o1
	 *
	 * @param o1
	 *            - other move on 1 to create from
	 */
	public MoveListOn1(Move1On1 o1) {
		l1.addFirst(o1.getX());
	}

	/**
	 * Create a neew MoveListOn1 with this and o1
	 *
	 * @param o1
	 *            - the move to add
	 * @return a MoveListOn1 with the new move
	 */
	public MoveListOn1 addMove(Move1On1 o1) {
		return addMove(o1.getX());
	}

	/**
	 * Create a neew MoveListOn1 with this and x1
	 *
	 * @param x1
	 *            - the x to add
	 * @return a MoveListOn1 with the new move
	 */
	public MoveListOn1 addMove(int x1) {
		// this is never modified; callers must use the returned list.
		MoveListOn1 ans = new MoveListOn1(this);
		ans.l1.addLast(x1);
		return ans;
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
		return l1.getFirst();
	}

	/**
	 * get the x of the last position
	 *
	 * @return the x of the last position
	 */
	public int getLastX() {
		return l1.getLast();
	}

	/**
	 * get the x of the "index" position
	 *
	 * @param index
	 *            - the requested position x
	 * @return the x of the "index" position || -1 if doesn't exist
	 */
	public int getXInPlace(int index) {
		// An index out of range gives -1 instead of throwing, unlike getMove1On1InPlace, which
		// throws IndexOutOfBoundsException.
		if (index < 0 | index >= l1.size()) {
			return -1;
		}
		return l1.get(index);
	}

	/**
	 * return a string representation of this
	 *
	 * @return a string representation of this
	 */
	@Override
	public String toString() {
		// The values are separated by spaces without brackets, e.g. "3 5 7".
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
		// A one-element list equals a Move1On1 with the same x. Longer lists fall through and
		// return false.
		if (obj instanceof Move1On1) {
			Move1On1 other = (Move1On1) obj;
			if (l1.size() == 1) {
				// Comparing Integer with int unboxes, so this compares values.
				return l1.getFirst() == other.getX();
			}
		}
		if (obj instanceof MoveListOn1) {
			MoveListOn1 other = (MoveListOn1) obj;
			if (other.l1.size() != l1.size()) {
				return false;
			}
			for (int i = 0; i < l1.size(); i++) {
				// equals compares the Integer values. Using == here would compare object
				// references.
				if (!l1.get(i).equals(other.l1.get(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * get the first move1on1 from this
	 *
	 * @return the first move1on1 from this
	 */
	public Move1On1 getFirstMove1On1() {
		return new Move1On1(l1.getFirst());
	}

	/**
	 * get the last move1on1 from this
	 *
	 * @return the last move1on1 from this
	 */
	public Move1On1 getLastMove1On1() {
		return new Move1On1(l1.getLast());
	}

	/**
	 * get the "index" move1on1 from this
	 *
	 * @param index
	 *            - the requeasted position
	 * @return the "index" move1on1 from this
	 */
	public Move1On1 getMove1On1InPlace(int index) {
		return new Move1On1(l1.get(index));
	}

	/**
	 * return the hashCode of this
	 *
	 * @return the hashCode of this
	 */
	@Override
	public int hashCode() {
		// For example [0,1] gives 1*101 + 2*10100 = 20301. factor wraps past int range from the
		// fifth value on, which changes only the hash value.
		int ans = 0;
		int factor = 101;
		for (int i = 0; i < this.getSize(); i++) {
			ans += (l1.get(i) + 1) * factor;
			factor *= 100;
		}
		return ans;
	}

	/**
	 * return 0 if this and other_ are equal, a negative number if this is
	 * smaller and a positive number otherwise, compering by place 1 then place
	 * 2 then size
	 *
	 * @param other_
	 *            - the object to comper
	 * @return 0 if this and other_ are equal, a negative number if this is
	 *         smaller and a positive number otherwise
	 */
	@Override
	public int compareTo(Move other_) {
		MoveListOn1 other = (MoveListOn1) other_;
		int minSize = Math.min(l1.size(), other.l1.size());
		for (int i = 0; i < minSize; i++) {
			// The order is lexicographic, and a prefix sorts first, e.g. [1,2] < [1,2,0] < [1,3].
			// Comparing with a non-MoveListOn1 throws ClassCastException.
			if (l1.get(i) - other.l1.get(i) != 0) {
				return l1.get(i) - other.l1.get(i);
			}
		}
		return l1.size() - other.l1.size();
	}
}
