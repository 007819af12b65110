/*
 * Copies intent extras into KnowledgeDescActivity's routed fields. The int extras fall back to
 * each field's current value, while parentName and title change only when the extra is present.
 */
package com.fenvatec.biz_ai.knowledge_desc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvatec.biz_base.enums.KnowledgeEnum

class `KnowledgeDescActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as KnowledgeDescActivity
        substitute.knobId = substitute.intent.getIntExtra("knobId", substitute.knobId)
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
        // A missing knowType extra makes this cast of null throw, so callers must always pass it.
        substitute.knowType =
            substitute.intent.getSerializableExtra("knowType") as KnowledgeEnum
        // 没有参数时保持原值
        substitute.intent.extras?.getString("parentName")?.let { substitute.parentName = it }
        // Without a title extra the lateinit field stays unset.
        substitute.intent.extras?.getString("title")?.let { substitute.title = it }
    }
}
