/*
 * Lets a page supply a name for analysis; the name may be null.
 */
package com.fenvatec.lib_ability.analyse

interface IAnalysePage {

    fun getPageName(): String?
}
