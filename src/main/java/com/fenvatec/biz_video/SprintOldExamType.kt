/*
 * Subclasses Gson's TypeToken so its type field holds SprintOldExamMo for parsing JSON.
 */
package com.fenvatec.biz_video

import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.SprintOldExamMo

class SprintOldExamType : TypeToken<SprintOldExamMo>()
