/*
 * Base for game screens that hold an ordered list of panel printers and turn touches into
 * game-state calls. onTouchEvent picks one of three input modes from the flow's ActionsType
 * (click, move toward a direction, or drag), applies it to the main panel and also offers the
 * event to the panels. isPressDown, startDrag and dragLoc carry over between the events of one
 * gesture, so they rely on the usual down, move, up order. Turn, state and winner changes go to
 * every panel so they draw in step.
 */
package com.Printer;

import GameEngine.ActionsType;
import GameEngine.BasicGameFlow;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;

import java.util.Collection;
import java.util.Vector;

public class PanelsPrinter extends AndroidGui {

	protected int turn;
	protected Vector<PanelPrinter> panels;
	protected BasicGameFlow<?, AndroidGui>.BasicGameState gameState;
	private Move1On2[][] distancesForDrag;
	private boolean isDragToSamewhere;

	protected AndroidGui toBack;
	protected int winner;
	private ActionsType actionsType;
	private boolean isPressDown;
	private Move1On2 startDrag;
	protected Move1On2 startDragRealXAndY;
	protected Move1On2 dragLoc;
	private boolean drag1Step;
	private GameState state;


public PanelsPrinter(MainActivity mainActivity, Collection<PanelPrinter> collectionOfPanels, 
			BasicGameFlow<?, AndroidGui>.BasicGameState gameState, AndroidGui toBack) {
		super(mainActivity);
		this.panels = new Vector<PanelPrinter>();
		for (PanelPrinter printer : collectionOfPanels) {
			this.panels.add(printer);
		}
		this.gameState = gameState;
		// Pushes the still-default turn field to the panels and sets the first state from
		// gameState, so it must come after panels and gameState are assigned.
		this.setTurn(turn);
		this.toBack = toBack;
		this.actionsType = gameState.getFlow().getActionsType();
		distancesForDrag = null;
		drag1Step = true;
	}
	
	
	@Override
	public synchronized void onDraw1(Canvas canvas) {

	}

	/**
	 * DOWN maps the touch to a board cell; off the board it stores (-1, -1) and the gesture is
	 * ignored. MOVE reports a neighbour step each time the finger gets at least
	 * maxDistancesFor1Drage pixels from the last anchor, and moves the anchor there; leaving the
	 * board ends the drag with false. UP ends it with true. dragLoc follows the finger for
	 * drawing.
	 */
	private boolean onTouchDrag(MotionEvent event, MainPanelPrinter mainPanel) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			startDrag = new Move1On2((int)event.getX(), (int)event.getY());
			startDragRealXAndY = mainPanel.realXAndY(startDrag.getX(), startDrag.getY());
			if(startDragRealXAndY == null){
				startDragRealXAndY = new Move1On2(-1, -1);
				return false;
			}
			isPressDown = true;
			gameState.onStartDrag(startDragRealXAndY.getX(), startDragRealXAndY.getY());
			dragLoc =  new Move1On2((int)event.getX(), (int)event.getY());
		} else if(isPressDown & (event.getAction() == MotionEvent.ACTION_UP)){
			gameState.onEndDrag(true);
			isPressDown = false;
			endDrag();
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE & isPressDown){
			if(distance(startDrag.getX(), startDrag.getY(), (int)event.getX(), (int)event.getY()) >= mainPanel.maxDistancesFor1Drage()){
				startDragRealXAndY = mainPanel.realXAndY((int)event.getX(), (int)event.getY());
				if(startDragRealXAndY == null){
					startDragRealXAndY = new Move1On2(-1, -1);
					gameState.onEndDrag(false);
					endDrag();
					return false;
				}				
				startDrag = new Move1On2((int)event.getX(), (int)event.getY());
				gameState.onDragToNeighbor(startDragRealXAndY.getX(), startDragRealXAndY.getY());				
			}
		}
		dragLoc =  new Move1On2((int)event.getX(), (int)event.getY());
		return true;
	}

	// Returns true while a press inside the zone is still being tracked.
	private boolean onTouchMoveToDirection(MotionEvent event, MainPanelPrinter mainPanel) {

		// A press starts tracking only inside the main panel's zone.
		if((isPressDown == false) & (event.getAction() == MotionEvent.ACTION_DOWN) &
				mainPanel.zone.contains((int)event.getX(), (int)event.getY())){
			isPressDown = true;
			startDrag = new Move1On2((int)event.getX(), (int)event.getY());
			isDragToSamewhere = false;
			return true;
		} else if(isPressDown & event.getAction() == MotionEvent.ACTION_UP){
			isPressDown = false;
			if(!isDragToSamewhere){
				Move1On2 location = mainPanel.realXAndY((int)event.getX(), (int)event.getY());				
				if(location == null)
					location = new Move1On2(-1, -1);
				gameState.onClick(location.getX(), location.getY());
			}
		} 
		else if (isPressDown){
			// The threshold doubles when drag1Step is false. With a base of 30 pixels: one step
			// per press at 30, or repeated steps re-anchored every 60.
			int distance = mainPanel.maxDistancesFor1Drage() * (drag1Step?1:2);
			if(distance(startDrag.getX(), startDrag.getY(), (int)event.getX(), (int)event.getY()) >= distance){
				isDragToSamewhere = true;
				int[] direction = closerDirection((int)event.getX() - startDrag.getX(), 
						(int)event.getY() - startDrag.getY(), mainPanel);
				gameState.onMoveToDirection(direction[0], direction[1] != 0);
				if(drag1Step){
					isPressDown = false;
				} else {
					startDrag = new Move1On2((int)event.getX(), (int)event.getY());
				}
				return false;
			}
			return true;
		}
		return false;
	}


	/**
	 * Acts only on DOWN inside the main panel's rect. Returning true makes onTouchEvent return at
	 * once, so later panels do not see that event.
	 */
	private boolean onTouchClick(MotionEvent event, MainPanelPrinter mainPanel) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		if((event.getAction() == MotionEvent.ACTION_DOWN) && mainPanel.getRect().contains(x, y)){
			Move1On2 location = mainPanel.realXAndY(x, y);				
			if(location == null)
				gameState.onClick(-1, -1);
			else {
				gameState.onClick(location.getX(), location.getY());
			}	
			return true;
		} 
		return false;
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		// Outside the normal and endGame states only drag input is processed, so a drag in
		// progress (the inDrag state) can still continue and finish.
		if(state == GameState.noranl | state == GameState.endGame) { 
			for (PanelPrinter panel : panels) {
				if(panel instanceof MainPanelPrinter){
					if(actionsType == ActionsType.click){
						boolean stop = onTouchClick(event, (MainPanelPrinter) panel);
						if (stop) {
							return handled;
						}					
					} else if(actionsType == ActionsType.moveToDirection) {
						handled |= onTouchMoveToDirection(event, (MainPanelPrinter) panel);			
					} else if (actionsType == ActionsType.drag){
						handled |= onTouchDrag(event, (MainPanelPrinter) panel);
					}
				}				
				handled |= panel.onTouchEvent(event);
			}
		} else if (this.actionsType == ActionsType.drag){
			for (PanelPrinter panel : panels) {
				if(panel instanceof MainPanelPrinter){				
					handled |= onTouchDrag(event, (MainPanelPrinter) panel);
				}
			}
		}
				
		return handled;
	}


	/**
	 * The direction table is fetched from the main panel once and then cached. The entry closest
	 * to the swipe vector wins: a swipe of (28, -3) against (30, 0) and (0, 30) gives distances 3
	 * and 43, so (30, 0) is chosen.
	 */
	private int[] closerDirection(int x, int y, MainPanelPrinter main) {
		if(distancesForDrag == null){
			distancesForDrag = main.distancesForDrage();
		}
		int closerDistance = Integer.MAX_VALUE;
		int[] ans = null;
		for (int i = 0; i < distancesForDrag.length; i++) {
			for (int j = 0; j < 2; j++) {
				if(distancesForDrag[i][j] != null){
					int distance = distance(x, y, distancesForDrag[i][j].getX(), distancesForDrag[i][j].getY());
					if(distance < closerDistance){
						closerDistance = distance;
						ans = new int[]{i, j};						
					}
				}
			}
		}
		return ans;
	}


	/**
	 * Euclidean distance cut down to an int: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1.
	 */
	public static int distance(int x1, int y1, int x2, int y2){
		int x0 = x1 - x2;
		int y0 = y1 - y2;
		return (int)Math.sqrt(x0 * x0 + y0 * y0);

	}
	
	
	public void setTurn(int turn) {
		this.turn = turn;		
		for (PanelPrinter panelPrinter : panels) {
			panelPrinter.setTurn(turn);
		}
		// Normal when the local player may act, somethingHappen otherwise.
		setState(gameState.isPlayer() ? GameState.noranl : GameState.somethingHappen);
	}


	protected void setState(GameState state) {
		this.state = state;
		for (int i = 0; i < panels.size(); i++) {
			panels.get(i).setState(state);
		}
	}


	public void setEndGame(int winner) {
		this.winner = winner;
		this.setState(GameState.endGame);
		for (PanelPrinter panelPrinter : panels) {
			panelPrinter.setWinner(winner);
		}
	}

	/**
	 * Never takes the screen out of endGame.
	 */
	public void setWaitToAct() {
		if(this.state != GameState.endGame)
			setState(GameState.noranl);		
	}

	/**
	 * inDrag keeps an ongoing drag gesture alive, since onTouchEvent still handles drag input in
	 * that state.
	 */
	public void setSomethingHappen() {
		if(isPressDown)
			setState(GameState.inDrag);
		else 
			setState(GameState.somethingHappen);		
	}

	
	@Override
	public boolean onBackExit() {
		return false;
	}


	@Override
	public void onBackPressed() {
		gameState.endGame(false);
	}

	public void setDrag1Step(boolean b) {
		drag1Step = b;
	}

	protected void endDrag() {}
}
