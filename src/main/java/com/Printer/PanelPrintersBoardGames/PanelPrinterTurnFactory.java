/*
 * Shows whose turn it is as a player piece bitmap followed by a line of text, and at game end a
 * winner or draw message instead. With animation on, the constructor precomputes an eleven-frame
 * transition for every ordered pair of players. setTurn restarts the transition at frame 0, and
 * each pulse advances it one frame until the last. turn, state and zone come from the PanelPrinter
 * base, and the setTurn, setState and setWinner overrides keep the text in step with them.
 */
package com.Printer.PanelPrintersBoardGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.GameState;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterTurnFactory implements PanelPrinterFactory {
    public class PanelTurnPrinter extends PanelPrinter{
        private Player[] players;
        private Bitmap [][][]turnBitmaps;
        private Bitmap[]playerBitmaps;
        private int[]addToStart;
        private Paint textPaint;
        private int changeTurnMoveStep;
        private String text;
        private boolean isEnd;
        private int oldTurn;

        public PanelTurnPrinter(Rect zone, Player[] players, SoldBitmapCreatorFactory soldFactory, ImagesAndColorsTotal colors){
            super(zone);
            this.players = players;
            // Indexed [from player][to player][frame] with frames 0..countStepForChangeTurn;
            // without animation every entry stays null.
            turnBitmaps = new Bitmap[players.length][players.length][countStepForChangeTurn + 1];
            playerBitmaps  = new Bitmap[players.length];
            for(int i = 0; i < players.length; i++)
                playerBitmaps[i] = soldFactory.getBitmap(zone.height()/2, i, -1, 0, 0, MoveOption.non());
            if(animation) {
                for (int i = 0; i < players.length; i++) {
                    for (int j = 0; j < players.length; j++) {
                        for (int k = 0; k <= countStepForChangeTurn; k++) {
                            // Diagonal entries reuse the player's own bitmap, and only pairs with
                            // i < j are rendered. For i > j, row j has already been filled, so j
                            // to i at frame k reuses i to j at frame 10 - k. recycleBitmap relies
                            // on this sharing.
                            if (i == j)
                                turnBitmaps[i][j][k] = playerBitmaps[i];
                            else if (i < j)
                                turnBitmaps[i][j][k] = soldFactory.getBitmapForPanel(getGrowByChangeTurnMoveStep(k) / 2, i, j, 0, getStep(k), MoveOption.non());
                            else
                                turnBitmaps[i][j][k] = turnBitmaps[j][i][countStepForChangeTurn - k];
                        }
                    }
                }
            }
            // Offset that centres a frame of the size for step i inside the panel height; print
            // applies it to both x and y.
            addToStart = new int[countStepForChangeTurn + 1];
            for(int i = 0; i < addToStart.length; i++)
                addToStart[i] = (zone.height() - getGrowByChangeTurnMoveStep(i))/2;
            textPaint = new Paint();
            textPaint.setColor(colors.getTextColor());
            textPaint.setTextSize(zone.height()*3/4);
            // Starts at the next-to-last frame. Because oldTurn equals turn, that frame is just
            // the current player's bitmap.
            changeTurnMoveStep  = countStepForChangeTurn - 1;
            if(state == GameState.playerCantPlay)
                text = this.players[turn].name + " can't play";
            else
                text = this.players[turn].name + " turn";
            isEnd  = false;
            oldTurn = turn;
        }

        /**
         * Maps frames 0..10 to 0..20 in steps of 2.
         */
        private int getStep(int step){
            return step * 20/countStepForChangeTurn;
        }
        /**
         * Frame size shrinks linearly from the full height to two thirds at the middle frame, then
         * grows back. With height 90, frame 0 gives 90, frame 3 gives 72, frame 5 gives 60 and
         * frame 10 gives 90.
         */
        private int getGrowByChangeTurnMoveStep(int step){
            return (int)((1 - (step  >= countStepForChangeTurn/2 ? countStepForChangeTurn - step : step) * 2. / countStepForChangeTurn / 3.) * zone.height());
        }

        @Override
        public void print(Canvas canvas) {
            // After a winner is set, the bitmap is no longer drawn, only the text.
            if(!isEnd) {
                if(animation)
                    canvas.drawBitmap(turnBitmaps[oldTurn][turn][changeTurnMoveStep], zone.left + addToStart[changeTurnMoveStep], zone.top + addToStart[changeTurnMoveStep], null);
                else
                    canvas.drawBitmap(playerBitmaps[turn], zone.left , zone.top, null);

            }
            // Text is three quarters of the height tall, with its baseline a quarter of the height
            // above the bottom. It is shifted right by 4/3 of the height to clear the bitmap,
            // except at end of game, where it starts at the left edge.
            canvas.drawText(text, zone.left + (state == GameState.endGame ? 0 : 4*zone.height()/3) , zone.bottom - zone.height()/4, textPaint);
        }

        @Override
        public void pulse() {
            // Advances one frame per pulse and stops at countStepForChangeTurn.
            if(changeTurnMoveStep < countStepForChangeTurn)
                changeTurnMoveStep++;
        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }

        @Override
        public void updateBackground(Canvas backCanvas) {
            // do nothing
        }

        @Override
        public void recycleBitmap() {
            // Player bitmaps are recycled once here, so in the turn table only the i < j entries
            // are recycled; the diagonal and i > j entries are the same objects.
            for(int i = 0; i < players.length; i++)
                playerBitmaps[i].recycle();
            if(animation)
                for(int i = 0; i < players.length; i++)
                    for(int j = 0; j < players.length; j++)
                        for(int k = 0; k <= countStepForChangeTurn; k++)
                            if(i <j)
                                turnBitmaps[i][j][k].recycle();
        }

        @Override
        public void setState(GameState state) {
            super.setState(state);
            // update text if needed:
            if(state == GameState.noranl){
                text = players[turn].name + " turn";
            }else if(state == GameState.playerCantPlay){
                text = players[turn].name + " can't play";
            }
        }

        /**
         * Sets isEnd, which hides the bitmap in print; a winner of -1 yields the draw text.
         */
        @Override
        public void setWinner(int winner) {
            super.setWinner(winner);
            isEnd = true;
            // set winner text
            if(winner == -1)
                text = "Draw";
            else
                text = players[winner].name + " wins";

        }

        @Override
        public void setTurn(int turn) {
            // While the previous transition is still in frames 0..2, oldTurn is kept, so the
            // animation continues from the earlier player. A turn back to oldTurn does not restart
            // the frames.
            if(changeTurnMoveStep > 2)
                oldTurn = this.turn;
            super.setTurn(turn);
            if(turn != oldTurn)
                changeTurnMoveStep = 0;
            // Always resets to the turn form; a setState call made afterwards restores the
            // can't-play text.
            text = players[turn].name + " turn";
        }
    }


    // fields:
    private Player[] players;
    // option
    private double growY;
    private boolean animation;

    /**
     * Transition length in steps; frames run 0..10, eleven per pair.
     */
    private final static int countStepForChangeTurn = 10;

    public PanelPrinterTurnFactory(Player[] players, boolean haveAnimation){
        this.animation = haveAnimation;
        this.players = players;
        growY = 0.05; // 5%
    }
    public PanelPrinterTurnFactory(Player[] players, boolean haveAnimation, double growY){
        this.animation = haveAnimation;
        this.players = players;
        this.growY = growY;
    }

    @Override
    public double getGrowY() {
        return growY;
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity activity, android.graphics.Rect panelRect, BoardBasic board, MarksBoard marks, SoldBitmapCreatorFactory soldFactory, ImagesAndColorsTotal colors, BasicGameFlow<?, ?>.BasicGameState basicFlowState)
    {
        // Uses the players given to the factory; activity, board, marks and the flow state are
        // ignored.
        return new PanelTurnPrinter(panelRect, players, soldFactory ,colors);
    }
}
