/*
 * Lists the pages the current user has paid for, and tapping one makes it the active class and
 * app, then restarts at the home page. Data moves from the user's pay list into the adapter. A tap
 * looks up the matching app by name in the cached class list and asks HomeModel to save it. A
 * successful save rewrites the selection flags, copies the chosen IDs into the shared user info
 * and persists both before the activity stack is cleared.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.adapter.PurchasedListAdapter
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.PurchasedActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager

class PurchasedActivity : HiBaseActivity<PurchasedActivityBinding>() {
    private val viewModel: HomeModel by viewModels()
    /**
     * Read once when the activity is built, so each tap edits and later saves this same list
     * object.
     */
    private val classNames = UserManager.getInstance().className
    private val userInfo = UserManager.getInstance().userInfo

    override fun initViewBinding(inflater: LayoutInflater) =
        PurchasedActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read fresh in onCreate, unlike the class list and user info fields, which were read at
        // construction.
        val payList = UserManager.getInstance().userInfo.payList
        // Both views are hidden first so that exactly one of them is made visible by the branch
        // below.
        initVisibility()
        if (!payList.isNullOrEmpty()) {
            mBinding.recycler.visibility = View.VISIBLE
            val adapter = PurchasedListAdapter(this, payList)
            mBinding.recycler.layoutManager = LinearLayoutManager(this)
            mBinding.recycler.adapter = adapter
            adapter.setListener {
                // The listener's argument is used as an index into payList.
                val payMo = payList[it]
                // Every class is scanned and saveApp runs for each app whose English name equals
                // the tapped entry's, with a match tested through TextUtils.equals, so it also
                // holds when both names are null.
                for (className in classNames) {
                    for (mo in className.applist) {
                        if (TextUtils.equals(mo.appEName, payMo.appEName)) {
                            viewModel.saveApp(mo.appEName, className.ksbClassID, mo.appID)
                                .observe(this) { isSuccess ->
                                    if (isSuccess) {
                                        // Old flags are cleared before the new class and app are
                                        // flagged, so the saved list does not carry earlier
                                        // selections from the classes that initClassInfo resets.
                                        initClassInfo()
                                        className.isSelect = true
                                        mo.isSelect = true
                                        userInfo.ksbClassID = className.ksbClassID
                                        userInfo.appID = mo.appID
                                        userInfo.appEName = mo.appEName
                                        // User info and the class list are both persisted before
                                        // the stack is cleared, so the home page reads the new
                                        // selection.
                                        UserManager.getInstance().updateUserInfo(userInfo)
                                        UserManager.getInstance()
                                            .updateClassName(classNames)
                                        ActivityStackManager.getInstance().finishAllActivities()
                                        HiRoute.startActivity(null, "/main/home")
                                    }
                                }
                        }
                    }
                }
            }
        } else {
            mBinding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Only apps inside a class that is currently selected are unflagged, and an app flagged in an
     * unselected class keeps its flag.
     */
    private fun initClassInfo() {
        for (className in classNames) {
            if (className.isSelect) {
                className.isSelect = false
                for (mo in className.applist) {
                    if (mo.isSelect) {
                        mo.isSelect = false
                    }
                }
            }
        }
    }

    private fun initVisibility() {
        mBinding.recycler.visibility = View.GONE
        mBinding.tvNoData.visibility = View.GONE
    }
}
