/*
 * Holds a study count together with the integer menu ID it belongs to.
 */
package com.fenvatec.biz_video.api

data class StudyInfoMo(val menuID: Int, val studyCount: Int)
