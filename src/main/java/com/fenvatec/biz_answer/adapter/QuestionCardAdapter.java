/*
 * Binds a grid of numbered answer-card cells from a list of CardDataBean. Each cell's look comes
 * from the bean's getIsRight value, plus whether its list position equals `index`, the highlighted
 * cell. A tap turns the bean's own number into a zero-based value for the ItemClickListener.
 * setNewData replaces `index` and the list together and refreshes.
 */
package com.fenvatec.biz_answer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.lib_common.util.HiRes;

import java.util.ArrayList;
import java.util.List;

public class QuestionCardAdapter extends RecyclerView.Adapter<QuestionCardAdapter.ViewHolder> {
	private Context context;
	private ItemClickListener listener;
	private List<CardDataBean> data = new ArrayList<>();
	private int type = 0;
	private String examType;
	/**
	 * List position of the highlighted cell, compared with the adapter position, not with the
	 * bean's getPosition.
	 */
	private int index=0;


	public QuestionCardAdapter(int index, List<CardDataBean> data, String examType) {
		this.index = index;
		this.data = data;
		this.examType = examType;
	}

	@NonNull
	@Override
	public QuestionCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		context = parent.getContext();
		View v = LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_card, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull QuestionCardAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

		// Shows the bean's own number, not the adapter position; adding "" makes it a String so
		// setText does not read the int as a resource id.
		holder.examNum.setText(data.get(position).getPosition() + "");
		// -1 picks the no_do drawables, 1 the right ones, and any other value, such as 0, falls to
		// the error ones.
		if (data.get(position).getIsRight() == -1) {

			// The highlighted cell gets a sel background and white text; the others get a normal
			// background and a state colour.
			holder.examNum.setBackground(position == index ?
					HiRes.getDrawable(R.drawable.shape_exam_card_num_no_do_sel_bg) :
					HiRes.getDrawable(R.drawable.shape_exam_card_num_no_do_normal_bg));
			holder.examNum.setTextColor(position == index ?
					HiRes.getColor(R.color.color_white) : HiRes.getColor(R.color.color_999));
		} else if (data.get(position).getIsRight() == 1) {

			holder.examNum.setBackground(position == index ? HiRes.getDrawable(R.drawable.shape_exam_card_num_right_sel_bg) :
					HiRes.getDrawable(R.drawable.shape_exam_card_num_right_normal_bg));
			holder.examNum.setTextColor(position == index ? HiRes.getColor(R.color.color_white) :
					HiRes.getColor(R.color.color_05D));
		} else {

			holder.examNum.setBackground(position == index ? HiRes.getDrawable(R.drawable.shape_exam_card_num_error_sel_bg) :
					HiRes.getDrawable(R.drawable.shape_exam_card_num_error_normal_bg));
			holder.examNum.setTextColor(position == index ? HiRes.getColor(R.color.color_white) :
					HiRes.getColor(R.color.color_FF7));
		}

		holder.itemView.setOnClickListener(v -> {
			if (listener != null) {
				// Turns the bean number into a zero-based value: 5 gives 4 and 1 gives 0, while
				// values below 1 pass unchanged, so 0 also gives 0.
				listener.clickListener(data.get(position).getPosition() >= 1 ?
						data.get(position).getPosition() - 1 : data.get(position).getPosition());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView examNum;

		public ViewHolder(@NonNull View v) {
			super(v);
			examNum = v.findViewById(R.id.tv_exam_num);
		}
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	public void setNewData(int index, List<CardDataBean> data) {
		// An index of -1 or a null list resets to index 0 and an empty list, and the view is
		// refreshed to match.
		if (index != -1 && data != null) {
			this.index = index;
			this.data = data;
			notifyDataSetChanged();
		} else {
			this.index = 0;
			this.data = new ArrayList<>();
			notifyDataSetChanged();
		}
	}
}
