/*
 * Wraps following, theme deletion, comment deletion and notice clearing as one-shot HTTP requests
 * that report back through toasts and listener callbacks. Each method first checks a precondition
 * (login state or a non-empty id) and returns early without a request if it fails. It then builds
 * an HttpRequest with a JSONObjectCallback and starts it. A response counts as successful only
 * when its "state" field is 0. dealWithCare relies on changeBtnCare to restyle the button once a
 * toggle succeeds.
 */
package com.albetix.migrate.base

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.callback.JSONObjectCallback
import com.albetix.migrate.listener.LoadFinishCallBack
import com.albetix.migrate.listener.STaskNetListener
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.ToastUtil
import com.albetix.migrate.utils.UtilUI
import org.json.JSONObject

object CommonOperate {
    /**
     * 处理关注和未关注的相互转换
     */
    fun dealWithCare(activity: Activity, haveCare: Boolean, userID: String, view: TextView, callback: LoadFinishCallBack) {
        // Starts as the state passed in and is flipped only after a state-0 response, so it also
        // picks the failure message in onError.
        var isAttention = haveCare
        // Disabled to block repeated taps while the request is in flight; every exit path below
        // turns it back on.
        view.isClickable = false
        // When the AgSP flag under this key is false, startAtLogin runs instead of any request.
        if (!AgSP.getBooleanFromSP("\u0192", false)) {
            UtilUI.startAtLogin(activity, activity.javaClass.simpleName)
            view.isClickable = true
            return
        }
        // For haveCare true and userID "42" this gives .../personal_follow/unfollow/42; for false
        // it gives .../personal_follow/follow/42.
        val url = "https://m.migrate.example/personal_follow/" + (if (haveCare)
            "unfollow/$userID"
        else
            "follow/$userID")
        HttpRequest(url, object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject) {
                view.isClickable = true
                val state = result.getInt("state")
                if (state == 0) {
                    isAttention = !haveCare
                    ToastUtil.showSuccess(if (isAttention) "关注成功" else "取消成功")
                    changeBtnCare(isAttention, view)
                    //如果有关注状态的回调
                    callback.loadFinish(null)

                } else {
                    ToastUtil.showMessage(result.getString("data"))
                }
            }

            override fun onError(exception: HttpException, result: JSONObject) {
                view.isClickable = true
                // isAttention still equals haveCare here, so a failed unfollow shows the
                // unfollow-failure text.
                ToastUtil.showMessage(if (isAttention) "取消关注失败" else "关注失败")
            }
        }).start()
    }

    /**
     * 按关注状态切换按钮的文字和背景色
     */
    fun changeBtnCare(attention: Boolean, view: TextView) {
        view.text = if (attention) "已关注" else "+关注"

        // The background must be a GradientDrawable, or this cast throws ClassCastException.
        val drawable = view.background as GradientDrawable
        drawable.setColor(view.resources.getColor(if (attention) R.color.col_cared_bg else R.color.bkg_default_blue))
    }
    /**
     * 删除主题
     */
    fun dealwithDeleteTheme(activity: BaseActivity, themeID: String?, needFinish: Boolean, listener: STaskNetListener) {
        // A null or empty themeID returns before the loading dialog appears, and the listener is
        // not called.
        if (TextUtils.isEmpty(themeID)) {
            return
        }
        // Both callbacks dismiss this dialog first, so it closes whatever the outcome.
        activity.showLoadingDialog("")
        val hr = HttpRequest("https://www.migrate.example/theme/delete", object : JSONObjectCallback() {
            override fun onSuccess(response: JSONObject?) {
                activity.dismissLoadingDialog()
                if (response != null && response.optInt("state") == 0) {
                    ToastUtil.showMessage(R.string.success_delete_theme)
                    listener?.onTaskCompleted("")
                    // The calling activity is closed only after a successful delete, and only when
                    // needFinish is set.
                    if (needFinish)
                        UtilUI.closeActivity(activity)
                } else {
                    ToastUtil.showMessage(response!!.optString("data"))
                }

            }

            override fun onError(exception: HttpException, result: JSONObject) {
                activity.dismissLoadingDialog()
                ToastUtil.showMessage(R.string.net_error_remind)
            }
        })
        hr.addParam("id", themeID)
        hr.start()
    }

    fun dealwithDeleteComment(id: String?, listener: STaskNetListener) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        // Unlike dealWithCare, a missing login here only shows a toast and does not open a login
        // screen.
        if (!UtilUI.userIsLogin()) {
            ToastUtil.showMessage("要先登录哦")
            return
        }
        val hr = HttpRequest(AppConfig.URL_COMMENT_DELETE, object : JSONObjectCallback() {

            override fun onSuccess(result: JSONObject?) {
                // Only a state-0 response notifies the listener; any other state produces neither
                // a toast nor a callback.
                if (result != null && result.optInt("state") == 0) {
                    ToastUtil.showMessage("已删除")
                    listener?.onTaskCompleted("")
                }
            }

            override fun onError(exception: HttpException?, result: JSONObject?) {
                // The listener receives an empty string, and the toast shows the error body's
                // "data" text, if there is one.
                listener?.onTaskFailed("")
                ToastUtil.showMessage(result?.optString("data"))
            }

        }).addParam("id", id)
        hr.start()
    }

    /**
     * 去除标记
     *
     * @param action 去除动作
     */
    fun clearNotice(action: String, listener: STaskNetListener? = null) {
        // Without a login, the listener gets onTaskFailed with a fixed message and no request is
        // sent.
        if (!UtilUI.userIsLogin()) {
            listener?.onTaskFailed("未登录!")
            return
        }
        val hRequest = HttpRequest(
                AppConfig.URL_CLERA_NOTICE,
                object : JSONObjectCallback() {

                    override fun onSuccess(object1: JSONObject?) {

                        if (object1 != null && object1.optInt("state") == 0) {
                            // The whole response JSON is passed on to the listener as a string.
                            listener?.onTaskCompleted(object1.toString())

                        }
                    }

                    override fun onError(exception: HttpException?, result: JSONObject?) {
                        listener?.onTaskFailed(result?.toString())
                    }

                })

        hRequest.addParam("action", action)
        // Every call sends "ver" with this fixed value alongside the action.
        hRequest.addParam("ver", "5.9.5")
        hRequest.start()

    }


}
