/*
 * Static helpers that each show a centered DialogX CustomDialog over a semi-transparent black
 * mask, binding their layout in onBind when the dialog builds its view. Four of the five take a
 * title, a message and an optional listener: the cancel button only dismisses, while the right
 * button runs the listener if it is not null and then dismisses. Every click handler reports the
 * tapped view to Sensors Data auto-tracking after dismissing. The methods share no state, so each
 * call stands alone.
 */
package com.fenvatec.biz_base.views;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_base.R;
import com.fenvatec.lib_common.util.HiRes;

public class HintDialogView {

    /**
     * Basic two-button prompt on custom_message_dialog that keeps the layout's own button labels;
     * a null listener still leaves the right button closing the dialog.
     */
    public static void titleHint(String title,String content, View.OnClickListener listener){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_message_dialog){

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);
                View btnCancel = v.findViewById(R.id.btn_cancel);
                btnCancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                View btnRight = v.findViewById(R.id.btn_right);
                btnRight.setOnClickListener(v1 -> {
                    if (listener!=null){
                        listener.onClick(v1);
                    }
                    // Dismissing after the listener closes the dialog even if the listener opens
                    // something else, but an exception thrown by the listener skips both the
                    // dismiss and the tracking call.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"));
    }


    /**
     * Same flow as titleHint but on the custom_ysf_dialog layout, which must still hold tv_title,
     * tv_message, btn_cancel and btn_right for the lookups to succeed.
     */
    public static void ysfHint(String title,String content, View.OnClickListener listener){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_ysf_dialog){

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);
                View btnCancel = v.findViewById(R.id.btn_cancel);
                btnCancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                View btnRight = v.findViewById(R.id.btn_right);
                btnRight.setOnClickListener(v1 -> {
                    if (listener!=null){
                        listener.onClick(v1);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * Variant of titleHint that relabels both buttons with fixed text and tints the right one with
     * orange_a700 through HiRes.
     */
    public static void titleHintNew(String title,String content, View.OnClickListener listener){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_message_dialog){

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);
                // Typed as Button because text calls follow; if the layout's views are not
                // Buttons, the assignment throws ClassCastException.
                Button btnCancel = v.findViewById(R.id.btn_cancel);
                Button btnRight = v.findViewById(R.id.btn_right);
                btnCancel.setText("残忍放弃");
                btnRight.setText("前往购买");
                btnRight.setTextColor(HiRes.getColor(R.color.orange_a700));
                btnCancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                btnRight.setOnClickListener(v1 -> {
                    if (listener!=null){
                        listener.onClick(v1);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * Overload that can hide the cancel button for a single-button notice and labels the right
     * button with okText.
     */
    public static void titleHint(String title,String content,Boolean isShowCancel,String okText, View.OnClickListener listener){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_message_dialog){

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);
                Button btnCancel = v.findViewById(R.id.btn_cancel);
                // isShowCancel is a boxed Boolean, so passing null throws NullPointerException
                // when it is unboxed here.
                btnCancel.setVisibility(isShowCancel?View.VISIBLE:View.GONE);
                btnCancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                Button btnRight = v.findViewById(R.id.btn_right);
                // okText replaces the layout's label; passing null makes the button show empty
                // text.
                btnRight.setText(okText);
                btnRight.setOnClickListener(v1 -> {
                    if (listener!=null){
                        listener.onClick(v1);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * Puts the two given strings into tv_dqkd and tv_zwd of exam_ai_message_dialog, with a single
     * tv_know view that only closes the dialog, so the caller gets no callback.
     */
    public static void compAiCore(String dqkd, String zwd){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.exam_ai_message_dialog){

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvDqkd = v.findViewById(R.id.tv_dqkd);
                TextView tvZwd = v.findViewById(R.id.tv_zwd);
                tvDqkd.setText(dqkd);
                tvZwd.setText(zwd);
                TextView tvKnow = v.findViewById(R.id.tv_know);
                tvKnow.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });

            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"));
    }

}
