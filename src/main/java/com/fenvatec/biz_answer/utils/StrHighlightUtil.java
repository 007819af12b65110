/*
 * Colors every occurrence of a literal substring by finding each match's start and end offsets,
 * then laying a ForegroundColorSpan over each in a SpannableStringBuilder. A double-checked
 * singleton supplies the shared instance; setColor keeps no state between calls.
 */
package com.fenvatec.biz_answer.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：强调语句变色
 */
public class StrHighlightUtil {

    /**
     * volatile so the double-checked lock in getInstant publishes a fully built instance.
     */
    private static volatile StrHighlightUtil mTextSpanUtil;

    public static StrHighlightUtil getInstant() {
        if (mTextSpanUtil == null) {
            synchronized (StrHighlightUtil.class) {
                if (mTextSpanUtil == null) {
                    mTextSpanUtil = new StrHighlightUtil();
                }
            }
        }
        return mTextSpanUtil;
    }

    /**
     * colorId goes straight into ForegroundColorSpan, so it is a color value, not a resource id.
     */
    public SpannableStringBuilder setColor(String str, String target, int colorId) {
        // Pattern.quote makes target literal; split drops trailing empty pieces, which is why the
        // match count depends on whether str ends with target.
        String[] targetList = str.split(java.util.regex.Pattern.quote(target));
        int targetLength = target.length();// 要变色的文字的长度
        List<StrHighlightUtil.Entity> colorStr = new ArrayList<>(targetList.length);
        // E.g. "aXbXc" splits into three pieces, giving two matches at 1 and 3; "aXbX" splits into
        // two and ends with X, so both count.
        if (!str.endsWith(target)) {
            for (int i = 0; i < targetList.length - 1; i++) {
                Entity ent = new Entity();
                // Each search resumes at the previous match's end, so matches never overlap.
                ent.start = i == 0 ? str.indexOf(target) : str.indexOf(target, colorStr.get(i - 1).end);
                ent.end = ent.start + targetLength;// 初始化字符起始终止位置
                colorStr.add(ent);// 加入集合
            }
        } else {
            for (int i = 0; i < targetList.length; i++) {
                Entity ent = new Entity();
                ent.start = i == 0 ? str.indexOf(target) : str.indexOf(target, colorStr.get(i - 1).end);
                ent.end = ent.start + targetLength;// 初始化字符起始终止位置
                colorStr.add(ent);// 加入集合
            }
        }
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        for (int i = 0; i < colorStr.size(); i++) {
            // 上色
            style.setSpan(new ForegroundColorSpan(colorId), colorStr.get(i).start, colorStr.get(i).end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    public class Entity {
        public int start;//起始位置
        public int end;//终止位置

        @Override
        public String toString() {
            return "Entity{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }
}
