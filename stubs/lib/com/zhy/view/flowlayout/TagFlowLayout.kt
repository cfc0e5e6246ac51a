// Stand-in for hongyang FlowLayout: TagFlowLayout filled from a TagAdapter.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TagFlowLayout(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {
    interface OnTagClickListener {
        fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean
    }

    private var listener: OnTagClickListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            @Suppress("UNCHECKED_CAST")
            val a = value as? TagAdapter<Any?> ?: return
            a.datas.forEachIndexed { i, item ->
                val v = a.getView(this, i, item)
                // A click only calls the listener and ignores its result; the library also handles
                // tag selection on click.
                v.setOnClickListener { listener?.onTagClick(it, i, this) }
                addView(v)
            }
        }

    fun setOnTagClickListener(l: OnTagClickListener) { listener = l }
}
