/*
 * Wraps the map returned by PayTask.payV2 by copying three known keys into nullable properties; a
 * key that is missing leaves its property null.
 */
package com.fenvatec.biz_base.api.ali

/**
 * <p>获取支付结果</p>
 */
class PayResult(map: Map<String, String>) {
    val resultInfo: String?
    val resultStatus: String?
    val memo: String?

    init {
        resultInfo = map["result"]
        resultStatus = map["resultStatus"]
        memo = map["memo"]
    }
}
