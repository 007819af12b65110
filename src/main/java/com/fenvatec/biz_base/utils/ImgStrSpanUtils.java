package com.fenvatec.biz_base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvatec.biz_base.R;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字中的图片标记 [图片名.png] 换成网络图片（Glide 加载后用 ImageSpan 显示），点击图片把图片地址交给监听
 */
public class ImgStrSpanUtils {

    /** 试题图片：ImgDir_<appEName>/<图片名> */
    private static final String TEST_IMG_URL = AppConfig.imgUrl + "tk_img/ImgDir_";
    /** 知识点图片：<appEName>/<图片名> */
    private static final String POINT_IMG_URL = AppConfig.pointImgUrl + "tk_img_pointcard/";

    /** 【】（速记要点）或 [图片名] */
    private static final Pattern MARK = Pattern.compile("【|】|\\[([^\\[\\]]*\\.(jpg|bmp|gif|png))\\]");

    private ImageSpanClickListener imageSpanClickListener = null;

    public static boolean isContainsImg(String content) {
        Pattern pattern = Pattern.compile("[^\\[\\]]*\\.(jpg|bmp|gif|png)");
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    /**
     * 试题文字；prefix（如 "[A1]"）是 content 的开头，显示为主题色
     */
    public void strImgSpan(Context context, String prefix, String content, String imgAppEName, TextView textView) {
        show(context, prefix, content, TEST_IMG_URL + imgAppEName + "/", 0, textView);
    }

    /**
     * 知识点文字，图片在当前科目的知识点图片目录
     */
    public void strKnowledgeSpan(Context context, String content, TextView textView) {
        UserLoginMo user = UserManager.getInstance().getUserInfo();
        show(context, null, content, POINT_IMG_URL + (user == null ? "" : user.getAppEName()) + "/", 0, textView);
    }

    /**
     * 速记卡片：【】去掉，其中的要点显示为 color（透明色即遮住要点）
     */
    public void shorthandDescSpan(Context context, String text, @ColorRes int color, String appEName, TextView textView) {
        show(context, null, text, TEST_IMG_URL + appEName + "/", color, textView);
    }

    private void show(Context context, String prefix, String content, String imgUrl, @ColorRes int color, TextView textView) {
        if (textView == null || content == null) {
            return;
        }
        if (prefix != null && !content.startsWith(prefix)) {
            content = prefix + content;
        }
        // 去掉标记后的文字，图片名留在原处作为 ImageSpan 的位置
        StringBuilder text = new StringBuilder();
        List<int[]> points = new ArrayList<>();
        List<int[]> imgRanges = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        int pointStart = -1;
        int last = 0;
        Matcher matcher = MARK.matcher(content);
        while (matcher.find()) {
            if (matcher.group(1) == null && color == 0) {
                continue;
            }
            text.append(content, last, matcher.start());
            last = matcher.end();
            if ("【".equals(matcher.group())) {
                pointStart = text.length();
            } else if ("】".equals(matcher.group())) {
                if (pointStart >= 0) {
                    points.add(new int[]{pointStart, text.length()});
                }
                pointStart = -1;
            } else {
                imgRanges.add(new int[]{text.length(), text.length() + matcher.group(1).length()});
                imgs.add(matcher.group(1));
                text.append(matcher.group(1));
            }
        }
        text.append(content.substring(last));

        SpannableString spanStr = new SpannableString(text);
        if (prefix != null) {
            spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_accent)),
                    0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int[] point : points) {
            spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    point[0], point[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanStr);

        for (int i = 0; i < imgs.size(); i++) {
            String url = imgs.get(i).startsWith("http") ? imgs.get(i) : imgUrl + imgs.get(i);
            int start = imgRanges.get(i)[0];
            int end = imgRanges.get(i)[1];
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (!TextUtils.equals(textView.getText(), spanStr)) {
                                return;
                            }
                            // 不超过 TextView 的宽度，等比缩放
                            int width = resource.getIntrinsicWidth();
                            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                            if (maxWidth > 0 && width > maxWidth) {
                                width = maxWidth;
                            }
                            int height = resource.getIntrinsicWidth() > 0
                                    ? resource.getIntrinsicHeight() * width / resource.getIntrinsicWidth()
                                    : resource.getIntrinsicHeight();
                            resource.setBounds(0, 0, width, height);
                            spanStr.setSpan(new ImageSpan(resource), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanStr.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (imageSpanClickListener != null) {
                                        imageSpanClickListener.onClickImage(url);
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(spanStr);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    public interface ImageSpanClickListener {
        void onClickImage(String imgUrl);
    }

    public void setImageClickListener(ImageSpanClickListener listener) {
        imageSpanClickListener = listener;
    }
}
