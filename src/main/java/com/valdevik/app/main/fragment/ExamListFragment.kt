/*
 * A paged list of the user's papers for one type, fetched through myPaperAsync and shown with
 * ExamListAdapter on a gray background with 12dp spacing. BaseListFragment drives it: loadData
 * requests the current page, a refresh replaces the rows and a load-more appends them.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevik.app.ApiCallback
import com.valdevik.app.api.MineApi
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.adapter.ExamListAdapter

class ExamListFragment : BaseListFragment() {

    companion object {
        /**
         * type is the paper filter: "0" unfinished, "1" finished.
         */
        fun newInstance(type: String): ExamListFragment {
            return ExamListFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    /**
     * Read lazily, once arguments are in place; without arguments the type is empty.
     */
    private val typeLazy by lazy { arguments?.getString("type") ?: "" }
    private val apiLazy by lazy { ApiFactory.apiFactory<MineApi>() }
    private val adapter = ExamListAdapter()

    override fun initViewAfterView() {
        super.initViewAfterView()
        setGrayBackground()
        set12ItemDecoration()
    }

    override fun loadData(refresh: Boolean) {
        launchNet(apiLazy.myPaperAsync(typeLazy, currentPage),
            object : ApiCallback<MutableList<ExamListBean>>(false) {
                override fun onSuccess(t: MutableList<ExamListBean>) {
                    if (refresh) adapter.data.clear()
                    adapter.addData(t)
                    // Always true on success, so load-more stays enabled after any page that
                    // loads.
                    loadFinished(true)
                }

                override fun onError(e: RequestException) {
                    // The callback was built with toast false, so this super call shows nothing;
                    // loadFinished(false) then turns load-more off until the next refresh.
                    super.onError(e)
                    loadFinished(false)
                }
            }, scope)
    }

    override fun getMAdapter(): ExamListAdapter {
        return adapter
    }

    override fun layoutManager(): LinearLayoutManager {
        return LinearLayoutManager(mContext)
    }
}
