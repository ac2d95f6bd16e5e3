/*
 * Works like the dependent string feature but looks up a two-level table. The outer index is the
 * player-count slot, and the inner index is the option chosen for the previous feature. Each query
 * picks feautres[countPlayerIndex][values[featureIndex-1]] and delegates to that FeatureStr. Both
 * the preceding value and a valid count slot must be available before any call.
 */
package GameEngine.Features;

public class FeatureStrDependentFeatureAndPlayerCount implements Feature{
    private FeatureStr[][] feautres;
    private String name;
    public FeatureStrDependentFeatureAndPlayerCount(String name, FeatureStr[][] feautres) {
        this.feautres=feautres;
        this.name=name;
    }


    @Override
    public String getName() {
        return name;
    }
    /**
     * An empty row prints as "{}" instead of reading element 0.
     */
    private String toString(FeatureStr[] feautres) {
        if(feautres.length==0)
            return "{}";
        String ans="{"+feautres[0];
        for(int i=1; i<feautres.length; i++)
            ans+=","+feautres[i];
        return ans+"}";
    }
    /**
     * Applies the row formatter to each player-count slot, giving nested braces.
     */
    private String toString(FeatureStr[][] feautres) {
        if(feautres.length==0)
            return "{}";
        String ans="{"+toString(feautres[0]);
        for(int i=1; i<feautres.length; i++)
            ans+=","+toString(feautres[i]);
        return ans+"}";
    }
    @Override
    public String toString() {
        return "FeatureStrDependentFeatureAndPlayerCount("+name+","+toString(feautres)+")";
    }

    @Override
    public int getCountOptions(int featureIndex, int countPlayerIndex, int[] values) {
        // Example: countPlayerIndex 1 and values {2,0} with featureIndex 1 consult feautres[1][2].
        return feautres[countPlayerIndex][values[featureIndex-1]].getCountOptions();
    }

    @Override
    public String getStr(int featureIndex, int countPlayerIndex, int[] values) {
        // The selected inner feature labels this feature's own value, values[featureIndex].
        return feautres[countPlayerIndex][values[featureIndex-1]].getStr(values[featureIndex]);
    }

    @Override
    public int getDefult(int featureIndex, int countPlayerIndex, int[] values) {
        return feautres[countPlayerIndex][values[featureIndex-1]].defult;
    }

    @Override
    public int getOptionIndex(String str, int featureIndex, int countPlayerIndex, int[] values) {
        return feautres[countPlayerIndex][values[featureIndex-1]].getOptionIndex(str);
    }

    @Override
    public int[] whatFeatureIndexDependent(int featureIndex) {
        // Only the preceding feature is listed. The player-count dependence is reported
        // separately.
        return new int[] {featureIndex-1};
    }

    @Override
    public boolean isDependentOnCountPlayer() {
        return true;
    }
}
