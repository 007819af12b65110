/*
 * Constant defaults: black text at size 16, a duration of 800, alpha falling from 1 to 0, and a Y
 * delta from 0 to 60.
 */
package com.fenvatec.biz_speak.views;

import android.graphics.Color;

public interface HiPlusOne {
    int TEXT_COLOR = Color.BLACK;
    int TEXT_SIZE = 16;
    int DISTANCE = 60;
    int DURATION = 800;
    float FROM_ALPHA = 1.0f;
    float TO_ALPHA = 0.0f;
    int FROM_Y_DELTA = 0;
    int TO_Y_DELTA = 60;
    String TEXT = "";
}
