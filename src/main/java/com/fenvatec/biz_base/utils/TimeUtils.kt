package com.fenvatec.biz_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日期工具：服务器日期为 "yyyy-MM-dd"，可带 "THH:mm:ss" 或 " HH:mm:ss" 时间部分（按日期计算，时间部分忽略）
 */
object TimeUtils {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * 今天到 time 那天的天数，time 为今天时是 0，已过去为负数
     */
    fun calDay(time: String): Long = calDay(System.currentTimeMillis(), time)

    /**
     * nowMillis 那天到 endTime 那天的天数；endTime 无法解析时为 0
     */
    fun calDay(nowMillis: Long, endTime: String): Long {
        val end = parseDay(endTime) ?: return 0
        val start = Calendar.getInstance().apply {
            timeInMillis = nowMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // 四舍五入，夏令时的一小时差不影响天数
        return Math.round((end - start).toDouble() / DAY_MILLIS)
    }

    /**
     * "2024-06-30T23:59:59" -> "2024-06-30"；无法解析时原样返回
     */
    fun formatT2_(time: String): String {
        val day = parseDay(time) ?: return time
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day)
    }

    /** 解析开头的日期部分（parse 不要求读完整个字符串），返回当天零点的毫秒数 */
    private fun parseDay(time: String): Long? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time.trim().replace('/', '-'))?.time
    } catch (e: Exception) {
        null
    }
}
