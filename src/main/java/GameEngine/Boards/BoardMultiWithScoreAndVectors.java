/*
 * Adds named scores and vectors, held in a ScoreAndVectors object, to the multi-entry board, plus
 * a one-level undo copy. saveForUndo copies the cells and scores into boardForUndo, creating it on
 * first use, and makeUndo copies them back, so makeUndo needs an undo board first. makeString
 * writes the current state and, when an undo board exists, appends '*' and that board's state;
 * changeByString splits on '*' to restore both.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;

import java.util.Vector;

public class BoardMultiWithScoreAndVectors extends BoardMulti implements BoardWithScoreAndVectorsInterface {


    private BoardMultiWithScoreAndVectors boardForUndo;
    private ScoreAndVectors scoreAndVectors;

    public BoardMultiWithScoreAndVectors(BoardType boardType){
        super(boardType);
        boardForUndo = null;
        scoreAndVectors = new ScoreAndVectors();
    }
    /**
     * Deep copy: the scores and any undo board are copied, not shared.
     */
    public BoardMultiWithScoreAndVectors(BoardMultiWithScoreAndVectors b){
        super(b);
        scoreAndVectors = new ScoreAndVectors(b.scoreAndVectors);
        if(b.boardForUndo == null){
            boardForUndo = null;
        }else {
            boardForUndo = new BoardMultiWithScoreAndVectors(b.boardForUndo);
        }
    }

    /**
     * After the base copy, copies the scores and builds a new undo board from the source's, so the
     * two boards do not share an undo object.
     */
    @Override
    public void setAllBoard(BoardBasic b){
        super.setAllBoard(b);
        BoardMultiWithScoreAndVectors boardMultiWithScoreAndVectors = (BoardMultiWithScoreAndVectors)b;
        scoreAndVectors.setAll(boardMultiWithScoreAndVectors.scoreAndVectors);
        if(boardMultiWithScoreAndVectors.boardForUndo != null)
            boardForUndo = new BoardMultiWithScoreAndVectors(boardMultiWithScoreAndVectors.boardForUndo);
        else
            boardForUndo = null;
    }
    /**
     * Only the undo board's cells and scores are overwritten and its own boardForUndo is left as
     * it was, so just one earlier state is kept and each call replaces it.
     */
    public void saveForUndo() {
        if(boardForUndo == null)
            boardForUndo = new BoardMultiWithScoreAndVectors(type);
        boardForUndo.setAllBoardInner(this);
        boardForUndo.scoreAndVectors.setAll(this.scoreAndVectors);
    }
    public BoardMultiWithScoreAndVectors getBoardForUndo(){
        return boardForUndo;
    }
    /**
     * Throws NullPointerException while boardForUndo is still null.
     */
    public void makeUndo() {
        setAllBoardInner(boardForUndo);
        scoreAndVectors.setAll(boardForUndo.scoreAndVectors);
    }



    @Override
    public long getScore(String name){
        return scoreAndVectors.getScore(name);
    }

    @Override
    public long getScore(){
        return scoreAndVectors.getScore();
    }

    @Override
    public void setScore(String name, long v){
        scoreAndVectors.setScore(name, v);
    }
    @Override
    public void putMaxScore(String name, long v){
        scoreAndVectors.putMaxScore(name, v);
    }
    @Override
    public void addScore(String name, int add){
        scoreAndVectors.addScore(name,add);
    }
    @Override
    public void addScore(int add){
        scoreAndVectors.addScore(add);
    }

    @Override
    public void addVectorInt(String name, Vector<Integer> vector){
        scoreAndVectors.addVectorInt(name, vector);
    }
    @Override
    public Vector<Integer> getVectorInt(String name){
        return scoreAndVectors.getVectorInt(name);
    }

    @Override
    public void addVectorDouble(String name, Vector<Double> vector){
        scoreAndVectors.addVectorDouble(name,vector);
    }
    @Override
    public Vector<Double> getVectorDouble(String name){
        return scoreAndVectors.getVectorDouble(name);
    }


    /**
     * The cell text ends at the first ')', so everything after it goes to the score parser.
     */
    protected void changeByStringInner(String s){
        super.changeByString(s);
        int i = s.indexOf(')');
        scoreAndVectors.changeByString(s.substring(i+1));
    }

    /**
     * Without a '*', only the current state is loaded and any existing undo board is left
     * unchanged. With exactly one '*', the second part fills the undo board, which is created if
     * needed. Any other split loads just the first part.
     */
    @Override
    public void changeByString(String s){
        String[] str = s.split("\\*");
        if(str.length == 2){
            changeByStringInner(str[0]);
            if(boardForUndo == null)
                boardForUndo = new BoardMultiWithScoreAndVectors(type);
            boardForUndo.changeByString(str[1]);
        }
        else {
            changeByStringInner(str[0]);
        }
    }
    private String makeStringInner(){
        return super.makeString()+scoreAndVectors.makeString();
    }
    @Override
    public String makeString(){
        if(boardForUndo == null)
            return makeStringInner();
        else
            return makeStringInner()+"*"+boardForUndo.makeStringInner();
    }
}
