package com.fenvatec.biz_home.feedback.bean

/**
 * The uploaded pictures of a feedback, sent as its ImageJson.
 */
class Images {
    var images: MutableList<Image> = ArrayList()
}

class Image {
    var url: String = ""
}
