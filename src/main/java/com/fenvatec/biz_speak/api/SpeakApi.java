/*
 * Declares the module's server calls as annotated interface methods, each mapping to a relative
 * path with POST or GET and sending its parameters as named form fields. Each method returns a
 * HiCall parameterized with the expected response type, and some responses are decoded only as
 * Object, String or a map. The shorthand methods share the cptAppEName and cptID pair, and
 * saveTestHistory sends every entry of its map as a separate field through @FieldMap.
 */
package com.fenvatec.biz_speak.api;

import com.fenvatec.biz_base.entity.PassTestMo;
import com.fenvatec.biz_base.entity.SpeakPointMo;
import com.fenvatec.biz_base.entity.VideoHistoryMo;
import com.fenvatec.lib_common.restful.HiCall;
import com.fenvatec.lib_common.restful.annotation.Field;
import com.fenvatec.lib_common.restful.annotation.FieldMap;
import com.fenvatec.lib_common.restful.annotation.GET;
import com.fenvatec.lib_common.restful.annotation.POST;

import java.util.List;
import java.util.Map;

/**
 * Callers get an implementation of this interface from the restful library and invoke the methods
 * to obtain HiCall objects.
 */
public interface SpeakApi {

    /**
     * Sends no fields at all.
     */
    @POST("moduleOpenTime")
    HiCall<SprintOpenTimeMo> moduleOpenTime();

    /*
     * 资料区
     */
    @POST("getHandoutData")
    HiCall<HandoutMo> getHandoutData(@Field("types") int types);

    //获取最后一次学习记录
    @POST("getVideoCptLastStudy")
    HiCall<Map<String, Integer>> getVideoCptLastStudy(@Field("type") int type);

    /**
     * Takes the same type field as getVideoCptLastStudy but returns a list of history entries
     * rather than a map.
     */
    @POST("courseVideo/getVideoHistory")
    HiCall<List<VideoHistoryMo>> getVideoHistory(@Field("type") int type);

    /*
     * 大小节点
     */
    //大小知识点
    @POST("courseVideo/knobList")
    HiCall<SpeakPointMo> knobList(@Field("appID") int appID, @Field("bookID") int bookID, @Field("type") int type);

    //测试-获取测试菜单
    @POST("testPaper/chapterList")
    HiCall<PassTestMo> sprintTestChapterList();

    //视听-获取视频章节菜单
    @POST("courseVideo/chapterList")
    HiCall<SprintVideoMo> sprintVideoChapter(@Field("appID") int appID);

    //获取大纲章节列表
    @POST("courseVideo/chapterList")
    HiCall<Object> chapterList(@Field("appID") int appID, @Field("type") int type);

    /**
     * Unlike the other calls, this one is declared with GET, and it returns the same SpeakPointMo
     * type as knobList.
     */
    @GET("zyys/video/getBookChapter")
    HiCall<SpeakPointMo> getBookChapter(@Field("bookID") int bookID, @Field("appEName") String appEName);

    /*
     * 速记
     */
    //汇总章节
    @POST("shorthand/chapterList")
    HiCall<ShorthandMenuMo> shorthandChapterList();

    /**
     * The cptAppEName and cptID pair sent here also identifies a chapter in getSaveTest,
     * getSaveTestCount and deleteSaveTest.
     */
    @POST("shorthand/getCptTest")
    HiCall<ShorthandCptTestMo> shorthandCptTest(@Field("cptAppEName") String cptAppEName, @Field("cptID") int cptID);


    //记录最后一次学习记录
    @POST("saveTestCptLastStudy")
    HiCall<Object> saveTestCptLastStudy(@Field("type") int type, @Field("cptID") int cptID);

    //记录用户答案
    @POST("shorthand/saveTestHistory")
    HiCall<String> saveTestHistory(@FieldMap Map<String, Object> moIdCrkQuesList);

    //获取用户答案
    @POST("shorthand/getSaveTest")
    HiCall<ShorthandSaveTestMo> getSaveTest(@Field("cptAppEName") String cptAppEName, @Field("cptID") int cptID, @Field("isGrasp") int isGrasp);

    /**
     * The response is decoded as a map from string keys to Integer values.
     */
    @POST("shorthand/getSaveTestCount")
    HiCall<Map<String, Integer>> getSaveTestCount(@Field("cptAppEName") String cptAppEName, @Field("cptID") int cptID);

    /**
     * Sends only the chapter pair, with no answer data, and the response is decoded as a String.
     */
    @POST("shorthand/deleteSaveTest")
    HiCall<String> deleteSaveTest(@Field("cptAppEName") String cptAppEName, @Field("cptID") int cptID);

    //获取测试最后一次学习记录
    @POST("getTestCptLastStudy")
    HiCall<Map<String, Integer>> getTestCptLastStudy(@Field("type") int type);
}
