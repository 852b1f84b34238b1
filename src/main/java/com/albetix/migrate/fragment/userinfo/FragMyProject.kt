/*
 * Shows a paged list of the user's followed projects. The fragment is created with an id argument,
 * sets up a RecyclerView with ProAdapter, and loads the first page through getData once the view
 * exists. getData takes its start offset from the rows already in the adapter. Its callback either
 * replaces the list and switches the LoadingLayout state, or appends a page and drives the
 * adapter's load-more state. Reaching the list end calls onLoadMoreRequested, the retry button
 * repeats the first-page load, and ProAdapter turns each project into a card with a type label,
 * background image and price items.
 */
package com.albetix.migrate.fragment.userinfo

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.model.newhome.UserProject
import com.albetix.migrate.model.project.PriceItem
import com.albetix.migrate.statistics.DataReport
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.JumpHelper
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.DefaultLoadMoreView
import com.albetix.migrate.view.LoadingLayout
import com.albetix.migrate.view.hnbviewgroup.ProjectDetailView

/**
 * description : 我关注的项目
 */
class FragMyProject : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read from the "id" argument in onCreate; stays null if the fragment was built without
     * arguments.
     */
    private var uID: String? = null
    /**
     * Rows asked for per request; a page shorter than this is taken as the last one.
     */
    val pageSize = 10

    companion object {
        @JvmStatic
        fun newInstance(id: String): FragMyProject {
            // Passes the id through the arguments Bundle, which the system keeps when it recreates
            // the fragment, instead of through a constructor parameter.
            val fragment = FragMyProject()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            uID = it.getString("id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_project, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and the LoadingLayout are looked up by id in the inflated fragment_my_project
        // layout.
        UtilUI.initRecyclerview(view?.findViewById(R.id.loading_pager_success), 1, true)
        adapter = ProAdapter(null)
        adapter?.setOnLoadMoreListener(this)
        // The footer shows the end_project text once loadMoreEnd has been called.
        adapter?.setLoadMoreView(DefaultLoadMoreView(resources.getString(R.string.end_project)))
        view?.findViewById<RecyclerView>(R.id.loading_pager_success)?.adapter = adapter

        // Retry always reloads from the first page, not the failed page.
        view?.findViewById<LoadingLayout>(R.id.loading_layout)?.setOnRetryListener {
            getData(false)
        }
        getData(false)
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        getData(true)
    }

    /**
     * Assigned in onViewCreated; getData reads it, so calling getData earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProAdapter

    /**
     * Fetches one page; loadMore selects between appending to the list and replacing it, both on
     * success and on error.
     */
    fun getData(loadMore: Boolean) {
        val request = HttpRequest(AppConfig.URL_FAVORITE_PROJECT, object : Callback<HttpResult<UserProject.DataBean>>() {
            override fun onSuccess(result: HttpResult<UserProject.DataBean>?) {
                // Switches to the list view only when another state is showing, so later pages do
                // not reset it.
                if (view?.findViewById<LoadingLayout>(R.id.loading_layout)?.currentId != R.id.loading_pager_success) {
                    view?.findViewById<LoadingLayout>(R.id.loading_layout)?.showSuccessView()
                }
                val data = result?.data?.infoList
                val total = result?.data?.total ?: 0
                // loadMoreComplete runs before the short-page check, so a last page ends with the
                // end footer rather than a spinner.
                if (loadMore) {
                    adapter?.loadMoreComplete()
                    if ((data?.size ?: 0) < pageSize) {
                        adapter?.loadMoreEnd()
                    }
                    val dataSize = adapter.data.size
                    // New rows are appended only while the server total exceeds the data rows
                    // already shown, not counting footers or the load-more row. For example, with
                    // total = 25 and 20 data rows, 20 < 25, so the page is added.
                    if (total > dataSize) {
                        if ((data?.size ?: 0) > 0) {
                            adapter?.addData(data)
                        }
                    }
                } else {
                    // Only an empty, non-null list shows the no-data view; a null list falls
                    // through to setNewData.
                    if (data != null && data.size == 0) {
                        (view?.findViewById<LoadingLayout>(R.id.loading_layout))?.showNoDataView()
                        return
                    } else {
                        adapter?.setNewData(data)
                    }
                }
            }

            // Every error clears the loading footer first; a failed page then shows the retry
            // footer, and a failed first load shows the full-screen error view.
            override fun onError(exception: HttpException?, result: HttpResult<UserProject.DataBean>?) {
                adapter?.loadMoreComplete()
                if (loadMore) {
                    adapter?.loadMoreFail()
                } else {
                    (view?.findViewById<LoadingLayout>(R.id.loading_layout))?.showErrorView()
                }
            }
        })
        request.addParam("ver", "5.9.5")
        // With rows present, itemCount also counts the load-more row, so one is removed: 20
        // projects shown as 21 items gives start 20.
        val start = if (adapter?.itemCount == 0) {
            0
        } else {
            adapter?.itemCount!! - 1
        }
        request.addParam("start", start.toString())
        request.addParam("num", pageSize.toString())
        request.start()
    }

    /**
     * 关注项目的adapter
     */
    class ProAdapter(data: List<UserProject.DataBean.InfoListBean>?) : BaseQuickAdapter<UserProject.DataBean.InfoListBean, BaseViewHolder>(R.layout.project_item_2, data) {

        /**
         * Builds one project card: type label, image, price items in a fixed order, and the click
         * action.
         */
        override fun convert(helper: BaseViewHolder?, item: UserProject.DataBean.InfoListBean?) {
            // CardView 兼容处理
            UtilUI.handleCompatWithCardView(helper?.getView<CardView>(R.id.cardView))
            //设置类型
            val type = item?.type_cn
            // An empty type_cn hides the label rather than showing blank text.
            if (TextUtils.isEmpty(type)) {
                helper?.getView<View>(R.id.tv_project_type)?.visibility = View.GONE
            } else {
                helper?.getView<TextView>(R.id.tv_project_type)?.text = item?.type_cn
            }
            //设置背景
            val iv_project_bg = helper?.getView<ImageView>(R.id.iv_project_bg)
            ImageLoadProxy.displayImageWithLoading(item?.f_app_img, iv_project_bg)
            // Items are added in order (cycle, investment, identity type, fee), and each appears
            // only when its source field is present.
            val list = ArrayList<PriceItem>()
            //设置属性数据
            val cycle = item?.f_cycle
            if (cycle != null && !TextUtils.isEmpty(cycle.time)) {
                list.add(PriceItem(cycle.time, cycle.unit, "办理周期", false, "", false, ""))
            }
            val investment = item?.min_amount_investment
            if (investment != null && !TextUtils.isEmpty(investment.sum)) {
                list.add(PriceItem(investment.sum, investment.unit, "投资额度", false, "", false, ""))
            }
            val visaType = item?.visa_type
            if (visaType != null) {
                list.add(PriceItem(visaType, "", "身份类型", false, "", false, ""))
            }
            val fee = item?.service_fee
            var current: String
            var original: String?
            if (fee != null && !TextUtils.isEmpty(fee.current)) {
                //费用
                var isStrike =false
                current = fee.current
                // A formatted amount ending in "w" loses that letter and gets the unit 万, so "3w"
                // is shown as "3" with unit 万.
                var formatMoney = UtilStr.getFormatMoney(current)
                var currentUnit=""
                if (formatMoney.endsWith("w")){
                    formatMoney =formatMoney.substring(0, formatMoney.length - 1)
                    currentUnit ="万"
                }
                original = fee.original
                var strikeMoney = ""
                if (!TextUtils.isEmpty(original)){
                    original =UtilStr.getFormatMoney(original)
                    // The crossed-out original price keeps its 万 suffix inside the text itself,
                    // such as "¥5万".
                    if (original.endsWith("w")){
                        original =original.substring(0,original.length-1)
                        strikeMoney ="¥$original"+"万"
                        isStrike =true
                    }else if(!TextUtils.isEmpty(original) && "0" != original){
                        strikeMoney ="¥$original"
                        isStrike =true
                    }
                }
                // The fee item is the only one built with the ¥ prefix and the strike-through
                // values.
                val feeList = PriceItem(formatMoney, currentUnit, "服务费", true, "¥", isStrike, strikeMoney)
                list.add(feeList)
            }
            //设置属性页面
            val projectDetailView = helper?.getView<ProjectDetailView>(R.id.ll_project_info)
            // The whole item list is handed to the card view in one call.
            projectDetailView?.setDataList(list)

            // 点击事件
            helper?.convertView?.setOnClickListener {
                // The report uses the position at click time, not the position when the card was
                // bound.
                DataReport.onClickEvent("215014", mapOf(
                        "t_pos" to helper.adapterPosition.toString(),
                        "t_project" to item?.id.toString()))
                // The adapter's context is cast to Activity, so the adapter must be used in a view
                // attached to an Activity.
                JumpHelper.getInstance()
                        .dealWithJumpUrl(mContext as Activity, null, item?.url)
            }
        }
    }
}
