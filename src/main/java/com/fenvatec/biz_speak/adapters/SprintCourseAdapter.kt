/*
 * Renders one of three row kinds, PerefineMo, ShorthandChild or Node, chosen by the radio-button
 * id passed to setData. That id decides how each untyped list element is cast and which fields
 * fill the name and count texts. The isLast flag shows or hides the location icon, and a tap
 * forwards the position to an optional PositionListener. setData must be called to supply both the
 * id and the list together.
 */
package com.fenvatec.biz_speak.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.entity.Node
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_speak.R
import com.fenvatec.biz_speak.api.ShorthandChild
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class SprintCourseAdapter(private val context: Context) :
    RecyclerView.Adapter<HiViewHolder>() {
    private var listener: PositionListener? = null
    /**
     * Holds -1 until setData runs; an id matching none of the three buttons sends binding to the
     * logging branch.
     */
    private var checkedId:Int = -1
    /**
     * Elements are untyped; their real class must match what checkedId implies, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    private val data:MutableList<Any> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_speak_list, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tvName = holder.findViewById<TextView>(R.id.set_test_name)
        val tvCount = holder.findViewById<TextView>(R.id.tv_count)
        val ivLocation = holder.findViewById<ImageView>(R.id.iv_location)
        var isLast = false
        // Cleared on every bind because recycled views may still show a count; only set-test rows
        // refill it.
        tvCount?.text = ""
        when(checkedId){
            R.id.rbt_course->{
                val mo = data[position] as PerefineMo
                tvName?.text = mo.videoName
                isLast = mo.isLast
            }
            R.id.rbt_shorthand->{
                val mo = data[position] as ShorthandChild
                tvName?.text = mo.name
                isLast = mo.isLast
            }
            R.id.rbt_set_test->{
                val mo = data[position] as Node
                tvName?.text = mo.name
                // Shows progress as done over total; doneNum 3 and testNum 10 give "3/10".
                tvCount?.text = "${mo.doneNum}/${mo.testNum}"
                isLast = mo.isLast
            }
            else->{
                // Name text is left as the recycled view had it, and isLast stays false, so the
                // icon is hidden.
                Log.e("SprintCourseAdapter","data cast error!")
            }
        }
        if (isLast) {
            ivLocation?.visibility = View.VISIBLE
        } else {
            ivLocation?.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            listener?.clickListener(position)
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Mode and contents change together so a bind never casts old elements under a new mode.
     */
    fun setData(checkedId:Int,data:List<Any>){
        this.checkedId = checkedId
        this.data.clear()
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        this.data.addAll(data)
        // Rebinds every row, because switching mode can change the element type at every position.
        notifyDataSetChanged()
    }

}
