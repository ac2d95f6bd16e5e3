/*
 * Holds a main score together with named integer vectors, named double vectors and named long
 * scores. It can deep-copy itself, overwrite itself from another instance, and round-trip through
 * a parenthesised text form via makeString and changeByString. getScore(String), addScore(String,
 * int) and putMaxScore expect their key to exist already; setScore or changeByString create keys.
 */
package GameEngine.Boards;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ScoreAndVectors {

    long score;
    private HashMap<String, Vector<Integer>> vectors;
    private HashMap<String, Vector<Double>> vectorsDouble;
    private HashMap<String, Long> otherScores;

    public ScoreAndVectors(){
        score = 0;
        vectors = new HashMap<>();
        vectorsDouble = new HashMap<>();
        otherScores = new HashMap<>();
    }

    /**
     * Rebuilds every vector element by element, so later changes to either object's vectors don't
     * affect the other; the boxed elements themselves are immutable.
     */
    public ScoreAndVectors(ScoreAndVectors sav){
        score = sav.score;
        vectors = new HashMap<>();
        vectorsDouble = new HashMap<>();
        otherScores = new HashMap<>();

        for (Map.Entry<String, Vector<Integer>> entry : sav.vectors.entrySet()){
            Vector<Integer> vec = new Vector<>();
            for (int i=0; i<entry.getValue().size(); i++)
                vec.add(entry.getValue().get(i));
            vectors.put(entry.getKey(), vec);
        }
        for (Map.Entry<String, Vector<Double>> entry : sav.vectorsDouble.entrySet()){
            Vector<Double> vec = new Vector<>();
            for (int i=0; i<entry.getValue().size(); i++)
                vec.add(entry.getValue().get(i));
            vectorsDouble.put(entry.getKey(), vec);
        }
        for (Map.Entry<String, Long> entry : sav.otherScores.entrySet())
            otherScores.put(entry.getKey(), entry.getValue());
    }

    /**
     * Keeps the larger of the stored and given value. The key must already be present, otherwise
     * unboxing the null from get throws NullPointerException; the same holds for addScore(String,
     * int) and getScore(String).
     */
    public void putMaxScore(String str, long sco){
        if (sco > otherScores.get(str))
            otherScores.put(str, sco);
    }

    public void addScore(String str, int sc){
        long sco = otherScores.get(str);
        sco += sc;
        otherScores.put(str, sco);
    }

    public void addScore(int sco){
        score += sco;
    }

    public long getScore(String str){
        return otherScores.get(str);
    }

    public long getScore(){
        return score;
    }

    public void setScore(String str, long sco){
        otherScores.put(str, sco);
    }

    /**
     * Stores the given vector itself, not a copy, so later changes by the caller show up here;
     * changeByString relies on this by filling the vector after adding it.
     */
    public void addVectorInt(String str, Vector<Integer> vector){
        vectors.put(str, vector);
    }

    public Vector<Integer> getVectorInt(String str){
        return vectors.get(str);
    }

    public void addVectorDouble(String str, Vector<Double> vector){
        vectorsDouble.put(str, vector);
    }

    public Vector<Double> getVectorDouble(String str){
        return vectorsDouble.get(str);
    }

    /**
     * Parses the text made by makeString. Splitting "(5)(I.a:1,2)(b=3)" on ')' gives "(5",
     * "(I.a:1,2", "(b=3", and the leading '(' is cut from each. Groups with ':' are vectors tagged
     * I. or D.; groups with '=' are named scores. Entries already stored but absent from the text
     * are kept, so this merges rather than replaces. Keys must not contain ')', ':' or '='.
     */
    public void changeByString(String str){
        String[] arr = str.split("\\)");
        String scr = arr[0].substring(1);
        score = Long.parseLong(scr);
        for (int i = 1; i<arr.length; i++) {
            if (arr[i].indexOf(':') >= 0) {
                String[] bufArr = (arr[i].substring(1)).split(":");
                String hash = bufArr[0];
                if (hash.startsWith("I.")) {
                    hash = hash.substring(2);
                    Vector<Integer> vec = new Vector<>();
                    addVectorInt(hash, vec);
                    // An empty vector is written as "(I.a:)"; split drops the trailing empty
                    // string, leaving one element, so the vector stays empty.
                    if (bufArr.length == 2){
                        String[] array_str = bufArr[1].split(",");
                        for (int k = 0; k < array_str.length; k++)
                            vec.add(Integer.parseInt(array_str[k]));
                    }
                }
                else if (hash.startsWith("D.")) {//vectorsDouble
                    hash = hash.substring(2);
                    Vector<Double> vec = new Vector<>();
                    addVectorDouble(hash, vec);
                    if (bufArr.length == 2){
                        String[] array_str = bufArr[1].split(",");
                        for (int k = 0; k < array_str.length; k++)
                            vec.add(Double.parseDouble(array_str[k]));
                    }
                }//vectorsDouble
            }

            if (arr[i].indexOf('=') >= 0) {
                String[] bufArr2 = arr[i].substring(1).split("=");
                String hash = bufArr2[0];
                long sco = Long.parseLong(bufArr2[1]);
                otherScores.put(hash, sco);
            }
        }
    }

    /**
     * Reuses vectors already stored under the same key, clearing and refilling them, so vectors
     * handed out earlier by getVectorInt or getVectorDouble see the new values. Keys present only
     * in this object are kept.
     */
    public void setAll(ScoreAndVectors scoreAndVectors){
        score = scoreAndVectors.score;

        if ((vectors == null) & (scoreAndVectors.vectors != null))
            vectors = new HashMap<>();
        for (Map.Entry<String, Vector<Integer>> entry : scoreAndVectors.vectors.entrySet()){
            Vector<Integer> vector = vectors.get(entry.getKey());
            if (vector == null){
                vector = new Vector<>();
                for (int i = 0; i < entry.getValue().size(); i++)
                    vector.add(entry.getValue().get(i));
                vectors.put(entry.getKey(), vector);
            }
            else {
                vector.clear();
                for (int i = 0; i < entry.getValue().size(); i++)
                    vector.add(entry.getValue().get(i));
            }
        }

        if ((vectorsDouble == null) & (scoreAndVectors.vectorsDouble != null))
            vectorsDouble = new HashMap<>();
        for (Map.Entry<String, Vector<Double>> entry : scoreAndVectors.vectorsDouble.entrySet()){
            Vector<Double> vector = vectorsDouble.get(entry.getKey());
            if (vector == null){
                vector = new Vector<>();
                for (int i = 0; i < entry.getValue().size(); i++)
                    vector.add(entry.getValue().get(i));
                vectorsDouble.put(entry.getKey(), vector);
            }
            else {
                vector.clear();
                for (int i = 0; i < entry.getValue().size(); i++)
                    vector.add(entry.getValue().get(i));
            }
        }

        for (Map.Entry<String, Long> entry : scoreAndVectors.otherScores.entrySet())
            otherScores.put(entry.getKey(), entry.getValue());

    }

    /**
     * Example: score 5, integer vector a = [1,2] and named score b = 3 give "(5)(I.a:1,2)(b=3)".
     * Order within each map follows HashMap iteration and is not fixed.
     */
    public String makeString(){
        String str = "("+score+")";
        for (Map.Entry<String, Vector<Integer>> entry:vectors.entrySet()){
            str += "(I."+entry.getKey()+":";
            for (int i = 0; i<entry.getValue().size(); i++) {
                if (i > 0) str += ",";
                str += entry.getValue().get(i);
            }
            str += ")";
        }
        for (Map.Entry<String, Vector<Double>> entry:vectorsDouble.entrySet()){//vectorsDouble
            str += "(D."+entry.getKey()+":";
            for (int i = 0; i<entry.getValue().size(); i++) {
                if (i > 0) str += ",";
                str += entry.getValue().get(i);
            }
            str += ")";
        }
        for (Map.Entry<String, Long> entry : otherScores.entrySet())
            str += "("+entry.getKey()+"="+entry.getValue()+")";
        return str;
    }

}
