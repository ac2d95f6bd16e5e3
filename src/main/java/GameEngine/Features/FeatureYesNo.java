/*
 * A two-option feature where index 0 is "No" and index 1 is "Yes", so a boolean default of true
 * becomes 1.
 */
package GameEngine.Features;

public class FeatureYesNo extends FeatureStr{
    public FeatureYesNo(String name, boolean defult) {
        this(name, defult?1:0);
    }
    public FeatureYesNo(String name, int defult) {
        super(name, new String[] {"No", "Yes"}, defult);
    }
    @Override
    public String toString() {
        return "FeatureYesNo("+name+","+defult+")";
    }
}
