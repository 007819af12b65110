/*
 * An ExpandableListView that measures its height to fit all of its rows, so it can sit inside
 * another scrolling container without its own scrolling.
 */
package com.fenvatec.biz_ai.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandListView extends ExpandableListView {

    public CustomExpandListView(Context context) {
        super(context);
    }

    public CustomExpandListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CustomExpandListView (Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }    


    /**
     * Shifting right by two keeps the size, 536870911, within the 30 bits that MeasureSpec leaves
     * beside its 2-bit mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a practically unbounded height so every item is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(  
            Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec , expandSpec);  
    }
}
