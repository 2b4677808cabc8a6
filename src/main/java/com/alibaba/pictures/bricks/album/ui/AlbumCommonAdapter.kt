/*
 * Shows a list of photo URLs as RecyclerView items, each sized to half the screen width less 24dp
 * at a 16:9 ratio. A tap opens an image browser that receives the whole list and starts at the
 * tapped photo. Each display and each tap is tracked with the venue id. onCreateViewHolder
 * inflates the item layout, and the holder looks up its views once. onBindViewHolder sizes and
 * loads the photo and routes its click to onPhotoClick. Every method first asks InstrumentAPI
 * whether the companion's surgeon handles its key; if so, the arguments go to that dispatch and
 * the method's own body is skipped.
 */
package com.alibaba.pictures.bricks.album.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.imagebrowse.bean.PicInfo

import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy

import unnamed.DisplayHelper
import unnamed.UtTracker

/**
 * venueId may be null and is used only as a tracking argument. photos holds one URL per item in
 * display order, and the whole list is passed to the browser on a tap.
 */
class AlbumCommonAdapter(
    private val venueId: String?,
    private val photos: List<String>
) : RecyclerView.Adapter<AlbumCommonAdapter.AlbumCommonViewHolder>() {

    override fun getItemCount(): Int {
        val surgeon = `$surgeonFlag`
        // When key "3" is supported, the dispatched result is cast to Int, so any other type would
        // throw ClassCastException; otherwise the count is the list size.
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        } else photos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumCommonViewHolder {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`(
                "4",
                arrayOf<Any?>(this, parent, viewType)
            ) as AlbumCommonViewHolder
        } else {
            // attachToRoot is false because RecyclerView attaches the item itself; the parent is
            // still passed so the layout's params are resolved against it.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_album_photo_item, parent, false)
            AlbumCommonViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: AlbumCommonViewHolder, position: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`(
                "5",
                arrayOf<Any?>(this, holder, position)
            )
        } else {
            // For example, with a 1080px screen and 24dp equal to 72px, the width is (1080 - 72) /
            // 2 = 504px.
            val itemWidth =
                (DisplayHelper.instance.screenWidth() - DisplayHelper.instance.dpToPxInt(24f)) / 2
            // Integer math multiplies before dividing, so 504 * 9 / 16 gives 283px rather than
            // losing precision early.
            val photoHeight = itemWidth * 9 / 16
            val photo = holder.photo
            // If the item layout has no img_photo, the row is left unbound and no exposure is
            // recorded.
            if (photo != null) {
                photo.setUrl(photos[position])
                // The existing params object from the inflated layout is changed in place, not
                // replaced.
                photo.layoutParams.width = itemWidth
                photo.layoutParams.height = photoHeight
                // The lambda captures the position at bind time, so the browser opens at the index
                // this row had when it was bound.
                photo.setOnClickListener { v -> onPhotoClick(position, this, holder, v) }
                // The exposure tag is built from the position, so item 0 reports "tab_0".
                UtTracker.shared.expose(photo).setSpm("photo", "tab_$position")
                    .putArg("venue_id", venueId).commit()
            }
        }
    }

    companion object {
        /**
         * Shared by all adapter instances; the view holder checks its own separate field with the
         * same name.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        // Opens the image browser at the tapped photo and tracks the click
        private fun onPhotoClick(
            position: Int,
            adapter: AlbumCommonAdapter,
            holder: AlbumCommonViewHolder,
            v: View
        ) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`(
                    "6",
                    arrayOf<Any?>(
                        position,
                        adapter,
                        holder,
                        v
                    )
                )
            } else {
                val bundle = Bundle()
                val picList = ArrayList<PicInfo>()
                // Every URL becomes a PicInfo, so the browser can page through all photos and not
                // just the tapped one.
                for (url in adapter.photos) {
                    val picInfo = PicInfo()
                    picInfo.setPicUrl(url)
                    picList.add(picInfo)
                }
                // The ArrayList is stored as a Serializable under "pic_info", and "position" tells
                // the browser which entry to show first.
                bundle.putSerializable("pic_info", picList)
                bundle.putInt("position", position)
                val action = Action()
                action.actionType = 1
                action.actionUrl = "damai://videobrowse"
                action.extra = bundle
                // The context comes from the holder's photo view, which is null when that view is
                // missing.
                NavProviderProxy.getProxy().toUri(holder.photo?.context, action)

                // The click tag mirrors the exposure tag but uses the "item_" prefix, for example
                // "item_3".
                UtTracker.shared.click().enable(true).withSpm("photo", "item_$position")
                    .withArg("venue_id", adapter.venueId).send()
            }
        }
    }

    class AlbumCommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Found once when the holder is built. The getter and setter dispatch keys "2" and "3"
         * through the holder's own surgeon field, not the adapter's.
         */
        var photo: MoImageView? = itemView.findViewById(R.id.img_photo)
            get() {
                val surgeon = `$surgeonFlag`
                return if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as MoImageView?
                } else {
                    field
                }
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * Looked up the same way as photo, using keys "4" and "5" on the holder's surgeon field.
         */
        var duration: TextView? = itemView.findViewById(R.id.tv_duration)
            get() {
                val surgeon = `$surgeonFlag`
                return if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as TextView?
                } else {
                    field
                }
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * Returns the RecyclerView item view unless key "1" is dispatched.
         */
        fun getItemView(): View {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as View
            } else {
                itemView
            }
        }

        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }
    }


}
