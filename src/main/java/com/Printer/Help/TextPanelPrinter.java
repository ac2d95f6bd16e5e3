/*
 * Wraps the lines of one help page into screen rows and draws them top-down in its zone.
 * changePage rebuilds the row list, and getEndOfY reports where the last row ends so that boards
 * can be placed below it.
 */
package com.Printer.Help;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Printer.PanelPrinter;

import java.util.Vector;

public class TextPanelPrinter extends PanelPrinter {
    private Vector<String> line;
    private String[] page;
    private int growX;
    private Paint text;
    private String startLine;
    private Vector<Help.Page> pages;
    private boolean bigText;
    public TextPanelPrinter(Rect zone,Vector<Help.Page> pages,int textColor,String startline,boolean bigText)
    {
        super(zone);
        // Text size is a twentieth of the zone width, or one and a half times that for big text;
        // rows are spaced 5/4 of the text size apart.
        growX=zone.width()/20;
        if(bigText)
            growX=growX*3/2;
        startLine=startline;
        text=new Paint();
        text.setColor(textColor);
        this.bigText=bigText;
        text.setTextSize(growX);
        this.pages=pages;
        changePage(0);
    }

    public void changePage(int newpage)
    {
        page=pages.elementAt(newpage).getLines();
        line=new Vector<String>();
        for(int i=0;i<page.length;i++)
            line.addAll(split(page[i]));
    }

    private Vector<String> split(String st)
    {
        Vector<String> ret=new Vector<String>();
        // Each source line is prefixed with startLine, so every paragraph begins with that marker.
        String stExtended=startLine+st;
        int before;
        int maxCharInLine;
        if(bigText)
            maxCharInLine=28;
        else
            maxCharInLine=42;
        before=0;
        // Breaks at the last space at or before the limit and drops that space. With limit 42, a
        // 50-character string with a space at index 38 gives rows 0-38 and 39-50; a word with no
        // space in range is cut at the limit. Later rows use a limit of 41 or 27 past the new
        // start.
        for(int i=maxCharInLine;i<stExtended.length();)
        {
            int end=i;
            while(i>before && stExtended.charAt(i)!=' ')
                i--;
            boolean cut=i==before;//a word longer than a line is cut where the line ends
            if(cut)
                i=end;
            ret.add(stExtended.substring(before,i));
            before=cut?i:i+1;
            i=before+(bigText?27:41);
        }
        ret.add(stExtended.substring(before,stExtended.length()));
        return ret;
    }

    public void print(Canvas canvas) {
        int index=zone.top+growX*3/4;
        for(int i=0;i<line.size();i++)
        {
            canvas.drawText(line.elementAt(i),zone.left,index,text);
            index+=growX*5/4;
        }
    }

    public int getEndOfY() {
        return zone.top+growX*3/4+line.size()*5*growX/4;
    }

    public void pulse() {
    }

    public void updateBackground(Canvas canvas) {
    }
}
