/*
 * Shows a paged list of exam learning-progress records using the list and refresh setup from
 * BaseListFragment. loadData requests the page in currentPage with type "exam", clears the adapter
 * on a refresh, appends the page and reports the outcome through loadFinished. Any
 * EventProgressBean on the bus resets to page 1 and reloads through initData.
 */
package com.valdevik.app.main.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.valdevik.app.ApiCallback
import com.valdevik.app.api.LearningProgressApi
import com.valdevik.app.bean.EventProgressBean
import com.valdevik.app.bean.LearningProgressBean
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.adapter.LearningExamRecordAdapter
import com.valdevik.qiangjingxt.R

class LearningExamRecordFragment : BaseListFragment() {
    /**
     * Built on first access, which is the first loadData call.
     */
    private val api: LearningProgressApi by lazy {
        createLearningProgressApi()
    }
    override fun initViewAfterView() {
        super.initViewAfterView()
        smartRefreshView.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        set12ItemDecoration()

    }

    override fun loadData(isRefresh: Boolean) {
        launchNet(
            api.getLearningProgressAsync(type = "exam",page = currentPage)
            , object : ApiCallback<LearningProgressBean>() {
                override fun onSuccess(t: LearningProgressBean) {
                    // Clearing waits for the new page to arrive, so a failed refresh keeps the old
                    // records visible.
                    if (isRefresh) mAdapter.data.clear()
                    mAdapter.addData(t.list)
                    loadFinished(true)
                }
                override fun onError(e: RequestException) {
                    // Keeps ApiCallback's default error handling before marking the load as
                    // failed.
                    super.onError(e)
                    loadFinished(false)
                }
            }, scope)

    }

    /**
     * Declared after loadData but initialised at construction, before any view callback can call
     * getMAdapter.
     */
    private val mAdapter: LearningExamRecordAdapter = LearningExamRecordAdapter()

    override fun getMAdapter() = mAdapter




    override fun layoutManager(): LinearLayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun setListener() {
        // Every progress event restarts paging at the first page, so records changed elsewhere are
        // reloaded; registerInBus ties the subscription to this fragment.
        Bus.bus.ofType(EventProgressBean::class.java)
            .subscribe {
                 currentPage=1
                initData()
            }.registerInBus(this)
    }




}
