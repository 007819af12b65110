/*
 * Compares an app's purchase record (PayMo) with a version (AiVnInfo.VnList) by version number and
 * server list.
 */
package com.fenvatec.biz_base.api

import com.fenvatec.biz_base.entity.PayMo

object PayUtil {
    /**
     * 判断是否已经购买
     */
    fun checkVnListIsBuy(payMo: PayMo, vnMo: AiVnInfo.VnList): Boolean {
        // This stays true only while every server of vnMo is in payMo.server. For example, vnMo
        // [a,b] against payMo [a] gives false, and an empty vnMo.server gives true.
        var isBuy = true //是否购买
        for (s in vnMo.server) {
            if (isBuy && payMo.server.contains(s)) {
                isBuy = true
            } else isBuy = false
        }
        return isBuy
    }

    /**
     * 判断该版本是否可购买（版本不同且未全部购买）
     */
    fun checkVnClassIsBuy(payMo: PayMo, vnMo: AiVnInfo.VnList): Boolean {
        var isBuy = true //是否购买
        // A version with the same vn as the one already paid is never purchasable.
        if (payMo.vn == vnMo.vn) {
            return false
        }
        for (s in vnMo.server) {
            if (isBuy && payMo.server.contains(s)) {
                isBuy = true
            } else isBuy = false
        }
        // The result is true when vn differs and at least one of vnMo's servers is missing from
        // payMo. For example, vnMo [a,b] against payMo [a,b] with another vn gives false.
        return !isBuy
    }

}
