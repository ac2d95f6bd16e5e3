/*
 * Score and vector operations shared by the score boards: named long scores, a score read or added
 * without a name, and named Integer and Double vectors.
 */
package GameEngine.Boards;

import java.util.Vector;

public interface BoardWithScoreAndVectorsInterface {
    long getScore(String name);

    long getScore();

    void setScore(String name, long v);

    void putMaxScore(String name, long v);

    void addScore(String name, int add);

    void addScore(int add);

    void addVectorInt(String name, Vector<Integer> vector);

    Vector<Integer> getVectorInt(String name);

    void addVectorDouble(String name, Vector<Double> vector);

    Vector<Double> getVectorDouble(String name);
}
