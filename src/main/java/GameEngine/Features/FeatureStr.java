/*
 * Holds the option list for one game setting: either explicit strings or the integer range
 * firstNumber..lastNumber. The setting's value is always a zero-based option index. getStr turns
 * an index into its label and getOptionIndex reverses this by linear search, so printing and
 * parsing use the same text. The context-taking overrides ignore the player count and read only
 * values[featureIndex].
 */
package GameEngine.Features;

public class FeatureStr implements Feature {
    protected String[] options;
    private int  lastNumber, firstNumber;
    protected String name;
    protected int defult;
    public FeatureStr(String Name, String[] options, int defult) {
        // The array is cloned, so later changes to the caller's array do not alter the options.
        this.options = options.clone();
        this.name = Name;
        this.defult = defult;
    }

    public FeatureStr(String Name, int firstNumber, int lastNumber, int defult) {
        // A null options array marks range mode, which getCountOptions, getStr and toString check
        // first.
        this.options = null;
        this.lastNumber = lastNumber;
        this.firstNumber = firstNumber;
        this.name = Name;
        this.defult = defult;
    }

    public FeatureStr(String Name, int[] options, int defult) {
        // The integers are stored as decimal strings, so a lookup by label compares text.
        this.options=new String[options.length];
        for(int i=0; i<options.length; i++)
            this.options[i]=""+options[i];
        this.name = Name;
        this.defult = defult-firstNumber;
    }

    @Override
    public String getName() {
        return name;
    }

    public String toString() {
        if(options==null)
            return "FeatureStr("+name+","+firstNumber+","+lastNumber+","+defult+")";
        String ans="FeatureStr("+name+","+"{"+options[0];
        for(int i=1; i<options.length; i++)
            ans+=","+options[i];
        return ans+"},"+defult+")";
    }

    public int getCountOptions() {
        if(options!=null)
            return options.length;
        // Example: the range 3..6 gives 6-3+1 = 4 options.
        return lastNumber-firstNumber+1;
    }

    @Override
    public int getCountOptions(int featureIndex, int countPlayerIndex, int[] values) {
        return getCountOptions();
    }
    public String getStr(int selection) {
        if(options!=null)
            return options[selection];
        // Example: with firstNumber 3, selection 2 gives the label "5".
        return ""+(firstNumber+selection);
    }

    @Override
    public String getStr(int featureIndex, int countPlayerIndex, int[] values) {
        return getStr(values[featureIndex]);
    }

    @Override
    public int getDefult(int featureIndex, int countPlayerIndex, int[] values) {
        return defult;
    }

    public int getOptionIndex(String str) {
        // Returns the first matching index, so a later duplicate label can never be found. Returns
        // -1 when nothing matches.
        for(int i=0; i<getCountOptions(); i++)
            if(getStr(i).equals(str))
                return i;
        return -1;
    }

    @Override
    public int getOptionIndex(String str, int featureIndex, int countPlayerIndex, int[] values) {
        return getOptionIndex(str);
    }

    @Override
    public int[] whatFeatureIndexDependent(int featureIndex) {
        return new int[0];
    }

    public int getDefult() {
        return defult;
    }

    @Override
    public boolean isDependentOnCountPlayer() {
        return false;
    }
}
