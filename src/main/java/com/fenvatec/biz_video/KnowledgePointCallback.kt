/*
 * Stores the knowledge-point tree and picks the node ID that best matches name, then passes it to
 * getKnowledgeIdView, which gets -1 when nothing matches. Names from the tree's three levels are
 * compared after passing through getUseStr. A null list does nothing and leaves knowledges
 * unchanged.
 */
package com.fenvatec.biz_video

import com.fenvatec.biz_video.api.KnowledgeMo

/**
 * 获取知识点列表 回调
 * @param activity VideoActivity
 * @param name String
 */
internal class KnowledgePointCallback(private val activity: VideoActivity,
                                     private val name: String): (MutableList<KnowledgeMo>?) -> Unit {

    override fun invoke(mos: MutableList<KnowledgeMo>?) {
        if (mos != null) {
            with(activity) {
                knowledges.clear()
                knowledges.addAll(mos)

                var id = -1
                var code = false
                outer@ for (mo in knowledges) {
                    if (mo.children != null) {
                        for (child in mo.children) {
                            if (child.children != null) {
                                val name2 = getUseStr(child.name)
                                for (minor in child.children) {
                                    val minorName = getUseStr(minor.name)
                                    // A third-level match wins outright and ends every loop, even
                                    // if a second-level match was already recorded under an
                                    // earlier top-level node.
                                    if (name.contains(minorName)) {
                                        id = minor.ID
                                        code = true
                                        break@outer
                                    }
                                }

                                // Falls back to the second-level node when its name appears in
                                // name or in speakPointMo.chapterName. The plain break below
                                // leaves only the child loop, and code = true stops later
                                // second-level nodes from matching.
                                if (!code && name.contains(name2)) {
                                    id = child.ID
                                } else if (!code && speakPointMo.chapterName.contains(name2)) {
                                    id = child.ID
                                } else {
                                    continue
                                }

                                code = true
                                break
                            }
                        }
                    }
                }

                getKnowledgeIdView(id)
            }
        }
    }

}
