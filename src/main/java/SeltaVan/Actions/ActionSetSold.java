/*
 * Single-cell placement action, the mirror of removal: commit places a piece of the stored turn
 * and type, and uncommit removes it again.
 */
package SeltaVan.Actions;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;

public class ActionSetSold<B extends Board> extends Move1On2 implements Action<B> {
	private int turn;
	private int type;

	public ActionSetSold(int x_, int y_, int turn_, int type_) {
		super(x_, y_);
		turn = turn_;
		type = type_;
	}
	public ActionSetSold(int x_, int y_, int turn_) {
		// Type defaults to 0.
		this(x_,y_,turn_,0);
	}

	@Override
	public void commit(B board_) {
		board_.setSold(this,turn,type);
	}

	@Override
	public void uncommit(B board_) {
		board_.removeSold(this);
	}

	@Override
	public String toString() {
		return "ActionSetSold("+getX()+","+getY()+","+turn+","+type+")";
	}
	@Override
	public Move getMove() {
		return this;
	}

}
