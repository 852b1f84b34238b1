/*
 * Shows the signed-in user's profile page, or a sign-in prompt, and routes every tap on it to
 * another screen. Each time the fragment comes into view, loadData runs two chained HTTP requests:
 * the first checks the session, and the second fetches the profile. The result selects
 * addLoginView or addLogoutView. Both swap a single child inflated into the containerView layout.
 * Badges, counters and the level bar are filled from the profile data and from unread counts kept
 * in shared preferences. Item taps, view clicks and the third-party login callback all go through
 * this one class.
 */
package com.albetix.migrate.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.activity.home.AtMain
import com.albetix.migrate.activity.message.MessageActivity
import com.albetix.migrate.activity.profile.AtArticleList
import com.albetix.migrate.activity.profile.AtCommentList
import com.albetix.migrate.activity.profile.AtFeedBack
import com.albetix.migrate.activity.profile.AtFollowList
import com.albetix.migrate.activity.profile.AtMyFavorite
import com.albetix.migrate.activity.profile.AtMyTicket
import com.albetix.migrate.activity.profile.AtSettings
import com.albetix.migrate.activity.profile.login.ThirdPartyLogin
import com.albetix.migrate.activity.webview.AtWebViewDefault
import com.albetix.migrate.base.BaseFragment
import com.albetix.migrate.base.BasicApplication
import com.albetix.migrate.base.CommonOperate
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.http.callback.JSONObjectCallback
import com.albetix.migrate.listener.LoadFinishCallBack
import com.albetix.migrate.listener.STaskNetListener
import com.albetix.migrate.model.newhome.MineInfo
import com.albetix.migrate.model.newhome.UserInfoWrapper
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.statistics.FuntionReport
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.JumpHelper
import com.albetix.migrate.utils.LogUtil
import com.albetix.migrate.utils.UtilList
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.hnbview.CircleImageView
import com.albetix.migrate.view.hnbview.ShapeView
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout
import com.albetix.migrate.view.hnbviewgroup.LevelView
import com.albetix.migrate.view.hnbviewgroup.RatioLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as its own listener for the list items, view clicks and third-party login results, so each
 * callback lands in this class. It must be hosted by AtMain, because initUiAndData casts the
 * activity to that type and the cast throws otherwise.
 */
class FragNewMe : BaseFragment(), BaseItemLayout.OnBaseItemClick, View.OnClickListener, STaskNetListener {
    /**
     * Holds the four-row menu list, set in onCreateView before initUiAndData configures it.
     */
    var baseLayout: BaseItemLayout? = null
    val CODE_REGISTER = 111
    /**
     * Stores the last profile passed to setLoginViewData. It keeps the previous value after a
     * logout.
     */
    var userInfo: MineInfo.DataBean? = null
    /**
     * Holds 1 when the user was signed in at creation time and 0 otherwise. It is set once in
     * onCreate.
     */
    var loginState: Int = 0
    /**
     * Holds the follower count from the last profile, written into fansCountView.
     */
    var fansNum: Int = 0
    /**
     * Built in initUiAndData with this fragment as its listener, so a completed third-party login
     * calls onTaskCompleted and reloads the page.
     */
    var thirdLogin: ThirdPartyLogin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginState = if (UtilUI.userIsLogin()) 1 else 0
    }

    /**
     * Records the image that the last blurred background load finished with. It works with
     * bgIsReady to skip repeat loads of the header background.
     */
    var bgUrl = ""
    /**
     * Becomes true only inside the blur load's finish callback, so a load still in progress does
     * not count as ready.
     */
    var bgIsReady = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent, so the layout's own root is returned and used as the fragment
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_me, null)
        baseLayout = view.findViewById<View>(R.id.layout) as BaseItemLayout

        // The base class's bind step runs before initUiAndData, which depends on baseLayout
        // already being found above.
        onBindView(view)
        // Sets up the menu and the login helper only. The profile itself is fetched later by
        // onResume or onHiddenChanged through loadData.
        initUiAndData()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These header controls are part of the fragment layout in both states, so they are wired
        // once here rather than in the login or logout builders.
        requireView().findViewById<RatioLayout>(R.id.ratio).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.setting).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.message).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_assess).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_pro_ing).setOnClickListener(this)
    }

    /**
     * 在线解析针对网络返回
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun addLoginView(info: MineInfo.DataBean) {
        // The network callback can arrive after the view is destroyed. Returning here keeps
        // requireView from throwing.
        if (view == null) return
        // The container holds at most one state layout. It is cleared so the login layout replaces
        // any logout or older login layout instead of stacking under it.
        requireView().findViewById<LinearLayout>(R.id.containerView).removeAllViews()
        // With attachToRoot true, inflate returns the container rather than the inflated root.
        // Later lookups through loginView therefore search the whole container.
        var loginView: View =
            LayoutInflater.from(context).inflate(
                R.layout.fragme_login,
                requireView().findViewById<LinearLayout>(R.id.containerView),
                true
            )
        // Data is filled before the click listeners are attached. Both act on the freshly inflated
        // children.
        setLoginViewData(loginView, info)
        if (requireView().findViewById<View>(R.id.view_bg) != null && requireView().findViewById<View>(R.id.view_bg).getVisibility() == View.GONE) {
            requireView().findViewById<View>(R.id.view_bg)?.visibility = View.VISIBLE
        }

        // Several of these ids map to the same branch in onClick, for example headIv, iv_enter,
        // rl_logged and tv_username all open the user's own page.
        loginView.findViewById<CircleImageView>(R.id.headIv)?.setOnClickListener(this)
        loginView.findViewById<View>(R.id.degree_bar)?.setOnClickListener(this)
        loginView.findViewById<TextView>(R.id.tv_username)?.setOnClickListener(this)
        loginView.findViewById<ImageView>(R.id.iv_enter)?.setOnClickListener(this)
        loginView.findViewById<ShapeView>(R.id.tv_daren_apply)?.setOnClickListener(this)
        loginView.findViewById<RelativeLayout>(R.id.ll_fans)?.setOnClickListener(this)
        loginView.findViewById<LinearLayout>(R.id.ll_care)?.setOnClickListener(this)
        loginView.findViewById<LinearLayout>(R.id.ll_comment)?.setOnClickListener(this)
        loginView.findViewById<LinearLayout>(R.id.ll_article)?.setOnClickListener(this)
        loginView.findViewById<LinearLayout>(R.id.ll_left)?.setOnClickListener(this)
        loginView.findViewById<LinearLayout>(R.id.ll_right)?.setOnClickListener(this)
        loginView.findViewById<RelativeLayout>(R.id.rl_logged)?.setOnClickListener(this)
    }

    /**
     * 在线解析针对网络返回
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun setLoginViewData(loginView: View, info: MineInfo.DataBean) {
        // Only acts while the fragment view exists. The body mixes lookups on the fragment view
        // and on the activity.
        if (view != null) {
            userInfo = info
            // The nickname and gender come from the locally stored user, not from info.
            var nickName = UtilStr.getUser().nickname
            Log.e("TAGSex", UtilStr.getUser().sex)
            // A sex value of "1" shows the male icon and "2" shows the female icon. Any other
            // value clears the compound drawables and shows the plain nickname.
            if ("1".equals(UtilStr.getUser().sex.lowercase(Locale.getDefault()))) {
                UtilStr.setUserNameWithIcon(
                    loginView.findViewById<TextView>(R.id.tv_username),
                    nickName, R.mipmap.icon_male, 1
                )
            } else if ("2".equals(
                    UtilStr.getUser().sex.lowercase(Locale.getDefault())
                )
            ) {
                UtilStr.setUserNameWithIcon(
                    loginView.findViewById<TextView>(R.id.tv_username),
                    nickName, R.mipmap.icon_female, 1
                )
            } else {
                loginView.findViewById<TextView>(R.id.tv_username)
                    .setCompoundDrawables(null, null, null, null)
                loginView.findViewById<TextView>(R.id.tv_username).text =
                    nickName
            }
            var nation: String
            var companyImStateCn: String
            // Builds the status line from the nation and state fields. For example, nation "X"
            // with an empty state gives "X ｜" followed by the fixed label, both empty gives the
            // fixed label alone, and nation "X" with state "Y" gives "X ｜ Y".
            if (TextUtils.isEmpty(info.im_nation_cn)) {
                nation = ""
            } else {
                nation = info.im_nation_cn
            }
            if (TextUtils.isEmpty(info.im_state_cn)) {

                companyImStateCn = if (TextUtils.isEmpty(nation)) {
                    "想移民"
                } else {
                    "$nation ｜ 想移民"
                }

            } else {
                if (TextUtils.isEmpty(nation)) {
                    companyImStateCn = info.im_state_cn
                } else {
                    companyImStateCn = "$nation ｜ ${info.im_state_cn}"
                }
            }
            // Sets the moderator and expert badges and the apply button from the certification
            // data.
            setIdentity(loginView, info)
            fansNum = info.fans
            // The fan, unread and counter views are looked up on the activity, so they are found
            // anywhere in the activity's view tree.
            var fansTips = requireActivity().findViewById<TextView>(R.id.fanTips)
            val fans_trends = info.fans_trends
            // A trend of 5 shows "+5", and a trend of 150 is capped to "99+". Zero or a negative
            // trend hides the tip.
            if (fans_trends > 0) {
                fansTips.setVisibility(View.VISIBLE)
                fansTips.setText(if (fans_trends > 99) "99+" else "+" + fans_trends)
            } else {
                fansTips.setVisibility(View.GONE)
            }
            val unUsedCoupon = info.unUsedCoupon
            // The coupon badge sits on menu item 0. It is shown only for a non-empty count other
            // than "0", and the count is drawn in red with a red border.
            if (!TextUtils.isEmpty(unUsedCoupon) && "0" != unUsedCoupon) {
                requireView().findViewById<BaseItemLayout>(R.id.layout)?.getItem(0)?.textViewRight?.visibility =
                    View.VISIBLE
                requireView().findViewById<BaseItemLayout>(R.id.layout).getItem(0)
                    .setRightTextViewStyle(unUsedCoupon, 11, Color.RED, 10)
                requireView().findViewById<BaseItemLayout>(R.id.layout).getItem(0)
                    .setRightTextViewBorder(R.drawable.shape_red_border, 5, 2, true)
            } else {
                requireView().findViewById<BaseItemLayout>(R.id.layout)?.getItem(0)?.textViewRight?.visibility =
                    View.GONE
            }
            // The stored project unread count defaults to -1, so a missing value hides this tip,
            // as does any value of 0 or less.
            val unreadTips = requireActivity().findViewById<TextView>(R.id.unreadTips)
            unreadTips.setVisibility(
                if (AgSP.getIntFromSP(
                        AppConfig.PROJECT_UNREAD_NUM,
                        -1
                    ) <= 0
                ) View.GONE else View.VISIBLE
            )


            var messageTips = requireActivity().findViewById<TextView>(R.id.messageTips)

            // This is the locally stored avatar URL. It is compared with bgUrl to decide whether
            // the blur load can be skipped.
            val headImg = UtilStr.getUser().head_url
            var isEmptyBg = TextUtils.isEmpty(info.head_url)
            // An empty profile avatar falls back to a random background image. When that image
            // counts as a default, the header uses a solid colour instead of a picture.
            var img = if (isEmptyBg) UtilStr.getRandomBackground() else info.head_url
            var isDefaultBg = UtilStr.isDefaultBg(img)
            if (isDefaultBg) {
                requireView().findViewById<FrameLayout>(R.id.fl_header)?.let {
                    it.setBackgroundColor(resources.getColor(R.color.col_me_bg))
                }
                requireView().findViewById<ImageView>(R.id.iv_background)?.let {
                    it.setImageDrawable(null)
                }
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_header)?.let {
                    it.setBackground(null)

                }
                // The blurred load runs unless an earlier load has finished and bgUrl matches the
                // stored avatar URL.
                if (!bgIsReady || !headImg.equals(bgUrl)) {
                    ImageLoadProxy.loadImageOnBlur(
                        img,
                        requireView().findViewById<ImageView>(R.id.iv_background), object :
                            LoadFinishCallBack {
                            // These run only when the image loader reports completion. Until then,
                            // later calls keep requesting the load.
                            override fun loadFinish(res: String?) {
                                bgUrl = img
                                bgIsReady = true
                            }

                        }
                    )
                }
            }

            var followingView =
                requireActivity().findViewById<TextView>(R.id.tv_ticket_num)
            var commentNumView = requireActivity().findViewById<TextView>(R.id.comment_num)
            var fansCountView = requireActivity().findViewById<TextView>(R.id.fansCountView)
            var articleNumView = requireActivity().findViewById<TextView>(R.id.article_num)
            var preDegreeView = requireActivity().findViewById<TextView>(R.id.tv_pre_degree)
            var preJifenView = requireActivity().findViewById<TextView>(R.id.tv_pre_jifen)
            var afterDegreeView = requireActivity().findViewById<TextView>(R.id.tv_after_degree)
            var afterJifenView = requireActivity().findViewById<TextView>(R.id.tv_after_jifen)
            var levelView = requireActivity().findViewById<LevelView>(R.id.userLevel)

            // The avatar always uses the profile URL, even when the background above fell back to
            // a random image.
            ImageLoadProxy.displayHeadIcon(
                info.head_url,
                loginView.findViewById(R.id.headIv)
            )
            loginView.findViewById<TextView>(R.id.tv_im_state)?.let {
                it.setText(companyImStateCn)
            }
            articleNumView.let {
                it.setText("${info.theme_num}")
            }
            commentNumView.let {
                it.setText("${info.comment_num}")
            }
            followingView.let {
                it.setText("${info.following}")
            }
            fansCountView.let {
                it.setText("${fansNum}")
            }
            // The two level labels show the current and next level. For example, level "3" gives
            // "LV3" and "LV4", so the level string must parse as an integer.
            preDegreeView.let {
                it.setText("LV${info.levelInfo.level}")
            }
            preJifenView.let {
                it.setText("${info.levelInfo.current_level_exp}")
            }
            afterDegreeView.let {
                it.setText("LV${Integer.parseInt(info.levelInfo.level) + 1}")
            }
            afterJifenView.let {
                it.setText("${info.levelInfo.next_level_exp}")
            }
            Log.e("TAG_INFO", info.is_new_account.toString())
            // New accounts hide the progress bar. Other accounts feed it the current-level,
            // next-level and earned experience values, each parsed from a string.
            if (info.is_new_account == false) {
                levelView.setCurrentIndex(
                    Integer.parseInt(info.levelInfo.current_level_exp),
                    Integer.parseInt(info.levelInfo.next_level_exp),
                    Integer.parseInt(info.levelInfo.exp)
                )
            } else {
                levelView.visibility = View.GONE
            }
            // tv_pipei_num shows either the matched-project count or the make_plan_quikly text.
            // onClick for rl_assess compares against that exact text to choose between the
            // evaluation form and the results list, so the two must stay in step.
            if (Integer.parseInt(info.assessNum) > 0) {
                requireView().findViewById<TextView>(R.id.my_assess)?.let {
                    it.setText("${resources.getString(R.string.my_assess)}")

                }
                requireView().findViewById<TextView>(R.id.tv_pipei_num)?.let {
                    it.setText("已匹配${info.assessNum}个项目")
                }
            } else {

                requireView().findViewById<TextView>(R.id.my_assess)?.let {
                    it.setText("${resources.getString(R.string.my_assess)}")

                }
                requireView().findViewById<TextView>(R.id.tv_pipei_num)?.let {
                    it.setText(resources.getString(R.string.make_plan_quikly))
                }
            }

            // The message badge is recomputed from stored counts on every profile refresh.
            setMsgUnreadNumber(messageTips)
        }
    }

    /**注销之后的布局*/
    fun setLogoutViewData() {
        // Unlike addLoginView, this has no guard for a missing view. addLogoutView performs that
        // check before calling it.
        requireView().findViewById<LinearLayout>(R.id.containerView).removeAllViews()
        getActivity()?.findViewById<TextView>(R.id.messageTips)?.visibility = View.GONE
        var logoutView: View =
            LayoutInflater.from(context).inflate(
                R.layout.fragme_logout,
                requireView().findViewById<LinearLayout>(R.id.containerView),
                true
            )
        // Restores the no-plan text, so a later tap on the assessment row opens the evaluation
        // form.
        requireView().findViewById<TextView>(R.id.tv_pipei_num)
            .setText(resources.getString(R.string.make_plan_quikly))
        // The login, register, WeChat and QQ buttons exist only in the logout layout and are wired
        // each time it is rebuilt.
        logoutView.findViewById<ShapeView>(R.id.btn_login).setOnClickListener(this)
        logoutView.findViewById<ShapeView>(R.id.btn_register).setOnClickListener(this)
        logoutView.findViewById<ImageView>(R.id.btn_login_wx).setOnClickListener(this)
        logoutView.findViewById<ImageView>(R.id.btn_login_qq).setOnClickListener(this)

        if (requireView().findViewById<View>(R.id.view_bg) != null) {
            requireView().findViewById<View>(R.id.view_bg)?.visibility = View.GONE
        }
        // Replaces any blurred profile background with the signed-out image.
        requireView().findViewById<ImageView>(R.id.iv_background)?.let {
            it.setImageResource(R.mipmap.icon_unlogin_bg)
        }
        requireView().findViewById<TextView>(R.id.projectTips)?.let {
            if (it.getVisibility() == View.VISIBLE) {
                it.setVisibility(View.GONE)
            }
        }

        // Hides the coupon badge on menu item 0 if it was showing, since coupon counts apply only
        // to a signed-in user.
        var couponView = requireView().findViewById<BaseItemLayout>(R.id.layout)?.getItem(0)
        couponView?.textViewRight?.takeIf { it.visibility == View.VISIBLE }?.let {
            couponView?.textViewRight?.visibility = View.GONE
        }
    }

    /**
     * 判断Fragment中是否含有指定id View
     * 双重控制 确定没登录过用的是登录UI
     */
    fun haveLoginView(): Boolean {
        // The check relies on the login layout's root carrying the rl_logged id. The logout layout
        // has a different root, so this returns false for it and for an empty container.
        var contaionerView = requireView().findViewById<LinearLayout>(R.id.containerView)
        var haveLoginView = false
        if (contaionerView.getChildCount() > 0) {
            var view = contaionerView.getChildAt(0)
            if (view != null && view.id == R.id.rl_logged) {
                haveLoginView = true
            }
        }
        return haveLoginView
    }

    /**
     * 设置身份标识
     */
    fun setIdentity(loginView: View?, userBean: MineInfo.DataBean) {
        // The moderator badge shows only when certified_info.moderator equals "1". A missing
        // certified_info or moderator compares the string "null" and so gives false.
        val isBanzhu: Boolean =
            "1" == if (userBean.certified_info != null && userBean.certified_info!!.moderator != null) userBean.certified_info!!.moderator else "null"
        // The expert flag compares the certified field with one fixed label. A missing
        // certified_info gives false.
        val isDaren: Boolean =
            "海外达人" == if (userBean.certified_info != null) userBean.certified_info!!.certified else "null"
        val banzhuView = loginView?.findViewById<ShapeView>(R.id.tv_banzhu)
        if (banzhuView != null) {
            banzhuView.visibility = if (isBanzhu) View.VISIBLE else View.GONE
        }
        val darenView = loginView?.findViewById<ShapeView>(R.id.tv_daren)
        if (darenView != null) {
            darenView.visibility = if (isDaren) View.VISIBLE else View.GONE
        }
        // The apply button is the inverse of the expert badge, so exactly one of the two shows
        // when both views exist.
        val darenViewApply = loginView?.findViewById<ShapeView>(R.id.tv_daren_apply)
        if (darenViewApply != null) {
            darenViewApply.visibility = if (isDaren) View.GONE else View.VISIBLE
        }
    }

    /**
     * 添加未登录View
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun addLogoutView() {
        // The logout layout is rebuilt only when the login layout is showing or the container is
        // empty. Repeated logout calls leave an existing logout layout untouched.
        if (view == null) return
        if (haveLoginView()) {
            setLogoutViewData()
        } else if (requireView().findViewById<LinearLayout>(R.id.containerView).getChildCount() == 0) {
            setLogoutViewData()
        }
    }

    private fun initUiAndData() {
        // The cast requires the hosting activity to be AtMain. The login helper reports back
        // through this fragment's onTaskCompleted and onTaskFailed.
        thirdLogin = ThirdPartyLogin(activity as AtMain)
        thirdLogin?.setLoginListener(this)
        // The order of these two lists fixes the positions handled in onItemClick: 0 coupon, 1
        // energy, 2 favorites, 3 feedback. Reordering one list means reordering the other and the
        // when branches.
        var leftTextItems: MutableList<String> = ArrayList()
        leftTextItems.add(getString(R.string.my_coupon))
        leftTextItems.add(getString(R.string.my_energy))
        leftTextItems.add(getString(R.string.my_collect))
        leftTextItems.add(getString(R.string.user_feedback))
        var leftDrawableItems: MutableList<Int> = ArrayList()
        leftDrawableItems.add(R.mipmap.ic_user_youhuiquan)
        leftDrawableItems.add(R.mipmap.ic_user_energy)
        leftDrawableItems.add(R.mipmap.ic_user_collect)
        leftDrawableItems.add(R.mipmap.ic_user_fankui)
        baseLayout?.setOnBaseItemClick(this)
        // Each setter returns the layout for chaining. create builds the rows only after all
        // options are set.
        baseLayout
            ?.setValueList(leftTextItems)
            ?.setResIdList(leftDrawableItems)

            ?.setArrowResId(R.mipmap.icon_enter)
            ?.setArrowIsShow(true)
            ?.setIconHeight(24)
            ?.setIconWidth(24)?.create()
    }

    /**
     * Each branch first reports a click event whose t_state is "1" when signed in and "0"
     * otherwise, then navigates.
     */
    override fun onItemClick(position: Int) {
        when (position) {
            0 -> {//我的票卷
                DataReport.onClickEvent(
                    "102022",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                // A visible right-hand text on item 0 is the unused-coupon badge set in
                // setLoginViewData.
                var contansNewMsg = requireView().findViewById<BaseItemLayout>(R.id.layout)
                    ?.getItem(0)?.textViewRight?.takeIf { it.visibility == View.VISIBLE } != null
                if (contansNewMsg) {
                    // Both the success and failure paths reset the stored coupon count and hide
                    // the badge. The ticket screen opens at once without waiting for either path.
                    CommonOperate.clearNotice("coupon", object : STaskNetListener {
                        override fun onTaskCompleted(res: String?) {
                            AgSP.putIntToSP(AppConfig.LATEST_COUPON_INFO, 0)
                            view?.findViewById<BaseItemLayout>(R.id.layout)?.getItem(0)?.textViewRight?.visibility =
                                View.GONE
                        }

                        override fun onTaskFailed(res: String?) {
                            AgSP.putIntToSP(AppConfig.LATEST_COUPON_INFO, 0)
                            view?.findViewById<BaseItemLayout>(R.id.layout)?.getItem(0)?.textViewRight?.visibility =
                                View.GONE
                        }

                    })
                }
                UtilUI.startActCheckState(
                    activity, AtMyTicket::class.java, false,
                    "AtMain", null
                )
            }
            1 -> {//我的能量
                DataReport.onClickEvent(
                    "102023",
                    mapOf(
                        "t_state" to if (UtilUI.userIsLogin()) "1" else "0"
                    )
                )
                // This flag is set to true only after a successful profile load in loadData. Until
                // then the user is sent to login.
                if (!AgSP.getBooleanFromSP(context, "ƒ", false)) {
                    UtilUI.startAtLogin(activity, "AtMain_ME")
                } else {
                    JumpHelper.getInstance().dealWithJumpUrl(
                        activity, null,
                        UtilStr.Local2H5SplitParams(
                            "https://m.appsite.example/user_growup/rank/",
                            "_is_show_native_top_menu", "0",
                            "_is_jump_native", "1"
                        )

                    )
                }
            }
            2 -> {//我的收藏
                DataReport.onClickEvent(
                    "102024",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                if (!AgSP.getBooleanFromSP(context, "ƒ", false)) {
                    UtilUI.startAtLogin(activity, "AtMain")
                } else {
                    UtilUI.startActivity(activity, AtMyFavorite::class.java, arrayOf())
                }

            }
            3 -> { //反馈
                DataReport.onClickEvent(
                    "102025",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                UtilUI.startActCheckState(
                    activity, AtFeedBack::class.java, false,
                    "", null
                )
            }


            else -> {}
        }
    }

    /**
     * Reloads on every resume, so returning from login, settings or other screens refreshes the
     * page.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The fragment is shown and hidden rather than resumed when switching tabs, so it reloads
        // whenever it becomes visible again.
        if (!hidden) {
            loadData()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadData() {
        // The first request checks the session. Only a state of 0 leads to the second, profile
        // request. Any non-zero state, parse error or network error leads to the logout layout.
        var getMineInfo = HttpRequest("https://user.appsite.example/user/index/getInfo", object :
            JSONObjectCallback() {
            override fun onSuccess(result: JSONObject) {
                Log.e("TAG_LOGIN", result.toString())
                try {
                    // The response is parsed only to read its state. A non-zero state means no
                    // valid session.
                    var logout = Gson().fromJson(result.toString(), UserInfoWrapper::class.java)
                    if (logout.getState() != 0L) {
                        addLogoutView()
                        return
                    }
                    // The raw session response is cached in preferences before the profile request
                    // is made.
                    AgSP.putStringToSP(
                        BasicApplication.getContext(),
                        AppConfig.USER_INFO_JSON, result.toString()
                    )
                    // The state is re-read from the raw JSON as an int. The profile request runs
                    // only when it is 0.
                    if (JSONObject(result.toString()).getInt("state") == 0) {
                        var request = HttpRequest(
                            AppConfig.URL_MY_USERINFO, object :
                                Callback<HttpResult<MineInfo.DataBean>>() {
                                override fun onSuccess(result: HttpResult<MineInfo.DataBean>?) {
                                    Log.e("TAG_LOGIN", result.toString() + "")
                                    if (result != null && result.getState() == 0 && result.getData() != null) {
                                        // A successful profile draws the login layout, then sets
                                        // the flag that item and message taps check before opening
                                        // signed-in screens.
                                        addLoginView(result.getData()!!)
                                        AgSP.putBooleanToSP("ƒ", true)
                                    } else { //退出登录
                                        addLogoutView()
                                    }
                                }

                                override fun onError(
                                    exception: HttpException?,
                                    result: HttpResult<MineInfo.DataBean>?
                                ) {
                                    // On a profile error, a non-empty container is left alone
                                    // while the user still counts as signed in. An empty
                                    // container, or a signed-out user, falls through to the logout
                                    // layout.
                                    LogUtil.d("FragMe", "exception : $exception")
                                    val containerView =
                                        view?.findViewById<LinearLayout>(R.id.containerView) ?: return

                                    if (containerView != null && containerView.getChildCount() != 0) {
                                        if (UtilUI.userIsLogin()) {
                                            return
                                        }
                                    }
                                    addLogoutView()
                                }
                            })
                        request.addParam("u_id", UtilStr.getUser().ym_uid)
                        request.addParam("type", "self")
                        request.addParam("ver", "5.9.5")
                        // The profile request is unsigned and carries the stored user id, the self
                        // type and a fixed version.
                        request.start()
                    }
                } catch (e: Exception) {
                    addLogoutView()
                }
            }

            override fun onError(exception: HttpException, result: JSONObject) {
                addLogoutView()
            }

        })
        // The time is sent in whole seconds, for example 1700000000123 ms becomes 1700000000.
        getMineInfo.addParam("business", "" + AppConfig.business)
        getMineInfo.addParam("time", "" + System.currentTimeMillis() / 1000)
        // The signature is computed over the parameters added so far. Any parameter added after
        // this line is not covered by it.
        getMineInfo.addParam("sign", UtilList.getSign(getMineInfo.getParams()))
        getMineInfo.start()

    }

    /**
     * Most branches report a click event with t_state "1" when signed in and "0" otherwise before
     * they navigate. The message branch uses a different reporting call.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_daren_apply -> {//申请达人
                DataReport.onClickEvent(
                    "102013",
                    mapOf(
                        "t_state" to if (UtilUI.userIsLogin()) "1" else "0"
                    )
                )
                JumpHelper.getInstance().dealWithJumpUrl(
                    activity, null,
                    UtilStr.Local2H5SplitParams(
                        "https://m.appsite.example/user_growup/to_be_expert/",
                        "_is_show_native_top_menu", "0",
                        "_is_jump_native", "1"
                    )
                )
            }
            // All four ids open the user's own page using the stored user id.
            R.id.headIv,
            R.id.iv_enter,
            R.id.rl_logged,
            R.id.tv_username -> {//去个人中心
                DataReport.onClickEvent(
                    "102012",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                UtilUI.startOthersActivity(activity, UtilStr.getUser().ym_uid)

            }
            R.id.ll_article -> {//我的帖子
                DataReport.onClickEvent(
                    "102015",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                UtilUI.startActivity(activity, AtArticleList::class.java, arrayOf())
            }
            R.id.ll_care -> {
                DataReport.onClickEvent(
                    "102017",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                UtilUI.startActivity(
                    activity,
                    AtFollowList::class.java,
                    arrayOf(UtilStr.getUser().ym_uid, "follow")
                )
            }
            // The fan tip is hidden locally before the server notice is cleared. Both callbacks
            // are empty, so a failed clear leaves the tip hidden until the next profile load sets
            // it again.
            R.id.ll_fans -> {
                DataReport.onClickEvent(
                    "102018",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                requireView().findViewById<TextView>(R.id.fanTips).visibility =
                    View.GONE
                CommonOperate.clearNotice("follow", object : STaskNetListener {
                    override fun onTaskCompleted(res: String?) {
                    }

                    override fun onTaskFailed(res: String?) {
                    }

                })
                UtilUI.startActivity(
                    activity,
                    AtFollowList::class.java,
                    arrayOf(UtilStr.getUser().ym_uid, "fans")
                )
            }
            R.id.ll_comment -> {
                DataReport.onClickEvent(
                    "102016",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                UtilUI.startActivity(activity, AtCommentList::class.java, arrayOf())
            }
            R.id.message -> {
                FuntionReport.Report_703("270033")
                // Uses the same preference flag as the menu items to decide between login and the
                // message screen.
                if (!AgSP.getBooleanFromSP(context, "ƒ", false)) {
                    UtilUI.startAtLogin(activity, "AtMain_ME")
                } else {
                    UtilUI.startActivity(activity, MessageActivity::class.java, arrayOf())
                }
            }
            R.id.setting -> {
                DataReport.onClickEvent(
                    "102011",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                UtilUI.startActivity(activity, AtSettings::class.java, arrayOf())

            }
            // The QQ and WeChat buttons exist only in the logout layout. A completed login returns
            // through onTaskCompleted, which calls loadData.
            R.id.btn_login_qq -> {
                DataReport.onClickEvent(
                    "102028",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                thirdLogin?.startLoginByQQ(SHARE_MEDIA.QQ)
            }
            R.id.btn_login_wx -> {
                DataReport.onClickEvent(
                    "102029",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                thirdLogin?.loginByWeChatOrigin()
            }
            R.id.ratio -> {
                DataReport.onClickEvent(
                    "102026",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                JumpHelper.getInstance().dealWithJumpUrl(
                    activity, null,
                    "https://m.appsite.example/aboutus/?_is_show_native_top_menu=1&_is_show_native_top_menu_share=0"
                )

            }
            R.id.btn_login -> {
                DataReport.onClickEvent(
                    "102027",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                UtilUI.startAtLogin(activity, "AtMain")

            }
            // The level bar and both level label groups open the same growth page.
            R.id.degree_bar, R.id.ll_left, R.id.ll_right -> {
                DataReport.onClickEvent(
                    "102014",
                    mapOf(
                        "t_state" to if (UtilUI.userIsLogin()) "1" else "0"
                    )
                )
                JumpHelper.getInstance().dealWithJumpUrl(
                    activity, null,
                    UtilStr.Local2H5SplitParams(
                        "https://m.appsite.example/user_growup/center/",
                        "_is_show_native_top_menu", "0",
                        "_is_jump_native", "1"
                    )
                )
            }
            R.id.rl_pro_ing -> {
                DataReport.onClickEvent(
                    "102020",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                // The server notice is cleared only while the project tip is visible. Success
                // hides the tip and zeroes the stored project count, while failure only hides the
                // tip.
                if (requireView().findViewById<TextView>(R.id.projectTips).visibility ==
                    (View.VISIBLE)
                ) {
                    CommonOperate.clearNotice("project", object : STaskNetListener {
                        override fun onTaskCompleted(res: String?) {
                            view?.findViewById<TextView>(R.id.projectTips)?.visibility =
                                View.GONE
                            AgSP.putIntToSP(AppConfig.PROJECT_UNREAD_NUM, 0)
                        }

                        override fun onTaskFailed(res: String?) {
                            view?.findViewById<TextView>(R.id.projectTips)?.visibility =
                                View.GONE
                        }

                    })
                }
                var url =
                    "https://m.appsite.example/transact/list?_is_show_native_top_menu_share=0&_is_show_native_top_menu_tel=1"

                UtilUI.startActCheckState(activity, AtWebViewDefault::class.java, false, "AtMain", arrayOf(url, "", ""))
            }
            R.id.rl_assess -> {
                DataReport.onClickEvent(
                    "102019",
                    mapOf(
                        "t_state" to if (!UtilUI.userIsLogin()) "0" else "1"
                    )
                )
                // A signed-out user always goes to the evaluation form. A signed-in user goes to
                // it only when tv_pipei_num still shows the no-plan text set by setLoginViewData
                // or setLogoutViewData.
                if (!UtilUI.userIsLogin()) {//申请评估
                    UtilUI.startEvaluate(getActivity() as Activity, null)
                } else {
                    var getString = resources.getString(R.string.make_plan_quikly)
                    var msg = requireView().findViewById<TextView>(R.id.tv_pipei_num)
                    if (getString.equals(msg?.text.toString())) {//申请评估
                        UtilUI.startEvaluate(activity, null)

                    } else {//评估列表
                        JumpHelper.getInstance().dealWithJumpUrl(
                            activity, null,
                            AppConfig.URL_ASSESS_RESULT_LIST
                        )
                    }
                }

            }
            else -> {}
        }
    }


    /**
     * Called by the third-party login helper when login finishes. The page reloads so the login
     * layout replaces the logout one.
     */
    override fun onTaskCompleted(res: String?) {
        loadData()
    }

    override fun onTaskFailed(res: String?) {
    }

    /**
     * Forwards activity results to the share API only when an Intent is present, since third-party
     * login replies arrive through this path. Exceptions from the forward are printed and not
     * rethrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (null != data) {
                thirdLogin?.mShareAPI?.onActivityResult(requestCode, resultCode, data)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The badge shows the sum of notice and project unread counts, for example 2 + 3 shows "5". It
     * shows only when the sum is positive and the user is signed in, and is hidden otherwise.
     */
    private fun setMsgUnreadNumber(unreadTips: TextView?) {
        val number =
            (AgSP.getIntFromSP(
                AppConfig.NOTICE_UNREAD_NUM,
                0
            ) + AgSP.getIntFromSP(AppConfig.PROJECT_UNREAD_NUM, 0))
        if (number > 0 && UtilUI.userIsLogin()) {
            unreadTips!!.text = number.toString()
            unreadTips.visibility = View.VISIBLE
        } else {
            unreadTips?.visibility = View.GONE
        }
    }
}
