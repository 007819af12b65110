/*
 * Keeps one process-wide list of activities, adding each in onActivityCreated and removing it in
 * onActivityDestroyed. The finish methods walk that list to finish all activities or those of one
 * class. The other lifecycle callbacks are empty.
 */
package com.fenvatec.lib_common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the live activities in start order; the Application registers it with
 * registerActivityLifecycleCallbacks(ActivityStackManager.getInstance()).
 */
class ActivityStackManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun finishAllActivities() {
        finishAllActivities(null)
    }

    fun finishAllActivities(except: Activity?) {
        // Loops over a copy so that removals made by onActivityDestroyed cannot disturb the
        // iteration; activities already finishing are skipped.
        activities.toList().forEach { if (it !== except && !it.isFinishing) it.finish() }
    }

    fun finishActivities(clazz: Class<*>) {
        // Compares exact classes, so subclasses of clazz are left running.
        activities.toList().forEach { if (it.javaClass == clazz && !it.isFinishing) it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityStackManager()

        @JvmStatic
        fun getInstance(): ActivityStackManager = instance
    }
}
