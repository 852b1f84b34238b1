/*
 * Shows the signed-in user's own articles as a paged list with swipe-to-delete, plus a toolbar
 * entry that reopens a cached draft in the editor. afterGetPermission attaches the swipe menu, the
 * menu click listener and the adapter, then getData fetches pages of 10. The first page replaces
 * the adapter rows through putData, and later pages are appended after dropping rows already
 * shown. Each request's start offset is the adapter's current row count, so deleted or appended
 * rows shift the next page. Deleting asks for confirmation, calls CommonOperate, and removes the
 * row only when the task completes.
 */
package com.albetix.migrate.activity.profile

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.activity.theme.editor.AtThemeEditor
import com.albetix.migrate.base.BaseLoadActivity
import com.albetix.migrate.base.CommonOperate
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.listener.OnDialogClickListener
import com.albetix.migrate.listener.STaskNetListener
import com.albetix.migrate.model.newhome.UserTheme
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.DialogFactory
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.DefaultLoadMoreView
import com.albetix.migrate.view.sideslip.SwipeMenu
import com.albetix.migrate.view.sideslip.SwipeMenuBridge
import com.albetix.migrate.view.sideslip.SwipeMenuCreator
import com.albetix.migrate.view.sideslip.SwipeMenuItem
import com.albetix.migrate.view.sideslip.SwipeMenuItemClickListener
import com.albetix.migrate.view.sideslip.SwipeMenuRecyclerView
import java.net.URLDecoder

/**
 * Description: 我的文章列表
 */

class AtArticleList : BaseLoadActivity(), BaseQuickAdapter.RequestLoadMoreListener, SwipeMenuItemClickListener {

    /**
     * Keeps insertion order and drops equal items; only the first-page path fills it, because
     * load-more rows go straight into the adapter, so it holds just the latest first-page result.
     */
    var dataList: LinkedHashSet<UserTheme.DataBean.InfoListBean> = LinkedHashSet()
    lateinit var adapter: AdMyArticle
    /**
     * Gives every row, whatever its viewType, a single right-side delete item whose width comes
     * from a dimension resource.
     */
    val swipeMenuCreator: SwipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(swipeLeftMenu: SwipeMenu?, swipeRightMenu: SwipeMenu?, viewType: Int) {
            val width = resources.getDimensionPixelSize(R.dimen.margin_76dp)
            val swipRightItem = SwipeMenuItem(this@AtArticleList)
                    .setBackgroundColor(resources.getColor(R.color.col_del_bg))
                    .setTextColor(Color.WHITE)
                    .setText("删除")
                    .setWidth(width)
                    .setHeight(-1)
            swipeRightMenu?.addMenuItem(swipRightItem)
        }
    }

    /**
     * The draft label appears only when a cached title or content exists and the cached owner id
     * is empty or equals the id parsed from the cached user JSON; returning null means no toolbar
     * text.
     */
    override fun showTextInToolbar(): String? {
        val title = AgSP.getStringFromSP("last_theme_title", "")
        val content = AgSP.getStringFromSP("last_theme_content", "")
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            //如果缓存中无数据
            return null
        }
        val id = UtilStr.getUserInfoFromJson(AgSP.getStringFromSP(applicationContext, "key_user_info_json", ""), "id")
        val userId = AgSP.getStringFromSP("last_user_id", "")
        // An empty cached owner id still shows the draft, while ids "12" and "34" would hide it.
        if (!TextUtils.isEmpty(userId) && id != userId) {
            //如果缓存中的用户ID和当前登录用户ID不同
            return null
        }
        return "草稿箱"
    }

    override fun onTextAction() {
        super.onTextAction()
        DataReport.onClickEvent("210012")
        // Title and content are URL-decoded before reaching the editor, passed in that order.
        UtilUI.startActivity(this, AtThemeEditor::class.java, URLDecoder.decode(AgSP.getStringFromSP("last_theme_title", "")), URLDecoder.decode(AgSP.getStringFromSP("last_theme_content", "")))
    }

    override fun afterGetPermission() {
        super.afterGetPermission()
        UtilUI.initRecyclerview(findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success), 1, true)
        // Starts with no rows; rows arrive only through getData.
        adapter = AdMyArticle(null)
        adapter?.setOnLoadMoreListener(this)
        findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success).setSwipeMenuCreator(swipeMenuCreator)
        findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success).setSwipeMenuItemClickListener(this)
        findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success)?.adapter = adapter
        adapter?.setLoadMoreView(DefaultLoadMoreView(resources.getString(R.string.end_article)))
        initData()
        adapter.getData()
    }

    override fun requestData() {
        getData(false)
    }

    override fun reLoadData() {
        super.reLoadData()
        getData(false)
    }

    /**
     * isLoadMore picks the path: true appends to the adapter and drives its load-more footer,
     * while false reports to the base loader's callback and replaces all rows.
     */
    fun getData(isLoadMore: Boolean) {
        val request = HttpRequest(AppConfig.URL_USERINFO_TREND, object : Callback<HttpResult<UserTheme.DataBean>>() {
            override fun onSuccess(result: HttpResult<UserTheme.DataBean>?) {
                val themeBeanList = result?.data?.infoList
                if (isLoadMore) {
                    adapter?.loadMoreComplete()
                    // A short page, for example 7 rows against the requested 10, marks the end so
                    // the footer stops asking for more.
                    if ((themeBeanList?.size ?: 0) < 10) {
                        adapter?.loadMoreEnd()
                    }
                    val total = result?.data?.total ?: 0
                    // The real row count is taken from the adapter data, since itemCount also
                    // counts the load-more view. For example, total 25 against 20 rows means
                    // new rows are still appended.
                    if (total > (adapter?.getData()?.size ?: 0)) {
                        if (themeBeanList != null && themeBeanList.size > 0) {
                            val allData = adapter?.getData()
                            //去掉已经加载过的数据
                            themeBeanList.removeAll { allData?.contains(it) == true }
                            adapter?.addData(themeBeanList)
                        }
                    }
                    return
                }
                // The base loader is told of success before the rows are set, so the no-data view
                // shown next is not replaced by it.
                callback?.onSuccess(1, null)
                // Only a non-null empty list shows the no-data view; a null list still goes on to
                // putData.
                if (themeBeanList != null && themeBeanList!!.size == 0) {
                    containerView?.showNoDataView()
                    return
                }
                // The set is copied into a new list, so the adapter's later appends and removals
                // don't touch dataList.
                adapter?.setNewData(ArrayList(putData(themeBeanList, true)))
            }

            // A failed page marks the footer as failed, so the user can retry; a failed first load
            // is reported to the base loader instead.
            override fun onError(exception: HttpException?, result: HttpResult<UserTheme.DataBean>?) {
                if (isLoadMore) {
                    adapter?.loadMoreComplete()
                    adapter?.loadMoreFail()
                } else {
                    callback?.onError(2, null)
                }
            }
        })
        request.addParam("u_id", UtilStr.getUserID())
        request.addParam("type", "theme")
        request.addParam("ver", "5.9.5")
        var start = -1
        // The offset is the number of rows already shown: 0 on first load, 20 after two full
        // pages, so the server returns rows 20 to 29.
        val dataSize = adapter?.getData()?.size ?: 0
        if (dataSize == 0) {
            start = 0
        } else {
            start = adapter?.getData()?.size ?: -1
        }
        request.addParam("start", start.toString())
        request.addParam("num", "10")
        request.start()
    }

    override fun onLoadMoreRequested() {
        getData(true)
    }

    override fun getContentViewId(): Int = R.layout.layout_at_article_list

    /**
     * With isCleanLast the set is cleared before adding, otherwise rows are appended; an invalid
     * list leaves the set untouched even when clearing was asked for, so the previous rows come
     * back.
     */
    fun putData(infoList: List<UserTheme.DataBean.InfoListBean>?, isCleanLast: Boolean): LinkedHashSet<UserTheme.DataBean.InfoListBean> {
        if (dataList == null) {
            dataList = LinkedHashSet()
        }
        if (UtilStr.isListValid(infoList)) {
            if (isCleanLast) {
                dataList.clear()
            }
            dataList.addAll(infoList!!)
        }
        return dataList
    }

    override fun getActionBarTitle(): String {
        return "我的文章"
    }

    /**
     * The menu is closed first, and a missing position (-1) ends the handler before any dialog is
     * shown.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?) {
        menuBridge?.closeMenu()
        DataReport.onClickEvent("210013")
        val adapterPosition: Int = menuBridge?.adapterPosition ?: -1
        if (adapterPosition == -1) return
        val position = adapterPosition
        DialogFactory.showDialogCommon(this, false, 0, 0, "确定删除？该操作无法逆转", "确定", "取消", object : OnDialogClickListener {
            override fun onSureClick(obj: Any?) {
                DataReport.onClickEvent("210014")
                // The id of the row at the swiped position is sent to the delete task.
                CommonOperate.dealwithDeleteTheme(this@AtArticleList, adapter?.getItem(position)?.id, false, object : STaskNetListener {
                    override fun onTaskCompleted(res: String?) {
                        // The row leaves the list only after the delete task completes, and
                        // removing the last one shows the no-data view.
                        adapter?.remove(position)
                        if (adapter?.getData()?.size ?: 0 == 0) {
                            containerView?.showNoDataView()
                        }
                    }

                    // On failure nothing changes, so the row stays in the list.
                    override fun onTaskFailed(res: String?) {

                    }

                })
            }

            override fun onCancleClick(obj: Any?) {
                DataReport.onClickEvent("210015")
            }
        })
    }

    /**
     * Binds each article to item_article: time, title, view and comment counts, and a thumbnail
     * with rounded corners.
     */
    class AdMyArticle : BaseQuickAdapter<UserTheme.DataBean.InfoListBean, BaseViewHolder> {
        constructor(data: List<UserTheme.DataBean.InfoListBean>?) : super(R.layout.item_article, data)

        override fun convert(helper: BaseViewHolder?, item: UserTheme.DataBean.InfoListBean?) {
            helper?.setText(R.id.tv_time, item?.format_time)
            helper?.setText(R.id.tv_article_title, item?.title)
            helper?.setText(R.id.view_num, "${item?.formated_view_num}")
            helper?.setText(R.id.comment_num, "${item?.comment_num}")
            ImageLoadProxy.loadCornerImage(helper?.getView<ImageView>(R.id.iv_thumbnail), item?.ess_img, 3)
            // The click reports the row's adapter position as t_pos, then opens the article by id;
            // mContext must be an Activity for the cast.
            helper?.convertView?.setOnClickListener {
                DataReport.onClickEvent(
                        "210011",
                        mapOf(Pair("t_pos", "${helper?.adapterPosition}"))
                )
                UtilUI.startAtTheme(mContext as Activity, item?.id)
            }
        }

    }
}
