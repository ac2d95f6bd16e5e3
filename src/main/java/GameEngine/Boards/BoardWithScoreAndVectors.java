/*
 * Keeps named scores and vectors in a ScoreAndVectors object, plus a one-level undo copy.
 * setAllBoardInner copies cells and scores together, and both saveForUndo and makeUndo go through
 * it, so undo restores scores as well as cells. makeString appends '*' and the undo board's text
 * when one exists, and changeByString reads that form back. createEmptyBoardForUndo lets
 * subclasses pick the undo board's class.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;

import java.util.Vector;

public class BoardWithScoreAndVectors extends Board implements BoardWithScoreAndVectorsInterface {


    private BoardWithScoreAndVectors boardForUndo;
    private ScoreAndVectors scoreAndVectors;

    public BoardWithScoreAndVectors(BoardType boardType){
        super(boardType);
        boardForUndo = null;
        scoreAndVectors = new ScoreAndVectors();
    }
    /**
     * Copies the scores and, when present, the undo board through this same constructor, so no
     * undo object is shared.
     */
    public BoardWithScoreAndVectors(BoardWithScoreAndVectors b){
        super(b);
        scoreAndVectors = new ScoreAndVectors(b.scoreAndVectors);
        scoreAndVectors.setAll(b.scoreAndVectors);
        if(b.boardForUndo == null){
            boardForUndo = null;
        }else {
            boardForUndo = new BoardWithScoreAndVectors(b.boardForUndo);
        }
    }

    @Override
    protected void setAllBoardInner(BoardBasic b){
        super.setAllBoardInner(b);
        BoardWithScoreAndVectors boardWithScoreAndVectors = (BoardWithScoreAndVectors)b;
        scoreAndVectors.setAll(boardWithScoreAndVectors.scoreAndVectors);
    }

    /**
     * Replaces the undo board with a new copy of the source's, or with null when the source has
     * none.
     */
    @Override
    public void setAllBoard(BoardBasic b){
        super.setAllBoard(b);
        BoardWithScoreAndVectors boardWithScoreAndVectors = (BoardWithScoreAndVectors)b;
        if(boardWithScoreAndVectors.boardForUndo != null)
            boardForUndo = new BoardWithScoreAndVectors(boardWithScoreAndVectors.boardForUndo);
        else
            boardForUndo = null;
    }
    /**
     * Creates the undo board on first use, then overwrites its cells and scores with this board's.
     * Its own undo board is untouched, so each save replaces the single stored state.
     */
    public void saveForUndo() {
        if(boardForUndo == null)
            boardForUndo = createEmptyBoardForUndo();
        boardForUndo.setAllBoardInner(this);
    }

    protected BoardWithScoreAndVectors createEmptyBoardForUndo(){
        return new BoardWithScoreAndVectors(type);
    }
    public BoardWithScoreAndVectors getBoardForUndo(){
        return boardForUndo;
    }
    /**
     * Needs an undo board first, from saveForUndo, setAllBoard or changeByString.
     */
    public void makeUndo() {
        setAllBoardInner(boardForUndo);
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
     * Without a '*', only the current state is loaded and any existing undo board stays as it was.
     * With exactly one '*', the second part fills the undo board, which is created if needed.
     */
    @Override
    public void changeByString(String s){
        String[] str = s.split("\\*");
        if(str.length == 2){
            changeByStringInner(str[0]);
            if(boardForUndo == null)
                boardForUndo = createEmptyBoardForUndo();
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
