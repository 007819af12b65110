/*
 * Keeps each child view found by id in a SparseArray, so repeated lookups for one row skip
 * searching the item view's tree.
 */
package com.fenvatec.lib_common.view.recyclerview

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder that looks its views up once and keeps them.
 */
open class HiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewCache = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(@IdRes viewId: Int): T? {
        var view = viewCache.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            // A missing id is not cached, so that lookup searches the tree again on every call.
            if (view != null) viewCache.put(viewId, view)
        }
        return view as T?
    }
}
