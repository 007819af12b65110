/*
 * Callback receiving both the clicked View and its item position.
 */
package com.fenvatec.biz_answer.entity.interfaces;

import android.view.View;

public interface ItemViewClickListener {
    void viewClickListener(View view, int position);
}
