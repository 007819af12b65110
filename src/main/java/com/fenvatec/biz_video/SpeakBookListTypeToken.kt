package com.fenvatec.biz_video

import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.SpeakBookMo

/**
 * 获取书籍列表数据接口回调 类型
 */
class SpeakBookListTypeToken: TypeToken<MutableList<SpeakBookMo>?>()
