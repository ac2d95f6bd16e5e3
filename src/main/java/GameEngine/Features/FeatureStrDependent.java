/*
 * A feature whose option list depends on the value chosen for the feature just before it. That
 * earlier option index selects which FeatureStr in feautres to consult. Each public query reads
 * values[featureIndex-1] to pick the inner feature and then delegates to it. The earlier value
 * must therefore be set first, and featureIndex must be at least 1.
 */
package GameEngine.Features;

public class FeatureStrDependent implements Feature{
    protected FeatureStr[] feautres;
    private String name;
    public FeatureStrDependent(String name, FeatureStr[] feautres) {
        this.feautres=feautres;
        this.name=name;
    }
    /**
     * With a single entry, only a previous value of 0 stays within range.
     */
    public FeatureStrDependent(FeatureStr feature) {
        this.feautres=new FeatureStr[] {feature};
        this.name=feature.getName();
    }


    @Override
    public String getName() {
        return name;
    }
    private int getDefult(int selection) {
        return feautres[selection].defult;
    }

    private int getCountOptions(int selection) {
        return feautres[selection].getCountOptions();
    }
    private String getStr(int selection1, int selection2) {
        return feautres[selection1].getStr(selection2);
    }

    private int getOptionIndex(int selection1, String str) {
        return feautres[selection1].getOptionIndex(str);
    }
    @Override
    public String toString() {
        String ans="FeatureStrDependent("+name+"{"+feautres[0];
        for(int i=1; i<feautres.length; i++)
            ans+=","+feautres[i];
        return ans+"})";
    }

    @Override
    public int getCountOptions(int featureIndex, int countPlayerIndex, int[] values) {
        // Example: values {2,0} with featureIndex 1 consults feautres[2].
        return getCountOptions(values[featureIndex-1]);
    }

    @Override
    public String getStr(int featureIndex, int countPlayerIndex, int[] values) {
        // The first index picks the inner feature, and the second is this feature's own selection.
        return getStr(values[featureIndex-1], values[featureIndex]);
    }

    @Override
    public int getDefult(int featureIndex, int countPlayerIndex, int[] values) {
        return getDefult(values[featureIndex-1]);
    }

    @Override
    public int getOptionIndex(String str, int featureIndex, int countPlayerIndex, int[] values) {
        return getOptionIndex(values[featureIndex-1], str);
    }

    @Override
    public int[] whatFeatureIndexDependent(int featureIndex) {
        // Names the preceding feature as the only dependency, so callers fill that one in first.
        return new int[] {featureIndex-1};
    }

    @Override
    public boolean isDependentOnCountPlayer() {
        return false;
    }
}
