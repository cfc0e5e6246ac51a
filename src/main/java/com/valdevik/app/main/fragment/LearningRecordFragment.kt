/*
 * Shows a two-tab pager whose pages depend on the "type" argument: type 1 gives two course-list
 * pages and any other value gives two exam-list pages. The pager adapter is attached first, then
 * filled and refreshed, and only then is the tab layout bound to the pager. The tab indicator is
 * hidden, and the selected tab is shown instead by swapping the backgrounds of view1 and view2
 * when a page is selected.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.app.core.base.CommonPagerAdapter
import com.valdevik.app.core.extension.uiThread
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.fragment_learn_record.*

class LearningRecordFragment : BaseFragment() {
    companion object {
        /**
         * Stores type in the arguments bundle, so it is still there when the fragment is recreated
         * from saved state.
         */
        fun newInstance(type: Int): LearningRecordFragment {
            return LearningRecordFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }
    // Read on first use, after the arguments are set. A missing argument gives 0, which falls into
    // the exam branch below.
    private val typeLazy by lazy { arguments?.getInt("type", 0) ?: 0 }
    // Uses childFragmentManager, so the page fragments are nested under this fragment.
    private val adapterLazy by lazy { CommonPagerAdapter(childFragmentManager) }
    override fun getLayoutId(): Int {
        return R.layout.fragment_learn_record
    }

    override fun initView() {
        // The adapter is attached while still empty, so notifyDataSetChanged after the addData
        // calls is what makes the pager show the pages.
        mViewPager.adapter = getMAdapter()
        when(getType()) {
            1 -> {
                getMAdapter().addData(MyCourseFragment.newInstance("0"),"学习中的课程")
                        .addData(MyCourseFragment.newInstance("1"),"已完成的课程")
                        .notifyDataSetChanged()
            }
            else -> {
                getMAdapter().addData(ExamListFragment.newInstance("0"),"未答完的试卷")
                        .addData(ExamListFragment.newInstance("1"),"已答完的试卷")
                        .notifyDataSetChanged()
            }
        }

        // Binding happens after both pages are added, so the tabs come from the filled adapter.
        xTabLayout.setupWithViewPager(mViewPager)
        xTabLayout.setSelectedTabIndicatorColor(
                ColorUtils.getColor(R.color.transparent)
        );
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position 0 highlights view1, and every other position highlights view2. This runs
            // only when the selection changes, not for the page shown at start, so the first look
            // comes from the layout.
            override fun onPageSelected(position: Int) {
                uiThread {
                    if (position == 0) {
                        view1.setBackgroundResource(R.drawable.corners_90_main)
                        view2.setBackgroundResource(R.drawable.corners_6_white)
                    }else{
                        view2.setBackgroundResource(R.drawable.corners_90_main)
                        view1.setBackgroundResource(R.drawable.corners_6_white)
                    }
                }

            }
        })
    }
    private fun getType() : Int{
        return typeLazy
    }
    private fun getMAdapter() : CommonPagerAdapter{
        return adapterLazy
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
