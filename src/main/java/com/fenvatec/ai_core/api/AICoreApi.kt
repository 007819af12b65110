/*
 * Declares the POST endpoints for the knowledge-point card and test service. Each sends form
 * fields and returns a HiCall that the caller enqueues to get a typed response. Every request
 * carries appEName, and most add a knowledge point id or a test id.
 */
package com.fenvatec.ai_core.api

import com.fenvatec.ai_core.bean.AICoreBaseBean
import com.fenvatec.ai_core.bean.AiCardDetailBean
import com.fenvatec.ai_core.bean.AiCardListBean
import com.fenvatec.ai_core.bean.ResultAnswerBean
import com.fenvatec.ai_core.bean.ResultAnswerCardBean
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.POST

interface AICoreApi {

    // 知识卡包
    @POST("aiReferencePaper/getPointCardCount")
    fun getPointCardCount(@Field("appEName") appEName: String): HiCall<AICoreBaseBean>

    @POST("aiReferencePaper/getPointCardList")
    fun getPointCardList(@Field("appEName") appEName: String): HiCall<AiCardListBean>

    @POST("aiReferencePaper/getPointCardInfo")
    fun getPointCardInfo(@Field("appEName") appEName: String, @Field("knowPointID") knowPointID: Int): HiCall<AiCardDetailBean>

    // 小测试
    @POST("aiReferencePaper/pointTestOne")
    fun pointTestOne(@Field("appEName") appEName: String, @Field("knowPointID") knowPointID: Int, @Field("testID") testID: Int): HiCall<ResultAnswerBean>

    // 综合测试
    @POST("aiReferencePaper/pointTestDetails")
    fun pointTestDetails(@Field("appEName") appEName: String): HiCall<ResultAnswerBean>

    // 知识卡包答题卡信息,如果不传知识点ID，默认是综合测试的答题卡
    @POST("aiReferencePaper/getTestCardInfo")
    fun getTestCardInfo(@Field("appEName") appEName: String, @Field("knowPointID") knowPointID: Int): HiCall<ResultAnswerCardBean>
    /**
     * Same endpoint as the overload above, but with no knowPointID field at all; that is how the
     * comprehensive test answer card is requested.
     */
    @POST("aiReferencePaper/getTestCardInfo")
    fun getTestCardInfo(@Field("appEName") appEName: String): HiCall<ResultAnswerCardBean>

    /**
     * Unlike the other calls, the knowledge point id goes out under the field name knowID, and the
     * response body stays untyped as Any.
     */
    @POST("aiReferencePaper/testHistory")
    fun testHistory(@Field("appEName") appEName: String, @Field("knowID") knowPointID: Int,@Field("testID") testID: Int, @Field("answer") answer: String, @Field("isRight") isRight: Int): HiCall<Any>
}
