/*
 * Turns numeric board-type codes into display names and exposes them as a string-option feature.
 * The selected option index maps back to the code. The constructor passes the labels to FeatureStr
 * and keeps the raw codes in the same order, so one index serves both the label and the code.
 */
package GameEngine.Features;

/**
 * it is a board type feature
 */
public class FeatureBoardType extends FeatureStr implements FeatureBoardTypeInterface {
    //types of boards
    public static final int typeSquare=0, typeHexagon=1, typeTriangle=2, typePentagon=3, typeSquare3D=4,
            typeSquare4D=5, typeRhombus=6, typeOctagon=7 ;

    /**
     *array will save all board types.
     */

    private int[] types;

    /**
     * Option i and types[i] describe the same board, because the labels are built from types in
     * order.
     */
    public FeatureBoardType(int[] types, int defult) {
        super("Board Type", typesToStrTypes(types), defult);
        this.types=types;
    }
    /**
     * Example: codes {0,1} give {"Square","Hexagon"}. A code that typeToStrType does not recognise
     * leaves null in its slot.
     */
    public static String[] typesToStrTypes(int[] types){
        String[] ans=new String[types.length];
        for(int i=0; i<types.length; i++)
            ans[i]=typeToStrType(types[i]);
        return ans;
    }

    @Override
    public String toString() {
        String ans="FeatureBoardType({"+options[0];
        for(int i=1; i<options.length; i++)
            ans+=","+options[i];

        return ans+"},"+defult+")";
    }

    @Override
    public int getBoardType(int featureIndex, int countPlayerIndex, int[] values) {
        // values[featureIndex] is the chosen option index, and countPlayerIndex is ignored.
        // Example: with types {1,4} and a chosen value of 1, the result is 4, which is
        // typeSquare3D.
        return types[values[featureIndex]];
    }

    /**
     * Any code outside the eight constants gives null.
     */
    public static String typeToStrType(int type) {
        if (type == typeSquare) {
            return "Square";
        }
        if (type==typeHexagon) {
            return "Hexagon";
        }
        if (type==typeTriangle) {
            return"Triangle";
        }
        if (type==typePentagon) {
            return"Pentagon";
        }
        if (type==typeSquare3D) {
            return"3D";
        }
        if (type==typeSquare4D) {
            return "4D";
        }
        if (type==typeRhombus) {
            return"Rhombus";
        }
        if (type==typeOctagon) {
            return "Octagon";
        }
        return null;
    }
}
