/*
 * Callback receiving only the View that was clicked.
 */
package com.fenvatec.biz_answer.entity.interfaces;

import android.view.View;

public interface ViewClickListener {
    void viewClickListener(View view);

}
