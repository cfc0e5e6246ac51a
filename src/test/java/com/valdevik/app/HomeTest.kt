/*
 * Robolectric tests of MainActivity's home feed against TestServer replies for banners, topics,
 * themes, teachers and courses. They cover the feed's item types and order, a pull to refresh that
 * drops a topic, clicks that open other screens, and the empty state when the theme call fails.
 */
package com.valdevik.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdevik.app.main.MainActivity
import com.valdevik.app.main.activity.DailyLessonActivity
import com.valdevik.app.main.activity.SearchActivity
import com.valdevik.app.main.activity.ThemeActivity
import com.valdevik.app.main.adapter.HomeAdapter
import com.valdevik.qiangjingxt.R
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * All four home replies are set for each test; a test may override one before home() starts
     * the activity.
     */
    private val server = TestServer().apply {
        reply("api/index/banner.action", """{"data":[{"banner_url":"a.png"},{"banner_url":"b.png"}],
            "home_topic":[{"topic_name":"t1","banner_title":"专题一","banner_url":"t1.png","banner_content_url":"http://127.0.0.1/t1"},{"banner_url":"t2.png"}]}""")
        reply("api/index/theme.action", """{"list":[{"type_name":"主题A"},{"type_name":"主题B"}]}""")
        reply("api/index/teacher.action", """{"list":[{"speaker_name":"张老师"}]}""")
        reply("api/index/course.action", """{"list":[{"type_name":"课程区","list":[{"course_name":"课一"}]},{"type_name":"空区","list":[]}]}""")
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun homeLoadsBannersTopicsAndSectionsInOrder() {
        val activity = home()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        val adapter = list.adapter as HomeAdapter
        waitUntil { adapter.data.size == 4 }
        // Two themes give two items of type 4, numbered 1 and 2, and the teacher list gives one of
        // type 3. The two course sections, one of them empty, give a single item of type 5.
        assertEquals(listOf(4, 4, 3, 5), adapter.data.map { it.itemType })
        // The theme list is asked for four rows.
        assertEquals("4", server.sent("api/index/theme.action")[0]["limit"])
        assertEquals(listOf(1, 2), adapter.data.take(2).map { it.themeBean!!.num })
        assertEquals(2, activity.findViewById<BannerViewPager<*>>(R.id.banner).realCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.theme_1).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.theme_2).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mSmartRefreshLayout).visibility)
        // The refreshed reply has no banners and a single topic, so the second topic slot must
        // hide after the pull.
        server.reply("api/index/banner.action", """{"data":[],"home_topic":[{"topic_name":"t1","banner_title":"专题一","banner_content_url":"http://127.0.0.1/t1"}]}""")
        pull(activity.findViewById(R.id.mSmartRefreshLayout))
        // A second course request shows that the refresh reached the course call; the feed must
        // again hold four items.
        waitUntil { server.sent("api/index/course.action").size == 2 && adapter.data.size == 4 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.theme_2).visibility)

        list.layoutManager!!.findViewByPosition(0)!!.findViewById<RecyclerView>(R.id.rvHomeKong).getChildAt(0).performClick()
        // nextStartedActivity removes each intent it returns, so every later check sees only the
        // activity its own click opened.
        assertEquals(DailyLessonActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.ll_top).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.theme_1).performClick()
        val theme = shadowOf(activity).nextStartedActivity
        assertEquals(ThemeActivity::class.java.name, theme.component!!.className)
        // The first topic's banner_title and banner_content_url arrive as the title and url
        // extras.
        assertEquals("专题一", theme.getStringExtra("title"))
        assertEquals("http://127.0.0.1/t1", theme.getStringExtra("url"))
    }

    @Test
    fun failedThemeCallShowsEmptyState() {
        server.reply("api/index/theme.action", "null", 500)
        val activity = home()
        // Here the empty state is the refresh layout going GONE.
        waitUntil { activity.findViewById<View>(R.id.mSmartRefreshLayout).visibility == View.GONE }
        assertEquals(0, (activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HomeAdapter).data.size)
        // No teacher request means the failed theme call stops the calls after it.
        assertEquals(true, server.sent("api/index/teacher.action").isEmpty())
    }
}
