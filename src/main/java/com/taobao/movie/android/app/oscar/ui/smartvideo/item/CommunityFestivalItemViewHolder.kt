/*
 * Holds the views of one community festival card, found once by id from the item view when the
 * holder is built. Each of the five view properties has a getter and a setter that first ask
 * InstrumentAPI whether the shared companion ISurgeon supports that accessor's key. If it does,
 * the call goes to surgeon$dispatch; if not, the backing field is used. Keys run in pairs per
 * property, an odd number for get and the next even number for set. The init block then rounds the
 * card corners.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.community.R
import com.taobao.movie.android.utils.DisplayUtil

/**
 * Every view lookup happens in the property initializers, so a layout missing any of these ids
 * fails at construction.
 */
class CommunityFestivalItemViewHolder constructor(itemView: View) : CustomRecyclerViewHolder<RecyclerDataItem<*, *>>(itemView) {
    /**
     * Keys "9" and "10". When "10" is dispatched the setter returns early, so the backing field
     * keeps its old view.
     */
    var mTvTag: TextView = itemView.findViewById(R.id.tv_community_festival_tag)
        get() {
            // The shared field is read once into a local, so the support check and the dispatch
            // use the same reference.
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "9")) {
                // The dispatch result is cast to TextView, so any other returned type throws
                // ClassCastException here.
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any>(this)) as TextView
            } else field
        }
        set(mTvTag) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf(this, mTvTag))
                return
            }
            field = mTvTag
        }

    /**
     * Keys "7" and "8", following the same get and set pattern.
     */
    var mTvtime: TextView = itemView.findViewById(R.id.tv_community_festival_time)
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf<Any>(this)) as TextView
            } else field
        }
        set(mTvtime) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf(this, mTvtime))
                return
            }
            field = mTvtime
        }

    /**
     * Keys "5" and "6".
     */
    var mTvtitle: TextView = itemView.findViewById(R.id.tv_community_festival_title)
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "5")) {
                surgeon!!.`surgeon$dispatch`("5", arrayOf<Any>(this)) as TextView
            } else field
        }
        set(mTvtitle) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf(this, mTvtitle))
                return
            }
            field = mTvtitle
        }

    /**
     * Keys "3" and "4", with the dispatch result cast to MoImageView.
     */
    var mBgImg: MoImageView = itemView.findViewById(R.id.community_festival_bg_img)
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as MoImageView
            } else field
        }
        set(mBgImg) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon!!.`surgeon$dispatch`("4", arrayOf(this, mBgImg))
                return
            }
            field = mBgImg
        }

    /**
     * Keys "1" and "2", with the dispatch result cast to CardView.
     */
    var mCardtem: CardView = itemView.findViewById(R.id.community_festival_card_view)
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as CardView
            } else field
        }
        set(mCardtem) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(this, mCardtem))
                return
            }
            field = mCardtem
        }

    init {
        // Init runs after the property initializers above it, so the card view is already
        // assigned. It is read through the key "1" getter, so a dispatched getter decides which
        // card gets the 6 dp radius.
        mCardtem.setRadius(DisplayUtil.dpToPx(6f))
    }

    companion object {
        /**
         * The flag sits in the companion, so one value is shared by all holders.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
