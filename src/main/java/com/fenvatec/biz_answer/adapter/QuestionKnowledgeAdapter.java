/*
 * Shows a titled knowledge-point explanation built from the first PointData's getContext text.
 * ImgStrSpanUtils renders that text into a TextView and passes clicked image strings to the
 * ViewStrListener. When isVipPointData is not 1, the text is capped at four lines and a buy view
 * is shown; tapping it reports the position to the ItemClickListener and to Sensors tracking. The
 * constructor and setPointData copy the given points into the adapter's own list.
 */
package com.fenvatec.biz_answer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_answer.entity.interfaces.ViewStrListener;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.biz_base.entity.PointData;
import com.fenvatec.biz_base.utils.ImgStrSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionKnowledgeAdapter extends DelegateAdapter.Adapter<QuestionKnowledgeAdapter.ViewHolder> {
	private LayoutHelper layoutHelper;
	private int count;
	private String title, appEName;
	private Context mContext;
	/**
	 * Filled by clear and addAll, so the caller's list object is not stored; a null argument makes
	 * addAll throw NullPointerException.
	 */
	private List<PointData> pointData = new ArrayList<>();
	private ItemClickListener itemClickListener;
	private ViewStrListener viewStrListener;
	/**
	 * Only 1 hides the buy view; any other value, such as 0 or 2, shows it and caps the text.
	 */
	private int isVipPointData; // 是否是vip的知识点解析

	public QuestionKnowledgeAdapter(LayoutHelper layoutHelper, int count, String appEName, String title,
									List<PointData> pointData,int isVipPointData) {
		this.layoutHelper = layoutHelper;
		this.count = count;
		this.appEName = appEName;
		this.title = title;
		this.isVipPointData = isVipPointData;
		this.pointData.clear();
		this.pointData.addAll(pointData);
	}

	public void setPointData(List<PointData> pointData) {
		this.pointData.clear();
		this.pointData.addAll(pointData);
		notifyDataSetChanged();
	}

	public void setOnclickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnImageCallBack(ViewStrListener viewStrListener) {
		this.viewStrListener = viewStrListener;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public QuestionKnowledgeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		mContext = parent.getContext();
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_analysis, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(QuestionKnowledgeAdapter.ViewHolder holder, final int position) {
		holder.tv_title.setText(title);
		String knowledgeStr = "";
		// Only the first entry is used; an empty list leaves "" and leads to the fallback text.
		if (pointData.size()>0){
			knowledgeStr = pointData.get(0).getContext();
		}
		// 是否是vip的点击显示
		if (isVipPointData != 1) {
			// The four-line cap is set only in this branch.
			holder.knowledge.setMaxLines(4);
			holder.tvBuy.setVisibility(View.VISIBLE);
		} else {
			holder.tvBuy.setVisibility(View.GONE);
		}
		//知识点解析
		if (!TextUtils.isEmpty(knowledgeStr)) {
			// Writes the styled text into the knowledge view; the listener set next gets the
			// string of the clicked image.
			holder.imgSpan.strKnowledgeSpan(mContext, knowledgeStr, holder.knowledge);
			holder.imgSpan.setImageClickListener(str -> {
				if (viewStrListener != null) {
					viewStrListener.strListener(str);
				}
			});
			// Needed so the clickable spans in the text receive taps.
			holder.knowledge.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			holder.knowledge.setText("暂无");
		}
		// Reports the adapter position that was captured at bind time.
		holder.tvBuy.setOnClickListener(v -> {
			if (itemClickListener != null) {
				itemClickListener.clickListener(position);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
	}

	@Override
	public int getItemCount() {
		return count;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView knowledge;
		private TextView tv_title;
		private TextView tvBuy;
		/**
		 * Each holder creates its own span helper once and reuses it on every bind.
		 */
		ImgStrSpanUtils imgSpan;

		public ViewHolder(View v) {
			super(v);
			knowledge = v.findViewById(R.id.tv_analysis);
			tv_title = v.findViewById(R.id.tv_title);
			tvBuy = v.findViewById(R.id.tv_buy_dialog);
			imgSpan = new ImgStrSpanUtils();
		}
	}
}
