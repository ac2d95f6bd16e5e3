/*
 * Declares an animation that paints one frame from elapsed and total time.
 */
package com.Printer.MainPanelPrinters;

import android.graphics.Canvas;

public interface MovieInMainPanel {
	public void showMovie(Canvas canvas,int millisecondPassed,int millisecondTotal);	
}
