/*
 * Shows a popup where the user spends points on a member profit. A scrolling list of details sits
 * above a fixed bottom panel that shows the price and the exchange button. The base class calls
 * createAdapter, which runs updateAdapter, and setupView fills the bottom panel; setProfitDetail
 * replaces the VO and reruns both. updateAdapter adds the header, poster and description rows at
 * once, but adds the rule and film rows only after a coroutine has loaded every banner bitmap into
 * the VO, because ItemDirectionsAndRule sizes its images from those bitmaps. The companion's
 * configImgDownloadWH, set in init, is the download size the nested item classes read.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.moimage.MoImageViewState
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.app.order.ui.activity.OrderingNewActivity
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.commonui.utils.TagSpanTextUtils
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.commonutil.kotlin.loadBitmap
import com.taobao.movie.android.commonutil.kotlin.toNonNullString
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.order.model.OrderProfitDetailContent
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO
import com.taobao.movie.android.integration.order.model.ProfitDetailFilmShow
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VIPCouponExchangeDialog(val activity: FragmentActivity?,
                              val windowType: WindowType,
                              val viewModel: LotteryDrawViewModel?,
                              val title: String,
                              var showProfitDetailVO: OrderShowProfitDetailVO,
                              listener: PopupWindow.OnDismissListener?)
    : OrderingBasePopupWindow(activity, listener) {

    /**
     * Each construction overwrites the shared companion value, so the most recently built dialog
     * decides the size for all items. A config value that does not parse as an Int, for example
     * "abc", falls back to 1024.
     */
    init {
        needDivider = false
        configImgDownloadWH = try {
            ConfigUtil.getConfigCenterString("exchange_dialog_img_download_w_h",
                "1024").toInt()
        } catch (e: NumberFormatException) {
            1024
        }
    }

    /**
     * Created on the first updateAdapter call and reused after that; later calls clear its items
     * instead of replacing it.
     */
    private var adapter: StickyListAdapter? = null
    /**
     * Set through setIExchangeResult; while it is null, a lottery result only shows a toast.
     */
    private var exchangeResult: IExchangeResult? = null
    /**
     * Holds the running banner-loading coroutine so the next updateAdapter can cancel it before it
     * appends rule and film rows for a VO that has since been replaced.
     */
    private var loadJob: Job? = null

    /**
     * Supplies the tracking names for each entry point. setupView and the click handler skip
     * tracking when a name is empty, and they build the spm as trackingTag plus ".dbtn", for
     * example "getzaoniao.dbtn".
     */
    sealed class WindowType {
        abstract val clickEventName: String
        abstract val exposeEventName: String
        abstract val trackingTag: String

        object MainBogo : WindowType() {
            override val clickEventName: String = "GetVipItemClick"
            override val exposeEventName: String = "GetVipItemExpose"
            override val trackingTag: String = "getvipItem"
        }

        object OrderBogo : WindowType() {
            override val clickEventName: String = "GetBuyonegettwoClick"
            override val exposeEventName: String = "GetBuyonegettwoExpose"
            override val trackingTag: String = "getbuyonegettwo"
        }

        object OrderZaoNiao : WindowType() {
            override val clickEventName: String = "GetZaoniaoClick"
            override val exposeEventName: String = "GetZaoniaoExpose"
            override val trackingTag: String = "getzaoniao"
        }
    }

    /**
     * Rebuilds the list in two stages. The top spacer, title header, gray gap, poster and profit
     * description are added synchronously. The rule blocks, film shows and the 20-unit bottom
     * blank are added later from the coroutine, so they always come after the first five rows.
     */
    private fun updateAdapter() {
        val adapter = adapter
        if (adapter == null) {
            this.adapter = StickyListAdapter(this.context)
        } else {
            adapter.clearItems()
        }
        // Copies the name and description into a header object so ItemProfitDesc binds from its
        // own data rather than from the whole VO.
        val profitDesc = OrderShowProfitDetailVO.ProfitHeaderItem()
        profitDesc.localProfitName = showProfitDetailVO.profitName
        profitDesc.localProfitDesc = showProfitDetailVO.profitDesc

        this.adapter?.let {
            it.addItem(TopSpaceBlankItem("",0, false))
            it.addItem(HeaderItem2(arrayOf(title), 1, true, null, false, false, true,
                    R.drawable.order_page_dialog_head_title_gary_bg))
            it.addItem(BlankItem2(6, 1 ,false,ResHelper.getColor(R.color.tpp_gray_6)))

            it.addItem(ItemPostImg(showProfitDetailVO.postImgUrl, 1, false))
            it.addItem(ItemProfitDesc(profitDesc, 1, false))


            // Cancelling first keeps a previous load from appending a second set of rows after the
            // clear above.
            loadJob?.cancel()
            // Runs in the activity's lifecycleScope, so the load stops when the activity is
            // destroyed. When activity is null, no job starts and the list keeps only the five
            // synchronous rows.
            loadJob = activity?.lifecycleScope?.launch(Dispatchers.Default) {
                // Banner bitmaps are loaded first so the rule items can size their images
                runBlocking {
                    // runBlocking returns only after every child launch below has finished.
                    // Banners therefore download in parallel, and each stores its bitmap in
                    // localBitmap before any rule row is built; a null contents or banners list
                    // just means no downloads.
                    showProfitDetailVO.contents?.forEach { content ->
                        content?.banners?.forEach { banner ->
                            launch(Dispatchers.Default) {
                                banner.localBitmap = loadBitmap(
                                        context,
                                        banner.pic,
                                        configImgDownloadWH,
                                        configImgDownloadWH
                                )
                            }
                        }
                    }
                }
                // Adapter changes are made on the main thread. The rows are added in this order:
                // one row per content entry, then one per film, then the bottom blank; a null list
                // adds nothing.
                withContext(Dispatchers.Main) {
                    showProfitDetailVO.contents?.forEach { content ->
                        it.addItem(ItemDirectionsAndRule(content,1, false))
                    }

                    showProfitDetailVO.movieShowComponent?.forEach { film ->
                        it.addItem(ItemFilmShow(film,1,false))
                    }

                    it.addItem(BlankItem2(20,1, false, 0))
                }
            }

        }
    }

    /**
     * updateAdapter assigns the adapter when it was null, so the non-null assertion holds after
     * the call.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        updateAdapter()
        return adapter!!
    }

    override fun getLayoutId(): Int {
        return R.layout.order_ordering_popupwindow_selector_common
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    fun setIExchangeResult(exchangeResult: IExchangeResult) {
        this.exchangeResult = exchangeResult
    }

    /**
     * The VO is replaced first so that both setupView and updateAdapter read the new data. The
     * bottom panel is refreshed only when parentView already exists; the list is always rebuilt.
     */
    fun setProfitDetail(showProfitDetailVO: OrderShowProfitDetailVO) {
        this.showProfitDetailVO = showProfitDetailVO
        parentView?.let {
            setupView(it)
        }
        updateAdapter()
    }

    /**
     * Keeps up to 30 item views cached and gives the list an 85dp bottom margin. The cast requires
     * the list's parent to supply FrameLayout.LayoutParams, otherwise it throws.
     */
    override fun setupView(view: View?) {
        recyclerView.setItemViewCacheSize(30)
        val layoutParams = recyclerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = DisplayUtil.dpToPxInt(85f)
        // If parentView is null, only the cache size and margin are applied.
        val view = parentView ?: return
        // The exposure is sent once per view and carries profitId, or a non-null string in its
        // place when the id is null.
        if (windowType.exposeEventName.isNotEmpty()) {
            DogCat.exposure(view)
                    .setExposeOnce()
                    .setControlName(windowType.exposeEventName)
                    .setSpm(windowType.trackingTag + ".dbtn")
                    .addParam("vipitem_id", toNonNullString(this.showProfitDetailVO.profitId?.toString()))
                    .send()
        }

        // Hides the finish control and shows the exchange area in the shared popup layout.
        view.findViewById<View>(R.id.tv_finish).visibility = View.GONE

        val vipExchange = view.findViewById<RelativeLayout>(R.id.rl_vip_exchange);
        vipExchange.visibility = View.VISIBLE

        val blankWhite = view.findViewById<View>(R.id.blank_white)
        blankWhite?.setBackgroundColor(ResHelper.getColor(R.color.color_tpp_primary_bg))
        val llIntegral = view.findViewById<LinearLayout>(R.id.ll_integral)
        val llDiscountIntegral = view.findViewById<LinearLayout>(R.id.ll_discount_integral)

        // A null baseScore selects the plain price layout with the score, stock and user points.
        // Otherwise the discount layout shows the score, a struck-through base score, a discount
        // tag, the stock and the user points.
        if (showProfitDetailVO.baseScore == null) {
            llIntegral.visibility = View.VISIBLE
            llDiscountIntegral.visibility = View.GONE
            val tvIntegralNumber = view.findViewById<TextView>(R.id.tv_integral_number)
            tvIntegralNumber?.let {
                it.text = showProfitDetailVO.score.toString()
                it.setTextColor(ResHelper.getColor(R.color.color_c46e31))
            }

            view.findViewById<TextView>(R.id.tv_integral).setTextColor(ResHelper.getColor(R.color.color_c46e31))

            val tvStock = view.findViewById<TextView>(R.id.tv_stock)
            tvStock?.let {
                // poolRemainingCount is narrowed to Int before DataUtil.formatCount formats it
                // into the stock string.
                it.text = ResHelper.getFormattedString(R.string.order_vip_exchange_scope,
                        DataUtil.formatCount(showProfitDetailVO.poolRemainingCount.toInt()))
                it.setTextColor(ResHelper.getColor(R.color.color_c46e31))
                it.setBackgroundResource(R.drawable.order_new_vip_coupon_stock_bg)
            }

            val tvUseIntegral = view.findViewById<TextView>(R.id.tv_use_integral)
            tvUseIntegral?.let {
                it.text = ResHelper.getFormattedString(R.string.order_vip_exchange_user_integral, showProfitDetailVO.userScore)

            }
        } else {
            llDiscountIntegral.visibility = View.VISIBLE
            llIntegral.visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_discount_score).text = showProfitDetailVO.score.toString()
            val tvDiscountBaseScore = view.findViewById<TextView>(R.id.tv_discount_base_score).also {
                it.text = ResHelper.getFormattedString(R.string.order_vip_exchange_base_score, showProfitDetailVO.baseScore)
            }

            // Anti-aliasing is turned on before the strike-through flag is added.
            tvDiscountBaseScore.paint?.apply {
                isAntiAlias = true
            }

            tvDiscountBaseScore.paint?.apply {
                // ORing the flag keeps the paint's existing flags and adds the strike-through line
                // over the base score.
                flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            view.findViewById<MoImageView>(R.id.img_vip).setLocalDrawable(R.drawable.ic_black_diamond_exchange_v2)

            val tvDiscountNum = view.findViewById<TextView>(R.id.tv_discount_num).also {
                // Gives the discount tag a two-color left-to-right gradient, with 3dp radii on two
                // of its corners and square corners on the other two.
                ShapeBuilder.create()
                        .twoColorGradient(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                ResHelper.parseColor("#fee1cd"),
                                ResHelper.parseColor("#fec9a3")
                        )
                        .cornerRadii(0f, DisplayUtil.dpToPxFloat(3f), 0f, DisplayUtil.dpToPxFloat(3f))
                        .into(it)
            }

            tvDiscountNum.text = ResHelper.getFormattedString(R.string.order_vip_exchange_score_discount, showProfitDetailVO.scoreDiscount)

            view.findViewById<TextView>(R.id.tv_discount_stock).text = ResHelper.getFormattedString(
                    R.string.order_vip_exchange_scope,
                    DataUtil.formatCount(showProfitDetailVO.poolRemainingCount.toInt()))

            val tvDiscountUserIntegral = view.findViewById<TextView>(R.id.tv_discount_user_integral)
            tvDiscountUserIntegral?.let {
                it.text = ResHelper.getFormattedString(R.string.order_vip_exchange_user_integral, showProfitDetailVO.userScore)
            }
        }

        val clExchange = view.findViewById<ConstraintLayout>(R.id.cl_exchange)

        // The button is dimmed only for member levels 1 and 10. For example, level 10 with a
        // non-clickable button gets alpha 0.5; any other level keeps the layout's alpha.
        if (showProfitDetailVO.memberLevel == 1
                || showProfitDetailVO.memberLevel == 10) {
            clExchange.alpha = if (isTrue(showProfitDetailVO.buttonIsClickable())) 1f else 0.5f
        }
        clExchange.setOnClickListener {
            // A non-clickable button still receives taps, but each tap returns here without
            // tracking or any action.
            if (!showProfitDetailVO.buttonIsClickable()) {
                return@setOnClickListener
            }

            if (windowType.clickEventName.isNotEmpty()) {
                DogCat.click()
                        .setControlName(windowType.clickEventName)
                        .setSpm(windowType.trackingTag + ".dbtn")
                        .addParam("vipitem_id", toNonNullString(showProfitDetailVO.profitId?.toString()))
                        .send()
            }

            // drawStatus 0 runs the lottery through the view model with spreadId and asac. A toast
            // appears only while the activity is alive, but exchangeResult is notified of success
            // or failure in every case.
            if (showProfitDetailVO.drawStatus == 0) {
                viewModel?.doLottery(showProfitDetailVO.spreadId,
                        showProfitDetailVO.asac, {
                    if (UiUtils.isActivityAlive(activity)
                    ) {
                        ToastUtil.showToast(0, "已兑换成功，去购票享优惠吧~", false)
                    }
                    exchangeResult?.onExchangeSuccess()
                }, { _, _ ->
                    if (UiUtils.isActivityAlive(activity)
                    ) {
                        ToastUtil.showToast(0, "啊哦，兑换失败了~", false)
                    }
                    exchangeResult?.onExchangeFailed()
                })
            } else {
                // Any other drawStatus dismisses the popup first, then waits 400 ms on the main
                // thread before opening buttonUrl with the captured view's context.
                dismiss()
                activity?.let { activity ->
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        delay(400L)
                        Cornerstone.m().handleUrl(view.context, showProfitDetailVO.buttonUrl)
                    }
                }
            }
        }

        val btnExchange = view.findViewById<TextView>(R.id.btn_exchange)
        // Inside OrderingNewActivity the text comes from vipExchangeStatusText. Elsewhere it comes
        // from drawButtonText, with a fixed fallback string when that is null.
        val vipExchangeStatusText = if (activity is OrderingNewActivity) {
                showProfitDetailVO.vipExchangeStatusText
            } else {
                showProfitDetailVO.drawButtonText ?: "暂不可兑"
            }

        btnExchange.text = vipExchangeStatusText
        val btnExchangeExt = view.findViewById<TextView>(R.id.btn_exchange_ext)
        val drawButtonTextExt: CharSequence? = showProfitDetailVO.drawButtonTextExt
        // The extra line is shown only for non-empty text, so a null or "" value hides it.
        if (!drawButtonTextExt.isNullOrEmpty()) {
            btnExchangeExt.visibility = View.VISIBLE
            btnExchangeExt.text = drawButtonTextExt
        } else {
            btnExchangeExt.visibility = View.GONE
        }
    }

    /**
     * Receives the outcome of the lottery started from the exchange button; it is not called on
     * the buttonUrl path.
     */
    interface IExchangeResult {
        fun onExchangeSuccess()
        fun onExchangeFailed()
    }

    /**
     * Binds one film row: poster, name, an optional second line, time, a role or city line, and a
     * buy button. Both the buy button and the whole row open buttonUrl.
     */
    class ItemFilmShow(film: ProfitDetailFilmShow?, level: Int, leaf: Boolean)
        : StickyItem<ProfitDetailFilmShow>(film, level, leaf) {

        override fun getLayoutId(): Int {
            return R.layout.order_ordering_vip_exchange_film_show
        }

        /**
         * The second line's visibility is set explicitly in every case because holders are reused,
         * and a stale VISIBLE from an earlier film would otherwise remain.
         */
        override fun onBindView(holder: ComboViewHolder<*>?) {
            val secondLine = holder?.findViewById<View>(R.id.second_line_view)
            holder?.findViewById<MoImageView>(R.id.show_poster)?.let{
                it.setUrl(data?.poster)
            }
            holder?.findViewById<TextView>(R.id.film_name)?.let {
                it.text = data?.showName
            }
            // null when the second line has nothing to show
            val secondLineShown = if (data?.soldType == 2) {
                // soldType 2 shows the want count in bold with a suffix. A count that converts to
                // 0 or less fails takeIf, so the value becomes null and the line is hidden.
                data?.wantCount?.takeIf { it.toInt() > 0 }?.let {
                    holder?.findViewById<TextView>(R.id.wantcount)?.run {
                        text = DataUtil.formatCount(it.toInt())
                        this.paint.isFakeBoldText = true
                    }
                    holder?.findViewById<TextView>(R.id.wantcount_suffix)?.run {
                        text = " 人想看"
                    }
                    secondLine?.visibility = View.VISIBLE
                }
            } else {
                // Other sold types show scoreName and score in bold when score is non-empty. The
                // branch's value is null when score is empty, or when the holder or remark view is
                // missing, and in both cases the line is hidden.
                data?.score?.takeIf { it.isNotEmpty() }?.let {
                    secondLine?.visibility = View.VISIBLE
                    holder?.findViewById<TextView>(R.id.remark_desc)?.let {
                        it.text = data?.scoreName + " "
                    }
                    holder?.findViewById<TextView>(R.id.remark)?.run {
                        text = data?.score
                        this.paint.isFakeBoldText = true
                    }
                }
            }
            // secondLineShown is non-null only when a branch above actually filled the line.
            if (secondLineShown == null) {
                secondLine?.visibility = View.GONE
            }

            holder?.findViewById<TextView>(R.id.film_time)?.run {
                text = data?.showTime
                // The time view is hidden for a null or empty showTime.
                visibility = if (data?.showTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            holder?.findViewById<TextView>(R.id.film_role)?.run {
                // componentType 1 shows the director and leading role joined by a space, with null
                // parts as empty strings; any other type shows cityName.
                text = if (data?.componentType == 1) {
                    (data?.director ?:"") + " " + (data?.leadingRole ?: "")
                }else {
                    data?.cityName
                }
            }

            holder?.findViewById<TextView>(R.id.btn_buy)?.let {
                if (data?.buttontext.isNullOrEmpty()) {
                    it.visibility = View.GONE
                }else {
                    it.visibility = View.VISIBLE
                    it.text = data?.buttontext
                }

                // The listener is attached even when the button is hidden.
                it.setOnClickListener { _ ->
                    Cornerstone.m().handleUrl(it.context, data?.buttonUrl)
                }
            }

            holder?.let { viewHolder ->
                viewHolder.itemView?.setOnClickListener {
                    Cornerstone.m().handleUrl(viewHolder.context, data?.buttonUrl)
                }
            }
        }
    }

    /**
     * Binds the poster URL as an image whose width fills the screen minus 30dp and whose height
     * follows the bitmap's aspect ratio.
     */
    class ItemPostImg(s: String?, level: Int, leaf: Boolean)
        : StickyItem<String>(s, level, leaf) {

        override fun getLayoutId(): Int {
            return R.layout.order_ordering_vip_exchange_post_img
        }

        override fun onBindView(holder: ComboViewHolder<*>?) {
            // The bitmap is requested at configImgDownloadWH for both dimensions, so the companion
            // value decides the download size.
            MoImageDownloader
                    .with()
                    .load(data, configImgDownloadWH, configImgDownloadWH).asBitmap(object : DownloadImgListener<Bitmap> {
                        override fun onDownloaded(s: String?, source: Bitmap) {
                            holder?.findViewById<MoImageView>(R.id.img_post)?.let {
                                // Reuses the view's existing rounding params when it has them,
                                // otherwise creates new ones; either way two corners get a 6dp
                                // radius and two stay square.
                                val roundingParams = it.roundingParams?.setCornersRadii(DisplayUtil.dpToPxFloat(6f),
                                        DisplayUtil.dpToPxFloat(6f),0f,0f)
                                        ?: MoImageViewState.RoundingParams()
                                                .setCornersRadii(
                                                        DisplayUtil.dpToPxFloat(6f),
                                                        DisplayUtil.dpToPxFloat(6f),
                                                        0f,
                                                        0f)
                                it.roundingParams = roundingParams
                                // The size is applied in post, after the view has been laid out.
                                // For example, on a 1080px screen at density 3, the width is 1080
                                // − 90 = 990, and a 750×500 bitmap gives a height of 500 × 990 /
                                // 750 = 660.
                                it.post {
                                    // The guard keeps a zero width from causing a division by zero
                                    // and skips resizing for an empty bitmap.
                                    if (source.width > 0 && source.height > 0) {
                                        it.layoutParams = it.layoutParams.apply {
                                            width = (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPxFloat(30f)).toInt()
                                            height = source.height * width / source.width
                                        }
                                    }
                                }
                                it.setLocalImageBitmap(source)
                            }
                        }

                        override fun onFail(e: MoImageLoadException, s: String?) {
                        }

                    })
        }
    }

    /**
     * Binds the profit name and description that updateAdapter copied into the header object.
     */
    class ItemProfitDesc(profit: OrderShowProfitDetailVO.ProfitHeaderItem?, level: Int, leaf: Boolean)
        : StickyItem<OrderShowProfitDetailVO.ProfitHeaderItem>(profit,level ,leaf){

        override fun onBindView(holder: ComboViewHolder<*>?) {
            holder?.findViewById<TextView>(R.id.profile_title)?.let {
                it.text = data?.localProfitName
            }
            holder?.findViewById<TextView>(R.id.tv_profit_desc)?.let {
                it.text = data?.localProfitDesc
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.order_ordering_vip_exchange_profit_desc
        }
    }

    /**
     * Binds one rule block: its title, its tag-formatted content with bold text in the main-title
     * color, and its banner images. It depends on updateAdapter having filled each banner's
     * localBitmap before this row was added.
     */
    class ItemDirectionsAndRule(directionsAndRule: OrderProfitDetailContent?, level: Int, leaf: Boolean):
            StickyItem<OrderProfitDetailContent>(directionsAndRule, level, leaf) {

        override fun onBindView(holder: ComboViewHolder<*>?) {

            holder?.findViewById<TextView>(R.id.tv_rule_title)?.let {
                it.text = data?.title
            }
            TagSpanTextUtils.setTagText(holder?.findViewById<TextView>(R.id.tv_rule_detail), data?.content, null,
                    ResHelper.getColor(R.color.color_tpp_primary_main_title),
                    Typeface.DEFAULT_BOLD, null)
            val llBanners = holder?.findViewById<LinearLayout>(R.id.ll_banners)
            val llImages = holder?.findViewById<LinearLayout>(R.id.ll_images)
            // Both containers are emptied first because recycled holders still hold the previous
            // block's images.
            llBanners?.removeAllViews()
            llImages?.removeAllViews()

            // A block with neither title nor content counts as image-only. Its images go into
            // ll_images at full width minus 30dp; all other blocks put them into ll_banners at
            // full width minus 54dp.
            val onlyImg = (data?.title.isNullOrEmpty() && data?.content.isNullOrEmpty())

            if (onlyImg) {
                llImages?.visibility = View.VISIBLE
                llBanners?.visibility = View.GONE
            } else {
                llBanners?.visibility = View.VISIBLE
                llImages?.visibility = View.GONE
            }

            data?.banners?.forEach {
                // Banners without a pic URL are skipped.
                if (it?.pic.isNullOrEmpty()) {
                    return@forEach
                }
                val moImage = MoImageView(holder?.context).apply {
                    val bitmap = it?.localBitmap
                    // A missing or zero-sized bitmap ends this banner's iteration, so the new
                    // MoImageView is never added.
                    if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) {
                        return@forEach
                    }
                    val roundingParams = this.roundingParams?.apply { setCornerRadius(DisplayUtil.dpToPxFloat(6f)) }
                            ?: MoImageViewState.RoundingParams.fromCornersRadius(DisplayUtil.dpToPx(6f))
                    this.roundingParams = roundingParams
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, DisplayUtil.dpToPxInt(9f), 0, 0)

                    // For example, on a 1080px screen at density 3, a non-image-only block gets
                    // 1080 − 162 = 918px, and a 600×300 bitmap then gets a height of 918 × 300 /
                    // 600 = 459.
                    val screenWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPxFloat(if (onlyImg) 30f else 54f)).toInt()

                    layoutParams.width = screenWidth
                    layoutParams.height = screenWidth * bitmap.height / bitmap.width
                    this.layoutParams = layoutParams
                    setLocalImageBitmap(bitmap)
                    // Tapping a banner opens that banner's own url with the holder's context.
                    setOnClickListener { _ ->
                        holder?.context?.let { context ->
                            Cornerstone.m().handleUrl(context, it?.url)
                        }
                    }
                }

                if (onlyImg) {
                    llImages?.addView(moImage)
                } else {
                    llBanners?.addView(moImage)
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.order_ordering_vip_exchange_rule
        }
    }

    companion object {

        /**
         * Written only by the dialog's init and read by ItemPostImg through the shared companion;
         * it stays 1024 until a dialog has been constructed.
         */
        var configImgDownloadWH: Int = 1024
            private set
    }
}
