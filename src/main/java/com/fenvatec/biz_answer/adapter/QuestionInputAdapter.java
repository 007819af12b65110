/*
 * Binds `count` rows of an EditText to the user answer of one shared CardDataBean and writes every
 * edit back to that bean. Each bind removes the holder's old TextWatcher, loads the stored answer,
 * then attaches a new watcher. Focus changes go to the InputHasFocus listener.
 */
package com.fenvatec.biz_answer.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answernew.R;

public class QuestionInputAdapter extends DelegateAdapter.Adapter<QuestionInputAdapter.ViewHolder>{
	/**
	 * Every row reads from and writes to this one bean.
	 */
	private CardDataBean cardDataBean;
	private LayoutHelper layoutHelper;
	private int count;
	private InputHasFocus listener;

	public QuestionInputAdapter(int count, LayoutHelper layoutHelper, CardDataBean cardDataBean) {
		this.layoutHelper = layoutHelper;
		this.count = count;
		this.cardDataBean = cardDataBean;

	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public QuestionInputAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_question_input, parent, false);
		return new QuestionInputAdapter.ViewHolder(v);
	}

	/**
	 * Later edits go to the new bean, because the watcher reads this field when the text changes.
	 */
	public void setNewData(CardDataBean cardDataBean){
		this.cardDataBean = cardDataBean;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(QuestionInputAdapter.ViewHolder holder, final int position) {
		// Each bind adds a new watcher, so the old one is removed first; otherwise a recycled
		// EditText would gather watchers that all write on every keystroke.
		if (holder.textWatcher != null) {
			holder.jdAnswerCard.removeTextChangedListener(holder.textWatcher);
		}
		// A null user answer clears the EditText.
		if (cardDataBean.getUserAnswer() != null) {
			// Runs while no watcher is attached, so loading the stored answer does not write it
			// back.
			holder.jdAnswerCard.setText(cardDataBean.getUserAnswer());
		} else {
			holder.jdAnswerCard.setText("");
		}
		holder.jdAnswerCard.setOnFocusChangeListener((view, hasFocus)-> {
				if (listener != null){
					listener.hasFocus(hasFocus);
				}

		});
		holder.textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stores the full text after each change; clearing the field stores "" rather than
				// null.
				cardDataBean.setUserAnswer(s.toString());
			}
		};
		holder.jdAnswerCard.addTextChangedListener(holder.textWatcher);
	}

	@Override
	public int getItemCount() {
		return count;
	}

	public void setListener(InputHasFocus listener) {
		this.listener = listener;
	}

	public interface InputHasFocus {
		void hasFocus(boolean hasOnFocus);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		private EditText jdAnswerCard;
		/**
		 * Kept on the holder so the next bind can detach it.
		 */
		private TextWatcher textWatcher;

		public ViewHolder(View v) {
			super(v);
			jdAnswerCard = v.findViewById(R.id.et_jd_answer_card);
		}
	}


}
