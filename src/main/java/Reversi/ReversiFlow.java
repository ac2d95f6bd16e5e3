/*
 * Runs a Reversi game on a BoardWithSoldConter, with ReversiFlowState carrying one game's board,
 * turn and marks. At each turn start, and at game start when isPlayer() holds, every empty cell
 * that would flip discs is marked with its flip count. A click counts only on a marked cell: it
 * clears the marks, plays the move with printer animations and ends the turn. playMove sends moves
 * arriving by other routes through the same play path.
 */
package Reversi;

import GameEngine.BasicGameFlow;
import GameEngine.BoardGameFlow;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.EndGame;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Player;
import GameEngine.PrinterFactory;

import java.util.LinkedList;
import java.util.Vector;

public class ReversiFlow<GuiData>
        extends BoardGameFlow<BoardWithSoldConter, ReversiRules, GuiData> {

    public ReversiFlow(GameBasic<GuiData> game, Player[] players,
                       ReversiRules rules, PrinterFactory<GuiData> printerFactory,
                       String typeStr) {
        super(game, players, rules, printerFactory, typeStr);
    }

    /**
     * Marks each empty in-range cell (owner -1) with the number of discs
     * rules.countChangeAtherMove says the move would flip; cells flipping none stay unmarked, so
     * the marked set is what innerOnClick accepts.
     */
    public static void remark(ReversiRules rules, BoardWithSoldConter board, int player,
                              MarksBoard markBoard) {
        markBoard.clearAllMark();
        for (int x = 0; x < board.getLenX(); x++) {
            for (int y = 0; y < board.getLenY(); y++) {
                if (board.inRange(x, y) && board.getPlayer(x, y) == -1) {
                    int changes = rules.countChangeAtherMove(board, player, x, y);
                    if (changes > 0) {
                        markBoard.setMark(x, y, changes);
                    }
                }
            }
        }
    }

    /**
     * When true, play also collects the end cell of each flipping line, shows a named event per
     * line, and sends the matching un-event after the flip.
     */
    private boolean haveLineAnimation = false;


    @Override
    public BasicGameFlow<BoardWithSoldConter, GuiData>.BasicGameState getState(BoardWithSoldConter board, int turn,
                                   MarksBoard markBoard,
                                   GuiData guiData,
                                   EndGame endGame, boolean isNewGame) {
        return new ReversiFlowState(board, turn, markBoard, guiData, endGame,
                isNewGame);
    }

    public class ReversiFlowState extends BoardGameState {
        public ReversiFlowState(BoardWithSoldConter board, int turn,
                                MarksBoard markBoard,
                                GuiData guiData,
                                EndGame endGame, boolean isNewGame) {
            super(board, turn, markBoard, guiData, endGame,
                    isNewGame);
        }


        private void remark(int player) {
            ReversiFlow.remark(rules, board, player, markBoard);
            printer.remark();
        }

        @Override
        public void startTurn(int player) {
            remark(player);
        }

        /**
         * The disc is placed before the rules are asked for the discs to flip; ends stays null
         * unless line animation is on.
         */
        private void play(int player, int x, int y) {
            printer.makeMove(new Move1On2(x, y), null, player, -1, 0, MoveOption.create());
            printer.startMovie(0.5);
            board.setSold(x, y, player);
            Vector<String> linesName = null;
            Vector<Move1On2> ends = null;
            if (haveLineAnimation) {
                ends = new Vector<>();
                linesName = new Vector<>();
            }
            LinkedList<Move1On2> toTake = rules.allThatChangeAtherMove(board, player, new Move1On2(x, y),
                    ends);
            if (haveLineAnimation) {
                for (Move1On2 end : ends) {
                    String line = "lineFromX" + x + "Y" + y + "ToX" + end.getX()
                            + "Y" + end.getY() + "Color" + player;
                    printer.makeEvent(line);
                    linesName.add(line);
                }
            }
            // Each flip is reported with the disc's current owner as its source, so this must run
            // before the board changes below.
            for (Move1On2 move1On2 : toTake) {
                printer.makeMove(move1On2, null, board.getPlayer(move1On2), player, 0, MoveOption.non());
            }
            printer.sound("takeEnemySolds" + (player + 1));
            // The flipped discs are removed, a movie step runs, and they are placed again for
            // player, leaving them owned by player.
            board.removeSolds(toTake);

            printer.startMovie(0.5);
            board.setSolds(toTake, player);
            if (haveLineAnimation) {
                for (String s : linesName) {
                    printer.makeEvent("un" + s);
                }
                printer.startMovie(0.2);
            }
        }


        @Override
        public void innerOnClick(int x, int y) {
            // Unmarked cells are ignored; marks are cleared before play so none remain while the
            // move is shown.
            if (markBoard.isMark(x, y)) {
                printer.click(x, y);
                markBoard.clearAllMark();
                printer.remark();
                play(turn, x, y);
                endTurn(new Move1On2(x, y));
            }
        }

        @Override
        public void playMove(int player, Move move) {
            Move1On2 move1On2 = (Move1On2) move;
            play(player, move1On2.getX(), move1On2.getY());
        }

        @Override
        public void beginGame(boolean isNewGame) {
            if (isPlayer()) {
                remark(turn);
            }
        }

        @Override
        public void markMove(int player, Move move) {
            Move1On2 move1On2 = (Move1On2) move;
            markBoard.setMark(move1On2, 1);
            markBoard.setMarks(
                    rules.allThatChangeAtherMove(board, player, move1On2, null)
                    , 2);

        }
    }


}
