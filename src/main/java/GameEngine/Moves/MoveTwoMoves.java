/*
 * Pairs two moves of any kind into one move, with ordering, equality and hashing taken from the
 * first move and then the second.
 */
package GameEngine.Moves;

public class MoveTwoMoves extends Move {

	private Move firstMove;
	private Move secondMove;

	public MoveTwoMoves(Move firstMove, Move secondMove) {
		this.firstMove = firstMove;
		this.secondMove = secondMove;
	}

	public Move getFirstMove() {
		return firstMove;
	}

	public Move getSecondMove() {
		return secondMove;
	}

	@Override
	public int compareTo(Move other_) {
		MoveTwoMoves other = (MoveTwoMoves) other_;
		// Each part's own compareTo runs against the matching part of other, so the parts being
		// compared must be of compatible kinds.
		int x = this.firstMove.compareTo(other.firstMove);
		if (x == 0) {
			return this.secondMove.compareTo(other.secondMove);
		}
		return x;
	}

	@Override
	public String toString() {
		// Writes, for example, "[(1,2)] [(3)]", the bracketed form that strToTwoMoves in Move
		// splits back by bracket depth.
		return "[" + firstMove + "] [" + secondMove + "]";
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof MoveTwoMoves) {
			MoveTwoMoves other = (MoveTwoMoves) obj;
			return (this.firstMove.equals(other.firstMove) && this.secondMove.equals(other.secondMove));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return 7 * this.firstMove.hashCode() + 13 * this.secondMove.hashCode();
	}
}
