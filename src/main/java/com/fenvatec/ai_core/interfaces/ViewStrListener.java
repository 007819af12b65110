package com.fenvatec.ai_core.interfaces;

/**
 * Callback that hands a single string to its listener.
 */
public interface ViewStrListener {

    void strListener(String str);
}
