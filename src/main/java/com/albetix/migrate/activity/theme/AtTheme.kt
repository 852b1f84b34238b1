/*
 * Shows one discussion thread. The body is loaded into a WebView that sits as the header of a
 * swipe-enabled comment list, and comments are paged in beneath it. Entry goes through initIntent
 * or reLoadData: a link is normalised, themeId is pulled out of it, a ThemeProxy is built, and the
 * content and first comment page are fetched. The content response fills the author bar and
 * header, and each comment response goes through putData into the adapter. Floor jumps share
 * mIndex and move between move, moveToPosition and the scroll listener, and use delayed runnables
 * on handler that wait for layout. A bottom panel with two EditTexts hands posting, liking and
 * panel state to ThemeProxy.
 */
package com.albetix.migrate.activity.theme

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.RcvItemClickListener
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.activity.home.AtMain
import com.albetix.migrate.activity.tribe.AtTribeDetail
import com.albetix.migrate.base.BaseActivity
import com.albetix.migrate.dialog.ThemeOperateDialog
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.listener.OnDialogClickListener
import com.albetix.migrate.model.theme.ThemeComment
import com.albetix.migrate.model.theme.ThemeComment.DataBean.InfoListBean
import com.albetix.migrate.model.theme.ThemeContent
import com.albetix.migrate.model.theme.ThemeContent.DataBean.ShareInfoBean
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.statistics.HnbAgent
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.DensityUtil
import com.albetix.migrate.utils.DialogFactory
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.LogUtil
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.utils.click.FastClick
import com.albetix.migrate.uverify.UVerify
import com.albetix.migrate.view.hnbview.CircleImageView
import com.albetix.migrate.view.hnbviewgroup.RatioLayout
import com.albetix.migrate.view.sideslip.SwipeMenu
import com.albetix.migrate.view.sideslip.SwipeMenuBridge
import com.albetix.migrate.view.sideslip.SwipeMenuCreator
import com.albetix.migrate.view.sideslip.SwipeMenuItem
import com.albetix.migrate.view.sideslip.SwipeMenuItemClickListener
import com.albetix.migrate.view.sideslip.SwipeMenuLayout
import com.albetix.migrate.view.sideslip.SwipeMenuRecyclerView
import com.albetix.migrate.view.sideslip.SwipeMenuView
import com.albetix.migrate.webview.HnbWebView
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Acts as its own load-more listener for the adapter, click handler for header and toolbar views,
 * touch listener for the list, and item listener for the swipe delete menu.
 */
class AtTheme : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, View.OnTouchListener, SwipeMenuItemClickListener {

    /**
     * Set by initIntent when the launch array's third element is one of four source tags. Together
     * with isJumpFromPush it makes back navigation go to AtMain instead of just closing.
     */
    var isFromShining = false
    override fun getActionBarTitle(): String {
        return getResources().getString(R.string.theme_detail)
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_at_theme_new
    }

    override fun getStatusbarBackground(): Int {
        return Color.WHITE
    }

    override fun needToolbar(): Boolean {
        return false
    }

    /**
     * initHead must run before initIntent, because the intent path starts the requests at once and
     * their callbacks write into headView and mAdapter, which initHead creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHead()
        initListener()
        initIntent(intent)
    }

    /**
     * Wires the two-stage comment entry: et_comment_one is the collapsed field in commentPanel_1,
     * and et_comment_two is the real input in commentPanel_2, opened through
     * ThemeProxy.controlCommentPanel. Also tracks list scrolling for the pinning done by
     * moveToPosition and for the body/comments toggle.
     */
    private fun initListener() {
        // Focus is parked on tvName so the collapsed field does not hold focus at start; its focus
        // listener would open the panel as soon as it gained focus.
        findViewById<EditText>(R.id.et_comment_one)?.clearFocus()
        findViewById<View>(R.id.tvName)?.requestFocus()
        // The like button goes through FastClick, and the button itself is passed to the proxy
        // together with the click event.
        FastClick.onClick(findViewById<Button>(R.id.btn_zan)) { view, clickEvent ->
            HnbAgent.onClickEvent("107022", "f_post", themeId)
            themeProxy?.onZan(findViewById<Button>(R.id.btn_zan), clickEvent)
        }

        (findViewById(R.id.et_comment_one) as EditText?)?.setOnTouchListener { v, event ->
            HnbAgent.onClickEvent("107021", "f_post", themeId)
            // Only the finger-up event acts. Without the stored verification flag, the UVerify
            // dialog is shown and the panel stays closed. Otherwise focus moves to et_comment_two
            // and the full panel opens.
            if (event.action == MotionEvent.ACTION_UP) {
                var isVerify = AgSP.getBooleanFromSP(context, "ƒ", false)
                if (!isVerify) {
                    UVerify().showDialog(activity, "default", "AtTheme", null)
                } else {
                    (findViewById(R.id.et_comment_two) as EditText).requestFocus()
                    (findViewById(R.id.et_comment_one) as EditText).clearFocus()
                    findViewById<View>(R.id.tvName)?.clearFocus()
                    themeProxy?.controlCommentPanel(true, false, findViewById(R.id.commentPanel_1), findViewById(R.id.commentPanel_2), findViewById(R.id.et_comment_two) as EditText)
                }
            }

            // Returning false keeps normal EditText touch handling, such as cursor placement.
            false
        }
        (findViewById(R.id.et_comment_one) as EditText?)?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Any path that focuses the collapsed field, not only a touch, is redirected to
                // the full input and opens the panel; losing focus hides the keyboard.
                findViewById<View>(R.id.tvName)?.clearFocus()
                (findViewById(R.id.et_comment_one) as EditText).clearFocus()
                (findViewById(R.id.et_comment_two) as EditText).requestFocus()
                themeProxy?.controlCommentPanel(true, false, findViewById(R.id.commentPanel_1), findViewById(R.id.commentPanel_2), findViewById(R.id.et_comment_two) as EditText)
            } else {
                UtilUI.hideKeyboard(activity)
            }

        }

        (findViewById(R.id.et_comment_two) as EditText?)?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The full input repeats the verification check on each finger-up, but it only
                // shows the dialog and does not block typing.
                var isVerify = AgSP.getBooleanFromSP(context, "ƒ", false)
                if (!isVerify) {
                    UVerify().showDialog(activity, "default", "AtTheme", null)
                }
            }
            false
        }

        (findViewById(R.id.et_comment_two) as EditText?)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Publish is enabled exactly when the input holds at least one character. Whitespace
            // counts here, although btn_publish sends the trimmed text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (findViewById(R.id.btn_publish) as Button).isEnabled = s!!.isNotEmpty()
                (findViewById(R.id.btn_publish) as Button).setTextColor(getResources().getColor(if (s!!.isNotEmpty()) R.color.bkg_default_blue else R.color.gray))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The activity's onTouch sees list touches first, so a drag can drop input focus and
        // collapse the panel.
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).setOnTouchListener(this)

        // Cast once and captured by the scroll listener below, which needs first-visible
        // positions.
        val layoutManager = findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)?.getLayoutManager()
        val linearLayoutManager = layoutManager as LinearLayoutManager
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Second half of moveToPosition's far-target case. After scrollToPosition the
                // target only reaches the bottom edge, so on the next scroll callback it is
                // scrolled up by its top offset to land at the top. move is cleared first so the
                // callback caused by this scrollBy does not repeat it. Example: mIndex 12 with
                // first visible 9 uses child 3.
                if (move) {
                    move = false
                    //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                    val n = mIndex - linearLayoutManager.findFirstVisibleItemPosition()
                    // If the target is not among the attached children, the pin is dropped.
                    if (0 <= n && n < recyclerView.childCount) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        val top = recyclerView.getChildAt(n).top
                        //最后的移动
                        recyclerView.scrollBy(0, top)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Records the top and adapter position of the first visible child on every scroll
                // state change; the ll_do_not_mind toggle restores the list from these values.
                lastOffset = recyclerView.layoutManager!!.getChildAt(0)!!.getTop()//第一个可见view的偏移位置
                lastPosition = recyclerView.layoutManager!!.getPosition(recyclerView.layoutManager!!.getChildAt(0)!!)//第一个可见的view的位置

                // The same pin as in onScrolled, but only once scrolling has settled, and smooth.
                // Whichever callback sees move first clears it.
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false
                    //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                    val n = mIndex - linearLayoutManager.findFirstVisibleItemPosition()
                    if (0 <= n && n < recyclerView.childCount) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        val top = recyclerView.getChildAt(n).top
                        //最后的移动
                        recyclerView.smoothScrollBy(0, top)
                    }
                }
            }
        })
    }

    /**
     * Reload from the base screen: when a themeId is already known, rebuilds the proxy and
     * refetches content and the first comment page; with an empty id nothing is requested.
     */
    override fun reLoadData() {
        super.reLoadData()
        if (!TextUtils.isEmpty(themeId)) {
            themeProxy = ThemeProxy().activity(this)!!.themeId(themeId)
            getThemeContent(themeId)
            getThemeComment(false)
        }
    }

    /**
     * A non-empty url extra wins and marks the screen as opened from a push. Otherwise the first
     * element of the string array extra is the link, the optional index extra becomes someFloor,
     * and a third element matching one of four tags sets isFromShining. If the array is missing or
     * empty, nothing is loaded.
     */
    fun initIntent(intent: Intent?) {
        // A missing url extra becomes an empty string, so the check below falls through to the
        // array path.
        var themeUrl = if (intent?.extras?.getString("url") != null) intent?.extras?.getString("url") else ""
        if (!TextUtils.isEmpty(themeUrl)) {
            isJumpFromPush = true
            dealWithJumpUrl(themeUrl)
            return
        }
        var param = intent!!.getStringArrayExtra("com.albetix.albetix.intent_extra_key")
        if (intent.hasExtra("com.albetix.albetix.intent_extra_index"))
            // Set before dealWithJumpUrl runs, because the first comment request reads someFloor
            // through getStartIndex while it is being built.
            someFloor = intent.getIntExtra("com.albetix.albetix.intent_extra_index", 0)

        if (param != null && param.size > 0) {
            dealWithJumpUrl(param[0] ?: "")
            if (param.size > 2 && param[2] != null && (param[2] == "COD" || param[2] == "theme" || param[2] == "default" || param[2] == "linkme")) {
                isFromShining = true
            }
        }
    }

    /**
     * 规范化跳转的 url，并从中解析出 themeId 后加载主题内容和评论
     */
    fun dealWithJumpUrl(url: String?) {
        // A null or empty link is ignored, and url and themeId keep their earlier values.
        if (TextUtils.isEmpty(url)) {
            return
        }
        this.url = url!!
        // Every "www" in the link becomes "m". A link without "detailforapp" has every "detail"
        // replaced by it, so a plain detail link takes the app detail form.
        if (this.url.contains("www.")) {
            this.url = this.url.replace("www", "m")
        }
        if (!this.url.contains("detailforapp")) {
            this.url = this.url.replace("detail", "detailforapp")
        }
        if (this.url.startsWith("http")) {
            val pattern = ":".toRegex()
            val strArr = pattern.split(this.url.toString(), 0)
            val urlPiece = if (strArr.isNotEmpty()) {
                val listIterator = strArr.listIterator(strArr.size)
                var list: List<String> = listOf()
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().isNotEmpty()) {
                        list = strArr.take(listIterator.nextIndex() + 1)
                        break
                    }
                }
                list
            } else listOf()
            //url最好规范使用https一开始的可以不用管它
            val array = urlPiece.toTypedArray()
            if (array[0] == "http") {
                this.url = this.url.replace("http", "https")
            }
        }
        // Query strings are cut off: "…/123.html?x=1" becomes "…/123.html".
        if (this.url.contains(("?"))) {//去除url中问号后面的参数
            this.url = this.url.substring(0, this.url.indexOf("?"))
        }

        // For .html links the id runs from just after the last "app/" to the last dot, so
        // "…/detailforapp/123.html" gives "123", and anything after a slash in that span is
        // dropped. Other links use the last path segment, which is empty for a trailing slash, and
        // then nothing is loaded.
        if (this.url.endsWith("html")) {
            this.themeId = this.url.substring(this.url.lastIndexOf("app/") + 4, this.url.lastIndexOf("."))
            if (this.themeId.contains(("/")))//去除末尾可能出现的符号
                this.themeId = this.themeId.substring(0, themeId.indexOf("/"))
        } else {
            this.themeId = this.url.substring(this.url.lastIndexOf("/") + 1, this.url.length)
        }
        LogUtil.d(TAG, " ======= AtHnbTheme url: ${this.url} , themeID:$themeId")

        // Each resolved id builds a new ThemeProxy and starts the content and first comment
        // requests; their callbacks fill the header and the list independently.
        if (!TextUtils.isEmpty(this.themeId)) {
            themeProxy = ThemeProxy().activity(this)!!.themeId(themeId)
            getThemeContent(themeId)
            getThemeComment(false)
        }
    }

    /**
     * The single ordered store of loaded comments. The LinkedHashSet keeps insertion order and
     * skips entries already present by InfoListBean equality.
     */
    var commentList = LinkedHashSet<InfoListBean>()

    /**
     * Merges a page into commentList and returns it. A page that UtilStr.isListValid rejects
     * leaves it untouched, even with isTotal set. isTotal clears the store first, for a fresh
     * first page. isFrontInsert rebuilds the set with the page ahead of the old items, and a
     * comment already stored takes the new front position because the rebuild keeps the first
     * copy. Otherwise the page is appended and duplicates are skipped.
     */
    fun putData(pagerCommentList: List<InfoListBean>?, isTotal: Boolean, isFrontInsert: Boolean): LinkedHashSet<InfoListBean> {
        if (commentList == null) {
            commentList = LinkedHashSet()
        }
        if (UtilStr.isListValid(pagerCommentList)) {
            if (isTotal) {
                commentList!!.clear()//保持单一数据源
            }
            if (isFrontInsert) {
                val listTemp = commentList.toMutableList()//有可能会在最前面和最后面插入
                listTemp.addAll(0, pagerCommentList!!)
                commentList = LinkedHashSet<InfoListBean>(listTemp.toMutableList())
                listTemp.clear()
            } else {
                commentList.addAll(pagerCommentList!!)
            }
        }
        return commentList
    }

    /**
     * Builds the list header that holds the WebView and header widgets and wires the WebView
     * client. It then sets up the list with that header, the delete swipe menu and load-more
     * paging. The adapter starts with no data; getThemeComment fills it.
     */
    fun initHead() {
        headView = View.inflate(context, R.layout.theme_detail_head, null)
        headView?.setTag(666)
        headView?.findViewById<HnbWebView>(R.id.web_content)?.initSetting()

        // Link clicks load inside the same WebView. A finished page switches the container from
        // loading to content, and a load error replaces the page with about:blank.
        var webClient = object : HnbWebView.MyWebViewClient(headView?.findViewById(R.id.web_content)) {
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun filterRes(url: String?): Boolean {
                return false
            }

            //正文加载完成后显示内容
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                containerView?.showSuccessView()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                view.loadUrl("about:blank")// 避免出现默认的错误界面
            }
        }

        headView?.findViewById<HnbWebView>(R.id.web_content)?.setWebViewClient(webClient)

        UtilUI.initRecyclerview(findViewById(R.id.recyclerView), LinearLayout.VERTICAL, true)
        // Guarded so an existing adapter is kept; addHeaderView still runs on every call.
        if (mAdapter == null)
            mAdapter = CommentAdapter(null)
        mAdapter?.addHeaderView(headView)
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).setSwipeMenuCreator(swipeMenuCreator)
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).setSwipeMenuItemClickListener(this)//侧滑删除
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).setAdapter(mAdapter)
        mAdapter?.setOnLoadMoreListener(this)
    }

    /**
     * Shows the loading view and fetches the body as app HTML. On state 0 the body is wrapped by
     * replaceMainContent and loaded, and the container switches to content only in onPageFinished.
     * A non-zero state leaves the loading view up; a request error shows the error view.
     */
    fun getThemeContent(themeId: String) {
        if (TextUtils.isEmpty(themeId)) {
            return
        }

        containerView?.showLoadingView()
        HttpRequest(AppConfig.URL_THEME_CONTENT, object : Callback<HttpResult<ThemeContent.DataBean>>() {
            override fun onSuccess(result: HttpResult<ThemeContent.DataBean>) {
                if (result.state == 0) {
                    if (mAdapter == null) {
                        mAdapter = CommentAdapter(null)
                        mAdapter?.addHeaderView(headView)
                        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).setAdapter(mAdapter)
                    }

                    val contentView = headView?.findViewById<HnbWebView>(R.id.web_content)
                    if (contentView != null) {
                        // A missing html_for_app becomes an empty string, so the template still
                        // loads with an empty body.
                        contentView.loadDataWithBaseURL(null, replaceMainContent(result.data?.html_for_app
                                ?: ""), "text/html; charset=UTF-8", null, null)
                    }
                    /**初始化顶部详情的一些信息*/
                    initToolBar(result.data, true)
                }
            }

            override fun onError(exception: HttpException, result: HttpResult<ThemeContent.DataBean>?) {
                containerView?.showErrorView()
            }
        }).addParam("theme_id", themeId).addParam("theme_type", "app_html").start()
    }

    /**
     * Reads the asset template in a single read sized by available(), decodes it with the platform
     * default charset, and replaces every placeholder tag with the body. open throws if the asset
     * is absent.
     */
    fun replaceMainContent(webBody: String): String {
        var inputStream: InputStream = assets.open("albetix.html")
        var length: Int = inputStream.available()
        val buffer = ByteArray(length)
        inputStream.read(buffer)
        var result = String(buffer, charset = Charset.defaultCharset())
        inputStream.close()
        result = result.replace("<hinabianreplacetag/>", webBody)
        return result
    }

    /**
     * Floor of the last comment in the latest first-page, load-more or floor-jump response; the
     * next load-more request sends it as start.
     */
    var startIndex = 0//每次回来请求更多使用的
    /**
     * Comments per request. It is also the floor limit above which a jump loads a page around the
     * floor instead of the first page.
     */
    val pageSize = 10
    var mAdapter: CommentAdapter? = null
    var headView: View? = null
    /**
     * Zero means no jump. It is reset after the first page's flash, so later reloads do not jump
     * again.
     */
    var someFloor = 0//从某个楼层过来详情页需要置顶的楼层
    /**
     * Mirrors the server total and is adjusted locally by updateCommentNum after a post or delete.
     */
    var totalCommentNum = 0
    var url = ""
    var tribeId = ""
    var shareInfo: ShareInfoBean? = null
    /**
     * The theme author's id, set in initToolBar. It is compared with the current user to choose
     * edit/delete or collect/report, the delete swipe width and the author mark on comments.
     */
    var lzId = ""
    /**
     * Recreated whenever a themeId is resolved and null before that, so early taps do nothing
     * through the ?. calls.
     */
    var themeProxy: ThemeProxy? = null
    var isJumpFromPush = false
    var themeId = ""
    val TAG = "AtThemeNew"

    /**
     * Fetches one page of comments. The first page starts at getStartIndex (0, or five floors
     * before a far jump) and replaces the list. A load-more page starts at startIndex and is
     * appended. Both update the count button and the header label from the server total.
     */
    fun getThemeComment(LoadMore: Boolean) {
        HttpRequest(AppConfig.URL_LOCAL_THEME_COMMENT2, object : Callback<HttpResult<ThemeComment.DataBean>>() {
            override fun onSuccess(result: HttpResult<ThemeComment.DataBean>?) {
                if (result != null && result.data != null) {
                    totalCommentNum = result.data!!.total
                    //评论数量
                    findViewById<Button>(R.id.btn_comment_num)?.text = totalCommentNum.toString()
                    val prefix = getResources().getString(R.string.theme_comment_num)
                    val comment = String.format(prefix, totalCommentNum)
                    headView?.findViewById<TextView>(R.id.tv_comment_num)?.text = UtilStr.setTextDiffColor(comment, 3, comment.length, getResources().getColor(R.color.input_login_hint))
                    val commentList = result.data!!.infoList!!

                    // startIndex moves to the last floor on every non-empty response, first page
                    // included.
                    if (commentList.size > 0) {
                        startIndex = commentList[commentList.lastIndex].floor
                    }

                    if (mAdapter == null)
                        mAdapter = CommentAdapter(null)

                    // Load-more path: a page shorter than pageSize ends paging. Items already in
                    // the adapter are removed before appending, so an overlapping page does not
                    // show comments twice, and commentList is kept in step.
                    if (LoadMore) {
                        mAdapter?.loadMoreComplete()
                        if (commentList.size < pageSize)
                            mAdapter?.loadMoreEnd()
                        //不能简单的这么粗暴，可能有重复的。

                        var adapterList = mAdapter?.getData()
                        //因为有可能添加到相同位置，而后续添加了，因此需要去重判断
                        commentList.removeAll { adapterList!!.contains(it) }
                        putData(commentList, false, false)
                        mAdapter?.addData(commentList)
                        return
                    }

                    // The first page replaces commentList (isTotal), and the adapter receives a
                    // fresh list copied from it.
                    mAdapter?.setNewData(putData(result.data!!.infoList, true, false)!!.toMutableList())

                    // The jump waits 200 ms so the new data is laid out. A floor within one page
                    // uses its floor number as the adapter position, with the header at position
                    // 0. A farther floor loaded a window starting five floors earlier, so the list
                    // moves to position pageSize / 2, or to the data size when there are no more
                    // than five items, and the see-more control is shown.
                    handler.postDelayed({
                        if (someFloor != 0) {
                            if (someFloor <= pageSize) {
                                move(someFloor)
                            } else {
                                /**从列表过来[这个状态]，我们是不补充更多评论的，只展示五条，这样要把查看更多菜单打开*/
                                findViewById<RelativeLayout>(R.id.ll_up_more)?.visibility = View.VISIBLE
                                move(if (mAdapter?.data != null && mAdapter?.data!!.size > pageSize / 2) pageSize / 2 else mAdapter?.data!!.size) //因为没有补充更多的评论数，因此就是最底部
                            }
                            // After another 100 ms the visible rows are scanned, and the row whose
                            // comment floor equals someFloor is flashed. Example: with one header,
                            // position 4 checks data index 2 and flashes the view at position 3.
                            // someFloor is then cleared, so the jump runs once.
                            handler.postDelayed({
                                val recyclerView = findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)
                                val layoutManager = recyclerView.layoutManager
                                val mLayoutManager = layoutManager as LinearLayoutManager
                                var firstPosition = mLayoutManager.findFirstVisibleItemPosition()
                                var lastPosition = mLayoutManager.findLastVisibleItemPosition()

                                for (position in firstPosition..lastPosition) {
                                    val layoutPosition = position
                                    var index = layoutPosition - 1 - mAdapter!!.headerLayoutCount
                                    if (layoutPosition > 1 && mAdapter?.getItem(index)?.floor == someFloor) {
                                        backgroundAnim(mLayoutManager.findViewByPosition(layoutPosition - mAdapter!!.headerLayoutCount))//背景闪烁
                                    }
                                    if (position == lastPosition) {
                                        break
                                    }
                                }

                                someFloor = 0
                            }, 100)
                        }
                    }, 200)
                }
            }

            // Only a load-more failure is reported to the adapter; a failed first page leaves the
            // list as it was.
            override fun onError(exception: HttpException?, result: HttpResult<ThemeComment.DataBean>?) {
                if (LoadMore) {
                    mAdapter?.loadMoreFail()
                }
            }
        }).addParam("start", (if (LoadMore) startIndex else getStartIndex(false)).toString()).addParam("num", pageSize.toString()).addParam("theme_id", themeId).start()
    }

    /**
     * Called by the adapter when the list end is reached; appends the page after startIndex.
     */
    override fun onLoadMoreRequested() {
        getThemeComment(true)
    }

    /**
     * Pending delayed scroll and flash runnables are dropped so none of them run after destroy,
     * and the header WebView is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        /**因为使用handler有可能在界面回收之前没有处理完*/
        handler?.removeCallbacksAndMessages(null)
        headView?.findViewById<HnbWebView>(R.id.web_content)?.destroy()
    }

    /**
     * Start offset for the first page: 0, or five below someFloor when someFloor is beyond one
     * page. Example: someFloor 23 gives 18, and someFloor 8 gives 0. With LoadMore true it is
     * always 0.
     */
    fun getStartIndex(LoadMore: Boolean): Int {
        var startNum = 0
        if (!LoadMore) {
            if (someFloor != 0 && someFloor > pageSize) {
                startNum = someFloor - 5
            }
        }
        return startNum
    }

    /**
     * Coming back to the screen refreshes author, counts and like/follow state only. deal is
     * false, so the tribe label, badges and related list are not rebuilt; the related rows are
     * appended with addView and would otherwise appear twice.
     */
    override fun onRestart() {
        super.onRestart()
        HttpRequest(AppConfig.URL_THEME_CONTENT, object : Callback<HttpResult<ThemeContent.DataBean>>() {
            override fun onSuccess(result: HttpResult<ThemeContent.DataBean>) {
                if (result.state == 0) {
                    initToolBar(result.data, false)
                }
            }

            override fun onError(exception: HttpException, result: HttpResult<ThemeContent.DataBean>) {
            }
        }).addParam("theme_id", themeId).addParam("theme_type", "app_html").start()
    }

    /**
     * Copies share, tribe and author data into fields and the author bar, and binds the header
     * click targets. The rest of the header is filled only when deal is true.
     */
    fun initToolBar(result: ThemeContent.DataBean, deal: Boolean) {
        shareInfo = result.share_info

        tribeId = result.tribe_info.id

        lzId = result.u_info.id

        // The proxy receives the follow state so it can toggle it later.
        themeProxy?.setCareState(result.u_info.is_follow == 1)

        ImageLoadProxy.displayHeadIcon(result.u_info.head_url, findViewById(R.id.headIv) as CircleImageView?)

        findViewById<TextView>(R.id.tvName)?.text = result.u_info.name

        headView?.findViewById<RelativeLayout>(R.id.ll_up_more)?.setOnClickListener(this)

        headView?.findViewById<TextView>(R.id.tv_which_tribe)?.setOnClickListener(this)

        findViewById<Button>(R.id.btn_comment_num).text = result.comment_num

        findViewById<Button>(R.id.btn_zan).text = result.like_num.toString()

        // is_collect drives the like state: index 1 and the highlighted icon when true, index 0
        // and the plain icon otherwise.
        if (result.is_collect == true) {
            themeProxy?.setZanIndex(1)
            findViewById<Button>(R.id.btn_zan).setTextColor(Color.parseColor("#3fa2ff"))
            findViewById<Button>(R.id.btn_zan).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zan_after, 0, 0, 0)
        } else {
            themeProxy?.setZanIndex(0)
            findViewById<Button>(R.id.btn_zan).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zan_before, 0, 0, 0)
        }
        themeProxy?.setFavoriteIndex(if (result.is_favorite == true) 1 else 0)

        // The follow button shows only when the viewer does not yet follow the author and is not
        // the author.
        findViewById<ImageView>(R.id.add_care).setVisibility(if (result.u_info.is_follow != 0 || lzId == UtilStr.getUserID()) View.GONE else View.VISIBLE)

        if (deal) {
            val prefix = getResources().getString(R.string.theme_in_tribe)
            UtilUI.setTextColorAndStyle(String.format(prefix, result.tribe_info.name), getResources().getColor(R.color.pure_gray), Typeface.NORMAL, 2, headView?.findViewById<TextView>(R.id.tv_which_tribe), 0)
            val verfifyShow: List<String?>? = result.u_info?.verfify_show

            // The first badge goes to tv_banzhu and the second, if present, to tv_daren.
            if (UtilStr.isListValid(verfifyShow)) {
                findViewById<TextView>(R.id.tv_banzhu)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_banzhu)?.text = verfifyShow!![0]
                if (verfifyShow.size > 1) {
                    findViewById<TextView>(R.id.tv_daren)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_daren)?.text = verfifyShow[1]
                }
                // Scans the badges for the first one containing "达人" and shows the promotion image
                // for it: the user's own image if set, else the default, else the image area is
                // hidden. Each branch leaves the run block through return@breaker, so the scan
                // ends at that first match.
                run breaker@{
                    verfifyShow.forEachIndexed { index, s ->
                        if (s!!.contains("达人")) {
                            headView?.findViewById<RatioLayout>(R.id.ratio)?.visibility = View.VISIBLE
                            val promotion: String? = result.u_info?.talent_promotion_image
                            val defaultPromotion: String? = result.u_info?.talent_promotion_image_default
                            if (!TextUtils.isEmpty(promotion)) {
                                ImageLoadProxy.displayHeadIcon(promotion, headView?.findViewById(R.id.ivPromotion))
                            } else if (!TextUtils.isEmpty(defaultPromotion)) {
                                ImageLoadProxy.displayHeadIcon(defaultPromotion, headView?.findViewById(R.id.ivPromotion))
                                return@breaker
                            } else {
                                headView?.findViewById<RatioLayout>(R.id.ratio)?.visibility = View.GONE
                                return@breaker
                            }
                            return@breaker
                        }
                    }
                }

            } else {
                // With no badges, both badge views and the promotion area are hidden.
                findViewById<TextView>(R.id.tv_banzhu)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_daren)?.visibility = View.GONE
                headView?.findViewById<RatioLayout>(R.id.ratio)?.visibility = View.GONE
            }
            initRelativeContent(result)
        }
    }

    /**初始化相关内容*/
    private fun initRelativeContent(result: ThemeContent.DataBean) {
        // Appends one inflated row per related theme to the header, so a second call would
        // duplicate the rows. Each row opens another AtTheme with an app detail link ending in
        // .html, which dealWithJumpUrl turns back into the related id, and it reports an event
        // whose id is offset by the row index.
        val relativeList = result.relative.themeList

        if (!UtilStr.isListValid(relativeList)) {
            headView?.findViewById<LinearLayout>(R.id.ll_relative_content)?.visibility = View.GONE
            return
        }

        headView?.findViewById<LinearLayout>(R.id.ll_relative_content)?.visibility = View.VISIBLE
        for (index in 0..relativeList.lastIndex) {
            val info = relativeList[index]
            val url = "https://m.host.example/theme/detailforapp/" + info?.id + ".html"
            val view = View.inflate(this@AtTheme.applicationContext, R.layout.theme_relative_item, null)

            view.findViewById<TextView>(R.id.tv_relative_title).text = info.title
            view.findViewById<TextView>(R.id.tv_relative_time).text = String.format(getResources().getString(R.string.theme_relative_time), info.formated_create_time, info.formated_view_num.toString())
            headView?.findViewById<LinearLayout>(R.id.ll_relative_content)?.addView(view)
            view.setOnClickListener {
                HnbAgent.onClickEvent((107053 + index).toString(), null, "f_post", themeId, "f_url", url)
                UtilUI.startAtTheme(activity, arrayOf(url))
            }
        }
    }

    /**
     * Set by moveToPosition when the target lies below the screen, and consumed by the scroll
     * listener.
     */
    var move: Boolean = false//定义一个布尔值来标识我我们是否想要置顶这个项
    /**
     * Adapter position the pending pin is aiming at.
     */
    var mIndex = 0
    //置顶功能的逻辑判断
    fun move(n: Int) {
        // Ignores positions outside 0 until itemCount, which counts the header too. Any fling is
        // stopped first so it does not override the jump.
        if (n >= 0) {
            if (n < mAdapter!!.itemCount) {
                mIndex = n
                findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).stopScroll()
                moveToPosition(n, false)
            }
        }
    }

    /**
     * Brings adapter position n to the top. If n is above the first visible row, scrollToPosition
     * already places it at the top. If it is on screen, the list scrolls by that child's top; for
     * example, first 3 and n 5 scroll by child 2's top. If it is below the last row,
     * scrollToPosition only makes it visible, so move is set for the scroll listener to finish the
     * pin. isBell picks smooth scrolling, and move passes false.
     */
    fun moveToPosition(n: Int, isBell: Boolean) {
        val recyclerView = findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)
        val layoutManager = recyclerView.layoutManager
        val mLayoutManager = layoutManager as LinearLayoutManager
        val firstItem = mLayoutManager.findFirstVisibleItemPosition()
        val lastItem = mLayoutManager.findLastVisibleItemPosition()
        if (n <= firstItem) {
            if (isBell) {
                recyclerView.smoothScrollToPosition(n)
            } else {
                recyclerView.scrollToPosition(n)
            }
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            val top = recyclerView.getChildAt(n - firstItem).top
            if (isBell) {
                recyclerView.smoothScrollBy(0, top)
            } else {
                recyclerView.scrollBy(0, top)
            }
        } else {
            //当要置顶的项在当前显示的项之后
            if (isBell) {
                recyclerView.smoothScrollToPosition(n)
            } else {
                recyclerView.scrollToPosition(n)
            }
            move = true
        }
    }

    /**
     * Any touch on the list first closes the input. If the full input has focus, the keyboard is
     * hidden, focus is cleared and the event is consumed, so that touch does not scroll. Otherwise
     * both fields lose focus and tvName takes it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (findViewById<EditText>(R.id.et_comment_two) != null && (findViewById(R.id.et_comment_two) as EditText).isFocused()) {
            UtilUI.hideKeyboard2(activity)
            (findViewById(R.id.et_comment_two) as EditText?)?.clearFocus()
            return true
        } else if (findViewById<EditText>(R.id.et_comment_one) != null && findViewById<EditText>(R.id.et_comment_two) != null) {
            (findViewById(R.id.et_comment_two) as EditText).clearFocus()
            (findViewById(R.id.et_comment_one) as EditText).clearFocus()
        }

        findViewById<View>(R.id.tvName)?.requestFocus()

        when (event?.action) {
            // The down point is read but not kept.
            MotionEvent.ACTION_DOWN -> {
                val x = event!!.x
                val y = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event!!.x
                val moveY = event.y
                //判断滑动距离是否达到预期，如果在滑动时希望键盘收起，则进行处理
                val xDistance = Math.abs(moveX - 0f)
                val yDistance = Math.abs(moveY - 0f)
                // The distance is measured from the list's top edge rather than from the down
                // point, so any move more than 5 px below the top collapses the panel, hides the
                // keyboard and copies the draft into the collapsed field for display.
                if (yDistance > 5f) {
                    themeProxy?.controlCommentPanel(false, true, findViewById(R.id.commentPanel_1), findViewById(R.id.commentPanel_2), findViewById(R.id.et_comment_two) as EditText)
                    UtilUI.hideKeyboard2(activity)
                    // 显示暂时回复内容
                    if (findViewById(R.id.et_comment_one) as EditText? != null)
                        (findViewById(R.id.et_comment_one) as EditText).setText((findViewById(R.id.et_comment_two) as EditText).text.toString())
                }
            }
        }
        // false lets the list handle the touch and scroll.
        return false
    }

    //在网络数据处理成功的时候直接加减一个评论
    fun updateCommentNum(num: Int) {
        // Adds num (1 after a post through dealFloorLocationAfterComment, -1 after a delete) and
        // clamps at zero, so 0 plus -1 stays 0. Updates the bottom button and the header label,
        // passing index 3 to the end of the label to UtilStr.setTextDiffColor.
        totalCommentNum += (num)
        if (totalCommentNum < 0) {
            totalCommentNum = 0
        }
        findViewById<Button>(R.id.btn_comment_num)?.text = totalCommentNum.toString()//顶部
        val prefix = getResources().getString(R.string.theme_comment_num)
        val comment = String.format(prefix, totalCommentNum)
        headView?.findViewById<TextView>(R.id.tv_comment_num)?.text = UtilStr.setTextDiffColor(comment, 3, comment.length, getResources().getColor(R.color.input_login_hint))//head
    }

    /**
     * Binds one comment row. It casts mContext to AtTheme to read lzId and themeId and to call
     * back into the activity, so it works only inside this activity.
     */
    class CommentAdapter(pagerCommentList: List<InfoListBean>?) : BaseQuickAdapter<InfoListBean, BaseViewHolder>(R.layout.theme_comment_item, pagerCommentList) {
        override fun convert(helper: BaseViewHolder?, item: InfoListBean?) {
            val lzId = (this.mContext as AtTheme).lzId
            // The delete menu width is set per row: 76 dp for the viewer's own comments, or for
            // every comment when the viewer is the theme author, and 1 px otherwise, so the menu
            // barely opens.
            val holderView = (helper?.itemView as SwipeMenuLayout).findViewById<SwipeMenuView>(R.id.swipe_right).getChildAt(0) as ViewGroup
            if (item?.u_info?.id.equals(UtilStr.getUserID()) || lzId == UtilStr.getUserID()) {
                holderView.layoutParams = LinearLayout.LayoutParams(DensityUtil.dip2px(76), LinearLayout.LayoutParams.MATCH_PARENT)
            } else {
                holderView.layoutParams = LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT)
            }

            ImageLoadProxy.displayHeadIcon(item?.u_info?.head_url, helper?.getView<ImageView>(R.id.iv_user_logo))//头像
            // The viewer's own name gets a "(我)" suffix.
            helper?.setText(R.id.tv_comment_name, if (item?.u_info?.id.equals(UtilStr.getUserID())) item?.u_info?.name + "(我)" else item?.u_info?.name)//昵称，可能加上我
            helper?.setText(R.id.tv_comment_content, item?.content_for_app)//评论内容

            // A reply block shows the quoted comment's author, text, floor, time and up to two
            // badges; it is hidden when there is no reply author. Visibility is set in both
            // branches because rows are recycled and would keep a previous item's state.
            if (item?.reply != null && item?.reply?.u_name != null) {
                helper?.getView<LinearLayout>(R.id.ll_second_part)?.visibility = View.VISIBLE
                helper?.setText(R.id.tv_second_name, item.reply?.u_name)//被回复的人
                helper?.setText(R.id.tv_second_content, item.reply?.content_for_app)//内容
                helper?.setText(R.id.tv_second_time, String.format(this.mContext.resources.getString(R.string.second_comment_time, item.reply?.floor, item.reply?.format_time)))//楼层，日期
                var banzhu = helper?.getView<TextView>(R.id.tv_second_banzhu)
                var daren = helper?.getView<TextView>(R.id.tv_second_daren)
                val verfifyShow: List<String?>? = item.reply?.verfify_show
                if (UtilStr.isListValid(verfifyShow)) {
                    banzhu?.visibility = View.VISIBLE
                    banzhu?.text = verfifyShow!![0]
                    if (verfifyShow.size > 1) {
                        daren?.visibility = View.VISIBLE
                        daren?.text = verfifyShow[1]
                    } else {
                        daren?.visibility = View.GONE
                    }
                } else {
                    banzhu?.visibility = View.GONE
                    daren?.visibility = View.GONE
                }
            } else {
                helper?.getView<LinearLayout>(R.id.ll_second_part)?.visibility = View.GONE
            }

            // The commenter's own badges follow the same pattern as the reply's.
            val verfifyShow: List<String?>? = item?.u_info?.verfify_show
            val banzhu: TextView? = helper?.getView<TextView>(R.id.tv_banzhu)
            val daren: TextView? = helper?.getView<TextView>(R.id.tv_daren)
            val lzPic: ImageView? = helper?.getView<ImageView>(R.id.iv_lz_logo)
            if (UtilStr.isListValid(verfifyShow)) {
                banzhu?.visibility = View.VISIBLE
                banzhu?.text = verfifyShow!![0]
                if (verfifyShow.size > 1) {
                    daren?.visibility = View.VISIBLE
                    daren?.text = verfifyShow[1]
                } else {
                    daren?.visibility = View.GONE
                }
            } else {
                banzhu?.visibility = View.GONE
                daren?.visibility = View.GONE
            }
            if (lzPic != null)
                // The author mark shows on comments written by the theme author.
                lzPic.visibility = if (item?.u_info?.id.equals((this.mContext as AtTheme).lzId)) View.VISIBLE else View.GONE

            helper?.setText(R.id.tv_comment_time, item?.show_time)
            helper?.setText(R.id.tv_comment_floor, item?.floor.toString() + "楼")

            // Registers the child views whose clicks reach onItemChildClick below.
            helper?.addOnClickListener(R.id.iv_user_logo)
            helper?.addOnClickListener(R.id.rl_user_info)
            helper?.addOnClickListener(R.id.tv_floor_comment)
            helper?.addOnClickListener(R.id.ll_second_part)
            helper?.addOnClickListener(R.id.tv_second_name)

            // The listener is set on the holder at every bind, so its closure refers to the item
            // bound last.
            helper?.setOnItemClickListener(object : RcvItemClickListener {
                override fun onItemChildClick(adapter: BaseViewHolder?, view: View?, position: Int) {
                    // Avatar or name opens that user's page. The floor button and a plain row tap
                    // open the reply panel for this comment. Tapping the quoted reply jumps to its
                    // floor and flashes it. The quoted name opens its author's page.
                    when ((view?.id)) {
                        R.id.rl_user_info, R.id.iv_user_logo -> {
                            var themeId = (this@CommentAdapter.mContext as AtTheme?)!!.themeId
                            HnbAgent.onClickEvent("107045", "f_post", themeId)
                            UtilUI.startOthersActivity(this@CommentAdapter.mContext as Activity?, item?.u_info?.id)
                        }
                    //评论
                        R.id.tv_floor_comment -> {
                            val themeId = (this@CommentAdapter.mContext as AtTheme?)!!.themeId
                            HnbAgent.onClickEvent("107046", "f_post", themeId)
                            (this@CommentAdapter.mContext as AtTheme).openCommentPanel(item?.id!!, item?.u_info!!.name, item.floor)
                        }
                    //点击回复内容，到达指定楼层
                        R.id.ll_second_part -> {
                            (this@CommentAdapter.mContext as AtTheme).floorBackgroundChange(item?.reply?.floor!!)
                        }
                    //点击回复的人到他的主页去
                        R.id.tv_second_name -> {
                            UtilUI.startOthersActivity(this@CommentAdapter.mContext as Activity?, item?.reply?.u_id)
                        }
                    }
                }

                override fun onItemClick(adapter: BaseViewHolder?, view: View?, position: Int) {
                    //这里是评论回复内容
                    var themeId = (this@CommentAdapter.mContext as AtTheme?)!!.themeId
                    HnbAgent.onClickEvent("107046", "f_post", themeId)
                    (this@CommentAdapter.mContext as AtTheme).openCommentPanel(item?.id!!, item?.u_info!!.name, item.floor)
                }
            })
        }
    }

    /**
     * Moves focus to the full input and stores the target comment id as commentPanel_2's tag,
     * which btn_publish reads. It puts the floor and nickname into the hint, shows the keyboard
     * and opens the panel.
     */
    fun openCommentPanel(commentID: String, nickName: String, floor: Int) {
        findViewById<EditText>(R.id.et_comment_one).clearFocus()
        (findViewById(R.id.et_comment_two) as EditText).requestFocus()
        findViewById<View>(R.id.commentPanel_2)?.setTag(commentID)
        (findViewById(R.id.et_comment_two) as EditText).setHint("回复：" + floor + "楼 @" + nickName)
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(findViewById(R.id.et_comment_two), 0)
        themeProxy?.controlCommentPanel(true, false, findViewById(R.id.commentPanel_1), findViewById(R.id.commentPanel_2), findViewById(R.id.et_comment_two) as EditText)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Screens reached from a push or from a tagged source go to AtMain with the stack above it
     * cleared (argument 1), and both flags are reset. Other screens just close.
     */
    override fun onBackPressed() {
        if (!isJumpFromPush && !isFromShining) {
            UtilUI.closeActivity(this)
        } else {
            isFromShining = false
            isJumpFromPush = false
            UtilUI.startAtClearTop(this, AtMain::class.java, 1)
        }
    }

    /**
     * Each row gets one delete item in the right menu, margin_76dp wide to match the 76 dp the
     * adapter gives deletable rows; the left menu stays empty.
     */
    val swipeMenuCreator = SwipeMenuCreator { _: SwipeMenu?, swipeRightMenu: SwipeMenu?, _ ->
        val widthPx: Int = getResources().getDimensionPixelSize(R.dimen.margin_76dp)
        val delete: SwipeMenuItem = SwipeMenuItem(this)
                .setBackgroundColor(getResources().getColor(R.color.col_del_bg))
                .setTextColor(Color.WHITE)
                .setText("删除")
                .setWidth(widthPx)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//根据子条目高度来设定
        swipeRightMenu?.addMenuItem(delete);//设置侧滑菜单删除
    }

    /**
     * Main-thread handler for the delayed scroll and flash steps; onDestroy clears it.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * False while a flash runs; backgroundAnim starts no other flash until the set ends.
     */
    var animSetEnd = true
    /**
     * Jumps to the floor of a quoted reply. Visible adapter positions become data indexes: each
     * end is raised to at least 1 and reduced by the header count, and the last is pulled back by
     * one if it reaches the data size. Example: one header with positions 0..6 gives indexes 0..5.
     * If the floor lies between the floors of the first and last visible comments, that row is
     * flashed; otherwise a page around the floor is fetched. If either end yields no item, nothing
     * happens.
     */
    fun floorBackgroundChange(floor: Int) {
        val recyclerView = findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)
        val layoutManager = recyclerView.layoutManager
        val mLayoutManager = layoutManager as LinearLayoutManager
        var position = mLayoutManager.findFirstVisibleItemPosition()
        var mLastPos = mLayoutManager.findLastVisibleItemPosition()
        var headSize = if (null == (mAdapter)) 0 else mAdapter!!.headerLayoutCount
        position = if (position <= 0) 1 else position
        position -= headSize
        var firstT = mAdapter?.getItem(position)
        mLastPos = if (mLastPos <= 0) 1 else mLastPos
        mLastPos -= headSize
        mLastPos = if (mLastPos >= mAdapter?.getData()!!.size) mLastPos - 1 else mLastPos
        var lastT = mAdapter?.getItem(mLastPos)
        if (firstT != null && lastT != null) {
            // The range check relies on floors rising down the list.
            if (floor >= firstT.floor && floor <= lastT.floor) {//如果要定位的楼层在当前的位置范围之内
                for (index in position..mLastPos) {
                    var curFloor = mAdapter?.getItem(index)
                    if (curFloor != null && curFloor.floor == floor) {
                        backgroundAnim(mLayoutManager.findViewByPosition(index + headSize))
                        break
                    }
                }
            } else {
                getDataWithFloor(floor, true)
            }
        }
    }

    /**
     * Replaces the list with a page that ends near the floor. start is floor - pageSize beyond one
     * page and 0 otherwise: floor 25 gives 15, and floor 7 gives 0. The see-more control shows
     * only in the far case. A short page ends paging. The count and header label are taken from
     * the server total.
     */
    fun getDataWithFloor(floor: Int, LoadBackground: Boolean) {
        headView?.findViewById<RelativeLayout>(R.id.ll_up_more)?.visibility = if (floor > pageSize) View.VISIBLE else View.GONE
        HttpRequest(AppConfig.URL_LOCAL_THEME_COMMENT2, object : Callback<HttpResult<ThemeComment.DataBean>>() {
            override fun onSuccess(result: HttpResult<ThemeComment.DataBean>?) {
                if (result?.data != null) {
                    if (mAdapter == null)
                        mAdapter = CommentAdapter(null)

                    var commentList = result?.data?.infoList
                    if (commentList != null && commentList!!.size > 0)
                        startIndex = commentList!![commentList!!.lastIndex].floor

                    findViewById<Button>(R.id.btn_comment_num)?.text = result?.data?.total.toString()//评论数量
                    val prefix = getResources().getString(R.string.theme_comment_num)
                    val comment = String.format(prefix, result?.data?.total)
                    headView?.findViewById<TextView>(R.id.tv_comment_num)?.text = UtilStr.setTextDiffColor(comment, 3, comment.length, getResources().getColor(R.color.input_login_hint))
                    mAdapter?.setNewData(putData(commentList, true, false)!!.toMutableList())
                    if ((commentList?.size ?: 0) < pageSize) {//不足一页，不会再有更多
                        mAdapter?.loadMoreComplete()
                        mAdapter?.loadMoreEnd()
                    }
                    // Waits 300 ms for layout. With LoadBackground, a near floor is moved to and
                    // its row flashed, while a far floor moves to the last item and the visible
                    // row with that floor is flashed. Without it, the list goes to position 1.
                    handler.postDelayed(Runnable {
                        if (LoadBackground) {
                            val recyclerView = findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)
                            val layoutManager = recyclerView.layoutManager
                            val mLayoutManager = layoutManager as LinearLayoutManager
                            // -1 means no rows are laid out yet, so nothing is moved.
                            if (mLayoutManager.findFirstVisibleItemPosition() == -1)
                                return@Runnable
                            if (floor <= pageSize) {
                                move(floor)//置指定位置
                                handler.postDelayed({
                                    backgroundAnim(mLayoutManager.findViewByPosition(floor))
                                }, 100)
                            } else {
                                move(mAdapter?.itemCount!! - 1)
                                handler.postDelayed({
                                    var firstPosition = mLayoutManager.findFirstVisibleItemPosition()
                                    var lastPosition = mLayoutManager.findLastVisibleItemPosition()

                                    for (position in firstPosition..lastPosition) {
                                        val layoutPosition = position
                                        if (layoutPosition > 1) {
                                            val index = layoutPosition - 1 - mAdapter!!.headerLayoutCount
                                            val curFloor = mAdapter?.getItem(index)
                                            if (curFloor != null && curFloor.floor == floor) {
                                                backgroundAnim(mLayoutManager.findViewByPosition(layoutPosition - mAdapter!!.headerLayoutCount))//背景闪烁
                                            }
                                        }
                                        if (position == lastPosition) {
                                            break
                                        }
                                    }
                                }, 100)
                            }
                        } else {
                            // The row at position 1, just under the header, is flashed 150 ms
                            // later.
                            move(1)//置1是要去掉本身的头部一个高度
                            handler.postDelayed({
                                val recyclerView = findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)
                                val layoutManager = recyclerView.layoutManager
                                val mLayoutManager = layoutManager as LinearLayoutManager
                                backgroundAnim(mLayoutManager.findViewByPosition(1))
                            }, 150)
                        }
                    }, 300)

                }
            }

            // Errors are only logged; the list and the control state set above stay as they are.
            override fun onError(exception: HttpException?, result: HttpResult<ThemeComment.DataBean>?) {
                LogUtil.d(TAG, "exception : " + exception?.localizedMessage)
            }
        }).addParam("start", (if (floor > pageSize) floor - pageSize else 0).toString()).addParam("num", pageSize.toString()).addParam("theme_id", themeId).start()
    }

    /**
     * Flashes a row: a 300 ms fade from the first color to the second, then a 2000 ms fade back.
     * ArgbEvaluator blends each channel instead of stepping the raw int. Nothing happens for a
     * null view (row not laid out) or while a flash is running, and the listener keeps animSetEnd
     * in step.
     */
    fun backgroundAnim(itemVie: View?) {
        if (itemVie == null || !animSetEnd)
            return
        val animator1 = ObjectAnimator.ofInt(itemVie, "backgroundColor", -0x1, -0x30321)
        val animator2 = ObjectAnimator.ofInt(itemVie, "backgroundColor", -0x30321, -0x1)
        animator1.setEvaluator(ArgbEvaluator())
        animator2.setEvaluator(ArgbEvaluator())
        animator1.setDuration(300)
        animator2.setDuration(2000)
        var animatorSet = AnimatorSet()
        animatorSet.cancel()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                animSetEnd = true
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                animSetEnd = false
            }
        })
        // The fade back starts only after the first fade finishes.
        animatorSet.play(animator2).after(animator1)
        animatorSet.start()
    }

    /**
     * Counts the new comment locally, then reloads around `which` with LoadBackground false,
     * ending at position 1.
     */
    fun dealFloorLocationAfterComment(which: Int) {
        updateCommentNum(1)
        getDataWithFloor(which, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_back -> onBackPressed()
            R.id.rl_lz_info, R.id.iv_user_logo -> {
                HnbAgent.onClickEvent("107011", "f_post", themeId)
                UtilUI.startOthersActivity(this, lzId)
            }
            R.id.tv_which_tribe -> {
                HnbAgent.onClickEvent("107059", "f_post", themeId)
                UtilUI.startActivity(this, AtTribeDetail::class.java, arrayOf(tribeId))
            }
            R.id.add_care -> {
                // The follow button stops taking clicks while the proxy handles the request.
                v?.isClickable = false
                themeProxy?.dealWithCareLz(lzId, v as ImageView)
            }
            R.id.btn_publish -> {

                // A null panel tag means a comment on the theme itself, sent with "0". A tag set
                // by openCommentPanel means a reply to that comment id. The text is trimmed before
                // sending.
                if (UtilUI.isFastClick()) return
                val tag = findViewById<View>(R.id.commentPanel_2)?.getTag()
                val useFor = if (tag == null) 1 else 0
                //tag 为空时评论主题，否则回复 tag 对应的评论
                themeProxy?.postComment((findViewById(R.id.et_comment_two) as EditText).text.toString().trim(), useFor != 1, if (useFor == 1) "0" else findViewById<View>(R.id.commentPanel_2)?.getTag() as String, findViewById(R.id.et_comment_one) as EditText, findViewById(R.id.et_comment_two) as EditText, findViewById(R.id.commentPanel_2))
            }
            // Fills in the comments before the first loaded floor. num is pageSize when firstFloor
            // is above it, else firstFloor - 1; start is firstFloor - pageSize from one page up,
            // else 0. Example: firstFloor 18 gives start 8 and num 10, and firstFloor 6 gives
            // start 0 and num 5. An empty list just hides the control.
            R.id.ll_up_more -> {//查看更多，补充当前第一条之前的评论
                HnbAgent.onClickEvent("107076", "f_post", themeId)
                if (mAdapter?.data != null && mAdapter?.data!!.size == 0) {
                    v?.visibility = View.GONE
                    return
                }
                val firstFloor = mAdapter?.data?.get(0)?.floor!!
                val num = if (firstFloor > pageSize) pageSize else firstFloor - 1
                val start = if (firstFloor >= pageSize) firstFloor - pageSize else 0
                HttpRequest(AppConfig.URL_LOCAL_THEME_COMMENT2, object : Callback<HttpResult<ThemeComment.DataBean>>() {
                    override fun onSuccess(result: HttpResult<ThemeComment.DataBean>?) {
                        if (result != null && result.data != null) {

                            var commentList = result.data!!.infoList

                            // A short page means nothing earlier remains, so the control hides.
                            // Comments already shown are removed, and the rest go to the front of
                            // both commentList and the adapter.
                            if (commentList.size < pageSize)
                                headView?.findViewById<RelativeLayout>(R.id.ll_up_more)?.visibility = View.GONE

                            if (mAdapter == null)
                                mAdapter = CommentAdapter(null)

                            var adapterList = mAdapter?.getData()
                            //去除已经展示过的评论
                            commentList.removeAll { adapterList!!.contains(it) }
                            putData(commentList, false, true)
                            mAdapter?.addData(0, commentList)

                            findViewById<Button>(R.id.btn_comment_num)?.text = result.data?.total.toString()//评论数量
                            var comment = String.format(getResources().getString(R.string.theme_comment_num), result.data?.total)
                            headView?.findViewById<TextView>(R.id.tv_comment_num)?.text = UtilStr.setTextDiffColor(comment, 3, comment.length, getResources().getColor(R.color.input_login_hint))
                        }
                    }

                    override fun onError(exception: HttpException?, result: HttpResult<ThemeComment.DataBean>?) {
                    }
                }).addParam("start", start.toString()).addParam("num", num.toString()).addParam("theme_id", themeId).start()
            }
            R.id.ll_do_not_mind -> {//在正文与评论区之间切换
                HnbAgent.onClickEvent("107076", "f_post", themeId)

                var layoutManager = (findViewById(R.id.recyclerView) as SwipeMenuRecyclerView).getLayoutManager()
                var linearLayoutManager = layoutManager as LinearLayoutManager
                // With the header at the top, each tap alternates between the body (position 0)
                // and the first comment (position 1). Otherwise a recorded offset of 0 goes to the
                // top. Any other offset restores position 0 at lastOffset; lastPosition is 0 in
                // its branch, so both branches use position 0.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    if (inCommentArea) {
                        move(0)
                        inCommentArea = false
                    } else {
                        move(1)
                        inCommentArea = true
                    }
                } else {
                    if (lastOffset == 0) {
                        move(0)
                        inCommentArea = false
                    } else {
                        inCommentArea = false
                        if (lastPosition == 0) {
                            linearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset)
                        } else {
                            linearLayoutManager.scrollToPositionWithOffset(0, lastOffset)
                        }
                    }
                }
            }
            R.id.ib_share -> {
                HnbAgent.onClickEvent("107071", "f_post", themeId)
                // isLz is 0 for the author and 1 for anyone else; collectIndex falls back to 0
                // when there is no proxy.
                val isLz = if (!TextUtils.isEmpty(lzId) && lzId == UtilStr.getUserID()) 0 else 1
                val collectIndex = if (themeProxy?.favoriteIndex != null) themeProxy?.favoriteIndex!! else 0
                ThemeOperateDialog(isLz, collectIndex, object : ThemeOperateDialog.ThemeOperateListener {
                    override fun onShare() {
                        themeProxy?.onShare(shareInfo)
                    }

                    // The same menu slot edits for the author and collects for others, and both
                    // require login.
                    override fun onEditor() {
                        if (!UtilUI.userIsLogin()) {
                            UtilUI.startAtLogin(activity, javaClass.simpleName)
                        } else {
                            if (lzId == UtilStr.getUserID()) {
                                themeProxy?.onEditor()
                            } else {
                                themeProxy?.onCollect(lzId)
                            }
                        }
                    }

                    // Delete for the author and onJubao for others, both after login.
                    override fun onDelete() {
                        if (!UtilUI.userIsLogin()) {
                            UtilUI.startAtLogin(activity, javaClass.simpleName)
                        } else {
                            if (lzId == UtilStr.getUserID()) {
                                themeProxy?.onDelete()
                            } else {
                                themeProxy?.onJubao(themeId, containerView!!)
                            }
                        }
                    }
                }).showAsDropDown(v, -30, -10)
            }
        }
    }

    /**
     * Which half the last toggle tap aimed at. Scroll gestures do not update it, and a tap away
     * from the header sets it to false.
     */
    var inCommentArea: Boolean = false
    /**
     * Top of the first visible child at the last scroll state change.
     */
    var lastOffset = 0
    var lastPosition = 0//第一个可见 item 的位置

    /**
     * Swipe delete. The menu closes, login is required, and the adapter position is mapped to a
     * data index by subtracting the header count. After confirmation the delete request is sent
     * with that comment's id. On success the row at the same index is removed and the count drops
     * by one; an error or a cancel changes nothing.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?) {
        menuBridge?.closeMenu()

        if (!UtilUI.userIsLogin()) {
            UtilUI.startAtLogin(this, TAG)
            return
        }
        var position = menuBridge?.adapterPosition ?: -1
        if (position == -1) {
            return
        }
        var item = mAdapter?.getItem(position - (mAdapter?.headerLayoutCount ?: 0))
        DialogFactory.showDialogCommon(activity, false, 0, 0, "确定要删除该条评论吗？", "确定", "取消", object : OnDialogClickListener {
            override fun onSureClick(obj: Any?) {
                DataReport.onClickEvent("107075", mapOf("f_post" to "$themeId"))

                HttpRequest(AppConfig.URL_COMMENT_DELETE, object : Callback<HttpResult<ThemeComment.DataBean>>() {
                    override fun onSuccess(result: HttpResult<ThemeComment.DataBean>) {
                        mAdapter?.remove(position - (mAdapter?.headerLayoutCount ?: 0))
                        updateCommentNum(-1)
                    }

                    override fun onError(exception: HttpException, result: HttpResult<ThemeComment.DataBean>?) {
                    }
                }).addParam("id", item?.id.toString()).start()
            }

            override fun onCancleClick(obj: Any?) {
            }
        })
    }
}
