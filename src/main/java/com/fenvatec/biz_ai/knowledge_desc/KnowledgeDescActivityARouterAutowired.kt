package com.fenvatec.biz_ai.knowledge_desc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvatec.biz_base.enums.KnowledgeEnum

class KnowledgeDescActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as KnowledgeDescActivity
        substitute.knobId = substitute.intent.getIntExtra("knobId", substitute.knobId)
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
        // knowType has no fallback, so the extra must be present, because a missing one makes the
        // cast fail.
        substitute.knowType =
            substitute.intent.getSerializableExtra("knowType") as KnowledgeEnum
        // If extras exist, both keys must be sent. The default argument reads the lateinit field,
        // which throws while it is unset.
        substitute.parentName = if (substitute.intent.extras == null) substitute.parentName else
            substitute.intent.extras!!.getString("parentName", substitute.parentName)
        substitute.title = if (substitute.intent.extras == null) substitute.title else
            substitute.intent.extras!!.getString("title", substitute.title)
    }
}
