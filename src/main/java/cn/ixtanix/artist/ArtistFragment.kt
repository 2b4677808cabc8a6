package cn.ixtanix.artist

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.taobao.movie.android.onearch.event.trackClick
import com.velnotor.oneservice.ut.TrackInfo
import unnamed.UtTracker

/**
 * The show side's artist page. Only the members its click and screenshot routers call.
 */
open class ArtistFragment : Fragment() {

    companion object {
        /** A tap on a tracked item of the page reports its click. */
        @JvmStatic
        fun onTrackClick(fragment: ArtistFragment, info: TrackInfo, view: View) {
            info.trackClick()
        }

        /** A screenshot taken over the page is reported as its "top.screenshot" click. */
        @JvmStatic
        fun onScreenShotDetected(fragment: ArtistFragment, path: String?, activity: Activity?) {
            UtTracker.click().pageName("artist").autoSpm(false).spm("top", "screenshot").send()
        }
    }
}
