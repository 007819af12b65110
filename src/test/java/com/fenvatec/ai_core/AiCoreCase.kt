package com.fenvatec.ai_core

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.ai_core.api.AICoreApi
import com.fenvatec.biz_base.http.apifactory.AICoreBaseApi
import com.fenvatec.biz_home.HomeCase
import org.junit.Assert.assertEquals

/**
 * AI core screens: a new user (what a test answers stays its own), the screens started by their
 * route paths as the app starts them, the stand-in's aiReferencePaper/ endpoints.
 */
abstract class AiCoreCase : HomeCase() {

    val api: AICoreApi get() = AICoreBaseApi.create(AICoreApi::class.java)

    /** the activity the last tap started (its intent), checking its class */
    fun started(activity: Class<*>): Intent = nextStarted().also { assertEquals(activity.name, it.component!!.className) }

    /** the texts of [id] in each row of a list */
    fun RecyclerView.texts(id: Int): List<String> {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
    }

    /** the first view under this one that [test] accepts */
    fun View.find(test: (View) -> Boolean): View? {
        if (test(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
        return null
    }

    /** the first text under this view that starts with [prefix] */
    fun View.textStarting(prefix: String): String? = (find { it is TextView && it.text.startsWith(prefix) } as TextView?)?.text?.toString()
}
