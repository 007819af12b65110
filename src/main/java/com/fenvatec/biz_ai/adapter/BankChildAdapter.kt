/*
 * Shows a two-level expandable list of BankMo entries: each top-level BankMo is a group row, and
 * its children list supplies that group's child rows. Group and child rows inflate the same layout
 * and share one ChildHolder. A group with no children shows its own stats and a menu button, while
 * a group with children hides the button and shrinks its level badge to zero size. Tapping a menu
 * button asks the KnowledgeBankModel for a test record, observes it against the hosting activity,
 * and then shows a popup of test options. Each option passes the tapped view and the BankMo to the
 * registered MenuClickListener.
 */
package com.fenvatec.biz_ai.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.fenvatec.biz_ai.AIBankKnowledgeActivity
import com.fenvatec.biz_ai.R
import com.fenvatec.biz_ai.api.BankMo
import com.fenvatec.biz_ai.api.KnowledgeBankModel
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.lib_common.util.HiRes

import java.text.DecimalFormat

/**
 * The context must be an AIBankKnowledgeActivity, because showPopup casts it to that type both to
 * observe the record and to dim the window; any other Activity makes the cast throw.
 */
class BankChildAdapter(private val context:Activity,private val viewModel:KnowledgeBankModel):BaseExpandableListAdapter() {
    private var listener:MenuClickListener? = null
    private val layoutInflater:LayoutInflater = LayoutInflater.from(context)
    /**
     * Rows are kept in insertion order, and each group's position in this list is also its id.
     */
    private val data = mutableListOf<BankMo>()
    /**
     * Appends to the rows already held rather than replacing them, so calling this twice with the
     * same list shows every entry twice.
     */
    fun setData(data:List<BankMo>){
       this.data.addAll(data)
      notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].children.size
    }

    override fun getGroup(groupPosition: Int): BankMo {
        return data[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): BankMo {
        return data[groupPosition].children[childPosition]
    }

    /**
     * Ids are plain positions. A child id restarts at 0 in every group, so the id alone does not
     * tell two groups' children apart.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val viewHolder: ChildHolder
        if(view == null){
            view = layoutInflater.inflate(R.layout.item_ai_menu_child,parent,false)
            viewHolder = ChildHolder(view)
            view.tag = viewHolder
        }else{
            viewHolder = view.tag as ChildHolder
        }
        // "0.#" keeps at most one decimal. For example, rightCount 7 and count 9 give 700/9 =
        // 77.77…, shown as "77.8". When count is 0 the division is skipped and the text reads
        // "正确率：0%".
        val decimal = DecimalFormat("0.#")
        val children = data[groupPosition].children
        if(children.isNullOrEmpty()){
            val mo = data[groupPosition]
            viewHolder.llRight?.visibility = View.VISIBLE
            viewHolder.hz?.text = mo.level
            viewHolder.name?.text = mo.name
            viewHolder.count?.text = "${mo.count}/${mo.total}"
            viewHolder.rightRate?.text = "正确率："+ (if(mo.count != 0) decimal.format((mo.rightCount * 100f)/mo.count).toString() else 0) + "%"
            // Both branches set visibility, because a recycled row may still carry the icon state
            // of the row it showed before.
            if(mo.last){
                viewHolder.location?.visibility = View.VISIBLE
            }else{
                viewHolder.location?.visibility = View.GONE
            }
            // Only "重要" gets the important badge shape; "次要" and every other level fall back to
            // the minor shape.
            when(mo.level){
                "重要" ->{
                    viewHolder.hz?.background = HiRes.getDrawable(R.drawable.shape_important_text_bg)
                }
                "次要" ->{
                    viewHolder.hz?.background = HiRes.getDrawable(R.drawable.shape_minor_text_bg)
                }
                else->{
                    viewHolder.hz?.background = HiRes.getDrawable(R.drawable.shape_minor_text_bg)
                }
            }
            // setWidth and setHeight pin both the min and the max size. These resets undo the zero
            // size the with-children branch applies, so a recycled view can size its badge to its
            // text again.
            viewHolder.hz?.minWidth = 0
            viewHolder.hz?.maxWidth = Int.MAX_VALUE
            viewHolder.hz?.minHeight = 0
            viewHolder.hz?.maxHeight = Int.MAX_VALUE
            viewHolder.popupMenu?.visibility = View.VISIBLE
            // The click listener is reassigned on every bind, so it always captures the current
            // groupPosition, not the one from when the view was first inflated.
            viewHolder.popupMenu?.setOnClickListener {
                AnalyticsUtils.trackClick(viewHolder.popupMenu!!, "章节功能选单")
               showPopup(it,data[groupPosition])
            }
        }else{
            // A group that has children gets no menu, so its popup can only be opened from its
            // child rows.
            viewHolder.popupMenu?.visibility = View.GONE
            val mo = data[groupPosition]
            viewHolder.llRight?.visibility = View.VISIBLE
            viewHolder.hz?.text = mo.level
            viewHolder.name?.text = mo.name
            viewHolder.count?.text = "${mo.count}/${mo.total}"
            viewHolder.rightRate?.text ="正确率："+ (if(mo.count != 0) decimal.format((mo.rightCount * 100f)/mo.count).toString() else 0) + "%"
            if(mo.last){
                viewHolder.location?.visibility = View.VISIBLE
            }else{
                viewHolder.location?.visibility = View.GONE
            }
            // This pins the badge to zero width and height; the reset lines in the other branch
            // rely on this to restore it.
            viewHolder.hz?.width = 0
            viewHolder.hz?.height = 0
        }
        return view as View
    }

    override fun getChildView(groupPosition: Int,
                              childPosition: Int,
                              isLastChild: Boolean,
                              convertView: View?,
                              parent: ViewGroup?): View {
        var view = convertView
        val viewHolder:ChildHolder
        if(view == null){
            view = layoutInflater.inflate(R.layout.item_ai_menu_child,parent,false)
            viewHolder = ChildHolder(view)
            view.tag = viewHolder
        }else{
            viewHolder = view.tag as ChildHolder
        }
        val children = data[groupPosition].children
        // This is only true for groups with children, which are the only groups the list asks for
        // child views.
        if(!children.isNullOrEmpty()){
           val mo = data[groupPosition].children[childPosition]
            // setMargins takes pixels, so child rows are indented by 28 px, not 28 dp. The cast
            // requires ll_parent to sit directly inside a FrameLayout, and layoutParams throws if
            // that view is missing.
            val layoutParams = viewHolder.parent?.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(28,0,0,0)
            viewHolder.parent?.layoutParams = layoutParams
            viewHolder.llRight?.visibility = View.VISIBLE
            viewHolder.hz?.text = mo.level
            viewHolder.name?.text = mo.name
            viewHolder.count?.text = "${mo.count}/${mo.total}"
            val decimal = DecimalFormat("0.#")
            viewHolder.rightRate?.text = "正确率："+(if(mo.count != 0) decimal.format((mo.rightCount * 100f)/mo.count).toString() else 0) + "%"
            if(mo.last){
                viewHolder.location?.visibility = View.VISIBLE
            }else{
                viewHolder.location?.visibility = View.GONE
            }
            when(mo.level){
                "重要" ->{
                    viewHolder.hz?.background = HiRes.getDrawable(R.drawable.shape_important_text_bg)
                }
                "次要" ->{
                    viewHolder.hz?.background = HiRes.getDrawable(R.drawable.shape_minor_text_bg)
                }
                else->{
                    viewHolder.hz?.background = HiRes.getDrawable(R.drawable.shape_minor_text_bg)
                }
            }
            viewHolder.popupMenu?.visibility = View.VISIBLE
            viewHolder.popupMenu?.setOnClickListener {
                AnalyticsUtils.trackClick(viewHolder.popupMenu!!, "章节功能选单")
                showPopup(it,data[groupPosition].children[childPosition])
            }
        }
        return view as View
    }
    /**
     * Every tap requests a fresh record and adds a new observer tied to the activity's lifecycle.
     * Each value the record source delivers runs the block again and opens another popup.
     */
    private fun showPopup(v: View?,bankMo:BankMo){
        val records = viewModel.getTestRecord(bankMo.ID)
        records.observe(context as AIBankKnowledgeActivity){ record ->
            val inflater = LayoutInflater.from(context)
            val list: View = inflater.inflate(R.layout.list_popup, null, false)
            val window = PopupWindow(list,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // A non-null background is what lets the outside-touch and focus settings dismiss the
            // popup when the user taps elsewhere.
            window.setBackgroundDrawable(BitmapDrawable())
            window.isOutsideTouchable = true
            window.isFocusable = true
            // This receives the anchor's screen coordinates. If v is null it stays at 0,0, and
            // showAtLocation then gets a null anchor.
            val location = intArrayOf(0, 0)
            v?.getLocationOnScreen(location)
            window.animationStyle = R.style.popwin_anim_style
            // The activity window is dimmed to half opacity while the popup is open. The dismiss
            // listener restores full opacity on the same attributes object, so every way of
            // closing the popup undims the window.
            val attributes = (context as AIBankKnowledgeActivity).window.attributes
            attributes.alpha = 0.5f
            (context as AIBankKnowledgeActivity).window.attributes = attributes
            window.setOnDismissListener {
                attributes.alpha = 1.0f
                (context as AIBankKnowledgeActivity).window.attributes = attributes
            }
            val errorTotal = list.findViewById<TextView>(R.id.tv_error)
            val favTotal = list.findViewById<TextView>(R.id.tv_collect)
            val notesTotal = list.findViewById<TextView>(R.id.tv_notes)
            val errorImg = list.findViewById<ImageView>(R.id.iv_error)
            val favImg = list.findViewById<ImageView>(R.id.iv_collect)
            val notesImg = list.findViewById<ImageView>(R.id.iv_notes)
            errorTotal.text = "错题(${record.errorCount}题)"
            favTotal.text = "收藏(${record.favCount}题)"
            notesTotal.text="笔记(${record.noteCount}题)"
            // A count of zero greys out both the label and the icon, so an empty category looks
            // unavailable.
            if(record.errorCount != 0){
                errorTotal.setTextColor(HiRes.getColor(R.color.color_text))
                errorImg.setColorFilter(Color.parseColor("#898989"))
            }else{
                errorTotal.setTextColor(Color.parseColor("#CDCDCD"))
                errorImg.setColorFilter(Color.parseColor("#E4E4E4"))
            }
            if(record.favCount != 0){
                favTotal.setTextColor(HiRes.getColor(R.color.color_text))
                favImg.setColorFilter(Color.parseColor("#898989"))
            }else{
                favTotal.setTextColor(Color.parseColor("#CDCDCD"))
                favImg.setColorFilter(Color.parseColor("#E4E4E4"))
            }
            if(record.noteCount != 0){
                notesTotal.setTextColor(HiRes.getColor(R.color.color_text))
                notesImg.setColorFilter(Color.parseColor("#898989"))
            }else{
                notesTotal.setTextColor(Color.parseColor("#CDCDCD"))
                notesImg.setColorFilter(Color.parseColor("#E4E4E4"))
            }
            //错题测试
            list.findViewById<LinearLayout>(R.id.ll_error_test)?.let{
               // A disabled view does not deliver clicks, so the error test cannot start when
               // there are no wrong answers. The note and favourite rows below follow the same
               // rule with their own counts.
               it.isEnabled = record.errorCount != 0
               it.setOnClickListener { errorView->
                   if(listener!=null){
                       listener?.clickListener(errorView,bankMo)
                       window.dismiss()
                   }
               }
            }
            //笔记测试
            list.findViewById<LinearLayout>(R.id.ll_notes)?.let{
               it.isEnabled = record.noteCount != 0
               it.setOnClickListener {  notesView->
                   if(listener != null){
                       listener?.clickListener(notesView,bankMo)
                       window.dismiss()
                   }
               }
            }
            //收藏测试
            list.findViewById<LinearLayout>(R.id.ll_collect)?.let{
               it.isEnabled = record.favCount != 0
               it.setOnClickListener { collectView->
                   if(listener != null){
                       listener?.clickListener(collectView,bankMo)
                       window.dismiss()
                   }
               }
            }
            //重新测试
            list.findViewById<LinearLayout>(R.id.ll_restart)?.let{
              // The restart and regular-test rows are never disabled, whatever the counts are.
              it.setOnClickListener { restartView->
                  if(listener != null){
                      listener?.clickListener(restartView,bankMo)
                      window.dismiss()
                  }
              }
            }
            //常规测试
            list.findViewById<LinearLayout>(R.id.ll_evaluation)?.let{
               it.setOnClickListener { evaluationView->
                   if(listener != null){
                       listener?.clickListener(evaluationView,bankMo)
                       window.dismiss()
                   }
               }
            }
            //显示PopupWindow
            list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The popup is measured unspecified first so that measuredWidth is known before it is
            // placed. Subtracting that width puts the popup's right edge at the anchor's left
            // edge: an anchor at x 900 with a popup 300 wide places it at x 600, top-aligned with
            // the anchor.
            window.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - list.measuredWidth, location[1])
        }
    }
    /**
     * All lookups are nullable, and the binding code skips a missing view through safe calls. The
     * exceptions are the force-unwrapped popupMenu in the click handlers and the margin cast on
     * parent.
     */
    inner class ChildHolder(itemView: View) {
        var parent: LinearLayout? = itemView.findViewById(R.id.ll_parent)
        var hz: TextView? = itemView.findViewById(R.id.tv_hz)
        var name: TextView? = itemView.findViewById(R.id.menu_child_name)
        var llRight: LinearLayout? = itemView.findViewById(R.id.ll_right)
        var rightRate: TextView? = itemView.findViewById(R.id.tv_right_rate)
        var count: TextView? = itemView.findViewById(R.id.tv_count)
        var location: ImageView? = itemView.findViewById(R.id.iv_location)
        var popupMenu:ImageView? =itemView.findViewById(R.id.popup_menu)
    }
    /**
     * Returning true lets the list deliver clicks on child rows.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
    /**
     * One callback serves all five popup options. The view argument is the option row that was
     * tapped, so the implementer tells the options apart by its id.
     */
    interface MenuClickListener{
        fun clickListener(v:View,bankMo: BankMo)
    }
    /**
     * This replaces any earlier listener. Popups already built read the field when tapped, so they
     * use the latest listener.
     */
    fun setListener(listener: MenuClickListener){
        this.listener =listener
    }
}
