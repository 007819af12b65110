/*
 * Declares the pay module's POST endpoints: fetching pay records and vn info, placing an order,
 * checking its status, and a unionPay call, each returning a HiCall typed to its response model.
 */
package com.fenvatec.biz_pay.api

import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.POST

interface BuyApi {

    /*
     * 获取支付信息
     */
     @POST("getPayList")
     fun getPayList(): HiCall<PayListMo>

    /*
     * 获取班次信息
     */
    @POST("getVnInfo")
    fun getVnInfo(): HiCall<VnInfoMo>

     /*
    * 购买
    * @param payMode
    * @param vn
    * @param isAllPay
    * @param appENameArr
    */
    @POST("pay")
    fun pay(
        @Field("payMode") payMode: String,
        @Field("vn") vn: Int,
        @Field("isAllPay") isAllPay: Int,
        @Field("appENameArr") appENameArr: String
    ): HiCall<OrderInfoMo>

    /**
     * Takes the out_trade_no and sign that an OrderInfoMo from pay carries.
     */
    @POST("payQuery")
    fun payQuery(
        @Field("out_trade_no") out_trade_no: String,
        @Field("sign") sign: String,
    ): HiCall<PayStatus>

    /**
     * The parameter named payMode is sent under the form field appEName.
     */
    @POST("pay/unionPay")
    fun unionPay(
        @Field("appEName") payMode: String,
        @Field("vn") vn: Int,
        @Field("isAllPay") isAllPay: Int,

    ): HiCall<YsfInfoMo>

}
