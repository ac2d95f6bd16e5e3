/*
 * A Sold that also carries a MoveOption, starting as MoveOption.non(). Its copy constructor and
 * clone share the same MoveOption object rather than copying it; player -1 with type 0 is empty.
 */
package GameEngine.Boards;

import GameEngine.MoveOption;

public class SoldWithTimer extends Sold {
    protected MoveOption moveOption;

    public SoldWithTimer(int player, int type){
        this.player = player;
        this.type = type;
        this.moveOption = MoveOption.non();
    }
    public SoldWithTimer(SoldWithTimer sold){
        player = sold.player;
        type = sold.type;
        moveOption = sold.moveOption;
    }
    public SoldWithTimer(){
        player = -1;
        type = 0;
        moveOption = MoveOption.non();
    }
    @Override
    public SoldWithTimer clone(){
        return new SoldWithTimer(this);
    }
}
