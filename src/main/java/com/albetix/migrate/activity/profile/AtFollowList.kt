/*
 * Shows a paged list of a user's fans or followed users, with specially flagged users placed ahead
 * of the regular ones. afterGetPermission reads the user id and list type from the intent, sets
 * the title and adapter, and calls initData. Each reload goes through getAllCareInfo, which
 * fetches the special users, marks them and seeds the shared dataList, then calls loadData for the
 * regular page. loadData either replaces the adapter contents from dataList or, on load-more,
 * appends only rows not seen before, with putData filtering duplicates through the set. The nested
 * adapter binds each row and, on the viewer's own fans list, drives a follow button through
 * dealWithCare.
 */
package com.albetix.migrate.activity.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseLoadActivity
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.http.callback.JSONObjectCallback
import com.albetix.migrate.listener.OnDialogClickListener
import com.albetix.migrate.model.newhome.UserFollow
import com.albetix.migrate.model.newhome.UserFollow.DataBean.InfoListBean
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.DensityUtil
import com.albetix.migrate.utils.DialogFactory
import com.albetix.migrate.utils.FontsUtils
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.ToastUtil
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.DefaultLoadMoreView
import com.albetix.migrate.view.hnbview.ShapeView

import org.json.JSONObject

/**
 * Implements the load-more listener so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
class AtFollowList : BaseLoadActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent as the num parameter; a returned page shorter than this is treated as the last one.
     */
    val pageSize = 20
    lateinit var adapter: AdFollow
    lateinit var userID: String       //用户id
    lateinit var type: String       //关注 or 粉丝

    var firstIn: Boolean = true
    /**
     * A LinkedHashSet rejects a bean equal to one it already holds, so repeats across requests are
     * dropped while arrival order is kept.
     */
    var dataList: LinkedHashSet<InfoListBean> = LinkedHashSet()
    /**
     * Holds the special users from the first request; its size is subtracted from adapter counts
     * to get the number of regular rows.
     */
    var specialDatas: ArrayList<InfoListBean>? = null

    override fun afterGetPermission() {
        super.afterGetPermission()
        // Both values come from the same string array extra, the user id at index 0 and the list
        // type at index 1; a missing extra gives an empty string.
        userID = this.intent?.getStringArrayExtra("com.albetix.albetix.intent_extra_key")?.get(0) ?: ""
        type = this.intent?.getStringArrayExtra("com.albetix.albetix.intent_extra_key")?.get(1) ?: ""
        // With either value empty, the no-data view is shown and no adapter is created.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(type)) {
            containerView.showNoDataView()
            return
        }

        var title: String
        // The title depends on the type and on whether the list belongs to the logged-in user; any
        // type other than fans or follow gives an empty title.
        title = (if (type == "fans") {
            if (userID == UtilStr.getUserID()) "我的粉丝" else "关注TA的人"
        } else if (type == "follow") {
            if (userID == UtilStr.getUserID()) "我的关注" else "TA关注的人"
        } else {
            ""
        }).toString()
        setToolbarTitle(title)
        UtilUI.initRecyclerview(findViewById<RecyclerView>(R.id.loading_pager_success), 1, true)
        // The second argument marks the viewer's own list; together with type fans it makes follow
        // buttons visible in rows.
        adapter = AdFollow(null, userID == UtilStr.getUserID(), type)
        adapter.run {
            setOnLoadMoreListener(this@AtFollowList)
            // This footer text appears once loadMoreEnd has been called.
            setLoadMoreView(DefaultLoadMoreView(resources.getString(R.string.end_care)))
            findViewById<RecyclerView>(R.id.loading_pager_success)?.adapter = this
        }
        initData()
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_at_follow
    }

    override fun getActionBarTitle(): String {
        return "Ta关注的人"
    }

    override fun reLoadData() {
        getAllCareInfo(false)
    }

    /**
     * 特邀粉丝请接着请求列表粉丝
     */
    override fun requestData() {
        getAllCareInfo(false)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume and refetches only the logged-in user's own list, each time the
        // screen comes back to the foreground.
        if (!firstIn && UtilUI.userIsLogin() && UtilStr.getUserID() == userID) {
            containerView?.showLoadingView()
            getAllCareInfo(false)
        }
        firstIn = false
    }

    /**
     * more is only passed on to loadData; the special-user request always runs first, so every
     * load refreshes the specials as well.
     */
    fun getAllCareInfo(more: Boolean) {
        if (TextUtils.isEmpty(userID)) {
            containerView?.showErrorView()
            return
        }
        val request = HttpRequest(AppConfig.URL_SPECIAL_USER_INFO, object : Callback<HttpResult<UserFollow.DataBean>?>() {
            override fun onError(exception: HttpException?, result: HttpResult<UserFollow.DataBean>?) {
                // A failure here reports through callback and never requests the regular list.
                callback?.onError(2, null)
            }

            override fun onSuccess(result: HttpResult<UserFollow.DataBean>?) {
                // Both collections are emptied before refilling, so a reload starts from nothing
                // and the specials enter dataList first, ahead of the regular rows.
                specialDatas?.clear()
                dataList.clear()
                specialDatas = result?.data?.infoList as ArrayList<InfoListBean>?
                specialDatas?.let {
                    for (bean in it) {
                        // Flags each bean as special before it is stored.
                        bean.isSpecial = "special"
                    }
                    putData(it, true)
                }
                // The regular list is requested only after the specials have arrived, which keeps
                // them after the specials in dataList.
                loadData(more)
            }
        })
        request.addParam("u_id", userID)
        request.addParam("ver", "5.9.5")
        request.start()
    }

    /**
     * 获取内容
     */
    fun loadData(more: Boolean) {
        val request = HttpRequest(AppConfig.URL_USER_CONNECTION, object : Callback<HttpResult<UserFollow.DataBean>?>() {
            override fun onError(exception: HttpException?, result: HttpResult<UserFollow.DataBean>?) {
                // On load-more failure the footer switches to its failed state; a failed first
                // page is reported through callback instead.
                if (more) {
                    adapter.loadMoreComplete()
                    adapter.loadMoreFail()
                } else {
                    callback?.onError(2, null)
                }
            }

            override fun onSuccess(result: HttpResult<UserFollow.DataBean>?) {
                val list = result?.data?.infoList
                if (more) {
                    adapter.loadMoreComplete()
                    // A short page ends load-more, so no further pages are requested.
                    if ((list?.size ?: 0) < pageSize) {
                        adapter.loadMoreEnd()
                    }
                    //总数
                    val totalCount = result?.data?.total ?: 0
                    val adapterSize = adapter.data.size
                    // Stop when the regular rows already shown reach the server total. Example:
                    // total 45, 49 rows and 5 specials gives 44, so loading goes on.
                    if (totalCount <= adapterSize - (specialDatas?.size ?: 0)) return
                    if ((list?.size ?: 0) > 0) {
                        // putData returns only beans not already in dataList, so addData appends
                        // just the new rows.
                        adapter.addData(putData(list, false))
                    }
                } else {
                    // clear is false so the specials already in dataList stay in front of this
                    // page.
                    putData(list, false)
                    // dataList counts specials too, so the no-data view shows only when both
                    // requests returned nothing.
                    if (dataList.size == 0) {
                        containerView?.showNoDataView()
                    } else {
                        callback?.onSuccess(1, null)
                        if ((list?.size ?: 0) < pageSize) {
                            adapter.loadMoreEnd()
                        }
                        // A fresh list copied from the set gives the adapter every row in set
                        // order.
                        adapter.setNewData(ArrayList(dataList))
                    }
                }
            }
        })
        request.addParam("u_id", userID)
        request.addParam("type", type)
        request.addParam("ver", "5.9.5")
        var start = 0
        // The offset counts regular rows already shown; for example 30 items with 5 specials gives
        // start 24, while the first page starts at 0.
        if (more && adapter.itemCount != 0)
            start = adapter.itemCount - (specialDatas?.size ?: 0) - 1
        request.addParam("start", "$start")
        request.addParam("num", "" + pageSize)
        request.start()
    }

    /**
     * 插入（目的为了 去重 ）
     *
     * @param list
     * @param clear 是否先清空已有数据
     */
    fun putData(list: List<InfoListBean>?, clear: Boolean): ArrayList<InfoListBean> {
        // dataList keeps every bean; the returned list holds only those added by this call.
        val blogs = ArrayList<InfoListBean>()
        if (clear) {
            dataList.clear()
        }
        if (UtilStr.isListValid(list)) {
            for (blog in list!!) {
                // add returns false for a bean already in the set, which is what skips duplicates.
                if (dataList.add(blog)) {
                    blogs.add(blog)
                }
            }
        }
        return blogs
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMoreRequested() {
        loadData(true)
    }


    /**
     * 关注和粉丝界面
     */
    class AdFollow(data: List<InfoListBean>?, var self: Boolean, val type: String) : BaseQuickAdapter<InfoListBean, BaseViewHolder>(R.layout.item_follow, data) {
        /**
         * Follow state from the last successful follow request; one field shared by all rows of
         * the adapter.
         */
        var isAttention: Boolean = false

        @SuppressLint("ResourceAsColor")
        fun changeBackground(tv: TextView?, care: Boolean, text: String) {
            tv?.text = text
            val drawable = tv?.background as GradientDrawable?
            drawable?.setStroke(DensityUtil.dip2px(1),
                    DensityUtil.getColorResId(if (care) R.color.col_care_stroker else R.color.bkg_default_blue))
            tv?.setTextColor(tv.resources.getColor(if (care) R.color.col_cared_bg else R.color.bkg_default_blue))
        }

        /**
         * 关注操作
         */
        fun dealWithCare(flag: Boolean, userID: String, btn_care: TextView) {
            // The button stays unclickable while the request is pending; every exit path below
            // re-enables it.
            btn_care.isClickable = false
            // When the stored login flag is false, the login screen opens with this activity's
            // simple name and no request is sent.
            if (!AgSP.getBooleanFromSP("\u0192", false)) {
                UtilUI.startAtLogin(mContext as Activity, AtFollowList::class.java.simpleName)
                btn_care.isClickable = true
                return
            }
            // flag true means the user is currently followed, so the request unfollows; false
            // sends a follow request.
            val requestURL = "https://m.site.example/personal_follow/" + (if (flag) "unfollow/" else "follow/") + userID
            val request = HttpRequest(requestURL, object : JSONObjectCallback() {
                override fun onError(exception: HttpException, result: JSONObject) {
                    btn_care.isClickable = true
                    ToastUtil.showMessage(if (flag) "取消关注失败" else "关注失败")
                }

                override fun onSuccess(result: JSONObject) {
                    btn_care.isClickable = true
                    // state 0 means success; any other state toasts the server message from the
                    // data field.
                    if (result.getInt("state") == 0) {
                        // The new state is the reverse of flag, so a successful unfollow leaves
                        // isAttention false.
                        isAttention = !flag
                        if (isAttention) {
                            ToastUtil.showSuccess("关注成功")
                        } else {
                            ToastUtil.showSuccess("取消成功")
                        }
                        changeBtnCare(isAttention, btn_care)
                    } else {
                        ToastUtil.showMessage(result.getString("data"))
                    }
                }
            })
            request.start()
        }

        /**
         * 改变按钮状态
         */
        private fun changeBtnCare(flag: Boolean, tv: TextView?) {
            // Uses the same texts and colours as changeBackground so a toggled button matches
            // freshly bound rows.
            tv?.text = if (flag) "相互关注" else " + 关注"
            val drawable = tv?.background as GradientDrawable
            tv?.setTextColor(DensityUtil.getColorResId(if (flag) R.color.col_cared_bg else R.color.bkg_default_blue))
            drawable.setStroke(DensityUtil.dip2px(1),
                    DensityUtil.getColorResId(if (flag) R.color.col_care_stroker else R.color.bkg_default_blue))
        }

        override fun convert(helper: BaseViewHolder?, item: InfoListBean?) {
            helper?.setText(R.id.title, item?.name)
            val areaCn = item?.im_nation_cn
            var statusCn = item?.im_state_cn
            // Subtitle rule: an empty status defaults to "想移民" and a non-empty area is appended
            // after a separator; for example empty status with area "加拿大" gives "想移民 ｜ 加拿大".
            if (TextUtils.isEmpty(areaCn))
                statusCn = if (TextUtils.isEmpty(statusCn)) "想移民" else statusCn
            else
                statusCn = if (TextUtils.isEmpty(statusCn)) "想移民 ｜ $areaCn" else "$statusCn ｜ $areaCn"
            helper?.setText(R.id.content, statusCn)
            val tv_care = helper?.getView<TextView>(R.id.tv_care)
            // The button shows only on the viewer's own fans list and only for rows whose bg_url
            // is not "special".
            tv_care?.visibility = if ("fans" == type && self && "special" != item?.bg_url) View.VISIBLE else View.GONE
            ImageLoadProxy.displayHeadIcon(item?.head_url,
                    helper?.getView<View>(R.id.iv_head) as ImageView?)
            // moderator "1" shows the V badge and special_type "talent" shows the T badge.
            val showV = item?.moderator == "1"
            val showT = "talent" == item?.special_type
            helper?.getView<View>(R.id.iv_v_follow)?.visibility = if (showV) View.VISIBLE else View.GONE
            helper?.getView<View>(R.id.iv_t_follow)?.visibility = if (showT) View.VISIBLE else View.GONE
            FontsUtils.setText(helper?.getView<ShapeView>(R.id.tv_degree), "LV" + item?.levelInfo?.level, R.color.col_daren_bg)
            //相互关注按钮状态
            if ("fans" == type) {
                val isCared: Boolean = item?.isFollow == 1
                changeBackground(tv_care, isCared, if (isCared) "相互关注" else " + 关注")
            }
            helper?.convertView?.setOnClickListener {
                // The event id depends on button visibility and type: a visible button gives
                // 213011 on fans and 212011 otherwise, a hidden one gives 105023 on fans and empty
                // otherwise; the row position goes in t_pos.
                DataReport.onClickEvent(if (tv_care != null && (tv_care.visibility == View.VISIBLE))
                    (if ("fans" == type) "213011"
                    else "212011") else if ("fans" == type) "105023" else "",
                        mapOf("t_pos" to helper?.adapterPosition.toString())
                )
                UtilUI.startOthersActivity((mContext as Activity?), item?.id)
            }
            tv_care?.setOnClickListener {
                // The button text carries the state: mutual follow asks for confirmation before
                // unfollowing, any other text follows at once.
                if ("相互关注" == tv_care.text.toString().trim()) {
                    DataReport.onClickEvent("213013")
                    DialogFactory.showDialogCommon(mContext as Activity, false, 0, 0,
                            "确定不再关注TA?", "确定", "取消", object : OnDialogClickListener {
                        override fun onCancleClick(`object`: Any?) {
                            DataReport.onClickEvent("213015")
                        }

                        override fun onSureClick(`object`: Any?) {
                            DataReport.onClickEvent("213014")
                            // orEmpty passes an empty id when the item or its id is null.
                            dealWithCare(true, item?.id.orEmpty(), tv_care)
                        }
                    })
                } else {
                    DataReport.onClickEvent("213012")
                    dealWithCare(false, item?.id.orEmpty(), tv_care)
                }
            }
        }
    }
}
