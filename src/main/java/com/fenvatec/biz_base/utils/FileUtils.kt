package com.fenvatec.biz_base.utils

import com.fenvatec.lib_common.util.AppContext
import java.io.File

object FileUtils {

    /**
     * 视频缓存目录（应用外部缓存目录下的 video，没有外部存储时用内部缓存目录），不存在时创建
     */
    @JvmStatic
    fun getPath(): String {
        val dir = File(AppContext.externalCacheDir ?: AppContext.cacheDir, "video")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * 删除文件或目录（连同其中所有文件）
     */
    @JvmStatic
    fun deleteFiles(file: File) {
        file.deleteRecursively()
    }
}
