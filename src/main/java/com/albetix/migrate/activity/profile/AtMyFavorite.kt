/*
 * Hosts a four-page ViewPager of fragments linked to an XTabLayout, and reports a click event each
 * time a tab is selected. All wiring happens in afterGetPermission, not onCreate. It attaches a
 * BestFragAdapter, registers the selection listener, styles the tabs, then links the tab layout to
 * the pager. The adapter answers both fragment and title lookups by page position, so its count,
 * getItem and getPageTitle must agree.
 */
package com.albetix.migrate.activity.profile

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseActivity
import com.albetix.migrate.fragment.userinfo.FragFavorite
import com.albetix.migrate.fragment.userinfo.FragMrHai
import com.albetix.migrate.fragment.userinfo.FragMyHouse
import com.albetix.migrate.fragment.userinfo.FragMyProject
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.AndroidWorkaround
import com.albetix.migrate.utils.UtilStr

class AtMyFavorite : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.layout_at_my_favorite
    }

    public override fun afterGetPermission() {
        super.afterGetPermission()
        // 底部虚拟按键遮ViewPage，解决方案
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this@AtMyFavorite)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.setAdapter(BestFragAdapter(supportFragmentManager))
        findViewById<XTabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The event id is the tab position plus 215011, with a null tab counted as
                // position 0, so selecting the third tab (position 2) reports "215013".
                DataReport.onClickEvent(((tab?.position ?: 0) + 215011).toString())
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }
        })
        findViewById<XTabLayout>(R.id.tabLayout).setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#3fa2ff"))
        findViewById<XTabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(Color.parseColor("#3fa2ff"))
        findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
    }

    override fun getActionBarTitle(): String {
        return resources.getString(R.string.my_collect)
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen fragments and call getItem again later, so
     * each call here builds a new fragment rather than reusing one.
     */
    class BestFragAdapter(fm: androidx.fragment.app.FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            when (position) {
                0 -> {
                    // The user id is read each time the page is built, so a page rebuilt after the
                    // user changes gets the current value.
                    return FragFavorite(UtilStr.getUser().ym_uid)
                }
                1 -> {
                    return FragMyProject.newInstance(UtilStr.getUserID())
                }
                2 -> {
                    return FragMyHouse.newInstance()
                }
                else -> {
                    return FragMrHai()
                }
            }
        }

        override fun getCount(): Int {
            // This must match the branches in getItem and getPageTitle; raising it alone adds
            // extra FragMrHai pages titled like the last tab.
            return 4
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return "文章"
                1 -> return "移民项目"
                2 -> return "鲲洲海房"
                else -> return "Mr海专栏"
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes the ViewPager treat every existing page as gone on
            // notifyDataSetChanged, so all fragments are rebuilt.
            return PagerAdapter.POSITION_NONE
        }
    }
}
