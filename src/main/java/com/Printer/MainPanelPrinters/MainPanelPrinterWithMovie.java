/*
 * Draws short animations over the board's main panel while a move is shown. startMove turns each
 * move string into a movie object and adds it to a shared list. printMovie redraws every movie
 * with the elapsed and total time, and endMove empties the list. Lines are capsule-shaped paths
 * built by addLine: either fixed, or fading and widening between the values given to
 * setLineMovieParameters and optionally stretched to the screen edges. A level change shows
 * centered text that fades out and back in. Both setters must run before the movies that read them
 * are created, because the constructors copy their values.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.GeneralTools.Parser;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public abstract class MainPanelPrinterWithMovie extends MainPanelPrinter {
	public MainPanelPrinterWithMovie(Rect zone, BoardBasic board,MarksBoard markBoard,MainActivity mainActivity,SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState flowState) {
		super(zone,board,markBoard,soldBitmapCreatorFactory,imagesAndColorsTotal,haveAnimation,flowState);
		// Kept only to read the screen width and height when a line is stretched to the edges.
		this.mainActivity=mainActivity;
		}
	private MainActivity mainActivity; 
	/**
	 * Read by each LevelUpMovie when it is created: startColor offsets the player color index, and
	 * countDarkText sets how the two player colors are blended.
	 */
	public void setLevelUpParameters(int levelUpColorStart,double countDarkText){
		this.startColor=levelUpColorStart;
		this.countDarkText=countDarkText;
		}
	private int startColor=0;
	private double countDarkText;
	
	
	public void setLineMovieParameters(double lineStartGrow,double lineEndGrow,double unlineEndGrow,double lineStartAlpha,double lineEndAlpha,double unlineAlphaEnd,boolean goToEdge){
		//note that the growing are proportional to the "standard" lines
		this.lineStartGrow=lineStartGrow;
		this.lineEndGrow=lineEndGrow;
		this.unlineEndGrow=unlineEndGrow;
		this.lineStartAlpha=lineStartAlpha;
		this.lineEndAlpha=lineEndAlpha;
		this.unlineEndAlpha=unlineAlphaEnd;
		this.goToEdge=goToEdge;
		}
	/**
	 * A line movie moves from the lineStart values to the lineEnd values. An unline movie starts
	 * at the lineEnd values and moves to the unlineEnd values, so the two join without a jump.
	 * Alphas are fractions that are later multiplied by 255.
	 */
	private double lineStartGrow,lineEndGrow,unlineEndGrow,lineStartAlpha,lineEndAlpha,unlineEndAlpha;
	private boolean goToEdge;
	
	
	protected void addLine(Path path,Move2On2 move,double grow){
		addLine(path, move.getX1(), move.getY1(), move.getX2(), move.getY2(), grow);
	}
	/**
	 * Builds a capsule: a rectangle 2*grow*soldRadius wide around the segment, plus a circle of
	 * radius grow*soldRadius at each end. For from (10,0), to (0,0), grow 1 and soldRadius 5: dis
	 * is 5, distance 10 and factor 0.5, giving corners (0,5), (0,-5), (10,-5), (10,5).
	 */
	protected void addLine(Path path,int fromX,int fromY,int toX,int toY,double grow){
		//set the fromX to be bigger
		if(fromX<=toX){
			int temp=toX;
			toX=fromX;
			fromX=temp;
			temp=toY;
			toY=fromY;
			fromY=temp;
			}
		double dis = grow*soldRadius;
		double distance = (int)Math.sqrt((toX-fromX)*(toX-fromX)+(fromY-toY)*(fromY-toY));
		// Scaling the differences in y and x by this factor gives a vector perpendicular to the
		// segment with length dis.
		double distFactor=dis/distance;
		int x1 = (int)(toX-(fromY-toY)*distFactor);
		int y1 = (int)(toY+(fromX-toX)*distFactor);
		int x2 = (int)(toX+(fromY-toY)*distFactor);
		int y2 = (int)(toY-(fromX-toX)*distFactor);
		int x3 = (int)(fromX+(fromY-toY)*distFactor);
		int y3 = (int)(fromY-(fromX-toX)*distFactor);
		int x4 = (int)(fromX-(fromY-toY)*distFactor);
		int y4 = (int)(fromY+(fromX-toX)*distFactor);
		path.moveTo(x1, y1);
		path.lineTo(x2,y2);
		path.lineTo(x3,y3);
		path.lineTo(x4,y4);
		path.addOval(new RectF((float)(toX-dis),(float)(toY-dis),(float)(toX+dis),(float)(toY+dis)),Path.Direction.CW);
		path.addOval(new RectF((float)(fromX-dis),(float)(fromY-dis),(float)(fromX+dis),(float)(fromY+dis)),Path.Direction.CW);
	}


	/**
	 * Draws the same capsule on every frame and ignores time; it is built once from board
	 * coordinates converted through locX and locY.
	 */
	private class SimpleLineMovie implements MovieInMainPanel{
		public SimpleLineMovie(int fromX,int fromY,int toX,int toY, int color,double grow){
			path=new Path();
			addLine(path, locX(fromX, fromY), locY(fromX, fromY), locX(toX, toY), locY(toX, toY), grow);
			paint=new Paint();
			paint.setColor(color);

			}
		private Path path;
		private Paint paint;
		@Override
		public void showMovie(Canvas canvas, int millisecondPassed,int millisecondTotal) {
			canvas.drawPath(path, paint);
			}

		}
	
	private class LevelUpMovie implements MovieInMainPanel{
		public LevelUpMovie(int level){
			text="Level "+(level+1);
			// Uses color index startColor+level-1 while the text shows level+1.
			color=ImagesAndColorsGeneral.getPlayerColorIntegration(imagesAndColorsTotal.getPlayerColor1(startColor+level-1), imagesAndColorsTotal.getPlayerColor2(startColor+level-1), countDarkText);
			calcTestSize();
			// Anchors the text at the center of the board area: the zone corner plus half the
			// scaled board size.
			locX=zone.left+(int)(getCountX()*growX)/2;
			locY=zone.top+(int)(getCountY()*growY)/2;
			}
		private String text;
		private int color;
		private int locX;
		private int locY;
		private Paint paint;
		/**
		 * Starting at soldRadius, the size doubles while the doubled size still fits the board
		 * width, then grows by 6/5 while that fits. For example, from 10 the sizes 20, 40 and 80
		 * fit and 160 does not, so 96 and then 115 are tried.
		 */
		private void calcTestSize(){
			int str=soldRadius;
			int maxWidth=(int)(getCountX()*growX);
			//this is not elegant, but it should do the job
			paint=new Paint();
			while(true){
				paint.setTextSize(str*2);
				if (paint.measureText(text)<maxWidth){
					str*=2;
					continue;
					}
				break;
				}
			while(true){
				paint.setTextSize(str*6/5);
				if (paint.measureText(text)<maxWidth){
					str=str*6/5;
					continue;
					}
				break;
				}
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(Typeface.create("", Typeface.BOLD));
			paint.setTextSize(str);
			}
		@Override
		public void showMovie(Canvas canvas, int millisecondPassed,int millisecondTotal) {
			// The value passed falls from 1 at the start to 0 at the midpoint, then rises back to
			// 1 at the end; with a total of 1000, both 250 and 750 give 0.5.
			if (millisecondPassed<millisecondTotal/2){
				//get disappeared
				paint.setColor(ImagesAndColorsGeneral.getPlayerColorDisappear(color, 1-((double)millisecondPassed*2)/millisecondTotal));
				}
			else{
				//get in
				paint.setColor(ImagesAndColorsGeneral.getPlayerColorDisappear(color, 1-((double)(millisecondTotal-millisecondPassed)*2)/millisecondTotal));

				}
			canvas.drawText(text, locX, locY, paint);
			}
		}

		/**
		 * Animates one line given in board coordinates, changing its alpha and width linearly over
		 * the move; the color argument is an index into the first player colors.
		 */
		private class AdvenveLineMovie implements MovieInMainPanel{
			public AdvenveLineMovie(int fromX,int fromY,int toX,int toY,int color,boolean unline){
				paint=new Paint();
				paint.setColor(imagesAndColorsTotal.getPlayerColor1(color));
				locs=new Move2On2(locX(fromX, fromY), locY(fromX, fromY), locX(toX, toY), locY(toX, toY));
				fixLocsToEdge(goToEdge);
				if (unline){
					growStart=lineEndGrow;
					growEnd=unlineEndGrow;
					alphaStart=lineEndAlpha;
					alphaEnd=unlineEndAlpha;
					}
				else{
					growStart=lineStartGrow;
					growEnd=lineEndGrow;
					alphaStart=lineStartAlpha;
					alphaEnd=lineEndAlpha;
					}
				// With a constant width the path is built once here; otherwise showMovie builds a
				// new path on every frame.
				if (this.growStart==this.growEnd){
					this.path=new Path();
					addLine(this.path, locs, growStart);
					}
				}
			private Paint paint;
			private double growStart,growEnd;
			private double alphaStart,alphaEnd;
			private Move2On2 locs;
			private Path path;
			/**
			 * A vertical or horizontal segment is stretched across the full height or width, and a
			 * single point is left alone. Any other segment is ordered by x, written as y = m*x +
			 * n, and each end is moved to where the line leaves the screen. The left end goes to x
			 * = 0 unless y there is below 0 or above the height, in which case the top or bottom
			 * crossing is used; the right end is handled the same way at x = width.
			 */
			private void fixLocsToEdge(boolean goToEdge){
				if (goToEdge){
					if (locs.getX1()!=locs.getX2() || locs.getY1()!=locs.getY2()){
						//there is one move!!
					    if (locs.getX1()==locs.getX2()){
					    	//don't forget the y1 and y2 are between the edges
					    	locs=new Move2On2(locs.getX1(),0,locs.getX2(),mainActivity.getHeight());
					    	}
					    else if (locs.getY1()==locs.getY2()){
					    	locs=new Move2On2(0,locs.getY1(),mainActivity.getWidth(),locs.getY2());
					    	}
					    else{
					    	//go fix the locations
					    	//the test is is getX1 or getX2 smaller
					    	if (locs.getX2()<locs.getX1()){	
					    		locs=new Move2On2(locs.getX2(),locs.getY2(),locs.getX1(),locs.getY1());
					    		}
					    	//locs are of form getY1=mx+n and getY2=mx+n
					    	
					    	double m = ((double)locs.getY2()-locs.getY1())/(locs.getX2()-locs.getX1());
					    	double n = ((double)locs.getY1()*locs.getX2()-locs.getX1()*locs.getY2())/(locs.getX2()-locs.getX1());		    	
    						// For width 100, height 200 and points (10,10), (20,30): m is 2 and n
    						// is -10. endTop is 5 and endLeft is -10, so start becomes (5,0);
    						// startRight is 190, so end becomes (100,190).
    						int endTop=-(int)(n/m);//x value when y value=0
    						int startBottom=(int)((mainActivity.getHeight()-n)/m);
    						int endBottom=(int)((mainActivity.getHeight()-n)/m);
    						int endLeft=(int)n;
    						int startRight=(int)(mainActivity.getWidth()*m+n);
    						
    						Move1On2 start=endLeft<0?new Move1On2(endTop,0):endLeft>mainActivity.getHeight()?new Move1On2(startBottom,mainActivity.getHeight()):new Move1On2(0,endLeft);
    						Move1On2 end=startRight<0?new Move1On2(endTop,0):startRight>mainActivity.getHeight()?new Move1On2(endBottom,mainActivity.getHeight()):new Move1On2(mainActivity.getWidth(),startRight);
    						
					    	//now I find the points that are updated, I have the other edge
					    	locs=new Move2On2(start,end);
					    	}
						}
					}

				
				}
			@Override
			public void showMovie(Canvas canvas, int millisecondPassed,int millisecondTotal) {
				// A zero total would make the division below meaningless, so nothing is drawn.
				if (millisecondTotal==0)
					return;
				double place=(double)millisecondPassed/millisecondTotal;
				// Linear blend: at place 0.25, with alpha going from 0 to 1, the paint alpha is
				// 63.
				paint.setAlpha((int)((alphaEnd*place+alphaStart*(1-place))*255));
				if (growStart==growEnd)
					canvas.drawPath(path, paint);
				else{
					Path path2=new Path();
					addLine(path2, locs, growEnd*place+growStart*(1-place));
					canvas.drawPath(path2, paint);
					}
				}
			}
	private Vector<MovieInMainPanel> movies=new Vector<MovieInMainPanel>();
	/**
	 * addMovie and endMove change the list that printMovie iterates; holding this one lock keeps
	 * them from overlapping.
	 */
	private Object moviesKey=new Object();
	@Override
	public void printMovie(Canvas canvas, int movesMadeRounds, int movesMadeRoundsTop) {
		synchronized(moviesKey){
			for(MovieInMainPanel movie:movies)
				movie.showMovie(canvas,movesMadeRounds, movesMadeRoundsTop);
			}
		}

	public void addMovie(MovieInMainPanel movie){
		synchronized(moviesKey){
			movies.add(movie);
			}
		}

	@Override
	public void startMove(String move) {
		// Each prefix is tested separately, but no prefix can match a string that starts with
		// another, so a move adds at most one movie. Parsed values 0 to 3 are the two endpoints in
		// board coordinates, and value 4 is a color index.
		if(move.startsWith("noPathX")){
			Vector<Integer> moveMade=new Parser(new String[]{"noPathX","Y","ToX","Y"}).parse(move);
			addMovie(new SimpleLineMovie(moveMade.get(0),moveMade.get(1),moveMade.get(2),moveMade.get(3),Color.RED,0.1));
			}
		if(move.startsWith("lineFromX")){
			Vector<Integer> moveMade=new Parser(new String[]{"lineFromX","Y","ToX","Y","Color"}).parse(move);
			addMovie(new AdvenveLineMovie(moveMade.get(0),moveMade.get(1),moveMade.get(2),moveMade.get(3),moveMade.get(4),false));	
			}
		if(move.startsWith("unlineFromX")){
			Vector<Integer> moveMade=new Parser(new String[]{"unlineFromX","Y","ToX","Y","Color"}).parse(move);
			addMovie(new AdvenveLineMovie(moveMade.get(0),moveMade.get(1),moveMade.get(2),moveMade.get(3),moveMade.get(4),true));	
			}
		if(move.startsWith("levelUp")){
			// The rest of the string must be an integer, or parseInt throws NumberFormatException.
			int level=Integer.parseInt(move.substring("levelUp".length()));
			addMovie(new LevelUpMovie(level));
			}
		}		
	@Override
	public void endMove() {
		synchronized(moviesKey){
			// Every movie ends with its move, so the next startMove begins with an empty list.
			movies.clear();
			}
		}

	}
