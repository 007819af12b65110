/*
 * Callback receiving a clicked position together with an old_position value.
 */
package com.fenvatec.biz_answer.entity.interfaces;

public interface ItemOldClickListener {
    void clickListener(int position, int old_position);

}
