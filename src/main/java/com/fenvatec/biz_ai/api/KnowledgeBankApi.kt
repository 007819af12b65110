/*
 * Declares the knowledge-bank remote calls as POST endpoints, each returning a HiCall typed to a
 * model from this package. Reads of menus, knowledge lists, content and test records sit beside
 * writes that record favourites, test redos and the last studied position.
 */
package com.fenvatec.biz_ai.api

import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.POST

interface KnowledgeBankApi {

    @Suppress("DEPRECATION")
    @POST("menuList")
    fun bankMenuList(): HiCall<BankMenuListMo>

    @Suppress("DEPRECATION")
    @POST("getKnowledgeListByID")
    fun getKnowledgeListByID(): HiCall<List<KnowledgeDescMo>>

    @Suppress("DEPRECATION")
    @POST("getContent")
    fun getContent(
        @Field("menuID") menuID: Int
    ): HiCall<KnowledgeDescDataMo>

    /**
     * Shares the menuList path with bankMenuList but expects a list of KnowledgeMenuListMo, so
     * both response types must match what that one endpoint returns.
     */
    @Suppress("DEPRECATION")
    @POST("menuList")
    fun knowledgeMenuList(): HiCall<List<KnowledgeMenuListMo>>

    @Suppress("DEPRECATION")
    @POST("knowledgeFav")
    fun knowledgeFav(
        @Field("knowledgeID") knowledgeID: Int,
        @Field("isFav") isFav: Int
    ): HiCall<String>

    @Suppress("DEPRECATION")
    @POST("stageKnowledge")
    fun stageKnowledge(): HiCall<List<KnowledgeDescMo>>

    @Suppress("DEPRECATION")
    @POST("getTestRecord")
    fun getTestRecord(
        @Field("cptID") cptID: Int
    ): HiCall<TestRecordMo>

    @Suppress("DEPRECATION")
    @POST("redoCptTest")
    fun redoCptTest(
        @Field("cptID") cptID: Int
    ): HiCall<String>

    @POST("saveLastStudy")
    @Suppress("DEPRECATION")
    fun saveLastStudy(
        @Field("type") type: Int,
        @Field("title") title: String,
        @Field("testID") testID: Int,
        @Field("testNum") testNum: Int
    ): HiCall<String>

    @POST("getTestCptLastStudy")
    @Suppress("DEPRECATION")
    fun getTestCptLastStudy(
        @Field("type") type: Int
    ): HiCall<Map<String, Int>>

    @POST("saveTestCptLastStudy")
    @Suppress("DEPRECATION")
    fun saveTestCptLastStudy(
        @Field("type") type: Int,
        @Field("pCptID") pCptID: Int,
        @Field("cptID") cptID: Int
    ): HiCall<Any>

    @POST("saveKnowledgeID")
    @Suppress("DEPRECATION")
    fun saveKnowledgeID(
        @Field("knowledgeID") knowledgeID: Int,
        @Field("menuID") menuID: Int
    ): HiCall<String>

}
