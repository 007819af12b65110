// Stand-in for ENViews (moe.codeest.enviews), written for this app from its calls; not the library's code.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** The play button of a video player: a play triangle, or pause bars while selected (playing). */
public class ENPlayView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (isSelected()) {
            canvas.drawRect(cx - s * 0.5f, cy - s * 0.5f, cx - s * 0.15f, cy + s * 0.5f, mPaint);
            canvas.drawRect(cx + s * 0.15f, cy - s * 0.5f, cx + s * 0.5f, cy + s * 0.5f, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - s * 0.4f, cy - s * 0.55f);
            mPath.lineTo(cx + s * 0.55f, cy);
            mPath.lineTo(cx - s * 0.4f, cy + s * 0.55f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
