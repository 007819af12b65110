// Stand-in for the UnionPay payment control (com.unionpay), written for this app from its calls; not the SDK's code.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The payment control's screen: with no payment service it answers pay_result "cancel" at once. */
public class UPPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
