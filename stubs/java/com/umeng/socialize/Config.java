// Stand-in for Umeng share's Config (global switches of the share SDK, not served here): keeps the flag the app sets.
package com.umeng.socialize;

public class Config {
    public static boolean isJumptoAppStore = false;
}
