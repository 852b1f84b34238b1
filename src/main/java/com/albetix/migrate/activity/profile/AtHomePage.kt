/*
 * Shows a user's profile screen with a collapsing header and three content tabs, and handles
 * follow, unfollow, dial and edit actions on it. Once permission is granted, afterGetPermission
 * reads the user ID and phone number from the intent and sets up the header. It then calls
 * getData, which starts getUserInfo: a signed request for basic info whose success fires a second
 * request for profile details. That second success fills the header, counts, badges and pager.
 * Both callbacks write info, isAttention, name, userIdentity and responseData, which the click
 * handlers read afterwards. Follow clicks run through onClick, careAction (which confirms an
 * unfollow), dealWithCare and changeBtnCare.
 */
package com.albetix.migrate.activity.profile

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseActivity
import com.albetix.migrate.fragment.userinfo.FragArticle
import com.albetix.migrate.fragment.userinfo.FragComment
import com.albetix.migrate.fragment.userinfo.FragFavorite
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.http.callback.JSONObjectCallback
import com.albetix.migrate.listener.OnDialogClickListener
import com.albetix.migrate.model.BaseWrapper
import com.albetix.migrate.model.newhome.UserInfo
import com.albetix.migrate.model.newhome.UserInfoBean
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.statistics.HnbDCAgent
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.AndroidWorkaround
import com.albetix.migrate.utils.DialogFactory
import com.albetix.migrate.utils.FontsUtils
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.ToastUtil
import com.albetix.migrate.utils.UtilList
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.utils.statusUtils.StatusBarUtil
import com.albetix.migrate.view.hnbview.CircleImageView
import com.albetix.migrate.view.hnbview.DrawableCenterTextView
import com.albetix.migrate.view.hnbview.ShapeView
import com.albetix.migrate.view.hnbview.recyclerview.AppBarStateChangeListener
import com.yanzhenjie.sofia.Sofia

import org.json.JSONObject
import org.jsoup.helper.StringUtil

import java.util.Locale

class AtHomePage : BaseActivity(), View.OnClickListener {
    val careEnable = true
    /**
     * Element 0 of the intent's string array. It is sent as u_id and ym_uid, appended to the
     * follow and unfollow URLs, and passed to the tabs and follow lists.
     */
    lateinit var userID: String
    /**
     * Element 1 of the intent's string array, or empty. Only a non-empty value shows the bottom
     * bar and lets the chat button dial.
     */
    lateinit var mobile: String
    /**
     * Raw "data" string from the first response, handed to the edit-profile screen. It must be set
     * by getUserInfo before the edit branch of onClick reads it.
     */
    lateinit var responseData: String
    /**
     * Follow state: set from isFollow being "1", and flipped only after a follow or unfollow
     * request succeeds.
     */
    var isAttention = false
    var info: UserInfo.DataBean? = null
    /**
     * Tab labels built in the detail callback; their count sets the number of pager pages.
     */
    lateinit var titles: Array<String>
    var name: String = ""
    /**
     * Certification type. "specialist" lets chat skip the follow check and makes every report send
     * f_type "1" instead of "2".
     */
    var userIdentity: String = ""

    /**
     * userID and mobile must be read before initUi, which checks mobile; getData then starts the
     * network chain.
     */
    override fun afterGetPermission() {
        super.afterGetPermission()
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val arrays = intent?.getStringArrayExtra("com.albetix.albetix.intent_extra_key")
        // A missing extra leaves both values as empty strings.
        userID = arrays?.get(0) ?: ""
        mobile = arrays?.getOrNull(1) ?: ""
        initUi()
        getData()
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
        }
    }

    private fun initUi() {
        // info is still null at this point, so only mobile decides the bottom bar here; the
        // own-profile case is hidden again in the detail callback.
        if ("" == mobile || mobile.isEmpty() || info?.id == UtilStr.getUserID()) {
            findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.VISIBLE
        }

        val btnChat = findViewById<DrawableCenterTextView>(R.id.btn_chat)
        btnChat?.setOnClickListener {
            HnbDCAgent.onNewClickEvent("400", "220003", "0", "")
            // Chat needs either a followed user or a specialist. Dialing also needs a phone number
            // and someone else's profile; otherwise the bottom bar is hidden.
            if (isAttention || "specialist" == userIdentity) {
                if ("" != mobile && mobile.isNotEmpty() && info?.id != UtilStr.getUserID()) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse("tel:$mobile")
                    startActivity(intent)
                } else {
                    findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE
                }
            } else {
                ToastUtil.showMessage("关注TA，才可以聊天哦")
            }
        }

        // The toolbar title is cleared when expanded and shows name when collapsed. For other
        // users the chat button is shown in both states, and intermediate states change nothing.
        findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state == State.EXPANDED) {
                    findViewById<Toolbar>(R.id.tool_bar)?.title = ""
                    if (info?.id != UtilStr.getUserID()) {
                        findViewById<DrawableCenterTextView>(R.id.btn_chat).visibility = View.VISIBLE
                    }
                    //折叠状态
                } else if (state == State.COLLAPSED) {
                    findViewById<Toolbar>(R.id.tool_bar)?.title = name
                    if (info?.id != UtilStr.getUserID()) {
                        findViewById<DrawableCenterTextView>(R.id.btn_chat).visibility = View.VISIBLE
                    }
                }
            }
        })
        //状态栏透明和间距处理
        Sofia.with(this)
                .statusBarDarkFont()//设置黑字 默认是白字
                .invasionStatusBar()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"))

        // Because invasionStatusBar draws content under the status bar, the toolbar gets a top
        // margin and the top container a top padding equal to its height. The cast assumes the
        // toolbar sits in a FrameLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val rLayoutParams5 = findViewById<Toolbar>(R.id.tool_bar)?.layoutParams as FrameLayout.LayoutParams
            rLayoutParams5.topMargin = StatusBarUtil.getStatusBarHeight(this)
            findViewById<LinearLayout>(R.id.ll_top_container)?.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)

        }
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_at_home_page
    }

    override fun getStatusbarBackground(): Int {
        return 0
    }

    /**
     * The base toolbar is turned off because this layout supplies its own Toolbar, installed in
     * afterGetPermission.
     */
    override fun needToolbar(): Boolean {
        return false
    }

    /**
     * Two chained requests. Basic info (nickname, sex, avatar, motto) comes first; only if its
     * state is 0 is the detail request for counts, certification and follow state started with the
     * same userID.
     */
    fun getUserInfo() {
        val httpRequest = HttpRequest("https://user.app-host.example/user/index/getInfo", object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject) {
                try {
                    Log.e("TAG_RESULT", result.toString())
                    val jsonObject = JSONObject(result.toString())
                    // Any other state skips the detail request and leaves the views as they are.
                    val state = jsonObject.getInt("state")
                    if (state == 0) {
                        responseData = jsonObject.getString("data")
                        val userInfoBean = Gson().fromJson(responseData, UserInfoBean::class.java)
                        val request = HttpRequest(AppConfig.URL_MY_USERINFO, object : Callback<HttpResult<UserInfo.DataBean>>() {
                            override fun onError(exception: HttpException?, result: HttpResult<UserInfo.DataBean>?) {
                                containerView?.showErrorView()
                            }

                            override fun onSuccess(result: HttpResult<UserInfo.DataBean>?) {
                                containerView.showSuccessView()
                                info = result?.data
                                // Viewing your own profile hides the dial bar.
                                if (info?.id == UtilStr.getUserID()) {
                                    findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE
                                }
                                if (findViewById<DrawableCenterTextView>(R.id.btn_chat) != null) {
                                    findViewById<DrawableCenterTextView>(R.id.btn_chat).visibility = View.VISIBLE
                                }

                                isAttention = "1" == info?.isFollow
                                if (findViewById<TextView>(R.id.btn_care) != null) {
                                    // The follow button stays clickable for every id except one
                                    // hard-coded id.
                                    findViewById<TextView>(R.id.btn_care).isClickable = "2000980" != info?.id
                                }
                                // On your own profile the button shows the edit-profile label.
                                // onClick compares against that exact text to open the editor
                                // instead of following.
                                if (info?.id == UtilStr.getUserID()) {
                                    findViewById<TextView>(R.id.btn_care)?.text = "编辑资料"
                                    (findViewById<TextView>(R.id.btn_care)?.background as GradientDrawable).setColor(resources.getColor(R.color.col_cared_bg))
                                } else {
                                    changeBtnCare(isAttention)
                                }

                                //增加最大限制
                                val theme_num = if ((info?.theme_num?.toInt() ?: 0) > 999) {
                                    "999+"
                                } else {
                                    info?.theme_num
                                }
                                // Each count above 999 is shown as "999+", e.g. 1500 becomes
                                // "999+" and 42 stays "42". The same rule applies to theme_num
                                // above, and to comment_num and score below.
                                val favorite_num = if ((info?.favorite_num?.toInt() ?: 0) > 999) {
                                    "999+"
                                } else {
                                    info?.favorite_num
                                }
                                val comment_num = if ((info?.comment_num?.toInt() ?: 0) > 999) {
                                    "999+"
                                } else {
                                    info?.comment_num
                                }
                                val score = if ((info?.score?.toInt() ?: 0) > 999) {
                                    "999+"
                                } else {
                                    info?.score
                                }


                                // The nickname comes from the first response. It is used for the
                                // collapsed toolbar title and passed to the comments tab.
                                name = userInfoBean?.nickname ?: ""

                                userIdentity = info?.certified_info?.certified_type ?: ""
                                val sex = userInfoBean?.sex
                                // Sex "1" and "2" pick the male and female icons; any other value
                                // clears the drawables and sets plain text.
                                if ("1" == sex?.lowercase(Locale.getDefault())) {
                                    UtilStr.setUserNameWithIcon(findViewById(R.id.tv_username), name, R.mipmap.icon_male, 1)
                                } else if ("2" == sex?.lowercase(Locale.getDefault())) {
                                    UtilStr.setUserNameWithIcon(findViewById(R.id.tv_username), name, R.mipmap.icon_female, 1)
                                } else {
                                    findViewById<TextView>(R.id.tv_username).setCompoundDrawables(null, null, null, null)
                                    findViewById<TextView>(R.id.tv_username).text = name
                                }

                                //展示
                                val nation: String? = info?.im_nation_cn
                                var state: String? = info?.im_state_cn
                                var result = ""
                                // Status line: both empty gives the default phrase, nation only
                                // gives "nation ｜ default phrase", and both give "nation ｜ state",
                                // e.g. a nation plus "在办" becomes "nation ｜ 在办".
                                if (TextUtils.isEmpty(nation)) {
                                    result = if (TextUtils.isEmpty(state)) "想移民" else state!!
                                } else {
                                    result = if (TextUtils.isEmpty(state)) "$nation ｜ 想移民" else "$nation ｜ $state"
                                }

                                // 标题和头部信息
                                findViewById<TextView>(R.id.energy_num).text = score.toString()
                                // Each label is the tab word plus its capped count, e.g. theme_num
                                // "12" gives "文章12".
                                titles = arrayOf("文章" + theme_num, "收藏" + favorite_num, "评论" + comment_num)
                                // 头像
                                ImageLoadProxy.displayHeadIcon(userInfoBean?.head_url, findViewById<CircleImageView>(R.id.headIv))
                                findViewById<TextView>(R.id.tv_im_state).setText(result)
                                findViewById<TextView>(R.id.care_num).setText("" + info?.following)// 关注
                                findViewById<TextView>(R.id.fans_num).setText("" + info?.fans)// 粉丝


                                // Moderator "1" shows the tv_banzhu badge, and special_type
                                // "talent" shows tv_daren.
                                val moderator = info?.certified_info?.moderator

                                if (findViewById<ShapeView>(R.id.tv_banzhu) != null) {
                                    findViewById<ShapeView>(R.id.tv_banzhu).visibility = if ("1" == moderator) View.VISIBLE else View.GONE
                                }
                                val speciaType = info?.certified_info?.special_type
                                if (findViewById<ShapeView>(R.id.tv_daren) != null) {
                                    findViewById<ShapeView>(R.id.tv_daren).visibility = if ("talent" == speciaType) View.VISIBLE else View.GONE
                                }

                                val level = info?.levelInfo?.level
                                // The level badge is "LV" followed by the level, e.g. level 3
                                // gives "LV3".
                                FontsUtils.setText(findViewById(R.id.tv_daren_apply), "LV$level", R.color.col_daren_bg)

                                // The blurred header background uses the avatar URL, or a random
                                // background when that is empty.
                                val bkg = if (TextUtils.isEmpty(info?.head_url)) UtilStr.getRandomBackground() else info?.head_url
                                ImageLoadProxy.loadImageOnBlur(bkg, findViewById<ImageView>(R.id.iv_background), null)

                                // The fans and following rows respond to clicks only when their
                                // count is above zero.
                                findViewById<LinearLayout>(R.id.ll_fans).setClickable((info?.fans?.toInt() ?: 0) > 0)
                                findViewById<LinearLayout>(R.id.ll_care).setClickable((info?.following?.toInt() ?: 0) > 0)
                                findViewById<TextView>(R.id.tv_signature).text = if (TextUtils.isEmpty(userInfoBean?.motto)) "这是一个空空的签名..." else userInfoBean?.motto
                                // A new adapter is set on every refresh, so the tabs pick up the
                                // new titles.
                                findViewById<ViewPager>(R.id.viewPager).setAdapter(MyPageAdapter(supportFragmentManager, titles, userID, name))
                                if (findViewById<XTabLayout>(R.id.tabLayout) != null) {
                                    findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
                                }
                                findViewById<XTabLayout>(R.id.tabLayout).setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#3fa2ff"))
                                findViewById<XTabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(Color.parseColor("#3fa2ff"))
                                // Start tab: if all three counts are zero it stays on tab 0. If
                                // articles and favorites are zero it jumps to comments (2); if
                                // only articles are zero it jumps to favorites (1). E.g. 0
                                // articles and 5 favorites gives tab 1.
                                if (info?.theme_num?.toInt() == 0 && info?.favorite_num?.toInt() == 0 && info?.comment_num?.toInt() == 0) {
                                } else {
                                    if (info?.theme_num?.toInt() == 0 && info?.favorite_num?.toInt() == 0) {
                                        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2, true)
                                    } else if (info?.theme_num?.toInt() == 0) {
                                        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, true)
                                    }
                                }
                            }
                        })
                        request.addParam("u_id", userID)
                        request.addParam("type", "other")
                        request.addParam("ver", "5.9.5")
                        request.start()
                    }
                } catch (e: Exception) {
                    containerView?.showErrorView()
                }
            }

            // Shows the msg from the error body if it parses and ignores parse failures; it then
            // always dismisses the dialog and shows the error view.
            override fun onError(exception: HttpException, result: JSONObject) {
                try {
                    val base = Gson().fromJson(result.toString(), BaseWrapper::class.java)
                    ToastUtil.showNotice(base.msg)
                } catch (e: Exception) {}
                dismissLoadingDialog()
                containerView?.showErrorView()
            }
        })
        httpRequest.addParam("business", "${AppConfig.business}")
        httpRequest.addParam("time", "${System.currentTimeMillis() / 1000}")
        httpRequest.addParam("ym_uid", userID)
        // The signature is computed over the parameters added so far, so it must be added last,
        // after business, the time in seconds and ym_uid.
        httpRequest.addParam("sign", UtilList.getSign(httpRequest.getParams()))

        httpRequest.start()
    }

    fun getData() {
        // The loading view is shown first; the request callbacks switch it to success or error.
        containerView?.showLoadingView()
        getUserInfo()//获取下用户信息
    }

    /**
     * Positions 0 to 2 map to the article, favorite and comment fragments; any other position
     * falls back to the comment fragment.
     */
    class MyPageAdapter(fm: FragmentManager, var titles: Array<String>, val uid: String, var name: String) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return FragArticle.newInstance(uid)
                1 -> return FragFavorite(uid)
                2 -> return FragComment(uid, name)
            }
            return FragComment(uid, name)
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> titles[0] ?: "文章"
                1 -> titles[1] ?: "收藏"
                2 -> titles[2] ?: "评论"
                else -> ""
            }
        }

        /**
         * POSITION_NONE makes the pager rebuild every page whenever the adapter reports a change.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Counts and follow state are fetched again each time the activity restarts after being
        // stopped.
        getUserInfo()//获取下用户信息
    }

    /**
     * 加载数据
     */
    override fun reLoadData() {
        // Unlike getData, this does not switch to the loading view before requesting.
        getUserInfo()
    }

    /**
     * @param isCare 是否是已关注状态
     */
    fun dealWithCare(isCare: Boolean) {
        // Only a follow, not an unfollow, sends this report.
        if (!isCare) {
            DataReport.onClickEvent("105011", mapOf("f_type" to if ("specialist" == userIdentity) "1" else "2"))
        }
        // The button is disabled while a request is pending so it cannot be sent twice; every exit
        // path below re-enables it.
        findViewById<TextView>(R.id.btn_care)?.setClickable(false)
        // A stored boolean flag, defaulting to false, gates the request. When it is false the
        // login screen opens and no request is sent.
        if (!AgSP.getBooleanFromSP("ƒ", false)) {
            UtilUI.startAtLogin(activity, javaClass.simpleName)
            findViewById<TextView>(R.id.btn_care)?.setClickable(true)
            return
        }

        // isCare picks the unfollow or follow endpoint, each ending with userID.
        val url = if (isCare) "https://m.app-host.example/personal_follow/unfollow/$userID" else "https://m.app-host.example/personal_follow/follow/$userID"
        HttpRequest(url, object : JSONObjectCallback() {
            override fun onSuccess(t: JSONObject) {
                findViewById<TextView>(R.id.btn_care)?.setClickable(true)
                val code = t.getInt("state")
                if (code == 0) {
                    isAttention = !isCare
                    // The fans count changes only if the shown text is numeric. Following adds
                    // one, or shows "999+" once it reaches 999; unfollowing subtracts one. E.g.
                    // "41" becomes "42" and "999" becomes "999+", while "999+" is not numeric and
                    // is left unchanged.
                    val num0 = findViewById<TextView>(R.id.fans_num)?.text.toString().trim()
                    if (StringUtil.isNumeric(num0)) {
                        val num: String = if (isAttention) {
                            if(num0.toInt()>=999) "999+" else "" + (num0.toInt() + 1)
                        } else "" + (num0.toInt()-1)//如果已经点击关注，数目+1
                        findViewById<TextView>(R.id.fans_num)?.text = num
                    }
                    ToastUtil.showSuccess(if (isAttention) "关注成功" else "取消成功")
                    changeBtnCare(isAttention)
                } else {
                    // A non-zero state shows the "data" string as the message.
                    ToastUtil.showMessage(t.getString("data"))
                }
            }

            override fun onError(exception: HttpException, result: JSONObject) {
                findViewById<TextView>(R.id.btn_care)?.setClickable(true)
                // isAttention is unchanged on failure, so this message matches the action that was
                // attempted.
                ToastUtil.showMessage(if (isAttention) "取消关注失败" else "关注失败")
            }
        }).start()
    }

    private fun careAction(isCare: Boolean) {
        // An unfollow first asks for confirmation and reports either choice; a follow proceeds at
        // once.
        if (isCare) {
            DialogFactory.showDialogCommon(this,
                    false,
                    0,
                    0,
                    "确定不再关注TA?",
                    "确定",
                    "取消",
                    object : OnDialogClickListener {
                        override fun onSureClick(`object`: Any?) {
                            DataReport.onClickEvent("105014", mapOf("f_type" to if ("specialist" == userIdentity) "1" else "2"))
                            dealWithCare(isCare)
                        }

                        override fun onCancleClick(`object`: Any?) {
                            DataReport.onClickEvent("105015", mapOf("f_type" to if ("specialist" == userIdentity) "1" else "2"))
                        }
                    })
        } else dealWithCare(isCare)
    }

    /**
     * 对按钮的文字，颜色进行设置
     *
     * @param isCare
     */
    internal fun changeBtnCare(isCare: Boolean) {
        // The button background must be a GradientDrawable for the color cast below.
        findViewById<TextView>(R.id.btn_care)?.text = if (isCare) "已关注" else "+关注"
        (findViewById<TextView>(R.id.btn_care)?.background as GradientDrawable).setColor(resources.getColor(if (isCare) R.color.col_cared_bg else R.color.bkg_default_blue))

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_care -> {
                DataReport.onClickEvent("105013", mapOf("f_type" to if ("specialist" == userIdentity) "1" else "2"))
                // Opens the follow list in "follow" mode for this user.
                UtilUI.startActivity(this, AtFollowList::class.java, arrayOf(userID, "follow"))
            }
            R.id.ll_energy -> {
                // The energy row only sends a report.
                DataReport.onClickEvent("105012", mapOf("f_type" to if ("specialist" == userIdentity) "1" else "2"))
            }
            R.id.btn_care -> {
                val str = findViewById<TextView>(R.id.btn_care)?.text.toString()
                // The branch is chosen by the button's label, which is set to the edit text only
                // on your own profile.
                if ("编辑资料" == str.trim()) {
                    DataReport.onClickEvent("105016", mapOf("f_type" to if ("specialist" == userIdentity) "1" else "2"))
                    UtilUI.startKeyValueActivity(activity,
                            AtMeInfo::class.java,
                            "userinfo",
                            responseData)
                } else {
                    careAction(isAttention)
                }
            }
            R.id.ll_fans -> {
                DataReport.onClickEvent("105017", mapOf("f_type" to if ("specialist" == userIdentity) "1" else "2"))
                // Opens the follow list in "fans" mode for this user.
                UtilUI.startActivity(this,
                        AtFollowList::class.java,
                        arrayOf(userID, "fans"))
            }
        }
    }
}
