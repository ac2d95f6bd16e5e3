package GameEngine;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

/**
 * Base rules for a board game. Turns are indices from 0 to countPlayers - 1.
 */
public abstract class BoardGameRules<B extends Board> {
    /**
     * Return codes of canPlay(board, turn).
     */
    public static final int canPlay = 0;
    public static final int canotPlay = 1;
    /**
     * Return codes of whatDoInCanotPlay().
     */
    public static final int inCanotPlaySkipTurn = 0;
    public static final int inCanotPlayDraw = 1;
    public static final int inCanotPlayLoss = 2;
    public static final int lost = 2;
    protected int countPlayers;
    public BoardGameRules(){
        countPlayers = 2;
    }
    public BoardGameRules(int countPlayers){
        this.countPlayers = countPlayers;
    }

    public int getCountPlayers(){
        return countPlayers;
    }
    /**
     * Wraps to 0 after the last player. Example: with 3 players, 2 goes to 0.
     */
    public int nextTurn(int currentTurn) {
        return currentTurn == countPlayers - 1 ? 0 : currentTurn + 1;
    }

    public abstract void playTurn(B board, int turn, Move move);

    public abstract int winner(B board, int turn);

    public abstract boolean isEnd(B board, int turn);

    public abstract B initBoard();

    /**
     * Tells whether the given player can make a move.
     * 'canPlay' when the player has a move
     * 'canotPlay' when the player has none; what follows is decided by {@link #whatDoInCanotPlay()}
     *
     * @return canPlay, canotPlay
     */
    public abstract int canPlay(B board, int turn);

    /**
     * @return inCanotPlaySkipTurn, inCanotPlayDraw or inCanotPlayLoss
     */
    public int whatDoInCanotPlay() {
        // By default a player who cannot move skips the turn.
        return inCanotPlaySkipTurn;
    }

}
