/*
 * A ViewModel that fetches video, exam-guide, knowledge-point and mini-program card data through
 * several API factories, each creating a VideoModelApi service. Each public fetch method makes a
 * new MutableLiveData, enqueues one request and returns the LiveData at once. The LiveData stays
 * empty until a successful response is posted from the callback. A non-successful response posts
 * nothing and toasts the server message, except for code 401 and except in getCard. The
 * catalogue-tree methods merge the user's viewing history into the server payload and hand it back
 * as a JSON string; the knowledge methods build a tree with study counts and last-studied flags.
 */
package com.fenvatec.biz_video.api

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.Card
import com.fenvatec.biz_base.entity.SpeakPointMo
import com.fenvatec.biz_base.entity.SprintOldExamMo
import com.fenvatec.biz_base.entity.TeacherMo
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.http.apifactory.ExamApi
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_base.http.apifactory.KnowledgeApi
import com.fenvatec.biz_base.http.apifactory.VideoApi
import com.fenvatec.biz_base.http.apifactory.WXMiniAPi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * Holds no fields, so calls share no state beyond the global AppConfig.videoType that
 * composeVideoData reads. Each call starts an independent request, and the caller must observe the
 * exact LiveData instance that call returned.
 */
class VideoModel : ViewModel() {

    /**
     * 考试指南
     */
    fun testExpList(): LiveData<List<GuideExpMo>> {
        // postValue is used rather than setValue because the result arrives in a network callback,
        // which may run off the main thread.
        val data: MutableLiveData<List<GuideExpMo>> = MutableLiveData()
        ExamApi.create(VideoModelApi::class.java)
                .testExpList()
                .enqueue(object : HiCallback<List<GuideExpMo>> {
                    override fun onSuccess(response: HiResponse<List<GuideExpMo>>) {
                        if (response.successful()) {
                            data.postValue(response.data)
                        } else {
                            // On a failed response the LiveData is never posted, so observers see
                            // no value at all. The toast is suppressed only for code 401.
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }

    /**
     * 考试指南视频/操作视频，静音列表内容
     */
    fun testExpContent(ID: String): LiveData<ExpDataMo> {
        val data: MutableLiveData<ExpDataMo> = MutableLiveData()
        ExamApi.create(VideoModelApi::class.java)
                .testExpContent(ID)
                .enqueue(object : HiCallback<GuideExpContentMo> {
                    override fun onSuccess(response: HiResponse<GuideExpContentMo>) {
                        if (response.successful()) {
                            val content = response.data
                            // The payload is accepted only when it is non-null and listCount is
                            // exactly 1, and then only listData[0] is posted. For example,
                            // listCount 2 or 0 shows the data-source-error toast and posts
                            // nothing.
                            if (content != null && content.listCount == 1) {
                                data.postValue(content.listData[0])
                            } else {
                                ToastUtils.center("数据源错误！")
                            }
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }

    /**
     * 新人引导视频
     */
    fun newPeopleVideo(): LiveData<NewVideoMo> {
        val data: MutableLiveData<NewVideoMo> = MutableLiveData()
        VideoApi.create(VideoModelApi::class.java)
                .newPeopleVideo()
                .enqueue(object : HiCallback<NewVideoMo> {
                    override fun onSuccess(response: HiResponse<NewVideoMo>) {
                        if (response.successful()) {
                            data.postValue(response.data)
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }

    /**
     * 获取视频播放地址
     */
    fun getVideoUrl(appID: Int, videoId: Int, type: Int): LiveData<VideoURLMo> {
        val data: MutableLiveData<VideoURLMo> = MutableLiveData()
        // The three ids go to the API in the same order they are received here.
        VideoApi.create(VideoModelApi::class.java)
                .getVideoUrl(appID, videoId, type)
                .enqueue(object : HiCallback<VideoURLMo> {
                    override fun onSuccess(response: HiResponse<VideoURLMo>) {
                        if (response.successful()) {
                            data.postValue(response.data)
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }

    /**
     * 保存用户视频学习记录
     */
    fun saveVideoHistoryLog(map: Map<String, Any>) {
        // Fire-and-forget: nothing is returned to the caller. Both branches log the message at
        // error level, and a 401 failure is not logged at all.
        VideoApi.create(VideoModelApi::class.java)
                .saveVideoHistoryLog(map)
                .enqueue(object : HiCallback<Any> {
                    override fun onSuccess(response: HiResponse<Any>) {
                        if (response.successful()) {
                            Log.e("VideoModel", response.msg.toString())
                        } else {
                            if (response.code != 401) {
                                Log.e("VideoModel", response.msg.toString())
                            }
                        }
                    }
                })
    }

    /**
     * 案例库目录树
     */
    fun chapterList(appID: Int, type: Int, videoHistories: List<VideoHistoryMo>?): LiveData<String?> {
        val data: MutableLiveData<String?> = MutableLiveData()
        VideoApi.create(VideoModelApi::class.java)
                .chapterList(appID, type)
                .enqueue(object : HiCallback<Any> {
                    override fun onSuccess(response: HiResponse<Any>) {
                        if (response.successful()) {
                            // With a null history list, the raw payload is serialized straight to
                            // JSON. A non-null list goes through composeVideoData, which also
                            // returns plain JSON when the list is empty.
                            videoHistories?.let {
                                data.postValue(composeVideoData(response.data, videoHistories))
                            } ?: data.postValue(Gson().toJson(response.data))
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }

    /**
     * 考前冲刺目录树
     */
    fun knobList(appID: Int, type: Int, bookID: Int, videoHistories: List<VideoHistoryMo>): LiveData<String?> {
        val data: MutableLiveData<String?> = MutableLiveData()
        // The arguments are passed to the API as (appID, bookID, type), which differs from this
        // method's parameter order.
        VideoApi.create(VideoModelApi::class.java)
                .knobList(appID, bookID, type)
                .enqueue(object : HiCallback<Any> {
                    override fun onSuccess(response: HiResponse<Any>) {
                        if (response.successful()) {
                            // Unlike chapterList, this always merges history. A result of null
                            // from composeVideoData, for an unhandled videoType, is posted as
                            // null.
                            data.postValue(composeVideoData(response.data, videoHistories))
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }

    /**
     * 用户视频观看记录
     */
    fun getVideoHistory(type: Int): LiveData<List<VideoHistoryMo>?> {
        val data: MutableLiveData<List<VideoHistoryMo>?> = MutableLiveData()
        VideoApi.create(VideoModelApi::class.java)
                .getVideoHistory(type)
                .enqueue(object : HiCallback<List<VideoHistoryMo>> {
                    override fun onSuccess(response: HiResponse<List<VideoHistoryMo>>) {
                        if (response.successful()) {
                            data.postValue(response.data)
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }


    /**
     * 组装视频目录数据
     */
    private fun composeVideoData(data: Any?, videoHistories: List<VideoHistoryMo>?): String? {
        // An empty or null history returns the payload unchanged as JSON. Otherwise the branch is
        // chosen by the global AppConfig.videoType, not by which request produced the data. In
        // every handled branch, each video entry whose id equals a history videoID gets
        // durationSee, durationSum and percent copied over. When several history entries match one
        // id, the last one in the list wins, since the loop does not break.
        if (videoHistories.isNullOrEmpty()) return Gson().toJson(data)
        when (AppConfig.videoType) {
            CourseEnum.SPRINTOLDEXAM -> {
                //考前冲刺
                val menuData: SprintOldExamMo = Gson().fromJson<SprintOldExamMo>(Gson().toJson(data), object : TypeToken<SprintOldExamMo>() {}.type)
                for (sprintMenu in menuData.data) {
                    val videoResults = sprintMenu.videoResult
                    for (resultMo in videoResults) {
                        videoHistories.forEach {
                            if (resultMo.id == it.videoID) {
                                resultMo.durationSee = it.durationSee
                                resultMo.durationSum = it.durationSum
                                resultMo.percent = it.percent
                            }
                        }
                    }
                }
                return Gson().toJson(menuData)
            }
            // EXAMGUIDE and SPEAKPOINT share one shape: childs, each holding a list of names whose
            // entries carry the video id and progress fields.
            CourseEnum.EXAMGUIDE, CourseEnum.SPEAKPOINT -> {
                //考前点拨
                val menuData: SpeakPointMo = Gson().fromJson<SpeakPointMo>(Gson().toJson(data), object : TypeToken<SpeakPointMo>() {}.type)
                for (menu in menuData.childs) {
                    val names = menu.names
                    for (nameMo in names) {
                        videoHistories.forEach {
                            if (nameMo.id == it.videoID) {
                                nameMo.durationSee = it.durationSee
                                nameMo.durationSum = it.durationSum
                                nameMo.percent = it.percent
                            }
                        }
                    }
                }
                return Gson().toJson(menuData)
            }
            CourseEnum.FREEVIDEO -> {
                //直播回播
                val menuData: List<FreeVideoMo> = Gson().fromJson<List<FreeVideoMo>>(Gson().toJson(data), object : TypeToken<List<FreeVideoMo>>() {}.type)
                menuData.forEach {
                    videoHistories.forEach { his ->
                        if (it.id == his.videoID) {
                            it.durationSee = his.durationSee
                            it.durationSum = his.durationSum
                            it.percent = his.percent
                        }
                    }
                }
                return Gson().toJson(menuData)
            }
            else -> {}
        }
        // Reached only for videoType values without a branch above. Callers then post null instead
        // of the catalogue.
        return null
    }


    /**
     * 获取相关老师
     */
    fun teacherList(appID: Int): LiveData<List<TeacherMo>?> {
        val data: MutableLiveData<List<TeacherMo>?> = MutableLiveData()
        // This request goes through VideoTestApi and does not check successful(). It posts
        // whatever data the response carries and skips posting only when that data is null, so no
        // error toast is ever shown.
        VideoTestApi.create(VideoModelApi::class.java)
                .teacherList(appID)
                .enqueue(object : HiCallback<Any> {
                    override fun onSuccess(response: HiResponse<Any>) {
                        val list = response.data as List<TeacherMo>?
                        list?.let { data.postValue(it) }
                    }
                })
        return data
    }


    /**
     * 获取上次学习的模块，目录数据id
     */
    fun getTestCptLastStudy(type: Int): LiveData<Map<String, Int>?> {
        val data: MutableLiveData<Map<String, Int>?> = MutableLiveData()
        HomeApi.create(VideoModelApi::class.java)
                .getTestCptLastStudy(type)
                .enqueue(object : HiCallback<Map<String, Int>> {
                    override fun onSuccess(response: HiResponse<Map<String, Int>>) {
                        if (response.successful()) {
                            // Kotlin's toString on a null reference gives "null", so a successful
                            // response with no data posts an empty map. As a result, observers
                            // always get a non-null map on success.
                            if (TextUtils.equals(response.data.toString(), "null")) {
                                data.postValue(HashMap())
                            } else {
                                data.postValue(response.data)
                            }
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }


    /************************************************知识点精析************************************************/

    /**
     * 知识点首页目录树
     */
    fun knowledgeMenu(lastSave: Map<String, Int>?): LiveData<List<KnowledgeMo>?> {
        val data: MutableLiveData<List<KnowledgeMo>?> = MutableLiveData()
        KnowledgeApi.create(VideoModelApi::class.java)
                .knowledgeMenuList()
                .enqueue(object : HiCallback<Any> {
                    override fun onSuccess(response: HiResponse<Any>) {
                        if (response.successful()) {
                            // The untyped payload is handed to the tree builder together with
                            // lastSave, the map from getTestCptLastStudy, which marks the last
                            // studied chapter.
                            val knowledgeMenuList = knowledgeMenuListMo2knowMo(
                                    response.data as List<KnowledgeMenuListMo>?, lastSave)
                            data.postValue(knowledgeMenuList)
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })
        return data
    }

    //知识点目录树判断，并转换。
    fun knowledgeMenuListMo2knowMo(data: List<KnowledgeMenuListMo>?,
                                   lastSave: Map<String, Int>?): List<KnowledgeMo> {
        // Only the first list element is used: its chapters form the tree and its studyInfo
        // supplies the counts. A null or empty list, or empty chapters, yields an empty list.
        data?.let {
            if (it.isNotEmpty()) {
                val chapter = it[0].chapters
                val studyInfoMos = it[0].studyInfo
                return if (chapter.isNullOrEmpty()) arrayListOf() else {
                    val listKnow = knowledgeList(chapter, studyInfoMos, lastSave)
                    // The root node with ID 0 only wraps the built list, and its children, which
                    // are that same list, are what is returned.
                    val chapterRoot = KnowledgeMo(0, "", "", listKnow, 0, false, 0)
                    chapterRoot.children
                }
            }
        }
        return arrayListOf()
    }

    //递归组装数据
    private fun knowledgeList(
            children: List<Chapter>?,
            studyInfo: List<StudyInfoMo>?,
            lastSave: Map<String, Int>?): List<KnowledgeMo> {
        // This builds one KnowledgeMo per chapter, recursing into child chapters. The fifth
        // constructor argument is the study count, the sixth a last-studied flag and the seventh
        // the total. Leaves take their total from knowledgeCount. Parents instead sum their direct
        // children's count and total. For example, leaves with counts 2 and 3 and knowledgeCount 5
        // and 4 give their parent count 5 and total 9, and the parent's own knowledgeCount is
        // ignored.
        val knowledgeList = ArrayList<KnowledgeMo>()
        children?.let {
            for (chapter in children) {
                if (chapter.children.isNullOrEmpty()) {

                    // 如果传进来的对象或对象内容为空，那么默认为0，不做处理
                    if (studyInfo.isNullOrEmpty()) {
                        // With no study info, a leaf's count is 0. Its flag is true only when
                        // lastSave["cptID"] equals the chapter ID; a missing key gives null, which
                        // never matches.
                        knowledgeList.add(KnowledgeMo(chapter.ID, chapter.level, chapter.name, arrayListOf()
                                , 0, lastSave?.isNotEmpty() == true && lastSave["cptID"] == chapter.ID, chapter.knowledgeCount))
                    } else {
                        //如果children为诶空，代表当前层是Children
                        var count = 0
                        // The count is taken from the first study-info entry whose menuID equals
                        // the chapter ID, and stays 0 when there is none.
                        for (info in studyInfo) {
                            if (chapter.ID == info.menuID) {
                                count = info.studyCount
                                break
                            }
                        }
                        knowledgeList.add(KnowledgeMo(chapter.ID, chapter.level, chapter.name, arrayListOf()
                                , count, lastSave?.isNotEmpty() == true && lastSave["cptID"] == chapter.ID, chapter.knowledgeCount))
                    }
                } else {

                    // Children are built first so that their already-summed counts and totals roll
                    // up. Recursion depth therefore equals the depth of the chapter tree.
                    val listChild = knowledgeList(chapter.children, studyInfo, lastSave)
                    //计算需要在每一个父标题后展示的学习数量
                    var parentCount = 0
                    var chapterAllCount = 0
                    //计算除出父级外，其他的所有子级材料总数
                    listChild.forEach {
                        parentCount += it.count
                        chapterAllCount += it.total
                    }
                    // Parent nodes compare against lastSave["pCptID"] rather than "cptID", so one
                    // saved map can flag both the leaf and its parent.
                    knowledgeList.add(KnowledgeMo(
                            chapter.ID,
                            chapter.level,
                            chapter.name,
                            listChild,
                            parentCount,
                            lastSave?.isNotEmpty() == true && lastSave["pCptID"] == chapter.ID,
                            chapterAllCount))
                }
            }
        }
        return knowledgeList
    }


    /**
     * 获取知识点首页材料
     */
    fun getContent(menuID: Int): LiveData<List<KnowledgeDescMo>?> {
        val data: MutableLiveData<List<KnowledgeDescMo>?> = MutableLiveData()
        KnowledgeApi.create(VideoModelApi::class.java)
                .getContent(menuID)
                .enqueue(object : HiCallback<KnowledgeDescDataMo> {
                    override fun onSuccess(response: HiResponse<KnowledgeDescDataMo>) {
                        if (response.successful()) {
                            // A successful response without data shows an empty-data toast and
                            // posts nothing.
                            response.data?.let {
                                data.postValue(composeKnowledge(it))
                            } ?: ToastUtils.center("数据为空")
                        } else {
                            if (response.code != 401) {
                                ToastUtils.center(response.msg.toString())
                            }
                        }
                    }
                })

        return data
    }


    //组装知识点首页数据
    fun composeKnowledge(data: KnowledgeDescDataMo): List<KnowledgeDescMo> {
        // This marks favourites in place on resData and returns that same list. For example,
        // knowledgeFav [3, 7] with resData IDs 1, 3 and 5 sets isFav only on item 3; ID 7 matches
        // nothing and is ignored.
        val collectList = data.knowledgeFav
        val descList = data.resData
        collectList.forEach { collectID ->
            descList.forEach { desc ->
                if (desc.ID == collectID) {
                    desc.isFav = true
                }
            }
        }
        return descList
    }

    /**
     * 获取一个小程序卡片
     */
    fun getCard(appEName: String?, context: Context): LiveData<Card?> {
        // A non-successful response neither posts nor toasts. A transport failure only logs under
        // the WXMINI tag, so the returned LiveData then stays empty.
        val data: MutableLiveData<Card?> = MutableLiveData()
        WXMiniAPi.create(VideoModelApi::class.java)
                .getCard(appEName)
                .enqueue(object : HiCallback<Card> {
                    override fun onSuccess(response: HiResponse<Card>) {
                        if (response.successful()) {
                            data.postValue(response.data)
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        Log.e("WXMINI", throwable.message.toString())
                    }
                })
        return data
    }
}
