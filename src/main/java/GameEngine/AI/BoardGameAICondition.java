package GameEngine.AI;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

/**
 * A class that extends from {@link BoardGameAI} to implement a conditional AI
 * the class gets 2 AIs and condition.
 * if condition is true,
 * the class executes the first one,
 * otherwise executes the second one.
 * To implement a class you need to implement **condition(B board,int p)**
 * that will choose which AI will be used
 */
public abstract class BoardGameAICondition<B extends Board> implements BoardGameAI<B> {

    /**
     * Protected so subclasses can read or replace either AI; each must be non-null when its branch
     * is chosen.
     */
    protected BoardGameAI<B> aiInTrue;
    protected BoardGameAI<B> aiInFalse;

    /**
     * the constructor
     *
     * @param aiInTrue  the first use class
     * @param aiInFalse the second use class
     */

    public BoardGameAICondition(BoardGameAI<B> aiInTrue, BoardGameAI<B> aiInFalse) {
        this.aiInTrue = aiInTrue;
        this.aiInFalse = aiInFalse;
    }

    @Override
    public Move aiPlay(B board, int p) {
        // condition is evaluated once per move and only the chosen AI's aiPlay runs, so the other
        // AI never sees this turn.
        if (condition(board, p)) return aiInTrue.aiPlay(board, p);
        return aiInFalse.aiPlay(board, p);
    }

    /**
     * This is the function that has to be implemented by the client
     * It should supply which AI will be used in the current scenario
     *
     *
     * @param board - the board that the ais play on
     * @param player - the player that use this AI
     * @return true iff the first AI will be used
    */
    protected abstract boolean condition(B board, int player);

}
