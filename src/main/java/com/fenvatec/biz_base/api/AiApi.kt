/*
 * Declares POST endpoints as HiCall-returning methods: the AI reference-paper version info, VIP
 * status, payment options, placing an order, querying a payment's status and UnionPay payment. An
 * implementation comes from a HiRestful client's create, and each @Field annotation names the form
 * field its argument is sent under.
 */
package com.fenvatec.biz_base.api

import com.fenvatec.biz_base.entity.AIVipInfo
import com.fenvatec.biz_base.entity.OrderInfoMo
import com.fenvatec.biz_base.entity.PayListMo
import com.fenvatec.biz_base.entity.PayStatus
import com.fenvatec.biz_base.entity.YsfInfoMo
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.POST

/**
 * In unionPay, the parameter named payMode is sent as the appEName field.
 */
interface AiApi {
    //版本号
    @POST("aiReferencePaper/getVnInfo")
    fun getVnInfo(@Field("appEName") appEName: String): HiCall<AiVnInfo>

    //是否开通vip
    @POST("aiReferencePaper/getVipInfo")
    fun getVipInfo(@Field("appEName") appEName: String): HiCall<AIVipInfo?>

    //获取支付信息
    @POST("getPayList")
    fun getPayList(): HiCall<PayListMo?>

    //支付
    @POST("pay")
    fun pay(
        @Field("payMode") payMode: String,
        @Field("vn") vn: Int,
        @Field("isAllPay") isAllPay: Int,
        @Field("appENameArr") appENameArr: String
    ): HiCall<OrderInfoMo?>

    //查询结果
    @POST("payQuery")
    fun payQuery(
        @Field("out_trade_no") out_trade_no: String,
        @Field("sign") sign: String,
    ): HiCall<PayStatus>

    //银联支付
    @POST("pay/unionPay")
    fun unionPay(
        @Field("appEName") payMode: String,
        @Field("vn") vn: Int,
        @Field("isAllPay") isAllPay: Int
    ): HiCall<YsfInfoMo>

}
