/*
 * Shows a paged exam list for one selected category, with pull-to-refresh, load-more, a category
 * popup, a year-range filter popup and a banner. initView wires these widgets and starts three
 * requests: the category list, the year options and a first page load. Every request goes through
 * loadData, which reads the shared typeCode, pageNo, startYear and endYear fields. Picking a
 * category, picking a year range, changing the banner page or pulling to refresh each reload page
 * 1 and replace the list, while load-more appends the next page. loadFinished then settles the
 * refresh layout's header and footer.
 */
package com.valdevik.app.main.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TabHost
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnPageChangeListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.valdevik.app.ApiCallback
import com.valdevik.app.api.HomeApi
import com.valdevik.app.api.MineApi
import com.valdevik.app.bean.ConfigBean
import com.valdevik.app.bean.CourseTypeBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.ZtjsBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.core.extension.uiThread
import com.valdevik.app.core.widget.GridSpacingItemDecoration
import com.valdevik.app.main.adapter.BannerAdapter
import com.valdevik.app.main.adapter.ExamListAdapter
import com.valdevik.app.main.adapter.PopTypeAdapter
import com.valdevik.qiangjingxt.R

import kotlinx.android.synthetic.main.activity_zclx.*
import kotlinx.android.synthetic.main.menu_classify.view.*

class ZclxActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener, OnPageChangeListener {
    private val examListAdapter by lazy { ExamListAdapter() }
    // The next page to request. It starts at 1, onLoadMore raises it, and every refresh resets it
    // to 1.
    private var pageNo = 1
    private val bannerImages = arrayListOf<String>()
    private val yearOptions = arrayListOf<String>()
    // The year bounds sent with each exam request. They stay empty until a year option is tapped
    // in the filter popup.
    private var startYear = ""
    private var endYear = ""
    // Collects every category returned by loadCategories, which is also the data handed to the
    // category popup's adapter.
    private val categoryList = arrayListOf<ZtjsBean.Data>()
    private val homeApi: HomeApi by lazy { api() }
    private var typeCode = ""
    // Inflated once and reused, so each rebuild of the filter popup in initFilterPopup shows this
    // same view.
    private val filterView by lazy { View.inflate(getActivity(), R.layout.layout_tag_flow, null) }
    // Null until loadCourseTime succeeds, so a tap on the filter label shows nothing before the
    // year options arrive.
    private var filterPopup: QMUIPopup?= null
    private var categoryPopup: QMUIPopup ?=null
    private var yearRange = ""
    private val popTypeAdapter=PopTypeAdapter()
    private var courseTypes = arrayListOf<CourseTypeBean>()
    override fun getContentView(): Int = R.layout.activity_zclx


    override fun initView() {
        setToolbar("综合自测", true)
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        examListAdapter.setItemBackground(R.drawable.bg_mryk)
        mRecyclerView.adapter = examListAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(getActivity())
        registerLoadingLoadsir()
        // The guard keeps the spacing decoration from being added twice if initView runs again on
        // the same RecyclerView.
        if (mRecyclerView.itemDecorationCount == 0)
            mRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, 10, true))
        banner1.setAdapter(BannerAdapter(bannerImages, 6))
        banner1.setScrollTime(200)
            .isAutoLoop(false)
            .setBannerGalleryEffect(60, 10) // 左右缩放偏移量
        initCategoryPopup()
        loadCategories()
        loadCourseTime()
        loadData(true)
        // The listener is attached after loadData(true) has run, so the first page load never
        // passes through onPageSelected.
        banner1.addOnPageChangeListener(this)
        view.setOnClickListener(EmptyClickListener)
        tv_filte.setOnClickListener {
            filterPopup?.show(tv_filte)
        }
        tv_cate.setOnClickListener {
            categoryPopup?.show(tv_cate)
        }
    }

    // An empty typeCode means no category is known yet. The call then only clears the loading
    // state and ends any pull, and sends no request, so the first loadData(true) from initView
    // does nothing until loadCategories sets a code. A refresh always asks for page 1.
    private fun loadData(refresh: Boolean) {
        if (TextUtils.isEmpty(typeCode)) {
            showSuccess()
            mSmartRefreshLayout.finishRefresh()
            mSmartRefreshLayout.finishLoadMore()
            return
        }
        if (refresh) pageNo = 1
        // The overlay stays visible while a request is in flight. Its empty click listener keeps
        // taps off the list below.
        view.visibility = View.VISIBLE
        launchNet(this, homeApi.getExamPageListAsync(pageNo, typeCode, "6", startYear, endYear), object : ApiCallback<List<ExamListBean>>() {
            override fun onSuccess(result: List<ExamListBean>) {
                view.visibility = View.GONE
                // On a refresh the old rows are dropped first, so page 1 replaces the list instead
                // of being appended to it.
                if (refresh) examListAdapter.data.clear()
                examListAdapter.addData(result)
                // Success always reports more data. A failed request reports none, which switches
                // the footer to the no-more-data state.
                loadFinished(true)

            }

            override fun onError(e: RequestException) {
                super.onError(e)
                view.visibility = View.GONE
                loadFinished(false)
            }
        },scope )
    }

    private fun loadFinished(moreData: Boolean) {
        // The finishing work is passed to uiThread with 500L, so the header and footer close
        // through that call and not straight from the network callback.
        uiThread(this, 500L) {
            showSuccess()
            mSmartRefreshLayout.finishRefresh(100)
            if (!moreData) {
                // The no-more-data footer blocks further load-more until onRefresh calls
                // resetNoMoreData.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mSmartRefreshLayout.finishLoadMore(200)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request is sent, so loadData(false) asks for the
        // following page and appends its rows.
        pageNo++
        loadData(false)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadData(true)
        // This re-enables load-more after an earlier failure put the footer into the no-more-data
        // state.
        mSmartRefreshLayout.resetNoMoreData()
    }


    override fun onPageSelected(position: Int) {
        // The selected banner position is used as an index into courseTypes, so it must fall
        // within that list's range.
        typeCode = courseTypes[position].id
        uiThread(this, 500L){
            loadData(true)
        }
    }
    private fun loadCategories(){
        // The categories come from a MineApi request built on the shared RetrofitClient instance,
        // not from homeApi.
        launchNet(this, RetrofitClient.instance.create(MineApi::class.java).getMyOrderListAsync(1, type = 1), object :ApiCallback<List<ZtjsBean.Data>>(){
            override fun onSuccess(result: List<ZtjsBean.Data>) {
                // The first returned category is the default: its code and name fill the filter
                // and label before any request is made. With none, typeCode stays empty.
                if (result.isEmpty()) return
                typeCode=result[0].type_code
                tv_cate.text=result[0].type_name
                categoryList.addAll(result)
                // The popup adapter gets the whole accumulated list, so a second successful
                // response would add every earlier entry again.
                popTypeAdapter.addData(categoryList)
                popTypeAdapter.notifyDataSetChanged()
                // Now that typeCode is set, this load actually sends the first exam request. The
                // earlier call from initView returned early.
                loadData(true)
            }

        },scope)
    }
    private fun initCategoryPopup() {
        val mRootView = View.inflate(getActivity(), R.layout.menu_classify, null)

        // The popup is built here, before any category arrives. That is why the later non-null
        // assertion at dismiss cannot see null.
        categoryPopup = QMUIPopups.popup(getActivity())
            .shadow(false)
            .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
            .dismissIfOutsideTouch(true)
            .offsetYIfBottom(QMUIDisplayHelper.dp2px(getActivity(), 0))
            .dimAmount(0.2f)
            .view(mRootView)
        val  mRecyclerView=mRootView.findViewById<RecyclerView>(R.id.rv)
        mRootView.img_close.setOnClickListener {
            categoryPopup?.dismiss()
        }
        mRecyclerView.layoutManager = object : GridLayoutManager(getActivity(),2){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // A two-column grid of category entries, spaced by the decoration added below.
        mRecyclerView.layoutManager = GridLayoutManager(getActivity(),2)
        mRecyclerView.adapter = popTypeAdapter
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration(2,10,true))
        popTypeAdapter.setOnItemClickListener { adapter, view, position ->
            typeCode=popTypeAdapter.data[position].type_code
            tv_cate.text=popTypeAdapter.data[position].type_name
            loadData(true)
            categoryPopup!!.dismiss()
        }
    }

    private fun initFilterPopup() {

        filterPopup = QMUIPopups.popup(getActivity())
            .shadow(false)
            .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
            .dismissIfOutsideTouch(true)
            .offsetYIfBottom(QMUIDisplayHelper.dp2px(getActivity(), 0))
            .dimAmount(0.2f)
            .view(filterView)
        filterView.findViewById<TagFlowLayout>(R.id.mFlowLayout).apply {
            // The adapter is built over the yearOptions list itself, so it shows whatever
            // loadCourseTime last put there.
            adapter = object : TagAdapter<String>(yearOptions) {
                override fun getView(parent: FlowLayout?, position: Int, yearOption: String?): View {
                    val textView =
                        LayoutInflater.from(getActivity() ).inflate(R.layout.item_history, this@apply, false) as TextView
                    textView.text = yearOption
                    return textView
                }


            }

            setOnTagClickListener(object: TagFlowLayout.OnTagClickListener,TabHost.OnTabChangeListener{
                override fun onTabChanged(tabId: String?) {
                }

                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    tv_filte.text=yearOptions[position]
                    // The 年 suffix is stripped and the rest parsed. For example, 2018-2020年 splits
                    // into start 2018 and end 2020, while 2019年 sets both bounds to 2019.
                    yearRange=yearOptions[position].replace("年","")
                    // The first option, added by loadCourseTime, selects the fixed span 2000 to
                    // 2040.
                    if (yearRange=="全部"){
                        startYear="2000"
                        endYear="2040"
                    }else{
                        val list= yearRange.split("-")
                        if (list.size>1){
                            startYear=list[0]
                            endYear=list[1]
                        }else{
                            startYear=list[0]
                            endYear=list[0]
                        }
                    }

                    filterPopup?.dismiss()
                    loadData(true)
                    // After the popup closes and page 1 reloads under the new bounds, the tap
                    // reports that it is not consumed.
                    return false
                }
            })
        }

    }

    private fun loadCourseTime() {
        launchNet(this, homeApi.getCourseTimeAsync(), object : ApiCallback<ConfigBean>() {
            override fun onSuccess(result: ConfigBean) {
                yearOptions.clear()
                // This entry is always placed at index 0, ahead of the values from the response,
                // and matches the check in onTagClick.
                yearOptions.add("全部")
                yearOptions.addAll(result.show)
                // The filter popup is built only once the options exist. Each successful response
                // creates a new popup around the same filterView.
                initFilterPopup()
            }

        },scope)
    }


    // Swallows clicks on the loading overlay so touches don't reach the list below
    private
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    // This tells BaseActivity to show the toolbar that initView sets up through setToolbar.
    override fun hasToolbar(): Boolean = true


}
