/*
 * Shows a note-entry dialog that spans the screen width and sits at the bottom, through one lazily
 * created shared instance. inputNote inflates the layout and shows the dialog, then sizes and
 * anchors its window and fills the text field with the bean's existing note. Save hands the
 * field's current text to the listener and then dismisses. Close only dismisses.
 */
package com.fenvatec.biz_answer.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answer.entity.interfaces.ViewStrListener;
import com.fenvatec.biz_answernew.R;

/**
 * 侧滑dialog
 */

public class SlipDialog {
    /**
     * Created on the first getInstance call and reused on every later call.
     */
    private static SlipDialog instance = null;

    public static SlipDialog getInstance() {
        if (instance == null) instance = new SlipDialog();
        return instance;
    }

    //试题笔记录入弹窗
    public void inputNote(Context context, CardDataBean cardDataBean, ViewStrListener viewStrListener) {
        View view = View.inflate(context, R.layout.dialog_note_input, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        final Window window = dialog.getWindow();
        // The window is taken from the dialog returned by show(), so these background, size and
        // gravity changes apply to the dialog already on screen.
        window.setBackgroundDrawableResource(R.drawable.shape_share_bg);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        EditText textView = view.findViewById(R.id.et_note);
        // A null or empty saved note leaves the field as it was inflated.
        if (!TextUtils.isEmpty(cardDataBean.getUserNote())) {
            textView.setText(cardDataBean.getUserNote());
        }
        //保存
        view.findViewById(R.id.btn_save).setOnClickListener(view1 -> {
            // The text is passed as typed and may be empty. With a null listener, save just closes
            // the dialog.
            if (viewStrListener != null) {
                viewStrListener.strListener(textView.getText().toString());
            }
            dialog.dismiss();
            // Each button reports its click to the SensorsData tracking helper after dismissing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        //关闭
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }
}
