/*
 * Base for menu screens that lay out a headline and buttons top-down and place three settings
 * buttons near the bottom. Sizes are in thousandths of the screen width or height, turned into
 * pixels at each use, and each add method appends a component and returns the y where the next one
 * starts. getComponents asks the subclass to build its list at rising spacing levels and keeps the
 * widest that stays above the settings buttons. It also creates the settings-button printer that
 * drawing and touch handling use.
 */
package com.Belrador;

import GameEngine.Features.Feature;
import GameEngine.Games.GameBasic;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Command;
import com.Zenvitor.MainActivity;
import com.Zenvitor.Pair;
import com.Belrador.Components.GuiButton;
import com.Belrador.Components.GuiComponent;
import com.Belrador.Components.GuiText;
import com.Belrador.Components.GuiWithComponents;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

public abstract class GuiBasic<G extends GameBasic<AndroidGui>> extends GuiWithComponents {
    private static final int headlineSpaceY=0,headlineStartY=20,headlineH=80;
    protected static final int spaceY=10;
    /**
     * Extra gaps in thousandths of the height, indexed by the spacing level passed to the add
     * methods; higher indices spread the layout further.
     */
    protected static final int[] extraSpaceY={1,2,3,4,5,7,9,12,15,18,22,26};
    private static final int smallButtonH=40,smallButtonW=425,smallButtonRoundX=10;
    private static final int bigButtonH=50,bigButtonWsmall=550,bigButtonWbig=650,bigButtonRoundX=10;
    private static final int confButtonHAndW =60,confButtonSpaceInX =120;
    private static final int confButtonStartYWithActionBar=790,confButtonStartYWithoutActionBar=840;
    protected AndroidGui this1;
    protected String shortName;
    protected G game;
    private GuiConfigButtonPrinter buttonPrinter;

        /**
         * Changes the action bar only when toBack is null; otherwise the bar is left as it is.
         */
        public static void fixActionBar(GameConfig config,MainActivity mainActivity, AndroidGui toBack) {
            if (toBack==null) {
                if (config.actionBar) {
                    mainActivity.showActionBar();
                } else {
                    mainActivity.hideActionBar();
                }
            }
    }
    public GuiBasic(MainActivity mainActivity,G game, ImagesAndColorsGeneral imagesAndColorsGeneral, AndroidGui toBack) {
        super(mainActivity, imagesAndColorsGeneral,toBack);
        // Game name without spaces, used as the prefix of the preference keys read in
        // initFeatures.
        shortName=game.getName().replace(" ","");
        this.game=game;
        this.config=getGameConfig(mainActivity);
        fixActionBar(config,mainActivity,toBack);
        this1=this;
    }

    protected abstract Vector<GuiComponent> getComponents(int i);

    protected int addBigBottun(int y, String s, Command command,Vector<GuiComponent> components,boolean enabled,int extraIndex, boolean big) {
        return addBigBottun2(y,s,command,components,enabled,extraIndex,big).first;
    }
    protected Pair<Integer,GuiButton> addBigBottun2(int y, String s, Command command, Vector<GuiComponent> components, boolean enabled, int e, boolean big) {
        int w = getWidth();
        int bw = big ? bigButtonWbig : bigButtonWsmall;
        // Centers the button: with width 1080 and the small 550 size, left is 1080*450/2000=243
        // and right is 1080*1550/2000=837, so it spans 55% of the width.
        w = w * (1000 - bw) / 2000;
        int bw2 = 1000 + bw;
        GuiButton b = new GuiButton(new RectF(w, y, bw2*getWidth()/2000, y + bigButtonH*getHeight()/1000), s, command, enabled, true, bigButtonRoundX*getHeight()/1000, imagesAndColorsGeneral);
        components.add(b);
        // y is in pixels while the gaps are in thousandths: for height 1920 and e=0, y grows by
        // (1+50+10)*1920/1000=117.
        return new Pair<>(y+(extraSpaceY[e]+bigButtonH+spaceY)* getHeight()/1000,b);
    }

    protected int addSmallBottun(int y,String s, Command command, Vector<GuiComponent> components, boolean enable, int e) {
        return addSmallBottun2(y,s,command,components,enable,e).first;
    }
    protected Pair<Integer,GuiButton> addSmallBottun2(int y,String s, Command command, Vector<GuiComponent> components, boolean enable, int e) {
        GuiButton b = new GuiButton(new RectF(getWidth()*(1000-smallButtonW)/2000, y , getWidth()*(1000+smallButtonW)/2000 , y + smallButtonH*getHeight()/1000), s, command, enable, true,smallButtonRoundX*getHeight()/1000,imagesAndColorsGeneral);
        components.add(b);
        return new Pair<>(y + (extraSpaceY[e]+smallButtonH+spaceY)* getHeight()/1000,b);
    }

    private void addConfButtons() {
        int y;
        if (config.actionBar) {
             y = confButtonStartYWithActionBar;
        } else {
            y = confButtonStartYWithoutActionBar;
        }
        int centerX=getWidth()/2;
        int spaceInX = confButtonSpaceInX* getWidth()/1000;
        int d = confButtonHAndW* getHeight()/1000;
        // Converts the start row from thousandths to pixels, multiplying first so integer division
        // loses less; 790 with height 1920 gives 1516.
        y*=getHeight();
        y/=1000;
        // three square buttons in a row: the middle one centered, the others spaced to its sides
        RectF rf1=new RectF(centerX-d*3/2-spaceInX,y,centerX-d/2-spaceInX,y+d);
        RectF rf2 = new RectF(centerX-d/2,y,centerX+d/2,y+d);
        RectF rf3 = new RectF(centerX+d/2+spaceInX,y,centerX+d*3/2+spaceInX,y+d);
        // buttonPrinter is created only here, so getComponents must run before drawAfter or
        // moreOnTouchEvent use it.
        buttonPrinter=new GuiConfigButtonPrinter(imagesAndColorsGeneral,config,rf1,rf2,rf3,mainActivity,getOpenSettings());
    }

    protected abstract Command getOpenSettings();

    protected int addHeadline(String s,Vector<GuiComponent> components,int e) {
        components.add(new GuiText(new Rect(0,headlineStartY*getHeight()/1000,getWidth(),(headlineStartY+headlineH)*getHeight()/1000),s,imagesAndColorsGeneral));
        // Returns the y below the headline, e.g. (1+20+80+0)*1920/1000=193 for e=0 and height
        // 1920.
        return (extraSpaceY[e]+headlineStartY+headlineH+headlineSpaceY)* getHeight()/1000;
    }

    @Override
    protected void drawAfter(Canvas g) {
        buttonPrinter.print(g);
    }

    @Override
    protected Vector<GuiComponent> getComponents() {
        int y;
        if (config.actionBar) {
            y = confButtonStartYWithActionBar;
        } else {
            y = confButtonStartYWithoutActionBar;
        }
        addConfButtons();
        Vector<GuiComponent> rv = new Vector<>();
        // Tries spacing levels from 1 upward; the first layout whose lowest point reaches the
        // settings row minus that level's gap is rejected and the previous level is rebuilt. If
        // none reaches it, the list built at the last level is kept.
        for (int i=1;i<extraSpaceY.length;i++) {
            rv=getComponents(i);
            if (getMaxY(rv)>=(y-extraSpaceY[i]) * getHeight()/1000) {
                rv=getComponents(i-1);
                break;
            }
        }
        return rv;
    }

    protected void initFeatures(Feature[] features,int[] valFeatures,int countPlayersIndex) {
        for (int i = 0; i < features.length; i++) {
            // Defaults and stored options may read valFeatures, whose entries before i were
            // already filled by this loop.
            int def = features[i].getDefult(i, countPlayersIndex, valFeatures);
            String s = mainActivity.getString(shortName+features[i].getName().replace(" ",""), null);
            if (s ==null) valFeatures[i]=def;
            valFeatures[i]=features[i].getOptionIndex(s,i,countPlayersIndex,valFeatures);
            // A result of -1 from getOptionIndex falls back to the default computed above.
            if (valFeatures[i]==-1) valFeatures[i]=def;
        }
    }

    @Override
    protected void moreOnTouchEvent(MotionEvent e) {
        buttonPrinter.onTouch(e);
    }
}
