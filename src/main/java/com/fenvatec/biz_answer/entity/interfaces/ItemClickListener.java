/*
 * Callback that receives the position of a clicked item.
 */
package com.fenvatec.biz_answer.entity.interfaces;

public interface ItemClickListener {
    void clickListener(int position);
}
