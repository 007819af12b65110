package com.fenvatec.ai_core.interfaces;

/**
 * Callback that reports a click with both the previous and the new position.
 */
public interface ItemOldClickListener {

    void clickListener(int oldPosition, int position);
}
