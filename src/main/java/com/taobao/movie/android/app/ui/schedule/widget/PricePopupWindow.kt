/*
 * Shows a popup that lists price rows for an anchor view, with an arrow pointing up or down
 * depending on where it fits. The constructor inflates the content once, sets up a vertical list
 * backed by a custom adapter, and converts fixed dp sizes to pixels. show adds one row per detail
 * plus optional price-description and rights rows, estimates the total height from fixed row
 * heights, and places the window below the anchor or, if that would run past the screen, above it.
 * updateOffset changes offsets that show reads, so it only matters when called before show.
 */
package com.taobao.movie.android.app.ui.schedule.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.movie.android.app.ui.schedule.items.PricePopupFestivalItem
import com.taobao.movie.android.app.ui.schedule.items.PricePopupItem
import com.taobao.movie.android.integration.order.model.ItemDetailMo
import com.taobao.movie.android.trade.R
import unnamed.DensityUtil
import unnamed.KeyValue

class PricePopupWindow(private val context: Activity, private val locationView: View) : PopupWindow(context) {

    private val rootView: View
    private val priceRecycler: RecyclerView
    private val arrowUp: ImageView
    private val arrowDown: ImageView
    private val adapter: CustomRecyclerAdapter
    /**
     * Fixed height of one price row, 24dp in pixels; show multiplies it by the row count instead
     * of measuring the list.
     */
    private val itemHeight: Int
    /**
     * Usable height for the fit test: full screen height minus the status bar.
     */
    private val screenHeight: Int

    /**
     * Horizontal shift left of the anchor's x; starts at 91dp, updateOffset sets 74dp, and show
     * recomputes it when details are present.
     */
    private var xoffset = 0
    /**
     * Vertical gap added to the anchor's top when the popup opens underneath; 12dp, or 22dp after
     * updateOffset.
     */
    private var yoffset = 0
    /**
     * Extra 16dp margin, used both in the fit test and when showing above the anchor.
     */
    private val padding: Int

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.price_popup_window, null,
                false)
        priceRecycler = rootView.findViewById(R.id.rv_price)
        arrowUp = rootView.findViewById(R.id.iv_arrow_up)
        arrowDown = rootView.findViewById(R.id.iv_arrow_down)

        adapter = CustomRecyclerAdapter(context)
        priceRecycler.adapter = adapter
        priceRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, DensityUtil.getDisplayMetrics())
                .toInt()
        screenHeight = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight()
        xoffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 91f, DensityUtil.getDisplayMetrics())
            .toInt()
        yoffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, DensityUtil.getDisplayMetrics())
                .toInt()
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, DensityUtil.getDisplayMetrics())
                .toInt()
    }

    /**
     * 判断文案是否较短（为空或少于10个字符）
     * @return true 不需要 截短
     */
    fun isShortCopyWriting(title: String?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, title)) as Boolean
        }
        // Ten characters or more counts as long; e.g. a 12-character title gives false, and null
        // gives true.
        return title == null || title.length < 10
    }

    /**
     * Generates Java overloads so callers may omit the trailing optional arguments.
     */
    @JvmOverloads
    fun show(itemDetails: List<ItemDetailMo>, priceDesc: String? = null,
             rightsTip: String? = null, justification: String? = null) {
        // If the hook supports key "3", it receives this and all arguments, and the body below is
        // skipped.
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, itemDetails, priceDesc, rightsTip, justification))
            return
        }
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(rootView)
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it; the
        // transparent background leaves the layout's own drawing visible.
        isFocusable = true
        isOutsideTouchable = true
        setClippingEnabled(true)
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //是否存在长文案
        val hasLongCopy = itemDetails.any { !isShortCopyWriting(it?.title) }

        itemDetails.forEach {
            // Each pass overwrites xoffset, so the last item decides it: with popup width 200px,
            // anchor width 100px and 2dp = 6px, xoffset = 140 - 50 + 6 = 96, and the popup's left
            // edge lands 96px left of the anchor.
            xoffset = (PricePopupItem(it, hasLongCopy).getPopupWidth(hasLongCopy) * 0.7 - locationView.width / 2 +
                    DensityUtil.dp2px(2f)).toInt()
            adapter.addItem(PricePopupItem(it, hasLongCopy))
        }

        // Height is estimated, not measured: e.g. at 3x density, 3 rows give 3 × 72 = 216px, a
        // price description adds 72 and a rights tip adds 120, for 408px.
        var height = itemHeight * itemDetails.size
        if (priceDesc != null) {
            // The price description is carried in an otherwise empty ItemDetailMo so it renders
            // through the same row item.
            adapter.addItem(PricePopupItem(ItemDetailMo().apply {
                this.priceDesc = priceDesc
            }, hasLongCopy))
            height += itemHeight
        }
        if (rightsTip != null) {
            // justification may be null; only rightsTip decides whether this row is added.
            adapter.addItem(PricePopupFestivalItem(KeyValue(rightsTip, justification)))
            height += DensityUtil.dp2px(40f).toInt()
        }

        val location = IntArray(2)
        locationView.getLocationOnScreen(location)
        // location[1] is the anchor's top edge on screen; if the estimated popup plus gap and
        // margin would pass the usable height, the popup opens above with the down arrow instead.
        if (location[1] + height + yoffset + padding > screenHeight) {
            arrowUp.visibility = View.GONE
            arrowDown.visibility = View.VISIBLE
            // Above: the popup's top is placed height plus padding above the anchor's top.
            showAtLocation(locationView, Gravity.NO_GRAVITY, location[0] - xoffset,
                location[1] - height - padding)
        } else {
            arrowUp.visibility = View.VISIBLE
            arrowDown.visibility = View.GONE
            showAtLocation(locationView, Gravity.NO_GRAVITY, location[0] - xoffset,
                location[1] + yoffset)
        }
    }

    /**
     * Only affects a later show; the 74dp x value survives only if show gets no details, since the
     * loop there recomputes xoffset.
     */
    fun updateOffset() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
        xoffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 74f, DensityUtil.getDisplayMetrics())
            .toInt()
        yoffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, DensityUtil.getDisplayMetrics())
                .toInt()
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
