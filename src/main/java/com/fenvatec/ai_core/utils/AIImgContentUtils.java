/*
 * Shows text in a TextView with bracketed image file names such as "[a.png]" replaced by
 * downloaded images. strKnowledgeSpan drops 【】 marks and lets strRp unwrap each name, recording
 * its range in parallel instance lists. It then sets the plain text and starts one Glide load per
 * name. Each finished load lays an image span and a click span over that range and re-sets the
 * text. Each call replaces the previous call's image list.
 */
package com.fenvatec.ai_core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvatec.biz_base.config.AppConfig;
import com.qiyukf.nim.highavailable.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AIImgContentUtils {

    private final String TAG = getClass().getSimpleName();

    /**
     * Parallel lists filled by strRp: entry i is an image name plus its start and exclusive end
     * offset in the displayed text.
     */
    private final List<Integer> imgStarts = new ArrayList<>();
    private final List<Integer> imgEnds = new ArrayList<>();
    private final List<String> imgs = new ArrayList<>();
    private final List<Integer> bracketL = new ArrayList<>();
    private final List<Integer> bracketR = new ArrayList<>();

    /**
     * 将 content 中的图片名加载为图片后显示到 textView
     */
    public void strKnowledgeSpan(int position, Context context, String pointCardId, String content, TextView textView) {
        // Brackets are not required here, so plain "x.png" enters this branch; strRp then finds no
        // bracketed name and leaves imgs empty.
        if (AIImgContentUtils.isContainsImg(content)) {

            // 去除中括号
            String s = content.replaceAll("\\[", "");
            s = s.replaceAll("]", "");

            // 获取到【】匹配的大括号内容的起始位置
            calBracketL(s, "【", "】");
            calBracketR(s, "【", "】");

            // 替换中括号
            content = strRp(content.replaceAll("【", "").replaceAll("】", ""));

        }else {
            // Clears names left by an earlier call; without it the loop below would load stale
            // images into this text.
            imgs.clear();
        }

        SpannableString spanStr = new SpannableString(content);
        textView.setText(spanStr);

        if (imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                String img = imgs.get(i);
                final int start = imgStarts.get(i);
                final int end = imgEnds.get(i);

                // For name a.png and card id 7 this is the configured base plus
                // "tk_img_pointcard/7/a.png".
                String imgUrl = AppConfig.pointImgUrl + "tk_img_pointcard/" + pointCardId + "/" + img;
                LogUtils.e("test","position = " + position + ",需要加载的图片链接：url = " + imgUrl);

                Glide.with(context)
                        .load(imgUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {

                                // Width is capped at the TextView's width while the height stays
                                // intrinsic; before layout getWidth() is 0, which gives a
                                // zero-width drawable.
                                resource.setBounds(0, 0,
                                        Math.min(resource.getIntrinsicWidth(), textView.getWidth()),
                                        resource.getIntrinsicHeight());

                                ImageSpan span = new ImageSpan(resource);

                                spanStr.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                // Covers the same range as the image and passes the full URL to
                                // the listener, if one is set.
                                spanStr.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        if (imageSpanClickListener != null){
                                            imageSpanClickListener.onClickImage(imgUrl);
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                    }
                                }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                LogUtils.e("test","position = " + position + ",成功加载图片 = " + imgUrl);
                                // Re-set so the spans just added are shown; each load repeats this
                                // as it finishes.
                                textView.setText(spanStr);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                LogUtils.e("test","position = " + position + ",加载失败");
                            }
                        });
            }
        } else {
            textView.setText(spanStr);
        }
    }

    /**
     * 计算具体位置
     */
    private void calBracketR(String s, String bracketStart, String bracketEnd) {
        // 获取到【】匹配的大括号内容的起始位置
        int index = 0;
        bracketR.clear();
        String s1 = s;
        // Offsets count text without opening marks: "ab【cd】ef【g】" becomes "abcd】efg】", giving 4
        // and 7, the exclusive ends of "cd" and "g" in "abcdefg".
        s1 = s1.replaceAll(bracketStart, "");

        // 获取每组第一个字符位置索引
        while (s1.contains(bracketEnd)) {
            index += s1.indexOf(bracketEnd);
            bracketR.add(index);
            s1 = s1.substring(s1.indexOf(bracketEnd) + bracketEnd.length());
        }
    }

    private void calBracketL(String s, String bracketStart, String bracketEnd) {
        // 获取到【】匹配的大括号内容的起始位置
        int index = 0;
        bracketL.clear();
        String s1 = s;
        // Same walk for opening marks: "ab【cd】ef【g】" becomes "ab【cdef【g", giving 2 and 6, where
        // "cd" and "g" start in "abcdefg".
        s1 = s1.replaceAll(bracketEnd, "");

        // 获取每组第一个字符位置索引
        while (s1.contains(bracketStart)) {
            index += s1.indexOf(bracketStart);
            bracketL.add(index);
            s1 = s1.substring(s1.indexOf(bracketStart) + bracketStart.length());
        }

    }

    /**
     * Replaces each "[name.ext]" with its bare name and records where the name lands; for example
     * "see [a.png] and [b.jpg]" becomes "see a.png and b.jpg" with ranges 4–9 and 14–19.
     */
    private String strRp(String content) {
        // 使用的 正则匹配规则实现
        Pattern pattern = Pattern.compile("\\[[^\\[\\]]*\\.(jpg|bmp|gif|png)\\]");
        Matcher matcher = pattern.matcher(content);

        List<String> imgKeys = new ArrayList<>();
        imgKeys.clear();
        while (matcher.find()){
            String group = matcher.group();
            imgKeys.add(group);
        }

        int startIndex = 0;

        //遍历所有图片符号，修改成规范图片名
        imgs.clear();
        imgStarts.clear();
        imgEnds.clear();
        for (String img : imgKeys) {
            String str = img.substring(img.indexOf("[") + 1, img.indexOf("]"));
            imgs.add(str);
            // String.replace swaps every copy of this token at once; a repeated token is still
            // listed twice in imgKeys, and the indexOf search from startIndex then finds its next
            // copy.
            content = content.replace(img, str);

            // 获取当前图片目标位置
            startIndex = content.indexOf(str, startIndex);
            int end = startIndex + str.length();
            imgStarts.add(startIndex);
            imgEnds.add(end);
            // 将下一张图片位置起始位置往后推 推断图片名的长度
            startIndex = end;
        }
        return content;
    }

    /**
     * Matches any run ending in a lower-case image extension, with or without brackets; even
     * ".png" alone counts.
     */
    public static boolean isContainsImg(String content) {
        Pattern pattern = Pattern.compile("[^\\[\\]]*\\.(jpg|bmp|gif|png)");
        Matcher matcher = pattern.matcher(content);
        return matcher.find();

    }

    private ImageSpanClickListener imageSpanClickListener = null;

    /**
     * Receives the full URL of a tapped image.
     */
    public interface ImageSpanClickListener{

        void onClickImage(String imagUrl);
    }

    public void setImageClickListener(ImageSpanClickListener listener){
        imageSpanClickListener  = listener;
    }
}
