package com.fenvatec.biz_speak;

/** Data-binding mapper of biz_speak: it maps no layouts (see lib_common's). */
public class DataBinderMapperImpl extends com.fenvatec.lib_common.DataBinderMapperImpl {
}
