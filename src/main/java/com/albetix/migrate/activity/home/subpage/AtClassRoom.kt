/*
 * Hosts three FragClassRoom pages in a ViewPager under a tab strip, one page per category key
 * "cn", "imm" and "house", and recolours the tabs for the selected page. afterGetPermission runs
 * initUI first, which styles the status bar, adds the tabs, sets the pager adapter and links the
 * tabs to the pager. It then runs initListener, which on each tab selection logs a click event and
 * switches the tab text and indicator colour. The default toolbar is turned off, and the back
 * button in the layout is handled by onClick.
 */
package com.albetix.migrate.activity.home.subpage

import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.androidkun.xtablayout.XTabLayout
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseActivity
import com.albetix.migrate.fragment.FragClassRoom
import com.albetix.migrate.statistics.HnbAgent
import com.yanzhenjie.sofia.Sofia
import kotlinx.android.synthetic.main.layout_at_class_room.*


class AtClassRoom : BaseActivity() {
    // Tab labels, in the same order as the fragments in HnbPageAdapter and the position cases in
    // initListener, so all three must change together.
    val titles = arrayOf("华人说", "移民", "海房")

    override fun getContentViewId(): Int {
        return R.layout.layout_at_class_room
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    // initUI runs first so that the tab strip already has its tabs and pager when the listener is
    // attached.
    override fun afterGetPermission() {
        initUI()
        initListener()
    }

    private fun initListener() {
        mTabLayout.addOnTabSelectedListener(object: XTabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Positions 0 to 2 match the page order. A null tab or any other position leaves
                // the colours and events untouched.
                when (tab?.position) {
                0 -> {

                    HnbAgent.onClickEvent("206011")
                    // The first colour is for unselected tabs, the second for the selected tab,
                    // and it matches the indicator colour.
                    mTabLayout.setTabTextColors(resources.getColor(R.color.lbl_name), resources.getColor(R.color.col_cn))
                    mTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.col_cn))
                }
                1 -> {
                    HnbAgent.onClickEvent("206012")
                    mTabLayout.setTabTextColors(resources.getColor(R.color.lbl_name), resources.getColor(R.color.col_imm))
                    mTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.col_imm))
                }
                2 -> {
                    HnbAgent.onClickEvent("206013")
                    mTabLayout.setTabTextColors(resources.getColor(R.color.lbl_name), resources.getColor(R.color.col_house))
                    mTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.col_house))
                }
            }
                pagerAdapter?.fragment?.changeBgImage(tab?.position)
        }
        })

    }

    var pagerAdapter: HnbPageAdapter? = null
    private fun initUI() {
        Sofia.with(this).invasionStatusBar()
        Sofia.with(this).statusBarDarkFont()
        Sofia.with(this).statusBarBackground(resources.getColor(R.color.white))
        titles.iterator().forEach { mTabLayout.addTab(mTabLayout.newTab().setText(it)) }
        // A limit of 2 with three pages keeps every page alive whichever one is shown.
        vp_classRoom.offscreenPageLimit = 2
        pagerAdapter = HnbPageAdapter(supportFragmentManager)
        vp_classRoom.adapter = pagerAdapter
        mTabLayout.setupWithViewPager(vp_classRoom)
    }

    class HnbPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The three fragments are created once with the adapter and handed out by index, so
         * positions outside 0 to 2 throw.
         */
        val fragments = arrayOf(FragClassRoom.newInstance("cn"), FragClassRoom.newInstance("imm"), FragClassRoom.newInstance("house"))
        var fragment: FragClassRoom? = null
        override fun getItem(position: Int): FragClassRoom {
            return fragments[position]
        }

        /**
         * The count comes from the adapter's own titles array, whose length of three matches the
         * fragments array.
         */
        override fun getCount(): Int = titles.size


        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        val titles = arrayOf("华人说", "移民", "海房")
        /**
         * Returning POSITION_NONE makes the pager treat every page as changed on
         * notifyDataSetChanged and rebuild it.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    // The toolbar is hidden, and the iv_back view takes over navigating back.
    override fun needToolbar(): Boolean {
        return false
    }

    // Only iv_back is handled; clicks from any other view id are ignored.
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }
}
