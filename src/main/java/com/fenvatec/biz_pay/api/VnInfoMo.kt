/*
 * Response data with a money string, payment options, a test time and vn entries.
 */
package com.fenvatec.biz_pay.api

import com.fenvatec.biz_base.entity.PayMo

data class VnInfoMo(
        val iosMoney: String,
        val payList: List<PayMo>,
        val testTime: String,
        val vnList: List<VnMo>
)
