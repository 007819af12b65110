/*
 * Subclasses Gson's TypeToken so its type field holds LastVideoMo for parsing JSON.
 */
package com.fenvatec.biz_video

import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.LastVideoMo

class LastVideoMoType : TypeToken<LastVideoMo>()
