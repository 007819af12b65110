/*
 * Callback that hands a single String, named tag, to its listener.
 */
package com.fenvatec.biz_answer.entity.interfaces;

public interface ViewStrListener {
    void strListener(String tag);
}
