/*
 * A TextView that always reports itself as focused, so marquee scrolling runs without real focus;
 * its three constructors only pass through to TextView.
 */
package com.fenvatec.biz_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 因为跑马灯效果必须要处于聚焦状态，所以这里写死return true
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
