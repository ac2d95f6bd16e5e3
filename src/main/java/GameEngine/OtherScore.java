package GameEngine;

/**
 * A score of a game beside the main one, kept in the high score table
 * type 0: the score is a number, type 1: the score is a piece image
 */
public class OtherScore {
    private String name;
    private int type;
    public OtherScore(String name, int type) {
        this.name = name;
        this.type = type;
    }
    public String getName() { return name; }
    public int getType() { return type; }
    @Override
    public String toString() {
        return "OtherScore(" + name + "," + type + ")";
    }
}
