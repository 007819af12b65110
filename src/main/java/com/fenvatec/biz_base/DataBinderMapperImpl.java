package com.fenvatec.biz_base;

/** Data-binding mapper of biz_base: it maps no layouts (see lib_common's). */
public class DataBinderMapperImpl extends com.fenvatec.lib_common.DataBinderMapperImpl {
}
