/*
 * Feeds a RecyclerView of artist cards from a fixed list of ProjectArtistsInfoItemBean.
 * onCreateViewHolder inflates the item layout into an ArtistsItemViewHolder. onBindViewHolder
 * sizes the card, fills in the name and picture, attaches tracking through trackArtistClick and
 * sets a click listener. onArtistClick then tracks the tap and navigates to the userprofile route.
 * Each method and each holder view getter first checks its ISurgeon hook and, when the hook takes
 * the key, forwards the call and skips the local code. projectId and tcCategoryId are passed
 * unchanged to every tracking call.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter

import android.content.Context
import android.os.Bundle
import android.taobao.windvane.util.DPUtil
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoItemBean

import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.bricks.view.RoundRadiusImageView
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.DensityUtil3
import unnamed.ImageLoader2
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker
import unnamed.UriNavigator
import unnamed.inflaterOf

/**
 * @Package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter
 */
class ProjectArtistsListAdapter(private val context: Context, private val projectId: String, private val tcCategoryId: String, data: List<ProjectArtistsInfoItemBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as passed in; the item count and each bound position read straight from it.
     */
    private val artistsList: List<ProjectArtistsInfoItemBean> = data

    public override fun getItemCount(): Int {
        val surgeon = surgeonForProjectArtistsListAdapter
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
        }
        return this.artistsList.size
    }

    public override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, i: Int) {
        // Every holder here must be an ArtistsItemViewHolder; the cast happens before the hook
        // check, so it applies to forwarded calls too.
        val bindViewHolder = viewholder as ArtistsItemViewHolder
        val surgeon = surgeonForProjectArtistsListAdapter
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, bindViewHolder, Integer.valueOf(i)))
            return
        }
        val bindItemBean: ProjectArtistsInfoItemBean = this.artistsList.get(i)
        val getrootlayout: ConstraintLayout = bindViewHolder.rootLayout
        // The params object is changed in place; the setLayoutParams call below is what makes the
        // view lay out again with the new width.
        val layoutParams: ViewGroup.LayoutParams = getrootlayout.getLayoutParams() as ViewGroup.LayoutParams
        // Example: position 0 gets an 87dp width with the gap visible, while position 3 gets 75dp
        // with the gap GONE. Both branches set the gap because recycled holders may carry the
        // other state.
        if (i == 0) {
            layoutParams.width = DPUtil.a(87.0f)
            bindViewHolder.gap.setVisibility(View.VISIBLE)
        } else {
            layoutParams.width = DPUtil.a(75.0f)
            bindViewHolder.gap.setVisibility(View.GONE)
        }
        bindViewHolder.rootLayout.setLayoutParams(layoutParams)
        ProductDetailTracker.trackArtistClick(bindViewHolder.rootLayout, i, this.projectId, java.lang.String.valueOf(bindItemBean.type), java.lang.String.valueOf(bindItemBean.id), this.tcCategoryId)
        bindViewHolder.name.setText(bindItemBean.name)
        val picUrl = bindItemBean.picUrl
        // Without a picture URL the placeholder drawable is set directly, which also replaces any
        // image left from a recycled row.
        if (picUrl != null) {
            // 63dp is converted to pixels and used as both the width and height of the requested
            // image. The same gradient drawable serves as the placeholder and the error image.
            val dimensionPixelSize: Int = DensityUtil3.dp2px(this.context, 63.0f)
            ImageLoader2.with(this.context).load(picUrl, dimensionPixelSize, dimensionPixelSize).placeholder(R.drawable.uikit_default_image_bg_gradient).error(R.drawable.uikit_default_image_bg_gradient).into(bindViewHolder.poster)
        } else {
            bindViewHolder.poster.setImageResource(R.drawable.uikit_default_image_bg_gradient)
        }
        // The listener captures this bind's position and bean; each rebind replaces it, so a
        // recycled card opens the artist it currently shows.
        bindViewHolder.rootLayout.setOnClickListener { v -> onArtistClick(i, this, bindItemBean, v) }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val surgeon = surgeonForProjectArtistsListAdapter
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, parent, Integer.valueOf(i))) as ArtistsItemViewHolder
        }
        // Inflating with attachToRoot false lets RecyclerView add the view itself while the layout
        // still gets the parent's layout params.
        return ArtistsItemViewHolder(parent.inflaterOf("parent").inflate(R.layout.project_artists_list_item_layout, parent, false))
    }

    /**
     * Looks up the four child views once, at construction. Each getter can be redirected by the
     * holder's own ISurgeon hook before it returns the cached view.
     */
    class ArtistsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.project_artists_list_item_layout)
            get() {
                val surgeon = surgeonForArtistsItemViewHolder
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as ConstraintLayout
                }
                return field
            }
        val gap: View = itemView.findViewById(R.id.project_artists_list_item_gap)
            get() {
                val surgeon = surgeonForArtistsItemViewHolder
                if (InstrumentAPI.support(surgeon, "2")) {
                    return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as View
                }
                return field
            }
        val poster: RoundRadiusImageView = itemView.findViewById(R.id.project_artists_list_item_poster)
            get() {
                val surgeon = surgeonForArtistsItemViewHolder
                if (InstrumentAPI.support(surgeon, "3")) {
                    return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as RoundRadiusImageView
                }
                return field
            }
        val name: FakeBoldTextView = itemView.findViewById(R.id.project_artists_list_item_name)
            get() {
                val surgeon = surgeonForArtistsItemViewHolder
                if (InstrumentAPI.support(surgeon, "4")) {
                    return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as FakeBoldTextView
                }
                return field
            }

        companion object {
            @Transient
            private var surgeonForArtistsItemViewHolder: ISurgeon? = null
        }
    }

    companion object {
        @Transient
        private var surgeonForProjectArtistsListAdapter: ISurgeon? = null

        // Tracks the click and opens the artist's profile page
        @JvmStatic
        fun onArtistClick(i: Int, adapter: ProjectArtistsListAdapter, bean: ProjectArtistsInfoItemBean, v: View?) {
            val surgeon = surgeonForProjectArtistsListAdapter
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(Integer.valueOf(i), adapter, bean, v))
                return
            }
            // Tracking runs before the Bundle is built and navigation starts.
            ProductDetailTracker.trackArtistDetail(i, adapter.projectId, java.lang.String.valueOf(bean.type), java.lang.String.valueOf(bean.id), adapter.tcCategoryId)
            // The keys artistid and artistname carry the bean's id, as a string, and its name to
            // the userprofile route.
            val bundle = Bundle()
            bundle.putString("artistid", java.lang.String.valueOf(bean.id))
            bundle.putString("artistname", bean.name)
            UriNavigator.navigate("userprofile", NavigatorProxy, adapter.context, bundle)
        }
    }
}
