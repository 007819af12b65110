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
        // The current field value is the fallback both for a missing key and for an intent without
        // extras, so an absent key never overwrites it.
        substitute.lastData = substitute.getIntent().extras?.getString(
            "lastData", substitute.lastData
        ) ?: substitute.lastData

        // Keeps the existing childIndex when the extra is absent.
        substitute.childIndex = substitute.getIntent().getIntExtra("childIndex", substitute.childIndex)
    }
}
