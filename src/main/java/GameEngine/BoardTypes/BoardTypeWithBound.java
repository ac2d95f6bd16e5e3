package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

import java.util.Iterator;

/**
 * BoardTypeWithBound
 *
 * <p> basic class of bound-board-types
 * bounds are circuits as a rule
 * index of one method is index by one circuit in all integer points
 */
abstract public class BoardTypeWithBound extends BoardType {
	/**
	 * All geometry and neighbor queries are forwarded to this board; subclasses add only the
	 * bounds.
	 */
	protected BoardType innerBoardType;

	/**
	 * creates BoardTypeWithBound 
	 * @param innerBoardType - basic board
	 */
	public BoardTypeWithBound(BoardType innerBoardType) {
		this.innerBoardType = innerBoardType;
	}

	/**
	 * returns the length of direction unit-circuit in the point (x,y) along first direction(positive) or second one (negative)
	 * @param x
	 * @param y
	 * @param dir index of direction
	 * @param first true if direction is positive, false if direction is negative
	 */
	abstract public int getBoundIndex(int x, int y, int dir, boolean first);

	/**
	 * returns the length of direction unit-circuit in the point (x,y) along first direction(positive) or second one (negative)
	 * @param x
	 * @param y
	 * @param dir index of direction
	 * @param first 1 if direction is positive, 0 if direction is negative
	 */
	public int getBoundIndex(int x, int y, int dir, int first) {
		// Any nonzero value counts as the positive direction.
		return getBoundIndex(x, y, dir, first != 0);
	}

	/**
	 * returns array of all circuits directions
	 */
	abstract public DirectionType[] getAllBoundDirection();

	/**
	 * returns the number of circuits
	 */
	abstract public int getCountBounds();

	@Override
	public int getCountDirections() {
		return innerBoardType.getCountDirections();
	}

	@Override
	public Iterator<Move1On2> getDirectionsIterator(final int x, final int y, final int dir, final boolean first) {
		return innerBoardType.getDirectionsIterator(x, y, dir, first);
	}

	@Override
	public Move1On2[] getFirstNeighborsInner(int x, int y) {
		// Calls the inner board's public form, not its Inner method.
		return innerBoardType.getFirstNeighbors(x, y);
	}

	@Override
	public Move1On2[] getSecondNeighborsInner(int x, int y) {
		return innerBoardType.getSecondNeighbors(x, y);
	}

	@Override
	public boolean inRange(int x, int y) {
		return innerBoardType.inRange(x, y);
	}

	@Override
	public int getLenX() {
		return innerBoardType.getLenX();
	}

	@Override
	public int getLenY() {
		return innerBoardType.getLenY();
	}

	@Override
	public int[] getDirection(DirectionType dir) {
		return innerBoardType.getDirection(dir);
	}
}
