/*
 * Robolectric tests of ZclxActivity's exam paper list against TestServer. The first category loads
 * page by page. The category and year popups each restart the list at page 1. A pull with no
 * categories ends without a request or a crash, and a failed page ends in no more data.
 */
package com.valdevik.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdevik.app.main.activity.ZclxActivity
import com.valdevik.app.main.adapter.PopTypeAdapter
import com.valdevik.qiangjingxt.R
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_zclx.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZclxTest {
    private val exams = "api/exam/examPageList.action"
    private val server = TestServer().apply {
        reply("api/exam/examType.action", """[{"type_code":"A","type_name":"法律"},{"type_code":"B","type_name":"警务"}]""")
        reply("api/exam/courseTime.action", """{"show":["2018-2020年","2019年"]}""")
        reply(exams, rows(20) { """{"examName":"试卷$it"}""" })
    }
    /**
     * Lazy, so the activity starts on first use, after a test has changed its replies.
     */
    private val activity by lazy { Robolectric.buildActivity(ZclxActivity::class.java).setup().get() }
    private val list by lazy { activity.mRecyclerView }

    private fun last() = server.sent(exams).last()

    @Test
    fun listsPapersOfFirstCategoryPageByPage() {
        waitUntil { list.adapter!!.itemCount == 20 }
        // The first request asks for page 1 of 20 with the first category's code A, examStyle 6
        // and empty year bounds.
        assertEquals(mapOf("page" to "1", "typeCode" to "A", "examStyle" to "6", "startYear" to "", "endYear" to "", "limit" to "20"), server.sent(exams)[0])
        assertEquals("1", server.sent("api/exam/examType.action")[0]["type"])
        assertEquals("法律", activity.tv_cate.text)

        activity.onLoadMore(activity.mSmartRefreshLayout)
        waitUntil { list.adapter!!.itemCount == 40 }
        assertEquals("2", last()["page"])
    }

    @Test
    fun popupsChangeCategoryAndYears() {
        waitUntil { list.adapter!!.itemCount == 20 }
        activity.onLoadMore(activity.mSmartRefreshLayout)
        waitUntil { list.adapter!!.itemCount == 40 }
        activity.tv_cate.performClick()
        // latestPopupWindow is the popup the click just showed; its rv list holds the categories.
        val categories = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        val types = categories.adapter as PopTypeAdapter
        types.getOnItemClickListener()!!.onItemClick(types, categories, 1)
        // Picking position 1 must switch to B and restart at page 1, even after page 2 was loaded.
        waitUntil { last()["typeCode"] == "B" }
        assertEquals("警务", activity.tv_cate.text)
        assertEquals("1", last()["page"])

        // Clicks again on each round until the latest popup holds the year flow layout.
        waitUntil { activity.tv_filte.performClick() && shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.mFlowLayout) != null }
        val years = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<TagFlowLayout>(R.id.mFlowLayout)
        // An all entry comes first, then the show list from courseTime.
        assertEquals(listOf("全部", "2018-2020年", "2019年"), (0 until years.childCount).map { (years.getChildAt(it) as TextView).text })
        // Each pick loads page 2 first; the click must then restart at page 1 with the range and
        // keep category B. Position 1, "2018-2020年", gives 2018/2020, position 2, one year, gives
        // 2019/2019, and position 0 gives 2000/2040.
        for ((index, range) in listOf(1 to "2018/2020", 2 to "2019/2019", 0 to "2000/2040")) {
            activity.onLoadMore(activity.mSmartRefreshLayout)
            waitUntil { last()["page"] == "2" }
            years.getChildAt(index).performClick()
            waitUntil { last()["page"] == "1" }
            assertEquals(range, last()["startYear"] + "/" + last()["endYear"])
            assertEquals("B", last()["typeCode"])
        }
    }

    @Test
    fun pullWithNoCategoryStopsSpinning() {
        // With an empty category list, the activity has no type code to ask for papers with.
        server.reply("api/exam/examType.action", "[]")
        var crash: Throwable? = null
        // Keeps anything passed to this thread's uncaught exception handler, so the test can
        // assert afterwards that nothing came.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        val layout = activity.mSmartRefreshLayout
        waitUntil { server.sent("api/exam/examType.action").isNotEmpty() }
        pull(layout)
        // The spinner must stop even though no paper request is made.
        waitUntil { !(layout.getChildAt(0) as SwipeRefreshLayout).isRefreshing }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(null, crash)
        assertEquals(0, server.sent(exams).size)
    }

    @Test
    fun failedRequestEndsInNoMoreData() {
        // The very first page fails, so paging must end with the list still empty.
        server.reply(exams, "null", 500)
        waitUntil { activity.mSmartRefreshLayout.isNoMoreData }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
