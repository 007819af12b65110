/*
 * Defines the binding-resource ids for this module; only the catch-all id 0, named _all, exists.
 */
package com.fenvatec.biz_video;

/**
 * DataBinding生成类，用于关联XML文件与逻辑
 */
public class BR {
  public static final int _all = 0;
}
