package com.fenvatec.lib_common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * Named events between screens. An event keeps its last value: an observer registered with
 * sticky = true gets it at once, one with sticky = false only values posted after it.
 */
object HiDataBus {
    private val eventMap = ConcurrentHashMap<String, StickyLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(eventName: String): StickyLiveData<T> =
        eventMap.getOrPut(eventName) { StickyLiveData<T>() } as StickyLiveData<T>

    /** [with] for callers that name no type */
    @JvmName("withAny")
    fun with(eventName: String): StickyLiveData<Any?> = with<Any?>(eventName)
}

/**
 * A LiveData that counts its values, so that [observerSticky] can skip the value it already had.
 */
class StickyLiveData<T> : LiveData<T>() {
    internal var version = 0

    /** sets the value on the main thread (at once when called there) */
    fun postStickyData(value: T) {
        MainHandler.runOnUiThread { setValue(value) }
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
        observe(owner, StickyObserver(this, sticky, observer))
    }

    /** [observerSticky] with the value cast to [R] */
    @Suppress("UNCHECKED_CAST")
    @JvmName("observerStickyAs")
    fun <R> observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<R>) {
        observe(owner, StickyObserver(this, sticky, Observer<T> { observer.onChanged(it as R) }))
    }
}

private class StickyObserver<T>(
    private val liveData: StickyLiveData<T>,
    sticky: Boolean,
    private val observer: Observer<in T>
) : Observer<T> {
    private var lastVersion = if (sticky) -1 else liveData.version

    override fun onChanged(value: T) {
        if (lastVersion >= liveData.version) return
        lastVersion = liveData.version
        observer.onChanged(value)
    }
}
