/*
 * Lays out a board of hexagonal cells inside the screen rectangle `zone`, placing cell (x, y) at a
 * pixel center whose horizontal offset grows with x+y and whose vertical offset grows with x-y.
 * `initGrow` fits the board's column and row counts into the zone, keeping `growY` = `growX`·√3,
 * and sets `soldRadius`. Every later geometry step depends on those values: `locX`, `locY`, the
 * cell hexagons, the drag vectors and the frame outlines. `getFramePath` picks one of several
 * outline builders by `type`. The builders that read `locEndOfY1` rely on the base class setting
 * it in `initPathsOuter` first.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterHexagon1Round extends PanelPrinterHexagonBasic{

	

	public PanelPrinterHexagon1Round(Rect zone,
			BoardBasic board,
			MarksBoard markBoard, boolean basicSquare,
			double soldSize,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory,
			ImagesAndColorsTotal imagesAndColors,boolean haveAnimation,BasicGameFlow<?, ?>.BasicGameState gameState,
			MainActivity mainActivity) {
		
		
		super(zone, board, markBoard, basicSquare,
				soldSize, soldBitmapCreatorFactory, 
				imagesAndColors,false,haveAnimation,gameState, mainActivity);

		
	}
	
	@Override
	protected double getCountX()
	{
		// Column count in units of `growX`. Each board column spans two units, plus 0.8 of margin.
		// Type 4 drops (lenX-1)/6 columns using integer division, so lenX=13 gives
		// 2·(13-2)+0.8=22.8 instead of 26.8.
		if(type==4)return(2*(board.getLenX()-(board.getLenX()-1)/6)+0.8);
		return(2*board.getLenX()+0.8);
	}
	
	
	@Override
	protected double getCountY1()
	{
		// `len2` falls back to 0 when the board type is not a `BoardTypeHexagon1`. Example for the
		// rhombus case: lenY=5 and len2=2 give 10+0.8-1-4=5.8 rows.
		int len=boardType!=null ? boardType.getLen2() : 0;
		if(type==BoardTypeHexagon1.typeRhombus)return(2*board.getLenY()+0.8-1-2*len);
		return(board.getLenY()+0.8);
	}
	
	@Override
	protected double getCountY()
	{
		return(getCountY1());
	}
	
	@Override
	protected double getStartX()
	{
		// The shift is an integer division, so it moves the start only in whole units. For
		// example, lenY=13 gives 1.4-1=0.4.
		if(type==4)return(1.4-(board.getLenY()-1)/12);
		return(1.4);
	}
	
	@Override
	protected double getStartY()
	{
		// Vertical position of the center of cell (0,0), in rows. Because `locY` adds x-y, this
		// start must leave room for rows above it. Shapes not listed here get -1.
		if((type==BoardTypeHexagon1.typeHexagon)|(type==4))return(0.4+board.getLenY()*0.5);
		if(type==BoardTypeHexagon1.typeTriangle2)return(0.4+board.getLenY()-0.5);
		if(type==BoardTypeHexagon1.typeTriangle1)return(0.9);
		if(type==BoardTypeHexagon1.typeRhombus)return(0.4+board.getLenY()-boardType.getLen2()-0.5);
		
		return(-1);
		
	}
	
	@Override
	protected void initGrow()
	{
		// Takes the smaller of the two fits so the board fits both ways. Example: with an 800×600
		// zone and counts of 22.8 by 5.8, gwx=35 and ghy=103. Since 35·√3≈60 is less than 103,
		// growX=35 and growY=60. With soldSize 1.25, soldRadius=(int)(43.75)/2+1=22.
		int ghy=(int)(zone.height()/getCountY());
		int gwx=(int)(zone.width()/getCountX());
		if((int)(gwx*Math.sqrt(3))<ghy){growX=gwx;growY=(int)(growX*Math.sqrt(3));}
		else {growY=ghy;growX=(int)((double)growY/Math.sqrt(3));}
		soldRadius=((int)(soldSize*(double)growX)/2)+1;
	}
	
	@Override
	protected Move1On2[][] distancesForDrage()
	{
		// Builds three axes, each holding an opposite pair: index 1 is the positive direction and
		// index 0 its negation. All vectors have length `growX`, at 0° and ±60°, giving six
		// directions spaced 60° apart.
		Move1On2[][] distances=new Move1On2[3][2];
		distances[0][1]=new Move1On2(growX,0);
		distances[1][1]=new Move1On2(growX/2,-(int)(growX*Math.sqrt(3)/2));
		distances[2][1]=new Move1On2(growX/2,(int)(growX*Math.sqrt(3)/2));
		
		for(int i=0;i<distances.length;i++)
			distances[i][0]=new Move1On2(-distances[i][1].getX(),-distances[i][1].getY());
		return(distances);
	}
	
	@Override
	protected int maxDistancesFor1Drage()
	{
		// A single drag step may move at most half a cell width.
		return(growX/2);
	}
	
	private Path getFramePathDavidShield()
	{
		// Outline for type 4, traced around the edge cells that sit at multiples of m=(lenY-1)/4;
		// for example, lenY=13 gives m=3. `dis` is the gap between the top of cell (m,3m) and the
		// zone top. Each corner is pushed outward by that gap, so the outline keeps the same
		// margin on every side.
		Path p=new Path();
		p.reset();
		int m=(board.getLenY()-1)/4;
		RectF r1=getSquareRectFByReal(1*m,3*m);
		int dis=(int)(r1.top-zone.top);
		p.moveTo(
				r1.left-dis,
				r1.top-dis);
		p.lineTo(r1.right+dis, 
				r1.top-dis);
		r1=getSquareRectFByReal(2*m,3*m);
		p.lineTo(r1.right+dis, 
				r1.top-dis);
		r1=getSquareRectFByReal(3*m,4*m);
		p.lineTo(r1.right+dis, 
				r1.top-dis);
		p.lineTo(r1.right+dis, 
				r1.bottom+dis);
		r1=getSquareRectFByReal(3*m,3*m);
		p.lineTo(r1.right+dis, 
				r1.top+r1.height()/2);
		
		r1=getSquareRectFByReal(4*m,3*m);
		p.lineTo(r1.right+dis, 
				r1.top-dis);
		p.lineTo(r1.right+dis, 
				r1.bottom+dis);
		r1=getSquareRectFByReal(3*m,2*m);
		p.lineTo(r1.right+dis, 
				r1.bottom+dis);
		
		r1=getSquareRectFByReal(3*m,1*m);
		p.lineTo(r1.right+dis, 
				r1.bottom+dis);
		p.lineTo(r1.left-dis, 
				r1.bottom+dis);
		r1=getSquareRectFByReal(2*m,1*m);
		p.lineTo(r1.left-dis, 
				r1.bottom+dis);
		r1=getSquareRectFByReal(1*m,0);
		p.lineTo(r1.left-dis, 
				r1.bottom+dis);
		p.lineTo(r1.left-dis, 
				r1.top-dis);
		r1=getSquareRectFByReal(1*m,1*m);
		p.lineTo(r1.left-dis, 
				r1.top+r1.height()/2);
		r1=getSquareRectFByReal(0,1*m);
		p.lineTo(r1.left-dis, 
				r1.bottom+dis);
		p.lineTo(r1.left-dis, 
				r1.top-dis);
		r1=getSquareRectFByReal(1*m,2*m);
		
		p.lineTo(r1.left-dis, 
				r1.top-dis);
		
		return(p);
	}
	
	private Path getFramePathHex()
	{
		Path p=new Path();
		p.reset();
		// Eight-point outline. The top and bottom edges run between x=(startX+lenX/2-1)·growX and
		// its mirror image from the right side. The left and right edges run from startY-0.7 to
		// startY+0.7 rows, which is where the middle row lies.
		p.moveTo(zone.left+(int)(growX*(getStartX()+((double)board.getLenX())/2-1)),
				zone.top);
		p.lineTo(zone.left,
				zone.top+(int)(growY*(getStartY()-0.7)));
		p.lineTo(zone.left,
				zone.top+(int)(growY*(getStartY()+0.7)));
		p.lineTo(zone.left+(int)(growX*(getStartX()+((double)board.getLenX())/2-1)),
				zone.top+(int)(growY*getCountY()));
		p.lineTo(zone.left+(int)(growX*(getCountX()-(getStartX()+((double)board.getLenX())/2-1))),
				zone.top+(int)(growY*getCountY()));
		p.lineTo(getEndOfX(),
				zone.top+(int)(growY*(getStartY()+0.7)));
		p.lineTo(getEndOfX(),
				zone.top+(int)(growY*(getStartY()-0.7)));
		p.lineTo(zone.left+(int)(growX*(getCountX()-(getStartX()+((double)board.getLenX())/2-1))),
				zone.top);
		p.lineTo(zone.left+(int)(growX*(getStartX()+((double)board.getLenX())/2-1)),
				zone.top);
		return(p);
	}
	
	private Path getFramePathTriangle2()
	{
		Path p=new Path();
		p.reset();
		// Narrow at the top and wide at `locEndOfY1`. The top edge spans from startX+lenX-1.8 to
		// startX+lenX-0.2 columns, and the bottom corners are cut in by 1.4·growX and 0.5·growY.
		p.moveTo(zone.left+(int)(growX*(getStartX()+((double)board.getLenX())-0.2)),
				zone.top);
		p.lineTo(getEndOfX(),(int)(locEndOfY1-1.3*growY));
		p.lineTo(getEndOfX(),(int)(locEndOfY1-0.5*growY));
		p.lineTo((int)(getEndOfX()-1.4*growX),locEndOfY1);
		p.lineTo((int)(zone.left+1.4*growX),locEndOfY1);
		p.lineTo(zone.left,(int)(locEndOfY1-0.5*growY));
		p.lineTo(zone.left,(int)(locEndOfY1-1.3*growY));
		p.lineTo(zone.left+(int)(growX*(getStartX()+((double)board.getLenX())-1.8)),
				zone.top);
		return(p);
	}
	private Path getFramePathTriangle1()
	{
		Path p=new Path();
		p.reset();
		// Mirror of `getFramePathTriangle2`: wide at the zone top and narrow at `locEndOfY1`.
		p.moveTo((int)(zone.left+1.4*growX),
				zone.top);
		p.lineTo((int)(getEndOfX()-1.4*growX),zone.top);
		p.lineTo(getEndOfX(),(int)(zone.top+0.5*growY));
		p.lineTo(getEndOfX(),(int)(zone.top+1.3*growY));
		p.lineTo(zone.left+(int)(growX*(getStartX()+((double)board.getLenX())-0.2)),
				locEndOfY1);
		p.lineTo(zone.left+(int)(growX*(getStartX()+((double)board.getLenX())-1.8)),
				locEndOfY1);
		p.lineTo(zone.left,(int)(zone.top+1.3*growY));
		p.lineTo(zone.left,(int)(zone.top+0.5*growY));
		return(p);
		
		
	}
	private Path getFramePathRhombus()
	{
		Path p=new Path();
		// Centered on the board area. The top and bottom edges reach `growX`·(1+len2) to each side
		// of the center, and the side points are one `growY` tall.
		int mdx=(zone.left+getEndOfX())/2;
		int mdy=(zone.top+locEndOfY1)/2;
		p.reset();
		p.moveTo(mdx-growX*(1+boardType.getLen2()),zone.top);
		p.lineTo(mdx+growX*(1+boardType.getLen2()),zone.top);
		p.lineTo(getEndOfX(),mdy-growY/2);
		p.lineTo(getEndOfX(),mdy+growY/2);
		p.lineTo(mdx+growX*(1+boardType.getLen2()),locEndOfY1);
		p.lineTo(mdx-growX*(1+boardType.getLen2()),locEndOfY1);
		p.lineTo(zone.left,mdy+growY/2);
		p.lineTo(zone.left,mdy-growY/2);
		return(p);
	}
	
	@Override
	protected Path getFramePath()
	{
		// A 1×1 board gets a single hexagon. Its size is the smallest of 3/4 of `growY`, half the
		// board height, and the width divided by √3, so it stays inside the area.
		if((board.getLenX()==1)&(board.getLenY()==1))
		{
			int mdx=(zone.left+getEndOfX())/2;
			int mdy=(zone.top+locEndOfY1)/2;
			int size=growY*6/8;
			size=Math.min(size,(int)((double)(locEndOfY1-zone.top)/2));
			size=Math.min(size,(int)((double)(getEndOfX()-zone.left)/(Math.sqrt(3))));
			return(getHexPath(mdx,mdy,size));
		}
		if(type==BoardTypeHexagon1.typeHexagon)return(getFramePathHex());
		if(type==BoardTypeHexagon1.typeTriangle1)return(getFramePathTriangle1());
		if(type==BoardTypeHexagon1.typeTriangle2)return(getFramePathTriangle2());
		if(type==BoardTypeHexagon1.typeRhombus)return(getFramePathRhombus());
		if(type==4)return(getFramePathDavidShield());
		// An unlisted shape type yields no frame.
		return(null);
	}
	
	
	/**
	 * Hexagon with a pointed top and circumradius `side`. The top and bottom vertices sit `side`
	 * away from the center, and the side vertices sit side·√3/2 away horizontally. The final
	 * `lineTo` returns to the start point.
	 */
	private Path getHexPath(int midX,int midY,int side)
	{
		Path p=new Path();
		p.moveTo(midX-(int)(side*Math.sqrt(3)/2),midY-side/2);
		p.lineTo(midX,midY-side);
		p.lineTo(midX+(int)(side*Math.sqrt(3)/2),midY-side/2);
		p.lineTo(midX+(int)(side*Math.sqrt(3)/2),midY+side/2);
		p.lineTo(midX,midY+side);
		p.lineTo(midX-(int)(side*Math.sqrt(3)/2),midY+side/2);
		p.lineTo(midX-(int)(side*Math.sqrt(3)/2),midY-side/2);
		return(p);
	}
	
	 @Override
	 protected Path getSquarePath(int midX,int midY)
     {   
          // Cell radius is `squareSize`·`growY`. For example, 0.625·60 gives 37.
          return(getHexPath(midX,midY,(int)(squareSize*(double)growY)));
      }
	  
	/**
	 * Bounding box of the cell hexagon at board coordinates (`realX`, `realY`). The frame builders
	 * use it to find corner positions.
	 */
	private RectF getSquareRectFByReal(int realX,int realY)
	{
		RectF r=new RectF();
		Path p=getSquarePath(locX(realX,realY),locY(realX, realY));
		p.computeBounds(r,true);
		return(r);
		
	}
		
	
	@Override
	public int locX(int realX,int realY)
	{
		// Example: startX=1.4 and growX=35 put cell (2,3) at (1.4+5)·35=224 pixels right of
		// `zone.left`.
		return(zone.left+
				(int)((getStartX()+(realX+realY))*(double)growX));
	}
	@Override
 	public int locY(int realX,int realY)
	{
		// Each unit of x-y moves one `growY` down, so cells with equal x+y share a column.
		// Together with `locX`, this places the board rotated 45°.
		return(zone.top+
				(int)(
						(getStartY()+(realX-realY))*(double)growY)
				);
	}

}
