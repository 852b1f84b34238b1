// Stand-in for Tencent IM's V2TIMUserFullInfo (IM SDK, not served here): a user profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
