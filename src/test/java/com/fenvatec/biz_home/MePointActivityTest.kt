/*
 * Exercises the error set, favourites and notes lists of MePointActivity. open sets
 * AppConfig.settingType before the launch, since the activity takes its mode from it, then settles
 * the first load. The server's data is changed through API calls, before the screen opens or while
 * the answer screen is up: note, answer and knowledgeFav. The tests then check that closing the
 * answer or detail screen reloads the list, and that deletes reach the server.
 */
package com.fenvatec.biz_home

import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_answer.AnswerCardOneActivity
import com.fenvatec.biz_answer.api.AnswerAPi
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_base.http.apifactory.KnowledgeApi
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_home.me.MePointActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Me's error set, favourites and notes (MePointActivity, its mode from AppConfig.settingType as MeFragment sets it) */
class MePointActivityTest : HomeCase() {

    private fun open(mode: SettingEnum): MePointActivity {
        AppConfig.settingType = mode
        val screen = launch<MePointActivity>(Intent(RuntimeEnvironment.getApplication(), MePointActivity::class.java)).get()
        settle()
        return screen
    }

    private fun MePointActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.exam_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // childCount counts only attached children, so the titles come from rows laid out in the
        // 1000 by 4000 box, not from every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_exam_title).text.toString() }
    }

    /** keeps (or, empty, clears) a note through the answer screen's endpoint */
    private fun note(app: String, test: Int, cpt: Int, note: String) =
        call(HomeApi.create(AnswerAPi::class.java).testNote(mapOf("appEName" to app, "testID" to test, "childID" to 0, "cptID" to cpt, "note" to note, "type" to "2", "client" to "1")))

    @Test
    fun anEmptyListShowsItsMessage() {
        newUser()
        val message = open(SettingEnum.ERROR).findViewById<TextView>(R.id.tv_no_data)
        // isShown needs the view and all its ancestors visible, so this proves the empty message
        // is really on screen.
        assertEquals(true to "暂无错题", message.isShown to message.text.toString())
    }

    @Test
    fun aNoteClearedOnTheAnswerScreenLeavesNoRow() {
        val user = newUser()
        // Seeds one note on question 100101 in chapter 11, so the notes list starts with one row.
        note(user.appEName, 100101, 11, "四气")
        val screen = open(SettingEnum.NOTES)
        val list = screen.findViewById<RecyclerView>(R.id.exam_list)
        assertEquals(1, list.adapter!!.itemCount)
        list.tapItem(0)
        val answering = launch<AnswerCardOneActivity>(nextStarted())
        note(user.appEName, 100101, 11, "")
        // Pause, stop and destroy close the answer screen. The list is expected to answer that by
        // reloading, without the removed note.
        answering.pause().stop().destroy()
        waitFor("the row removed") { list.adapter!!.itemCount == 0 }
        assertEquals("暂无笔记", screen.findViewById<TextView>(R.id.tv_no_data).text.toString())
    }

    @Test
    fun theErrorSetOpensTheTappedQuestion() {
        login()
        val screen = open(SettingEnum.ERROR)
        // The login() account's error set is expected to hold exactly this one question.
        assertEquals(listOf("具有收敛固涩作用的药味是"), screen.rows())
        screen.findViewById<RecyclerView>(R.id.exam_list).tapItem(0)
        val intent = nextStarted()
        assertEquals(AnswerCardOneActivity::class.java.name, intent.component!!.className)
        assertEquals("error", intent.getStringExtra("examType"))
        // selectIndex carries the tapped position, 0 here.
        assertEquals(0, intent.getIntExtra("selectIndex", -1))
        assertEquals(100102, intent.getIntExtra("cptID", 0))
    }

    @Test
    fun aDeletedRowIsGone() {
        val user = newUser()
        // Two recorded answers give the error set two rows before one is deleted.
        answer(100101, 11, "B", 0)
        answer(100103, 12, "A", 0)
        val screen = open(SettingEnum.ERROR)
        assertEquals(2, screen.rows().size)
        val list = screen.findViewById<RecyclerView>(R.id.exam_list)
        // The delete icon asks for confirmation, which the tap on the confirm button accepts.
        list.getChildAt(0).findViewById<android.view.View>(R.id.iv_delete).performClick()
        screen.window.decorView.tap("确定")
        waitFor("the row removed") { screen.rows().size == 1 }
        // Checks the server's own error list, so the delete must have reached it and not only the
        // adapter.
        assertFalse(call(UserApi.create(AnswerAPi::class.java).errorTestList(mapOf("appEName" to user.appEName))).rawData!!.contains("\"AllTestID\":100101"))
    }

    @Test
    fun theListReloadsWhenTheAnswerScreenCloses() {
        newUser()
        answer(100101, 11, "B", 0)
        val screen = open(SettingEnum.ERROR)
        assertEquals(1, screen.rows().size)
        screen.findViewById<RecyclerView>(R.id.exam_list).tapItem(0)
        val answering = launch<AnswerCardOneActivity>(nextStarted())
        // The second error, added while the answer screen is open, shows only after closing that
        // screen reloads the list: 1 becomes 2.
        answer(100103, 12, "A", 0)
        answering.pause().stop().destroy()
        waitFor("the list reloaded") { screen.rows().size == 2 }
    }

    @Test
    fun aFavouriteKnowledgePointIsListedOpenedAndDeleted() {
        newUser()
        call(KnowledgeApi.create(MainApi::class.java).knowledgeFav(50001, 1))
        val screen = open(SettingEnum.COLLECT)
        // The knowledge radio button switches the list, and settle lets its load finish before
        // rows are read.
        screen.findViewById<RadioButton>(R.id.rbt_knowledge).performClick()
        settle()
        assertEquals(listOf("四气：寒、热、温、凉四种药性，反映药物对人体阴阳盛衰、寒热变化的作用倾向。"), screen.rows())
        val list = screen.findViewById<RecyclerView>(R.id.exam_list)
        list.tapItem(0)
        val desc = nextStarted()
        assertEquals(com.fenvatec.biz_ai.knowledge_desc.KnowledgeDescActivity::class.java.name, desc.component!!.className)
        // back from the point, the reload keeps the 知识点 tab's list
        launch<android.app.Activity>(desc).pause().stop().destroy()
        settle()
        assertEquals(1, screen.rows().size)
        list.getChildAt(0).findViewById<android.view.View>(R.id.iv_delete).performClick()
        screen.window.decorView.tap("确定")
        waitFor("the row removed") { screen.rows().isEmpty() }
        // The server's favourite list is empty afterwards, so the delete was sent.
        assertEquals(0, call(KnowledgeApi.create(MainApi::class.java).getKnowledgeListByID()).data!!.size)
    }
}
