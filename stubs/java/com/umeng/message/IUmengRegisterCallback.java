// Stand-in for Umeng push's IUmengRegisterCallback (push service, see PushAgent): the registration result.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
