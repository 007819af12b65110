/*
 * Declares the home module's server endpoints as one interface. Most methods use the lib_common
 * restful annotations and return HiCall, with each argument sent as a named form field through
 * @Field; the caller gets a HiCall typed by the model it expects, such as List<Banner> or Card.
 * Two methods use Retrofit's own annotations instead: feedBack returns an RxJava Observable, and
 * uploadFiles is a suspend multipart call returning ResponseResult. setPwd and changePwd post to
 * the same setPwd path with a type field, and changePwd also sends oldPwd, so the server tells the
 * two cases apart by these fields.
 */
package com.fenvatec.biz_home.api

import com.fenvatec.biz_answer.base.BaseBean
import com.fenvatec.biz_base.entity.Card
import com.fenvatec.biz_base.entity.ClassNameMo
import com.fenvatec.biz_base.entity.CourseListMo
import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_base.entity.PassTestMo
import com.fenvatec.biz_base.entity.RecommendMo
import com.fenvatec.biz_base.entity.ResponseResult
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.GET
import com.fenvatec.lib_common.restful.annotation.POST

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.Part

/**
 * Because the lib_common GET and POST are imported by simple name, the Retrofit POST is written
 * fully qualified wherever it is needed; Retrofit recognizes only its own annotations, so in this
 * interface only feedBack and uploadFiles carry routes it can read. In uploadFiles, savePath and
 * key each go as one part, and every element of imagesPart becomes its own part, so an empty list
 * uploads no image parts.
 */
interface MainApi {

    /**
     * banner跟广告
     */
    @POST("bannerList")
    fun bannerList(@Field("appEName")appEName:String): HiCall<List<Banner>>

    /**
     * Posts the phone number together with the validate value; the reply is typed Any, so no model
     * is bound to its body.
     */
    @POST("verifyCode")
    fun sendCode(@Field("phone")phone:String,
                 @Field("validate")validate:String): HiCall<Any>

    /**
     * 获取我的页的班级海报数据
     */
    @POST("getMyclassImg")
    fun getMyClassImg(@Field("appEName")appEName:String): HiCall<List<Banner>>

    /**
     * 设置密码
     */
    @POST("setPwd")
    fun setPwd(@Field("type")type:Int,
               @Field("newPwd")newPwd:String): HiCall<String>

    /**
     * 改变当前的分类的id
     */
    @POST("saveAppID")
    fun saveAppID(@Field("appEName")appEName: String,
                  @Field("ksbClassID")ksbClassID: Int,
                  @Field("appID")appID: Int): HiCall<Any>

    /**
     * 获取考试卡基本信息
     */
    @GET("getCard")
    fun getCard(@Field("appEName")appEName: String): HiCall<Card>

    /**
     * 根据类获取知识点
     */
    @POST("getKnowledgeListByID")
    fun getKnowledgeListByID(): HiCall<List<KnowledgeDescMo>>

    /**
     * 获取考题详解题目的标志
     */
    @POST("getTestCptLastStudy")
    fun getTestCptLastStudy(@Field("type")type:Int): HiCall<Map<String,Int>>

    /**
     * 保存历史练习的题目id
     */
    @POST("saveTestCptLastStudy")
    fun saveTestCptLastStudy(@Field("type")type:Int,
                             @Field("cptID")cptID:Int): HiCall<Any>

    /**
     * 知识点收藏
     */
    @POST("knowledgeFav")
    fun knowledgeFav(@Field("knowledgeID")knowledgeID:Int,
                     @Field("isFav")isFav:Int): HiCall<String>

    /**
     * 全真模拟菜单表
     */
    @POST("simulateList")
    fun simulateList(): HiCall<PassTestMo>

    /**
     * 历年真题菜单列表
     */
    @POST("pastTestList")
    fun lnztMenuList(): HiCall<PassTestMo>

    /**
     * 试卷隐藏
     */
    @POST("deleteTest")
    fun deleteTest(@Field("type")type:Int,
                   @Field("cptID")cptID:Int,
                   @Field("testID")testID:Int,
                   @Field("childID")childID:Int): HiCall<String>

    /**
     * 比对轮询的协议的修改时间
     */
    @POST("protocolUpdateDate")
    fun protocolUpdateDate(): HiCall<Map<String,String>>

    /**
     * 设置昵称
     */
    @POST("saveNickName")
    fun saveNickName(@Field("nickName")nickName:String): HiCall<String>

    /**
     * 退出登录
     */
    @POST("exitLogin")
    fun exitLogin(): HiCall<String>

    /**
     * 修改密码
     */
    @POST("setPwd")
    fun changePwd(@Field("type")type:Int,
                  @Field("oldPwd")oldPwd:String,
                  @Field("newPwd")newPwd:String): HiCall<String>

    /**
     * 注销账户的时候验证码检验
     */
    @POST("logoutUser")
    fun logoutUser(@Field("phone")phone:String,
                   @Field("verifyCode")verifyCode:String): HiCall<String>

    /**
     * 修改手机号码的时候校验验证码
     */
    @POST("changePhone")
    fun changePhone(@Field("type")type:Int,
                    @Field("phone")phone:String,
                    @Field("verifyCode")verifyCode:String): HiCall<String>

    /**
     * 错题列表
     */
    @POST("errorTestList")
    fun errorTestList(): HiCall<Any>

    /**
     * 试题收藏列表
     */
    @POST("testFavList")
    fun testFavList(): HiCall<Any>

    /**
     * 试卷笔记
     */
    @POST("testNoteList")
    fun testNoteList(): HiCall<Any>

    /**
     * 保存最近做题的题号
     */
    @POST("saveLastStudy")
    fun saveLastStudy(@Field("type")type:Int,
                      @Field("title")title:String,
                      @Field("testID")testID:Int,
                      @Field("testNum")testNum:Int): HiCall<String>

    /**
     * 推荐做题
     */
    @POST("recommendTest")
    fun recommendTest(): HiCall<RecommendMo>

    /**
     * 获取用户做题进度
     */
    @POST("getLastStudy")
    fun getLastStudy(): HiCall<List<LastStudyMo>>

    /**
     * The map is sent as the request body through Retrofit's converter rather than as form fields,
     * and the reply arrives as an Observable of BaseBean, so callers subscribe to it instead of
     * going through HiCall.
     */
    @retrofit2.http.POST("errorTest/feedBack")
    fun feedBack(@Body map: Map<String,String>): Observable<BaseBean<Any>>

    /**
     * Sends no form fields; the reply is bound as a list of ClassNameMo, so an empty array from
     * the server yields an empty list.
     */
    @POST("getKsbClass")
    fun getKsbClass(): HiCall<List<ClassNameMo>>

    @POST("examRemindInfo")
    fun examRemindInfo(): HiCall<ExamDayMo>

    /**
     *老版 获取最近观看视频
     */
    @POST("courseVideo/getLastVideo")
    fun getLastVideo(): HiCall<LastVideoMo>

    /**
     * 老版 获取视频列表
     */
    @POST("courseVideo/getVideoRoomList")
    fun getVideoRoomList(): HiCall<List<CourseListMo>>

    /**
     * AI 配套计划权限校验
     */
    @POST("aiReferencePaper/getVipInfo")
    fun getVipInfo(@Field("appEName") appEName:String): HiCall<AIVipInfo>

    /**
     * 上传文件
     */
    @Multipart
    @retrofit2.http.POST("oss/uploadFiles")
    suspend fun uploadFiles(
        @Part savePath: MultipartBody.Part,
        @Part key: MultipartBody.Part,
        @Part imagesPart: List<MultipartBody.Part>
    ): ResponseResult<List<String>>
}
