/*
 * Lists the document files for one course, fetched in one request by courseId with no page number.
 * Each returned item becomes two rows: one with the PDF URL and name, and one with the PPT URL and
 * name. Both open flags start false and are returned to the base list through the getter and
 * setter overrides. The base class can change them through those setters.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevik.app.ApiCallback
import com.valdevik.app.api.VideoApi
import com.valdevik.app.bean.PDFBean
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.core.widget.GridSpacingItemDecoration3
import com.valdevik.app.main.adapter.PDFAdapter

class PdfFragment : BaseListFragment() {

    companion object {
        fun newInstance(courseId: String): PdfFragment {
            return PdfFragment().apply {
                arguments = bundleOf("courseId" to courseId)
            }
        }
    }

    /**
     * Backs getOpenRefresh and setOpenRefresh. It starts false.
     */
    private var openRefresh = false
    /**
     * Backs getOpenLoading and setOpenLoading. It starts false.
     */
    private var openLoading = false
    /**
     * A missing argument gives an empty string, and that empty string is sent as the course id.
     */
    private val courseIdLazy by lazy { arguments?.getString("courseId") ?: "" }
    private val apiLazy by lazy { ApiFactory.apiFactory<VideoApi>() }
    override fun getOpenLoading(): Boolean {
        return openLoading
    }

    override fun getOpenRefresh(): Boolean {
        return openRefresh
    }

    override fun initViewAfterView() {
        super.initViewAfterView()
        setGrayBackground()
        getRecyclerView().addItemDecoration(GridSpacingItemDecoration3(1, 10, true))
    }

    override fun loadData(refresh: Boolean) {
        launchNet(getApi().pdfAsync(getCourseId()),
                object : ApiCallback<List<PDFBean>>() {
                    override fun onSuccess(t: List<PDFBean>) {
                        // The whole list comes in one response, so a refresh clears the old rows.
                        // A call without refresh appends the full list again.
                        if (refresh) getMAdapter().data.clear()
                        // each item is split into a PDF entry and a PPT entry
                        t.forEach {bean->
                            val pdfBean = PDFBean(bean.cpdf_url,"",bean.pdf_name,"")
                            // Example: if the server returns 3 items, the adapter gets 6 rows in
                            // the order PDF, PPT, PDF, PPT, PDF, PPT. Each row carries empty
                            // strings in the other type's fields.
                            val pptBean = PDFBean("",bean.cwppt_url,"", bean.ppt_name)
                            getMAdapter().addData(pdfBean)
                            getMAdapter().addData(pptBean)
                        }
                        // The success path calls showSuccess, not loadFinished(true). Only the
                        // error path calls loadFinished.
                        showSuccess()
                    }

                    override fun onError(e: RequestException) {
                        super.onError(e)
                        loadFinished(false)
                    }
                }, getScope())
    }

    override fun setOpenLoading(value: Boolean) {
        openLoading = value
    }

    override fun setOpenRefresh(value: Boolean) {
        openRefresh = value
    }

    private val adapter = PDFAdapter()

    override fun getMAdapter(): PDFAdapter {
        return adapter
    }

    override fun layoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    private fun getApi(): VideoApi {
        return apiLazy
    }

    private fun getCourseId(): String {
        return courseIdLazy
    }
}
