package GameEngine.Games;

import GameEngine.BasicGameFlow;
import GameEngine.PrinterFactory;

public abstract class GameWithLevels<GuiData> extends GameBasic<GuiData>{

    public GameWithLevels(String name) {
        super(name);
    }

    /**
     *
     * @return how many levels that levels of this levelGame grouped by
     */
    public abstract int countLevelsLayers();

    /**
     *
     * @param typeVec specification for level that want count of levels inside it
     * @return how many levels inside of specification by typeVec
     */
    public abstract int countInLevelGroup(int[] typeVec);

    /**
     *
     * @param typeVec specification for level that want name of it
     * @return the name of level
     */
    public abstract String getGroupLevelName(int[] typeVec);

    /**
     * convert string to vector that represent strings specification;
     * @param str strings specification.
     * @return vector that represent strings specification.
     */
    public int[] typeStrToTypeVec(String str){
        // An empty string gives an empty vector. Otherwise each comma field is parsed as an int,
        // and non-numeric text throws NumberFormatException.
        if(str.length()==0)
            return new int[0];
        String[] split=str.split(",");
        int[] ans=new int[split.length];
        for(int i=0; i<ans.length; i++)
            ans[i]=Integer.parseInt(split[i]);
        return ans;
    }
    /**
     * concat to specification that specify vec1 before vec2
     * @param vec1 specification to be before of vec2
     * @param vec2 specification to be after of vec1
     * @return specification that concat to arrays type.
     */
    public int[] concatLevel(int[] vec1, int vec2){
        // Builds a new array, so vec1 is left unchanged.
        int[] toConcat=new int[vec1.length+1];
        for(int i=0; i<vec1.length; i++)
            toConcat[i]=vec1[i];
        toConcat[vec1.length]=vec2;
        return toConcat;
    }

    /**
     *
     * @param typeVec the specification to convert
     * @return specification string
     */
    public String typeVecToTypeStr(int[] typeVec){
        // An empty vector is written as ",". typeStrToTypeVec reads that back as an empty vector,
        // because split drops all the trailing empty parts.
        if(typeVec.length==0)
            return ",";
        String str=""+typeVec[0];
        for(int i=1; i<typeVec.length; i++)
            str+=","+typeVec[i];
        return str;
    }
    /**
     * get level by specification to get it
     * @param typeVec specification to get the level
     * @param printerFactory the factory that create Printer from config that gameFlow will use it to print its board.
     * @return the specified level
     */
    public abstract BasicGameFlow<?, GuiData> getLevel(int[] typeVec, PrinterFactory<GuiData> printerFactory);
    /**
     * Joins the names of the growing prefixes for every layer except the last, then adds the full
     * vector's name. For example, with 3 layers, {1,2,4} uses the names of {1}, {1,2} and {1,2,4}.
     * typeVec needs at least countLevelsLayers()-1 entries.
     */
    public String typeVecToLongTypeStr(int[] typeVec){
        String ans="";
        int[] firstVec=new int[0];
        for(int i=0; i<countLevelsLayers()-1; i++){
            if(i!=0)
                ans+=" ";
            firstVec=concatLevel(firstVec, typeVec[i]);
            ans+=getGroupLevelName(firstVec);
        }

        String temp=getGroupLevelName(typeVec);
        try {
            // A numeric name is shown one-based, so "4" becomes "level 5". A name that is not a
            // number is appended as it stands.
            ans+=" level "+(Integer.parseInt(temp)+1);
        }catch (NumberFormatException e){
            ans+=" "+temp;
        }

        return ans;
    }
}
