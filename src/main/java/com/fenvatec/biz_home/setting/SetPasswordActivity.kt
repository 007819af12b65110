/*
 * Lets a user set a password. The input is checked against a pattern, then hashed and sent through
 * HomeModel, and a successful save logs the user out and sends them back to the login route.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.SetPasswordActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.Md5Tool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.regex.Pattern

class SetPasswordActivity : HiBaseActivity<SetPasswordActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) =
        SetPasswordActivityBinding.inflate(inflater)

    private val viewModel: HomeModel by viewModels()

    /**
     * Requires 6 to 20 ASCII letters or digits that are not all digits and not all letters, so
     * "abc123" passes while "123456" and "abcdef" fail.
     */
    private val pwdReg = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,20}\$"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.btnAction.setOnClickListener {
            // Surrounding whitespace is trimmed before validation, so "  abc123 " is accepted as
            // "abc123".
            val pwd = mBinding.etPassword.text.toString().trim()
            if (Pattern.matches(pwdReg, pwd)) {
                // Only the MD5 form from Md5Tool goes to the server, never the plain text.
                viewModel.setPwd(1, Md5Tool.encode(pwd)).observe(this) { isSuccess ->
                    if (isSuccess) {
                        // The session is dropped and every activity is finished before the login
                        // route opens, so no screen from the old session stays on the stack.
                        UserManager.getInstance().userLogoff()
                        ActivityStackManager.getInstance().finishAllActivities()
                        HiRoute.startActivity(null, "/account/login")
                    } else {
                        toast("设置密码错误")
                    }
                }
            } else {
                ToastUtils.center("请输入6-20位应包含字母(可区分大小写)+数字")
            }
        }
    }
}
