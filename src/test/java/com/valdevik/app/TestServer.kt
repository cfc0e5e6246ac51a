/*
 * Shared helpers for the Robolectric tests. A test first creates a TestServer, which sets
 * RetrofitClient.baseUrl, then sets replies. It drives the UI, lets waitUntil run the main looper,
 * and checks what sent() recorded. pull starts a refresh as a swipe would, and rows builds JSON
 * arrays for replies.
 */
package com.valdevik.app

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valdevik.app.core.RetrofitClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local server for one test: answers each path with the reply set for it (HTTP 404 when none)
 * and records every request's path and form fields. The app is pointed at it.
 */
class TestServer {
    /**
     * Keyed by the path after /mobile/, e.g. "api/exam/myPaper.action"; a later reply for a path
     * replaces the earlier one.
     */
    private val replies = HashMap<String, String>()
    /**
     * CopyOnWriteArrayList lets the dispatcher's thread append while a test iterates; entries are
     * in arrival order.
     */
    val requests = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Any query string stays in the key, and paths outside /mobile/ stay whole, e.g.
                // "/module/studyclass_like.action".
                val path = request.path.substringAfter("/mobile/")
                // A body a=1&b=x+y becomes {a=1, b=x y}. Empty pieces are dropped, so an empty
                // body records an empty map, and a repeated key keeps its last value.
                requests += path to request.body.readUtf8().split("&").filter { it.isNotEmpty() }
                    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                return replies[path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        // Started with no arguments, so it takes a free local port.
        start()
    }

    init {
        RetrofitClient.baseUrl = server.url("/mobile/").toString()
    }

    fun reply(path: String, data: String, code: Int = 200) {
        // The HTTP status stays 200; code only sets the envelope's code field, and every reply
        // carries the same msg text.
        replies[path] = """{"code":$code,"msg":"服务器错误","data":$data}"""
    }

    /**
     * One form map per matching request, oldest first.
     */
    fun sent(path: String) = requests.filter { it.first == path }.map { it.second }
}

/**
 * Lets the main looper run (replies arrive from OkHttp's threads) until condition holds.
 */
fun waitUntil(condition: () -> Boolean) {
    // Up to 300 rounds of 20 ms looper time (6 s), with 5 ms real sleeps so OkHttp's threads can
    // post back. The condition is checked after each idle.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(5)
    }
    throw AssertionError("condition not met in time")
}

/**
 * A pull on the list: what the user's swipe ends in.
 */
fun pull(layout: SmartRefreshLayout) {
    // setRefreshing(true) does not notify the listener, so the inner SwipeRefreshLayout's private
    // mListener is called directly. The layout's first child must be that SwipeRefreshLayout.
    val swipe = (layout.getChildAt(0) as SwipeRefreshLayout).apply { isRefreshing = true }
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/**
 * rows(2) { "{\"n\":$it}" } gives [{"n":1},{"n":2}]; numbering starts at 1, and rows(0) gives [].
 */
fun rows(count: Int, row: (Int) -> String) = (1..count).joinToString(",", "[", "]") { row(it) }
