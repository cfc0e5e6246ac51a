/*
 * Shows the same two-tab pager as LearningProgressFragment, with the video-course record tab first
 * and the exam record tab second, but without charts, pull-to-refresh or a network request.
 * initView is the only setup step here; its page listener leaves every callback empty, so
 * switching tabs changes nothing beyond what the tab layout does itself.
 */
package com.valdevik.app.main.fragment

import androidx.viewpager.widget.ViewPager
import com.xzwzz.raisebook.core.utils.StatusBarUtil
import com.valdevik.app.api.LearningProgressApi
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.app.core.base.CommonPagerAdapter
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.fragment_learning_progress2.*

class LearningProgressFragment2 : BaseFragment() {
    private val mAdapter by lazy { CommonPagerAdapter(childFragmentManager) }
    override fun getLayoutId(): Int {
        return R.layout.fragment_learning_progress2
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun initView() {
        StatusBarUtil.setPaddingSmart(mContext, rl_top)
        mViewPager.adapter = mAdapter
        mAdapter
            .addData(LearningVideoRecordFragment(), "视频课程学习记录")
            .addData(LearningExamRecordFragment(), "自测/竞赛答卷记录")
            .notifyDataSetChanged()
        // Tabs take their titles from the adapter, so this must run after addData and
        // notifyDataSetChanged, or the tab strip would be built from an empty adapter.
        xTabLayout.setupWithViewPager(mViewPager)

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
            }
        })
    }

    private val api by lazy { LearningProgressApi.create() }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
