// Stand-in for XTabLayout (com.androidkun, not served here): written from this app's calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab strip. It is the served Material TabLayout (so its app:tab* XML attributes apply) with
 * XTabLayout's own Tab and listener types on top.
 */
public class XTabLayout extends TabLayout {

    private final Map<OnTabSelectedListener, TabLayout.OnTabSelectedListener> added = new HashMap<>();

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab of an XTabLayout. */
    public static class Tab extends TabLayout.Tab {
        @Override
        public Tab setText(CharSequence text) {
            super.setText(text);
            return this;
        }
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    // Every tab of this layout, those made by setupWithViewPager included, is an XTabLayout.Tab.
    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    protected boolean releaseFromTabPool(TabLayout.Tab tab) {
        return false;
    }

    public void addOnTabSelectedListener(final OnTabSelectedListener listener) {
        TabLayout.OnTabSelectedListener forwarder = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        };
        added.put(listener, forwarder);
        addOnTabSelectedListener(forwarder);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        TabLayout.OnTabSelectedListener forwarder = added.remove(listener);
        if (forwarder != null) {
            removeOnTabSelectedListener(forwarder);
        }
    }
}
