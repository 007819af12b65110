// Stand-in for the QiYu customer-service SDK (com.qiyukf), written for this app from its calls; not the SDK's code.
package com.qiyukf.unicorn.api

import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions

/** Where a service session was opened from (page uri and title, custom text) and how it is routed. */
class ConsultSource(@JvmField val uri: String?, var title: String?, @JvmField val custom: String?) {
    var productDetail: Any? = null
    var sessionLifeCycleOptions: SessionLifeCycleOptions? = null
    var groupId: Long = 0
}
