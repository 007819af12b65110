package com.fenvatec.biz_login.api

import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.POST

/**
 * 网络请求 Api
 */
interface AccountApi {
    /**
     * 登录
     */
    @POST("login")
    fun login(
        @Field("source") source: String,//来源
        @Field("type") type: Int,//类型
        @Field("userName") userName: String,
        @Field("passWord") passWord: String

    ): HiCall<UserLoginMo>

    /**
     * 快捷登录
     */
    @POST("login")
    fun passLogin(
        @Field("source") source: String,//来源
        @Field("type") type: Int,//类型
        @Field("token") token: String,
        @Field("accessToken") accessToken: String

    ): HiCall<UserLoginMo>
    /**
     * 授权登录
     */
    @POST("login")
    fun authorLogin(
        @Field("source") source: String,//来源
        @Field("type") type: Int,//类型
        @Field("userName") userName: String,
        @Field("verifyCode") soleCode: String//验证码

    ): HiCall<UserLoginMo>
    /**
     * 游客登录
     */
    @POST("login")
    fun visitor(
        @Field("source") source: String,//来源
        @Field("type") type: Int,//类型
        @Field("soleCode") soleCode: String
    ): HiCall<UserLoginMo>
    /**
     * 发送验证码
     */
    @POST("verifyCode")
    fun sendCode(
        @Field("phone") phone: String,//电话
        @Field("validate") validate: String
    ): HiCall<Any>
    /**
     * 忘记密码
     */
    @POST("forgotPwd")
    fun forgetPwd(
        @Field("passWord") passWord: String,
        @Field("phone") phone: String,
        @Field("verifyCode") verifyCode: String,
    ): HiCall<UserLoginMo>

}
