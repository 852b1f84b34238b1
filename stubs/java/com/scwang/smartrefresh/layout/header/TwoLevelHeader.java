// Stand-in for SmartRefreshLayout 1.x names (not served here): written from this app's calls, on the served 2.x kernel.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;

/** The "second floor" header: the 2.x TwoLevelHeader with its 1.x-typed setters. */
public class TwoLevelHeader extends com.scwang.smart.refresh.header.TwoLevelHeader {

    public TwoLevelHeader(Context context) {
        super(context);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        super.setEnableTwoLevel(enabled);
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        super.setOnTwoLevelListener(listener);
        return this;
    }
}
