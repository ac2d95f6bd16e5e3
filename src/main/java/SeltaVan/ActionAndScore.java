/*
 * Pairs an action with a score. compareTo reverses numeric order so that a PriorityQueue polls the
 * highest score first; realScore takes no part in ordering.
 */
package SeltaVan;

import SeltaVan.Actions.Action;

import GameEngine.Boards.Board;

class ActionAndScore<B extends Board> implements Comparable<ActionAndScore<B>> {
	public int score;
	public Action<B> action;
	public int realScore;

	public ActionAndScore(int score_, Action<B> action_) {
		score = score_;
		action = action_;
		realScore = 0;
	}
	public ActionAndScore(int score_, Action<B> action_, int realScore_) {
		score = score_;
		action = action_;
		realScore = realScore_;
	}

	@Override
	public int compareTo(ActionAndScore<B> other) {
		return score < other.score ? 1 : (score == other.score ? 0 : -1);
	}
}
