/*
 * Robolectric tests of the learning progress screens against TestServer. One learnProgress reply
 * must feed LearningProgressFragment's four AAChartViews and its line chart. The course and exam
 * record lists must page, and a refresh must reset both lists and clear the line chart. A last
 * test checks MineActivity's two record tab titles.
 */
package com.valdevik.app

import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.valdevik.app.main.MainActivity
import com.valdevik.app.main.MineActivity
import com.valdevik.app.main.fragment.LearningExamRecordFragment
import com.valdevik.app.main.fragment.LearningProgressFragment
import com.valdevik.app.main.fragment.LearningVideoRecordFragment
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartView
import com.valdevik.qiangjingxt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    private val records = "api/study/learningRecord.action"
    /**
     * Record pages always return the same 20 rows, whatever page or type is asked, so each scroll
     * adds exactly 20.
     */
    private val server = TestServer().apply {
        reply("api/study/learnProgress.action", progress(""""gradeDetail":[{"test_date":"2024-05-03 10:00","score":"85","exam_name":"月考"}]"""))
        reply(records, """{"list":${rows(20) { """{"name":"记录$it","time":"05-0$it"}""" }}}""")
    }

    /**
     * grades is inserted raw as the gradeDetail member, so the refresh can change only the score
     * list.
     */
    private fun progress(grades: String) = """{"courseRecord":{},"courseTime":{},"examRecord":{},"studyResult":{},
        "examTime":{"zhzcCount":3,"ztjsCount":2,"mrytCount":9},$grades,"time":["4月","5月"],
        "topProgress":[{"course_num":5,"exam_num":1,"type_name":"法学"},{"course_num":7,"exam_num":2,"type_name":"警务"}],
        "learnResult":{"courseResult":[4,6],"examResult":[1,3]},"courseTimeAllocation":[{"course_num":8,"type_name":"体能"}]}"""

    @Test
    fun progressDrawsChartsRefreshesAndPagesRecords() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails unless MainActivity's setup added exactly one LearningProgressFragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LearningProgressFragment>().single()
        val view = fragment.requireView()
        val lineChart = view.findViewById<LineChart>(R.id.lineChart)
        waitUntil { lineChart.data != null }
        // Each options string is the JSON the chart was last drawn with. Substring checks ignore
        // the order and presence of other fields.
        val options = listOf(R.id.xxjzChart, R.id.sjfpChart, R.id.stfpChart, R.id.xxcgChart).map { view.findViewById<AAChartView>(it).options }
        // topProgress becomes categories from type_name and two series, course_num [5,7] and
        // exam_num [1,2].
        assertTrue(options[0], options[0].contains(""""categories":["法学","警务"]""") && options[0].contains(""""data":[5,7]""") && options[0].contains(""""data":[1,2]"""))
        assertTrue(options[1], options[1].contains(""""categories":["体能"]""") && options[1].contains(""""data":[8]"""))
        // The examTime counts 3, 2 and 9 become name/value pairs with fixed labels, in that order.
        assertTrue(options[2], options[2].contains("""[["综合自测",3],["专题竞赛",2],["每日一题",9]]"""))
        assertTrue(options[3], options[3].contains(""""categories":["4月","5月"]""") && options[3].contains(""""data":[4,6]"""))
        // One grade gives two points, y 0 first and then the score 85.
        assertEquals(listOf(0f, 85f), lineChart.data!!.dataSets[0].values.map { it.y })
        // test_date "2024-05-03 10:00" is cut to "05-03" and joined with exam_name by
        // MPChartHelper's space.
        assertEquals("05-03 月考", lineChart.data!!.dataSets[0].values[1].data)

        // Each child list filters its own type, course or exam: page 1 on creation, page 2 after a
        // scroll past the end.
        val lists = listOf(LearningVideoRecordFragment::class.java to "course", LearningExamRecordFragment::class.java to "exam").map { (type, name) ->
            val list = fragment.childFragmentManager.fragments.single { type.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
            waitUntil { list.adapter!!.itemCount == 20 }
            list.scrollBy(0, 100000)
            waitUntil { list.adapter!!.itemCount == 40 }
            assertEquals(listOf("1", "2"), server.sent(records).filter { it["type"] == name }.map { it["page"] })
            list
        }

        // The new reply has no grades, so the line chart must fall back to its no-data text
        // "暂无数据".
        server.reply("api/study/learnProgress.action", progress(""""gradeDetail":[]"""))
        fragment.onRefresh(view.findViewById(R.id.mSmartRefreshLayout))
        waitUntil { lists.all { it.adapter!!.itemCount == 20 } && lineChart.getNoDataText() == "暂无数据" }
        // The page sequence 1, 2, 1 shows that the refresh restarted paging in each child list.
        assertEquals(listOf("1", "2", "1"), server.sent(records).filter { it["type"] == "course" }.map { it["page"] })
        assertEquals(listOf("1", "2", "1"), server.sent(records).filter { it["type"] == "exam" }.map { it["page"] })
    }

    @Test
    fun mineShowsTheTwoRecordTabs() {
        val tabs = Robolectric.buildActivity(MineActivity::class.java).setup().get().findViewById<TabLayout>(R.id.xTabLayout)
        assertEquals(listOf("视频课程学习记录", "自测/竞赛答卷记录"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }
}
