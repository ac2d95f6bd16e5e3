package GameEngine.Games;

import GameEngine.AI.BoardGameAI;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.IntToSold.IntToSoldSimple;
import GameEngine.OtherScore;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

public abstract class Game<GuiData> extends GameBasic<GuiData>{
    /**
     * if gameIndex be this value it means gameIndex will be chosen randomly.
     */
    public static final int random=-1;

    public Game(String name) {
        super(name);
    }
    /**
     * The defaults are filled in index order, and ans is passed in while being filled. This lets a
     * dependent feature read the already-set default of an earlier index.
     */
    public int[] getDefulteFeatures(int countPlayerIndex) {
        Feature[] f=getFeatures();
        int[] ans=new int[f.length];
        for(int i=0; i<ans.length; i++)
            ans[i]=f[i].getDefult(i, countPlayerIndex, ans);
        return ans;
    }
    public String typeToStr(GameDetails gameDetails) {
        // The full format is "count,Name=Option,...,gameIndex#(color,name,type,...)".
        return typeToStr(gameDetails.countPlayers, gameDetails.feature, gameDetails.gameIndex)+"#"+playersToStr(gameDetails.players);

    }
    public String typeToStr(Player[] players, int[] feature, int gameIndex) {
        // Null players count as 0 players, and no players section text is added.
        if(players==null)
            return typeToStr(0, feature, gameIndex)+"#"+playersToStr(players);
        return typeToStr(players.length, feature, gameIndex)+"#"+playersToStr(players);
    }
    /**
     * The result looks like "2,Board Type=Square,Size=8,3". Features are written in getFeatures
     * order so the parser can match them by position.
     */
    public String typeToStr(int countPlayers, int[] feature, int gameIndex) {
        Feature[] f=getFeatures();
        String ans=countPlayers+",";
        int countPlayerIndex=getIndexOfCountPlayer(countPlayers);
        for(int i=0; i<feature.length; i++)
            ans+=f[i].getName()+"="+f[i].getStr(i, countPlayerIndex, feature)+",";
        return ans+gameIndex;
    }
    private String playersToStr(Player[] players) {
        if(players==null)
            return "";
        if(players.length==0)
            return "";
        String ans="(";
        for(int i=0; i<players.length; i++){
            // Each player adds three comma-separated fields. Names must not contain ',' or '#', or
            // the text no longer splits back into the same players.
            ans+=players[i].color+","+players[i].name+","+players[i].type;
            if(i==players.length-1)
                ans+=")";
            else
                ans+=",";
        }
        return ans;
    }
    private Player[] strToPlayers(String str) {
        if(str=="")
            return new Player[0];
        // The outer parentheses are stripped, and the remaining fields are read in groups of
        // three: color, name, type.
        String[] split=str.substring(1, str.length()-1).split(",");
        Player[] ans=new Player[split.length/3];
        for(int i=0; i<split.length; i+=3)
            ans[i/3]=new Player(Integer.parseInt(split[i]), PlayerType.fromString(split[i+2]), split[i+1]);
        return ans;
    }

    /**
     *
     * @param factory the factory that create Printer from config that gameFlow will use it to print its board.
     * @param str to convert to GameDetails that determine Features, countPlayers, playerNames, playerColors and gameIndex.
     * @return BasicGameFlow of specified game
     */
    public BasicGameFlow<?, GuiData> getFlow(PrinterFactory<GuiData> factory, String str) {
        GameDetails gameDetails=strToGameDetails(str);
        return getFlow(gameDetails.getPlayers(), gameDetails.getFeature(), gameDetails.getGameIndex(), factory);
    }

    /**
     *
     * @param str string to convert to gameDetails.
     * @return game details that generate by string of str.
     */
    public GameDetails strToGameDetails(String str) {
        // When there is no players section, the split gives one piece and players stays null. A
        // trailing "#" also gives one piece, because split drops trailing empty strings.
        String[] strs=str.split("#");
        Player[] players;
        if(strs.length==2) {
            str=strs[0];
            players=strToPlayers(strs[1]);
        }
        else {
            players=null;
        }
        // Removes the '#' that stays in str when the players section was empty.
        if(str.charAt(str.length()-1)=='#')
            str=str.substring(0, str.length()-1);
        // The first field is the player count, the last is gameIndex, and the fields between are
        // Name=Option pairs in getFeatures order. A non-numeric count or gameIndex throws
        // NumberFormatException.
        strs=str.split(",");
        int countPlayers=Integer.parseInt(strs[0]);
        int gameIndex=Integer.parseInt(strs[strs.length-1]);
        // Returns null for an unsupported count, a wrong number of fields, a name mismatch or an
        // unknown option.
        if(!isCountPlayerOK(countPlayers))
            return null;
        int countPlayedIndex=getIndexOfCountPlayer(countPlayers);

        Feature[] f= getFeatures();
        if(f.length!=strs.length-2)
            return null;
        int[] ans=new int[f.length];

        for(int i=0; i<f.length; i++) {
            String[] split=strs[i+1].split("=");
            if(split.length!=2)
                return null;
            String a=split[0];
            String b=split[1];
            if(!f[i].getName().equals(a))
                return null;

            // ans is partly filled here, so a dependent feature looks up its option against the
            // earlier values already parsed. That is why features are parsed in index order.
            int temp=f[i].getOptionIndex(b, i, countPlayedIndex, ans);
            if(temp<0)
                return null;
            ans[i]=temp;
        }
        return new GameDetails(players, ans, gameIndex, countPlayers);
    }
    /**
     * A null or empty list of counts accepts any player count.
     */
    private boolean isCountPlayerOK(int countPlayer) {
        int[] countPlayers=getCountPlayers();
        if(countPlayers!=null&&countPlayers.length!=0) {
            for (int i = 0; i < countPlayers.length; i++)
                if (countPlayer == countPlayers[i])
                    return true;
            return false;
        }
        return true;
    }
    /**
     * A null list gives 0, and an unlisted count gives -1. Unlike isCountPlayerOK, an empty list
     * also gives -1.
     */
    public int getIndexOfCountPlayer(int countPlayer) {
        int[] countPlayers=getCountPlayers();
        if(countPlayers==null)
            return 0;
        for(int i=0; i<countPlayers.length; i++)
            if(countPlayers[i]==countPlayer)
                return i;
        return -1;
    }
    public OtherScore[] getOtherScore(){ //return the other scors of game
        return new OtherScore[]{};
    };
    public GameDetails getGameDetails(Player[] players, int[] feature, int gameIndex){
        return new GameDetails(players,feature,gameIndex);
    }
    /**
     * This is an inner class so toString can use the enclosing game's typeToStr and getFeatures.
     */
    public class GameDetails{
        private Player[] players;
        private int gameIndex;
        private int[] feature;
        private int countPlayers;
        public GameDetails(Player[] players, int[] feature, int gameIndex) {
            // The player count is taken from players, and is 0 when players is null.
            this(players, feature, gameIndex, players==null ? 0 : players.length);
        }
        public GameDetails(Player[] players, int[] feature, int gameIndex, int countPlayers) {
            this.players=players;
            this.gameIndex=gameIndex;
            this.feature=feature;
            this.countPlayers=countPlayers;
        }
        public Player[] getPlayers() {
            return players;
        }
        public int[] getFeature() {
            return feature;
        }
        public int getGameIndex() {
            return gameIndex;
        }
        public String toString(){
            return typeToStr(this);
        }
    }

    public IntToSold getIntToSold(String strSet){
        return new IntToSoldSimple();
    }


    /**
     *
     * @return the features that choose defult board dependent on that features
     * if game havnt Features this method should return empty array
     */
    public int[] chooseBoardDepenedts(){
        // By default the board choice depends on every feature index, from 0 to length-1.
        int[] feautres=new int[getFeatures().length];
        for(int i=0; i<getFeatures().length; i++)
            feautres[i]=i;
        return feautres;
    }

    /**
     *
     * @return true if choose defult board dependent on play counts, else false
     */
    public boolean isChooseBoardDepenedCountPlayer(){return true;}
    /**
     *
     * @return true if choose defult board dependent on feature, else false
     */
    public boolean isChooseBoardDepenedtOnFeature(int featureIndex){
        int[] d=chooseBoardDepenedts();
        for(int i=0; i<d.length; i++)
            if(d[i]==featureIndex)
                return true;
        return false;
    }

    /**
     * f1 keeps its indexes and f2 is shifted by f1.length. A dependent feature at the start of f2
     * therefore refers to the last feature of f1.
     */
    protected Feature[] concatFeatures(Feature[] f1, Feature[] f2){
        Feature[] features=new Feature[f1.length+f2.length];
        for (int i = 0; i < f1.length; i++)
            features[i]=f1[i];
        for (int i = 0; i < f2.length; i++)
            features[f1.length+i]=f2[i];
        return features;
    }
    /**
     *
     * @param values values of features
     * @return the defult board index for specified features
     * if chooseBoardDepenedtOnFeature returns false this function must return a unique number
     * if chooseBoardDepenedCountPlayer returns false this function cant use countPlayers
     */
    public abstract int getDefultBoardIndex(int countPlayers, int[] values);

    public int getDefultCountPlayersIndex(){return 0;}
    /**
     *
     * @return the class that ai in other class design needs
     */
    public abstract BoardGameAI<? extends Board> getAI(Player[] players, int[] feature, int gameIndex, PlayerType playerType);
    /**
     *
     * @param players list of players for current game
     * @param features selected feature for game
     * @param gameIndex index of board
     * @param factory factory that create Printer from config that gameFlow will use it to print its board.
     * @return BasicGameFlow for that game
     */
    public abstract BasicGameFlow<?, GuiData> getFlow(Player[] players, int[] features, int gameIndex, PrinterFactory<GuiData> factory);
    /**
     * The order of this array fixes each feature's index in values arrays and its position in the
     * string format.
     */
    public abstract Feature[] getFeatures();
    /**
     *
     * @return array of strings of every player type that game support.
     */
    public abstract PlayerType[] getPlayerTypes();
    /**
     *
     * @return number of players that suports in array of int type.
     * for example if is support from 2 to 10 players by 3 players increasing, it return:
     * {2, 5, 8, 10}
     */
    public abstract int[] getCountPlayers();

    /**
     *
     * @param countPlayers count of players
     * @param values array of values
     * @return how many games for specified values
     */
    public abstract int getCountFlow(int countPlayers ,int[] values);
    public abstract boolean isHaveMultiBoards();
}
