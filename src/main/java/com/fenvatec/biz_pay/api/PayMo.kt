package com.fenvatec.biz_pay.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * An ActivityNotFoundException is swallowed, so with no handler the call silently does nothing and
 * returns Unit.
 */
fun Activity.openAppInMarket(packageName: String) = try {
    startActivity(
        // 通过ACTION_VIEW数据location的方式，构建跳转
        Intent.createChooser(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            ), "选择应用商店"
        )
    )
} catch (exception: ActivityNotFoundException) {
}
