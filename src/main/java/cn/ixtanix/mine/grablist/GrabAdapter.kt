/*
 * Shows a flat list of reservation beans as three kinds of row, chosen by each bean's type: 1 is a
 * title, 2 is a "find more" button, and any other value is an item card. setItems swaps in a new
 * list and rebinds every row. getItemViewType passes the type to onCreateViewHolder, which
 * inflates the matching layout and holder, and onBindViewHolder then dispatches to that holder's
 * bind. Item cards store their bean in the row view's tag during bind. The shared companion click
 * handler reads that tag to open the project detail page and record a click event.
 */
package cn.ixtanix.mine.grablist

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.bricks.component.reservation.ReservationBean
import com.alibaba.pictures.picturesbiz.NavUri
import com.alibaba.pictures.picturesbiz.R
import unnamed.DensityUtil
import unnamed.ImageLoader
import unnamed.NavigatorProxy
import unnamed.UtTracker

class GrabAdapter(ctx: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only as the context for inflating row layouts.
     */
    private val activity: Activity = ctx
    /**
     * Starts empty, so the adapter reports zero rows until setItems is called.
     */
    private var items: List<ReservationBean> = ArrayList()

    /**
     * Keeps a reference to the caller's list rather than a copy, and redraws every row with no
     * diffing.
     */
    fun setItems(list: List<ReservationBean>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A bean with type 1 gets the title layout, type 2 the "find more" layout, and any other
     * value, such as 5, the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * The holder was built from the type of the same bean, so each branch receives a bean whose
     * type matches its holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val artistBean: ReservationBean = items[position]
        if (holder is ItemHolder) {
            val itemHolder = holder as ItemHolder
            itemHolder.bind(artistBean, position)
        } else if (holder is TitleHolder) {
            val titleHolder = holder as TitleHolder
            titleHolder.bind(artistBean, position)
        } else if (holder is MoreHolder) {
            val moreHolder = holder as MoreHolder
            moreHolder.bind(artistBean, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // 1: 标题, 2: 查看更多, 其他: 商品
        if (viewType == 1) {
            val view: View = LayoutInflater.from(activity).inflate(R.layout.mine_grablist_item_title, parent, false)
            holder = TitleHolder(view)
        } else if (viewType == 2) {
            val view: View = LayoutInflater.from(activity).inflate(R.layout.mine_grablist_item_more, parent, false)
            holder = MoreHolder(view)
        } else {
            val view: View = LayoutInflater.from(activity).inflate(R.layout.mine_grablist_item, parent, false)
            // Every item holder gets this same delegating listener, so a click's target depends
            // entirely on the bean stored in the row's tag.
            holder = ItemHolder(view, View.OnClickListener {
                onItemClick(it)
            })
        }
        return holder
    }

    /**
     * Ignores the bean and shows whatever text the layout defines.
     */
    class MoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mTv: TextView = itemView.findViewById(R.id.item_grab_name);

        fun bind(bean: ReservationBean?, pos: Int) {
            // This runs on every bind, so the exposure is committed again each time the row is
            // rebound.
            UtTracker
                .exposureCat(mTv)
                .exposureSpm("findmore", "btn")
                .exposureCommit()
            // Replaces the listener on each bind, so a recycled view never keeps more than one.
            mTv.setOnClickListener { v: View ->
                val context = v.context
                NavigatorProxy.handleUri(context, NavUri.fromHost("grab").build())
                UtTracker.clickCat().enableClick(true).clickSpm("findmore", "btn").clickCommit()
            }
        }

        var mPos = 0
    }

    /**
     * A null bean, or a null projectName, leaves the heading text null.
     */
    class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mTv: TextView = itemView.findViewById(R.id.item_grab_name);

        fun bind(bean: ReservationBean?, pos: Int) {
            mTv.setText(bean?.projectName)
        }

        var mPos = 0
    }

    /**
     * Registers itself on the whole row in init and forwards clicks to the adapter-supplied
     * listener.
     */
    class ItemHolder(itemView: View, listener: View.OnClickListener) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val mImg: ImageView

        private val mIcon: ViewGroup

        private val mTv: TextView

        private val mTvTime: TextView

        private val mListener: View.OnClickListener?

        init {
            itemView.setOnClickListener(this)
            mImg = itemView.findViewById(R.id.item_grab_hot_image)
            mIcon = itemView.findViewById(R.id.item_grab_time_rl)
            mTv = itemView.findViewById(R.id.item_grab_name)
            mTvTime = itemView.findViewById(R.id.item_grab_time)
            mListener = listener
        }

        @SuppressLint("SetTextI18n")
        fun bind(bean: ReservationBean?, pos: Int) {
            // onItemClick reads this tag, so rebinding a recycled view points later clicks at the
            // current bean.
            itemView.tag = bean

            // 展示正常通用线框
            mImg.visibility = View.VISIBLE
            // Reset on every bind because a recycled view may still carry visibility that the
            // previous bean changed.
            mIcon.visibility = View.VISIBLE
            mTv.text = bean?.projectName

            // 隐藏倒计时框（倒计时时间可能为空）
            if (!TextUtils.isEmpty(bean?.formatTimestamp())) {
                // A null or empty formatted time hides the time text instead of showing a blank.
                mTvTime.text = bean?.formatTimestamp()
                mTvTime.visibility = View.VISIBLE
            } else {
                mTvTime.visibility = View.GONE
            }

            // 展示艺人图文（可能没有）
            if (bean != null && bean.artistName != null && bean.artistName!!.isNotEmpty() && bean.artistPicUrl != null && bean.artistPicUrl!!.isNotEmpty()) {
                // 隐藏正常通用线框
                itemView.findViewById<View>(R.id.item_grab_hot_image_fl).visibility = View.GONE
                // The artist block replaces the project image frame only when both artistName and
                // artistPicUrl are non-empty, so an artist with an empty picture URL falls back to
                // the project image.
                itemView.findViewById<View>(R.id.item_grab_hot_image_artist).visibility = View.VISIBLE
                // Requests the image at 45dp converted to pixels, with the same value for width
                // and height.
                val size: Int = DensityUtil.dip2px(itemView.context, 45f)
                ImageLoader.with(itemView.context)
                    .load(bean.artistPicUrl, size, size)
                    .placeholder(R.drawable.uikit_default_image_bg_gradient_circle)
                    .error(R.drawable.uikit_default_image_bg_gradient_circle)
                    .into(itemView.findViewById<ImageView>(R.id.item_grab_hot_image_artistpic))
                itemView.findViewById<TextView>(R.id.item_grab_hot_image_name).text = bean.artistName
            } else {
                // 展示正常通用线框
                itemView.findViewById<View>(R.id.item_grab_hot_image_fl).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.item_grab_hot_image_artist).visibility = View.GONE
                // A null bean also reaches this branch and loads a null projectPicUrl into the
                // generic image.
                ImageLoader.with(itemView.context).load(bean?.projectPicUrl).into(mImg)
            }

            // 今日开抢单独样式
            if (bean != null) {
                // The pink card with the time badge needs both isTimeWithinToday and status 0, and
                // every other non-null bean gets the white card with the badge hidden.
                if (bean.isTimeWithinToday && bean.status == 0) {
                    itemView.findViewById<ViewGroup>(R.id.item_grab_main_info)
                        .setBackgroundResource(R.drawable.bg_grablist_item_pink)
                    itemView.findViewById<ViewGroup>(R.id.item_grab_time_rl).visibility = View.VISIBLE
                    UtTracker
                        .exposureCat(itemView.findViewById(R.id.item_grab_main_info))
                        .exposureSpm("item", "today")
                        .exposureArg("item_id", bean.itemId)
                        .exposureCommit()
                    // Both badge drawables go into the same container's background, so only one
                    // can show at a time.
                    if (bean.isPastTime) {
                        itemView.findViewById<ViewGroup>(R.id.item_grab_time_rl)
                            .setBackgroundResource(R.drawable.bricks_icon_reservation_hot_buying) // 抢票中
                    } else {
                        itemView.findViewById<ViewGroup>(R.id.item_grab_time_rl)
                            .setBackgroundResource(R.drawable.bricks_icon_reservation_prepare_to_buy) // 预约期
                    }
                } else {
                    // Logged as "waiting" for any bean that fails the today-and-status-0 test
                    // above.
                    UtTracker
                        .exposureCat(itemView.findViewById(R.id.item_grab_main_info))
                        .exposureSpm("item", "waiting")
                        .exposureArg("item_id", bean.itemId)
                        .exposureCommit()
                    itemView.findViewById<ViewGroup>(R.id.item_grab_main_info)
                        .setBackgroundResource(R.drawable.bg_grablist_item_white)
                    itemView.findViewById<ViewGroup>(R.id.item_grab_time_rl).visibility = View.GONE
                }
            }
        }

        /**
         * Passes on the row view itself, whose tag holds the bound bean.
         */
        override fun onClick(v: View) {
            if (mListener != null) {
                mListener.onClick(v)
            }
        }

        var mPos = 0
    }

    companion object {

        /**
         * Ignores views whose tag is not a ReservationBean, then opens project detail with itemId
         * under the key "ProjectID". The click category here depends only on isTimeWithinToday,
         * whereas bind also checks status.
         */
        fun onItemClick(v: View) {
            if (v.tag is ReservationBean) {
                val bundle = Bundle()
                bundle.putString("ProjectID", (v.tag as ReservationBean).itemId)
                val context = v.context
                NavigatorProxy.handleUri(context, NavUri.fromHost("projectdetail").build(), bundle)
                if ((v.tag as ReservationBean).isTimeWithinToday) {
                    UtTracker.clickCat().enableClick(true).clickSpm("item", "today") // 预约期商品点击
                        .clickArg("item_id", (v.tag as ReservationBean).itemId).clickCommit()
                } else {
                    UtTracker.clickCat().enableClick(true).clickSpm("item", "waiting") // 待预约商品点击
                        .clickArg("item_id", (v.tag as ReservationBean).itemId).clickCommit()
                }
            }
        }
    }
}
