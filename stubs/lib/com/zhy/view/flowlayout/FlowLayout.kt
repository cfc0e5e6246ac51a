// Stand-in for hongyang FlowLayout: a wrapping FlexboxLayout.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

open class FlowLayout(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs) {
    init { flexWrap = FlexWrap.WRAP }
}
