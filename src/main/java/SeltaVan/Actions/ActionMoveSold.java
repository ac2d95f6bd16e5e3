/*
 * Move action whose coordinates come from the move type it extends. commit moves the piece from
 * (x1,y1) to (x2,y2), and uncommit moves it back by swapping source and target.
 */
package SeltaVan.Actions;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

public class ActionMoveSold<B extends Board> extends Move2On2 implements Action<B> {
	public ActionMoveSold(int x1, int y1, int x2, int y2) {
		super(x1, y1, x2, y2);
	}
	public ActionMoveSold(Move1On2 from, Move1On2 to) {
		super(from, to);
	}
	public ActionMoveSold(Move2On2 move) {
		super(move.getX1(), move.getY1(), move.getX2(), move.getY2());
	}

	@Override
	public void commit(B board_) {
		board_.moveSold(this);
	}

	@Override
	public void uncommit(B board_) {
		board_.moveSold(getX2(), getY2(), getX1(), getY1());
	}

	@Override
	public String toString() {
		return "ActionMoveSold("+getX1()+","+getY1()+","+getX2()+","+getY2()+")";
	}
	@Override
	public Move getMove() {
		// Returns itself, since the action already is a move.
		return this;
	}

}
