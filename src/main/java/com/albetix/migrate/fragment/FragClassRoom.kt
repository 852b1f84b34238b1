/*
 * Shows a paged list of class articles for one of three page types, "cn", "imm" or "house",
 * fetched from AppConfig.URL_OVERSEA_CLASS six rows at a time. getData sends the request, and a
 * cached first page can be drawn early through onStart. setData builds or refills the one
 * RecyclerView adapter, adds a header and stores the adapter in the slot for the current type.
 * Load-more callbacks call getData(true), which appends rows. The header's follow tip reads its
 * state through userIsFollowed and toggles it through dealWithCare, and the two share isAttention.
 * pageType must be set before a request, because it picks the request type, the adapter slot and
 * the header content.
 */
package com.albetix.migrate.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.albetix.migrate.model.tribe.ClassInfo
import com.albetix.migrate.statistics.HnbAgent
import com.albetix.migrate.utils.ImageLoadProxy
import com.albetix.migrate.utils.LogUtil
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.view.HnbLoadMoreView
import com.albetix.migrate.view.hnbview.ShapeView
import kotlinx.android.synthetic.main.fragment_class_room.*
import org.json.JSONObject

class FragClassRoom : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page size: sent as num and used to work out the page number. Any response with fewer rows
     * than this ends loading more.
     */
    val eachNumber = 6
    /**
     * The adapter actually attached to the list; setData creates it once and reuses it for every
     * page type.
     */
    var adapter: AdClass? = null
    /**
     * Per-type slots that setData fills with the same object as adapter; getData picks one by
     * pageType to count rows and append to.
     */
    var adapterIm: AdClass? = null
    var adapterCn: AdClass? = null
    var adapterHouse: AdClass? = null
    var pageType: String = "cn"
    /**
     * Follow state for the header's user id: set by userIsFollowed, flipped by dealWithCare on
     * success, and read when the tip is clicked.
     */
    var isAttention: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing argument leaves pageType at "cn".
            getString("type", "cn").let {
                pageType = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_class_room, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getData(false)

        // Retry repeats a first-page request.
        loading.setOnRetryListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getData(false)
            }

        })
    }

    private fun getData(isLoadMore: Boolean) {
        var adapterInner: AdClass? = null
        // Any value other than "cn" or "imm" uses the house slot.
        when (pageType) {
            "cn" -> {
                adapterInner = adapterCn
            }
            "imm" -> {
                adapterInner = adapterIm
            }
            else -> {
                adapterInner = adapterHouse
            }
        }
        // A first-page load replaces the slot value with a new AdClass(null), so the page number
        // below is computed from an adapter that holds no rows yet.
        if (!isLoadMore) {
            adapterInner = AdClass(null)
            loading?.showLoadingView()
            adapterInner?.setLoadMoreView(HnbLoadMoreView(getResources().getString(R.string.end_tips)))
        }
        val request = HttpRequest(AppConfig.URL_OVERSEA_CLASS, object : Callback<HttpResult<ClassInfo.DataBeanX>>() {
            override fun onStart(cache: HttpResult<ClassInfo.DataBeanX>?) {
                super.onStart(cache)

                // A cached response is drawn only on a first-page load and only when its state is
                // 0; load-more ignores the cache.
                cache?.apply {
                    if (state == 0 && !isLoadMore) {
                        loading?.showSuccessView()

                        setData(cache.data.data, isLoadMore)
                    }
                }

            }

            override fun onSuccess(result: HttpResult<ClassInfo.DataBeanX>?) {


                result?.apply {
                    if (result.data != null) {
                        loading?.showSuccessView()

                        val data: List<ClassInfo.DataBeanX.DataBean> = result.data.data
                        // Appends to the per-type adapter. An empty or short page, such as 4 rows
                        // of 6, ends loading more, while a full page keeps it open. The return
                        // keeps setData from replacing the list.
                        if (isLoadMore) {
                            if (data.isEmpty()) {
                                adapterInner?.loadMoreComplete()
                                adapterInner?.loadMoreEnd()
                            } else {
                                if (data.size < eachNumber) {
                                    adapterInner?.loadMoreComplete()
                                    adapterInner?.loadMoreEnd()
                                } else {
                                    adapterInner?.loadMoreComplete()
                                }
                                adapterInner?.addData(data)
                            }
                            return
                        }

                        setData(data, isLoadMore)

                    }
                }

            }

            override fun onError(exception: HttpException?, result: HttpResult<ClassInfo.DataBeanX>?) {
                LogUtil.d("ClassRoom", exception?.errorMessage)
                // A failed page only marks load-more as failed so it can be retried; a failed
                // first load shows the error view only when the callback's cache is null.
                if (isLoadMore) {
                    adapterInner?.loadMoreFail()
                } else {
                    if (cache == null) {
                        loading.showErrorView()
                    }
                }
            }

        })
        // Header and footer views are subtracted, so the header that setData adds does not shift
        // the page number.
        var listCount = if (adapterInner == null) 0 else adapterInner.itemCount
        adapterInner?.apply {
            listCount = itemCount - headerLayoutCount - footerLayoutCount
        }
        // Page is the number of whole pages already held plus one: 0 rows gives page 1, 12 rows
        // gives page 3, and 13 rows also gives page 3 because integer division drops the
        // remainder.
        request.addParam("page", "${eachNumber.let {
            if (listCount % it == 0) listCount / it else listCount / it
        } + 1}")
        request.addParam("num", eachNumber.toString())
        request.addParam("type", pageType)
        request.addParam("ver", "5.9.5")
        // With caching on, a stored result can reach onStart before the network reply.
        request.setCacheable(true)
        request.setNeedCachePost(true)
        request.start()
    }

    /**
     * Draws a first page: fills the shared adapter, attaches a newly inflated header, and records
     * the adapter plus title, description and background for pageType.
     */
    private fun setData(data: List<ClassInfo.DataBeanX.DataBean>, isLoadMore: Boolean) {

        // The list adapter is built only once. Later calls replace its rows, the header and the
        // pageType slot.
        if (adapter == null) {
            UtilUI.initRecyclerview(loading_pager_success, 1, false)
            adapter = AdClass(data)
            //自定义加载更多布局
            adapter?.setLoadMoreView(HnbLoadMoreView(resources.getString(R.string.end_tips)))
            adapter?.setOnLoadMoreListener(this)
            adapter!!.apply {
                // Clears any header already present before the one added below.
                if (headerLayoutCount > 0) {
                    adapter?.removeAllHeaderView()
                }
            }
            // A first page shorter than eachNumber means there is nothing more to load.
            if (data.size < eachNumber) {
                adapter?.loadMoreEnd()
            }
        } else {
            adapter?.setNewData(data)
            if (data.size < eachNumber) {
                adapter?.loadMoreEnd()
            }
        }

        //这里不太合理，重构的时候注意封装header
        val layout: View = View.inflate(context, R.layout.class_room_header, null)
        //是否关注这个对象
        val careTip = layout.findViewById<ShapeView>(R.id.tv_care_tip)
        val aboutItem = layout.findViewById<TextView>(R.id.about_item)
        // Binds the tip's click handler and loads its current follow state for this type's user
        // id.
        userIsFollowed(careTip)
        adapter?.setHeaderView(layout)
        // The adapter is assigned on every call, including when it was reused.
        loading_pager_success.adapter = adapter
        val title = layout.findViewById<TextView>(R.id.tv_top_title)
        // Each known type stores the shared adapter in its slot; an unknown type sets no title and
        // fills no slot.
        when (pageType) {
            "cn" -> {
                adapterCn = adapter
                title.text = "华人说海外"
                aboutItem.text = resources.getString(R.string.chinese_say)
                loading?.apply {
                    background = this@FragClassRoom.resources.getDrawable(R.mipmap.icon_bg_huaren)
                }
            }
            "imm" -> {
                adapterIm = adapter
                title.text = "移民课堂"
                aboutItem.text = resources.getString(R.string.immigrant)
                loading?.apply {
                    background = this@FragClassRoom.resources.getDrawable(R.mipmap.icon_bg_class)
                }

            }
            "house" -> {
                adapterHouse = adapter
                title.text = "海房课堂"
                aboutItem.text = resources.getString(R.string.overseas_house)
                loading?.apply {
                    background = this@FragClassRoom.resources.getDrawable(R.mipmap.icon_bg_house)
                }

            }
        }
    }

    /**
     * Load-more goes through getData, which appends the next page to the adapter in the slot for
     * pageType.
     */
    override fun onLoadMoreRequested() {
        getData(true)
    }

    /**
     * Maps positions 0, 1 and 2 to "cn", "imm" and "house"; any other value, including null,
     * leaves pageType unchanged. No request starts here, so the change takes effect on the next
     * getData or setData.
     */
    fun changeBgImage(pos: Int?) {
        when (pos) {
            0 -> {
                pageType = "cn"
            }
            1 -> {
                pageType = "imm"

            }
            2 -> {
                pageType = "house"

            }
        }
    }


    fun userIsFollowed(view: TextView) {
        // Any other pageType leaves the id empty.
        var uId = ""
        when (pageType) {
            "cn" -> uId = "2010370"

            "imm" -> uId = "2000241"

            "house" -> uId = "2015353"

        }
        // The listener reads isAttention at click time, so it uses whatever state the latest
        // response set.
        view.setOnClickListener({
            dealWithCare(isAttention, uId, view)
        })
        HttpRequest(AppConfig.URL_USER_IS_FOLLOWED, object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject?) {
                // Only a data value of 1 counts as followed; a null result takes the not-followed
                // branch.
                if (result?.getInt("data") == 1) {
                    isAttention = true
                    view.text = "您正徜徉在知识的海洋里"
                } else {
                    isAttention = false
                    view.text = "点此关注，随时获取最新课堂信息"
                }
            }

            // Errors leave the tip text as inflated and isAttention unchanged.
            override fun onError(exception: HttpException?, result: JSONObject?) {
            }
        }).apply {
            addParam("u_id", uId)
            start()
        }

    }


    /**
     * Binds each article row: image, title and summary, plus a click that logs an event with the
     * item url and opens that url. mContext is cast to Activity, so the list must live in an
     * Activity.
     */
    class AdClass(data: List<ClassInfo.DataBeanX.DataBean>?) : BaseQuickAdapter<ClassInfo.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_overseas_class, data) {
        override fun convert(helper: BaseViewHolder, item: ClassInfo.DataBeanX.DataBean) {
            UtilUI.handleCompatWithCardView(helper.getView(R.id.cardRoot));
            UtilUI.handleCompatWithCardView(helper.getView(R.id.cardView));
            ImageLoadProxy.displayImageWithLoading(item.img, helper.getView(R.id.iv_class))
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_content, item.summary)

            helper.convertView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    HnbAgent.onClickEvent("206031", "f_url", item.url)
                    UtilUI.startAtTheme(mContext as Activity, arrayOf(item.url))
                }
            })
        }


    }


    companion object {
        /**
         * Stores the type under the "type" key that onCreate reads back.
         */
        fun newInstance(type: String): FragClassRoom {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = FragClassRoom()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Toggles following for id. Without a login it opens the login screen and stops. Otherwise it
     * logs the click with "0" when state is true and "1" when false, then calls the unfollow or
     * follow path chosen by state.
     */
    fun dealWithCare(state: Boolean, id: String, textView: TextView) {
        if (!UtilUI.userIsLogin()) {
            UtilUI.startAtLogin(activity as Activity, "AtClassRoom")
            return
        }

        HnbAgent.onClickEvent("206021", null, "state", if (state) "0" else "1", "uid", id)


        val url = "https://m.migrate.example/personal_follow/${if (state) "unfollow/" else "follow/"}$id"
        HttpRequest(url, object : JSONObjectCallback() {
            override fun onSuccess(result: JSONObject) {
                // On success the flip is based on isAttention as read when the reply arrives, not
                // on the state argument, and the tip text is set to match.
                if (isAttention) {
                    textView?.apply {
                        text = "点此关注，随时获取最新课堂信息"
                    }
                    isAttention = false
                } else {
                    textView?.apply {
                        text = "您正徜徉在知识的海洋里"
                    }
                    isAttention = true
                }
            }

            // Errors change neither the text nor isAttention.
            override fun onError(exception: HttpException, result: JSONObject) {

            }
        }).start()

    }


}
