// Stand-in for hongyang FlowLayout: TagAdapter supplying tag views.
package com.zhy.view.flowlayout

import android.view.View

/**
 * Has no notifyDataChanged, unlike the library's TagAdapter; reassigning TagFlowLayout.adapter
 * rebuilds the tags instead.
 */
abstract class TagAdapter<T>(internal val datas: List<T>) {
    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View
}
