/*
 * Shows a paged list of overseas services fetched from a server, in one of two modes (bank account
 * opening or company registration) chosen by an intent extra. Once permission is granted,
 * afterGetPermission styles the status bar and collapsing toolbar, reads the mode into pageType,
 * builds the adapter and app bar listener, and then loads the first page. getData serves both the
 * first load or reload and load-more. It sets the container view state and the adapter's load-more
 * state from each response. The nested adapter binds each item and, on click, logs an event and
 * follows the item's jump URL.
 */
package com.albetix.migrate.activity.home.subpage

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseActivity
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.HttpResult
import com.albetix.migrate.http.callback.Callback
import com.albetix.migrate.model.tribe.BusinessItem
import com.albetix.migrate.model.tribe.BusinessItem.DataBean.ListBean
import com.albetix.migrate.statistics.HnbAgent
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.JumpHelper
import com.albetix.migrate.utils.UtilStr
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.hnbview.recyclerview.AppBarStateChangeListener
import com.yanzhenjie.sofia.Sofia
import kotlinx.android.synthetic.main.layout_at_service_list.*

/**
 * 海外金融专区
 */
class AtServiceList(
) : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        /**
         * 公司注册
         */
        val COMPANY = "company"

        /**
         * 海外开户
         */
        val BANK = "bank"
    }

    // initIntent overwrites this default with the extra, which may be null; every value other than
    // BANK is treated as company in the collapsed title and the request type.
    var pageType: String? = COMPANY
    var adapter: ServiceAdapter? = null
    // Sent as "num" on each request; a load-more page with fewer items than this marks the list as
    // ended.
    val eachNumber = 10
    override fun needToolbar() = false

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getWebPageUrl(): String {
        return this::class.java.simpleName
    }

    /**
     * 数据更新按钮的操作
     */
    override fun reLoadData() {
        // A reload always restarts from the first page and shows the full loading view.
        getData(false)
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_at_service_list
    }

    override fun afterGetPermission() {
        //沉浸式
        Sofia.with(this).apply {
            statusBarBackground(resources.getColor(R.color.White))
            statusBarDarkFont()
        }
        collapsing.setExpandedTitleColor(Color.WHITE)
        collapsing.setCollapsedTitleTextColor(resources.getColor(R.color.lbl_name));
        setSupportActionBar(service_toolbar)

        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        collapsing?.title = ""
        collapsing?.setContentScrimColor(resources.getColor(R.color.White))
        //toolbar 显示返回箭头
        service_toolbar.setNavigationIcon(R.mipmap.icon_assess_back)

        // This order matters: pageType must be read before getData builds the "type" param, and
        // the adapter must exist before the response is bound.
        initIntent()
        initRecyleView()
        initListener()
        getData(false)
    }


    fun initIntent() {
        val intent = intent
        if (intent != null) {
            // Gives null when the extra is absent, so neither header branch below runs and the
            // layout's default images stay.
            pageType = intent.getStringExtra("com.albetix.albetix.intent_extra_key")
            if (pageType == BANK) {
                bgImage.setImageResource(R.mipmap.icon_oversea_bank_bg)
                headImg.setImageResource(R.mipmap.icon_oversea_bank)
                // The label is passed as a format argument to getString, so the title is already
                // filled in before String.format runs on it.
                headTitle.text = String.format(resources.getString(R.string.oversea_service_name, "海外银行开户"))
            } else if (pageType == COMPANY) {
                bgImage.setImageResource(R.mipmap.icon_oversea_company_bg)
                headImg.setImageResource(R.mipmap.icon_oversea_company)
                headTitle.text = String.format(resources.getString(R.string.oversea_service_name, "海外公司注册"))
            }
        }
    }

    private fun initListener() {
        appbar?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // Only the fully collapsed state shows the mode label; expanded and intermediate
                // states clear it.
                if (state == State.EXPANDED) {
                    toolbar_title.text = ""
                } else if (state == State.COLLAPSED) {
                    toolbar_title.text = if (BANK == pageType) "海外银行开户" else "海外公司注册"

                } else {
                    toolbar_title.text = ""
                }

            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // A home press still falls through to the superclass after onBackPressed.
        return super.onOptionsItemSelected(item)
    }

    private fun initRecyleView() {
        UtilUI.initRecyclerview(recyclerView, 1, false)
        adapter = ServiceAdapter(null)
        recyclerView.adapter = adapter
        // Scrolling to the footer calls onLoadMoreRequested, which fetches the next page via
        // getData(true).
        adapter?.setOnLoadMoreListener(this)
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMoreRequested() {
        getData(true)
    }

    /**
     * 获取海外金融列表
     *
     * @param more flag是否添加更多
     */
    fun getData(more: Boolean) {
        // A load-more skips the full-screen loading view and relies on the adapter's footer
        // instead.
        if (!more) containerView?.showLoadingView()
        val httpRequest = HttpRequest(AppConfig.URL_OVERSEA_LIST,
                object : Callback<HttpResult<BusinessItem.DataBean>>() {

                    override fun onSuccess(result: HttpResult<BusinessItem.DataBean>?) {
                        // A null body shows the no-data view even during a load-more.
                        if (result == null || result.data == null) {
                            containerView?.showNoDataView()
                            return
                        }
                        containerView?.showSuccessView()
                        val itemBeans = result.data.list
                        if (adapter == null) {
                            adapter = ServiceAdapter(null)
                        }
                        // Called before branching, so the footer leaves its loading state on every
                        // successful path.
                        adapter?.loadMoreComplete()
                        if (more) {
                            if (itemBeans == null) {
                                adapter?.loadMoreEnd()
                                return
                            }
                            // For example, if 7 items come back with eachNumber 10, loading is
                            // marked as ended and the 7 items are still appended.
                            if (itemBeans.size < eachNumber) {
                                adapter?.loadMoreEnd()
                            }
                            adapter?.addData(itemBeans)
                        } else {
                            // On a first load or reload, a valid list replaces the adapter data;
                            // otherwise the no-data view is shown and the adapter keeps its
                            // previous items.
                            if (UtilStr.isListValid(itemBeans)) {
                                adapter?.setNewData(itemBeans)
                            } else {
                                containerView?.showNoDataView()
                            }
                        }
                    }

                    override fun onError(exception: HttpException?,
                                         result: HttpResult<BusinessItem.DataBean>?) {
                        // A failed load-more only marks the footer as failed and keeps the list,
                        // while a failed first load shows the error view.
                        if (more) {
                            adapter?.loadMoreFail()
                        } else {
                            containerView?.showErrorView()
                        }
                    }
                })
        httpRequest.addParam("num", eachNumber.toString())
        // start is taken from the adapter's current itemCount only for a load-more,
        // so a reload begins at the first page. With itemCount 11, start is 10. An empty
        // or missing adapter keeps start at 0.
        var start = 0 // 默认0
        if (more && adapter != null && adapter?.itemCount != 0) {
            start = adapter!!.itemCount - 1
        }
        httpRequest.addParam("start", start.toString())
        // "2" is sent for BANK and "1" for every other pageType, including null.
        httpRequest.addParam("type", if (BANK == pageType) "2" else "1")
        httpRequest.start()
    }

    class ServiceAdapter(data: List<ListBean>?) //定义Item布局文件
        : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.business_item, data) {

        override fun convert(helper: BaseViewHolder?, item: ListBean?) {
            helper?.setText(R.id.tv_title, item?.project_name)
            // An empty display fee falls back to a fixed placeholder text.
            helper?.setText(R.id.tv_price, if (TextUtils.isEmpty(item?.total_fee_display)) "实时价格" else item?.total_fee_display)
            ImageLoadProxy.displayHeadIcon(item?.promotion_img, helper?.getView<ImageView>(R.id.ivProject))

            helper?.convertView?.setOnClickListener {
                // The event id depends on whether project_type is "1", and prj_id is sent with it
                // as "f_project".
                HnbAgent.onClickEvent(if ("1" == item?.project_type) "208011" else "209011", "f_project", item?.prj_id)
                // The adapter's context is cast to Activity so the jump helper can open the item's
                // url.
                JumpHelper.getInstance().dealWithJumpUrl(mContext as Activity, null, item?.url)
            }
        }

    }
}
