/*
 * Shows a store front page in one grid RecyclerView whose header holds a banner, a theme grid and
 * a hot goods list, and whose body mixes browsing records with recommended goods. initViews fills
 * every section from CacheManager lists first, initData wires the click handlers, and
 * initListeners starts loadData. loadData sets pendingCount to 4 and fires four requests: the
 * banner through the presenter, themes through ThemeApi, and hot and recommended goods through
 * ItemListApi. Each result or error calls decrementPending, which ends the refresh and picks
 * content or error once the count runs out. Loaded banner, theme and hot lists are written back
 * under store_a, store_b and store_c, and EventBus messages can change the grid span or scroll to
 * the top.
 */
package goods2

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.zenraria.comtool.utils.theme.ThemeApi
import com.zenraria.comtool.utils.theme.ThemeBean
import com.cyvera.store.R
import com.cyvera.store.bean.domain.GoodDetailBean
import com.cyvera.store.bean.domain.GoodsBean
import com.cyvera.store.bean.state.GoodGen
import com.cyvera.store.ui.store.GoodActivity
import com.cyvera.store.ui.store.featured.presenter.FeaturedPressenter
import com.cyvera.store.ui.store.good_detail.GoodDetailAdapter
import com.cyvera.store.utils.AppNavigator
import com.cyvera.store.utils.AppRouter
import com.cyvera.store.utils.api.ItemListApi
import banner.BannerPager
import ui.base.BaseFragment
import cache.CacheManager
import featured.PageView
import featured.Presenter
import event.EventUtils2
import event.MessageEvent
import org.greenrobot.eventbus.Subscribe
import app.screen.DensityUtils
import res.ColorUtils

@Route(path = "/store/main")
open class FeaturedFragment : BaseFragment(), PageView, SwipeRefreshLayout.OnRefreshListener, ItemListApi.ListCallback, View.OnClickListener {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var headerView: View? = null
    private var banner: BannerPager<ThemeBean>? = null
    private var themeRecycler: RecyclerView? = null
    private var themeAdapter: ThemeAdapter? = null
    private var moreLink: TextView? = null
    private var goodsAdapter: GoodDetailAdapter? = null
    private var goodsRecycler: RecyclerView? = null
    private var mixedAdapter: GoodsAdapter<Any>? = null
    /**
     * Grid column count, used for the GridLayoutManager and the adapter layout type; the "span"
     * argument can replace it.
     */
    private var spanCount: Int = 2
    /**
     * These tags go with each ItemListApi request and come back in onSuccess and onError, where
     * they send a result to the hot or the recommended section.
     */
    private val hotTag = "hot"
    private val recommendTag = "recommend"
    /**
     * Sort values are passed unchanged to ItemListApi; a recommendSort of "11" also turns on the
     * second price in setupMixedList.
     */
    private var hotSort: String? = "9"
    private var hotName: String? = ColorUtils.getString(R.string.featured_hot_title)
    private var recommendSort: String? = "0"
    private var recommendName: String? = ColorUtils.getString(R.string.featured_recommend_title)
    private var presenter: Presenter? = null

    override fun getLayoutId(): Int = R.layout.fragment_featured

    override fun onRefresh() {
        loadData()
    }

    /**
     * Fragment arguments replace the default names and sorts only when they are non-empty. A
     * missing "span" key falls back to 2.
     */
    override fun onBeforeInit() {
        EventUtils2.register(this)
        presenter = FeaturedPressenter(this)
        val args: Bundle? = arguments
        if (args != null) {
            if (!TextUtils.isEmpty(args.getString("hot_name"))) hotName = args.getString("hot_name")
            if (!TextUtils.isEmpty(args.getString("hot_sort"))) hotSort = args.getString("hot_sort")
            if (!TextUtils.isEmpty(args.getString("recommend_name"))) recommendName = args.getString("recommend_name")
            if (!TextUtils.isEmpty(args.getString("recommend_sort"))) recommendSort = args.getString("recommend_sort")
            spanCount = args.getInt("span", 2)
        }
    }

    /**
     * After the base call, a positive pendingCount means other requests are still out, so nothing
     * changes yet. When it reaches zero, the spinner stops and pull-to-refresh is enabled again.
     * Content is shown only if all four sections hold data, so one empty section gives the error
     * view even when the other three loaded.
     */
    override fun decrementPending() {
        super.decrementPending()
        if (pendingCount > 0) return

        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.isRefreshing = false
        }
        if (!refreshLayout!!.isEnabled) {
            refreshLayout!!.isEnabled = true
        }
        emptyStateHelper.dismiss()
        if (!banner!!.isEmpty && !themeAdapter!!.data.isEmpty() && !goodsAdapter!!.data.isEmpty() && !mixedAdapter!!.data.isEmpty()) {
            showContent()
        } else {
            showError()
        }
    }

    override fun initListeners() {
        loadData()
    }

    /**
     * Relies on initViews having created every view and adapter, because each one is dereferenced
     * with !!.
     */
    override fun initData() {
        refreshLayout!!.setOnRefreshListener(this)
        moreLink!!.setOnClickListener(this)
        banner!!.setOnItemClickListener { v, pos ->
            val data = banner!!.getItem(pos)
            AppRouter.openTheme(activity, data)
        }
        themeAdapter!!.setOnItemClickListener { adapter, view, position ->
            val data = themeAdapter!!.data[position]
            AppRouter.openTheme(activity, data)
        }
        // The mixed list holds three item types, and each opens a different page. Records
        // (GoodGen) open the cached good, and other types are ignored.
        mixedAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = mixedAdapter!!.getItemOrNull(position) ?: return@setOnItemClickListener
            if (item is GoodDetailBean) {
                AppRouter.openGoodDetail(context, null, item, item.itemid)
            }
            if (item is GoodsBean) {
                AppRouter.openGoodDetail(context, item, null, item.itemid)
            }
            if (item is GoodGen) {
                AppRouter.openCachedGood(context, item)
            }
        }
        goodsAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = goodsAdapter!!.getItemOrNull(position) ?: return@setOnItemClickListener
            AppRouter.openGoodDetail(context, item, null, item.itemid)
        }
    }

    override fun initViews() {
        recyclerView = findView(R.id.recycler_view)
        refreshLayout = findView(R.id.refresh_layout)

        // The header is inflated without a parent because setupMixedList adds it as the adapter
        // header. Banner, themes and hot goods therefore scroll with the grid.
        headerView = LayoutInflater.from(activity).inflate(getHeaderLayoutId(), null)
        themeRecycler = headerView?.findViewById(R.id.theme_recycler)
        moreLink = headerView?.findViewById(R.id.hot_more)
        val hotNameText = headerView?.findViewById<TextView>(R.id.hot_title)
        goodsRecycler = headerView?.findViewById(R.id.hot_recycler)
        val recommendNameText = headerView?.findViewById<TextView>(R.id.recommend_title)

        hotNameText?.text = hotName
        recommendNameText?.text = recommendName
        // setupMixedList must run after headerView exists. All four setups must finish before the
        // emptiness check below.
        setupBanner()
        setupThemeList()
        setupGoodsList()
        setupMixedList()

        // If any cached section is empty, a loading state shows until the network results arrive.
        // Otherwise the cached content shows at once while the refresh runs.
        if (banner!!.isEmpty || themeAdapter!!.data.isEmpty() || goodsAdapter!!.data.isEmpty() || mixedAdapter!!.data.isEmpty()) {
            emptyStateHelper.showLoading()
        } else {
            showContent()
        }
    }

    private fun setupBanner() {
        banner = BannerPager.bind(headerView)

        banner?.setPaddingStart(10)?.setPaddingEnd(20)?.setScaleRatio(0.382)
        val viewPager = headerView!!.findViewById<ViewPager>(R.id.banner_pager)!!
        viewPager.pageMargin = DensityUtils.dp2px(10f)
        // Keeps three pages on each side alive, so neighbouring banner pages can be drawn.
        viewPager.offscreenPageLimit = 3
        val cachedBanner = CacheManager.getInstance().getList("store_a", Array<ThemeBean>::class.java)
        // An empty or missing cache leaves the banner without data.
        if (cachedBanner != null && cachedBanner.size > 0) {
            banner?.setData(cachedBanner)
        }
    }

    private fun setupThemeList() {
        val cachedThemes = CacheManager.getInstance().getList("store_b", Array<ThemeBean>::class.java)
        themeAdapter = ThemeAdapter(cachedThemes)
        themeRecycler!!.adapter = themeAdapter
    }

    private fun setupGoodsList() {
        val cachedGoods = CacheManager.getInstance().getList("store_c", Array<GoodsBean>::class.java)
        goodsAdapter = GoodDetailAdapter(R.layout.item_featured_hot, cachedGoods)
        goodsRecycler!!.adapter = goodsAdapter
        // The hot list sits inside the header of the outer list, so it must not take scroll
        // gestures away from the outer RecyclerView.
        goodsRecycler!!.isNestedScrollingEnabled = false
    }

    private fun setupMixedList() {
        mixedAdapter = GoodsAdapter(null)
        mixedAdapter!!.setLayoutType(spanCount)
        if ("11" == recommendSort) {
            mixedAdapter!!.setUseSecondPrice(true)
        }
        val layoutManager = GridLayoutManager(activity, spanCount)
        recyclerView!!.layoutManager = layoutManager
        // The header is attached before the adapter is set on recyclerView.
        mixedAdapter!!.addHeaderView(headerView!!)
        recyclerView!!.adapter = mixedAdapter
    }

    private fun getHeaderLayoutId(): Int = R.layout.header_featured

    private fun onRecommendError() {
        decrementPending()
    }

    /**
     * Appends to the records that loadRecommendItems already set. For example, records with
     * itemids 5 and 7 and recommended goods 3, 5 and 9 add only 3 and 9. A null result adds
     * nothing but still counts as finished.
     */
    private fun onRecommendLoaded(recommendGoods: List<GoodsBean>?) {
        val recordsList = CacheManager.getInstance().getList("goods_record_0", Array<GoodGen>::class.java)

        // Leave out goods that are already listed from the browsing records
        val filteredGoods = recommendGoods?.filter { good ->
            recordsList.none { good.itemid == it.itemid }
        } ?: emptyList()

        mixedAdapter?.addData(filteredGoods)
        decrementPending()
    }

    private fun onHotError() {
        decrementPending()
    }

    /**
     * Replaces the hot list and caches it under store_c, which setupGoodsList reads on the next
     * start.
     */
    private fun onHotLoaded(hotGoods: List<GoodsBean>?) {
        goodsAdapter!!.setNewData(hotGoods?.toMutableList())
        CacheManager.getInstance().putList("store_c", hotGoods)
        decrementPending()
    }

    /**
     * The count is set before any request starts, so a callback that arrives early cannot bring it
     * to zero too soon.
     */
    private fun loadData() {
        // Banner, themes, hot items and recommended items each report back once
        pendingCount = 4
        presenter!!.requestData()
        loadThemes()
        loadHotItems()
        loadRecommendItems()
    }

    private fun loadThemes() {
        // Requests a fixed theme category for the current app version. A success replaces the
        // theme grid and caches it under store_b, and both paths call decrementPending.
        ThemeApi.getInstance().loadThemes("首页宫格", AppNavigator.getVersionName(), object : ThemeApi.ThemeCallback {
            override fun onSuccess(datas: List<ThemeBean>) {
                themeAdapter!!.setNewData(datas.toMutableList())
                CacheManager.getInstance().putList("store_b", datas)
                decrementPending()
            }

            override fun onError(msg: String) {
                decrementPending()
            }
        })
    }

    /**
     * Returns at most 20 goods. The result comes back through onSuccess or onError tagged with
     * hotTag.
     */
    private fun loadHotItems() {
        ItemListApi.create()
            .setSort(hotSort)
            .setPageSize(20)
            .request(hotTag, this)
    }

    private fun loadRecommendItems() {
        ItemListApi.create()
            .setSort(recommendSort)
            .setPageSize(20)
            .request(recommendTag, this)

        // Resets the mixed list to the browsing records when the request is made. Recommended
        // results then append after them, and on refresh the old recommendations are cleared.
        val recordsList = CacheManager.getInstance().getList("goods_record_0", Array<GoodGen>::class.java)
        mixedAdapter!!.setNewData(recordsList.toMutableList<Any>())
    }

    private fun scrollToTop() {
        recyclerView!!.scrollToPosition(0)
    }

    /**
     * Destroys and drops the presenter and unregisters from EventBus before the base detach.
     */
    override fun onDetach() {
        if (presenter != null) {
            presenter!!.onDestroy()
            presenter = null
        }
        EventUtils2.unregister(this)
        ItemListApi.create().cancel()
        super.onDetach()
    }

    /**
     * Opens the full goods list with the same title and sort as the hot section.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.hot_more) {
            val intent = Intent(activity, GoodActivity::class.java)
            intent.putExtra("title", hotName)
            intent.putExtra("sort", hotSort)
            startActivity(intent)
        }
    }

    /**
     * Results with any other tag are ignored and do not call decrementPending.
     */
    override fun onSuccess(tag: String, result: List<GoodsBean>, cursor: Any) {
        if (tag == hotTag) {
            onHotLoaded(result)
        } else if (tag == recommendTag) {
            onRecommendLoaded(result)
        }
    }

    override fun onError(tag: String, code: Int, msg: String) {
        if (tag == hotTag) {
            onHotError()
        } else if (tag == recommendTag) {
            onRecommendError()
        }
    }

    /**
     * A banner failure reported by the presenter still counts as one finished request.
     */
    override fun showError(msg: String) {
        decrementPending()
    }

    /**
     * Presenter success fills the banner and caches it under store_a, which setupBanner reads at
     * startup.
     */
    override fun showThemes(banners: List<ThemeBean>) {
        banner!!.setData(banners)
        CacheManager.getInstance().putList("store_a", banners)
        decrementPending()
    }

    /**
     * Shows the loading state and reloads all four sections.
     */
    override fun retry() {
        super.retry()
        emptyStateHelper.showLoading()
        loadData()
    }

    /**
     * SPAN_CHANGE carries the new column count as an Int. A new layout manager is installed and
     * the adapter is set again so items rebind with the new layout type. FEATURED_TOP jumps the
     * list back to its first position.
     */
    @Subscribe
    fun onEventMessage(message: MessageEvent) {
        val type = "SPAN_CHANGE"
        if (type == message.message) {
            val span = message.data as Int
            val layoutManager = GridLayoutManager(activity, span)
            recyclerView!!.layoutManager = layoutManager
            mixedAdapter!!.setLayoutType(span)
            recyclerView!!.adapter = mixedAdapter
        }
        if ("FEATURED_TOP" == message.message) {
            scrollToTop()
        }
    }
}
