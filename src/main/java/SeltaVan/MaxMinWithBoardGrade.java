/*
 * Picks a move by depth-limited search over reversible actions. aiPlay copies the caller's board
 * and scores each candidate by committing it, ranking the position recursively to countSteps
 * levels, adding a weighted per-action bonus, then uncommitting. It then picks at random among the
 * best scores. allActions falls back to rule-ignoring actions when none are legal and can prune to
 * the best-graded candidates. rankOfBoardAfterMove returns ±winScore or 0 for finished games and a
 * static grade at the depth limit.
 */
package SeltaVan;

import SeltaVan.Actions.Action;

import GameEngine.AI.BoardGameAI;
import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.MoveCanNotMove;

import java.util.Collection;
import java.util.LinkedList;
import java.util.PriorityQueue;

public class MaxMinWithBoardGrade<B extends Board> implements BoardGameAI<B> {
	/**
	 * Equals 2^30-1; its negation is still a valid int.
	 */
	private static int winScore = 1073741823;
	protected BoardGrade<B> grade;
	private int lastBonusFactor = 1;
	private int oldFactor;
	private int newFactor;
	protected int countOptionToCheck;
	protected int countSteps;
	private BoardGameRules<B> rules;

	public MaxMinWithBoardGrade(BoardGrade<B> grade_, int countOptionToCheck_, int countSteps_, int oldFactor_, int newFactor_) {
		grade = grade_;
		oldFactor = oldFactor_;
		newFactor = newFactor_;
		countOptionToCheck = countOptionToCheck_;
		countSteps = countSteps_;
		// lastBonusFactor is oldFactor raised to countSteps; for example, oldFactor 2 and
		// countSteps 3 give 8.
		for (int i = 0 ; i < countSteps ; ++i) lastBonusFactor *= oldFactor; 
		rules = grade.getRules();
	}

	public MaxMinWithBoardGrade(BoardGrade<B> grade_, int countSteps_, int oldFactor_, int newFactor_) {
		this(grade_, 0, countSteps_,oldFactor_,newFactor_);
	}
	public MaxMinWithBoardGrade(BoardGrade<B> grade_, int countOptionToCheck_, int countSteps_) {
		this(grade_, countOptionToCheck_, countSteps_, 1, 0);
	}
	public MaxMinWithBoardGrade(BoardGrade<B> grade_, int countSteps_) {
		this(grade_, 0, countSteps_, 1, 0);
	}
	
	@Override
	public Move aiPlay(B boardUser, int turn) {
		// Works on a fresh copy so that commits and uncommits never touch the caller's board.
		B board = grade.getRules().initBoard();
		board.setAllBoard(boardUser);
		if (grade.getRules().isEnd(board, turn)) {
			return new MoveCanNotMove();
		}
		Collection<Action<B>> actions = allActions(board, turn, countSteps);
		if (actions.isEmpty()) {
			return new MoveCanNotMove();
		}

		// Test all options
		int maxScore = 0;
		boolean isFirst = true;
		Collection<Action<B>> bestActions = new LinkedList<Action<B>>();
		for (Action<B> action : actions) {
			action.commit(board);
			int score = rankOfBoardAfterMove(board, turn, countSteps - 1)
					+ lastBonusFactor * grade.lastBonus(board, turn, action);
			action.uncommit(board);
			if (isFirst) {
				isFirst = false;
				maxScore = score;
				bestActions.add(action);
			} else {
				if (score > maxScore) {
					bestActions = new LinkedList<Action<B>>();
					bestActions.add(action);
					maxScore = score;
				} else {
					if (score == maxScore)
						bestActions.add(action);
				}
			}
		}

		// Choose from options
		int skip = (int) (Math.random() * bestActions.size());
		for (Action<B> action : bestActions) {
			if (skip == 0) {
				return action.getMove();
			} else {
				skip -= 1;
			}
		}
		return null; // no move to do
	}

	private Collection<Action<B>> allActions(B board_, int turn, int countSteps_) {
		Collection<Action<B>> actions = grade.turnActions(board_, turn, false);
		if (actions.size() == 0)
			actions = grade.turnActions(board_, turn, true); // allow expend less
		// No pruning at the last step, when pruning is disabled with 0, or when the candidates
		// already fit the limit.
		if (countSteps_ == 1 || countOptionToCheck == 0 || actions.size() <= countOptionToCheck) {
			return actions;
		} else {
			// Actions are ordered by grade, highest first. For example, a limit of 2 with grades
			// 5, 9 and 1 keeps the 9 and 5 actions.
			PriorityQueue<ActionAndScore<B>> actionsQueue = new PriorityQueue<ActionAndScore<B>>();
			for (Action<B> action : actions) {
				action.commit(board_);
				int score = grade.boardGrade(board_, turn);
				action.uncommit(board_);
				actionsQueue.add(new ActionAndScore<B>(score,action));
			}
			LinkedList<Action<B>> actionsList = new LinkedList<Action<B>>();
			for (int i = 0 ; i < countOptionToCheck & !actionsQueue.isEmpty() ; ++i) {
				actionsList.add(actionsQueue.poll().action);
			}
			return actionsList;
		}
	}

	/**
	 * Rates the board for thisTurn right after its move. Each opponent reply scores newFactor
	 * times the grade minus oldFactor times the opponent's own rank, and the minimum is returned.
	 * For example, with factors 1 and 0 and opponent ranks 3 and -2, the scores are -3 and 2, so
	 * -3 is returned.
	 */
	private int rankOfBoardAfterMove(B board, int thisTurn, int baseCountSteps) {
		if (rules.isEnd(board, thisTurn)) {
			int winner = rules.winner(board, thisTurn);
			if (winner == thisTurn)
				return winScore; // 0x3FFFFFFF
			else if (winner == -1)
				return 0;
			else
				return -winScore;
		}
		if (baseCountSteps == 0) {
			// At depth 0 the static grade for thisTurn is used.
			return grade.boardGrade(board, thisTurn);
		}

		int nextTurn = grade.getRules().nextTurn(thisTurn);
		Collection<Action<B>> actions = allActions(board, nextTurn, baseCountSteps);
		if (actions.size() == 0) {
			// If the opponent has no action, the turn passes and the result is the negation of the
			// rank from the opponent's side, one step shallower.
			return -rankOfBoardAfterMove(board, nextTurn, baseCountSteps - 1);
		}

		// Make score
		int maxDrop = 0;
		boolean isFirst = true;
		for (Action<B> action : actions) {
			action.commit(board);
			int score = (newFactor == 0 ? 0 : newFactor * grade.boardGrade(board, thisTurn))
					- oldFactor * rankOfBoardAfterMove(board, nextTurn, baseCountSteps - 1);
			action.uncommit(board);
			if (isFirst) {
				isFirst = false;
				maxDrop = score;
			} else {
				if (maxDrop > score) {
					maxDrop = score;
				}
			}
		}
		return maxDrop;
	}

}
