// Stand-in for the TitleBar library (com.hjq.bar), written for this app from its calls; not the library's code.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a back button on the left, the title in the middle and an optional text on the
 * right. Layouts set them with the TitleBar attributes title, leftTitle, leftIcon and rightTitle;
 * without leftTitle or leftIcon the left button shows a back arrow.
 */
public class TitleBar extends FrameLayout {

    private final TextView mTitleView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView left = addText(Gravity.START, 15);
        mTitleView = addText(Gravity.CENTER, 18);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView right = addText(Gravity.END, 15);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(a.getText(R.styleable.TitleBar_title));
        right.setText(a.getText(R.styleable.TitleBar_rightTitle));
        CharSequence leftTitle = a.getText(R.styleable.TitleBar_leftTitle);
        Drawable leftIcon = a.getDrawable(R.styleable.TitleBar_leftIcon);
        a.recycle();
        if (leftIcon != null) {
            left.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
        } else if (leftTitle == null) {
            left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            leftTitle = "\u2190";
        }
        left.setText(leftTitle);

        setMinimumHeight(dp(48));
        left.setOnClickListener(v -> { if (mListener != null) mListener.onLeftClick(v); });
        mTitleView.setOnClickListener(v -> { if (mListener != null) mListener.onTitleClick(v); });
        right.setOnClickListener(v -> { if (mListener != null) mListener.onRightClick(v); });
    }

    private TextView addText(int gravity, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(dp(15), 0, dp(15), 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}
