/*
 * Eight plain constants, DEFAULT first, with no fields or behaviour.
 */
package com.fenvatec.biz_base.enums

enum class SettingEnum {
    DEFAULT,
    CHANGE_PHONE,
    NEW_PHOE,
    DESTROY,
    ERROR,
    COLLECT,
    NOTES,
    CLASS
}
