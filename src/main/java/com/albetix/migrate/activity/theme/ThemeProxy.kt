/*
 * Carries out the user actions of a theme page for an AtTheme screen: sharing, favouriting,
 * liking, following the author, reporting, editing, deleting and posting comments. It is set up
 * with the chained activity() and themeId() calls before any action runs, because most requests
 * read themeId and all on-screen feedback goes through mActivity. The like, favourite and follow
 * states are plain fields. The page syncs them in through the update setters, and the request
 * callbacks flip them after a successful reply. Each network action builds an HttpRequest with an
 * anonymous callback, adds parameters and starts it. A reply counts as success only when its state
 * is 0.
 */
package com.albetix.migrate.activity.theme

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.albetix.migrate.R
import com.albetix.migrate.activity.theme.editor.AtThemeEditor
import com.albetix.migrate.base.BasicApplication
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.http.callback.JSONObjectCallback
import com.albetix.migrate.listener.OnDialogClickListener
import com.albetix.migrate.model.theme.ThemeContent
import com.albetix.migrate.model.theme.ThemeInfo
import com.albetix.migrate.statistics.HnbAgent
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.DensityUtil
import com.albetix.migrate.utils.DialogFactory
import com.albetix.migrate.utils.RoleUitls
import com.albetix.migrate.utils.ToastUtil
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.utils.click.ClickEvent
import com.albetix.migrate.uverify.UVerify

import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

class ThemeProxy {

    /**
     * Stays null until activity() is called. dealWithCareLz dereferences it with !! when the user
     * is logged out, so it must be set before that call.
     */
    var mActivity: AtTheme? = null

    /**
     * An empty or null value makes edit and delete return early. Otherwise it is sent as theme_id
     * or appended to the favourite URLs.
     */
    var themeId:String? = null//主题id

    /**
     * postComment sets it to false before sending, and both of its callbacks set it back to true,
     * so a second tap while a comment is in flight is dropped.
     */
    var readyToPost :Boolean = true         //是否可点击发评论

    /**
     * Like state: 0 means not yet liked. 1 means liked, and onZan then refuses with a toast. It is
     * set to 1 only after a successful like reply.
     */
    var zanIndex:Int = 0
    /**
     * 0 selects the favourite request and 1 the unfavourite request. dealwithCollect toggles it
     * after each state-0 reply.
     */
    var favoriteIndex:Int = 0
    /**
     * When true, a new favourite shows a dialog offering the author's home page instead of a plain
     * toast. It becomes true after a successful follow.
     */
    var careState:Boolean = false

    /*AtTheme加载内容后同步关注、收藏、点赞状态（JvmName避免与属性setter签名冲突）*/
    @JvmName("updateCareState") fun setCareState(state:Boolean) { careState = state }
    @JvmName("updateFavoriteIndex") fun setFavoriteIndex(index:Int) { favoriteIndex = index }
    @JvmName("updateZanIndex") fun setZanIndex(index:Int) { zanIndex = index }

    /**
     * Returns this so the call can be chained with themeId().
     */
    fun activity(act:AtTheme) : ThemeProxy{
        this.mActivity = act
        return this
    }

    fun themeId(id:String):ThemeProxy{
        this.themeId = id
        return this
    }

    /**
     * The click is logged even when shareInfo is null, but the share dialog opens only when share
     * data exists.
     */
    fun onShare(shareInfo:ThemeContent.DataBean.ShareInfoBean?){
        HnbAgent.onClickEvent("107012","f_post",themeId)
        shareInfo?.let {
            DialogFactory.shareDialogInstance2(mActivity,it.share_title,it.share_friend_title,it.share_friend_desc,it.share_url,it.share_img)
        }
    }

    /**
     * id is the author's id. dealwithCollect uses it only to open the author's page from the
     * post-favourite dialog.
     */
    fun onCollect(id:String){
        HnbAgent.onClickEvent("107049","f_post",themeId)
        dealwithCollect(id)
    }

    /*举报帖子*/
    fun onJubao(id:String,rootView:View){
        HnbAgent.onClickEvent("107072","f_post",themeId)
        // The type string tells the report dialog what kind of content the id refers to.
        DialogFactory.showReportDialog(mActivity,id,"tribe-theme",rootView)
    }

    /**
     * Goes through dealThemeEdit, which fetches the editable fields from the server before opening
     * the editor.
     */
    fun onEditor(){
        dealThemeEdit(themeId)
    }

    /*删除主题*/
    fun onDelete(){
        HnbAgent.onClickEvent("107073","f_post",themeId)
        // Deletion runs only from the dialog's confirm button; cancel does nothing.
        DialogFactory.showDialogCommon(mActivity,
                false,
                DensityUtil.getColorResId(R.color.bkg_default_blue),
                DensityUtil.getColorResId(R.color.bkg_default_blue),
                "确定删除？该操作无法逆转。",
                DensityUtil.getStringResId(R.string.ok),
                DensityUtil.getStringResId(R.string.cancel),
                object : OnDialogClickListener{
                    override fun onSureClick(obj: Any?) {
                        dealwithDeleteTheme(themeId)
                    }

                    override fun onCancleClick(obj: Any?) {
                    }
                })
    }

    /*点赞*/
    fun onZan(zanBtn:Button,event:ClickEvent){
        // 判断登录
        val isLogin = AgSP.getBooleanFromSP("\u0192", false)
        // event.restoreState() is called on every exit path, including both callbacks, so the
        // click is released however the action ends.
        if (!isLogin) {
            UVerify().showDialog(mActivity,"default","AtTheme",null)
            event.restoreState()
            return
        }

        // A like cannot be undone from here: when zanIndex is 1, no request is sent.
        if (zanIndex == 1) {
            ToastUtil.showSuccess("您已赞过")
            event.restoreState()
            return
        }

        val userID = UtilStr.getUserID()
        val url: String
        // Because a value of 1 has already returned, this picks the like URL for 0 and the cancel
        // URL for any other value.
        if (zanIndex == 0) {
            url = "https://www.forum.example/theme/collectTheme"
        } else {//取消
            url = "https://www.forum.example/theme/cancelCollectTheme"
        }
        val request = HttpRequest(url, object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject?) {
                // A reply without state 0 changes nothing on screen, but the event is still
                // restored below.
                if (result != null && result.optInt("state") == 0) {
                    if (zanIndex == 0) {
                        zanBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zan_after, 0, 0, 0)
                        val text = zanBtn.text
                        // The button text holds the current count, so "12" becomes "13". The text
                        // must be a plain integer or parseInt throws.
                        val num: Int = Integer.parseInt(text.toString())
                        val number = (num + 1).toString()
                        zanBtn.text = number
                        zanBtn.setTextColor(Color.parseColor("#3fa2ff"))
                        ToastUtil.showSuccess("已赞")
                        // Set only after the button is updated, so a later tap hits the
                        // already-liked check.
                        zanIndex = 1
                    } else {
                        ToastUtil.showSuccess("您已赞过")
                    }
                }
                event.restoreState()
            }

            override fun onError(exception: HttpException, result: JSONObject) {
                event.restoreState()
                ToastUtil.showMessage(R.string.net_error_remind)
            }
        })
        // Sends the current user's id together with the theme id.
        request.addParam("id", userID)
        request.addParam("theme_id", themeId)
        request.start()
    }

    /**
     * 删除主题
     * @param themeId 主题id
     */
    private fun dealwithDeleteTheme(themeId: String?) {
        // For an empty or null id, nothing is sent and no loading dialog appears.
        if (TextUtils.isEmpty(themeId)) {
            return
        }
        mActivity?.showLoadingDialog("")
        val request = HttpRequest("https://www.forum.example/theme/delete",object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject?) {
                mActivity?.dismissLoadingDialog()
                // On state 0 the screen closes. Otherwise the reply's data text is shown as the
                // message.
                if (result != null && result.optInt("state") == 0) {
                    ToastUtil.showMessage(R.string.success_delete_theme)
                    UtilUI.closeActivity(mActivity)
                } else {
                    ToastUtil.showMessage(result!!.optString("data"))
                }
            }

            override fun onError(exception: HttpException, result: JSONObject) {
                mActivity?.dismissLoadingDialog()
                ToastUtil.showMessage(R.string.net_error_remind)
            }
        })
        request.addParam("id", themeId)
        request.start()
    }

    /**
     * 编辑主题
     * @param themeId 主题id
     */
    private fun dealThemeEdit(themeId: String?) {
        if (TextUtils.isEmpty(themeId)) {
            return
        }
        mActivity?.showLoadingDialog("")
        // Fetches the theme's current fields so the editor opens with the server's title and
        // content.
        val request = HttpRequest("https://www.forum.example/theme/getThemeInfotest", object : Callback<HttpResult<ThemeInfo.DataBean>> (){

            override fun onSuccess(result: HttpResult<ThemeInfo.DataBean>) {
                if (result.state == 0) {
                    val data = result.data

                    // content_app is passed through UtilStr.filterBlanketAndEnter and then
                    // URL-encoded. It goes to the editor in this argument order: title, content,
                    // id, tribe id.
                    UtilUI.startActivity(mActivity, AtThemeEditor::class.java,
                            data.title,
                            URLEncoder.encode(UtilStr.filterBlanketAndEnter(data.content_app)),
                            data.id,
                            data.tribe_id)
                }
                // The dialog is dismissed whatever the state; a non-zero state just leaves the
                // user on this page.
                mActivity?.dismissLoadingDialog()
            }

            override fun onError(exception: HttpException, result: HttpResult<ThemeInfo.DataBean>) {
                mActivity?.dismissLoadingDialog()
            }

        })
        request.addParam("theme_id", themeId)
        request.start()
    }

    fun dealwithCollect(lzId: String) {
        // 判断登录
        val isLogin = AgSP.getBooleanFromSP("\u0192", false)
        // Logged-out users are sent to login with this page's name instead of the request.
        if (!isLogin) {
            UtilUI.startAtLogin(mActivity, "AtTheme")
        } else {
            val url: String
            // Favourite and unfavourite differ only in the path before themeId. The theme is
            // identified by the URL, and only the channel parameter is added.
            if (favoriteIndex == 0) {
                url = "https://m.forum.example/theme/favorite/" + themeId
            } else {//取消
                url = "https://m.forum.example/theme/unfavorite/" + themeId
            }
            val request = HttpRequest(url, object : JSONObjectCallback() {
                override fun onSuccess(result: JSONObject?) {
                    if (result != null && result.optInt("state") == 0) {
                        if (favoriteIndex == 0) {
                            if (careState) {
                                DialogFactory.showDialogCommonTitle(mActivity, "收藏成功", "TA的主页有更多精彩容分享", "前往TA的主页", "关闭", object : OnDialogClickListener {
                                    override fun onSureClick(obj: Any?) {
                                        HnbAgent.onClickEvent("107074","f_pos",themeId)
                                        UtilUI.startOthersActivity(mActivity,lzId)
                                    }

                                    override fun onCancleClick(obj: Any?) {
                                    }
                                })
                            }else{
                                ToastUtil.showSuccess(R.string.collect_success)
                            }
                            // The index flips only after a state-0 reply, so after a failed
                            // request the next tap retries the same action.
                            favoriteIndex = 1
                        } else {
                            ToastUtil.showSuccess(R.string.collect_cancel)
                            favoriteIndex = 0
                        }
                    }
                }

                override fun onError(exception: HttpException, result: JSONObject) {
                    ToastUtil.showMessage(R.string.net_error_remind)
                }
            })
            request.addParam("ad_channel", RoleUitls.getPrams())
            request.start()
        }
    }

    /**
     * 控制评论框的显示隐藏，隐藏二楼框时清除其tag并恢复提示文案
     *
     * @param hidePanel1 是否隐藏评论框1
     * @param hidePanel2 是否隐藏评论框2
     * @param commentPanel1 评论框1
     * @param commentPanel2 评论框2
     * @param et2 评论框2的输入框
     */
    fun controlCommentPanel(hidePanel1: Boolean, hidePanel2: Boolean, commentPanel1: View?, commentPanel2: View?, et2: EditText?) {
        // Nothing changes unless both panels are given; the EditText may still be null.
        if (commentPanel2 != null && commentPanel1 != null) {
            commentPanel1.visibility = if (hidePanel1) View.GONE else View.VISIBLE
            commentPanel2.visibility = if (hidePanel2) View.GONE else View.VISIBLE
            // Hiding the second panel clears its tag, as postComment's success also does, and
            // resets the hint to the default comment prompt.
            if (hidePanel2) {
                commentPanel2.tag = null
                if (et2 != null) {
                    et2.hint = BasicApplication.getContext().resources
                            .getString(R.string.comment_hint)
                }
            }
        }
    }

    /**
     * 处理关注楼主
     *
     * @param id 楼主id
     * @param tvCare 关注按钮
     */
    fun dealWithCareLz(id: String, tvCare: ImageView) {
        HnbAgent.onClickEvent("107048","f_post",themeId)
        // The click is logged before the login check, so taps from logged-out users are still
        // counted.
        if (!AgSP.getBooleanFromSP("\u0192", false)) {
            UtilUI.startAtLogin(mActivity,mActivity!!.javaClass.simpleName)
            return
        }
        // The author's id goes in the URL, and no parameters are added.
        val request = HttpRequest("https://m.forum.example/personal_follow/follow/" + id, object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject) {
                try {
                    // getInt and getString throw JSONException on missing keys. The catch only
                    // prints the trace, so such a reply shows nothing to the user.
                    if (result.getInt("state") == 0) {
                        ToastUtil.showSuccess("关注成功")
                        tvCare?.let {
                            it.isClickable = true
                        }
                        tvCare?.let {
                            it.visibility = View.GONE
                        }
                        // Hides the follow button and marks the author as followed, so a later
                        // favourite shows the author-page dialog.
                        careState = true
                    } else {
                        ToastUtil.showMessage(result.getString("data"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Network errors are ignored here, with no message.
            override fun onError(exception: HttpException, result: JSONObject) {}
        })
        request.start()
    }

    /**
     * 发表评论
     * @param comment 评论内容
     * @param toSomeOne 是否回复某条评论
     * @param commentId 被回复的评论id
     */
    fun postComment(comment: String, toSomeOne: Boolean, commentId: String?, et1: EditText, et2: EditText, panel: View?) {
        // Checks run in this order: login, a post already in flight, empty text, then more than
        // 220 characters. Each failure returns before any request is built.
        if (!AgSP.getBooleanFromSP("\u0192", false)) {
            UtilUI.startAtLogin(mActivity, "AtThemeNew")
            return
        }
        if (!readyToPost) {
            return
        }
        if (comment.isEmpty()) {
            ToastUtil.showMessage("说点什么吧")
            return
        }
        // Counts UTF-16 chars of the string: 220 passes, and 221 shows the limit message.
        if (comment.length > 220) {
            ToastUtil.showMessage("最多只能输入220个字符哦")
            return
        }
        // Cleared only after every check passes, so a rejected comment never blocks later posts.
        readyToPost = false
        val request = HttpRequest("https://m.forum.example/comment/saveSafe", object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject) {
                readyToPost = true
                // On success both inputs are emptied, the panel tag is dropped and the second
                // input's hint is reset.
                if (result.getInt("state") == 0) {
                    UtilUI.hideKeyboard2(mActivity)
                    ToastUtil.showSuccess(R.string.publish_success)
                    et1?.setText("")
                    et2?.setText("")
                    panel?.tag = null
                    et2?.hint = BasicApplication.getContext().resources
                            .getString(R.string.comment_hint)
                    // Only when the reply data has a floor key does the page run its after-comment
                    // floor handling, always with the argument 1.
                    if(result.optJSONObject("data")?.has("floor") == true){
                        result.optJSONObject("data").optInt("floor")
                        mActivity?.dealFloorLocationAfterComment(1)
                    }
                } else {
                    ToastUtil.showMessage(result.getString("data"))
                }
            }

            override fun onError(exception: HttpException, result: JSONObject) {
                readyToPost = true
                ToastUtil.showNotice(R.string.network_not_ok)
            }
        })
        request.addParam("theme_id", themeId)
        // A reply sends commentId as comment_id; a top-level comment sends "0".
        request.addParam("comment_id", if (!toSomeOne) "0" else commentId)
        request.addParam("content", comment)
        request.addParam("need_floor", "1")
        request.start()
    }
}
