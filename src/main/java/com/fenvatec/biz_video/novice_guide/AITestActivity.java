/*
 * Screen that only inflates its own layout through the HiBaseActivity binding hook and adds no
 * behaviour of its own.
 */
package com.fenvatec.biz_video.novice_guide;

import android.view.LayoutInflater;

import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_video.databinding.AITestactivityBinding;

public class AITestActivity extends HiBaseActivity<AITestactivityBinding> {
    @Override
    public AITestactivityBinding initViewBinding(LayoutInflater layoutInflater) {
        return AITestactivityBinding.inflate(layoutInflater);
    }
}
