/*
 * Subclasses Gson's TypeToken so its type field holds CourseListMo for parsing JSON.
 */
package com.fenvatec.biz_video

import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.CourseListMo

class CourseListMoType() : TypeToken<CourseListMo>()
