/*
 * Single-cell removal action that keeps the removed piece's turn and type. commit removes the
 * piece, and uncommit restores it with setSold.
 */
package SeltaVan.Actions;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;

public class ActionRemoveSold<B extends Board> extends Move1On2 implements Action<B> {
	private int turn;
	private int type;

	public ActionRemoveSold(int x_, int y_, int turn_, int type_) {
		super(x_, y_);
		turn = turn_;
		type = type_;
	}
	public ActionRemoveSold(int x_, int y_, int turn_) {
		// Type defaults to 0.
		this(x_,y_,turn_,0);
	}

	/**
	 * Restoring the piece exactly depends on turn and type matching what was removed.
	 */
	@Override
	public void commit(B board_) {
		board_.removeSold(this);
	}

	@Override
	public void uncommit(B board_) {
		board_.setSold(this,turn,type);
	}

	@Override
	public String toString() {
		return "ActionRemoveSold("+getX()+","+getY()+","+turn+","+type+")";
	}

	@Override
	public Move getMove() {
		return this;
	}

}
