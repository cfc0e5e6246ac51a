/*
 * Binds PDFBean rows whose item_pdf root is itself a TextView; the cast throws if that root is
 * ever another view type.
 */
package com.valdevik.app.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.bean.PDFBean
import com.valdevik.qiangjingxt.R

/**
 * A row holds either a PDF or a PPT, and shows the name of the one it holds.
 */
class PDFAdapter : BaseQuickAdapter<PDFBean, BaseViewHolder>(R.layout.item_pdf) {
    /**
     * An empty pdf_name falls back to ppt_name; a non-empty one is shown even when ppt_name is set
     * too.
     */
    override fun convert(holder: BaseViewHolder, item: PDFBean) {
        (holder.itemView as TextView).text = item.pdf_name.ifEmpty { item.ppt_name }
    }
}
