package com.Belrador;

/**
 * conf of game.
 */

public class GameConfig {
    /**
     * Public fields, read and changed directly. actionBar also picks the row of the settings
     * buttons in GuiBasic.
     */
    public boolean sound,vibration,animation,actionBar;
    public String backgroundColorName;

    /**
     * this constructor set conf to the conf arguments.
     */
    public GameConfig(boolean sound, boolean vibration, boolean animation, boolean actionBar, String backgroundColorName) {
        this.sound=sound;
        this.vibration=vibration;
        this.animation=animation;
        this.actionBar=actionBar;
        this.backgroundColorName=backgroundColorName;
    }

    /**
     * this constructor copy the conf arguments.
     * @param config conf.
     */
    public GameConfig(GameConfig config) {
        // Field by field copy. The color name String is shared, not duplicated.
        this.sound=config.sound;
        this.vibration=config.vibration;
        this.animation=config.animation;
        this.actionBar=config.actionBar;
        this.backgroundColorName=config.backgroundColorName;
    }

    /**
     * analogy to java "toString" method. create the string thet represent the conf.
     */
    public String toString() {
        // e.g. "GameConfig(true,false,true,false,Blue)", fields in constructor order.
        return "GameConfig("+sound + "," + vibration + "," + animation + "," + actionBar + "," + backgroundColorName + ")";
    }
}
