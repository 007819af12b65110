/*
 * Checks HiDataBus sticky delivery: a value posted before anyone observes reaches only the
 * observer registered with the sticky flag true, and a later post reaches both.
 */
package com.fenvatec.lib_common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.fenvatec.app.AppTest
import com.fenvatec.lib_common.util.HiDataBus
import org.junit.Assert.assertEquals
import org.junit.Test

class HiDataBusTest : AppTest() {

    private fun owner() = object : LifecycleOwner {
        // createUnsafe skips the registry's main-thread check, and the owner starts RESUMED, since
        // lifecycle-aware observers receive values only while started or resumed.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aStickyEventReachesALaterObserverAndOnlyStickyOnesGetIt() {
        HiDataBus.with<Boolean>("has_active").postStickyData(true)
        idle()
        val sticky = mutableListOf<Boolean>()
        val fresh = mutableListOf<Boolean>()
        HiDataBus.with<Boolean>("has_active").observerSticky(owner(), true) { sticky += it }
        HiDataBus.with<Boolean>("has_active").observerSticky(owner(), false) { fresh += it }
        idle()
        assertEquals(listOf(true), sticky)
        assertEquals(emptyList<Boolean>(), fresh)

        HiDataBus.with<Boolean>("has_active").postStickyData(false)
        idle()
        assertEquals(listOf(true, false), sticky)
        assertEquals(listOf(false), fresh)
    }
}
