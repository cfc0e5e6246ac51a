/*
 * Robolectric tests of the network core against TestServer. One test checks how launchNet routes
 * success, an error code and a missing reply to an ApiCallback. The other follows MyCourseFragment
 * paging through its course list: load more, a failed page, then a pull to refresh.
 */
package com.valdevik.app

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valdevik.app.api.HomeApi
import com.valdevik.app.bean.ConfigBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.fragment.MyCourseFragment
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh server, and its init
     * points RetrofitClient.baseUrl at it.
     */
    private val server = TestServer()

    @Test
    fun launchNetHandsEachReplyToItsCallback() {
        val results = arrayListOf<String>()
        val callback = object : ApiCallback<ConfigBean>() {
            override fun onSuccess(t: ConfigBean) {
                results += "ok ${t.show}"
            }

            override fun onError(e: RequestException) {
                results += "error ${e.code} ${e.message}"
            }
        }
        val api = RetrofitClient.instance.create(HomeApi::class.java)
        // Sent as {"code":200,...,"data":{"show":["2019年"]}}; onSuccess receives the parsed bean,
        // and its show list prints as [2019年].
        server.reply("api/exam/courseTime.action", """{"show":["2019年"]}""")
        launchNet(api.getCourseTimeAsync(), callback, MainScope())
        // Each wait lets the main looper run until the callback has fired, so results keep the
        // order of the calls.
        waitUntil { results.size == 1 }
        // Same path, now with code 500 in the envelope; onError should get that code and the
        // envelope's msg text.
        server.reply("api/exam/courseTime.action", "null", 500)
        launchNet(api.getCourseTimeAsync(), callback, MainScope())
        waitUntil { results.size == 2 }
        // No reply is set for the banner path, so TestServer answers HTTP 404. Only the "error -1"
        // prefix is checked, not the message.
        launchNet(api.getBannerAsync(), callback, MainScope())
        waitUntil { results.size == 3 }
        assertEquals(listOf("ok [2019年]", "error 500 服务器错误"), results.take(2))
        assertTrue(results[2], results[2].startsWith("error -1"))
    }

    @Test
    fun listPagesThroughMyCourses() {
        val path = "api/VideoDetail/CoursProgress.action"
        // Twenty rows fill one page, since the first request asks for limit 20.
        server.reply(path, rows(20) { """{"course_name":"课程$it","course_speakname":"讲师","course_image":""}""" })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyCourseFragment.newInstance("1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.getRecyclerView()
        waitUntil { list.adapter!!.itemCount == 20 && list.childCount > 0 }
        assertEquals(mapOf("type" to "1", "page" to "1", "limit" to "20"), server.sent(path)[0])
        assertEquals("课程1", fragment.getMAdapter().data[0].course_name)

        // Scrolling far past the end triggers load more, which asks for page 2 and appends to 40
        // items.
        list.scrollBy(0, 100000)
        waitUntil { list.adapter!!.itemCount == 40 }
        assertEquals("2", server.sent(path)[1]["page"])

        // A failed third page must end paging with the no-more-data state.
        server.reply(path, "[]", 500)
        list.scrollBy(0, 100000)
        waitUntil { fragment.getSmartRefreshView().isNoMoreData }
        assertEquals("3", server.sent(path)[2]["page"])

        // The pull restarts at page 1, replaces the list with the one new row and clears the
        // no-more-data state.
        server.reply(path, rows(1) { """{"course_name":"新课程"}""" })
        pull(fragment.getSmartRefreshView())
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("1", server.sent(path)[3]["page"])
        assertTrue(!fragment.getSmartRefreshView().isNoMoreData)
    }
}
