/*
 * Shows a store landing page: a banner, a grid of theme entries and a row of hot goods, all in one
 * header view placed above a grid of recommended goods. Setup reads optional arguments, builds the
 * header and its adapters, and fills each section from the disk cache so content can appear before
 * the network answers. requestData then starts four requests in parallel, and each success or
 * failure path calls onRequestBack. onRequestBack does its closing work only once the shared
 * counter mRequestLeave, which is set to 4 before the requests, is no longer positive. Event bus
 * messages change the grid span or scroll to the top, and onDestroy releases the presenter, the
 * bus registration and the item list API.
 */
package com.calbedor.store.ui.store.featured.view

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.zenraria.common.banner.Banner
import com.zenraria.common.base.base.BaseFragment
import com.zenraria.common.constants.Res
import com.zenraria.common.diskcache.DiskCacheLoader
import com.zenraria.common.eventbus.EventBusUtils
import com.zenraria.common.eventbus.EventMessage
import com.zenraria.common.utils.ScreenUtils
import com.zenraria.comtool.utils.theme.ThemeApi
import com.zenraria.comtool.utils.theme.ThemeBean
import com.zenraria.store.R
import com.calbedor.store.bean.domain.GoodDetailBean
import com.calbedor.store.bean.domain.GoodsBean
import com.calbedor.store.bean.state.GoodGen
import com.calbedor.store.ui.store.GoodActivity
import com.calbedor.store.ui.store.featured.contract.IFeaturedContract
import com.calbedor.store.ui.store.featured.presenter.FeaturedPressenter
import com.calbedor.store.ui.store.good_detail.LikeGvAdapter
import com.calbedor.store.utils.StoreSdk
import com.calbedor.store.utils.StoreUtils
import com.calbedor.store.utils.api.ItemListApi

import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is its own listener for pull-to-refresh, for both item list requests and for the
 * hot title click.
 */
class FeaturedFragment : BaseFragment(), IFeaturedContract.IView,
    SwipeRefreshLayout.OnRefreshListener, ItemListApi.OnItemListListener,
    View.OnClickListener {
    /**
     * The hot and recommend requests share one ItemListApi listener, so these tags are passed to
     * excute and compared in onItemListResponse and onItemListFailure to route each callback.
     */
    private val TAG_HOT = "hot"
    private val TAG_RECOMMEND = "recommend"

    private var mHeaderView: View? = null
    private var mRv: RecyclerView? = null
    private var mRvGv: RecyclerView? = null
    private var mRvHot: RecyclerView? = null
    private var mTvHot: TextView? = null

    private var mBanner: Banner<ThemeBean>? = null
    private var mGvAdapter: GvAdapter? = null
    private var mHotAdapter: LikeGvAdapter? = null
    private var mRecommendAdapter: GoodGvAdapter<Any>? = null

    private var mStll: SwipeRefreshLayout? = null

    private var mPressenter: IFeaturedContract.IPressenter? = null

    /**
     * This is the column count of the recommend grid, read by initRecommend. The "span" argument
     * can override it.
     */
    private var span = 2
    private var hot_name: String = Res.getStr(R.string.jinrirexiao)
    /**
     * These sort values are passed to ItemListApi. A recommend_sort of "11" also puts the
     * recommend adapter into real-time mode.
     */
    private var hot_sort: String = "9"
    private var recommend_sort: String = "0"
    private var recommend_name: String = Res.getStr(R.string.weinituijian)

    override fun onCreateContentViewId(): Int {
        return R.layout.frag_feature
    }

    /**
     * Registers on the event bus first so SPAN_CHANGE and HOME_TOP messages reach onEventMessage.
     * Missing or empty string arguments keep the defaults above.
     */
    override fun initFirst() {
        EventBusUtils.register(this)
        mPressenter = FeaturedPressenter(this)
        val arguments = arguments
        if (arguments != null) {
            if (!TextUtils.isEmpty(arguments.getString("hot_name"))) {
                // The isEmpty check has already ruled out null, so the non-null assertion holds.
                hot_name = arguments.getString("hot_name")!!
            }
            if (!TextUtils.isEmpty(arguments.getString("hot_sort"))) {
                hot_sort = arguments.getString("hot_sort")!!
            }
            if (!TextUtils.isEmpty(arguments.getString("recommend_name"))) {
                recommend_name = arguments.getString("recommend_name")!!
            }
            if (!TextUtils.isEmpty(arguments.getString("recommend_sort"))) {
                recommend_sort = arguments.getString("recommend_sort")!!
            }
            // Whenever arguments exist, span is re-read, falling back to 2 if no "span" key is
            // present.
            span = arguments.getInt("span", 2)
        }
    }

    override fun initView() {
        mRv = findViewById(R.id.frag_feature_rv)
        mStll = findViewById(R.id.swipeRefreshLayout)
        // The header is inflated with no parent; initRecommend later attaches it to the recommend
        // adapter.
        mHeaderView = LayoutInflater.from(activity).inflate(onCreateHeadViewId(), null)
        mRvGv = mHeaderView?.findViewById(R.id.frag_feature_rv_gv)
        mTvHot = mHeaderView?.findViewById(R.id.frag_feature_tv_hot)
        val mTvHotDesc: TextView? = mHeaderView?.findViewById(R.id.frag_feature_tv_hot_desc)
        mRvHot = mHeaderView?.findViewById(R.id.frag_feature_rv_hot)
        val mTvRecommend: TextView? = mHeaderView?.findViewById(R.id.frag_feature_tv_recommend)
        mTvHotDesc?.text = hot_name
        mTvRecommend?.text = recommend_name
        // These must all run before the check below, because that check dereferences all four
        // sections with !!.
        initBanner()
        initGv()
        initHot()
        initRecommend()
        // If any section found nothing in the cache, a loading window is shown. Otherwise the
        // cached content is shown at once while fresh data loads.
        if (mBanner!!.isEmpty || mGvAdapter!!.data.isEmpty() || mHotAdapter!!.data.isEmpty() || mRecommendAdapter!!.data.isEmpty()) {
            mLoadingWindow.showLoading()
        } else {
            showContentView()
        }
    }

    private fun onCreateHeadViewId(): Int {
        return R.layout.header_feature
    }

    override fun initListener() {
        mStll!!.setOnRefreshListener(this)
        mTvHot!!.setOnClickListener(this)
        // Banner and grid taps pass the tapped ThemeBean to StoreUtils.handlerUri.
        mBanner!!.setOnPositionClickListener { view, position ->
            val uri = mBanner!!.getItem(position)
            StoreUtils.handlerUri(activity, uri)
        }
        mGvAdapter!!.setOnItemClickListener { adapter, view, position ->
            val uri = mGvAdapter!!.data[position] as ThemeBean
            StoreUtils.handlerUri(activity, uri)
        }
        // The recommend list can mix cached GoodGen records with fetched GoodsBean items, so each
        // type goes to its matching startGoodsDetail call. A null item at the position ends the
        // handler.
        mRecommendAdapter!!.setOnItemClickListener { adapter, view, position ->
            val good = mRecommendAdapter!!.getItem(position) ?: return@setOnItemClickListener
            if (good is GoodDetailBean) {
                StoreUtils.startGoodsDetail(context, null, good, good.itemid)
            }
            if (good is GoodsBean) {
                StoreUtils.startGoodsDetail(context, good, null, good.itemid)
            }
            if (good is GoodGen) {
                StoreUtils.startGoodsDetail(context, good)
            }
        }
        mHotAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = mHotAdapter!!.getItem(position) ?: return@setOnItemClickListener
            StoreUtils.startGoodsDetail(context, item, null, item.itemid)
        }
    }

    override fun initData() {
        requestData()
    }

    private fun initBanner() {
        mBanner = Banner.create<ThemeBean>(mHeaderView)
        mBanner?.radius(10)?.spaceX(30)?.scaleXy(0.4375)
        // The banner's ViewPager gets a 10dp page margin and keeps 3 pages offscreen on each side.
        val mVp = mHeaderView!!.findViewById<ViewPager>(R.id.banner_vp)
        mVp.pageMargin = ScreenUtils.dp2px(10)
        mVp.offscreenPageLimit = 3
        // "store_a" holds the banner, "store_b" the grid and "store_c" the hot goods. Each key is
        // rewritten when its request succeeds. A cached banner list is applied only when it is
        // non-empty.
        val bannerData: List<ThemeBean>? = DiskCacheLoader.getInstance().getList("store_a", Array<ThemeBean>::class.java)
        if (bannerData != null && bannerData.size > 0) {
            if (mBanner != null) {
                mBanner!!.setNewData(bannerData)
            }
        }
    }

    private fun initGv() {
        val mbean = DiskCacheLoader.getInstance().getList("store_b", Array<ThemeBean>::class.java)
        mGvAdapter = GvAdapter(mbean)
        mRvGv!!.adapter = mGvAdapter
    }

    private fun initHot() {
        val mData = DiskCacheLoader.getInstance().getList("store_c", Array<GoodsBean>::class.java)
        mHotAdapter = LikeGvAdapter(R.layout.item_goods_like, mData)
        mRvHot!!.adapter = mHotAdapter
        // Turns off nested scrolling for the hot list, which sits inside the header of the outer
        // recommend list.
        mRvHot!!.isNestedScrollingEnabled = false
    }

    private fun initRecommend() {
        // The adapter starts empty; requestRecommendData and onRequestFeaturedSuccess fill it.
        mRecommendAdapter = GoodGvAdapter(null)
        mRecommendAdapter?.span = span
        if ("11" == recommend_sort) {
            mRecommendAdapter?.isRealTime(true)
        }
        val mGvManager = GridLayoutManager(activity, span)
        mRv!!.layoutManager = mGvManager
        mRv!!.adapter = mRecommendAdapter
        // The whole header scrolls as the first row of mRv, so mHeaderView must already be
        // inflated by initView.
        mRecommendAdapter!!.setHeaderView(mHeaderView!!)
    }

    private fun requestData() {
        // Sets one count per request: banner through the presenter, grid, hot and recommend.
        mRequestLeave = 4
        mPressenter!!.requestBannerData()
        requestGvData()
        requestHotData()
        requestRecommendData()
    }

    private fun requestGvData() {
        // The grid is fetched through ThemeApi using a fixed theme name and the app version name.
        ThemeApi.newInstance().excute("首页宫格", StoreSdk.getVersionName(), object : ThemeApi.OnThemeListener {
            override fun onResponse(datas: List<ThemeBean>) {
                mGvAdapter!!.setList(datas)
                DiskCacheLoader.getInstance().put("store_b", datas)
                onRequestBack()
            }

            override fun onFailure(msg: String) {
                onRequestBack()
            }
        })
    }

    private fun requestHotData() {
        ItemListApi.newInstance()
            .setSort(hot_sort)
            .setPageSize(20)
            .excute(TAG_HOT, this)
    }

    private fun requestRecommendData() {
        ItemListApi.newInstance()
            .setSort(recommend_sort)
            .setPageSize(20)
            .excute(TAG_RECOMMEND, this)
        // Right after the request is sent, the list is replaced with the cached "goods_record_0"
        // records. Fetched goods are appended later, so every refresh restarts the list from those
        // records.
        val goodsData = DiskCacheLoader.getInstance().getList("goods_record_0", Array<GoodGen>::class.java)
        mRecommendAdapter!!.setList(goodsData)
    }

    override fun onRequestBannerSuccess(bannerData: List<ThemeBean>) {
        mBanner!!.setNewData(bannerData)
        DiskCacheLoader.getInstance().put("store_a", bannerData)
        onRequestBack()
    }

    override fun onRequestBannerFailure(msg: String) {
        onRequestBack()
    }

    /**
     * Only the tag is used for routing; obj is ignored.
     */
    override fun onItemListResponse(tag: String, data: List<GoodsBean>, obj: Any) {
        if (tag == TAG_HOT) {
            onRequestHotSuccess(data)
        } else if (tag == TAG_RECOMMEND) {
            onRequestFeaturedSuccess(data)
        }
    }

    override fun onItemListFailure(tag: String, code: Int, msg: String) {
        if (tag == TAG_HOT) {
            onRequestHotFailure()
        } else if (tag == TAG_RECOMMEND) {
            onRequestFeaturedFailure()
        }
    }

    private fun onRequestHotSuccess(data: List<GoodsBean>) {
        mHotAdapter!!.setList(data)
        DiskCacheLoader.getInstance().put("store_c", data)
        onRequestBack()
    }

    private fun onRequestHotFailure() {
        onRequestBack()
    }

    /**
     * Removes fetched goods whose itemid matches a cached record before appending. Example: cached
     * ids {5, 7} and fetched ids {5, 6, 7, 8} append only {6, 8}. A null list appends nothing, but
     * the request still counts as finished.
     */
    private fun onRequestFeaturedSuccess(data: List<GoodsBean>?) {
        val goodsData = DiskCacheLoader.getInstance().getList("goods_record_0", Array<GoodGen>::class.java)
        val goods: List<GoodsBean?>
        if (data != null) {
            goods = data.filter { good -> // 去重
                goodsData.none { bean -> good.itemid == bean.itemid }
            }
        } else {
            goods = emptyList<GoodsBean>()
        }
        mRecommendAdapter?.addData(goods)
        onRequestBack()
    }

    private fun onRequestFeaturedFailure() {
        onRequestBack()
    }

    /**
     * Once no requests remain, this stops the refresh spinner, re-enables swipe, dismisses the
     * loading window and picks a view.
     */
    override fun onRequestBack() {
        super.onRequestBack()
        if (mRequestLeave > 0) {
            return
        }
        if (mStll!!.isRefreshing) {
            mStll!!.isRefreshing = false
        }
        if (!mStll!!.isEnabled) {
            mStll!!.isEnabled = true
        }
        mLoadingWindow.dismiss()
        // The same four-way test as initView: any one empty section shows the error view, even if
        // the others loaded.
        if (mBanner!!.isEmpty || mGvAdapter!!.data.isEmpty() || mHotAdapter!!.data.isEmpty() || mRecommendAdapter!!.data.isEmpty()) {
            showErrorView()
        } else {
            showContentView()
        }
    }

    /**
     * Pull-to-refresh reruns all four requests. onRequestBack clears the spinner once all of them
     * have answered.
     */
    override fun onRefresh() {
        requestData()
    }

    /**
     * After the base handling, it shows the loading window again and restarts every request.
     */
    override fun onTryClick() {
        super.onTryClick()
        mLoadingWindow.showLoading()
        requestData()
    }

    private fun scrollTop() {
        mRv!!.scrollToPosition(0)
    }

    /**
     * Opens GoodActivity with the hot section's title and sort value, so it lists the same goods
     * as the header row.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.frag_feature_tv_hot) {
            val intent = Intent(activity, GoodActivity::class.java)
            intent.putExtra("title", hot_name)
            intent.putExtra("sort", hot_sort)
            startActivity(intent)
        }
    }

    @Subscribe
    fun onEventMessage(event: EventMessage) {
        // Carries an Int. A new GridLayoutManager and a reassigned adapter lay the list out again
        // at the new column count. The local span hides the field, so the span field itself is
        // left unchanged.
        if ("SPAN_CHANGE" == event.type) {
            val span = event.data as Int
            val mGvManager = GridLayoutManager(activity, span)
            mRv!!.layoutManager = mGvManager
            mRecommendAdapter!!.span = span
            mRv!!.adapter = mRecommendAdapter
        }
        // Jumps the recommend list, header included, back to its first position.
        if ("HOME_TOP" == event.type) {
            scrollTop()
        }
    }

    override fun onDestroy() {
        // The presenter is destroyed and cleared before the bus is unregistered.
        // ItemListApi.onDestroy is called on the type itself, not on one request.
        if (mPressenter != null) {
            mPressenter!!.onDestroy()
            mPressenter = null
        }
        EventBusUtils.unregister(this)
        ItemListApi.onDestroy()
        super.onDestroy()
    }
}
