/*
 * Renders a venue's photo album as a sliding pager of photos grouped by tag, and routes the
 * pager's user events out of the holder. bindData shows or hides the pager depending on whether
 * the bound AlbumMo has photos, then installs one listener. That listener's callbacks do three
 * kinds of work: send click and exposure tracking built from the item's actions, open the album
 * page or an action target, and read or fill a bitmap cache scoped to the page fragment and venue
 * id.
 */
package com.alibaba.pictures.bricks.component.venue.album

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.venue.album.data.AlbumMo
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingImgViewActionListener
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.FragmentBitmapCache
import java.util.HashMap

/**
 * <pre>
 *     desc  : 场馆详情相册view
 * </pre>
 */

class VenueAlbumViewHolder(itemView: View) : BaseViewHolder<AlbumMo>(itemView) {
    /**
     * Pager found in the item layout; the callbacks below read its currentTagID at click time, so
     * the album page opens on the tag being viewed.
     */
    private val imgPager = itemView.findViewById<SlidingTagImageView>(R.id.venue_tag_image)

    /**
     * A null or empty venuePhotoList hides the pager and never hands it photos; otherwise the
     * pager is shown and filled. Both paths install the listener.
     */
    override fun bindData(item: IItem<ItemValue>) {
        val venuePhotos = value.venuePhotoList
        if (venuePhotos.isNullOrEmpty()) {
            imgPager.visibility = View.GONE
            initImgPager(item)
            return
        } else {
            imgPager.visibility = View.VISIBLE
            imgPager.initSlidingTagImageView(venuePhotos)
        }
        initImgPager(item)
    }

    /**
     * Replaces the pager's listener on each bind. The callbacks read value and pageContext when
     * they fire, not when they are created, so they follow the holder's current data.
     */
    private fun initImgPager(item: IItem<ItemValue>) {
        imgPager.setListener(object : SlidingImgViewActionListener {
            override fun onAlbumClick() {
                val action = getAction("album_detail")
                action?.trackInfo?.let {
                    UserTrackProviderProxy.click(it, true)
                }
                val bundle = Bundle()
                bundle.putString("venueId", value.venueId)
                bundle.putString("tagId", imgPager.currentTagID)
                pageContext.activity?.let {
                    AppEntry.getInstance().handleUrl(it, ALBUMPAGE, bundle)
                }
            }

            // Exposure of the album button is reported against the same album_detail action that
            // onAlbumClick tracks as a click.
            override fun onAlbumExpose(btnView: View) {
                val action = getAction("album_detail")
                action?.trackInfo?.let {
                    UserTrackProviderProxy.expose(btnView, it)
                }
            }

            // The album_tab trackInfo object is rewritten before each event: spmd becomes
            // tab_<index>, e.g. index 2 gives tab_2, and tabname is set to the tag name.
            override fun onSelectTag(index: Int, tagName: String) {
                val action = getAction("album_tab")
                action?.trackInfo?.let {
                    it.spmd = "tab_${index}";
                    it.args?.put("tabname", tagName)
                    UserTrackProviderProxy.click(it, false)
                }
            }

            override fun onTagExpose(tagView: View, index: Int, tagName: String) {
                val action = getAction("album_tab")
                action?.trackInfo?.let {
                    it.spmd = "tab_${index}";
                    it.args?.put("tabname", tagName)
                    UserTrackProviderProxy.expose(tagView, it)
                }
            }

            // Exposure for the photo at position, reported as item_<position> under the
            // album_photo action.
            override fun scrollOnPosition(view: View, position: Int) {
                val action = getAction("album_photo")
                action?.trackInfo?.let {
                    it.spmd = "item_${position}";
                    UserTrackProviderProxy.expose(view, it)
                }
            }

            // Reaching the end of the strip opens the album_detail action's target through the
            // navigation proxy rather than the ALBUMPAGE route.
            override fun onSlidingEndView() {
                val action = getAction("album_detail")
                pageContext.activity?.let {
                    NavProviderProxy.toUri(it, action)
                }
            }

            // Publishes the pager's background URL as the imgUrl entry of a MSG_VENUE_BG_UPDATE
            // event, so other components on the page can react; a null URL is sent as an empty
            // string.
            override fun updateBgImg(bgUrl: String?) {
                val map = HashMap<String, String?>()
                map["imgUrl"] = bgUrl ?: ""
                item.pageContext.eventDispatcher?.dispatchEvent(MSG_VENUE_BG_UPDATE, map)
            }

            // Cache lookup keyed by fragment, venue id and URL; returns null when the page has no
            // fragment.
            override fun onNeedImgCache(imgUrl: String?): Bitmap? {
                return pageContext.fragment?.let {
                    FragmentBitmapCache.getInstance().getBitmap(it, value.venueId, imgUrl)
                }
            }

            // Stores a loaded bitmap under the same key that onNeedImgCache reads; nothing is
            // stored when there is no fragment.
            override fun onImgCacheLoadSuccess(imgUrl: String?, bitmap: Bitmap?) {
                pageContext.fragment?.let {
                    FragmentBitmapCache.getInstance().putBitmap(it, value.venueId, imgUrl, bitmap)
                }
            }

            // Same navigation as onAlbumClick, but the click is tracked under album_photo with
            // spmd item_<position>.
            override fun onClickImage(position: Int) {
                val action = getAction("album_photo")
                action?.trackInfo?.let {
                    it.spmd = "item_${position}";
                    UserTrackProviderProxy.click(it, true)
                }
                val bundle = Bundle()
                bundle.putString("venueId", value.venueId)
                bundle.putString("tagId", imgPager.currentTagID)
                pageContext.activity?.let {
                    AppEntry.getInstance().handleUrl(it, ALBUMPAGE, bundle)
                }
            }
        })
    }

    /**
     * ALBUMPAGE is the route opened for the album; MSG_VENUE_BG_UPDATE is the event name, built by
     * prefixing PRE_STICKY_HEADER.
     */
    companion object {
        const val ALBUMPAGE = "damai://V1/DmCommonAlbumPage"
        private const val PRE_STICKY_HEADER = "EventBus://"
        const val MSG_VENUE_BG_UPDATE = PRE_STICKY_HEADER + "notification/msg_Venue_bg_update"
    }
}
