/*
 * Scenic-page subclass of VenueAlbumViewHolder that adds nothing of its own.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.view.View
import com.alibaba.pictures.bricks.component.venue.album.VenueAlbumViewHolder

class ScenicAlbumViewHolder(itemView: View) : VenueAlbumViewHolder(itemView) {
}
