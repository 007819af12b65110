/*
 * Lists the app's permissions with their current status and lets the user change them. initData
 * refreshes each entry's isVip flag from the system, through PermissionUtils for normal entries
 * and through NotificationUtils for the push-notification entry. It runs on create, on every
 * onStart and after each request result, so the list follows changes made in system settings. A
 * tap either requests an ungranted permission or opens the matching system settings screen.
 */
package com.fenvatec.biz_home.setting

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.adapter.AuthorManagerAdapter
import com.fenvatec.biz_home.api.PermissionMo
import com.fenvatec.biz_home.databinding.AuthorizationManagerActivityBinding

/**
 * @description 权限管理类
 */
class AuthorizationManagerActivity : HiBaseActivity<AuthorizationManagerActivityBinding>() {
    /**
     * The order here is the order shown in the list; the notification entry has an empty
     * permission string and is recognised by its name instead.
     */
    private val permissionData: ArrayList<PermissionMo> = arrayListOf(
        PermissionMo("用于自定义头像、下载升级安装包", "手机存储", WRITE_EXTERNAL_STORAGE, false),
        PermissionMo("获取设备信息，用于考试宝典APP升级推送", "电话", READ_PHONE_STATE, false),
        PermissionMo("用于语音答题功能", "录音", RECORD_AUDIO, false),
        PermissionMo("用于自定义头像", "相机", CAMERA, false),
        PermissionMo("接收考试宝典推送的活动通知", "推送通知", "", false)
    )

    override fun initViewBinding(inflater: LayoutInflater): AuthorizationManagerActivityBinding {
        return AuthorizationManagerActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        // clickListener must run after initView, because it casts the adapter that initView
        // installs; a null adapter would fail the cast.
        clickListener()
    }

    private fun initView() {
        mBinding.recycler.apply {
            layoutManager = LinearLayoutManager(this@AuthorizationManagerActivity)
            adapter = AuthorManagerAdapter(this@AuthorizationManagerActivity, permissionData)
        }
    }

    private fun initData() {
        permissionData.forEach {
            if (it.name == "推送通知") {
                it.isVip = NotificationUtils.areNotificationsEnabled()
            } else {
                // Wraps the single permission in a one-element vararg array.
                it.isVip = PermissionUtils.isGranted(*Array(1) { _ -> it.permission })
            }
        }
        mBinding.recycler.adapter?.notifyDataSetChanged()
    }

    private fun clickListener() {
        (mBinding.recycler.adapter as AuthorManagerAdapter).setListener {
            val mo = permissionData[it]
            //如果是推送通知
            if (mo.name == "推送通知") {
                goNotificationPager()
            } else {
                //已经授权
                if (mo.isVip) {
                    // A granted permission cannot be revoked from inside the app, so the app's
                    // system details page is opened instead.
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    //未授权，向用户请求权限
                    PermissionUtils.permission(mo.permission).callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            initData()
                        }

                        override fun onDenied() {
                            initData()
                        }
                    }).request()
                    initData()
                }
            }
        }
    }

    private fun goNotificationPager() {
        val intent = Intent()
        // Tries the notification settings screen first; if starting it throws, the catch reuses
        // the same intent, which still carries the earlier extras, and opens the app details page.
        try {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
            // 其他设备
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra("package", packageName)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }

    /**
     * Refreshes on each return to the screen, for example after the user changes a permission in
     * system settings.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }
}
