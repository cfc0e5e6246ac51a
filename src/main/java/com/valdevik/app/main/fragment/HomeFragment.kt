/*
 * Builds a home screen as one list whose header holds a banner carousel, two topic images and a
 * four-column grid of shortcuts, and whose rows are filled from several network calls. initView
 * wires the views and hooks pull-to-refresh to initData, which empties the rows and starts two
 * independent requests. The first fetches banners with topics and only touches the header. The
 * second is a chain in which themes, then teachers, then courses each start the next on success.
 * Because of that chain, rows arrive in the order themes, teacher block, courses, and only the
 * course step or an error ends the refresh animation.
 */
package com.valdevik.app.main.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.xzwzz.raisebook.core.utils.StatusBarUtil
import com.zhpan.bannerview.BannerViewPager
import com.valdevik.app.ApiCallback
import com.valdevik.app.ImageLoader
import com.valdevik.app.bean.BannerBean
import com.valdevik.app.bean.ConfigBean
import com.valdevik.app.bean.HomeBean
import com.valdevik.app.bean.HomeCourseBean
import com.valdevik.app.bean.HomeKongBean
import com.valdevik.app.bean.HomeTeacherBean
import com.valdevik.app.bean.HomeThemeBean
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.MineActivity
import com.valdevik.app.main.activity.CollectionActivity
import com.valdevik.app.main.activity.DailyLessonActivity
import com.valdevik.app.main.activity.DataRetrievalActivity
import com.valdevik.app.main.activity.LearningLibraryActivity
import com.valdevik.app.main.activity.SearchActivity
import com.valdevik.app.main.activity.StudyPlanActivity
import com.valdevik.app.main.activity.TeacherListActivity
import com.valdevik.app.main.activity.ThemeActivity
import com.valdevik.app.main.activity.ZtjsActivity
import com.valdevik.app.main.adapter.HomeAdapter
import com.valdevik.app.main.adapter.HomeBannerAdapter
import com.valdevik.app.main.adapter.HomeKongAdapter
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.head_home.view.*
import org.jetbrains.anko.internals.AnkoInternals

class HomeFragment : BaseFragment() {

    /**
     * Built on first access, which is the first load started from initData.
     */
    private val homeApi by lazy {
        createHomeApi()
    }
    /**
     * Inflated once and reused across refreshes; initHeadView, the loaders and the click listeners
     * all look up children on this same view, so it must not be replaced.
     */
    private val headView by lazy {
        View.inflate(mContext, R.layout.head_home, null)
    }
    /**
     * Last banner list received; cleared and refilled on each successful banner load.
     */
    private val banners = arrayListOf<BannerBean>()
    /**
     * Topics from the banner response; the theme_1 and theme_2 click handlers read entries 0 and 1
     * from here.
     */
    private val topicBeans= arrayListOf<BannerBean>()

    private val adapter = HomeAdapter()
    /**
     * Fixed shortcut entries for the header grid; with 4 columns these eight fill two rows. Each
     * pairs a label and icon with the activity class to open.
     */
    private val kongBeans = arrayListOf(
        HomeKongBean("每日一课", R.mipmap.home_mryk, DailyLessonActivity::class.java),
        HomeKongBean("专题竞赛", R.mipmap.home_ztjs, ZtjsActivity::class.java),
        HomeKongBean("资源检索", R.mipmap.home_search, DataRetrievalActivity::class.java),
        HomeKongBean("专家导航", R.mipmap.home_msdh, TeacherListActivity::class.java),
        HomeKongBean("学习计划", R.mipmap.home_plan, StudyPlanActivity::class.java),
        HomeKongBean("我的收藏", R.mipmap.home_collect, CollectionActivity::class.java),
        HomeKongBean("学习书库", R.mipmap.home_xxsk, LearningLibraryActivity::class.java),
        HomeKongBean("个人中心", R.mipmap.home_mine, MineActivity::class.java)
    )
    private val kongAdapter = HomeKongAdapter()

    /**
     * Runs before the header is added to the list: gives the banner its adapter and this
     * fragment's lifecycle, applies indicator colours, then calls create() so later refreshData
     * calls have a built pager.
     */
    private fun initHeadView() {
        val banner = headView.findViewById<BannerViewPager<BannerBean?>>(R.id.banner)
        banner.setAdapter(HomeBannerAdapter())
        banner.setLifecycleRegistry(lifecycle)
        banner.setIndicatorSliderColor(
            ColorUtils.getColor(R.color.white),
            ColorUtils.getColor(R.color.colorMain)
        )
        banner.create()

        // Runs once per view setup; calling it again would append the eight shortcuts a second
        // time, since addData appends.
        kongAdapter.addData(kongBeans)
        headView
            .rvHomeKong
            .layoutManager = GridLayoutManager(mContext, 4)
        headView.rvHomeKong.adapter = kongAdapter
    }

    /**
     * Clears the rows before reloading so a refresh does not stack a second set of themes, teacher
     * and courses; the header stays in place. The two loads run side by side and may finish in
     * either order.
     */
    override fun initData() {
        adapter.data.clear()
        loadBanners()
        loadThemes()

    }


    override fun hasToolbar() = false

    override fun initView() {
        StatusBarUtil.setPaddingSmart(mContext, ll_top)
        registerLoadingLoadsir(mSmartRefreshLayout)
        initHeadView()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = adapter
        // The header becomes the first item of the adapter, above all theme, teacher and course
        // rows.
        adapter.addHeaderView(headView)
        // Load-more is off because every section arrives in one pass; pull-to-refresh reruns the
        // whole load instead.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setOnRefreshListener {
            initData()
        }
    }

    override fun setListener() {
        ll_top.setOnClickListener {
            AnkoInternals.internalStartActivity(requireActivity(), SearchActivity::class.java, emptyArray())
        }
        // Opens ThemeActivity with the first topic's name, title and content URL; this image is
        // made visible only once at least one topic has arrived.
        headView.theme_1.setOnClickListener {
      ThemeActivity.start(mContext,topicBeans[0].topic_name,topicBeans[0].banner_title,topicBeans[0].banner_content_url)
        }
        // Same as theme_1 but with the second topic; theme_2 is made visible only when a response
        // carries at least two topics.
        headView.theme_2.setOnClickListener {
            ThemeActivity.start(mContext,topicBeans[1].topic_name,topicBeans[1].banner_title,topicBeans[1].banner_content_url)

        }

    }


    /**
     * There is no onError override here, so a failure is left to ApiCallback's default and neither
     * the rows nor the refresh indicator are touched.
     */
    private fun loadBanners() {
        launchNet(
            homeApi
                .getBannerAsync(), object : ApiCallback<ConfigBean>() {
                override fun onSuccess(t: ConfigBean) {
                    // Replaces rather than appends, so repeated refreshes do not grow the
                    // carousel.
                    banners.clear()
                    banners.addAll(t.data)
                    val banner = headView.findViewById<BannerViewPager<BannerBean?>>(R.id.banner)
                    banner.refreshData(banners)

                    // A response without topics returns early, leaving topicBeans and both topic
                    // images as they were after the last load.
                    val home_topic =t.home_topic

                    if(home_topic==null||home_topic.isEmpty()){
                        return
                    }

                    topicBeans.clear()
                    topicBeans.addAll(home_topic)

                    // Each topic image is visible only when a topic exists for it. Its URL
                    // appends banner_url to a fixed base path.
                    if(topicBeans.size>=1){
                        headView.theme_1.visibility= View.VISIBLE
                        ImageLoader.load(headView.theme_1, "https://www.courseware.example/mobile/${topicBeans[0].banner_url}")

                    }
                    // With exactly one topic the second image is set to GONE, so a refresh going
                    // from two topics to one hides it.
                    if(topicBeans.size>=2){
                        headView.theme_2.visibility= View.VISIBLE

                        ImageLoader.load(headView.theme_2, "https://www.courseware.example/mobile/${topicBeans[1].banner_url}")
                    } else headView.theme_2.visibility = View.GONE

                }
            }, scope)
    }

    /**
     * Last step of the chain and the only success path that stops the refresh animation and shows
     * content.
     */
    private fun loadCourses() {
        launchNet(
            homeApi
                .homeCourseAsync()
            , object : ApiCallback<HomeCourseBean>() {
                override fun onSuccess(t: HomeCourseBean) {
                    // num counts every course in the response, including those skipped for an
                    // empty list: if the second of three courses is empty, the rows shown are
                    // numbered 1 and 3.
                    t.list.forEachIndexed { index, courseBean ->
                        courseBean.let {
                            it.num = index + 1
                            it.is_show_title = false
                            if (it.list.isNotEmpty())
                                adapter.addData(HomeBean(5, null, null, null, courseBean))
                        }
                    }

                    // Ends the pull-to-refresh animation after a 100 ms delay.
                    mSmartRefreshLayout.finishRefresh(100)
                    showSuccess()
                }

                // The themes and teacher row already added stay in the adapter, while the page
                // switches to the empty state.
                override fun onError(e: RequestException) {
                    mSmartRefreshLayout.finishRefresh(100)
                    showEmpty()


                }
            }, scope)
    }

    /**
     * Middle of the chain: adds one teacher row after the themes, then starts the course load, so
     * courses always land below it.
     */
    private fun loadTeachers() {
        launchNet(homeApi.homeTeacherAsync(), object : ApiCallback<HomeTeacherBean>() {
            override fun onSuccess(t: HomeTeacherBean) {
                adapter.addData(HomeBean(3, null, null, t, null))
                loadCourses()
            }

            override fun onError(e: RequestException) {
                mSmartRefreshLayout.finishRefresh(100)
                showEmpty()
            }


        }, scope)


    }

    /**
     * First link of the row chain, started from initData.
     */
    private fun loadThemes() {
        launchNet(
            homeApi
                .getHomeThemeDataAsync(4)
            , object : ApiCallback<HomeThemeBean>() {
                override fun onSuccess(t: HomeThemeBean) {
                    t.list.forEachIndexed { index, bean ->
                        bean.num = index + 1
                        // Each theme becomes its own row, numbered from 1 in response order.
                        adapter.addData(HomeBean(4, null, bean, null, null))
                    }
                    // Teachers are requested only after themes succeed; if themes fail, neither
                    // teachers nor courses are loaded.
                    loadTeachers()
                }

                override fun onError(e: RequestException) {
                    mSmartRefreshLayout.finishRefresh(100)
                    showEmpty()
                }
            }, scope)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home
}
