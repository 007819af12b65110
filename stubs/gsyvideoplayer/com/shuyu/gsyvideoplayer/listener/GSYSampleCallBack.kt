// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app from its calls; not the library's code.
package com.shuyu.gsyvideoplayer.listener

/** A [VideoAllCallBack] that ignores every event; subclasses override the ones they need. */
open class GSYSampleCallBack : VideoAllCallBack
