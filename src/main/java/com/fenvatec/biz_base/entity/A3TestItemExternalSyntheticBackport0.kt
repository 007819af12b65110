/*
 * Declares an empty class with no fields, methods or state.
 */
package com.fenvatec.biz_base.entity

class A3TestItemExternalSyntheticBackport0
