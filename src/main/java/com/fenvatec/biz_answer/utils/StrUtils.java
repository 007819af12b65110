/*
 * Turns question text with bracketed image file names such as "[x.png]" into a SpannableString for
 * a TextView, where each name is covered by the image loaded from the server. strImage finds the
 * names with the strRp regex, while cardStrImg finds them with calImageL and calImageR and puts a
 * coloured "i/size [style] " header in front. Both methods use one shared instance whose tempList,
 * imgStarts and imgEnds are filled by those helpers, so the helpers must run in the same call just
 * before the per-call copies are taken. Each image load tries the ImgDir_ folder, then
 * TitleImage_B, then a local placeholder, and each finished load calls setText again with the
 * spans gathered so far. Images loaded from the first folder also become clickable and report
 * their url to the single ImageSpanClickListener.
 */
package com.fenvatec.biz_answer.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_answernew.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtils {
    /**
     * One shared instance owns tempList, imgStarts and imgEnds. Each call to strImage or
     * cardStrImg clears and refills them, and its pending image loads read copies taken for
     * that call.
     */
    private static StrUtils instance;
    /**
     * Used only as the log tag in strRp.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Creates the instance on the first call and returns the same one afterwards, so all callers
     * share the lists and the click listener.
     */
    public static StrUtils getInstance() {
        if (instance == null) {
            instance = new StrUtils();
        }
        return instance;
    }

    /**
     * 处理不完整url（后插入的部分）
     */
    public void strImage(Context context, String description, String index, TextView tvContent){
        // toString() keeps only the characters, so spans from earlier calls are not carried over.
        // The escaped "&#10;" is turned into a real line break.
        String content = (tvContent.getText().toString() + description).replace("&#10;", "\n");
        // Cleared first so that when content has no image extension the loop below sees an empty
        // list; imgStarts and imgEnds may then hold old values, but they are only read inside that
        // loop.
        tempList.clear(); //清空图片列表
        //遍历字符串去找到[1]这种格式的字符
        if (content.contains(".gif") || content.contains(".png") || content.contains(".jpg")){
            // strRp fills tempList, imgStarts and imgEnds with offsets in the text it returns,
            // which has the brackets removed, so the offsets line up with the SpannableString
            // built from it.
            content = strRp(content);
        }
        // Copies for this call, so later calls do not change what pending loads read.
        final List<String> tempList = new ArrayList<>(this.tempList);
        final List<Integer> imgStarts = new ArrayList<>(this.imgStarts);
        final List<Integer> imgEnds = new ArrayList<>(this.imgEnds);

        // One SpannableString serves every load of this call, so spans from different images
        // accumulate on it.
        SpannableString spannableString = new SpannableString(content);
        // The indices come from the text already in the view, which is the start of content. The
        // colour is set only when a ")" follows the first "(".
        if (tvContent.getText().toString().contains("(")) {
            int parentStartIndex = tvContent.getText().toString().indexOf("(");
            int parentEndIndex = tvContent.getText().toString().indexOf(")", parentStartIndex) + 1;
            if (parentEndIndex > parentStartIndex) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                        parentStartIndex, parentEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if (!tempList.isEmpty()) {
            for (int i = 0; i < tempList.size(); i++) {
                Log.i("test", "url:" + AppConfig.imgUrl + "tk_img/ImgDir_" + index + "/" + tempList.get(i));
                // Example: with index "12" and name "a.png" the url ends in
                // "tk_img/ImgDir_12/a.png"; this same string is what the click listener receives.
                String url = AppConfig.imgUrl + "tk_img/ImgDir_" + index + "/" + tempList.get(i);
                // strRp also accepts ".bmp" names; their brackets are removed from the text, but
                // they fail this test, so no image is loaded and the file name stays as plain
                // text.
                if (tempList.get(i).contains(".gif") || tempList.get(i).contains(".png") || tempList.get(i).contains(".jpg")) {
                    // finalI lets the callbacks pick this image's name and offsets from the
                    // per-call copies.
                    final int finalI = i;
                    // First attempt skips the memory cache and keeps the fetched data on disk
                    // (DATA).
                    Glide.with(context).load(url)
                            .skipMemoryCache(true)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning true from this listener marks the failure as
                                    // handled, so Glide does not pass it to the target; instead a
                                    // second request for the same name under TitleImage_B starts,
                                    // with no memory or disk caching.
                                    Glide.with(context).load(AppConfig.imgUrl + "tk_img/TitleImage_B/" + tempList.get(finalI))
                                            .skipMemoryCache(true)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    // When the second folder fails as well, the bundled
                                                    // placeholder drawable covers the same range, with
                                                    // no click span.
                                                    Glide.with(context).load(R.drawable.ic_no_find_picture).into(new SimpleTarget<Drawable>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                            // Width is capped at the view's current width so the
                                                            // drawable does not run past it; height stays
                                                            // intrinsic.
                                                            resource.setBounds(0, 0, Math.min(resource.getIntrinsicWidth(), tvContent.getWidth()), resource.getIntrinsicHeight());
                                                            spannableString.setSpan(new ImageSpan(resource),
                                                                    imgStarts.get(finalI), imgEnds.get(finalI), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                                            tvContent.setText(spannableString);
                                                        }
                                                    });
                                                    return true;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    // Returning false lets Glide hand the drawable on to
                                                    // the SimpleTarget.
                                                    return false;
                                                }
                                            })
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            resource.setBounds(0, 0, Math.min(resource.getIntrinsicWidth(), tvContent.getWidth()), resource.getIntrinsicHeight());
                                            spannableString.setSpan(new ImageSpan(resource),
                                                    imgStarts.get(finalI), imgEnds.get(finalI), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                            tvContent.setText(spannableString);
                                        }
                                    });
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // Each side gets a floor of 30 pixels and width is capped at
                                    // the view width, e.g. a 20x10 icon becomes 30x30, and a
                                    // 500x200 picture in a 300-wide view becomes 300x200 since
                                    // height is not scaled to match.
                                    resource.setBounds(0, 0, resource.getIntrinsicWidth() < 30 ? 30 : Math.min(resource.getIntrinsicWidth(), tvContent.getWidth()), Math.max(resource.getIntrinsicHeight(), 30));
                                    spannableString.setSpan(new ImageSpan(resource),
                                            imgStarts.get(finalI), imgEnds.get(finalI), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                    // The click span covers the same range as the image span;
                                    // onClick reads imageSpanClickListener when the click happens,
                                    // so whichever listener was set last on the shared instance
                                    // gets the url.
                                    spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            if (imageSpanClickListener != null) {
                                                imageSpanClickListener.onClickImage(url);
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                        }
                                    }, imgStarts.get(finalI), imgEnds.get(finalI), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    // Loads finish in any order, so the whole text is set again
                                    // after each one to show every span added so far.
                                    tvContent.setText(spannableString);
                                }
                            });


                }
            }
        } else {
            // No images: the text, with at most the grey parenthesis span, is shown at once.
            tvContent.setText(spannableString);
        }
    }

    /**
     * Offsets are measured within questionMain and shifted by the header length when spans are
     * set; for "A3TEST" items the front title comes before the title.
     */
    public void cardStrImg(Context context, int i, int size, String index, CardDataBean infoBean, TextView questuinTitle){

        String questionMain = "";
        if (TextUtils.equals(infoBean.getType(), "A3TEST")) {
            questionMain = infoBean.getFrontTitle() + infoBean.getTitle();
        } else {
            questionMain = infoBean.getTitle();
        }
        // Cleared here because calImageL only appends; when the title has no image extension the
        // list stays empty and the title is shown without any loads.
        tempList.clear(); //清空图片列表
        if (!TextUtils.isEmpty(questionMain) && (questionMain.contains(".gif") || questionMain.contains(".png") || questionMain.contains(".jpg"))) {
            // calImageL fills tempList and imgStarts and calImageR fills imgEnds, both as
            // positions in the text with every "[" and "]" removed; e.g. "a[x.png]b[y.gif]" gives
            // starts 1, 7 and ends 6, 12 in "ax.pngby.gif".
            calImageL(questionMain);
            calImageR(questionMain);
            // The offsets were measured with "[" and "]" removed, so the shown title drops both.
            questionMain = questionMain.replaceAll(imgStartB, "").replaceAll(imgEndB, "");
        }
        // Copies for this call, so later calls do not change what pending loads read.
        final List<String> tempList = new ArrayList<>(this.tempList);
        final List<Integer> imgStarts = new ArrayList<>(this.imgStarts);
        final List<Integer> imgEnds = new ArrayList<>(this.imgEnds);
        // Example: i=3, size=10 and style "X" give the header "3/10 [X] ", 9 characters long.
        String num = i + "/" + size;
        String type = " [" + infoBean.getStyle() + "] ";
        SpannableString spannableString = new SpannableString(num + type + questionMain);
        // Colours only the digits of i, here "3" at 0..1, not the "/size" part.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#55BAFE")),
                0, String.valueOf(i).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Starts after num and its space, so "[X] " at 5..9 is coloured, trailing space included.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#55BAFE")),
                (num + " ").length(), (num + type).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (!tempList.isEmpty()) {
            for (int j = 0; j < tempList.size(); j++) {
                // Same url layout and the same three-step fallback as in strImage.
                String url = AppConfig.imgUrl + "tk_img/ImgDir_" + index + "/" + tempList.get(j);

                Log.e("test",""+url);
                final int finalJ = j;
                Glide.with(context).load(url).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Glide.with(context).load(AppConfig.imgUrl + "tk_img/TitleImage_B/" + tempList.get(finalJ))
                                .skipMemoryCache(true)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        Glide.with(context).load(R.drawable.ic_no_find_picture).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                // Adding (num + type).length() moves offsets
                                                // measured in questionMain to positions in the full
                                                // title.
                                                resource.setBounds(0, 0, Math.min(resource.getIntrinsicWidth(), questuinTitle.getWidth()), resource.getIntrinsicHeight());
                                                spannableString.setSpan(new ImageSpan(resource),
                                                        (num + type).length() + imgStarts.get(finalJ),
                                                        (num + type).length() + imgEnds.get(finalJ), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                                questuinTitle.setText(spannableString);
                                            }
                                        });
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        resource.setBounds(0, 0, Math.min(resource.getIntrinsicWidth(), questuinTitle.getWidth()), resource.getIntrinsicHeight());
                                        spannableString.setSpan(new ImageSpan(resource),
                                                (num + type).length() + imgStarts.get(finalJ),
                                                (num + type).length() + imgEnds.get(finalJ), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                        questuinTitle.setText(spannableString);
                                    }
                                });
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(@Nullable Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.DATA).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Unlike strImage there is no 30-pixel floor here; width is only capped at
                        // the view width.
                        resource.setBounds(0, 0, Math.min(resource.getIntrinsicWidth(), questuinTitle.getWidth()), resource.getIntrinsicHeight());
                        // Spans are added only for a non-empty range; otherwise the text is set
                        // again without this image.
                        if (imgEnds.get(finalJ) > imgStarts.get(finalJ)) {
                            spannableString.setSpan(new ImageSpan(resource),
                                    (num + type).length() + imgStarts.get(finalJ),
                                    (num + type).length() + imgEnds.get(finalJ), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (imageSpanClickListener != null){
                                        imageSpanClickListener.onClickImage(url);
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }
                            }, (num + type).length() + imgStarts.get(finalJ), (num + type).length() + imgEnds.get(finalJ), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        questuinTitle.setText(spannableString);
                    }
                });
            }
        } else {
            questuinTitle.setText(spannableString);
        }
    }
    /**
     * A single listener for the shared instance; while it is null, clicks only reach the tracking
     * call.
     */
    private ImageSpanClickListener imageSpanClickListener = null;
    /**
     * Replaces any earlier listener for every view this instance handles, including spans already
     * shown, since clicks read the field when they happen.
     */
    public void setImageClickListener(ImageSpanClickListener imageSpanClickListener){
        this.imageSpanClickListener = imageSpanClickListener;
    }
    /**
     * Receives the full first-folder url of the clicked image.
     */
    public interface ImageSpanClickListener {
        void onClickImage(String string);
    }
    /**
     * Start offsets of each image name in the bracket-free text, filled by calImageL or strRp.
     */
    private List<Integer> imgStarts = new ArrayList<>();
    /**
     * imgStart and imgEnd are running totals for calImageL and calImageR, reset at the start of
     * each.
     */
    private int imgStart;
    private int imgEnd;
    /**
     * Exclusive end offsets, paired by index with imgStarts.
     */
    private List<Integer> imgEnds = new ArrayList<>();

    /**
     * Removing "]" first means only "[" characters need discounting: each start is the previous
     * start plus the previous name length plus the index of the next "[" in the remainder, because
     * that "[" disappears from the final text.
     */
    private void calImageL(String c) {
        imgStarts.clear();
        String lastImagePath = "";
        imgStart = 0;
        int lastStart = 0;
        c = c.replaceAll(imgEndB, ""); //消去右边的]
        // Stops when no "[" remains, or through the break below when no extension is left.
        while (c.contains("[")) {
            String endType = null;
            // Compares indexOf positions to pick the extension occurring earliest in c, so the
            // name ends at the nearest one; e.g. in "a[x.pngb[y.gif" ".png" at 3 comes before
            // ".gif" at 10.
            if (c.contains(".gif") && c.contains(".png") && c.contains("jpg")) {
                if (c.indexOf(".gif") > c.indexOf(".png")) {
                    if (c.indexOf(".png") > c.indexOf(".jpg")) {
                        endType = ".jpg";
                    } else {
                        endType = ".png";
                    }
                } else {
                    if (c.indexOf(".gif") > c.indexOf(".jpg")) {
                        endType = ".jpg";
                    } else {
                        endType = ".gif";
                    }
                }
            } else if (c.contains(".gif") && c.contains(".jpg")) {
                if (c.indexOf(".gif") > c.indexOf(".jpg")) {
                    endType = ".jpg";
                } else {
                    endType = ".gif";
                }
            } else if (c.contains(".png") && c.contains(".jpg")) {
                if (c.indexOf(".png") > c.indexOf(".jpg")) {
                    endType = ".jpg";
                } else {
                    endType = ".png";
                }
            } else if (c.contains(".gif") && c.contains(".png")) {
                if (c.indexOf(".gif") > c.indexOf(".png")) {
                    endType = ".png";
                } else {
                    endType = ".gif";
                }
            } else if (!c.contains(".gif") || !c.contains(".png") || !c.contains("jpg")) {
                if (c.contains(".gif")) {
                    endType = ".gif";
                } else if (c.contains(".png")) {
                    endType = ".png";
                } else if (c.contains(".jpg")) {
                    endType = ".jpg";
                }
            }

            // A "[" with no extension after it ends the scan; without this break endType.length()
            // below would throw.
            if (endType == null) {
                break;
            }
            int bracketIndex = c.indexOf("[");
            int startNow = bracketIndex + 1;
            // The name runs from just after "[" to the end of the first endType in c, e.g.
            // "x.png".
            lastImagePath = c.substring(startNow, c.indexOf(endType) + endType.length());
            if (lastImagePath.contains(endType)) {
                tempList.add(lastImagePath);
                if (!imgStarts.isEmpty()) {
                    imgStart += bracketIndex + lastStart;
                } else {
                    imgStart += bracketIndex;
                }
                imgStarts.add(imgStart);
            }
            lastStart = lastImagePath.length();
            // The remainder starts right after the name, so the next bracketIndex counts from
            // there; e.g. "a[x.pngb[y.gif" leaves "b[y.gif", giving a start of 1 + 5 + 1 = 7.
            c = c.substring(startNow + lastStart);
        }
    }

    /**
     * Mirrors calImageL for ends: with every "[" removed, the index of each "]" in the remaining
     * text, added to the running total, is the exclusive end of a name in the bracket-free text;
     * e.g. "ax.png]by.gif]" gives 6, then 6 + 6 = 12.
     */
    private void calImageR(String c) {
        imgEnds.clear();
        imgEnd = 0;
        int lastStart = 0;
        if (c.contains("[")) {
            c = c.replaceAll(imgStartB, ""); //消去左边的[
        }
        // Counts every "]", so the n-th end pairs with the n-th start from calImageL.
        while (c.contains(imgEndB)) {
            lastStart = c.indexOf(imgEndB);
            imgEnd += lastStart;
            imgEnds.add(imgEnd);
            c = c.substring(lastStart + imgEndB.length());
        }

    }

    /**
     * Escaped because it goes to replaceAll as a regex; "]" alone is literal in a regex, so
     * imgEndB works for both replaceAll and plain contains or indexOf.
     */
    String imgStartB = "\\[";
    String imgEndB = "]";
    /**
     * Image names in text order, refilled by strRp or calImageL and copied per call before any
     * load starts.
     */
    private List<String> tempList = new ArrayList<>();

    /**
     * 正则替换 [*]这些字符串替换成*
     */
    public String strRp(String c) {
        // Matches "[" followed by text without brackets and then ".jpg", ".bmp", ".gif" or ".png"
        // and "]"; names that contain brackets are left as they are.
        String regular = "\\[[^\\[\\]]*\\.(jpg|bmp|gif|png)\\]";
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(c);
        List<String> imgUrl = new ArrayList<>();
        imgUrl.clear();
        // All matches are collected before c is edited, because each replacement below shifts
        // later positions.
        while (matcher.find()) {
            imgUrl.add(matcher.group());
        }
        // Cleared so the three lists hold only this text's images, in the same order.
        tempList.clear();
        imgStarts.clear();
        imgEnds.clear();
        for (String string : imgUrl) {
            int startIndex, endIndex;
            String img = string.substring(string.indexOf("[") + 1, string.indexOf("]"));
            tempList.add(img);
            // Only the first remaining bracketed copy is replaced, at the position where it is
            // found, so a repeated name gets its own position.
            startIndex = c.indexOf(string);
            c = c.substring(0, startIndex) + img + c.substring(startIndex + string.length());
            // As earlier matches are already unbracketed, these offsets are positions in the
            // returned text; e.g. "a[x.png]b[y.gif]" gives 1..6, then "[y.gif]" is found at 7 in
            // "ax.pngb[y.gif]", giving 7..12 in "ax.pngby.gif".
            endIndex = startIndex + img.length();
            imgStarts.add(startIndex);
            imgEnds.add(endIndex);
            Log.e(TAG, "起点：" + (startIndex) + "\n"
                    + "结点：" + (endIndex) + "\n" + c);

        }

        // The text now has each matched name without its brackets, ready to be wrapped in a
        // SpannableString.
        return c;
    }
}
