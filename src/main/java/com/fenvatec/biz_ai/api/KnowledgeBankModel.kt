/*
 * Fetches and records knowledge-base and question-bank data for the UI through several API
 * factories that all create the same KnowledgeBankApi interface. Each public fetch method creates
 * a MutableLiveData, enqueues an asynchronous request and returns the LiveData at once, so
 * observers get a value only later, when the callback calls postValue. Non-successful responses
 * show a toast unless the code is 401, and in those cases most methods post nothing. The two menu
 * fetches pass raw tree responses through private recursive builders that add up per-chapter
 * counts and mark the last-studied chapter. The save and redo methods return nothing to the caller
 * and only log or toast the outcome.
 */
package com.fenvatec.biz_ai.api

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenvatec.biz_base.entity.UserTestInfoMo
import com.fenvatec.biz_base.http.apifactory.ExamApi
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_base.http.apifactory.KnowledgeApi
import com.fenvatec.biz_base.http.apifactory.TestRoomApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 知识库页面网络请求
 */
class KnowledgeBankModel : ViewModel(){

    /**
     * 知识库 知识库
     * @param lastSave 上次学习位置
     * @return 知识库多层级列表
     */
    fun knowledgeMenu(lastSave: Map<String, Int>?): LiveData<List<KnowledgeMo>> {
        // Returned before the request finishes; it stays empty until onSuccess posts, and gets no
        // value on a non-successful response or a failure.
        val data = MutableLiveData<List<KnowledgeMo>>()

        KnowledgeApi.create(KnowledgeBankApi::class.java).knowledgeMenuList()
                .enqueue(object : HiCallback<Any?> {
                    override fun onSuccess(response: HiResponse<Any?>) {
                        if (response.successful()) {
                            // Because of type erasure the cast checks at most the list, not its
                            // element type; knowledgeMenuListMo2knowMo then builds the chapter
                            // tree and marks the chapters named in lastSave.
                            @Suppress("UNCHECKED_CAST")
                            val knowledgeMenuList =
                                    response.data as List<KnowledgeMenuListMo>?
                            data.postValue(knowledgeMenuListMo2knowMo(knowledgeMenuList,lastSave))
                        } else {
                            // A 401 response shows no toast and leaves the LiveData without a
                            // value.
                            if (response.code != 401)
                                ToastUtils.center("${response.msg}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        // Only the inherited handling runs; nothing is posted here, so observers
                        // see no value.
                        super.onFailed(e)
                    }
                })
        return data
    }

    /**
     * 题库 知识库
     * @return 知识库多层级列表
     */
    fun bankMenu(): LiveData<List<BankMo>> {
        val data = MutableLiveData<List<BankMo>>()

        // The response is typed directly as BankMenuListMo, so no cast is needed in the callback.
        TestRoomApi.create(KnowledgeBankApi::class.java).bankMenuList()
                .enqueue(object : HiCallback<BankMenuListMo?> {
                    override fun onSuccess(response: HiResponse<BankMenuListMo?>) {
                        if (response.successful()) {
                            // response.data may be null; bankMenuList2BankMo then returns an empty
                            // list rather than null.
                            data.postValue(bankMenuList2BankMo(response.data))
                        } else {
                            if (response.code != 401) ToastUtils.center("${response.msg}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })
        return data
    }

    /**
     * 知识库 根据知识库ID 获取查询知识库内容
     * @param menuID 目录ID
     * @return 查询知识库内容
     */
    fun getContent(menuID: Int): LiveData<List<KnowledgeDescMo>> {
        val data = MutableLiveData<List<KnowledgeDescMo>>()

        KnowledgeApi.create(KnowledgeBankApi::class.java)
                .getContent(menuID)
                .enqueue(object : HiCallback<KnowledgeDescDataMo?> {

                    override fun onSuccess(response: HiResponse<KnowledgeDescDataMo?>) {
                        if (response.successful()) {
                            val knowledgeDescDataMo = response.data
                            // A successful response with null data shows a toast instead of
                            // posting, so the LiveData stays empty.
                            if (knowledgeDescDataMo != null){
                                // composeKnowledge sets isFav on the returned items before they
                                // are posted.
                                data.postValue(composeKnowledge(knowledgeDescDataMo))
                            } else {
                                ToastUtils.center("数据为空")
                            }
                        } else {
                            if (response.code != 401) ToastUtils.center("${response.msg}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })

        return data
    }


    /**
     * 知识库 去学习
     * @return 查询知识库内容
     */
    fun stageKnowledge(): LiveData<List<KnowledgeDescMo>> {
        val data = MutableLiveData<List<KnowledgeDescMo>>()

        // The server's list is posted as is, without the favourite marking that getContent
        // applies.
        ExamApi.create(KnowledgeBankApi::class.java).stageKnowledge()
                .enqueue(object : HiCallback<Any?> {

                    override fun onSuccess(response: HiResponse<Any?>) {
                        if (response.successful()) {
                            // Unchecked cast of the raw payload; a null payload is posted as null.
                            @Suppress("UNCHECKED_CAST")
                            data.postValue((response.data)as List<KnowledgeDescMo>?)
                        } else {
                            // Unlike the other methods, a null msg shows no toast at all rather
                            // than the text null.
                            if (response.code != 401) response.msg?.let { ToastUtils.center(it) }
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })
        return data
    }

    /**
     * 记录最后学习（类型固定为 3）
     * @param title 标题
     * @param testID id
     * @param testNum 题数
     */
    fun saveLastStudy(title: String, testID: Int, testNum: Int) {
        // The first argument is the fixed record type 3 named in the doc comment; nothing is
        // returned to the caller.
        HomeApi.create(KnowledgeBankApi::class.java).saveLastStudy(3, title, testID, testNum)
                .enqueue(object : HiCallback<String> {

                    override fun onSuccess(response: HiResponse<String>) {
                        if (response.successful()) {
                            // Success is only written to the log, at error level.
                            Log.e("KnowledgeBankModel", "${response.data}")
                        } else {
                            // The failure toast shows response.data, not response.msg as most
                            // methods here do.
                            if (response.code != 401) ToastUtils.center("${response.data}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })
    }

    /**
     * 保存知识库ID
     */
    fun saveKnowledgeID(knowledgeID: Int, menuID: Int) {
        // Handled like saveLastStudy: success is only logged, and a non-401 error shows
        // response.data as a toast.
        KnowledgeApi.create(KnowledgeBankApi::class.java).saveKnowledgeID(knowledgeID, menuID)
                .enqueue(object : HiCallback<String> {

                    override fun onSuccess(response: HiResponse<String>) {
                        if (response.successful()) {
                            Log.e("KnowledgeBankModel", "${response.data}")
                        } else {
                            if (response.code != 401) ToastUtils.center("${response.data}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })
    }

    /**
     * 知识库 收藏知识库问题
     * @param knowledgeID 知识库ID
     * @param isFav 是否收藏
     */
    fun knowledgeFav(knowledgeID :Int, isFav :Int) :LiveData<Boolean> {
        val data =MutableLiveData<Boolean>()

        // The LiveData reports whether the server accepted the favourite change for knowledgeID.
        KnowledgeApi.create(KnowledgeBankApi::class.java).knowledgeFav(knowledgeID, isFav)
                .enqueue(object : HiCallback<String> {

                    override fun onSuccess(response: HiResponse<String>) {
                        if (response.successful()) {
                            // Posts true before showing response.data as the toast.
                            data.postValue(true)
                            ToastUtils.center("${response.data}")
                        } else {
                            if (response.code != 401) {
                                // false is posted only for non-401 errors; a 401 or a transport
                                // failure posts nothing, so observers cannot count on always
                                // getting a Boolean.
                                data.postValue(false)
                                ToastUtils.center("${response.msg}")
                            }
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })
        return data
    }

    /**
     * 题库 获取 测试结果 信息
     * @param cptID 章节ID
     * @return 测试记录
     */
    fun getTestRecord(cptID: Int) :LiveData<TestRecordMo> {
        val data = MutableLiveData<TestRecordMo>()

        TestRoomApi.create(KnowledgeBankApi::class.java).getTestRecord(cptID)
                .enqueue(object : HiCallback<TestRecordMo?> {
                    override fun onSuccess(response: HiResponse<TestRecordMo?>) {
                        if (response.successful()) {
                            // response.data may be null and is posted as is.
                            data.postValue(response.data)
                        } else {
                            if (response.code != 401)
                                ToastUtils.center("${response.msg}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }
                })
        return data
    }

    /**
     * Marks favourites by changing the resData items in place: every knowledgeFav entry is
     * converted with toInt() and compared with each item's ID, so the work is favourites times
     * items. Example: knowledgeFav holding 7 and 9 with items of IDs 7, 8 and 9 sets isFav on 7
     * and 9 and leaves 8 untouched; the same list object is returned.
     */
    private fun composeKnowledge(knowledgeDescDataMo: KnowledgeDescDataMo): List<KnowledgeDescMo>{
        val knowledgeFav = knowledgeDescDataMo.knowledgeFav
        val resData = knowledgeDescDataMo.resData
        for (fav in knowledgeFav){
            val id = fav.toInt()
            for (knowledge in resData){
                if (knowledge.ID == id) knowledge.isFav = true
            }
        }
        return resData
    }

    /**
     * 题库
     */
    private fun bankMenuList2BankMo(listMo: BankMenuListMo?): List<BankMo>? {
        val bankListMo = ArrayList<BankMo>()
        // A null response, null nodes or an empty node list all yield an empty list.
        if (listMo?.nodes.isNullOrEmpty()) return bankListMo

        // Only the children of the first top-level node are used; any further top-level nodes are
        // ignored.
        val bankMenus = listMo?.nodes?.get(0)?.nodes

        val userTestInfos = listMo?.userTestInfo

        val cptLastStudies = listMo?.cptLastStudy

        // The tree built by banks is wrapped in a placeholder root with zero and empty fields, and
        // that root's children are returned.
        return BankMo(0, 0, "", "", 0, 0, banks(bankMenus, userTestInfos, cptLastStudies), 0F, false, 0).children
    }

    /**
     * Recursively converts nodes into BankMo trees. A node with no child nodes is a leaf and takes
     * its done and right counts from the first userTestInfos entry whose cptID equals the node's
     * ID, or 0 when none match. A parent takes the sums of its children's counts. The level text
     * 高频 maps to 重要, and anything else, null included, maps to 次要.
     */
    private fun banks(nodes: List<Node>?, userTestInfos: List<UserTestInfoMo>?,
                      cptLastStudy: List<CptLastStudyMo>?
    ): List<BankMo> {
        val data = ArrayList<BankMo>()
        nodes?.forEach { node ->
            if (node.nodes.isNullOrEmpty()) { //最后一层
                if (userTestInfos.isNullOrEmpty()) {
                    // With no user test info every leaf gets count 0 and rightCount 0; the
                    // last-study flag still comes from calLastStudy.
                    val bankMo = BankMo(
                            node.ID, node.PID,
                            if (TextUtils.equals(node.level, "高频")) "重要" else "次要",
                            node.name, 0, node.testNum, arrayListOf(), 0F,
                            calLastStudy(cptLastStudy, node), 0
                    )
                    data.add(bankMo)
                } else {
                    var testCount = 0
                    var rightCount = 0
                    // run with return@run stops the forEach at the first match, so a later entry
                    // with the same cptID is ignored.
                    run {
                        userTestInfos.forEach { userTestInfo ->
                            if (node.ID == userTestInfo.cptID) { //找到相应的做题数，做对题数
                                testCount = userTestInfo.testCount
                                rightCount = userTestInfo.rightCount
                                return@run
                            }
                        }
                    }
                    val bankMo = BankMo(
                            node.ID, node.PID,
                            if (TextUtils.equals(node.level, "高频")) "重要" else "次要",
                            node.name, testCount, node.testNum, arrayListOf(), 0F,
                            calLastStudy(cptLastStudy, node), rightCount
                    )
                    data.add(bankMo)
                }
            } else { //父节点
                // Children are built first so their totals can be summed. Example: leaves with
                // count 3/right 2 and count 5/right 4 give the parent count 8 and rightCount 6.
                val bankMos = banks(node.nodes, userTestInfos, cptLastStudy)
                var testCount = 0
                var last = false
                var rightCount = 0
                bankMos.forEach {
                    testCount += it.count
                    rightCount += it.rightCount
                    // A parent is flagged last when any child is, and so when any leaf below it
                    // is; calLastStudy is not applied to parents themselves.
                    last = last || it.last
                }
                // testNum stays the node's own value and is not summed from the children.
                val bankMo = BankMo(
                        node.ID, node.PID,
                        if (TextUtils.equals(node.level, "高频")) "重要" else "次要",
                        node.name, testCount, node.testNum, bankMos, 0F, last, rightCount
                )
                data.add(bankMo)
            }
        }
        return data
    }

    //上次学习高亮
    private fun calLastStudy(cptLastStudies: List<CptLastStudyMo>?, node: Node): Boolean {
        var last = false //上次学习高亮
        // Only the first cptLastStudies entry is consulted; a node matches when its PID equals
        // that entry's pcptID and its ID equals the entry's cptID. Null or empty input yields
        // false.
        if (!cptLastStudies.isNullOrEmpty()) {
            val lastStudy = cptLastStudies[0]
            if (lastStudy.pcptID == node.PID
                    && lastStudy.cptID == node.ID
                    && lastStudy.cptID == node.ID
            ) {
                last = true
            }
        }
        return last
    }

    /**
     * 知识库
     */

    private fun knowledgeMenuListMo2knowMo(data: List<KnowledgeMenuListMo>?,
                                           lastSave: Map<String, Int>?): List<KnowledgeMo>{
        val bankListMo = ArrayList<KnowledgeMo>()
        // Null or empty data returns an empty list; only data[0] is read, and any further elements
        // are ignored.
        if (data.isNullOrEmpty()) return bankListMo

        val children = data[0].chapters

        val studyInfo = data[0].studyInfo

        // With no chapters the result is empty; otherwise, as in bankMenuList2BankMo, the result
        // is the children of a placeholder root that wraps knowledgeList's output.
        if (children.isNullOrEmpty()) return bankListMo

        //解析数据
        return KnowledgeMo(0, "", "", knowledgeList(children, studyInfo, lastSave), 0, false, 0).children
    }

    /**
     * Recursive counterpart of banks for the knowledge menu. A leaf chapter takes its done count
     * from the first studyInfo entry whose menuID equals its ID, or 0. A parent sums the done and
     * knowledge counts of its built children. The selected flag compares lastSave["cptID"] for
     * leaves but lastSave["pCptID"] for parents, so one saved position can mark both a chapter and
     * its parent.
     */
    private fun knowledgeList(children: List<Chapter>?,
                              studyInfo: List<StudyInfoMo>?, lastSave: Map<String, Int>?
    ): List<KnowledgeMo>{
        val data = ArrayList<KnowledgeMo>()
        children?.forEach{ chapter ->
            if (chapter.children.isNullOrEmpty()){ //叶子结点 最后一层
                if (studyInfo.isNullOrEmpty()){ //用户做题信息为空
                    // A null or empty studyInfo gives every leaf a done count of 0.
                    val knowledgeMo = KnowledgeMo(
                            chapter.ID, chapter.level, chapter.name, arrayListOf(), 0
                            , lastSave?.isNotEmpty() == true && lastSave["cptID"] == chapter.ID
                            , chapter.knowledgeCount)

                    data.add(knowledgeMo)
                } else {
                    var doneCount = 0
                    // return@run leaves the search at the first matching menuID.
                    run {
                        studyInfo.forEach {
                            if ( chapter.ID == it.menuID){
                                doneCount = it.studyCount
                                return@run
                            }
                        }
                    }

                    val knowledgeMo = KnowledgeMo(
                            chapter.ID, chapter.level, chapter.name, arrayListOf(), doneCount
                            , lastSave?.isNotEmpty() == true && lastSave["cptID"] == chapter.ID
                            , chapter.knowledgeCount)
                    data.add(knowledgeMo)
                }
            } else {
                val knowledgeLists = knowledgeList(chapter.children, studyInfo, lastSave)

                var doneCount = 0
                var count = 0
                // Destructuring reads the fifth and seventh components, named studyCount and
                // knowledgeCount here. Example: children with 2 of 10 and 3 of 4 give the parent 5
                // and 14.
                knowledgeLists.forEach { (_, _, _, _, studyCount, _, knowledgeCount) ->
                    doneCount += studyCount
                    count += knowledgeCount
                }
                val knowledgeMo = KnowledgeMo(
                        chapter.ID, chapter.level, chapter.name, knowledgeLists, doneCount
                        , lastSave?.isNotEmpty() == true && lastSave["pCptID"] == chapter.ID
                        , count)
                data.add(knowledgeMo)
            }
        }

        return data
    }

    /**
     * 知识库 获取收藏的知识点列表
     * @return 收藏列表
     */
    fun knowledgeFavList(): LiveData<List<KnowledgeDescMo>>{
        val data = MutableLiveData<List<KnowledgeDescMo>>()
        KnowledgeApi.create(KnowledgeBankApi::class.java).getKnowledgeListByID()
            .enqueue(object : HiCallback<Any?> {
                override fun onSuccess(response: HiResponse<Any?>) {
                    if (response.successful()){
                        @Suppress("UNCHECKED_CAST")
                        val knowledgeListByID = response.data as List<KnowledgeDescMo>?
                        knowledgeListByID?.forEach {
                            // Every item returned by this endpoint is marked as a favourite before
                            // posting; a null list is posted as an empty list.
                            it.isFav = true
                        }
                        data.postValue(knowledgeListByID ?: emptyList())
                    } else {
                        if (response.code != 401)
                            ToastUtils.center("${response.msg}")
                    }
                }

                // Replaces the failure handling with a stack trace and does not call super, unlike
                // the other methods here.
                override fun onFailed(throwable: Throwable) {
                    throwable.printStackTrace()
                }

            })
        return data
    }

    /**
     * 题库 重做
     * @param cptID 章节ID
     */
    fun redoCptTest(cptID: Int) {
        TestRoomApi.create(KnowledgeBankApi::class.java).redoCptTest(cptID)
                .enqueue(object : HiCallback<String> {
                    override fun onSuccess(response: HiResponse<String>) {
                        // The toast appears for success and error alike, except for 401, and shows
                        // msg either way.
                        if (response.code != 401)
                            ToastUtils.center("${response.msg}")
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })
    }

    /**
     * 保存上次学习的章节
     */
    fun saveTestCptLastStudy(type: Int, pCptID: Int, cptID: Int) {
        // type, pCptID and cptID are sent as given; success only logs msg at error level.
        HomeApi.create(KnowledgeBankApi::class.java).saveTestCptLastStudy(type, pCptID, cptID)
                .enqueue(object : HiCallback<Any?> {

                    override fun onSuccess(response: HiResponse<Any?>) {
                        if (response.successful()) {
                            Log.e("KnowledgeBankModel", "${response.msg}")
                        } else {
                            if (response.code != 401) ToastUtils.center("${response.msg}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }

                })
    }

    /**
     * 获取 上次学习ID
     */
    fun getTestCptLastStudy(type: Int): LiveData<Map<String, Int>?> {
        // The Map<String, Int> type matches the lastSave parameter of knowledgeMenu, which reads
        // the keys cptID and pCptID.
        val data = MutableLiveData<Map<String, Int>?>()

        HomeApi.create(KnowledgeBankApi::class.java).getTestCptLastStudy(type)
                .enqueue(object : HiCallback<Any?> {
                    override fun onSuccess(response: HiResponse<Any?>) {
                        if (response.successful()){
                            // A null payload renders as the string null in the template, so this
                            // check posts null both for null data and for data whose text is null.
                            if (TextUtils.equals("${response.data}", "null")){
                                data.postValue(null)
                            } else {
                                // Any other payload is cast without checking its key or value
                                // types.
                                @Suppress("UNCHECKED_CAST")
                                data.postValue(response.data as Map<String, Int>?)
                            }
                        } else {
                            if (response.code != 401)
                                ToastUtils.center("${response.msg}")
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                    }
                })
        return data
    }
}
