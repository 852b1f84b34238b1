/*
 * Shows a paged list of one user's comments. onViewCreated sets up the recycler view and adapter,
 * then asks for the first page; later pages come from the adapter's load-more callback. getData
 * sends the user id from the arguments and an offset taken from the adapter's item count. Its
 * callback then replaces the rows, appends to them, or shows an empty or error header. The adapter
 * is the state shared across these calls, so it must exist before any request starts.
 */
package com.albetix.migrate.fragment.userinfo

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseFragment
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.model.newhome.UserComment
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.DefaultLoadMoreView
import com.albetix.migrate.view.LoadingLayout
import com.albetix.migrate.view.hnbview.ShapeView

/**
 * 留言
 */

class FragComment() : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {
    // Id and name travel in the arguments, so a fragment the system recreates still has them.
    constructor(id: String, name: String) : this() {
        arguments = Bundle().apply { putString("id", id); putString("name", name) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(context, R.layout.fragment_article, null)
    }

    /**
     * Read from the arguments on every access; empty when the arguments or the key are missing.
     */
    val userName: String get() = arguments?.getString("name") ?: ""
    val  pageSize=10
    /**
     * Assigned in onViewCreated, so getData must not run before it.
     */
    lateinit var mAdapter:AdMyComment
    val uid: String get() = arguments?.getString("id") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects the inflated layout to contain a recycler view with id loading_pager_success;
        // the !! below fails if it is absent.
        UtilUI.initRecyclerview(this@FragComment.view?.findViewById(R.id.loading_pager_success),1,true)
        mAdapter= AdMyComment(null,userName)
        mAdapter.setOnLoadMoreListener(this)
        // The footer shows the end_comment text once loadMoreEnd is called.
        mAdapter.setLoadMoreView(DefaultLoadMoreView(resources.getString(R.string.end_comment)))
        this@FragComment.view?.findViewById<RecyclerView>(R.id.loading_pager_success)!!.adapter=mAdapter

        // false means the reply replaces the rows instead of appending.
        getData(false)
    }

    private fun  getData(loadMore: Boolean){
        // Clears any empty or error header left by an earlier request, so at most one is shown.
        if (mAdapter!=null) mAdapter.removeAllHeaderView()
        val request = HttpRequest(AppConfig.URL_USERINFO_TREND, object : Callback<HttpResult<UserComment.DataBean>>() {
            override fun onSuccess(result: HttpResult<UserComment.DataBean>?) {
                // The reply may arrive after the view is gone; then nothing is updated.
                val loadingLayout = this@FragComment.view?.findViewById<LoadingLayout>(R.id.loading_layout) ?: return
                // An error view that is already showing stays visible.
                if ( loadingLayout.currentId != R.id.loading_error_view)  loadingLayout.showSuccessView()
                val list =  result?.data?.infoList
                if (loadMore) {

                    if (mAdapter != null) mAdapter.loadMoreComplete()
                    // A short page ends paging; with pageSize 10, a page of 4 items, or no list,
                    // calls loadMoreEnd.
                    if (list?.size ?:0 <pageSize) {
                        if (mAdapter != null) mAdapter.loadMoreEnd()
                    }
                    //已加载数量(不含脚布局) >= 总数
                    if (result?.data?.total?:0 <= mAdapter.data.size) {
                        return
                    }
                    if ((list?.size ?:0) > 0) {
                        if (mAdapter != null) mAdapter.addData(list)

                    }
                } else {
                    // Only a present, empty list shows the empty header; a null list takes the
                    // else branch.
                    if (list?.isEmpty() == true){
                        //移除头布局
                        if ( mAdapter!=null)  mAdapter.removeAllHeaderView()
                        val errView = View.inflate(activity,R.layout.layout_loading_empty,null)
                        // Moves the empty view down by a fifth of the list's height, so 1000 px
                        // gives 200 px of top padding.
                        errView.setPadding(0, (this@FragComment.view?.findViewById<RecyclerView>(R.id.loading_pager_success)as RecyclerView).measuredHeight / 5, 0, 0)
                        mAdapter.addHeaderView(errView)
                    }else{
                        if (mAdapter != null) mAdapter.setNewData(list)
                    }
                }
            }

            // A failed next page marks the footer as failed. A failed first load shows an error
            // header whose retry button reloads from the start.
            override fun onError(exception: HttpException?, result: HttpResult<UserComment.DataBean>?) {
                if (mAdapter != null) mAdapter.loadMoreComplete()
                if (loadMore) {
                    if (mAdapter != null) mAdapter.loadMoreFail()
                } else {
                    //移除头布局
                    if ( mAdapter!=null)  mAdapter.removeAllHeaderView()
                    val errView = View.inflate(activity,R.layout.layout_loading_error,null)
                    errView?.findViewById<ShapeView>(R.id.btn_try)?.setOnClickListener { getData(false) }
                    // Padding falls back to 0 when the view is already gone.
                    errView.setPadding(0, (view?.findViewById<RecyclerView>(R.id.loading_pager_success)?.measuredHeight ?: 0) / 5, 0, 0)
                    mAdapter.addHeaderView(errView)
                }
            }
        })
        request.addParam("u_id",uid)
        request.addParam("type","comment")
        request.addParam("ver", "5.9.5")
        // Offset is 0 for an empty adapter, else itemCount minus one; for example, an itemCount of
        // 11 gives start 10.
        request.addParam("start",if(mAdapter!=null&&mAdapter.itemCount==0) "0" else (mAdapter.itemCount-1).toString())
        request.addParam("num",pageSize.toString())
        request.start()
    }

    /**
     * Called by the adapter when the user reaches the footer; the reply is appended.
     */
    override fun onLoadMoreRequested() {
        getData(true)
    }

    /**
     * Binds a row with the comment text, theme title, tribe name, time and counts, and a theme
     * image with corner value 3. Tapping the row opens the theme by its id.
     */
    class AdComment(data:List<UserComment.DataBean.InfoListBean>?):BaseQuickAdapter<UserComment.DataBean.InfoListBean,BaseViewHolder>(R.layout.item_ta_tribe_comment,data){
      override  fun convert(helper: BaseViewHolder?, item: UserComment.DataBean.InfoListBean?) {
            helper?.setText(R.id.tv_comment_content,item?.content_for_app)
            helper?.setText(R.id.tv_title,item?.themeInfo?.title)
            helper?.setText(R.id.tv_tribe_tag,item?.tribe_name)
            helper?.setText(R.id.tv_last_comment,item?.format_time)
            helper?.setText(R.id.tv_comment_num,item?.themeInfo?.comment_num)
            helper?.setText(R.id.tv_view_num,item?.themeInfo?.formated_view_num.toString())
            val ivRightBg= helper?.getView<ImageView>(R.id.iv_theme_right)
            ImageLoadProxy.loadCornerImage(ivRightBg, item?.themeInfo?.ess_img,3)
            helper?.convertView?.setOnClickListener { UtilUI.startAtTheme(mContext as Activity,item?.themeInfo?.id) }
        }
    }

    /**
     * Every row shows the avatar from UtilStr.getUser().head_url. Its title names either the
     * replied-to user or the article's author.
     */
    class AdMyComment (data:List<UserComment.DataBean.InfoListBean>?,name:String):BaseQuickAdapter<UserComment.DataBean.InfoListBean,BaseViewHolder>(R.layout.item_my_comment,data){
        var userName = ""
        init {
            this.userName=name
        }
        override  fun convert(helper: BaseViewHolder?, item: UserComment.DataBean.InfoListBean?) {
            helper?.setText(R.id.tv_content,item?.content_for_app)
            helper?.setText(R.id.tv_comment_time,item?.format_time)
            ImageLoadProxy.displayHeadIcon(UtilStr.getUser().head_url,helper?.getView<ImageView>(R.id.iv_avatar))
            ImageLoadProxy.loadCornerImage(helper?.getView<ImageView>(R.id.iv_bg),item?.themeInfo?.ess_img,3)
            // Both strings are built for each row, and the names go into the HTML unescaped. A
            // null name becomes the text "null", since Kotlin templates print null that way.
            val text="TA回复了<font color='#4C70C1'>${item?.reply_u_name}</font>的评论"
            val text1="TA评论了<font color='#4C70C1'>${item?.themeInfo?.u_info?.name}</font>的文章"
            helper?.setText(R.id.tv_title, Html.fromHtml(if(TextUtils.isEmpty(item?.reply_u_name)) text1 else text))
            helper?.convertView?.setOnClickListener {
                // The click is reported under event 211011 with the row's adapter position as
                // f_pos. The theme then opens at item.floor, or 0 when the item or its floor is
                // null.
                DataReport.onClickEvent("211011", mapOf(Pair("f_pos",helper?.adapterPosition.toString())))
                UtilUI.startAtTheme(mContext as Activity,item?.floor?:0,item?.themeInfo?.id)
            }
        }
    }
}
