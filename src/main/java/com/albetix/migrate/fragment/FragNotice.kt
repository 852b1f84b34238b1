/*
 * Shows the user's notice list. When the fragment becomes visible it fetches notices over HTTP,
 * switches loadingLayout between success, empty and error states, and fills a multi-type adapter.
 * initData serves three modes chosen by its two flags: first load, pull-to-refresh and load-more.
 * When a first load or refresh returns notices, setNoticeRead clears the stored unread count and
 * notifies the OnStateChangeListener. That stored count also sizes the next first request. The
 * nested NoticeAdapter draws each notice as a single-sender row or a grouped praise row, plus a
 * header row above older notices.
 */
package com.albetix.migrate.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseFragment
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.http.callback.JSONObjectCallback
import com.albetix.migrate.model.tribe.NoticeInfo
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.DensityUtil
import com.albetix.migrate.utils.TimeUtil
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.LoadingLayout
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout
import com.albetix.migrate.view.multihead.SynthesizedImageView
import kotlinx.android.synthetic.main.fragment_message_notice.*
import org.json.JSONObject

/**
 * 消息通知
 */
class FragNotice : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created on the first successful load and reused by refresh, which only replaces its data and
     * headers; load-more appends to it.
     */
    var noticeAdapter: NoticeAdapter?=null
    /**
     * Number of unread notices (f_is_read == 2) in the most recent first-load or refresh response.
     */
    var noticeNumber = 0
    /**
     * Page size: refresh and load-more always request this many, and a load-more page shorter than
     * this ends paging.
     */
    val eachNum = 10
    /**
     * Receives the unread count, which is always 0 here, after notices have been marked read on
     * the server.
     */
    var listener: OnStateChangeListener?=null
    interface OnStateChangeListener{
        fun stateChange(num:Int = 0)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_message_notice, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Runs each time the visibility hint changes. Every time it becomes true, the list is reloaded
     * from scratch and the pull and retry handlers are registered again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint){
            initData(false,false)
            initPullEvent()
            UtilUI.initRecyclerview(rec_notice, 1, true)
            (loadingLayout as LoadingLayout).setOnRetryListener {
                initData(false,false)
            }
        }
    }
    /**
     * 获取通知列表
     */
    fun initData(refresh:Boolean,loadMore:Boolean){
        // Both flags false means a first load, which rebuilds the adapter; refresh keeps the
        // adapter; loadMore appends. The request parameters are added in the apply block below
        // before start().
        HttpRequest(AppConfig.URL_GET_NOTICE, object : Callback<HttpResult<NoticeInfo.DataBean>>() {
            override fun onSuccess(result: HttpResult<NoticeInfo.DataBean>?) {
                // Only a first load leaves the loading state here; refresh and load-more already
                // show the list.
                if(!refresh && !loadMore) {
                    loadingLayout.showSuccessView()
                    rec_notice?.setBackgroundColor(Color.rgb(255,255,255))
                    rec_notice?.setBackgroundColor(Color.rgb(255,255,255))
                }
                if (result != null && result.data!=null) {
                    val listBeans = result.data!!.list
                    // An empty page ends paging on load-more. On the other two paths it replaces
                    // the list with the no-data view and a "暂无通知" tip.
                    if(listBeans==null || listBeans.isEmpty()){
                        if (loadMore) {
                            noticeAdapter?.loadMoreComplete()
                            noticeAdapter?.loadMoreEnd()
                        } else {
                            val inflate = loadingLayout.getView(R.id.loading_pager_no_data)
                            if (inflate != null) {
                                val ivAlert =  inflate.findViewById(R.id.iv_alert) as ImageView
                                val tvTips = inflate.findViewById(R.id.tv_tips) as TextView
                                tvTips.text = "暂无通知"
                                ivAlert.setImageResource(R.mipmap.icon_no_net)
                            }
                            loadingLayout.showNoDataView()
                        }
                        return
                    }
                    if(loadMore){
                        noticeAdapter?.loadMoreComplete()
                        noticeAdapter?.addData(listBeans)
                        // For example, 7 items with eachNum 10 means no further page exists, so
                        // the load-more footer is closed.
                        if(listBeans.size<eachNum) {
                            noticeAdapter?.loadMoreEnd()
                        }
                        return
                    }
                    // Refresh stops the pull spinner and drops the old "最新" header so it is not
                    // added twice.
                    if (refresh) {
                        loading_pager_success.setRefreshing(false)
                        noticeAdapter?.removeAllHeaderView()
                    } else {
                        noticeAdapter = NoticeAdapter(null)
                        noticeAdapter?.setOnLoadMoreListener(this@FragNotice)
                    }
                    // Unread notices are f_is_read == 2 and read ones are 1. The insert below
                    // assumes the server lists unread notices first.
                    val beanList1 = listBeans.filter{t->t.f_is_read==2}
                    val beanList2 = listBeans.filter{t->t.f_is_read==1}
                    if(beanList1.isNotEmpty()){
                        val view = View.inflate(context, R.layout.text_tip,null) as TextView
                        view.text = "最新"
                        noticeAdapter?.addHeaderView(view)
                    }
                    // A placeholder entry goes at index beanList1.size, the boundary between
                    // unread and read. With 3 unread and 5 read it lands at index 3, ahead of the
                    // first read notice.
                    if(beanList2.isNotEmpty())
                        listBeans.add(beanList1.size, NoticeInfo.DataBean.ListBean(666))
                    noticeNumber = beanList1.size
                    noticeAdapter?.setNewData(listBeans)
                    // A refresh reuses the adapter already attached, so it is attached only on a
                    // first load.
                    if(!refresh)
                        rec_notice!!.adapter = noticeAdapter
                    /**设置通知已读*/
                    setNoticeRead()
                } else {
                    if(refresh){
                        loading_pager_success.setRefreshing(false)
                    }
                    if(loadMore){
                        noticeAdapter?.loadMoreFail()
                    }
                }
            }

            // Each mode reports failure in its own way: refresh stops the spinner, load-more marks
            // the footer failed, and a first load shows the retry-able error view.
            override fun onError(exception: HttpException?, result: HttpResult<NoticeInfo.DataBean>?) {
                if(refresh){
                    loading_pager_success.setRefreshing(false)
                }else{
                    if(loadMore){
                    noticeAdapter?.loadMoreFail()
                }else{
                        loadingLayout.showErrorView()
                    }
                }
            }
        }).apply {
            // For load-more, the offset is the adapter's item count minus 2. For example, 12
            // reported items gives start 10; every other mode starts at 0.
            addParam("start",if(loadMore && noticeAdapter!=null)(noticeAdapter!!.itemCount-2).toString() else 0.toString())
            val unRead = AgSP.getIntFromSP(context, AppConfig.NOTICE_UNREAD_NUM, eachNum)
            // 未读多于10条时首次加载取全部未读
            val rawData = if(unRead<=10) eachNum else unRead
            addParam("num",
                    if(refresh||loadMore) eachNum.toString() else rawData.toString())
            start()
        }
    }

    /**
     * Installs a custom header view on the pull layout; only onRefresh acts, starting a
     * refresh-mode load.
     */
    fun initPullEvent() {
        val view = LayoutInflater.from(activity).inflate(R.layout.recycler_footer, null)
        loading_pager_success.setHeaderView(view)
        loading_pager_success.setOnPullRefreshListener(object : SuperSwipeRefreshLayout.OnPullRefreshListener {
            override fun onRefresh() {
                initData(true,false)
            }
            override fun onPullDistance(distance: Int) {

            }
            override fun onPullEnable(enable: Boolean) {

            }
        })
    }
    companion object {
        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): FragNotice {
            val fragment = FragNotice()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onLoadMoreRequested() {
        initData(false,true)
    }
    /**
     * Skipped for logged-out users. A failed request is ignored, so the stored count and listener
     * stay unchanged.
     */
    fun setNoticeRead(){
        if(UtilUI.userIsLogin())
            HttpRequest(AppConfig.URL_NOTICE_IS_READ, object : JSONObjectCallback() {
                override fun onSuccess(result: JSONObject?) {
                    // Resetting to 0 makes the next first load request only eachNum items.
                    AgSP.putIntToSP(AppConfig.NOTICE_UNREAD_NUM,0)
                    listener?.stateChange(0)
                }

                override fun onError(exception: HttpException?, result: JSONObject?) {}
            }).start()
    }

    fun setStateChangeListener(lis: OnStateChangeListener) {
        listener = lis
    }
    /** 我的通知适配器*/
    class NoticeAdapter(data : List<NoticeInfo.DataBean.ListBean>?)
        :BaseMultiItemQuickAdapter<NoticeInfo.DataBean.ListBean,BaseViewHolder>(data) {
        /**
         * Type 0 is a normal notice row; type 1 reuses the text_tip layout as the "历史消息" header
         * row above older notices.
         */
        init {
            addItemType(0, R.layout.item_message_notice)
            addItemType(1,R.layout.text_tip)
        }
        override fun convert(helper: BaseViewHolder, item: NoticeInfo.DataBean.ListBean) {
            if(helper.itemViewType==1){
                helper.setText(R.id.text,"历史消息")
            }else {
                helper.setText(R.id.tv_notice_time, TimeUtil.getTimeShowString(item.f_create_time.toLong(), true))
                // f_type "1" shows one sender with the notice text. Every other type is a praise
                // row with a thumbs-up icon and no text.
                val typeBoolean = "1" == item.f_type
                if(typeBoolean){
                    val tvPraise = helper.getView<TextView>(R.id.tv_notice_content)
                    tvPraise.setCompoundDrawables(null, null, null, null)
                    val users = item.users
                    // Only the first user is shown; a null or empty users list leaves the name and
                    // avatar URL null.
                    helper.setText(R.id.tv_name, users?.get(0)?.name)
                    tvPraise.text = item.f_content
                    var headUrl = item.users?.get(0)?.head_url
                    Glide.with(mContext).load(headUrl).apply(RequestOptions.circleCropTransform()).into(helper.getView<ImageView>(R.id.iv_head))
                }else {
                    // 点赞的人
                    val users = item.users
                    val imageSize = DensityUtil.dip2px(mContext, 64f)
                    val synthesizedImageView = helper.getView<SynthesizedImageView>(R.id.iv_head)
                    // A null list, an empty list or several users goes to the composite avatar
                    // built from at most 4 heads. Exactly one user gets a circle-cropped single
                    // image.
                    if (users == null || users.size != 1) {
                        val images = mutableListOf<String?>()
                        val usrNames = mutableListOf<String?>()
                        for (bean in users.orEmpty()) {
                            images.add(bean.head_url)
                            usrNames.add(bean.name)
                        }
                        synthesizedImageView
                                .displayImage(if(images.size>4) images.subList(0,4) else images)
                                .synthesizedWidthHeight(imageSize, imageSize)
                                .defaultImage(R.drawable.bg_image_default_74)
                                .load()
                        // With 5 users and total 12, the name reads as the first two names joined
                        // by a space, then "等12人". With 2 or fewer names, they are all joined.
                        if(usrNames.size>2) {
                            val size = usrNames.subList(0,2).joinToString(" ")
                            helper.setText(R.id.tv_name, size+"等"+ item.total+"人")
                        } else{
                            helper.setText(R.id.tv_name, usrNames.joinToString(" "))
                        }
                    } else {
                        helper.setText(R.id.tv_name, item.users?.get(0)?.name)
                        var headUrl = users[0]?.head_url
                        val options = RequestOptions
                                .circleCropTransform()
                        Glide.with(mContext).load(headUrl).apply(options).into(synthesizedImageView)
                    }
                    val tvPraise = helper.getView<TextView>(R.id.tv_notice_content)
                    val drawable = mContext.resources.getDrawable(R.mipmap.icon_zan_notice)
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its intrinsic size.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    tvPraise.text = ""
                    // Clears any drawable left on this recycled view before the thumbs-up icon is
                    // set.
                    tvPraise.setCompoundDrawables(null, null, null, null)
                    tvPraise.setCompoundDrawables(drawable, null, null, null)
                }
                // 通知内容
                val commentText = if (item.f_title.length > 20) item.f_title.substring(0, 19) + "……" else item.f_title
                // commentText keeps titles up to 20 characters as they are. Longer ones are cut to
                // 19 characters plus "……", so a 25-character title shows 19 characters and the
                // ellipsis.
                helper.setText(R.id.tv_main_content, commentText)
                // Tapping a row passes the notice's f_floor and f_jump_url to UtilUI.startAtTheme,
                // using the adapter context as the Activity.
                helper.convertView?.setOnClickListener {
                    UtilUI.startAtTheme(mContext as Activity, item.f_floor, arrayOf(item.f_jump_url))
                }
            }
        }

    }
}
