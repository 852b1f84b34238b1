// Stand-in for Umeng share's SHARE_MEDIA (platform enum of the share/sign-in SDK, not served here): only the platform the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ
}
