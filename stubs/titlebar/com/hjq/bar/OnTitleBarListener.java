// Stand-in for the TitleBar library (com.hjq.bar), written for this app from its calls; not the library's code.
package com.hjq.bar;

import android.view.View;

/** Clicks on a TitleBar's three parts; an implementer overrides only those it handles. */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {}

    default void onTitleClick(View view) {}

    default void onRightClick(View view) {}
}
