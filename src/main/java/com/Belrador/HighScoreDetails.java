/*
 * Describes which game settings separate one high score from another and lists every resulting
 * score key. Each Row names either a feature index or boardIndex (-1), which stands for the game's
 * flow. getAllStrType recurses over the rows in order, setting each row's option in a copy of a
 * zero-filled setting array, and at the last row turns the settings into a key via game.typeToStr
 * and strTypeToStrTypeForHighScore.
 */
package com.Belrador;

import GameEngine.Features.Feature;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.ToString;
import GameEngine.OtherScore;

import java.util.Vector;

@SuppressWarnings("rawtypes")
public class HighScoreDetails
{
	private Game<?> game;
	private Vector<Row> rows;
	private Vector<OtherScore> otherScores;
        public final static int boardIndex = -1;
	
	public class Row
	{
		private String name;
		private int featureIndex;
		/**
		 * When set, only its length is used here, as the count of option indices 0 to length-1.
		 */
		private String[] options;
		
		private Row(String name, int featureIndex, String[] options)
		{
			this.name = name;
			this.featureIndex = featureIndex;
			this.options = options;
		}
		
		public String getName()
		{
			return name;
		}
		
		public int getFeatureIndex()
		{
			return featureIndex;
		}
		
		public String[] getOptions()
		{
			return options;
		}
		
		public String toString()
		{
			return "Row("+name+","+featureIndex+","+ToString.toString(options)+")";
		}
	}
	
	public HighScoreDetails(Game<?> game)
	{
		this.game = game;
		rows = new Vector<Row>();
		otherScores = new Vector<OtherScore>();
	}
	
	public String getStrTypeForHighScore(int[] strType, int currentFlowIndex)
	{
		String str = game.typeToStr(null, strType, currentFlowIndex);
		return strTypeToStrTypeForHighScore(str);
	}
	
	public void addRowFeature(String name, int featureIndex)
	{
		rows.add(new Row(name, featureIndex, null));
	}

	public void addRowFeature(String name, int featureIndex, String[] options)
	{
		rows.add(new Row(name, featureIndex, options));
	}

	public void addOtherScore(OtherScore otherScore)
	{
		otherScores.add(otherScore);
	}
	
	public int getCountOtherScore()
	{
		return otherScores.size();
	}
	
	public String getOtherScoreName(int index)
	{
		return otherScores.get(index).getName();
	}
	
	public int getOtherScoreType(int index)
	{
		return otherScores.get(index).getType();
	}
	
	public OtherScore getOtherScore(int index)
	{
		return otherScores.get(index);
	}
        
        public void addRowGameIndex()
	{
		addRowFeature("", boardIndex);
	}

    public int getCountRows()
    {
        return rows.size();
    }

    public Row getRow(int index)
    {
        return rows.get(index);
    }

    public boolean isFeatureInHighScore(int index)
    {
        for(Row row : rows)
        {
            if(row.featureIndex==index)
                return true;
        }
        return false;
    }

    /**
     * Keeps the text before the first '#', splits it on commas, treats items 1 to length-2 as
     * features 0, 1, ... and the last item as the board. E.g. "X,a,b,c" with rows for feature 1
     * and the board gives "b,c"; no matching rows gives "". Spaces are removed.
     */
    public String strTypeToStrTypeForHighScore(String str)
	{
        String[] split = str.split("#")[0].split(",");
		String res = "";
        for(int i=1;i<split.length-1;i++)
        {
            if(isFeatureInHighScore(i-1))
                res += split[i]+",";
        }
        if(isFeatureInHighScore(boardIndex))
            res += split[split.length-1]+",";
        if(res.length()==0)
            return "";
        return res.substring(0,res.length()-1).replace(" ", "");
	}
	
	/**
	 * Clones strType so sibling branches never see each other's choices; a board row leaves the
	 * array unchanged because its option travels as currentFlowIndex.
	 */
	private void getAllHighScore(int[] strType, int currentFlowIndex, int index, Vector<String> res, Row row, int option)
	{
		int[] strType2 = strType.clone();
        if(row.getFeatureIndex()!=boardIndex)
            strType2[row.getFeatureIndex()] = option;
        if(getCountRows()>index+1)
            getAllHighScore(strType2, currentFlowIndex, index+1, res);
        else
            res.add(getStrTypeForHighScore(strType2, currentFlowIndex));
	}

	/**
	 * Needs at least one row. Each row's option count is read with the settings chosen by earlier
	 * rows, so row order matters; keys number the product of the counts, e.g. 3 options times 2
	 * flows gives 6.
	 */
	private void getAllHighScore(int[] strType, int currentFlowIndex, int index, Vector<String> res)
	{
		Row row = getRow(index);
        if(row.getFeatureIndex()==boardIndex)
        {
            for(int i=0;i<game.getCountFlow(1, strType);i++)
                getAllHighScore(strType, i, index, res, row, i);
        }
        else
        {
            String[] options = row.getOptions();
            if(options==null)
            {
                Feature feature = game.getFeatures()[row.getFeatureIndex()];
                for(int i=0;i<feature.getCountOptions(row.getFeatureIndex(), 0, strType);i++)
                    getAllHighScore(strType, currentFlowIndex, index, res, row, i);
            }
            else
            {
                for(int i=0;i<options.length;i++)
                    getAllHighScore(strType, currentFlowIndex, index, res, row, i);
            }
        }
	}
	
	public Vector<String> getAllStrType()
	{
		// Features without a row stay at option 0.
		int init[] = new int[game.getFeatures().length];
        Vector<String> res = new Vector<String>();
		getAllHighScore(init, 0, 0, res);
		return res;
	}
}
