/*
 * Declares the module's one binding ID, _all, with value zero.
 */
package com.fenvatec.biz_ai;

public class BR {
    public static final int _all = 0;

}
