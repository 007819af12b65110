package com.fenvatec.biz_answer.api;

import com.fenvatec.biz_answer.base.BaseBean;
import com.fenvatec.lib_common.restful.HiCall;
import com.fenvatec.lib_common.restful.annotation.FieldMap;
import com.fenvatec.lib_common.restful.annotation.POST;

import java.util.Map;

/**
 * Every endpoint posts a parameter map and gets the body back as BaseBean. Paths are relative, so
 * the host comes from whichever factory builds the proxy; ApiHelper uses HomeApi, UserApi,
 * TestApi, TestRoomApi and KnowledgeApi for different methods, and moving a method to another
 * factory changes where it is sent. Some paths carry the zyys/ prefix and others do not; it is
 * part of the route and must stay as written. Map keys are sent as field names and are
 * case-sensitive.
 */
public interface AnswerAPi {
    /**
     * 删除试题
     * <br> POST : /zyys/deleteTest
     */
    @POST("zyys/deleteTest")
    HiCall<BaseBean> deleteTest(@FieldMap Map<String, Object> param);

    /**
     * 错题练习 错题重做
     * <br> POST : /errorTestList
     */
    @POST("errorTestList")
    HiCall<BaseBean> errorTestList(@FieldMap Map<String, Object> param);

    /**
     * 试题收藏 添加或删除
     * <br> POST : /testFav
     */
    @POST("testFav")
    HiCall<BaseBean> testFav(@FieldMap Map<String, Object> param);

    /**
     * 试题收藏列表
     * <br> POST : /testFavList
     */
    @POST("testFavList")
    HiCall<BaseBean> testFavList(@FieldMap Map<String, Object> param);

    /**
     * 获取科目考试列表 真题练习
     * <br> POST : /getPastTest
     */
    @POST("getPastTest")
    HiCall<BaseBean> getPastTest(@FieldMap Map<String, Object> param);

    /**
     * 试题笔记 添加或删除
     * <br> POST : /testNote
     */
    @POST("testNote")
    HiCall<BaseBean> testNote(@FieldMap Map<String, Object> param);

    /**
     * 试题笔记列表
     * <br> POST : /testNoteList
     */
    @POST("testNoteList")
    HiCall<BaseBean> testNoteList(@FieldMap Map<String, Object> param);

    /**
     * 添加或删除答题记录
     * <br> POST : /testHistory
     */
    @POST("testHistory")
    HiCall<BaseBean> testHistory(@FieldMap Map<String, Object> param);


    /**
     * 获取推荐考试列表
     * <br> POST : /recommendTest
     */
    @POST("recommendTest")
    HiCall<BaseBean> recommendTest(@FieldMap Map<String, Object> param);
    /**
     * 重做物流
     * <br> POST : /redoCptTest
     */
    @POST("redoCptTest")
    HiCall<BaseBean> redoCptTest(@FieldMap Map<String, Object> param);
    /**
     * 免费考试
     * <br> POST : /freeTest
     */
    @POST("freeTest")
    HiCall<BaseBean> freeTest(@FieldMap Map<String, Object> param);
    /**
     * 重做章节
     * <br> POST : /zyys/recastCptTest
     */
    @POST("zyys/recastCptTest")
    HiCall<BaseBean> recastCptTest(@FieldMap Map<String, Object> param);
    /**
     * 汽车用品 章节测试
     * <br> POST : /zyys/getChapterIdArray
     */
    @POST("zyys/getChapterIdArray")
    HiCall<BaseBean> getChapterIdArray(@FieldMap Map<String, Object> param);
    /**
     * 汽车用品 章节详情
     * <br> POST : /zyys/getChapterDetails
     */
    @POST("zyys/getChapterDetails")
    HiCall<BaseBean> getChapterDetails(@FieldMap Map<String, Object> param);
    /**
     * 判断是否vip
     * <br> POST : /judgeVip
     */
    @POST("judgeVip")
    HiCall<BaseBean> judgeVip(@FieldMap Map<String, Object> param);
    /**
     * 获取权威优选-今日提示/知识图谱内容
     * <br> POST : /getContent
     */
    @POST("getContent")
    HiCall<BaseBean> getContent(@FieldMap Map<String, Object> param);

    /**
     * 获取知识库的短训列表
     * <br> POST : /getTest
     */
    @POST("getTest")
    HiCall<BaseBean> getTest(@FieldMap Map<String, Object> param);
}
