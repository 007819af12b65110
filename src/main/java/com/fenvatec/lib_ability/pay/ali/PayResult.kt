/*
 * Reads the result, resultStatus and memo entries from a payment result map; a missing key gives
 * null.
 */
package com.fenvatec.lib_ability.pay.ali

class PayResult(result: Map<String, String>) {

    val resultInfo: String? = result["result"]
    val resultStatus: String? = result["resultStatus"]
    val memo: String? = result["memo"]

}
