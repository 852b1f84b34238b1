// Stand-in for TUIKit's TUIConfig (IM UI kit, not served here): no IM login here, so there is no own nickname.
package com.tencent.qcloud.tuicore;

public class TUIConfig {
    public static String getSelfNickName() {
        return null;
    }
}
