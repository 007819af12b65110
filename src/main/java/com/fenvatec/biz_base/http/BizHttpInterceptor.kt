/*
 * Runs in both phases of a call through the HiInterceptor chain. Before sending, it adds the
 * logged-in user's guid and userID, plus appEName if the request lacks one, as parameters. After a
 * response arrives, it writes the method, URL, headers, parameters and raw body to the debug log,
 * masking guid. It returns false in either phase.
 */
package com.fenvatec.biz_base.http

import android.util.Log
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.lib_common.restful.HiInterceptor

class BizHttpInterceptor : HiInterceptor {
    override fun intercept(chain: HiInterceptor.Chain): Boolean {
        val request = chain.request()
        val response = chain.response()

        // Without user info nothing is added, so the request goes out unchanged.
        if (chain.isRequestPeriod) {
            if (UserManager.getInstance().userInfo != null) {
                request.addParameters("guid", UserManager.getInstance().userInfo.guid)
                request.addParameters("userID", UserManager.getInstance().userInfo.userID.toString())
                // An appEName already set by the caller is kept over the user's.
                if (request.parameters?.get("appEName") == null && UserManager.getInstance().userInfo.appEName != null) {
                    request.addParameters("appEName", UserManager.getInstance().userInfo.appEName!!)
                }
            }
        } else if (!chain.isRequestPeriod && response != null) {
            val builder = StringBuilder()
            // httpMethod 0 is GET
            builder.append("\n" + (if (request.httpMethod == 0) "GET" else "POST") + " : " + request.endPointUrl() + "\n\n")

            if (request.headers != null) {
                val headers = request.headers
                builder.append("Headers:\n")
                builder.append(headers!!.logMap())
            }
            if (!request.parameters.isNullOrEmpty()) {
                val parameters = request.parameters
                builder.append("Parameters:\n")
                builder.append(parameters!!.logMap())
            }

            //打印具体信息
            builder.append("Response:\n")
            builder.append("\t└ ${response.rawData}\n")
            Log.d("HttpInterceptor Log : ", builder.toString())
        }
        return false
    }

    private fun Map<String, String>.logMap(): String {
        val builder = StringBuilder()
        var index = 0
        val size = this.size
        entries.forEach {
            index++
            // the session guid is not written to the log
            val value = if (it.key == "guid") "***" else it.value
            // The last entry gets a corner glyph and a blank line, so two entries print ├ then └.
            if (index == size) {
                builder.append("\t└ ${it.key} : ${value}\n\n")
            } else {
                builder.append("\t├ ${it.key} : ${value}\n")
            }
        }
        return builder.toString()
    }
}
