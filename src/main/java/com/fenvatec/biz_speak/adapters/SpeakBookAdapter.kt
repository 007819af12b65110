/*
 * Shows a list of SpeakBookMo names and forwards row taps to an optional PositionListener as the
 * row's position. The caller must register the listener with setListener, and taps made before
 * that do nothing.
 */
package com.fenvatec.biz_speak.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.entity.SpeakBookMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_speak.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class SpeakBookAdapter(private val context: Context, private val data: MutableList<SpeakBookMo>) :
    RecyclerView.Adapter<HiViewHolder>() {
    /**
     * Stays null until setListener is called; the safe call in the click handler then drops the
     * tap.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_speak_book, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tvName = holder.findViewById<TextView>(R.id.book_name)
        val bookMo = data!![position]
        tvName?.text = bookMo.bookName
        holder.itemView.setOnClickListener {
            // Passes the adapter position bound at bind time; the listener looks up the item
            // itself.
            listener?.clickListener(position)
        }
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

}
