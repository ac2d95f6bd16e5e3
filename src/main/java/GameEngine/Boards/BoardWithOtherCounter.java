/*
 * Adds integer counters to the board: a list of general counters and, for each counter index, one
 * value per player. The overloads without an index use counter 0, so they need at least one
 * counter of that kind. Sizes are fixed at construction and follow the source board after
 * setAllBoard.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;

public class BoardWithOtherCounter extends Board {

    private int[] generalCounter;
    private int[][] playersCounter;

    public BoardWithOtherCounter(BoardType boardType, int countGeneralCounter, int countPlayersCounters, int countPlayers){
        super(boardType);
        generalCounter = new int[countGeneralCounter];
        // Indexed by counter first and player second, as playersCounter[i][player]; all values
        // start at 0.
        playersCounter = new int[countPlayersCounters][countPlayers];
    }

    public int getPlayerCounter(int player){
        return getPlayerCounter(player, 0);
    }

    public int getPlayerCounter(int player, int i){
        return playersCounter[i][player];
    }
    public void setPlayerCounter(int player, int v){
        setPlayerCounter(player, 0, v);
    }
    public void setPlayerCounter(int player, int i, int v){
        playersCounter[i][player] = v;
    }

    public void addPlayerCounter(int player, int v){
        addPlayerCounter(player, 0, v);
    }
    public void addPlayerCounter(int player, int i, int v){
        playersCounter[i][player] += v;
    }

    public int countPlayersCounters(){
        return playersCounter.length;
    }

    public int countGeneralCounters(){
        return generalCounter.length;
    }

    public int getGeneralCounter(){
        return getGeneralCounter(0);
    }
    public int getGeneralCounter(int i){
        return generalCounter[i];
    }
    public void setGeneralCounter(int v){
        setGeneralCounter(0,v);
    }
    public void setGeneralCounter(int i, int v){
        generalCounter[i] = v;
    }


    public void addGeneralCounter(int v){
        addGeneralCounter(0, v);
    }
    public void addGeneralCounter(int i, int v){
        generalCounter[i] += v;
    }


    /**
     * Clones each counter array, so the copy shares no arrays with the source and takes on the
     * source's sizes.
     */
    @Override
    public void setAllBoard(BoardBasic b){
        super.setAllBoard(b);
        BoardWithOtherCounter boardWithOtherCounter = (BoardWithOtherCounter)b;
        generalCounter = boardWithOtherCounter.generalCounter.clone();
        playersCounter = new int[boardWithOtherCounter.playersCounter.length][];
        for(int i = 0; i < playersCounter.length; i++){
            playersCounter[i] = boardWithOtherCounter.playersCounter[i].clone();
        }
    }
}
