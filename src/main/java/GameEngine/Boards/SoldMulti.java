/*
 * Cell content that can hold several pieces at once as arrays of players and types. Constructors
 * copy the given arrays, so later changes by the caller don't leak in; empty contents share one
 * static zero-length array.
 */
package GameEngine.Boards;

public class SoldMulti implements SoldBasic
{
    private static int[] emptyVec = new int[0];

    int[] players;
    int[] types;

    public SoldMulti(){
        players = emptyVec;
        types = emptyVec;
    }

    public SoldMulti(int player, int type){
        players = new int[]{player};
        types = new int[]{type};
    }

    public SoldMulti(int[] players, int[] types){
        this.players = players.clone();
        this.types = types.clone();
    }

    public SoldMulti(SoldMulti soldMulti){
        this.players = soldMulti.players.clone();
        this.types = soldMulti.types.clone();
    }

    public void makeMeEmpty(){
        players = emptyVec;
        types = emptyVec;
    }

    @Override
    public SoldMulti clone(){
        return new SoldMulti(this);
    }
}
