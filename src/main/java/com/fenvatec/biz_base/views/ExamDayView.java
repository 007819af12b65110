package com.fenvatec.biz_base.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatec.biz_base.R;

import java.util.ArrayList;
import java.util.List;

public class ExamDayView extends RelativeLayout {

    private final Context context;
    private final List<String>days = new ArrayList<>();
    private TextView day_1;
    private TextView day_2;
    private TextView day_3;

    public ExamDayView(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public ExamDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    private void loadView() {
        initView(LayoutInflater.from(context).inflate(R.layout.ext_exam_day_view, this));
    }

    private void initView(View view) {
        day_1 = view.findViewById(R.id.tv_day_1);
        day_2 = view.findViewById(R.id.tv_day_2);
        day_3 = view.findViewById(R.id.tv_day_3);
    }

    /**
     * Splits the value's text into single characters and drops empty pieces, so 25 becomes "2" and
     * "5". A null day throws.
     */
    public void setDay(Object day){
        String[] split = day.toString().split("");
        days.clear();
        for (String d:split){
            if (!TextUtils.isEmpty(d)){
                days.add(d);
            }
        }
        showDay();
    }

    /**
     * Fills digits from the right: the last one always goes to day_3. So "25" puts "2" in day_2
     * and "5" in day_3. An empty list or one over three leaves the views untouched. day_1 and
     * day_2 are hidden when the value has too few digits to fill them.
     */
    private void showDay() {
        int size = days.size();
        if(size==1){
            day_1.setVisibility(GONE);
            day_2.setVisibility(GONE);
            day_3.setText(days.get(0));
        }else if(size==2){
            day_1.setVisibility(GONE);
            day_2.setVisibility(VISIBLE);
            day_2.setText(days.get(0));
            day_3.setText(days.get(1));
        }else if(size==3){
            day_1.setVisibility(VISIBLE);
            day_2.setVisibility(VISIBLE);
            day_1.setText(days.get(0));
            day_2.setText(days.get(1));
            day_3.setText(days.get(2));
        }
    }

}
