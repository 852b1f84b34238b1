/*
 * Loads a grouped list of services from the server and shows them as a three-column icon grid with
 * one header row per group. getData runs after permissions are granted and again on reload. It
 * shows the loading view, sends the request, refills the two item lists from the response's two
 * groups, and then calls initRecyclerView. That method picks the no-data or success view and
 * builds the adapters. The first group's adapter drives the main list, and the second group sits
 * in a nested grid that is attached as that adapter's footer. Tapping a tile logs a click event
 * and passes the tile's url to JumpHelper.
 */
package com.albetix.migrate.activity.home.subpage

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseActivity
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.model.tribe.ServiceEntity
import com.albetix.migrate.model.tribe.ServiceItem
import com.albetix.migrate.statistics.HnbAgent
import com.albetix.migrate.utils.DensityUtil
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.JumpHelper
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.view.GridLayoutDivider
import kotlinx.android.synthetic.main.layout_all_config.*

class AtAllConfig : BaseActivity() {
    // Items of the first group. Both lists are cleared and refilled on each successful response,
    // so they hold only the latest load.
    var hnbEntitys: ArrayList<ServiceItem> = arrayListOf()
    var thirdEntitys: ArrayList<ServiceItem> = arrayListOf()

    override fun getContentViewId(): Int {
        return R.layout.layout_all_config
    }

    override fun getActionBarTitle(): String {
        return "全部"
    }

    // Loading starts only once the base class reports that permissions were granted.
    override fun afterGetPermission() {
        getData()
    }

    //实例化recyclerView
    fun initRecyclerView() {
        // The no-data view appears only when both groups are empty; one non-empty group is enough
        // to build the grid.
        if (!UtilStr.isListValid(hnbEntitys) && !UtilStr.isListValid(thirdEntitys)) {
            containerView?.showNoDataView()
            return
        }
        containerView?.showSuccessView()
        with(loading_pager_success) {
            layoutManager = GridLayoutManager(this@AtAllConfig, 3)
            addItemDecoration(GridLayoutDivider(this@AtAllConfig.resources.getColor(R.color.divider)))
        }
        val hnbAdapter = ServiceAdapter(hnbEntitys)
        // The header text is read from the first item, because getData copies the group name into
        // every item of that group.
        if (hnbEntitys.size > 0) {
            hnbAdapter.addHeaderView(getHeadTextView(hnbEntitys[0].group_name))
        }
        // The second group is not a section of the main adapter but a footer view holding its own
        // RecyclerView, so it scrolls below the first group as part of the same list.
        if (!thirdEntitys.isEmpty()) {
            val footer = View.inflate(this, R.layout.config_footer, null)
            val rv = footer.findViewById<RecyclerView>(R.id.rcv_third)
            rv.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            rv.addItemDecoration(GridLayoutDivider(resources.getColor(R.color.divider)))
            // The separator line above the second group shows only when the first group has items
            // above it.
            footer.findViewById<View>(R.id.v_line).visibility = if (hnbEntitys.size > 0) View.VISIBLE else View.GONE
            val adapter = ServiceAdapter(thirdEntitys)
            adapter.addHeaderView(getHeadTextView(thirdEntitys[0].group_name))
            rv.adapter = adapter
            hnbAdapter.addFooterView(footer)
        }
        loading_pager_success.adapter = hnbAdapter

    }

    // Builds a full-width row 48dp high, with 15sp gray text vertically centred and 20dp left
    // padding, used as a group title.
    fun getHeadTextView(title: String): View {
        val tv = TextView(applicationContext)
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.text = title
        tv.setTextColor(resources.getColor(R.color.text_gray))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tv.setPadding(DensityUtil.dip2px(20), 0, 0, 0)
        val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(48))
        tv.layoutParams = lp
        return tv
    }

    fun getData() {
        containerView?.showLoadingView()
        HttpRequest(AppConfig.URL_HOEM_ALL_CONFIG, object : Callback<HttpResult<ServiceEntity.DataBean>>() {
            override fun onSuccess(result: HttpResult<ServiceEntity.DataBean>?) {
                if (result?.data != null) {
                    val hnb: ServiceEntity.DataBean.HnbServiceBean = result.data.hnb_service
                    val third = result.data.third_party_service
                    // Clearing before refilling keeps repeated loads from duplicating tiles.
                    thirdEntitys.clear()
                    hnbEntitys.clear()
                    // Each item copies the group name, so initRecyclerView can take a header from
                    // item 0 of either list.
                    hnb.list.forEach { dataBean -> hnbEntitys.add(ServiceItem(hnb.group_name, dataBean.img, dataBean.name, dataBean.url)) }
                    third.list.forEach { dataBean -> thirdEntitys.add(ServiceItem(third.group_name, dataBean.img, dataBean.name, dataBean.url)) }
                    initRecyclerView()
                }
            }

            // Any failure switches to the error view, and reLoadData issues the request again from
            // there.
            override fun onError(exception: HttpException?, result: HttpResult<ServiceEntity.DataBean>?) {
                containerView?.showErrorView()
            }
        }).start()

    }



    // Binds the title and icon for each tile and sets a fresh click listener every time a view is
    // bound.
    class ServiceAdapter(data: MutableList<ServiceItem>) : BaseQuickAdapter<ServiceItem, BaseViewHolder>(R.layout.service_item, data) {
        override fun convert(helper: BaseViewHolder?, item: ServiceItem?) {
            helper?.setText(R.id.title_service, item?.title)
            ImageLoadProxy.displayHeadIcon(item?.img, helper!!.getView<ImageView>(R.id.icon_service))
            helper.convertView?.setOnClickListener { view ->
                HnbAgent.onClickEvent("207011", "f_url", item?.url)
                JumpHelper.getInstance().dealWithJumpUrl(mContext as Activity, null, item?.url)
            }
        }
    }

    // Calls the base class first, then repeats the whole load through getData.
    override fun reLoadData() {
        super.reLoadData()
        getData()
    }
}
