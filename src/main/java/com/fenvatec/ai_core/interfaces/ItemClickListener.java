package com.fenvatec.ai_core.interfaces;

/**
 * Callback that reports a clicked item by its index.
 */
public interface ItemClickListener {

    void clickListener(int index);
}
