/*
 * Wraps each AICoreApi call in a ViewModel method that shows a wait dialog, enqueues the request
 * and returns a new LiveData for the caller to observe. The result arrives in
 * HiCallback.onSuccess, which sorts the HiResponse by outcome. A successful response posts its
 * data, and code 201 posts an empty bean built with its no-argument constructor. Code 401 and any
 * other code post nothing, so the LiveData keeps no value. No state is shared between calls: each
 * invocation builds its own API proxy and LiveData, so repeated calls give separate streams.
 */
package com.fenvatec.ai_core.api

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.kongzue.dialogx.dialogs.WaitDialog
import com.qiyukf.nim.highavailable.LogUtils
import com.fenvatec.ai_core.bean.AICoreBaseBean
import com.fenvatec.ai_core.bean.AiCardDetailBean
import com.fenvatec.ai_core.bean.AiCardListBean
import com.fenvatec.ai_core.bean.ResultAnswerBean
import com.fenvatec.ai_core.bean.ResultAnswerCardBean
import com.fenvatec.biz_base.http.apifactory.AICoreBaseApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

class AICoreModel :ViewModel() {

    /**
     * Returns at once with an empty LiveData, and the value is posted later from the callback.
     * Callers must therefore observe the LiveData rather than read its value right after the call.
     */
    fun getPointCardCount(appEName: String): LiveData<AICoreBaseBean> {
        val liveData = MutableLiveData<AICoreBaseBean>()
        WaitDialog.show("")
        AICoreBaseApi.create(AICoreApi::class.java).getPointCardCount(appEName).enqueue(object :HiCallback<AICoreBaseBean> {
            override fun onSuccess(response: HiResponse<AICoreBaseBean>) {
                if(response.successful()){
                    // postValue rather than setValue lets the callback deliver from any thread;
                    // observers then receive the value on the main thread.
                    liveData.postValue(response.data)
                }
                else if(response.code == 201){
                    // A 201 still yields a value whose fields keep their defaults, so observers
                    // get an update they can render as an empty state.
                    liveData.postValue(AICoreBaseBean())
                }
                else if (response.code == 401) {
                    // For 401 only a log line is written, and observers get no update for this
                    // request.
                    LogUtils.e("test","getPointCardCount 请求无数据")
                }
                else {
                    LogUtils.e("test",""+ response.msg)
                }
                // Reached after every branch inside onSuccess, so the dialog closes whichever code
                // came back.
                WaitDialog.dismiss()
            }
        })
        return liveData
    }

    fun getPointCardList(appEName: String): LiveData<AiCardListBean> {
        val liveData = MutableLiveData<AiCardListBean>()
        WaitDialog.show("")
        AICoreBaseApi.create(AICoreApi::class.java).getPointCardList(appEName).enqueue(object :HiCallback<AiCardListBean> {
            override fun onSuccess(response: HiResponse<AiCardListBean>) {
                if(response.successful()){
                    liveData.postValue(response.data)
                }
                else if(response.code == 201){
                    liveData.postValue(AiCardListBean())
                }
                else if (response.code == 401) {
                    LogUtils.e("test","getPointCardList 请求无数据")
                }
                else {
                    LogUtils.e("test",""+ response.msg)
                }
                WaitDialog.dismiss()
            }
        })
        return liveData
    }

    fun getPointCardInfo(appEName: String, knowPointID: Int): LiveData<AiCardDetailBean> {
        val liveData = MutableLiveData<AiCardDetailBean>()
        WaitDialog.show("")
        AICoreBaseApi.create(AICoreApi::class.java).getPointCardInfo(appEName, knowPointID).enqueue(object :HiCallback<AiCardDetailBean> {
            override fun onSuccess(response: HiResponse<AiCardDetailBean>) {
                // Here the dialog closes before the result is posted, while the sibling methods
                // dismiss it last.
                WaitDialog.dismiss()
                if(response.successful()){
                    liveData.postValue(response.data)
                }
                else if(response.code == 201){
                    liveData.postValue(AiCardDetailBean())
                }
                else if (response.code == 401) {
                    LogUtils.e("test","getPointCardInfo 请求无数据")
                }
                else {
                    LogUtils.e("test",""+ response.msg)
                }
            }
        })
        return liveData
    }

    // 小测试
    fun pointTestOne(appEName: String, knowPointID: Int, allTestID:Int): LiveData<ResultAnswerBean> {
        val liveData = MutableLiveData<ResultAnswerBean>()
        WaitDialog.show("")
        // The allTestID parameter is sent as the testID form field.
        AICoreBaseApi.create(AICoreApi::class.java).pointTestOne(appEName, knowPointID, allTestID).enqueue(object :HiCallback<ResultAnswerBean> {
            override fun onSuccess(response: HiResponse<ResultAnswerBean>) {
                if(response.successful()){
                    liveData.postValue(response.data)
                }
                else if(response.code == 201){
                    liveData.postValue(ResultAnswerBean())
                }
                else if (response.code == 401) {

                }
                else {
                    // A 401 lands in the empty branch above with neither a log nor a posted value.
                    // Only other non-success codes reach this log of the server message.
                    LogUtils.e("test",""+ response.msg)
                }
                WaitDialog.dismiss()
            }
        })
        return liveData
    }

    // 综合测试
    fun pointTestDetails(appEName: String): LiveData<ResultAnswerBean> {
        val liveData = MutableLiveData<ResultAnswerBean>()
        WaitDialog.show("")
        AICoreBaseApi.create(AICoreApi::class.java).pointTestDetails(appEName).enqueue(object :HiCallback<ResultAnswerBean> {
            override fun onSuccess(response: HiResponse<ResultAnswerBean>) {
                if(response.successful()){
                    liveData.postValue(response.data)
                }
                else if(response.code == 201){
                    liveData.postValue(ResultAnswerBean())
                }
                else if (response.code == 401) {

                }
                else {
                    LogUtils.e("test",""+ response.msg)
                }
                WaitDialog.dismiss()
            }
        })
        return liveData
    }

    // 知识卡包集合答题卡
    fun getTestCardInfo(appEName: String, knowPointID: Int): LiveData<ResultAnswerCardBean> {
        val liveData = MutableLiveData<ResultAnswerCardBean>()
        WaitDialog.show("")
        // Sending knowPointID asks for that point's answer card, not the comprehensive test card.
        AICoreBaseApi.create(AICoreApi::class.java).getTestCardInfo(appEName, knowPointID).enqueue(object :HiCallback<ResultAnswerCardBean> {
            override fun onSuccess(response: HiResponse<ResultAnswerCardBean>) {
                if(response.successful()){
                    liveData.postValue(response.data)
                }
                else if(response.code == 201){
                    liveData.postValue(ResultAnswerCardBean())
                }
                else if (response.code == 401) {

                }
                else {
                    LogUtils.e("test",""+ response.msg)
                }
                WaitDialog.dismiss()
            }
        })
        return liveData
    }

    // 综合测试答题卡
    fun getTestCardInfo(appEName: String): LiveData<ResultAnswerCardBean> {
        val liveData = MutableLiveData<ResultAnswerCardBean>()
        WaitDialog.show("")
        // Uses the overload without knowPointID, which selects the comprehensive test answer card.
        AICoreBaseApi.create(AICoreApi::class.java).getTestCardInfo(appEName).enqueue(object :HiCallback<ResultAnswerCardBean> {
            override fun onSuccess(response: HiResponse<ResultAnswerCardBean>) {
                if(response.successful()){
                    liveData.postValue(response.data)
                }
                else if(response.code == 201){
                    liveData.postValue(ResultAnswerCardBean())
                }
                else if (response.code == 401) {
                    LogUtils.e("test","pointTestOne 请求无数据")
                }
                else {
                    LogUtils.e("test",""+ response.msg)
                }
                WaitDialog.dismiss()
            }
        })
        return liveData
    }

    // 添加答题记录
    fun testHistory(appEName: String, knowPointID: Int, allTestID: Int , answer:String, isRight: Int): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        // Logs the submitted ids and answer through android.util.Log before sending, while the
        // callback logs through LogUtils.
        Log.e("test", "knowPointID = $knowPointID" + ",allTestID = $allTestID" + ",answer = $answer")
        WaitDialog.show("")
        AICoreBaseApi.create(AICoreApi::class.java).testHistory(appEName, knowPointID, allTestID, answer, isRight).enqueue(object :HiCallback<Any> {
            override fun onSuccess(response: HiResponse<Any>) {
                if(response.successful()){
                    // Posts the whole HiResponse rather than response.data, so observers can read
                    // code and msg. Every non-success code, 201 included, only logs, and nothing
                    // is posted.
                    liveData.postValue(response)
                    LogUtils.e("test", "knowPointID = $knowPointID" + ",allTestID = $allTestID" + "," +response.msg)
                }
                else if(response.code == 201){
                    LogUtils.e("test",""+ response.msg)
                }
                else if (response.code == 401) {
                    LogUtils.e("test",""+ response.msg)
                }
                else {
                    LogUtils.e("test",""+ response.msg)
                }
                // Closes the dialog after any of the four branches.
                WaitDialog.dismiss()
            }
        })
        return liveData
    }

}
