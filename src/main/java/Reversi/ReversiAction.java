/*
 * Records one Reversi move so it can be applied and undone: commit places a disc of toColor and
 * turns every listed disc to toColor, and uncommit removes that disc and returns the listed discs
 * to fromColor.
 */
package Reversi;

import SeltaVan.Actions.Action;

import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;

import java.util.Collection;

public class ReversiAction
        implements Action<BoardWithSoldConter> {

    /**
     * Discs flipped by the move; uncommit sets them to fromColor without checking, so it belongs
     * on the board that commit changed.
     */
    private Collection<Move1On2> toTake;
    private Move1On2 toCreate;
    private int toColor;
    private int fromColor;


    public ReversiAction(Move1On2 toCreate,
                         Collection<Move1On2> toTake, int fromColor, int toColor) {
        this.toTake = toTake;
        this.toCreate = toCreate;
        this.toColor = toColor;
        this.fromColor = fromColor;
    }


    @Override
    public void commit(BoardWithSoldConter board) {
        board.setSold(toCreate, toColor);
        for (Move1On2 move1On2 : toTake) {
            board.changePlayer(move1On2, toColor);
        }
    }

    @Override
    public void uncommit(BoardWithSoldConter board) {
        board.removeSold(toCreate);
        for (Move1On2 move1On2 : toTake) {
            board.changePlayer(move1On2, fromColor);
        }
    }


    @Override
    public Move getMove() {
        return toCreate;
    }
}
