/*
 * Response of getPayList: the purchase records, as the biz_base PayMo type, plus testTime.
 */
package com.fenvatec.biz_pay.api

import com.fenvatec.biz_base.entity.PayMo

data class PayListMo(
    val payList: List<PayMo>,
    val testTime: String
)
