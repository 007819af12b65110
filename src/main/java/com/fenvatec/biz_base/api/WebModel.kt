/*
 * Wraps the purchase and membership network calls in a ViewModel. Each method creates a new
 * LiveData, enqueues one request through one of three API factories, and returns the LiveData at
 * once; it stays empty until the callback posts the response data. When a response is not
 * successful, a toast is shown instead, and the payment calls stay silent on code 401. unionPay
 * and pay store the returned order number, and pay also stores the signature, so callers can later
 * pass them to payQuery.
 */
package com.fenvatec.biz_base.api

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.entity.AIVipInfo
import com.fenvatec.biz_base.entity.Order
import com.fenvatec.biz_base.entity.OrderInfoMo
import com.fenvatec.biz_base.entity.PayListMo
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.entity.PayStatus
import com.fenvatec.biz_base.entity.YsfInfoMo
import com.fenvatec.biz_base.http.apifactory.AICoreBaseApi
import com.fenvatec.biz_base.http.apifactory.PayApi
import com.fenvatec.biz_base.http.apifactory.YsfPayApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class WebModel : ViewModel() {

    //下单返回的订单号
    @get:JvmName("getOutTradeNo")
    lateinit var out_trade_no: String
        /**
         * Set only by a successful unionPay or pay. Because it is lateinit, reading it before
         * either call has succeeded throws.
         */
        private set

    //下单返回的签名
    lateinit var sign: String
        /**
         * Set only by a successful pay, and otherwise unset like out_trade_no.
         */
        private set

    /**
     * @param appEName         表格名称
     * @return 获取知云人信息
     */
    fun getVnInfo(appEName: String): LiveData<AiVnInfo?> {
        val data = MutableLiveData<AiVnInfo?>()
        // The request runs asynchronously, so postValue is used because it is safe from any
        // thread.
        AICoreBaseApi.create(
            AiApi::class.java
        ).getVnInfo(appEName).enqueue(object : HiCallback<AiVnInfo?> {
            override fun onSuccess(response: HiResponse<AiVnInfo?>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center("" + response.msg)
                }
                // Runs on both branches, so the loading dialog closes whether or not the request
                // succeeded.
                WaitDialog.dismiss() //消除加载去掉弹窗
            }
        })
        return data
    }

    /**
     * @param appEName         表格名称
     * @param vn               知云人
     * @param isAllPay         是否全部购买
     * @return 生成银商订单
     */
    fun unionPay(appEName: String, vn: Int, isAllPay: Int): LiveData<YsfInfoMo?> {
        val liveData = MutableLiveData<YsfInfoMo?>()
        YsfPayApi.create(
            AiApi::class.java
        ).unionPay(appEName, vn, isAllPay).enqueue(object : HiCallback<YsfInfoMo?> {
            override fun onSuccess(response: HiResponse<YsfInfoMo?>) {
                if (response.successful()) {
                    val data = response.data
                    Log.e("test", "订单号：$data")
                    // Keeps the order number on the model so it can be read after the LiveData has
                    // emitted.
                    out_trade_no = data?.out_trade_no!!
                    liveData.postValue(response.data)
                } else {
                    // On code 401 no toast is shown, and the LiveData stays empty.
                    if (response.code != 401) {
                        ToastUtils.center(response.data.toString())
                    }
                }
            }
        })
        return liveData
    }

    /**
     * 知云人购买
     *
     * @param payMode          支付方式
     * @param vn               知云人
     * @param isAllPay         是否全部购买
     * @param appENameArr      表格数组
     */
    fun pay(
        payMode: String,
        vn: Int,
        isAllPay: Int,
        appENameArr: String
    ): LiveData<OrderInfoMo?> {
        val liveData = MutableLiveData<OrderInfoMo?>()
        PayApi.create(AiApi::class.java)
            .pay(payMode, vn, isAllPay, appENameArr).enqueue(object : HiCallback<OrderInfoMo?> {
                override fun onSuccess(response: HiResponse<OrderInfoMo?>) {
                    if (response.successful()) {
                        val data = response.data
                        // The signature is stored alongside the order number, and together they
                        // are the arguments payQuery expects.
                        out_trade_no = data?.out_trade_no!!
                        sign = data.sign
                        //支付宝处理Url编码
                        if (data.alipay != null) {
                            // The cast relies on the alipay value holding a string-to-string map
                            // at runtime. The signature is removed first so it is left out of
                            // buildOrderParam and can be appended last.
                            val params = data.alipay as MutableMap<String, String>
                            val signValue: String? = params.remove("sign")
                            var encodeSign: String? = signValue
                            try {
                                // If encoding fails, the raw signature is used instead.
                                encodeSign = URLEncoder.encode(signValue, "UTF-8")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }

                            // The result is a query string such as "a=1&b=x+y&sign=..." that
                            // replaces the map in the posted data.
                            val orderParam = buildOrderParam(params)

                            // 要拼接encodeSign参数用于后续传入
                            data.alipay = orderParam + "&sign=" + encodeSign
                        }
                        liveData.postValue(response.data)
                    } else {
                        if (response.code != 401) {
                            ToastUtils.center(response.data.toString())
                        }
                    }
                }
            })
        return liveData
    }

    // 把非签名参数全部变成字符串通过URLEncoder的"UTF-8"的编码
    private fun buildOrderParam(map: Map<String, String?>): String {
        // Keys are copied into a list so that the last one can be handled without a trailing "&".
        // The keys keep the map's iteration order, so the output order depends on the map's
        // implementation.
        val keys: List<String> = ArrayList<String>(map.keys)
        val sb = StringBuilder()
        // This covers every key except the last. The map must not be empty, because the tail
        // lookup below reads index size - 1. With a single key the loop does nothing and the
        // output is just "key=value".
        for (i in 0..<keys.size - 1) {
            val key = keys[i]
            val value = map[key]
            sb.append(buildKeyValue(key, value, true)).append("&")
        }
        val tailKey = keys[keys.size - 1]
        val tailValue = map[tailKey]
        sb.append(buildKeyValue(tailKey, tailValue, true))
        return sb.toString()
    }

    /**
     * Builds a single "key=value" pair, URL-encoding only the value and never the key. For
     * example, ("b", "x y", true) gives "b=x+y". buildOrderParam is the only caller and it always
     * passes true.
     */
    private fun buildKeyValue(key: String, value: String?, isEncode: Boolean): String {
        val sb = StringBuilder()
        sb.append(key).append("=")
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                // If the encoding is unsupported, the unencoded value is appended instead.
                sb.append(value)
            }
        } else {
            sb.append(value)
        }
        return sb.toString()
    }

    /**
     * The parameters shadow the stored properties, so the caller must pass the values itself.
     * These are typically the out_trade_no and sign saved by pay.
     */
    fun payQuery(out_trade_no: String, sign: String): LiveData<Order?> {
        val data = MutableLiveData<Order?>()
        PayApi.create(AiApi::class.java).payQuery(out_trade_no, sign)
            .enqueue(object : HiCallback<PayStatus?> {
                override fun onSuccess(response: HiResponse<PayStatus?>) {
                    if (response.successful()) {
                        val payStatus = response.data
                        // Only the order inside the status response is posted, so a null status
                        // results in a null value being posted.
                        data.postValue(payStatus?.order)
                    } else {
                        if (response.code != 401) {
                            ToastUtils.center(response.msg.toString())
                        }
                    }
                }
            })
        return data
    }

    /**
     * @return 获取购买列表
     */
    fun getPayList(): LiveData<MutableList<PayMo?>?> {
        val data = MutableLiveData<MutableList<PayMo?>?>()
        PayApi.create(AiApi::class.java).getPayList().enqueue(object : HiCallback<PayListMo?> {
            override fun onSuccess(response: HiResponse<PayListMo?>) {
                if (response.successful()) {
                    // A null data object also posts null rather than an empty list.
                    data.postValue(response.data?.payList)
                } else {
                    if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            }
        })
        return data
    }

    /**
     * @return 获取Vip信息
     */
    fun getAiVip(appEName: String): LiveData<AIVipInfo?> {
        val data = MutableLiveData<AIVipInfo?>()
        AICoreBaseApi.create(
            AiApi::class.java
        ).getVipInfo(appEName).enqueue(object : HiCallback<AIVipInfo?> {
            override fun onSuccess(response: HiResponse<AIVipInfo?>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center("" + response.msg)
                }
                // As in getVnInfo, the wait dialog is closed after either outcome.
                WaitDialog.dismiss() //消除加载去掉弹窗
            }
        })
        return data
    }
}
