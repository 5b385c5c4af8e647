/*
 * Serves a fixed list of fragments to a pager and titles the first two pages "1" and "2". Each
 * time a page is instantiated, it also records the tag that FragmentPagerAdapter gives that page's
 * fragment.
 */
package com.cytevia.desktopdatecountdown.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import android.view.ViewGroup

import com.cytevia.desktopdatecountdown.presenter.fragment.BaseFragment

class HomePageAdapter(private val mFragmentManager: FragmentManager, internal var list: List<BaseFragment>) : FragmentPagerAdapter(mFragmentManager) {

    /**
     * Only positions 0 and 1 have a title.
     */
    private val titles = arrayOf("1","2")
    private val tagList = ArrayList<String>()

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With the default getItemId, which equals the position, container id 7 and position 1
        // give "android:switcher:7:1"; repeated calls add duplicate tags.
        tagList.add(makeFragmentName(container.id, getItemId(position).toInt()))
        return super.instantiateItem(container, position)
    }

    companion object {

        fun makeFragmentName(viewId: Int, index: Int): String {
            return "android:switcher:$viewId:$index"
        }
    }
}
