/*
 * Pairs the list of accepted cell groups with the set of all their cells, as returned by
 * AllSameNeighbors.getAllHaveAtLeastTNeighbors.
 */
package GameEngine.GeneralTools;

import GameEngine.Moves.Move1On2;

import java.util.HashSet;
import java.util.LinkedList;

public class ListsAndSet {
    public HashSet<Move1On2>set;
    public LinkedList<LinkedList<Move1On2>>lists;
    public ListsAndSet(LinkedList<LinkedList<Move1On2>>lists,HashSet<Move1On2>set){
        this.set=set;
        this.lists=lists;
    }
}
