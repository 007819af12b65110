// Stand-in for the UnionPay payment control (com.unionpay), written for this app from its calls; not the SDK's code.
package com.unionpay;

import android.content.Context;
import android.util.Log;

/** Starts a UnionPay payment. This stand-in reaches no payment service: no payment is made. */
public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.w("UPPayAssistEx", "no payment service: order " + orderInfo + " is not paid");
    }
}
