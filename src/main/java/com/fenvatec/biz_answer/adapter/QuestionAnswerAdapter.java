/*
 * Shows one answer row, repeated `count` times, with the correct answer, the user's answer and a
 * right or wrong icon, laid out by a vlayout DelegateAdapter. onBindViewHolder works in three
 * passes: a branch on `type` sets the hint and user text, an `isExercise` branch sets visibility,
 * colour and icon, and a final JDTEST check hides the hint and icon again so it wins over the pass
 * before. setNewData and setExercise change the shared answer state between binds. A tap on the
 * feedback view passes the row position to the ItemClickListener and reports the view to Sensors
 * tracking.
 */
package com.fenvatec.biz_answer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.lib_common.util.HiRes;

public class QuestionAnswerAdapter extends DelegateAdapter.Adapter<QuestionAnswerAdapter.ViewHolder> {
	/**
	 * Returned as is from onCreateLayoutHelper, so the DelegateAdapter places these rows with it.
	 */
	private LayoutHelper layoutHelper;
	/**
	 * Drives getItemCount; every row binds the same answer fields.
	 */
	private int count;
	private String answer;
	private String userAnswer;
	private String type;
	private boolean isExercise;
	private Context context;
	private ItemClickListener itemClickListener;

	public QuestionAnswerAdapter(LayoutHelper layoutHelper, int count, String type, String answer, String userAnswer,
								 boolean isExercise) {
		this.layoutHelper = layoutHelper;
		this.count = count;
		this.type = type;
		this.answer = answer;
		this.userAnswer = userAnswer;
		this.isExercise = isExercise;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public QuestionAnswerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Taken from the parent each time a holder is created, so it holds the context of the
		// latest inflation.
		context = parent.getContext();
		View v = LayoutInflater.from(context).inflate(R.layout.item_recycler_question_answer, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(QuestionAnswerAdapter.ViewHolder holder, final int position) {
		//答案
		holder.answer.setText(answer);
		// Sets text and hint before the exercise pass; XBTEST with a null or empty userAnswer
		// hides the hint instead of setting text.
		if (TextUtils.equals(type, "JDTEST")) {
			holder.userSelHint.setVisibility(View.GONE);
			holder.doImg.setVisibility(View.GONE);
		} else if (TextUtils.equals(type, "XBTEST")) {
			if (userAnswer == null || userAnswer.length() == 0) {
				holder.userSelHint.setVisibility(View.GONE);
			} else {
				holder.userSelHint.setVisibility(View.VISIBLE);
				holder.userSel.setText(userAnswer);
			}
		} else {
			// Other types set the text even when userAnswer is null and leave visibility to the
			// pass below.
			holder.userSel.setText(userAnswer);
		}
		//做对做错的显示
		if (!isExercise) {
			// Clears the icon first so a recycled holder shows no icon left from an earlier
			// exercise bind.
			holder.doImg.setImageDrawable(null);
			// Outside exercise mode the icon stays hidden; an empty userAnswer such as "" hides
			// the hint and user text too.
			if (TextUtils.isEmpty(userAnswer)) {
				holder.userSelHint.setVisibility(View.GONE);
				holder.doImg.setVisibility(View.GONE);
				holder.userSel.setVisibility(View.GONE);
			} else {
				holder.userSelHint.setVisibility(View.VISIBLE);
				holder.doImg.setVisibility(View.GONE);
				holder.userSel.setVisibility(View.VISIBLE);
			}
		} else {
			holder.doImg.setVisibility(View.VISIBLE);
			holder.userSel.setVisibility(View.VISIBLE);
			holder.userSelHint.setVisibility(View.VISIBLE);
			// TextUtils.equals counts two nulls as equal, so a null answer with a null userAnswer
			// takes the right branch.
			if (TextUtils.equals(answer, userAnswer)) {
				//对了
				holder.userSel.setTextColor(HiRes.getColor(R.color.color_6DD));
				holder.doImg.setImageDrawable(HiRes.getDrawable(R.mipmap.do_rightsmile));
			} else {
				//错了
				holder.userSel.setTextColor(HiRes.getColor(R.color.color_EE7));
				holder.doImg.setImageDrawable(HiRes.getDrawable(R.mipmap.do_errorcry));
			}
		}
		// Repeated after the exercise pass because that pass makes the hint and icon visible, and
		// JDTEST rows must end hidden.
		if (TextUtils.equals(type, "JDTEST")) {
			holder.userSelHint.setVisibility(View.GONE);
			holder.doImg.setVisibility(View.GONE);
		}
		holder.feedback.setOnClickListener(v->{
			if (itemClickListener != null){
				itemClickListener.clickListener(position);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});

	}

	public void setOnclickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemCount() {
		return count;
	}

	/**
	 * Sets only the flag and calls no notify, so the change shows on the next bind.
	 */
	public void setExercise(boolean isExercise) {
		this.isExercise = isExercise;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView answer,userSelHint;
		private TextView userSel;
		private ImageView doImg;
		private TextView feedback;

		public ViewHolder(View v) {
			super(v);
			answer = v.findViewById(R.id.tv_answer);
			userSelHint = v.findViewById(R.id.tv_user_sel_hint);
			userSel = v.findViewById(R.id.tv_user_sel);
			doImg = v.findViewById(R.id.iv_do_image);
			feedback = v.findViewById(R.id.tv_feed_back);
		}
	}

	/**
	 * Null or empty input is ignored with no refresh, so this overload cannot clear userAnswer.
	 */
	public void setNewData(String userAnswer) {
		if (userAnswer != null && userAnswer.length() > 0){
			this.userAnswer = userAnswer;
			notifyDataSetChanged();
		}
	}

	/**
	 * Each value is replaced only when non-empty, but the refresh always runs, even when neither
	 * changed.
	 */
	public void setNewData(String userAnswer, String answer) {
		if (userAnswer != null && userAnswer.length() > 0){
			this.userAnswer = userAnswer;
		}
		if (answer != null && answer.length() > 0){
			this.answer = answer;
		}
		notifyDataSetChanged();
	}
}
