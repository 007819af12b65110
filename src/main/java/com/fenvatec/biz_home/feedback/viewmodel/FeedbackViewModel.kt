/*
 * Keeps the images picked on a feedback screen and uploads them in one multipart request, then
 * forwards feedback form data. The screen sets the picked URIs through updateUris. upload reads
 * them back from the LiveData and posts them, with a save path and key, through a Retrofit client
 * built on first use. On success it stores the returned URLs in imgUrl. feedBack hands a map to
 * ApiHelper and passes its callback result to the listener.
 */
package com.fenvatec.biz_home.feedback.viewmodel

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.ext.defaultClient
import com.fenvatec.biz_base.ext.defaultJson
import com.fenvatec.biz_base.ext.fileName
import com.fenvatec.biz_base.http.okhttp.ApiException
import com.fenvatec.biz_base.utils.AppUtils
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_home.feedback.api.ApiHelper
import com.fenvatec.biz_home.feedback.bean.FeedBackBean
import com.fenvatec.lib_common.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class FeedbackViewModel : ViewModel() {

    /**
     * Built on first use against AppConfig.wxUrl and reused by every later upload.
     */
    private val api: MainApi by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.wxUrl)
            .client(defaultClient)
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(MainApi::class.java)
    }

    private val _uris = MutableLiveData<List<Uri>>()
    val uris: LiveData<List<Uri>> = _uris

    /**
     * Replaced, not appended to, on each successful upload, and left as it was when an upload
     * fails.
     */
    var imgUrl: ArrayList<String> = ArrayList()

    lateinit var feedBackBean :FeedBackBean

    /**
     * postValue applies the list later on the main thread, so an upload started right after this
     * call may still read the previous list.
     */
    fun updateUris(data:List<Uri>) {
        _uris.postValue(data)
    }

    suspend fun upload(context: Activity): Boolean {

        val list1: MutableList<String> = ArrayList()

        list1.clear()

        val list: MutableList<MultipartBody.Part> = ArrayList()

        val savePathBodyPart = MultipartBody.Part.createFormData("savePath","zydb/zyys/errortestfeedback/img")
        val keyBodyPart = MultipartBody.Part.createFormData("key","YOUR_UPLOAD_KEY")

        // With no list set, no file parts are added and the request still goes out with only the
        // save path and key. Each image is read fully into memory.
        _uris.value?.forEach { uri ->
            try {
                val file = context.applicationContext.contentResolver.openInputStream(uri)
                file?.use {
                    val fileRequestBody = file.readBytes().toRequestBody("image/*".toMediaType())
                    val fileBodyPart = MultipartBody.Part.createFormData("files", uri.lastPathSegment?.fileName(), fileRequestBody)
                    list.add(fileBodyPart)
                }
            } catch (e: Exception) {
                // unreadable images are left out of the upload
            }
        }

        val data = withContext(Dispatchers.IO) {
            val result = try {
                api.uploadFiles(
                    savePathBodyPart,
                    keyBodyPart,
                    list
                )
            } catch (e: Throwable) {
                // Network and parse failures become a response, so the code below sees an
                // unsuccessful result instead of an exception.
                return@withContext ApiException.build(e).toResponse()
            }
            // On 401 the coroutine is cancelled, so upload throws instead of returning. On 201 the
            // dialog and toast are shown, and the success check below still runs.
            if (result.status == 401) {
                AppUtils.logout()
                cancel()
            }else if (result.status == 201) {
                WaitDialog.dismiss()
                ToastUtils.center("暂无数据")
            }
            result
        }

        return if (data.isSuccessful()) {
            imgUrl.clear()
            // Assumes that a successful response always carries a list.
            imgUrl.addAll(data.data!!)
            true
        } else {
            ToastUtils.show(data.msg.toString())
            false
        }
    }

    fun feedBack(map:HashMap<String,String>,itemClickListener: ItemClickListener) {
        ApiHelper.getFeedBack(map){
            itemClickListener.clickListener(it)
        }
    }

}
