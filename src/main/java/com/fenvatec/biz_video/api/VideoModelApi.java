/*
 * Declares the video module's REST endpoints for the HiCall client. @POST or @GET gives each
 * method's relative path. @Field names each parameter, and @FieldMap sends a whole map of
 * parameters. The endpoints cover knowledge menus and content, course chapter and knob lists,
 * video URLs, play history, card status, the last studied chapter, exam guides, teachers and
 * new-user videos. Each call returns a HiCall typed with its expected response body.
 */
package com.fenvatec.biz_video.api;

import com.fenvatec.biz_base.entity.Card;
import com.fenvatec.biz_base.entity.TeacherMo;
import com.fenvatec.biz_base.entity.VideoHistoryMo;
import com.fenvatec.lib_common.restful.HiCall;
import com.fenvatec.lib_common.restful.annotation.Field;
import com.fenvatec.lib_common.restful.annotation.FieldMap;
import com.fenvatec.lib_common.restful.annotation.GET;
import com.fenvatec.lib_common.restful.annotation.POST;

import java.util.List;
import java.util.Map;

public interface VideoModelApi {
    /**
     * Takes no parameters and returns the full menu list.
     */
    @POST("menuList")
    HiCall<List<KnowledgeMenuListMo>> knowledgeMenuList();

    /**
     * menuID chooses which menu entry's content is returned.
     */
    @POST("getContent")
    HiCall<KnowledgeDescDataMo> getContent(@Field("menuID") int menuID);

    /**
     * Typed as Object, so callers must convert the response themselves; appID and type scope the
     * chapters.
     */
    @POST("courseVideo/chapterList")
    HiCall<Object> chapterList(@Field("appID") int appID, @Field("type") int type);

    /**
     * bookID picks the chapter whose knobs are listed, also returned untyped.
     */
    @POST("courseVideo/knobList")
    HiCall<Object> knobList(@Field("appID") int appID, @Field("bookID") int bookID, @Field("type") int type);

    /**
     * 获取视频地址
     */
    @POST("courseVideo/getVideoUrl")
    HiCall<VideoURLMo> getVideoUrl(@Field("appID") int appID, @Field("videoID") int videoID, @Field("type") int type);

    /**
     * 获取最近播放记录
     */
    @POST("courseVideo/getVideoHistory")
    HiCall<List<VideoHistoryMo>> getVideoHistory(@Field("type") int type);

    /**
     * 保存播放记录
     */
    @POST("courseVideo/saveVideoHistoryLog")
    HiCall<Object> saveVideoHistoryLog(@FieldMap Map<String, Object> map);

    /**
     * 获取卡权限状态
     */
    @GET("getCard")
    HiCall<Card> getCard(@Field("appEName") String appEName);

    /**
     * 获取最近学习章节
     */
    @POST("getTestCptLastStudy")
    HiCall<Map<String, Integer>> getTestCptLastStudy(@Field("type") int type);

    /**
     * 获取考试指导
     */
    @POST("testExpList")
    HiCall<List<GuideExpMo>> testExpList();

    /**
     * ID is a string here, unlike the int ids used by the other endpoints.
     */
    @POST("testExpContent")
    HiCall<GuideExpContentMo> testExpContent(@Field("ID") String ID);

    /**
     * The path sits under zyys/video, unlike the other endpoints, and is requested with GET.
     */
    @GET("zyys/video/teacherList")
    HiCall<List<TeacherMo>> teacherList(@Field("appID") int appID);

    /**
     * Takes no parameters and returns a single NewVideoMo.
     */
    @POST("newPeopleVideo")
    HiCall<NewVideoMo> newPeopleVideo();
}
