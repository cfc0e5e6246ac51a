/*
 * Robolectric tests against TestServer. They check the course and paper record tabs of
 * MainActivity with their sub-tab titles and the paper list. They check PdfFragment's course file
 * rows. They check the form fields and paths that VideoApi sends.
 */
package com.valdevik.app

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.valdevik.app.api.VideoApi
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.main.MainActivity
import com.valdevik.app.main.fragment.ExamListFragment
import com.valdevik.app.main.fragment.LearningRecordFragment
import com.valdevik.app.main.fragment.PdfFragment
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordTest {
    private val server = TestServer()

    @Test
    fun recordTabsListCoursesAndPapersByType() {
        server.reply("api/exam/myPaper.action", rows(2) { """{"examName":"试卷$it","examDate":"2024-05-0$it"}""" })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pager tabs 2 and 3 hold the two LearningRecordFragments. After both exist, index tab - 2
        // takes them in fragment manager order, so tab 3 reads the second.
        val titles = listOf(2, 3).map { tab ->
            activity.viewPager.currentItem = tab
            waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<LearningRecordFragment>().size == 2 }
            val tabs = activity.supportFragmentManager.fragments.filterIsInstance<LearningRecordFragment>()[tab - 2]
                .requireView().findViewById<TabLayout>(R.id.xTabLayout)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text }
        }
        assertEquals(listOf(listOf("学习中的课程", "已完成的课程"), listOf("未答完的试卷", "已答完的试卷")), titles)

        // The first ExamListFragment inside the paper tab holds the paper list.
        val papers = activity.supportFragmentManager.fragments.filterIsInstance<LearningRecordFragment>()[1]
            .childFragmentManager.fragments.filterIsInstance<ExamListFragment>()[0].getRecyclerView()
        waitUntil { papers.childCount == 2 }
        assertEquals("试卷1", papers.getChildAt(0).findViewById<TextView>(R.id.tv_name).text)
        // The first paper sub-tab asks with type "0".
        assertEquals("0", server.sent("api/exam/myPaper.action")[0]["type"])
    }

    @Test
    fun courseFilesShowAPdfRowAndAPptRowEach() {
        // Every row carries both a pdf and a ppt, so two rows must give four list children.
        server.reply("api/LecturerRc/getTeachingResources", rows(2) { """{"cpdf_url":"$it.pdf","cwppt_url":"$it.ppt","pdf_name":"讲义$it","ppt_name":"课件$it"}""" })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfFragment.newInstance("c7")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list: RecyclerView = fragment.getRecyclerView()
        waitUntil { list.childCount == 4 }
        // Rows expand in order: the pdf name, then the ppt name, for each record.
        assertEquals(listOf("讲义1", "课件1", "讲义2", "课件2"), (0 until 4).map { (list.getChildAt(it) as TextView).text })
        // The fragment's argument becomes course_id, the only form field sent.
        assertEquals(mapOf("course_id" to "c7"), server.sent("api/LecturerRc/getTeachingResources")[0])
    }

    @Test
    fun videoApiSendsFormFieldsAndRootPaths() {
        // The account saved in SPUtils is added to every VideoApi form below.
        SPUtils.getInstance().put("account", "u42")
        val api = RetrofitClient.instance.create(VideoApi::class.java)
        // Results are ignored; the wait below holds until both requests reach the server.
        api.getTextbookListAsync(pageNo = 2)
        api.likeAsync(course_id = "c9")
        waitUntil { server.requests.size == 2 }
        // page comes from pageNo; limit 20 is added without being passed.
        assertEquals(mapOf("account" to "u42", "page" to "2", "limit" to "20"), server.sent("api/texbook/getTexBookList.action")[0])
        // likeAsync's path starts with a slash, so Retrofit resolves it from the server root,
        // outside /mobile/. TestServer's substringAfter then leaves that path whole.
        assertEquals(mapOf("account" to "u42", "course_id" to "c9"), server.sent("/module/studyclass_like.action")[0])
    }
}
