/*
 * Game-specific scoring and move listing for the AIs. The search falls back to turnActions with
 * ignoreRules when the rule-bound list is empty, and the random AI always uses it.
 */
package SeltaVan;

import SeltaVan.Actions.Action;

import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;

import java.util.Collection;

public interface BoardGrade<B extends Board> {
	public int boardGrade(B board_, int turn);

	public B initBoard(B board_);

	public Collection<Action<B>> turnActions(B board_, int turn, boolean ignoreRules);

	public BoardGameRules<B> getRules();
	
	public int lastBonus(B board_, int turn, Action<B> action);
	
}
