/*
 * Shows a paged list of learning-progress records of type "course". loadData fetches the current
 * page and appends it to the adapter; on a refresh it clears the list first. Any EventProgressBean
 * posted on the bus resets the list to page 1 and reloads it.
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
import com.valdevik.app.main.adapter.LearningVideoRecordAdapter
import com.valdevik.qiangjingxt.R

class LearningVideoRecordFragment : BaseListFragment() {

    private val apiLazy by lazy { ApiFactory.apiFactory<LearningProgressApi>() }
    /**
     * Created once with the fragment, so loaded rows stay in this one adapter across page loads.
     */
    private val adapter = LearningVideoRecordAdapter()
    override fun loadData(refresh: Boolean) {
        // the three leading parameters keep their defaults
        launchNet(getApi().learningProgress(type = "course", page = getCurrentPage()),
            object : ApiCallback<LearningProgressBean>() {
                // On a refresh the list is cleared before the new rows go in, so a reload replaces
                // the list. A later page is appended after the existing rows.
                override fun onSuccess(t: LearningProgressBean) {
                    if (refresh) getMAdapter().data.clear()
                    getMAdapter().addData(t.list)
                    loadFinished(true)
                }

                // Calls loadFinished(false) after the base error handling, so the list's loading
                // state is closed out on failure too.
                override fun onError(e: RequestException) {
                    super.onError(e)
                    loadFinished(false)
                }
            }, getScope())
    }

    override fun initViewAfterView() {
        super.initViewAfterView()
        getSmartRefreshView().setBackgroundColor(
            ColorUtils.getColor(
                R.color.transparent
            )
        )
        set12ItemDecoration()
    }

    override fun setListener() {
        // Resets the page before initData, so a progress event reloads the list from the first
        // page instead of the next one.
        Bus.observe<EventProgressBean>()
            .subscribe {
                setCurrentPage(1)
                initData()
            }
            .registerInBus(this)
    }

    override fun getMAdapter(): LearningVideoRecordAdapter {
        return adapter
    }

    override fun layoutManager(): LinearLayoutManager {
        return LinearLayoutManager(mContext)
    }

    private fun getApi(): LearningProgressApi {
        return apiLazy
    }

}
