package com.fenvatec.biz_home;

/** Data-binding mapper of biz_home: it maps no layouts (see lib_common's). */
public class DataBinderMapperImpl extends com.fenvatec.lib_common.DataBinderMapperImpl {
}
