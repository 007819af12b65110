/*
 * Draws a 3-pixel line in one color under a stored character range, called once for each text line
 * the span covers.
 */
package com.fenvatec.biz_base.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class CustomUnderlineSpan implements LineBackgroundSpan {

    Paint linePaint;
    int start;
    int end;

    public CustomUnderlineSpan(int color,int start,int end){
        this.start = start;
        this.end = end;

        linePaint = new Paint();
        linePaint.setColor(color);
        linePaint.setStrokeWidth(3.0f);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        // The start and end here are the current line's bounds, so lines lying wholly outside the
        // stored range draw nothing.
        if ( this.end < start) return;
        if ( this.start > end) return;
        int s=0,e=0;
        if ( this.start > start) s = (int) p.measureText(text.subSequence(start,this.start).toString());
        e = (int)p.measureText(text.subSequence(Math.max(start,this.start), Math.min(end, this.end)).toString());
        c.drawLine(s,baseline+10.0f,s+e,baseline+10.0f,linePaint);
    }
}
