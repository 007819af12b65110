/*
 * Stateless helpers that compare the server entries a PayMo holds against those a VnMo requires,
 * each returning a Boolean from a single pass over vnMo.server.
 */
package com.fenvatec.biz_pay.utils

import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_pay.api.VnMo

object PayUtil {

    /**
     * 判断课程是否权限是否满足
     */
    fun checkVnClassIsBuy(payMo: PayMo, vnMo: VnMo): Boolean {
        // Matching vn values short-circuit to false; otherwise the loop yields true only when some
        // vnMo.server entry is absent from payMo.server, and an empty vnMo.server yields false.
        if (payMo.vn == vnMo.vn) {
            return false
        } else {
            var isAllow = true
            for (item in vnMo.server) {
                if (isAllow && payMo.server.contains(item)) {
                    isAllow = true
                } else {
                    isAllow = false
                }
            }
            return !isAllow
        }
    }

    /**
     * 判断列表数据权限是否满足
     */
    fun checkVnListIsBuy(payMo: PayMo, vnMo: VnMo): Boolean {
        // True only if every vnMo.server entry is in payMo.server, and true for an empty list; for
        // example, payMo [a,b] against vnMo [a,c] gives false.
        var isBuy = true
        for (item in vnMo.server) {
            if (isBuy && payMo.server.contains(item)) {
                isBuy = true
            } else {
                isBuy = false
            }
        }
        return isBuy
    }

}
