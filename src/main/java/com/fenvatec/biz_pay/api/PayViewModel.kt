/*
 * Sends payment requests through the PayApi and YsfPayApi factories and gives each result to the
 * UI as a new LiveData. The LiveData is returned at once and filled later by postValue from the
 * enqueue callback. A successful pay stores the trade number and the order signature in fields
 * that getOutTradeNo and getSign read afterwards. unionPay stores only the trade number, so those
 * getters must come after a successful call. For Alipay orders, the parameter map becomes a
 * URL-encoded query string that ends with an encoded sign. An unsuccessful response posts nothing,
 * and its message is toasted unless the code is 401.
 */
package com.fenvatec.biz_pay.api

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.http.apifactory.PayApi
import com.fenvatec.biz_base.http.apifactory.YsfPayApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class PayViewModel : ViewModel() {

    //下单返回的签名
    private lateinit var sign: String

    //外部交易订单号
    private lateinit var out_trade_no: String


    /**
     * 下单
     */
    fun pay(payMode: String, vn: Int, isAllPay: Int, appENameArr: String): LiveData<OrderInfoMo> {
        // A new LiveData is created for each call and returned before the request finishes, so
        // callers observe it to get the result.
        val orderInfoMo = MutableLiveData<OrderInfoMo>()
        PayApi.create(BuyApi::class.java)
            .pay(payMode, vn, isAllPay, appENameArr)
            .enqueue(
                object : HiCallback<OrderInfoMo> {
                    override fun onSuccess(response: HiResponse<OrderInfoMo>) {
                        if (response.successful()) {
                            val data = response.data
                            out_trade_no = data?.out_trade_no!!
                            sign = data.sign
                            if (data.alipay != null) {
                                // 取出签名单独编码，其余参数按键值对拼接
                                val parames = data.alipay as MutableMap<String, String>
                                // The signature is taken out and encoded on its own so that it
                                // goes last, after the other parameters. This local variable
                                // shadows the field, which keeps the unencoded data.sign.
                                var sign = parames.remove("sign")
                                try {
                                    sign = URLEncoder.encode(sign, "UTF-8")
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                }
                                // Example: entries {a=1 2, b=x} with sign s/t give
                                // a=1+2&b=x&sign=s%2Ft. Observers then receive this string in
                                // place of the map.
                                data.alipay = buildOrderParam(parames) + "&sign=" + sign
                            }
                            orderInfoMo.postValue(response.data)
                            return
                        } else if (response.code != 401) {
                            ToastUtils.center("${response.msg}")
                        }
                    }
                }
            )
        return orderInfoMo
    }

    /**
     * 银联支付下单
     */
    public fun unionPay(
        appEName: String,
        vn: Int,
        isAllPay: Int,
    ): LiveData<YsfInfoMo> {
        val ysfInfoMo = MutableLiveData<YsfInfoMo>()
        YsfPayApi.create(BuyApi::class.java)
            .unionPay(appEName, vn, isAllPay)
            .enqueue(
                object : HiCallback<YsfInfoMo> {
                    override fun onSuccess(response: HiResponse<YsfInfoMo>) {
                        if (response.successful()) {
                            val data = response.data
                            Log.e("test", "订单号：${data}")
                            // unionPay leaves sign untouched, so getSign still returns the value
                            // from the last successful pay.
                            out_trade_no = data?.out_trade_no!!
                            ysfInfoMo.postValue(response.data)
                            return
                        } else if (response.code != 401) {
                            ToastUtils.center("${response.msg}")
                        }
                    }
                }
            )
        return ysfInfoMo

    }


    //查询是否支付成功
    fun payQuery(out_trade_no: String, sign: String): LiveData<Order> {
        // Only the order part of PayStatus is posted, and the signature that comes back with it is
        // dropped.
        val orderVm = MutableLiveData<Order>()
        PayApi.create(BuyApi::class.java)
            .payQuery(out_trade_no, sign)
            .enqueue(
                object : HiCallback<PayStatus> {
                    override fun onSuccess(response: HiResponse<PayStatus>) {
                        if (response.successful()) {
                            // A successful response with no data posts null.
                            val order = response.data?.order
                            orderVm.postValue(order)
                            return
                        } else if (response.code != 401) {
                            ToastUtils.center("${response.msg}")
                        }
                    }
                }
            )
        return orderVm
    }

    /**
     * 获取vn信息
     */
    fun getVnInfo(): LiveData<VnInfoMo> {
        val vnInfoMo = MutableLiveData<VnInfoMo>()
        PayApi.create(BuyApi::class.java)
            .getVnInfo()
            .enqueue(
                object : HiCallback<VnInfoMo> {
                    override fun onSuccess(response: HiResponse<VnInfoMo>) {
                        if (response.successful()) {
                            vnInfoMo.postValue(response.data)
                            return
                        } else if (response.code != 401) {
                            ToastUtils.center("${response.msg}")
                        }
                    }
                }
            )
        return vnInfoMo
    }


    /**
     * 查询支付列表
     */
    fun getPayList(): LiveData<List<PayMo>> {
        val payListLd = MutableLiveData<List<PayMo>>()
        PayApi.create(BuyApi::class.java)
            .getPayList()
            .enqueue(
                object : HiCallback<PayListMo> {
                    override fun onSuccess(response: HiResponse<PayListMo>) {
                        if (response.successful()) {
                            val payData = response.data
                            // Unwraps PayListMo so observers get the list itself, or null when
                            // data is missing.
                            payListLd.postValue(payData?.payList)
                            return
                        } else if (response.code != 401) {
                            ToastUtils.center("${response.msg}")
                        }
                    }
                }
            )
        return payListLd
    }

    fun getOutTradeNo(): String = out_trade_no

    fun getSign(): String = sign

    /**
     * Joins the entries as key=value pairs separated by '&', in the map's iteration order, and
     * encodes every value. The last entry is written outside the loop so that no '&' is left at
     * the end. Example: {a=1, b=2} gives a=1&b=2.
     */
    private fun buildOrderParam(atl: Map<String, String?>): String {
        val keys: List<String> = ArrayList<String>(atl.keys)
        val sb = java.lang.StringBuilder()
        for (i in 0 until keys.size - 1) {
            val key = keys[i]
            val value = atl[key]
            sb.append(buildKeyValue(key, value, true))
            sb.append("&")
        }
        val tailkey = keys[keys.size - 1]
        val tailValue = atl[tailkey]
        sb.append(buildKeyValue(tailkey, tailValue, true))
        return sb.toString()
    }

    /**
     * Builds one key=value pair. Only the value is URL-encoded as UTF-8, so spaces become '+', and
     * the key is appended unchanged. If encoding throws UnsupportedEncodingException, the raw
     * value is appended instead.
     */
    private fun buildKeyValue(key: String, value: String?, isEncode: Boolean): String {
        val sb = java.lang.StringBuilder()
        sb.append(key)
        sb.append("=")
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                sb.append(value)
            }
        } else {
            sb.append(value)
        }
        return sb.toString()
    }


}
