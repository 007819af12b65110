package com.fenvatec.biz_speak.api

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.Child
import com.fenvatec.biz_base.entity.PassTestMo
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.entity.SpeakPointMo
import com.fenvatec.biz_base.entity.SprintOldExamMo
import com.fenvatec.biz_base.entity.UserTestInfoMo
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_base.entity.Utils
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_base.http.apifactory.SprintApi
import com.fenvatec.biz_base.http.apifactory.VideoApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 口语
 */
class SpeakModel : ViewModel() {

    /**
     * Position in the list built by composeShorthand of the item that matches the first
     * userHistory entry. It is never reset, so it keeps its earlier value when no item matches
     * that entry.
     */
    var lastShorthandIndex = 0
        private set
    /**
     * Set from the shorthand menu response and meant for later shorthand test calls. It stays
     * empty until shorthandChapterList succeeds.
     */
    var cptAppEName: String = ""
        private set

    /**
     * Returns at once. The LiveData is filled later from the callback through postValue, so each
     * call starts a new request and returns a new LiveData.
     */
    fun chapterList(appID:Int,type: Int,  videoHistories: List<VideoHistoryMo>? ,videoLast: MutableMap<String,Int>?): LiveData<Any> {
        val data = MutableLiveData<Any>()
        VideoApi.create(SpeakApi::class.java)
            .chapterList(appID,type)
            .enqueue(object : HiCallback<Any> {
                override fun onSuccess(response: HiResponse<Any>) {
                    if (response.successful()) {
                        // The raw body is parsed a second time just to read the VIP flag.
                        // AppConfig.isVip is set before the value is posted, so observers see the
                        // updated flag.
                        val iterableType = object : TypeToken<ChapterMenuMo>() {}
                        val any = Gson().fromJson<ChapterMenuMo>(response.rawData,iterableType.type)
                        AppConfig.isVip = any.isVip == 1
                        // SPEAKPOINT data is posted as received, with no history or last-study
                        // merge.
                        if (AppConfig.videoType !== CourseEnum.SPEAKPOINT){
                            data.postValue( response.data?.let { composeVideoData(it,videoHistories,videoLast)} )
                        }else{
                            data.postValue( response.data)
                        }
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }

    fun knobList(appID:Int,type: Int,bookID:Int, videoHistories: List<VideoHistoryMo> ,videoLast: MutableMap<String,Int>?): LiveData<SpeakPointMo> {
        val data = MutableLiveData<SpeakPointMo>()
        VideoApi.create(SpeakApi::class.java)
            .knobList(appID,bookID,type)
            .enqueue(object : HiCallback<SpeakPointMo> {
                override fun onSuccess(response: HiResponse<SpeakPointMo>) {
                    if (response.successful()) {
                        data.postValue(composeSpeakPointData(response.data,videoHistories,videoLast))
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }

    fun getVideoHistory(type:Int): LiveData<MutableList<VideoHistoryMo>> {
        val data = MutableLiveData<MutableList<VideoHistoryMo>>()
        VideoApi.create(SpeakApi::class.java)
            .getVideoHistory(type)
            .enqueue(object : HiCallback<MutableList<VideoHistoryMo>> {
                override fun onSuccess(response: HiResponse<MutableList<VideoHistoryMo>>) {
                    if (response.successful()) {
                        data.postValue(response.data)
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }

    fun getVideoCptLastStudy(type: Int): LiveData<MutableMap<String,Int>> {
        val data = MutableLiveData<MutableMap<String, Int>>()
        VideoApi.create(SpeakApi::class.java)
            .getVideoCptLastStudy(type)
            .enqueue(object : HiCallback<MutableMap<String, Int>> {
                override fun onSuccess(response: HiResponse<MutableMap<String, Int>>) {
                    if (response.successful()) {
                        // A null data stringifies to "null" in Kotlin, so this posts an explicit
                        // null that observers must handle.
                        if (TextUtils.equals(response.data.toString(),"null")) data.postValue(null) else
                        data.postValue(response.data)
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }


    fun getBookChapter(bookID: Int , appEName: String):LiveData<MutableList<Child>>{
        val data = MutableLiveData<MutableList<Child>>()
        // There is no successful() check here: any response with a body is parsed and its childs
        // posted.
        VideoTestApi.create(SpeakApi::class.java).getBookChapter(bookID, appEName)
            .enqueue(object : HiCallback<SpeakPointMo> {
                override fun onSuccess(response: HiResponse<SpeakPointMo>) {
                    response.rawData?.let {
                        val gson = Utils.initGson()
                        val childs = gson.fromJson(it, SpeakPointMo::class.java)
                        data.postValue(childs.childs.toMutableList())
                    }
                }

            })
        return data
    }


    /**
     * 冲刺班视频章节目录
     */
    fun sprintVideoChapterList(appID:Int , videoLast: MutableMap<String,Int>?): LiveData<MutableList<PerefineMo>> {
        val data = MutableLiveData<MutableList<PerefineMo>>()
        SprintApi.create(SpeakApi::class.java).sprintVideoChapter(appID)
            .enqueue(object : HiCallback<SprintVideoMo> {
                override fun onSuccess(response: HiResponse<SprintVideoMo>) {
                    if (response.successful()) {
                        val entity = response.data
                        if (null != entity) {
                            AppConfig.isVip = entity.IsVip == 1
                            data.postValue(calSprintPackageData(entity.videoList.toMutableList(),videoLast))
                        }
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }


    /**
     * Edits the items in place and returns the same list. A null videoLast leaves every last flag
     * untouched. A missing "videoID" key gives null, which matches no non-null id.
     */
    fun calSprintPackageData(
        videoList: MutableList<PerefineMo>,
        videoLast: MutableMap<String, Int>?
    ):MutableList<PerefineMo> {
        if (videoLast != null) {
            if (videoList.isNotEmpty()) {
                videoList.forEach {
                    val id = videoLast["videoID"]
                    it.isLast = id == it.id
                }
            }
        }
        return videoList
    }

    /**
     * 纵横测试
     */
    fun sprintTestChapterList(lastSave: Map<String, Int>?): LiveData<List<com.fenvatec.biz_base.entity.Node>> {
        val data = MutableLiveData<List<com.fenvatec.biz_base.entity.Node>>()
        SprintApi.create(SpeakApi::class.java).sprintTestChapterList()
            .enqueue(object : HiCallback<PassTestMo> {
                override fun onSuccess(response: HiResponse<PassTestMo>) {
                    if (response.successful()) {
                        val entity = response.data
                        if (null != entity) {
                            AppConfig.isVip = entity.IsVip == 1
                            data.postValue(calPassTestMo(entity, lastSave))
                        }
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }

    /**
     * 速记目录
     */
    fun shorthandChapterList(lastSave: Map<String, Int>?): LiveData<List<ShorthandChild>> {
        val data = MutableLiveData<List<ShorthandChild>>()
        SprintApi.create(SpeakApi::class.java).shorthandChapterList()
            .enqueue(object : HiCallback<ShorthandMenuMo> {
                override fun onSuccess(response: HiResponse<ShorthandMenuMo>) {
                    if (response.successful()) {
                        val entity = response.data
                        if (null != entity) {
                            AppConfig.isVip = entity.IsVip == 1
                            cptAppEName = entity.AppEName
                            // Only the first child of the first child is shown. Casts fail if
                            // these nodes are not ShorthandChild, and an empty childs list throws.
                            val styleChilds =
                                (((entity.Childs[0] as ShorthandChild).Childs[0]) as ShorthandChild).Childs
                            data.postValue(calShorthandData(styleChilds.toMutableList(),lastSave))
                        }
                    }
                }
            })
        return data
    }

    /**
     * Unlike calSprintPackageData, a null lastSave clears every last flag to false instead of
     * leaving them as they were.
     */
    private fun calShorthandData(childs: MutableList<ShorthandChild>, lastSave: Map<String, Int>?):MutableList<ShorthandChild> {
        childs.forEach {
            var last = false
            if (lastSave != null) last = it.ID == lastSave["cptID"]
            it.isLast = last
        }
        return childs
    }

    /**
     * 速记测试
     */
    fun shorthandCptTest(cptAppEName: String, cptID: Int): LiveData<List<ShorthandTestMo>> {
        val data = MutableLiveData<List<ShorthandTestMo>>()
        SprintApi.create(SpeakApi::class.java).shorthandCptTest(cptAppEName, cptID)
            .enqueue(object : HiCallback<ShorthandCptTestMo> {
                override fun onSuccess(response: HiResponse<ShorthandCptTestMo>) {
                    if (response.successful()) {
                        val entity = response.data
                        if (null != entity) {
                            data.postValue(
                                composeShorthand(
                                    entity.StyleItems,
                                    entity.UserHistory
                                )
                            )
                        }
                    }
                }
            })

        return data
    }

    /**
     * 保存测试记录
     */
    fun saveTestHistory(map: Map<String, Any>) {
        SprintApi.create(SpeakApi::class.java).saveTestHistory(map)
            .enqueue(object : HiCallback<String> {
                override fun onSuccess(response: HiResponse<String>) {
                    Log.i("SaveTest", response.msg.toString())
                }
            })
    }

    /**
     * 保存的测试记录数
     */
    fun getSaveTestCount(cptAppEName: String, cptID: Int): LiveData<Map<String, Int>> {
        val data = MutableLiveData<Map<String, Int>>()
        SprintApi.create(SpeakApi::class.java).getSaveTestCount(cptAppEName, cptID)
            .enqueue(object : HiCallback<Map<String, Int>> {
                override fun onSuccess(response: HiResponse<Map<String, Int>>) {
                    if (response.successful()) {
                        data.postValue(response.data)
                    } else if (response.code != 401) {
                        Log.e("SpeakModel", response.msg.toString())
                    }
                }
            })
        return data
    }

    /**
     * 保存的测试问题列表
     */
    fun getSaveTest(cptAppEName: String, cptID: Int, isGrasp: Int): LiveData<List<ShorthandTestMo>> {
        val data = MutableLiveData<List<ShorthandTestMo>>()
        SprintApi.create(SpeakApi::class.java).getSaveTest(cptAppEName, cptID, isGrasp)
            .enqueue(object : HiCallback<ShorthandSaveTestMo> {
                override fun onSuccess(response: HiResponse<ShorthandSaveTestMo>) {
                    if (response.successful()) {
                        // No user history is passed, so every item gets grasp -1 and
                        // lastShorthandIndex is left unchanged.
                        data.postValue(composeShorthand(response.data?.test, null))
                    }
                }
            })
        return data
    }

    /**
     * 删除保存测试
     */
    fun deleteSaveTest(cptAppEName: String, cptID: Int): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        SprintApi.create(SpeakApi::class.java).deleteSaveTest(cptAppEName, cptID)
            .enqueue(object : HiCallback<String> {
                override fun onSuccess(response: HiResponse<String>) {
                    if (response.successful()) {
                        data.postValue(true)
                    } else {
                        // Any unsuccessful code, including 401, posts false.
                        data.postValue(false)
                    }
                    Log.e("SpeakModel", response.msg.toString())
                }
            })
        return data
    }

    /**
     * Flattens the style groups in order. Each test item carries its group's testCount. For
     * example, groups of 2 and 3 items give 5 entries with indices 0 to 4.
     */
    fun composeShorthand(
        styleItems: List<StyleItem>?,
        userHistory: List<UserHistory>?
    ): List<ShorthandTestMo> {
        val items: MutableList<ShorthandTestMo> = java.util.ArrayList()
        if (!styleItems.isNullOrEmpty()) {
            for (testItems in styleItems) {
                for (testItem in testItems.TestItems) {
                    items.add(
                        ShorthandTestMo(
                            testItems.TestCount,
                            testItem.AllTestID,
                            testItem.Explain,
                            testItem.ChildTableID,
                            testItem.CptID,
                            calHistory(testItem, items.size, userHistory)
                        )
                    )
                }
            }
        }
        return items
    }

    /**
     * Returns the isGrasp of the first history entry with the same allTestID and childTableID, or
     * -1 when there is none or no history.
     */
    private fun calHistory(
        testItem: TestItem,
        index: Int,
        userHistory: List<UserHistory>?
    ): Int {
        if (!userHistory.isNullOrEmpty()) {
            for (history in userHistory) {
                if (history.AllTestID == testItem.AllTestID && history.ChildTableID == testItem.ChildTableID) {
                    // Only a match on the head of userHistory moves lastShorthandIndex.
                    if (userHistory.indexOf(history) == 0) lastShorthandIndex = index
                    return history.IsGrasp
                }
            }
        }
        return -1
    }

    /**
     * 口语链接要点数据整合
     */
    private fun composeSpeakPointData(
        data: SpeakPointMo?,
        videoHistories: List<VideoHistoryMo>?,
        videoLast: MutableMap<String, Int>?
    ): SpeakPointMo? {
       // Nothing is merged and no last flag is set when there is no history, even if videoLast is
       // present.
       if (!videoHistories.isNullOrEmpty()){
           // data and its childs must be non-null whenever histories exist, because !! throws
           // otherwise.
           data?.childs!!.forEach {
               it.names.forEach { names->
                   if (!videoHistories.isNullOrEmpty()){
                       videoHistories.forEach { history->
                           if (names.id == history.videoID){
                               names.durationSee = history.durationSee
                               names.durationSum = history.durationSum
                               names.percent = history.percent
                            }
                       }
                   }
                   if (videoLast != null) {
                       // The chapter flag is rewritten for each video in the chapter, comparing
                       // cptID as text. A missing key becomes "null".
                       it.isLast = TextUtils.equals(videoLast["cptID"].toString(),it.chapterID)
                       names.isLast = videoLast["videoID"] == names.id
                   }
               }
           }
       }
       return data
    }

    private fun composeVideoData(
        any: Any,
        videoHistories: List<VideoHistoryMo>?,
        videoLast: MutableMap<String, Int>?
    ): Any {
        var data = any
        // Only SPRINTOLDEXAM is reshaped. Any other type returns the input object unchanged.
        when (AppConfig.videoType){
            /**
             * 冲刺班真题数据整合
             */
            CourseEnum.SPRINTOLDEXAM ->{
                val iterableType =object : TypeToken<SprintOldExamMo>(){}
                // Serializing and parsing again turns the untyped payload into SprintOldExamMo.
                data = Gson().fromJson<SprintOldExamMo>(Gson().toJson(any),iterableType.type)
                data.data.forEach {
                    var last :Boolean = false
                    it.videoResult.forEach { childs ->
                        if (!videoHistories.isNullOrEmpty()){
                            videoHistories.forEach { history->
                                if (childs.id == history.videoID){
                                    childs.durationSee = history.durationSee
                                    childs.durationSum = history.durationSum
                                    childs.percent = history.percent
                                }
                            }
                        }
                        if (videoLast != null) {
                            childs.isLast = videoLast["videoID"] == childs.id
                        }
                        // The chapter is marked last once any of its videos is the last one watched.
                        if (last || childs.isLast)  last = true
                    }
                    it.isLast = last
                }
            }
            else -> {}
        }
        return data
    }

    private fun calPassTestMo(
        data: PassTestMo?,
        lastSave: Map<String, Int>?
    ): List<com.fenvatec.biz_base.entity.Node> {
        val nodes: MutableList<com.fenvatec.biz_base.entity.Node> = ArrayList<com.fenvatec.biz_base.entity.Node>()
        if (null != data) {
            nodes.clear()
            // Only the children of the first top-level node are listed. An empty nodes list throws
            // here.
            nodes.addAll(data.nodes[0].nodes)
            val userTestInfo: List<UserTestInfoMo> = data.UserTestInfo
            var i = 0
            val size = nodes.size
            while (i < size) {
                for (testInfoMo in userTestInfo) {
                    val (id, _, _, rightNum, doneNum) = testInfoMo
                    // isVip is copied only inside this loop, so nodes keep their own value when
                    // userTestInfo is empty.
                    nodes[i].isVip = data.IsVip
                    if (id == nodes[i].id) {
                        nodes[i].doneNum = doneNum
                        // This is a float percentage. For example, 7 right of 10 done gives 70.0.
                        // With doneNum 0 the float division yields NaN or Infinity rather than
                        // throwing.
                        nodes[i].rightRate = rightNum * 100f / doneNum
                    }
                }
                // A null lastSave or a missing "cptID" clears the flag.
                nodes[i].isLast = lastSave != null && lastSave["cptID"] == nodes[i].id
                i++
            }
        }
        return nodes
    }

    /**
     * 保存测试浏览目录
     * @param type 课程类型
     * @param cptID 章节ID
     */
    fun saveTestCptLastStudy(type: Int, cptID: Int) {
        HomeApi.create(SpeakApi::class.java)
            .saveTestCptLastStudy(type, cptID)
            .enqueue(object : HiCallback<Any> {
                override fun onSuccess(response: HiResponse<Any>) {
                    if (response.successful()) {
                        Log.e("KnowledgeBankModel", response.msg.toString())
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
    }

    /**
     * 获取保存测试浏览目录
     */
    fun getTestCptLastStudy(type: Int): LiveData<Map<String,Int>> {
        val data  = MutableLiveData<Map<String,Int>>()
        HomeApi.create(SpeakApi::class.java)
            .getTestCptLastStudy(type)
            .enqueue(object : HiCallback<Map<String, Int>> {
                override fun onSuccess(response: HiResponse<Map<String, Int>>) {
                    if (response.successful()) {
                        // A null data stringifies to "null", which becomes an explicit null for
                        // observers.
                        if (TextUtils.equals(response.data.toString(),"null")) data.postValue(null) else
                        data.postValue(response.data)
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }

    /**
     * 模块开放时间
     */
    fun moduleOpenTime():LiveData<SprintOpenTimeMo>{
        val data = MutableLiveData<SprintOpenTimeMo>()
        SprintApi.create(SpeakApi::class.java)
            .moduleOpenTime()
            .enqueue(object : HiCallback<SprintOpenTimeMo> {
                override fun onSuccess(response: HiResponse<SprintOpenTimeMo>) {
                    if (response.successful()) {
                        data.postValue(response.data)
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }

    fun getHandoutData(types: Int): LiveData<HandoutMo> {
        val data = MutableLiveData<HandoutMo>()
        VideoApi.create(SpeakApi::class.java)
            .getHandoutData(types)
            .enqueue(object : HiCallback<HandoutMo> {
                override fun onSuccess(response: HiResponse<HandoutMo>) {
                    if (response.successful()) {
                        data.postValue(response.data)
                    } else if (response.code != 401) {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return data
    }
}
