/*
 * Shows a paged list of the user's courses, filtered by the "type" argument. Each loadData call
 * asks the course-progress endpoint for that type and the current page, then appends the returned
 * courses. On a refresh it clears the list first.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevik.app.ApiCallback
import com.valdevik.app.api.VideoApi
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.adapter.CourseListAdapter

class MyCourseFragment : BaseListFragment() {

    companion object {
        /**
         * type is the course filter sent to courseProgressAsync. LearningRecordFragment passes "0" or "1".
         */
        fun newInstance(type: String): MyCourseFragment {
            return MyCourseFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    /**
     * A missing argument gives an empty string, and that empty string is what is sent as the
     * filter.
     */
    private val typeLazy by lazy { arguments?.getString("type") ?: "" }
    private val apiLazy by lazy { ApiFactory.apiFactory<VideoApi>() }
    override fun initViewAfterView() {
        super.initViewAfterView()
        setGrayBackground()
        set12ItemDecoration()
    }

    /**
     * A single adapter instance is kept for the fragment's life, and getMAdapter returns it to the
     * base list code.
     */
    private val adapter = CourseListAdapter()

    override fun loadData(refresh: Boolean) {
        launchNet(getApi().courseProgressAsync(getType(), getCurrentPage()),
            object : ApiCallback<List<CourseBean>>(false) {
                override fun onSuccess(t: List<CourseBean>) {
                    // A refresh clears the old rows before adding, so page 1 replaces the list,
                    // while later pages are appended to it.
                    if (refresh) getMAdapter().data.clear()
                    getMAdapter().addData(t)
                    loadFinished(true)
                }

                // loadFinished(false) runs after the base error handling, so a failed request
                // still ends the loading state.
                override fun onError(e: RequestException) {
                    super.onError(e)
                    loadFinished(false)
                }
            }, getScope())
    }

    override fun getMAdapter(): CourseListAdapter {
        return adapter
    }

    override fun layoutManager(): LinearLayoutManager {
        return LinearLayoutManager(mContext)
    }

    private fun getApi(): VideoApi {
        return apiLazy
    }

    private fun getType(): String {
        return typeLazy
    }
}
