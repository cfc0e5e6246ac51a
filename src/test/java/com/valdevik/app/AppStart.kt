/*
 * Runs MainActivity under Robolectric with native graphics on a 360x640 dp xhdpi screen, with
 * CourseServer answering through a loopback MockWebServer. Each of the four pager tabs is selected
 * without animation, given time to load, printed and saved as target/screens/tabN.png. Nothing is
 * asserted, so only a throw fails the run.
 */
package com.valdevik.app

import android.graphics.*
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.TextView
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.main.MainActivity
import com.valdevik.app.server.CourseServer
import kotlinx.android.synthetic.main.activity_main.*
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import java.io.File
import java.net.InetAddress
import java.time.Duration

// Starts the app against CourseServer and prints and snaps each main tab.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = MockWebServer().apply { dispatcher = CourseServer(); start(InetAddress.getByName("127.0.0.1"), 0) }
        // Set before the activity is built, so its first requests already reach this server; port
        // 0 above lets the system choose a free port.
        RetrofitClient.baseUrl = server.url("/mobile/").toString()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val decor = activity.window.decorView
            for (i in 0 until 4) {
                activity.viewPager.setCurrentItem(i, false)
                // About 4 s of looper time per tab in 100 ms steps. The short real sleeps let
                // replies from OkHttp's threads post to the main thread.
                repeat(40) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
                val texts = mutableListOf<String>()
                collect(decor, texts)
                println("TAB $i ${activity.viewPager.adapter?.getPageTitle(i)}: ${texts.joinToString(" | ")}")
                val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bmp))
                val f = File("target/screens/tab$i.png").apply { parentFile.mkdirs() }
                f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } finally {
            server.shutdown()
        }
    }

    // Shown TextView texts in the current pages (horizontally on screen), depth first.
    private fun collect(v: View, out: MutableList<String>) {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        // A view whose left edge lies outside the root's width is skipped together with its
        // children, e.g. a neighbouring page at x = 720 on the 720 px root.
        if (!v.isShown || at[0] !in 0 until v.rootView.width) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (c in 0 until v.childCount) collect(v.getChildAt(c), out)
    }
}
