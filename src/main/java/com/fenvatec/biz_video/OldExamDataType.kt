/*
 * Subclasses Gson's TypeToken so its type field holds OldExamDataMo for parsing JSON.
 */
package com.fenvatec.biz_video

import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.OldExamDataMo

class OldExamDataType : TypeToken<OldExamDataMo>()
