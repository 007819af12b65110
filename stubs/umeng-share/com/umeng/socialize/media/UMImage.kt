// Stand-in for Umeng share (com.umeng.socialize), written for this app from its calls; not the SDK's code.
package com.umeng.socialize.media

import android.content.Context

/** An image to share, by its URL. */
class UMImage(context: Context, @JvmField val url: String?)
