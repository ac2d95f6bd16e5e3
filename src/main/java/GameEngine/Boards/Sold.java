/*
 * One cell's content: owner index, where -1 means empty, and piece type; the no-argument
 * constructor makes an empty cell and clone copies both fields.
 */
package GameEngine.Boards;

class Sold implements SoldBasic {
    protected int player;//-1 - пусто
    protected int type;
    public Sold(int player, int type){
        this.player = player;
        this.type = type;
    }
    public Sold(Sold sold){
        player = sold.player;
        type = sold.type;
    }
    public Sold(){
        player = -1;
        type = 0;
    }
    @Override
    public Sold clone(){
        return new Sold(player, type);
    }
}
