/*
 * Lets the user enter a new nickname, hands the trimmed text to HomeModel.saveNickName and closes
 * the screen.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ChangeNickActivityBinding

class ChangeNickActivity : HiBaseActivity<ChangeNickActivityBinding>() {
    private val viewModel by viewModels<HomeModel>()

    override fun initViewBinding(inflater: LayoutInflater): ChangeNickActivityBinding {
        return ChangeNickActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            btnSub.setOnClickListener {
                // Input is trimmed before the check, so "   " becomes empty and shows the prompt
                // toast instead of saving.
                if (!TextUtils.isEmpty(nickName.text.toString().trim())){
                    viewModel.saveNickName(nickName.text.toString().trim())
                    // The screen closes right after the call, without waiting for any result from
                    // the save.
                    finish()
                }else{
                    toast("请输入新的昵称")
                }
            }
        }
    }
}
