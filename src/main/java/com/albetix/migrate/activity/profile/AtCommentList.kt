/*
 * Shows the signed-in user's own comments in a paged list where each row can be swiped to delete
 * it. afterGetPermission sets up the recycler view, the nested AdMyComment adapter and the
 * right-swipe menu, then loads data. requestData and reLoadData fetch a fresh first page, and
 * onLoadMoreRequested appends the next one; all three go through getData, whose start offset is
 * the adapter's current row count. A confirmed swipe deletes the comment on the server and then
 * removes the row locally.
 */
package com.albetix.migrate.activity.profile

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseLoadActivity
import com.albetix.migrate.base.CommonOperate
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.listener.OnDialogClickListener
import com.albetix.migrate.listener.STaskNetListener
import com.albetix.migrate.model.newhome.UserComment.DataBean
import com.albetix.migrate.model.newhome.UserComment.DataBean.InfoListBean
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.DialogFactory
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.DefaultLoadMoreView
import com.albetix.migrate.view.sideslip.SwipeMenuBridge
import com.albetix.migrate.view.sideslip.SwipeMenuCreator
import com.albetix.migrate.view.sideslip.SwipeMenuItem
import com.albetix.migrate.view.sideslip.SwipeMenuItemClickListener
import com.albetix.migrate.view.sideslip.SwipeMenuRecyclerView

import java.util.LinkedHashSet

/**
 * 个人中心-我的评论
 */
class AtCommentList : BaseLoadActivity(), BaseQuickAdapter.RequestLoadMoreListener, SwipeMenuItemClickListener {

    /**
     * Assigned in afterGetPermission. Reading a lateinit property before that throws, even through
     * the safe calls used below, so getData, the swipe handler and the load-more callbacks must
     * run after setup.
     */
    lateinit var adapter: AdMyComment
    /**
     * Used only for first-page loads: putData fills it and setNewData receives an ArrayList built
     * from it, so later appends to the adapter leave this set unchanged.
     */
    var dataList: LinkedHashSet<DataBean.InfoListBean> = LinkedHashSet()   //用来去重数据

    override fun getContentViewId(): Int {
        return R.layout.layout_at_comment_list
    }

    override fun getActionBarTitle(): String {
        return "我的评论";

    }

    override fun afterGetPermission() {
        super.afterGetPermission();

        UtilUI.initRecyclerview(findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success), 1, true)
        adapter = AdMyComment(null);
        adapter?.setOnLoadMoreListener(this);
        findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success)?.setSwipeMenuCreator(swipeMenuCreator);
        findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success)?.setSwipeMenuItemClickListener(this);
        findViewById<SwipeMenuRecyclerView>(R.id.loading_pager_success)?.setAdapter(adapter);
        // The footer is given the end_comment string, used once getData calls loadMoreEnd.
        adapter?.setLoadMoreView(DefaultLoadMoreView(getResources().getString(R.string.end_comment)));

        initData()
    }


    override fun requestData() {
        getData(false);
    }

    /**
     * @param more [more] 是否加载更多
     */
    fun getData(more: Boolean) {
        // Each call builds one request whose paging params are read from the adapter at build
        // time, so a load-more asks for rows that follow the ones already displayed.
        var mHttpRequest: HttpRequest<*>? = null;
        mHttpRequest = HttpRequest(AppConfig.URL_USERINFO_TREND, object : Callback<HttpResult<DataBean>>() {

            override fun onSuccess(result: HttpResult<DataBean>?) {
                val infoList = result?.data?.infoList
                if (more) {
                    adapter?.loadMoreComplete();
                    val allSize = infoList?.size ?: 0;
                    // A page shorter than the requested 10 rows means the server has nothing
                    // further, so the footer switches to its end state. For example, 7 returned
                    // rows end paging, and those 7 are still appended below unless the total check
                    // returns first.
                    if (allSize < 10) {
                        adapter?.loadMoreEnd();
                    }
                    val total = result?.data?.total ?: 0
                    // Stop when the server total is already covered by the rows on screen (the
                    // adapter's data rows), so no duplicate page gets appended.
                    if (total <= (adapter?.data?.size ?: 0)) {
                        return
                    }
                    if (infoList?.size ?: 0 > 0) {
                        val arrayList = adapter?.data
                        var i = (infoList?.size ?: 0) - 1
                        var itemModel: InfoListBean?
                        // 倒序遍历，删除元素时不影响尚未检查的下标
                        while (i >= 0) {
                            itemModel = infoList?.get(i);
                            // contains relies on InfoListBean equality. Rows equal to one already
                            // shown are dropped from the incoming page before addData, so a page
                            // of 10 with 3 already shown appends 7.
                            if (arrayList?.contains(itemModel) == true) infoList?.removeAt(i)
                            i -= 1
                        }
                        adapter?.addData(infoList)
                    }

                } else {
                    // The first load reports code 1 to callback whether or not rows came back. A
                    // null list skips the empty check, and putData then returns the set unchanged.
                    callback?.onSuccess(1, null);
                    if (infoList?.isEmpty() == true) {
                        containerView?.showNoDataView();
                        return
                    }
                    adapter?.setNewData(ArrayList(putData(infoList, true)))
                }

            }

            override fun onError(exception: HttpException?, result: HttpResult<DataBean>?) {
                if (more) {
                    adapter?.loadMoreComplete();
                    adapter?.loadMoreFail();
                } else {
                    // Only the first load reports failure, with code 2. A failed load-more instead
                    // marks the footer failed and leaves the rows already shown.
                    callback?.onError(2, null)
                }

            }
        });
        mHttpRequest.addParam("u_id", UtilStr.getUserID());
        mHttpRequest.addParam("type", "comment");
        mHttpRequest.addParam("ver", "5.9.5")
        // With 20 rows shown, start is 20 and num is 10, so the next page asks for the 10 rows
        // after the ones on screen. With no rows shown, start is 0.
        var startItem = if (adapter?.data?.isNotEmpty() == true) adapter?.data?.size?:-1 else 0
        mHttpRequest.addParam("start", startItem.toString())
        mHttpRequest.addParam("num", "10")
        mHttpRequest.start();

    }

    override fun onLoadMoreRequested() {
        getData(true);
    }

    override fun reLoadData() {
        getData(false)
    }

    /**
     * Merges list into dataList, clearing the set first when clear is true. LinkedHashSet keeps
     * the server order and drops entries equal to ones already present. When UtilStr.isListValid
     * rejects list, the set is left as it was even with clear true, so the previous rows are
     * returned.
     */
    fun putData(list: List<InfoListBean>?, clear: Boolean): LinkedHashSet<InfoListBean> {

        if (this.dataList == null) {
            dataList = LinkedHashSet()
        }
        if (UtilStr.isListValid(list)) {
            if (clear) {
                this.dataList?.clear()
            }
            this.dataList?.addAll(list!!);
        }
        return this.dataList!!

    }


    /**
     * Binds one comment row. The head icon comes from the current user, not from the item.
     */
    class AdMyComment(data: List<InfoListBean>?) : BaseQuickAdapter<InfoListBean, BaseViewHolder>(R.layout.item_my_comment, data) {//显示数据

        override fun convert(holder: BaseViewHolder?, item: InfoListBean?) {
            holder?.setText(R.id.tv_content, item?.content_for_app); //评论内容
            val format_time = item?.format_time;
            holder?.setText(R.id.tv_comment_time, format_time); //评论时间
            ImageLoadProxy.displayHeadIcon(UtilStr.getUser().getHead_url(), holder?.getView(R.id.iv_head));
            ImageLoadProxy.loadCornerImage(holder?.getView(R.id.iv_bg), item?.themeInfo?.ess_img, 3);
            val title: SpannableString
            val replyUname = item?.reply_u_name;

            // An empty reply_u_name selects my_comment_title filled with the theme author's name.
            // Otherwise my_reply_title is filled with the replied-to user's name.
            if (TextUtils.isEmpty(replyUname)) {
                val titleStr = String.format(mContext.resources.getString(R.string.my_comment_title), item?.themeInfo?.u_info?.name);
                // Colors the name, assuming the formatted title puts it at index 4. For example, a
                // 3-character name colors the range from index 4 to 7.
                title = UtilStr.setTextDiffColor(titleStr, 4, (item?.themeInfo?.u_info?.name ?: "").length + 4, Color.parseColor("#4C70C1"));
            } else {
                val titleStr = String.format(mContext.resources.getString(R.string.my_reply_title), item?.reply_u_name);
                title = UtilStr.setTextDiffColor(titleStr, 4, (item?.reply_u_name ?: "").length + 4, Color.parseColor("#4C70C1"));
            }

            holder?.setText(R.id.tv_title, title);
            holder?.convertView?.setOnClickListener {
                // adapterPosition is read when the row is clicked, so f_pos reports the row's
                // position at click time rather than at bind time.
                DataReport.onClickEvent("211011", mapOf("f_pos" to "${holder?.adapterPosition}"))
                // A missing floor opens the theme at place 0.
                val place = item?.floor ?: 0;
                UtilUI.startAtTheme(mContext as Activity, place, item?.themeInfo?.id);
            };


        }
    }

    /**
     * The position is captured before the dialog opens, and that same value later picks the
     * comment id and the row to remove. A position of -1 means no bound row, and the method
     * returns without showing the dialog.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?) {
        menuBridge?.closeMenu();
        DataReport.onClickEvent("211012")
        val adapterPosition = menuBridge?.adapterPosition ?: -1
        if (adapterPosition == -1) {
            return;
        };
        DialogFactory.showDialogCommon(this, false, 0, 0, "确定删除？该操作无法逆转", "确定", "取消", object : OnDialogClickListener {
            override fun onCancleClick(any: Any?) {
                DataReport.onClickEvent("211014")
            }

            override fun onSureClick(any: Any?) {
                DataReport.onClickEvent("211013")
                CommonOperate.dealwithDeleteComment(adapter?.getItem(adapterPosition)?.id, object : STaskNetListener {
                    override fun onTaskCompleted(result: String) {
                        // The row is removed only after the server reports success. When the last
                        // row goes, the container switches to its no-data view.
                        adapter?.remove(adapterPosition);
                        val size = adapter?.data?.size ?: 0;
                        if (size == 0) {
                            containerView?.showNoDataView();
                        };

                    }

                    // A failed delete leaves the row in place and shows nothing.
                    override fun onTaskFailed(result: String) {

                    }
                });
            }
        });
    }

    /**
     * Every row gets one right-swipe delete item, as wide as margin_76dp and as tall as the row.
     * viewType and the left menu are not used.
     */
    val swipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
        val width = resources.getDimensionPixelSize(R.dimen.margin_76dp)
        val deleteItem = SwipeMenuItem(this)
                .setBackgroundColor(resources.getColor(R.color.col_del_bg))
                .setTextColor(Color.WHITE)
                .setText("删除")
                .setWidth(width)
                .setHeight(MATCH_PARENT);
        swipeRightMenu?.addMenuItem(deleteItem);
    }
}
