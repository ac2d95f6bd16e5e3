package GameEngine.AI;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

/**
 * A class that extends from {@link BoardGameAI} to implement a random use of 2 given AIs
 * the class gets 2 AIs and an double between 0-1.
 * with probability of this double executes the first one,
 * otherwise executes the second one.
 */
public class BoardGameAIRandom<B extends Board> implements BoardGameAI<B> {

    private BoardGameAI<B> ai1;
    private BoardGameAI<B> ai2;

    //the probability of choose the first board game ai
    private double chanceToFirst;

    /**
     * the constructor
     *
     * @param ai1           the first use class
     * @param ai2           the second use class
     * @param chanceToFirst the probability to use the first
     */
    public BoardGameAIRandom(BoardGameAI<B> ai1, BoardGameAI<B> ai2, double chanceToFirst) {
        this.ai1 = ai1;
        this.ai2 = ai2;
        this.chanceToFirst = chanceToFirst;
    }

    @Override
    public Move aiPlay(B board, int p) {
        // Math.random() lies in [0,1), so chanceToFirst of 0 or less never picks ai1 and 1 or more
        // always does; e.g. 0.3 picks ai1 on about 30% of moves.
        if (Math.random() < chanceToFirst)
            return ai1.aiPlay(board, p);
        return ai2.aiPlay(board, p);
    }


}
