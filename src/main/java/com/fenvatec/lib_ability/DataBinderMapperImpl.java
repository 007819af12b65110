package com.fenvatec.lib_ability;

/** Data-binding mapper of lib_ability: it maps no layouts (see lib_common's). */
public class DataBinderMapperImpl extends com.fenvatec.lib_common.DataBinderMapperImpl {
}
