/*
 * Subclasses TypeToken so Gson keeps the List<FreeVideoMo> element type.
 */
package com.fenvatec.biz_video

import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_video.api.FreeVideoMo

class FreeVideoListType : TypeToken<List<FreeVideoMo>>()
