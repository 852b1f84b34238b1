/*
 * Shows a paged list of one user's articles, fetched by user id and shown in a RecyclerView. A
 * fragment built through newInstance reads the id in onCreate and creates the adapter with itself
 * as the load-more listener. Once its view exists, it calls getData(false) for the first page.
 * getData sends one HTTP request, and its callback either replaces or appends rows, or puts an
 * empty view or an error view with a retry button into the list as a header. Reaching the end of
 * the list calls onLoadMoreRequested, which asks for the next page through getData(true).
 */
package com.albetix.migrate.fragment.userinfo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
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
import com.albetix.migrate.model.newhome.UserTheme
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.DefaultLoadMoreView
import com.albetix.migrate.view.LoadingLayout
import com.albetix.migrate.view.hnbview.ShapeView

/**
 * Acts as its own adapter's load-more listener, so paging requests come back into getData.
 */
class FragArticle : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var adapter: AdArticle
    /**
     * Rows asked for per request; a reply with fewer rows than this marks the end of the list.
     */
    val pageSize = 10
    /**
     * User id sent as the u_id parameter; it is null if the arguments hold no "id".
     */
    var uID: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(id: String): FragArticle {
            val frag = FragArticle()
            val args = Bundle()
            args.putString("id", id)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            uID = getString("id")
        }
        // The adapter starts empty and must exist before onViewCreated attaches it to the
        // RecyclerView.
        adapter = AdArticle(null).apply {
            setOnLoadMoreListener(this@FragArticle)
        }
        adapter?.loadMoreView = DefaultLoadMoreView(resources.getString(R.string.end_article))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.fragment_article, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same view id is both the list and the success page that the LoadingLayout switches
        // to.
        UtilUI.initRecyclerview(this.view?.findViewById(R.id.loading_pager_success), LinearLayoutManager.VERTICAL, true)
        this.view?.findViewById<RecyclerView>(R.id.loading_pager_success)!!.adapter = adapter
        getData(false)
    }

    /**
     * loadMore false loads the first page and replaces the list, while true appends the next page.
     * Any header added earlier, such as an empty or error view, is removed first.
     */
    fun getData(loadMore: Boolean) {
        if (adapter != null) {
            adapter!!.removeAllHeaderView()
        }
        val req = HttpRequest(AppConfig.URL_USERINFO_TREND, object : Callback<HttpResult<UserTheme.DataBean>>() {
            override fun onSuccess(result: HttpResult<UserTheme.DataBean>?) {
                // 仅在尚未显示成功视图时切换
                val loadingLayout = view?.findViewById<LoadingLayout>(R.id.loading_layout) ?: return
                if (loadingLayout.currentId != R.id.loading_pager_success) {
                    loadingLayout.showSuccessView()
                }

                val infoList = result?.data?.infoList

                if (loadMore) {
                    adapter?.loadMoreComplete()
                    // For example, 7 rows against a page size of 10 tells the adapter there is
                    // nothing more to load.
                    if ((infoList?.size ?: 0) < pageSize) {
                        adapter?.loadMoreEnd() // 加载完毕，没有更多内容
                    }
                    if (result?.data?.total ?: 0 <= adapter!!.data.size)
                        return // 数据已全部加载
                    if ((infoList?.size ?: 0) > 0) {
                        adapter?.addData(infoList!!)
                    }
                } else {
                    // A null list falls through to setNewData; only an empty, non-null list shows
                    // the empty view.
                    if (infoList != null && infoList!!.size == 0) {
                        adapter?.removeAllHeaderView()
                        // 以header形式显示空视图
                        val emptyView = View.inflate(activity, R.layout.layout_loading_empty, null)
                        // Top padding is a fifth of the list's measured height, e.g. 200 px for a
                        // 1000 px list, which moves the view down toward the middle.
                        emptyView.setPadding(0, view?.findViewById<RecyclerView>(R.id.loading_pager_success)!!.measuredHeight / 5, 0, 0)
                        adapter!!.addHeaderView(emptyView)
                    } else {
                        adapter?.setNewData(infoList)
                    }
                }
            }

            override fun onError(exception: HttpException?, result: HttpResult<UserTheme.DataBean>?) {
                // Ends any pending load-more state before the failure is shown.
                adapter?.loadMoreComplete()
                if (loadMore) {
                    adapter?.loadMoreFail()
                } else {
                    adapter?.removeAllHeaderView()
                    // 添加error header view
                    val errorView = View.inflate(activity, R.layout.layout_loading_error, null)
                    // The retry button reloads from the first page, not from the failed offset.
                    errorView?.findViewById<ShapeView>(R.id.btn_try)?.setOnClickListener { getData(false) }
                    errorView.setPadding(0, (view?.findViewById<RecyclerView>(R.id.loading_pager_success)?.measuredHeight ?: 0) / 5, 0, 0)
                    adapter!!.addHeaderView(errorView)
                }
            }
        })
        req.addParam("u_id", uID)
        req.addParam("type", "theme")
        req.addParam("ver", "5.9.5")
        var start = 0
        // When loading more, the offset is the adapter's item count minus one, e.g. 11 items give
        // start "10"; the first page always starts at 0.
        if (loadMore && adapter?.itemCount != 0) start = adapter!!.getItemCount()!! - 1
        req.addParam("start", start.toString())
        req.addParam("num", pageSize.toString())
        // Sends the request; the callbacks above update the adapter and the loading layout with
        // its outcome.
        req.start()
    }

    override fun onLoadMoreRequested() {
        getData(true)
    }

    class AdArticle(data: List<UserTheme.DataBean.InfoListBean>?) : BaseQuickAdapter<UserTheme.DataBean.InfoListBean, BaseViewHolder>(R.layout.article_item, data) {

        /**
         * Fills one row with time, title, view count, comment count and a thumbnail drawn with
         * corner radius 3.
         */
        override fun convert(helper: BaseViewHolder?, item: UserTheme.DataBean.InfoListBean?) {
            helper?.apply {
                setText(R.id.tv_time, item?.format_time)
                setText(R.id.tv_article_title, item?.title)
                setText(R.id.view_num, item?.formated_view_num.toString())
                setText(R.id.comment_num, item?.comment_num.toString())
            }
            ImageLoadProxy.loadCornerImage(helper?.getView<ImageView>(R.id.iv_thumbnail), item?.ess_img, 3)
            // A tap opens the theme page for this item's id and reports a click event.
            helper?.convertView?.setOnClickListener {
                // to article theme page
                UtilUI.startAtTheme(mContext as Activity, arrayOf(item?.id))
                DataReport.onClickEvent("105021")
            }
        }
    }
}
