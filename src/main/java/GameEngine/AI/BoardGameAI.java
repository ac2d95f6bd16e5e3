package GameEngine.AI;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

/**
 * An general interface to implement by all the playable AI
 * interface must get a Board and return a move that the AI played
 */
public interface BoardGameAI<B extends Board> {
    /**
     * This is the function that has to be implemented by all AI.
     * It should supply a move that the AI played
     *
     *
     * @param board - the board from which need to pick a move
     * @param player - the player that the AI play with
     * @return the new move on the board
    */
    Move aiPlay(B board, int player);
}
