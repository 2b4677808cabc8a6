/*
 * Shows a row of share targets for one ShowComment in a RecyclerView list and turns a tap on a
 * target into a share request. onBindViewHolder styles the panel and its shade, then wires each
 * target row to a companion function that passes the matching ShareChannel to share. share checks
 * a special-event period first and the comment's share status second, and shows a toast for the
 * first check that fails; otherwise it calls dispatchEvent with 102 and the channel. Every item
 * and holder method first calls InstrumentAPI.support with its class's `$surgeonFlag` and an index
 * string; when that returns true, the call goes to surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.member.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.utils.SpecialDuringUtil
import com.taobao.movie.android.model.comment.ShowComment

import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.ToastHelper2

/**
 * The comment passed in serves both as the base class's data and as the object that share checks;
 * listener only goes to the base constructor.
 */
class FilmCommentShareItem(
    private val comment: ShowComment,
    listener: RecyclerExtDataItem.OnItemEventListener<*>
) : RecyclerExtDataItem<FilmCommentShareItem.FilmCommentShareItemViewHolder, ShowComment>(comment, listener), View.OnClickListener {

    companion object {
        /**
         * One ISurgeon shared by all item instances and the companion functions. Indices 2 to 13
         * are each taken by exactly one method under this flag, so a new method needs an index
         * that is not yet used.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         *支付宝
         *@see [ShareChannel.ALIPAY]
         */
        @JvmStatic
        fun shareToAlipay(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            // The same if/else appears in every companion function: the dispatch branch gets both
            // item and view, while the local branch ignores view and only hands a channel to the
            // item's private share.
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(item, view))
            } else {
                // Reached from taps on llAlipay, as wired in onBindViewHolder.
                item.share( ShareChannel.ALIPAY)
            }
        }

        /**
         *微信
         *@see [ShareChannel.WEIXIN_FRIEND]
         */
        @JvmStatic
        fun shareToWeixinFriend(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(item, view))
            } else {
                // Reached from taps on llWeinxinTimeLine, so that row shares to WEIXIN_FRIEND
                // rather than WEIXIN.
                item.share( ShareChannel.WEIXIN_FRIEND)
            }
        }

        /**
         *微信
         *@see [ShareChannel.WEIXIN]
         */
        @JvmStatic
        fun shareToWeixin(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(item, view))
            } else {
                // Reached from taps on llWeinxin.
                item.share( ShareChannel.WEIXIN)
            }
        }

        /**
         *钉钉
         *@see [ShareChannel.DD]
         */
        @JvmStatic
        fun shareToDingDing(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(item, view))
            } else {
                // Reached from taps on llDingDing.
                item.share( ShareChannel.DD)
            }
        }

        /**
         *QQ
         *@see [ShareChannel.QQ]
         */
        @JvmStatic
        fun shareToQQ(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(item, view))
            } else {
                // Reached from taps on llQQ.
                item.share( ShareChannel.QQ)
            }
        }

        /**
         *微博
         *@see [ShareChannel.WEIBO]
         */
        @JvmStatic
        fun shareToWeibo(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "11")) {
                surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(item, view))
            } else {
                // Reached from taps on llWeibo.
                item.share( ShareChannel.WEIBO)
            }
        }

        /**
         *qq空间
         *@see [ShareChannel.QZONE]
         */
        @JvmStatic
        fun shareToQZone(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "13")) {
                surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(item, view))
            } else {
                // Reached from taps on llQZone.
                item.share( ShareChannel.QZONE)
            }
        }

        /**
         *保存到本地
         *@see [ShareChannel.SAVELOCAL]
         */
        @JvmStatic
        fun saveImage(item: FilmCommentShareItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(item, view))
            } else {
                // Saving locally goes through the same share path as the other channels, so it is
                // blocked by the same two checks.
                item.share( ShareChannel.SAVELOCAL)
            }
        }
    }

    /**
     * Private, so the rows reach it only through the companion functions. Each of the three
     * branches ends the call, and only the last one emits an event.
     */
    private fun share(channel: ShareChannel) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, channel))
            return
        }
        // The special-event check comes first, so during such a period this toast is shown even
        // when the comment's status would also block sharing.
        if (SpecialDuringUtil.isDuringInSpecialEvent()) {
            ToastHelper2.showToast(
                0,
                ResourceUtils.getString(R.string.during_special),
                false
            )
        } else if (!comment.isStatusNormalToShare()) {
            // This toast passes the same 0 and false arguments as the one above; only the string
            // resource differs.
            ToastHelper2.showToast(
                0,
                ResourceUtils.getString(R.string.common_share_status_error),
                false
            )
        } else {
            // For example, a tap on llQQ outside a special period, with a comment whose status
            // allows sharing, ends here with ShareChannel.QQ and event code 102.
            dispatchEvent(102, channel)
        }
    }

    /**
     *分享区
     */
    class FilmCommentShareItemViewHolder(itemView: View) :
        CustomRecyclerViewHolder<FilmCommentShareItem>(itemView) {

        /**
         * A separate flag from the item's, so the holder's indices 1 to 20 do not clash with the
         * item's. Each view property takes an odd index for its getter and the next even index for
         * its setter.
         */
        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }

        /**
         * Each view is looked up once, when the holder is built. The id must resolve in itemView,
         * because this non-null property cannot hold a missing view.
         */
        var llSaveImage: LinearLayout = itemView.findViewById(R.id.ll_save_image)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    // A dispatched getter result is cast to LinearLayout, so it must be one or the
                    // cast throws.
                    return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
                    // When the setter is dispatched, the backing field keeps its old value.
                    return
                }
                field = value
            }

        var llWeinxin: LinearLayout = itemView.findViewById(R.id.ll_weinxin)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "3")) {
                    return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var llWeinxinTimeLine: LinearLayout = itemView.findViewById(R.id.ll_weixin_timeline)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "5")) {
                    return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var llAlipay: LinearLayout = itemView.findViewById(R.id.ll_alipay)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "7")) {
                    return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "8")) {
                    surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var llDingDing: LinearLayout = itemView.findViewById(R.id.ll_dingding)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "9")) {
                    return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "10")) {
                    surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var llWeibo: LinearLayout = itemView.findViewById(R.id.ll_weibo)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "11")) {
                    return surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "12")) {
                    surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var llQQ: LinearLayout = itemView.findViewById(R.id.ll_qq)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "13")) {
                    return surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "14")) {
                    surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var llQZone: LinearLayout = itemView.findViewById(R.id.ll_qzone)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "15")) {
                    return surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "16")) {
                    surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * llShare gets no click listener; it only receives the white rounded background in
         * onBindViewHolder.
         */
        var llShare: LinearLayout = itemView.findViewById(R.id.ll_share)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "17")) {
                    return surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as LinearLayout
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "18")) {
                    surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * Typed as a plain View, unlike the LinearLayout rows; it only receives the gradient fill
         * in onBindViewHolder.
         */
        var shareShape: View = itemView.findViewById(R.id.share_shade)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "19")) {
                    return surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "20")) {
                    surgeon!!.`surgeon$dispatch`("20", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

    }

    /**
     * When index 4 is dispatched, the returned object must be an Int. Otherwise the item uses
     * item_film_comment_share, which must contain every id the holder looks up.
     */
    override fun getLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as Int
        }
        return R.layout.item_film_comment_share
    }

    override fun onBindViewHolder(holder: FilmCommentShareItemViewHolder) {
        val viewHolder = holder
        val surgeon = `$surgeonFlag`
        // When dispatched, no styling or listeners are applied here, so the rows only respond if
        // the dispatch target sets them up.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, viewHolder))
            return
        }
        // The share panel gets a white fill. Its first two corner radii are 12 dp converted with
        // dp2px, and its last two are 0.
        ShapeBuilder.create()
            .solidColor(ResourceUtils.getColor(R.color.white))
            .cornerRadius(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), 0f, 0f)
            .into(viewHolder.llShare)
        // The shade gets a gradient along GradientDrawable's BOTTOM_TOP orientation between the 30
        // primary color and full transparency.
        ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.BOTTOM_TOP,
                ResourceUtils.getColor(R.color.color_tpp_primary_30_black),
                Color.TRANSPARENT
            )
            .into(viewHolder.shareShape)
        // Listeners are set on every bind and replace any left on a recycled holder. Each lambda
        // captures this item, so a reused holder sends taps to the item bound most recently.
        viewHolder.llSaveImage.setOnClickListener { saveImage(this, it) }
        // llWeinxin maps to WEIXIN and llWeinxinTimeLine maps to WEIXIN_FRIEND; swapping these two
        // lambdas changes which channel each row shares to.
        viewHolder.llWeinxin.setOnClickListener { shareToWeixin(this, it) }
        viewHolder.llWeinxinTimeLine.setOnClickListener { shareToWeixinFriend(this, it) }
        viewHolder.llAlipay.setOnClickListener { shareToAlipay(this, it) }
        viewHolder.llDingDing.setOnClickListener { shareToDingDing(this, it) }
        viewHolder.llWeibo.setOnClickListener { shareToWeibo(this, it) }
        viewHolder.llQQ.setOnClickListener { shareToQQ(this, it) }
        viewHolder.llQZone.setOnClickListener { shareToQZone(this, it) }
    }

    /**
     * The rows use the lambdas above rather than this listener, and the body here acts only
     * through the dispatch branch at index 5.
     */
    override fun onClick(view: View?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, view))
        }
    }
}
