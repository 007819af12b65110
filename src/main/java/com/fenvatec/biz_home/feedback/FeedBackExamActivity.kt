/*
 * Collects an error report about one exam question and sends it. On creation the activity builds a
 * two-column grid of five fixed feedback types and links the image list to the view model's uris.
 * It also copies the question identifiers from intent extras into the view model's feedBackBean.
 * On submit, a feedback type and content are required; when images were picked, they are uploaded
 * first and the form is sent only if upload returns true. After the success callback the activity
 * finishes 2000 ms later.
 */
package com.fenvatec.biz_home.feedback

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.FeedBack
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.utils.JsonUtils
import com.fenvatec.biz_home.adapter.FeedBackTypeAdapter
import com.fenvatec.biz_home.adapter.ImageAdapter
import com.fenvatec.biz_home.databinding.FeedBackActivityBinding
import com.fenvatec.biz_home.feedback.bean.FeedBackBean
import com.fenvatec.biz_home.feedback.bean.Image
import com.fenvatec.biz_home.feedback.bean.Images
import com.fenvatec.biz_home.feedback.viewmodel.FeedbackViewModel
import com.fenvatec.lib_common.util.ToastUtils
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

@Route(path = "/feedback/exam")
class FeedBackExamActivity : HiBaseActivity<FeedBackActivityBinding>() {
    //数据
    private var delegateAdapter: DelegateAdapter? = null
    private val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
    private lateinit var layoutManager: VirtualLayoutManager
    private val dataList:MutableList<FeedBack> = ArrayList()
    lateinit var adapter:FeedBackTypeAdapter
    private val feedbackViewModel by viewModels<FeedbackViewModel>()
    /**
     * The activity's own list of picked images. Every change to it is pushed through updateUris,
     * and the uris observer in initView then redraws the image list.
     */
    private val uriSum = ArrayList<Uri>()
    /**
     * Read once when the activity is constructed; the !! throws if UserManager has no logged-in
     * user at that point.
     */
    val userInfo: UserLoginMo = UserManager.getInstance().userInfo!!

    override fun initViewBinding(inflater: LayoutInflater): FeedBackActivityBinding {
       return FeedBackActivityBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before clickListener, because clickListener uses the lateinit adapter
        // that initView assigns.
        initView()
        initData()
        clickListener()
    }

    private fun initData() {
        val cptID = intent.getIntExtra("CptID", 0)
        val allTestID = intent.getIntExtra("AllTestID", 0)
        // Unlike the other extras, ChildTableID defaults to -1 when absent, and that value is sent
        // as-is in submit.
        val childTableID = intent.getIntExtra("ChildTableID", -1)
        val srcID = intent.getIntExtra("SrcID", 0)
        val sbjID = intent.getIntExtra("SbjID", 0)
        val styleID = intent.getIntExtra("StyleID", 0)
        feedbackViewModel.feedBackBean = FeedBackBean(cptID, allTestID, childTableID, srcID, sbjID, styleID)
    }

    private fun initView() {
        layoutManager = VirtualLayoutManager(this)
        delegateAdapter = DelegateAdapter(layoutManager)
        // getFeedBack fills dataList, so the grid adapter and the selection logic work on the same
        // five FeedBack objects.
        adapter = FeedBackTypeAdapter(GridLayoutHelper(2), getFeedBack())
        adapters.clear()
        adapters.add(adapter)
        delegateAdapter!!.addAdapters(adapters)
        mBinding.rvType.setLayoutManager(layoutManager)
        mBinding.rvType.setAdapter(delegateAdapter)

        //图片集合
        val adapter = ImageAdapter {
            getImages.launch(arrayOf("image/*"))
        }
        mBinding.imageList.adapter = adapter
        feedbackViewModel.uris.observe(this) {
            adapter.updateUris(it)
        }
        //图片点击删除
        adapter.setItemClickListener{
            // The clicked position is used directly as an index into uriSum, so the image list
            // must show uris in uriSum order.
            uriSum.removeAt(it)
            feedbackViewModel.updateUris(uriSum)
        }
    }

    /**
     * 选择图片
     */
    private val getImages = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()){
        uriSum.addAll(it)
        // Example: with 3 images already held, picking 4 more gives 7; subList(5, 7) is cleared, 5
        // remain and the toast is shown.
        if (uriSum.size > MAX_COUNT_IMAGES){
            // 超出上限的图片直接丢弃，保证列表与显示一致
            uriSum.subList(MAX_COUNT_IMAGES, uriSum.size).clear()
            feedbackViewModel.updateUris(uriSum)
            ToastUtils.show("图片数量不能超过五张")
        }else{
            feedbackViewModel.updateUris(uriSum)
        }
    }

    private fun getFeedBack(): List<FeedBack> {
        dataList.clear()
        dataList.add(FeedBack("答案错误", false))
        dataList.add(FeedBack("有错别字", false))
        dataList.add(FeedBack("重复试题", false))
        dataList.add(FeedBack("解析与答案不符", false))
        dataList.add(FeedBack("图片无法显示", false))
        return dataList
    }

    /**
     * 获得当前选中的反馈类型
     */
    private fun isSelType(): String {
        // Returns the name of the first selected type, or "" if none is selected; the click
        // handler keeps at most one selected.
        for (i in dataList.indices) {
            if (dataList[i].isSelect) {
                return dataList[i].name
            }
        }
        return ""
    }

    /**
     * 点击事件
     */
    private fun clickListener() {
        adapter.setItemClickListener { position ->
            for (index in 0 until dataList.size) {
                // Makes the selection single-choice: only the tapped index stays true, and tapping
                // it again keeps it selected.
                dataList[index].isSelect = index == position
            }
            adapter.updateView(dataList)
        }

        mBinding.tvSubmit.setOnClickListener {
            val feedbackType = isSelType()
            // An empty result from isSelType means no type was tapped, and the submit stops here.
            if (TextUtils.isEmpty(feedbackType)) {
                ToastUtils.center("反馈类型为必填信息")
                return@setOnClickListener
            }
            val feedbackContent = mBinding.etFeedContent.text.toString().trim()
            if (TextUtils.isEmpty(feedbackContent)) {
                ToastUtils.center("反馈内容为必填信息")
            }else{
                if (uriSum.size > 0){
                    // Upload is a suspend call, so it runs in lifecycleScope; submit then reads
                    // the resulting imgUrl list from the view model.
                    lifecycleScope.launch {
                        WaitDialog.show("")
                        if (feedbackViewModel.upload(this@FeedBackExamActivity)){
                            submit(feedbackContent, feedbackType)
                        }
                    }
                }else{
                    // With no images picked, the form is sent directly without an upload step.
                    WaitDialog.show("")
                    submit(feedbackContent, feedbackType)
                }
            }
        }
    }

    private fun submit(feedContent:String,feedType:String){
        val map = HashMap<String,String>()
        map.clear()
        map["UserID"] = "${userInfo.userID}"
        map["userName"] = mBinding.etName.text.toString().trim()
        map["phone"] = mBinding.etMsg.text.toString().trim()
        map["CptID"] = "${feedbackViewModel.feedBackBean.cptID}"
        map["AllTestID"] = "${feedbackViewModel.feedBackBean.allTestID}"
        // Sends -1 when the ChildTableID extra was missing.
        map["ChildTableID"] = "${feedbackViewModel.feedBackBean.childTableID}"
        map["SrcID"] = "${feedbackViewModel.feedBackBean.srcID}"
        map["SbjID"] = "${feedbackViewModel.feedBackBean.sbjID}"
        map["StyleID"] = "${feedbackViewModel.feedBackBean.styleID}"
        map["ErrorType"] = feedType
        map["FeedbackContent"] = feedContent
        map["appEName"] = userInfo.appEName
        val images = Images()
        // Each uploaded URL becomes one Image entry, and the Images object is serialized into the
        // ImageJson field.
        for (item in feedbackViewModel.imgUrl){
            val image = Image()
            image.url = item
            images.images.add(image)
        }
        map["ImageJson"] = JsonUtils.ObjectToJSON(images)
        feedbackViewModel.feedBack(map){
            ToastUtils.center("反馈成功")
            WaitDialog.dismiss()
            // Runs only inside the feedBack success callback, so the wait dialog closes and the
            // activity finishes only after a successful reply.
            Handler().postDelayed({ finish() }, 2000)
        }

    }

    companion object{
        /**
         * The upper limit that the picker callback trims uriSum to.
         */
        const val MAX_COUNT_IMAGES = 5
    }
}
