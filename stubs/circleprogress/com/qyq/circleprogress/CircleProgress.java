// Stand-in for CircleProgress (com.qyq.circleprogress), written for this app from its calls; not the library's code.
package com.qyq.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A circular progress view; the app only places it in a layout and sets no progress. */
public class CircleProgress extends View {

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
