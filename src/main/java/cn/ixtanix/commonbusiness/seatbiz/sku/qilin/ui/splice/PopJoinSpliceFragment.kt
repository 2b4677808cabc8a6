/*
 * A bottom sheet for joining a splice order, showing a notice flipper at the top and a buy view at
 * the bottom. newInstance puts the params into the arguments bundle, but the selection and
 * listener are set as plain fields. onCreate reads the params back, and onViewCreated styles the
 * header, builds and binds the buy view, registers on the EventBus and requests the notice data.
 * While the view is registered, arrow events raised by the hosting activity update the buy view,
 * and onDestroyView unregisters it.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.ArrowEvent
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceParams
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.request.SpliceOrderNoticePopMsgRequest
import com.alibaba.pictures.bricks.bottomsheet.AbsSheetFragment
import com.alibaba.pictures.bricks.bottomsheet.SheetStyle
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setBoldDefaultTypeface
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.picturesbiz.R
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe
import unnamed.DoloresRequestBuilder
import unnamed.SpliceJoinSelection

class PopJoinSpliceFragment : AbsSheetFragment() {

    companion object {

        private const val KEY_PARAMS = "key_params"

        fun newInstance(
            params: SpliceParams,
            wrap: SpliceJoinSelection,
            listener: SpliceBuyViewAction
        ): PopJoinSpliceFragment {
            val fragment = PopJoinSpliceFragment()
            // Only the params go into the arguments bundle; the selection and listener are held
            // solely in these fields and are not saved with the arguments.
            fragment.mJoinTeamData = wrap
            fragment.mListener = listener
            val bundle = Bundle()
            bundle.putParcelable(KEY_PARAMS, params)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mParams: SpliceParams? = null
    private var mListener: SpliceBuyViewAction? = null
    private var mJoinTeamData: SpliceJoinSelection? = null

    private var mTopFlipper: SpliceOrderNoticeFlipperView? = null
    private var mSpliceBuyView: SkuSpliceBottomBuyView? = null

    /**
     * Read once when the fragment is constructed; onViewCreated uses it to pick the title typeface
     * and the header drawables.
     */
    private val mPioneer = isPioneerOpen()

    override fun getContentResId(): Int {
        return R.layout.pop_fragment_sku_join_splice_layout
    }

    override fun getSheetStyle(): SheetStyle {
        return SheetStyle.H_RATIO_MAX_80_AUTO_FILL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParams = arguments?.getParcelable(KEY_PARAMS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated, so arrow events stop reaching this
        // fragment once its view, and the buy view built from it, is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopFlipper = view.findViewById(R.id.id_sku_splice_pop_top_flipper_view)
        mTopFlipper?.setAnimationDuration(300)
        view.findViewById<View>(R.id.id_sku_splice_pop_close).setOnClickListener {
            dismissFragment()
        }
        val topTitleTv = view.findViewById<PuHuiTiTextView>(R.id.id_join_splice_top_title)
        val topLayout = view.findViewById<View>(R.id.id_sku_splice_pop_top_layout)
        val topStarImg = view.findViewById<ImageView>(R.id.id_sku_splice_pop_top_star_img)
        if (mPioneer) {
            topTitleTv.enablePuHui()
            topLayout.setBackgroundResource(R.drawable.sku_splice_pop_layer_top_bg_pioneer)
            topStarImg.setBackgroundResource(R.drawable.sku_splice_pop_layer_top_star_pioneer)
        } else {
            topTitleTv.setBoldDefaultTypeface()
            topLayout.setBackgroundResource(R.drawable.sku_splice_pop_layer_top_bg)
            topStarImg.setBackgroundResource(R.drawable.sku_splice_pop_layer_top_star)
        }

        // The buy view is built only when both params and listener are present; otherwise
        // mSpliceBuyView stays null and the later calls made through it are skipped.
        if (mParams != null && mListener != null) {
            mSpliceBuyView = SkuSpliceBottomBuyView(mParams!!, view, Type.JOIN_SPLICE, mListener!!)
        }
        // The selection is bound only after the buy view exists, and nothing is bound when there
        // is no selection.
        mJoinTeamData?.let { mSpliceBuyView?.bindJoinSplice(it.first, it.second) }
        // Registration comes after the buy view is created, so the first arrow event delivered
        // already has a view to update.
        EventBus.getDefault().register(this)
        request()
    }

    @Subscribe(eventType = ["ARROW_EVENT"])
    fun dispatchArrowUpdate(event: Event?) {
        val activity = activity ?: return
        val activityHash = activity.hashCode()
        // An event is dropped when the fragment has no activity or when its data is not an
        // ArrowEvent.
        val arrowEvent = event?.data as? ArrowEvent ?: return
        // Only react to events raised by the hosting activity
        if (activityHash == arrowEvent.activityHash) {
            mSpliceBuyView?.updatePromotionArrow(arrowEvent.isUp)
        }
    }

    private fun request() {
        DoloresRequestBuilder.create(SpliceOrderNoticePopMsgRequest())
            .execute()
            .doOnKTSuccess {
                // The flipper is shown only when the request succeeds; on failure it is set
                // INVISIBLE, which hides it but still keeps its space in the layout.
                mTopFlipper?.visibility = View.VISIBLE
                mTopFlipper?.setNoticeData(it.finishUserList)
            }
            .doOnKTFail {
                mTopFlipper?.visibility = View.INVISIBLE
            }
    }
}
