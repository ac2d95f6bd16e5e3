/*
 * A reversible board change: commit applies it, uncommit undoes it, and getMove exposes it as a
 * move.
 */
package SeltaVan.Actions;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

public interface Action<B extends Board> {
	public void commit(B board_);
	public void uncommit(B board_);
	public Move getMove();
}
