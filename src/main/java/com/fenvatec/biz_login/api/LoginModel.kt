/*
 * Wraps the login-related calls of AccountApi for the UI. Each method builds a proxy with
 * UserApi.create, enqueues one request and, except sendCode, returns a fresh LiveData that
 * receives the response data only when the server reports success. A non-successful response with
 * any code other than 401 shows the server message as a toast, while a 401 gets no toast and posts
 * nothing. login, passLogin and authorLogin also show a wait dialog while the request runs.
 * Callers must observe the LiveData returned by each call, because a later call returns a new
 * instance.
 */
package com.fenvatec.biz_login.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 登录数据处理
 */
class LoginModel : ViewModel() {

    //登录
    fun login(source: String, userName: String, password: String): LiveData<UserLoginMo> {
        // Shown before the request starts; both the onSuccess and onFailed paths below dismiss it.
        WaitDialog.show("")
        // A new holder per call, so an observer of an earlier call never sees this result; if the
        // request fails, it never gets a value.
        val live = MutableLiveData<UserLoginMo>()
        // The type is fixed at 2 for this call, and only this method takes the source from the
        // caller.
        UserApi.create(AccountApi::class.java).login(source, 2, userName, password)
            .enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo>) {
                    // There are three outcomes: success posts the data, any other code except 401
                    // toasts the server message, and 401 ends silently with nothing posted.
                    if (response.successful()) {
                        // postValue may be called from any thread, so this holds whichever thread
                        // the callback runs on.
                        live.postValue(response.data)
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                    // Runs after either branch, so the dialog closes for success, error codes and
                    // 401 alike.
                    WaitDialog.dismiss()
                }
                override fun onFailed(throwable: Throwable) {
                    WaitDialog.dismiss()
                    // The dialog is dismissed before handing the throwable to HiCallback's default
                    // handling.
                    super.onFailed(throwable)
                }
            })
        return live
    }

    //快捷登录
    fun passLogin( token: String, accessToken: String): LiveData<UserLoginMo> {
        WaitDialog.show("")
        val live = MutableLiveData<UserLoginMo>()
        // The source "android" and type 4 are fixed; both tokens are passed through unchanged.
        UserApi.create(AccountApi::class.java).passLogin("android",4, token,accessToken)
            .enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo>) {
                    if (response.successful()) {
                        // Unlike login, this toasts a success message before posting the data.
                        ToastUtils.center("登录成功")
                        live.postValue(response.data)
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                    WaitDialog.dismiss()
                }
                override fun onFailed(throwable: Throwable) {
                    WaitDialog.dismiss()
                    super.onFailed(throwable)
                }
            })
        return live
    }
    //授权登录
    fun authorLogin(userName: String, verifyCode: String): LiveData<UserLoginMo> {
        WaitDialog.show("")
        val live = MutableLiveData<UserLoginMo>()
        // Type 3. The code goes to the "verifyCode" form field, although the AccountApi parameter
        // is named soleCode.
        UserApi.create(AccountApi::class.java).authorLogin("android",3, userName,verifyCode)
            .enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo>) {
                    if(response.successful()){
                        ToastUtils.center("登录成功")
                        live.postValue(response.data)
                    }else if (response.code!=401){
                        ToastUtils.center(response.msg.toString())
                    }
                    WaitDialog.dismiss()
                }

                override fun onFailed(throwable: Throwable) {
                    WaitDialog.dismiss()
                    super.onFailed(throwable)
                }
            })
        return live
    }
    //游客登录
    fun visitor(): LiveData<UserLoginMo> {
        // No wait dialog is shown here, so neither callback dismisses one.
        val live = MutableLiveData<UserLoginMo>()
        // Sends the value of AppConfig.uuid as the soleCode field, with source "visitor" and type
        // 1.
        UserApi.create(AccountApi::class.java).visitor("visitor",1, AppConfig.uuid)
            .enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo>) {
                    if(response.successful()){
                        ToastUtils.center("登录成功")
                        live.postValue(response.data)
                    }else if (response.code!=401){
                        ToastUtils.center(response.msg.toString())
                    }
                }
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                }
            })
        return live
    }

    //发送验证码
    fun sendCode(phone: String, validate: String) {
        // Returns nothing, so the caller learns the outcome only through the toast.
        UserApi.create(AccountApi::class.java).sendCode(phone, validate)
            .enqueue(object : HiCallback<Any> {
                override fun onSuccess(response: HiResponse<Any>) {
                    if(response.successful()){
                        ToastUtils.center("发送成功")
                    }else if (response.code!=401){
                        ToastUtils.center(response.msg.toString())
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                }
            })
    }
    //忘记密码
    fun forgetPwd(password: String,phone: String,verifyCode: String): LiveData<UserLoginMo> {
       // The arguments keep the order of AccountApi.forgetPwd (password, phone, code), and the
       // returned user data is posted only on success.
       val live = MutableLiveData<UserLoginMo>()
        UserApi.create(AccountApi::class.java).forgetPwd(password, phone,verifyCode)
            .enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo>) {
                    if(response.successful()){
                        ToastUtils.center("修改成功")
                        live.postValue(response.data)
                    }else if (response.code!=401){
                        ToastUtils.center(response.msg.toString())
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    // No dialog is shown or dismissed here; failures go only to the default
                    // handling.
                    super.onFailed(throwable)
                }
            })
        return live
    }

}
