/*
 * Shows one user's favorited articles as a paged list, fetched from the user-info endpoint with
 * type "favorite". onCreate builds the adapter, onViewCreated attaches it to the recycler view and
 * requests the first page, and the adapter's load-more callback requests later pages through the
 * same getData path. A reply either replaces the list, appends to it, or shows an empty state, and
 * a failure shows an error state or marks load-more as failed. The empty and error states differ
 * by host: inside AtMyFavorite the loading layout's own views are used, anywhere else a header row
 * is inserted into the list.
 */
package com.albetix.migrate.fragment.userinfo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.activity.profile.AtMyFavorite
import com.albetix.migrate.base.BaseFragment
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.model.newhome.UserCollect.DataBean
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.FontsUtils
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.DefaultLoadMoreView
import com.albetix.migrate.view.hnbview.ShapeView

import kotlinx.android.synthetic.main.fragment_article.*
import kotlinx.android.synthetic.main.layout_loading_error.view.*

class FragFavorite() : BaseFragment(),
    BaseQuickAdapter.RequestLoadMoreListener {

    // The id travels in the arguments, so a fragment the system recreates still has it.
    constructor(id: String) : this() {
        arguments = Bundle().apply { putString("id", id) }
    }

    // Set in onCreate, so onViewCreated and getData depend on onCreate having run first.
    lateinit var adapter: AdFavorite

    // Sent as "num", and a load-more reply with fewer items than this ends paging.
    val pageSize = 10

    // Read from the arguments on every access, giving an empty string when the fragment was
    // created without an id.
    val uID: String get() = arguments?.getString("id") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AdFavorite(null)
        // Registering the fragment here routes the adapter's load-more trigger to
        // onLoadMoreRequested and so to getData(true).
        adapter?.setOnLoadMoreListener(this)
        adapter?.setLoadMoreView(DefaultLoadMoreView(resources.getString(R.string.end_article)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.fragment_article, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UtilUI.initRecyclerview(loading_pager_success, 1, true)
        loading_pager_success.adapter = adapter

        // The first page is requested only after the recycler view has its adapter, so the reply
        // has somewhere to land.
        getData(false)
        loading_layout?.setOnRetryListener { getData(false) }

    }

    /**
     * 数据请求
     * @param more 是否加载更多
     */
    fun getData(more: Boolean) {
        // Headers are cleared on every request, including load-more, so an earlier empty or error
        // header does not stay above new rows.
        adapter?.removeAllHeaderView()
        val request =
            HttpRequest(AppConfig.URL_USERINFO_TREND, object : Callback<HttpResult<DataBean>>() {
                override fun onSuccess(result: HttpResult<DataBean>?) {
                    // The success view is switched in only when it is not already current, which
                    // also replaces an earlier error view after a retry.
                    if (loading_layout?.currentId != R.id.ll_loading_success) {
                        loading_layout?.showSuccessView()
                    }
                    val infoList = result?.data?.infoList
                    if (more) {
                        adapter?.loadMoreComplete()
                        // For example, 4 items against a pageSize of 10 call loadMoreEnd, so no
                        // further page is requested.
                        if ((infoList?.size ?: 0) < pageSize) {
                            adapter?.loadMoreEnd()
                        }
                        // When the server total is no more than the rows already held, the reply
                        // is dropped; for example, a total of 20 with 20 rows held appends
                        // nothing.
                        if ((result?.data?.total ?: 0) <= adapter!!.data.size) {
                            return
                        }
                        if ((infoList?.size ?: 0) > 0) {
                            adapter?.addData(infoList)
                        }
                    } else {
                        // Only an explicitly empty list counts as empty here; a null infoList
                        // falls through to setNewData(null).
                        if (infoList?.size == 0) {
                            if (getActivity() is AtMyFavorite) {
                                loading_layout?.showNoDataView()
                            } else {
                                adapter?.removeAllHeaderView()
                                val emptyView =
                                    View.inflate(activity, R.layout.layout_loading_empty, null)
                                // The top padding is one fifth of the list's measured height, so a
                                // 1000 px list pushes the empty view down by 200 px.
                                emptyView.setPadding(
                                    0,
                                    (loading_pager_success?.measuredHeight ?: 0) / 5,
                                    0,
                                    0
                                )
                                adapter.addHeaderView(emptyView)
                            }
                        } else {
                            adapter?.setNewData(infoList)
                        }
                    }
                }

                override fun onError(exception: HttpException?, result: HttpResult<DataBean>?) {
                    // Load-more is completed first, and for a paging request loadMoreFail then
                    // lets the user retry from the footer.
                    adapter?.loadMoreComplete()
                    if (more) {
                        adapter?.loadMoreFail()
                    } else {
                        if (getActivity() is AtMyFavorite) {
                            loading_layout?.showErrorView()
                        } else {
                            adapter?.removeAllHeaderView()
                            val errorView =
                                View.inflate(activity, R.layout.layout_loading_error, null)
                            // The retry button reloads from the first page, not the failed offset.
                            errorView?.btn_try?.setOnClickListener {
                                getData(false)
                            }
                            errorView.setPadding(
                                0,
                                (loading_pager_success?.measuredHeight ?: 0) / 5,
                                0,
                                0
                            )
                            adapter.addHeaderView(errorView)
                        }
                    }
                }
            })
        request.addParam("u_id", uID)
        request.addParam("type", "favorite")
        request.addParam("ver", "5.9.5")
        // Offset of the next page is the adapter row count minus one, or 0 for a first-page
        // request or when empty. For
        // example, 11 rows give start 10. The count includes any header and footer rows.
        val lastPosition =
            if (!more || adapter?.itemCount == 0) 0 else adapter?.itemCount!! - 1
        request.addParam("start", "$lastPosition")
        request.addParam("num", "$pageSize")
        request.start()
    }

    override fun onLoadMoreRequested() {
        getData(true)
    }

    class AdFavorite(data: List<DataBean.InfoListBean>?) :
        BaseQuickAdapter<DataBean.InfoListBean, BaseViewHolder>(R.layout.favorite_item, data) {
        /**
         * Binds one favorite into favorite_item: author avatar, name, badges and level, then
         * article time, title, view and comment counts, and thumbnail.
         */
        override fun convert(helper: BaseViewHolder?, item: DataBean.InfoListBean?) {
            ImageLoadProxy.displayHeadIcon(item?.u_info?.head_url, helper?.getView(R.id.iv_header))
            helper?.setText(R.id.tv_name, item?.u_info?.name)
            // The moderator badge shows only when moderator is exactly "1", and the overseas badge
            // only when certified equals that exact label.
            val isModerator = "1" == item?.u_info?.certified_info?.moderator
            val isOverseas = "海外达人" == item?.u_info?.certified_info?.certified
            helper?.getView<View>(R.id.tv_authentication)?.visibility =
                if (isModerator) View.VISIBLE else View.GONE
            helper?.getView<View>(R.id.tv_overseas_daren)?.visibility =
                if (isOverseas) View.VISIBLE else View.GONE
            FontsUtils.setText(
                helper?.getView<ShapeView>(R.id.tv_degree),
                "LV${item?.u_info?.levelInfo?.level}",
                R.color.col_daren_bg
            )
            helper?.setText(R.id.tv_time, item?.format_time)
            helper?.setText(R.id.tv_article_title, item?.title)
            helper?.setText(R.id.view_num, item?.formated_view_num.toString())
            helper?.setText(R.id.comment_num, item?.comment_num.toString())
            ImageLoadProxy.loadCornerImage(helper?.getView(R.id.iv_thumbnail), item?.ess_img, 3)

            // A row tap opens the article by its id and reports a click whose event code depends
            // on whether the host is AtMyFavorite, with the row's adapter position as t_pos.
            helper?.convertView?.setOnClickListener {
                UtilUI.startAtTheme(mContext as Activity, item?.id)
                DataReport.onClickEvent(
                    if ((mContext as Activity) is AtMyFavorite) "215013" else "105021",
                    mapOf("t_pos" to helper?.adapterPosition.toString())
                )
            }
            // Tapping the author block opens that author's profile instead of the article.
            helper?.getView<View>(R.id.ll_user_info)?.setOnClickListener {
                UtilUI.startOthersActivity(mContext as Activity, item?.u_info?.id)
            }
        }
    }
}
