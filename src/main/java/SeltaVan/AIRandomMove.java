/*
 * Picks uniformly at random among the grade's rule-ignoring actions for the turn by walking the
 * collection to a random index. An empty collection yields null.
 */
package SeltaVan;

import SeltaVan.Actions.Action;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

import java.util.Collection;

public class AIRandomMove<B extends Board> implements BoardGameAI<B> {
	protected BoardGrade<B> grade;

	public AIRandomMove(BoardGrade<B> grade_) {
		grade = grade_;
	}

	@Override
	public Move aiPlay(B board_, int turn) {
		Collection<Action<B>> actions = grade.turnActions(board_, turn, true);
		int skip = (int) (Math.random() * actions.size());
		int index = 0;
		for (Action<B> action : actions) {
			if (index == skip)
				return action.getMove();
			index += 1;
		}
		return null; // there is no move to do
	}

}
