package GameEngine.GeneralTools;

/**
 * Holds a string together with a symmetry type and a soldType value, with read-only access after
 * construction.
 */
public class TypeInfo {
    private String str;
    private int symmetryType;
    private int soldType;
    public TypeInfo(String str,int symmetryType,int soldType){
        this.str=str;
        this.symmetryType=symmetryType;
        this.soldType=soldType;
    }
    /**
     * This form sets the symmetry type to 0.
     */
    public TypeInfo(String str,int soldType){
        this.str=str;
        this.symmetryType=0;
        this.soldType=soldType;
    }
    public String getStr(){return str;}
    public int getSymmetryType(){return symmetryType;}
    public int getSoldType(){return soldType;}
    @Override
    public String toString(){
        return "TypeInfo("+str+","+symmetryType+","+soldType+")";
    }
}
