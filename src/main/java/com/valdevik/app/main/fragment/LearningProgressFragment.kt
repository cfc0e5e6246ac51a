/*
 * Shows a learning-progress screen that fetches one LearningProBean and draws it as five charts,
 * above a two-tab pager of video-course and exam answer-sheet records. initView sets up the pager
 * and tab highlighting, setListener hooks pull-to-refresh, and initData makes the request. On
 * success, each build*Model method turns one part of the bean into an AAChartModel for its own
 * chart view, and drawGradeLine feeds the grade history to an MPChart line chart. A refresh
 * repeats the request and also posts an EventProgressBean on the Bus.
 */
package com.valdevik.app.main.fragment

import androidx.viewpager.widget.ViewPager
import com.eightbitlab.rxbus.Bus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.xzwzz.raisebook.core.utils.StatusBarUtil
import com.valdevik.app.ApiCallback
import com.valdevik.app.api.LearningProgressApi
import com.valdevik.app.bean.EventProgressBean
import com.valdevik.app.bean.LearningProBean
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.app.core.base.CommonPagerAdapter
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.core.extension.uiThread
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartAnimationType
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartModel
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartSymbolType
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartType
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AASeriesElement
import com.valdevik.app.widget.AAInfographicsLib.AAOptionsModel.AADataLabels
import com.valdevik.app.widget.chart.MPChartHelper
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.fragment_learning_progress.*

class LearningProgressFragment : BaseFragment(), OnRefreshListener {

    // Created lazily because childFragmentManager is only usable once the fragment is attached,
    // which is by the time initView first reads it.
    private val mAdapter by lazy { CommonPagerAdapter(childFragmentManager) }
    // Nineteen colours, passed as colorsTheme only to the study-time column chart built in
    // buildStudyTimeModel.
    private val chartColors = arrayOf<Any>(
        "#5164d5",
        "#d60c10",
        "#da313e",
        "#fe5152",
        "#ff7b42",
        "#fec036",
        "#e7d117",
        "#4be09b",
        "#03ace3",
        "#4875d0",
        "#585ffb",
        "#bf58fb",
        "#9999FF", "#70a53c", "#99CC33", "#99CC99",
        "#99CCFF", "#339999", "#66CCCC"
    ) //自定义颜色数组

    override fun getLayoutId(): Int {
        return R.layout.fragment_learning_progress
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun initView() {
        StatusBarUtil.setPaddingSmart(mContext, rl_top)
        // The refresh layout is the view handed to the loading-state helper, so loading and
        // success states are shown in place of it.
        registerLoadingLoadsir(mSmartRefreshLayout)
        mViewPager.adapter = mAdapter
        // Tab order matters: the page-change listener below treats position 0 as the video tab and
        // any other position as the exam tab.
        mAdapter.addData(LearningVideoRecordFragment(), "视频课程学习记录")
            .addData(LearningExamRecordFragment(), "自测/竞赛答卷记录")
            .notifyDataSetChanged()
        xTabLayout.setupWithViewPager(mViewPager)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Exactly one of view1/view2 gets the selected background at a time; e.g.
                // selecting position 1 sets view2 to the selected drawable and resets view1.
                uiThread {
                    if (position == 0) {
                        view1.setBackgroundResource(R.drawable.corners_90_main)
                        view2.setBackgroundResource(R.drawable.bg_xxls_nosel)
                    } else {
                        view2.setBackgroundResource(R.drawable.corners_90_main)
                        view1.setBackgroundResource(R.drawable.bg_xxls_nosel)
                    }
                }
            }
        })
    }

    override fun initData() {
        // All five charts are drawn only inside onSuccess, so a failed request leaves them as they
        // were; no error override is given here.
        launchNet(api.learnProgress(), object : ApiCallback<LearningProBean>() {
            override fun onSuccess(result: LearningProBean) {
                xxjzChart.aa_drawChartWithChartModel(buildTopProgressModel(result))
                sjfpChart.aa_drawChartWithChartModel(buildStudyTimeModel(result))
                stfpChart.aa_drawChartWithChartModel(buildExamPieModel(result))
                xxcgChart.aa_drawChartWithChartModel(buildResultModel(result))
                drawGradeLine(result)
                // Called after every chart is drawn so the success state replaces loading only
                // once the content is filled.
                showSuccess()
            }
        }, scope)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
        // The empty-string event is posted on every refresh, alongside reloading this fragment's
        // own data.
        Bus.send(EventProgressBean(""))
        // The refresh indicator is closed from this timed uiThread call, not from the request
        // callback, so it does not wait for initData's result.
        uiThread(1000) {
            mSmartRefreshLayout.finishRefresh()
        }
    }

    override fun setListener() {
        mSmartRefreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is used; this screen has no paging.
        mSmartRefreshLayout.setEnableLoadMore(false)
    }


    // Builds a three-slice pie from examTime, one slice per exam kind in the fixed order of the
    // three-colour theme, so each kind keeps its colour. The series supplies its own data labels
    // with enabled = false.
    private fun buildExamPieModel(bean: LearningProBean): AAChartModel {
        val aaDataLabels = AADataLabels()
            .apply {
                borderWidth = 0f
                enabled = false
            }
        return AAChartModel()
            .chartType(AAChartType.Pie)
            .backgroundColor("#ffffff")
            .title("")
            .subtitle("")
            .legendEnabled(true)
            .dataLabelsEnabled(true)
            .colorsTheme(
                arrayOf(
                    "#E25454",
                    "#FAB758",
                    "#91CC75"
                )
            )
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("已答过试卷套数")
                        .type(AAChartType.Pie)
                        .dataLabels(aaDataLabels)
                        .data(
                            arrayOf(
                                arrayOf("综合自测", bean.examTime.zhzcCount),
                                arrayOf("专题竞赛", bean.examTime.ztjsCount),
                                arrayOf("每日一题", bean.examTime.mrytCount)
                            )
                        )
                )
            )

    }

    // hours and typeNames are filled in the same pass, so each hour count sits at the same index as
    // its type name.
    private fun buildStudyTimeModel(bean: LearningProBean): AAChartModel {
        val hours = ArrayList<Int>()
        val typeNames = ArrayList<String>()
        bean.courseTimeAllocation.forEach {
            hours.add(it.course_num)
            typeNames.add(it.type_name)
        }
        return AAChartModel()
            .chartType(AAChartType.Column)
            .backgroundColor("#ffffff")
            .yAxisTitle("")
            .colorsTheme(chartColors)
            .polar(true)
            .dataLabelsEnabled(false)
            .legendEnabled(false)
            .categories(typeNames.toTypedArray())
            .series(
                arrayOf(
                    AASeriesElement().name("学时").data(hours.toTypedArray())
                )
            )
    }

    private fun buildResultModel(bean: LearningProBean): AAChartModel {
        // courseResult and examResult are plotted against bean.time as categories, so each list's
        // index i should refer to the same period as time[i].
        val courseResult = bean.learnResult.courseResult
        val examResult = bean.learnResult.examResult
        return AAChartModel()
            .chartType(AAChartType.Column)
            .yAxisTitle("")
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0f)
            .legendEnabled(false)
            .touchEventEnabled(true)
            .categories(bean.time.toTypedArray())
            .colorsTheme(arrayOf("#FC6872", "#FCA768"))
            .markerSymbol(AAChartSymbolType.Diamond)
            .animationType(AAChartAnimationType.EaseInCubic)
            .animationDuration(1200)
            .series(
                arrayOf(
                    AASeriesElement().name("已完成学时(个)")
                        .data(courseResult.toTypedArray()),
                    AASeriesElement().name("已答过试卷(套)")
                        .data(examResult.toTypedArray())
                )
            )
    }

    private fun buildTopProgressModel(bean: LearningProBean): AAChartModel {
        val arrCourseNum = ArrayList<Int>()
        val arrExamNum = ArrayList<Int>()
        val arrName = ArrayList<String>()
        // The three lists are appended in one pass, so index i of each refers to the same
        // topSubject; the index parameter itself is ignored.
        bean.topProgress.forEachIndexed { _, topSubject ->
            arrCourseNum.add(topSubject.course_num)
            arrExamNum.add(topSubject.exam_num)
            arrName.add(topSubject.type_name)
        }
        return AAChartModel()
            .chartType(AAChartType.Bar)
            .yAxisTitle("")
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0f)
            .legendEnabled(false)
            .touchEventEnabled(true)
            .categories(arrName.toTypedArray())
            .colorsTheme(arrayOf("#F33E46", "#5C6DC3"))
            .markerSymbol(AAChartSymbolType.Diamond)
            .animationType(AAChartAnimationType.EaseInCubic)
            .animationDuration(1200)
            .series(
                arrayOf(
                    AASeriesElement().name("已完成学时")
                        .data(arrCourseNum.toArray()),
                    AASeriesElement().name("已答过试卷")
                        .data(arrExamNum.toArray())
                )
            )
    }


    private fun drawGradeLine(bean: LearningProBean) {
        // Each list starts with one placeholder entry ("", "", 0f), so the first real grade sits
        // at index 1 and the chart gets one more point than gradeDetail has entries.
        val listDataLine: MutableList<String> = mutableListOf("")//"数据线"
        val xValues: MutableList<String> = mutableListOf("")// x轴数据
        val yValues: MutableList<Float> = mutableListOf(0f)//每组有几个数据，就对应几个数据值//折线点的数据值
        if (bean.gradeDetail.isNotEmpty()) {
            for (detail in bean.gradeDetail) {
                // Keeps only the part before the first space, then builds a month-day label from
                // the second and third dash-separated fields; e.g. a value shaped Y-M-D followed
                // by a time gives the label M-D. Any test_date lacking two dashes before the space
                // would throw here.
                val date = detail.test_date.split(" ")[0]
                xValues.add(date.split("-")[1] + "-" + date.split("-")[2])
                // yValues, xValues and listDataLine grow together, so each score, label and exam
                // name share an index.
                yValues.add(detail.score.toFloat())
                listDataLine.add(detail.exam_name)
            }
            MPChartHelper.setLineChart(
                lineChart,
                xValues,
                yValues,
                listDataLine,
                false
            )
        } else {
            // With no grade entries the line chart is never given data and only shows this
            // placeholder text.
            lineChart.setNoDataText("暂无数据")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Built on first use, which is the first initData call.
    private val api by lazy { LearningProgressApi.create() }


}
