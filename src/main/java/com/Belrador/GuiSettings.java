/*
 * Builds a settings screen positioned in thousandths of the screen size: headline, action-bar
 * toggle, the game's feature choices from GuiFeaturesCreator, a color-set chooser, an animation
 * toggle, an optional high-score reset button and a version line. getComponents() rebuilds the
 * layout with growing row spacing and keeps the roomiest one that still ends above a limit set by
 * the action-bar choice. Each choice is a Command inner class that updates the shared GameConfig
 * and stores the value through MainActivity.
 */
package com.Belrador;

import GameEngine.Features.Feature;
import GameEngine.Games.GameBasic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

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

public class GuiSettings extends GuiWithComponents
{
	/**
	 * X values are thousandths of the screen width, Y and H values thousandths of its height; on a
	 * 1080-pixel-wide screen versionStartX is 1080*30/1000 = 32 pixels.
	 */
	private final static int versionStartX = 30;
	private final static int versionEndX = 970;
	
	private final static int versionStartYWithActionBar = 815;
	private final static int versionEndYWithActionBar = 845;
	
	private final static int versionStartYWithoutActionBar = versionStartYWithActionBar+50;
	private final static int versionEndYWithoutActionBar = versionEndYWithActionBar+50;
	
	private final static int confButtonStartYWithActionBar = 790;
	/**
	 * Bottom limit a layout must stay above in getComponents(): 790 with the action bar, 865-25 =
	 * 840 without.
	 */
	private final static int confButtonStartYWithoutActionBar = versionStartYWithoutActionBar-25;

	private final static int headlineStartY = 20;
	private final static int headlineH = 80;
	private final static int headlineSpaceY = 0;
	
	private final static int spaceY = 10;
	
	private final static int bigButtonW = 550;
	private final static int bigButtonH = 45;
	private final static int bigButtonRoundX = 10;
	
	private GuiSettings self;
	/**
	 * Assigned by addBigButton only when the text is exactly "Clear High Score"; stays null when
	 * haveHighScore is false.
	 */
	private GuiButton clearHighScore;
	private String shortName;
	private GameBasic<AndroidGui> game;
	private Feature[] guiFeatures;
	private int[] valGuiFeatures;
	private GameConfig config;
	private String strType;
	private PrinterFactoryWithConfig factory;
	private HighScoreDetails highScoreDetails;
	private boolean haveHighScore;
	/**
	 * Named color sets; an entry's position plus one is its option index in the color chooser,
	 * since "Random" is option 0.
	 */
	private Vector<Pair<String,ImagesAndColorsGeneral>> imagesAndColorsGenerals;
	
	/// extra vertical space between rows; tried in increasing order while the layout still fits
        private final static int[] extraSpaceY = new int[]{1,2,3,4,5,7,9,12,15,18,22,26};

	/**
	 * shortName drops spaces so it can prefix storage keys, e.g. "My Game" becomes "MyGame".
	 */
	public GuiSettings(MainActivity mainActivity, GameBasic<AndroidGui> game, String strType, PrinterFactoryWithConfig factory,
                           HighScoreDetails highScoreDetails, ImagesAndColorsGeneral imagesAndColorsGeneral,
                           Feature[] guiFeatures, int[] valGuiFeatures, GameConfig gameConfig, AndroidGui androidGui)
	{
		super(mainActivity, imagesAndColorsGeneral, androidGui, gameConfig, true);
		this.self = this;
		this.config = gameConfig;
		this.strType = strType;
		this.factory = factory;
		this.game = game;
		haveHighScore = highScoreDetails != null;
		
		this.valGuiFeatures = valGuiFeatures;
		this.highScoreDetails = highScoreDetails;
		shortName = game.getName().replace(" ", "");
		this.guiFeatures = guiFeatures;
		imagesAndColorsGenerals = factory.getImagesAndColorsGenerals();
	}

	private int addBigButton(int startY, String text, Command action, Vector<GuiComponent> components, boolean isDark, int index)
	{
		// Centered and bigButtonW thousandths wide: on a 1000x2000 screen it spans x 225 to 775
		// and is 90 pixels tall with 20-pixel corners.
		GuiButton bigButtonClearHighScore = new GuiButton(new RectF(getWidth()*(1000-bigButtonW)/2000, startY, getWidth()*(1000+bigButtonW)/2000, getHeight()*bigButtonH/1000+startY), text, action, isDark, true, getHeight()*bigButtonRoundX/1000, imagesAndColorsGeneral);
		if(text.equals("Clear High Score"))
			clearHighScore = bigButtonClearHighScore;
		components.add(bigButtonClearHighScore);
		// Next y: index 0 (extra 1) on a 2000-pixel-high screen adds (1+45+10)*2000/1000 = 112
		// pixels.
		return startY+(extraSpaceY[index]+bigButtonH+spaceY)*getHeight()/1000;
	}

        /**
         * A matching set at position i gives i+1, and no match gives 0, which is the "Random"
         * option, so this must follow addChooseBackgroundButton's option order.
         */
        private int getBackgroundIndex()
        {
            for(int i=0;i<imagesAndColorsGenerals.size();i++)
            {
                if(imagesAndColorsGenerals.get(i).first.equals(config.backgroundColorName))
                    return i+1;
            }
            return 0;
        }

        private int addChooseBackgroundButton(int startY, Vector<GuiComponent> components, GuiFeaturesCreator guiFeaturesCreator, int extraComp)
        {
            Vector<Pair<String, Command>> strsAndCommands = new Vector<Pair<String, Command>>();
            strsAndCommands.add(new Pair<String, Command>("Random", new SetImagesAndColorRandom()));
            for(int i=0;i<imagesAndColorsGenerals.size();i++)
                strsAndCommands.add(new Pair<String, Command>(imagesAndColorsGenerals.get(i).first, new SetImagesAndColor(imagesAndColorsGenerals.get(i).second, imagesAndColorsGenerals.get(i).first)));
            return guiFeaturesCreator.addOneFeature(startY, components, extraComp, "Buttons Color", strsAndCommands, getBackgroundIndex());
        }
	
	private Vector<GuiComponent> getComponents(int index)
	{
		Vector<GuiComponent> components = new Vector<GuiComponent>();
		components.add(new GuiText(new Rect(0, getHeight()*headlineStartY/1000, getWidth(), getHeight()*(headlineStartY+headlineH)/1000), "Settings", imagesAndColorsGeneral));
		// The first row starts below the headline plus the extra gap, e.g. index 0 gives 20+80+0+1
		// = 101 thousandths of the height.
		int startY = (headlineStartY + headlineH + headlineSpaceY + extraSpaceY[index])*getHeight()/1000;
		
		Vector<Pair<String, Command>> toolBarFeature = new Vector<Pair<String, Command>>();
		toolBarFeature.add(new Pair<String, Command>("No", new SetShowToolBar(false)));
		toolBarFeature.add(new Pair<String, Command>("Yes", new SetShowToolBar(true)));
                GuiFeaturesCreator guiFeaturesCreator = new GuiFeaturesCreator(game, guiFeatures, valGuiFeatures, 0, 0, mainActivity, factory, strType, this, imagesAndColorsGeneral);
		// Selected index is 1 for "Yes" and 0 for "No", matching the order the options were added.
		startY = guiFeaturesCreator.addOneFeature(startY, components, extraSpaceY[index], "Show Action Bar", toolBarFeature, (config.actionBar ? 1 : 0));

                int max = guiFeaturesCreator.addFeaturesToGui(startY, components, extraSpaceY[index]);
                startY = addChooseBackgroundButton(max, components, guiFeaturesCreator, extraSpaceY[index]);

                toolBarFeature.clear();
		toolBarFeature.add(new Pair<String, Command>("No", new SetAnimation(false)));
		toolBarFeature.add(new Pair<String, Command>("Yes", new SetAnimation(true)));
                guiFeaturesCreator = new GuiFeaturesCreator(game, guiFeatures, valGuiFeatures, 0, 0, mainActivity, factory, strType, this, imagesAndColorsGeneral);
		startY = guiFeaturesCreator.addOneFeature(startY, components, extraSpaceY[index], "Animation", toolBarFeature, (config.animation ? 1:0));
		
		if(haveHighScore)
			addBigButton(startY, "Clear High Score", new ClearHighScore(), components, false, index);
		
		return components;
	}

        /**
         * Reports whether any stored score differs from its empty value. For each key string from
         * getAllStrType it reads shortName+"_Score_"+str with 0 as empty, then each other score
         * under that key plus "_" and its space-free name, returning on the first hit.
         */
        public static boolean isHaveScore(String shortName, HighScoreDetails highScoreDetails, MainActivity mainActivity)
        {
            Vector<String> strTypes = highScoreDetails.getAllStrType();
            for(String str : strTypes)
            {
                if(mainActivity.getLong(shortName+"_Score_"+str, 0)!=0)
                    return true;
                for(int i=0;i<highScoreDetails.getCountOtherScore();i++)
                {
                    // Type-1 other scores use -1 as their empty value, all others 0.
                    long none = highScoreDetails.getOtherScoreType(i)==1 ? -1:0;
                    if(mainActivity.getLong(shortName+"_Score_"+str+"_"+highScoreDetails.getOtherScoreName(i).replace(" ",""), none)
                            !=none)
                        return true;
                }
            }
            return false;
        }
	
	@Override
	public void init()
	{
		super.init();
		// clearHighScore is assigned only while getComponents builds the layout, so the layout
		// must be built before this line or the field is null.
		if(haveHighScore)
			clearHighScore.setIsDark(!isHaveScore(shortName, highScoreDetails, mainActivity));
	}
	
	/**
	 * Layout 0 is always kept as a fallback; each larger spacing step replaces it while its bottom
	 * from getMaxY stays strictly above the limit, and the first step that overflows ends the
	 * search. E.g. with the action bar on a 2000-pixel-high screen the limit is 2000*790/1000 =
	 * 1580 pixels.
	 */
	@Override
	protected Vector<GuiComponent> getComponents()
	{
		int maxY = config.actionBar ? confButtonStartYWithActionBar : confButtonStartYWithoutActionBar;
		int i=0;
		Vector<GuiComponent> best = getComponents(i);
		boolean b = true;
		for(i=1;i<extraSpaceY.length;i++)
		{
			Vector<GuiComponent> now = getComponents(i);
			if(getMaxY(now)<getHeight()*maxY/1000)
			{
				best = now;
				b = false;
			}
			else break;
		}
		
		int minY = config.actionBar ? versionStartYWithActionBar : versionStartYWithoutActionBar;
		int maxY2 = config.actionBar ? versionEndYWithActionBar : versionEndYWithoutActionBar;
		Rect rect;
		// b stays true only if step 1 already overflows; then the version line goes directly below
		// the layout, 30 thousandths high, instead of its fixed slot.
		if(b)
			rect = new Rect(getWidth()*versionStartX/1000, getMaxY(best), getWidth()*versionEndX/1000, getMaxY(best)+(maxY2-minY)*getHeight()/1000);
		else
			rect = new Rect(getWidth()*versionStartX/1000, minY*getHeight()/1000, getWidth()*versionEndX/1000, maxY2*getHeight()/1000);
		best.add(new GuiText(rect, "Version "+mainActivity.getVersion(), imagesAndColorsGeneral, Paint.Align.LEFT));
		return best;
	}
	
	/**
	 * Also feeds getComponents(), since config.actionBar picks the layout and version limits
	 * there; stored under "ActionBar".
	 */
	private class SetShowToolBar implements Command
	{
		private boolean isTrue;
		public SetShowToolBar(boolean isTrue)
		{
			this.isTrue = isTrue;
		}

		@Override
		public void function()
		{
			config.actionBar = isTrue;
			mainActivity.putBoolean("ActionBar", isTrue);
			if(isTrue)
				mainActivity.showActionBar();
			else mainActivity.hideActionBar();
		}
	}

        private class SetImagesAndColorRandom implements Command
	{
		public SetImagesAndColorRandom()
		{
		}

		@Override
		public void function()
		{
			// Math.random() lies in [0,1), so i runs from 0 to size-1; with an empty list get(0)
			// throws.
			int i = (int)((double)imagesAndColorsGenerals.size()*Math.random());
                        // Stores "Random" rather than the drawn set's name, so getBackgroundIndex
                        // keeps the "Random" option selected.
                        config.backgroundColorName = "Random";
                        mainActivity.putString("ChooseColorName", config.backgroundColorName);
			replaceImagesAndColorsGeneral(imagesAndColorsGenerals.get(i).second);
		}
	}

        /**
         * Stores its name under "ChooseColorName" so getBackgroundIndex can reselect it, then
         * applies the set.
         */
        private class SetImagesAndColor implements Command
	{
		private ImagesAndColorsGeneral imagesAndColorsGeneral;
                private String name;

		public SetImagesAndColor(ImagesAndColorsGeneral imagesAndColorsGeneral, String name)
		{
			this.imagesAndColorsGeneral = imagesAndColorsGeneral;
                        this.name = name;
		}

		@Override
		public void function()
		{
                        config.backgroundColorName = name;
                        mainActivity.putString("ChooseColorName", config.backgroundColorName);
			replaceImagesAndColorsGeneral(imagesAndColorsGeneral);
		}
	}

        private class SetAnimation implements Command
	{
		private boolean isTrue;
		public SetAnimation(boolean isTrue)
		{
			this.isTrue = isTrue;
		}

		@Override
		public void function()
		{
			config.animation = isTrue;
			mainActivity.putBoolean("Animation", isTrue);
		}
	}
	
	/**
	 * Writes each key's empty value, using the same key format and empty values isHaveScore reads,
	 * then dims the button.
	 */
	private class ClearHighScoreAction implements Command
	{
		@Override
		public void function()
		{
			Vector<String> strTypes = highScoreDetails.getAllStrType();
			for(String str : strTypes)
			{
				mainActivity.putLong(shortName+"_Score_"+str, 0);
				for(int i=0;i<highScoreDetails.getCountOtherScore();i++)
					mainActivity.putLong(shortName+"_Score_"+str+"_"+highScoreDetails.getOtherScoreName(i).replace(" ", ""), ((highScoreDetails.getOtherScoreType(i)==1) ? -1:0));
			}
			clearHighScore.setIsDark(true);
		}
	}
	
	/**
	 * Does not reset directly: opens a GuiQuestion with the confirmation text, this screen and a
	 * ClearHighScoreAction.
	 */
	private class ClearHighScore implements Command
	{
		@Override
		public void function()
		{
			GuiQuestion q = new GuiQuestion(mainActivity, new String[]{"Are you sure you want to clear the High Score?"}, imagesAndColorsGeneral, self, new ClearHighScoreAction(), null);
			mainActivity.changeAndroidGui(q);
		}
	}

	@Override
	public void drawAfter(Canvas canvas)
	{}

	@Override
	public void onBackPressed()
	{
		// This screen's commands can replace the color set, so the main screen being returned to
		// is recolored first.
		if(toBack instanceof GuiMainNormal)
                    ((GuiMainNormal)toBack).recolorPlayerSold(true); //to recolor the players sold
		super.onBackPressed();
	}
}
