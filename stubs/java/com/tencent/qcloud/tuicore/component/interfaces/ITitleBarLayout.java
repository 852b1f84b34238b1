// Stand-in for TUIKit's ITitleBarLayout (IM UI kit, not served here): title bar contract and title positions.
package com.tencent.qcloud.tuicore.component.interfaces;

public interface ITitleBarLayout {
    void setTitle(String title, Position position);

    enum Position {
        MIDDLE,
        RIGHT
    }
}
