/*
 * Copies the "title" string extra from the activity's launch intent into its title field, after
 * fetching ARouter's SerializationService; any other target type makes the cast throw
 * ClassCastException.
 */
package com.fenvatec.biz_ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AIBankKnowledgeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as com.fenvatec.biz_ai.AIBankKnowledgeActivity
        // 没有 title 参数时保持原值
        target.intent.extras?.getString("title")?.let { target.title = it }
    }
}
