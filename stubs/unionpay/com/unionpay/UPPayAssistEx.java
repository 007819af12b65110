// Stand-in for the UnionPay payment control (com.unionpay), written for this app from its calls; not the SDK's code.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts a UnionPay payment. This stand-in reaches no payment service: its screen (UPPayActivity)
 * answers "cancel" to the calling activity's onActivityResult, so no payment is made.
 */
public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.w("UPPayAssistEx", "no payment service: order " + orderInfo + " is not paid");
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, UPPayActivity.class).putExtra("tn", orderInfo), 10);
        }
    }
}
