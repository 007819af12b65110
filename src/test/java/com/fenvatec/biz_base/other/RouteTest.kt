/*
 * Checks that HiRoute.startActivity resolves "/base/web" to WebActivity, and that the Bundle's
 * extras reach the activity's title and cptID fields once it is created.
 */
package com.fenvatec.biz_base.other

import android.os.Bundle
import com.fenvatec.app.AppTest
import com.fenvatec.biz_base.route.HiRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteTest : AppTest() {

    @Test
    fun aPathStartsItsActivityWithTheBundleAndInjectFillsTheFields() {
        HiRoute.startActivity(null, Bundle().apply { putString("title", "活动详情"); putInt("cptID", 7) }, "/base/web")
        // The activity is launched from the exact intent the router started, so the extras checked
        // are the ones the route carried.
        val intent = nextStarted()
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = launch<WebActivity>(intent).get()
        // WebActivity$$ARouter$$Autowired, through HiRoute.inject in onCreate
        assertEquals("活动详情", web.title)
        assertEquals(7, web.cptID)
    }
}
