// Stand-in for the QiYu customer-service SDK (com.qiyukf), written for this app from its calls; not the SDK's code.
package com.qiyukf.unicorn.api

/** The signed-in user as the service staff see them; data is a JSON array of key/value items. */
class YSFUserInfo {
    var userId: String? = null
    var authToken: String? = null
    var data: String? = null
}
