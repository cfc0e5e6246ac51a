/*
 * A pager adapter over a fixed list of fragments and their tab titles, filled through chained
 * addData calls. Only the current page is resumed. The fragment manager calls getItem only for a
 * position that has no fragment yet.
 */
package com.valdevik.app.core.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * fragments and titles run in parallel, so index i of each makes one page. addData does not
     * notify the pager, so add all pages before setting the adapter.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    fun addData(fragment: Fragment, title: String): CommonPagerAdapter {
        fragments.add(fragment)
        titles.add(title)
        return this
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]
}
