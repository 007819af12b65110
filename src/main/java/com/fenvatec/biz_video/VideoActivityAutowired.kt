package com.fenvatec.biz_video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        val substitute = target as VideoActivity
        // An absent key leaves lastData unset (it is read only in the modes whose callers put it).
        substitute.getIntent().extras?.getString("lastData")?.let { substitute.lastData = it }

        // Keeps the existing childIndex when the extra is absent.
        substitute.childIndex = substitute.getIntent().getIntExtra("childIndex", substitute.childIndex)
    }
}
