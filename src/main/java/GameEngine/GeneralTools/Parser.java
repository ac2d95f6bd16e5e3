/*
 * Extracts the integers that follow a fixed sequence of text labels in a string, one value per
 * label, in label order.
 */
package GameEngine.GeneralTools;

import java.util.Vector;

public class Parser {
    private String[]parameters;
    public Parser(String[]parameters){
        this.parameters=parameters;
    }
    /**
     * Each value runs from just after its label to the next label's occurrence, and the last value
     * runs to the end of the string. For example, labels {"x","y"} and "x12y7" give [12, 7]. The
     * first label's length is skipped from position 0 without checking its text. A missing later
     * label ends parsing with the rest of the string, and non-numeric text makes Integer.parseInt
     * throw.
     */
    public Vector<Integer> parse(String str){
        Vector<Integer>r=new Vector<Integer>();
        int lastStart=0;
        for(int i=0;i<parameters.length;i++){
            int index;
            if(i==parameters.length-1){
                index=str.length();
            }else{
                index=str.indexOf(parameters[i+1],lastStart+parameters[i].length());
            }
            if(index==-1){
                r.add(Integer.parseInt(str.substring(lastStart+parameters[i].length())));
                break;
            }
            r.add(Integer.parseInt(str.substring(lastStart+parameters[i].length(),index)));
            lastStart=index;

        }
        return r;
    }
}
