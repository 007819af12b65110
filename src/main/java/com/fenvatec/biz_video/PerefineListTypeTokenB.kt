package com.fenvatec.biz_video

import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.PerefineMo

/**
 * 视频列表数据 类型
 */
class PerefineListTypeTokenB : TypeToken<MutableList<PerefineMo?>?>()
