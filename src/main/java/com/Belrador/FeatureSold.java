/*
 * Describes a game feature whose player and type lists come either from arrays fixed at
 * construction or, when a game is given, from the game's lookup keyed by a short name. The
 * two-argument-array constructors leave game null, which getPlayers and getTypes use to pick the
 * source. A dependent feature index can be set; -1, the default in the shorter constructors, means
 * the feature depends on no other.
 */
package com.Belrador;

import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;

import com.Zenvitor.AndroidGui;

public class FeatureSold extends FeatureStr {
    private  int[] players,types;
    private int dependent;
    private Game<AndroidGui> game;

    public FeatureSold(String name, int[] players, int[] types, int player, int defaultOption,int dependent){
        super(name,0,player-1,defaultOption);
        this.players=players;
        this.types=types;
        this.game=null;
        this.dependent=dependent;
    }
    public FeatureSold(String name, Game<AndroidGui> game, int[] types, int player, int defaultOption,int dependent){
        super(name,0,player-1,defaultOption);
        this.players=null;
        this.types=types;
        this.game=game;
        this.dependent=dependent;
    }
    public FeatureSold(String name, Game<AndroidGui> game, int[] types, int player, int defaultOption) {
        this(name,game,types, player, defaultOption,-1);
    }
    public FeatureSold(String name, int[] players, int[] types, int player, int defaultOption) {
        this(name,players,types,player,defaultOption,-1);
    }
    public int[] getPlayers(String shortName) {
        if (game==null) return players;
        return game.getIntToSold(shortName).getPlayer(types);
    }
    public int[] getTypes(String shortName) {
        if (game==null) return types;
        return game.getIntToSold(shortName).getType(types);
    }
    @Override
    public int[] whatFeatureIndexDependent(int featureIndex) {
        // The featureIndex argument is ignored; the answer depends only on the stored index.
        if (dependent==-1) return new int[0];
        return new int[]{dependent};
    }
}
