/*
 * Sends click, exposure and custom tracking events to the tracker returned by getDogCat() on
 * ShareManager's instance, after passing the arguments through beforeTrack. When getDogCat()
 * returns null, the event is dropped.
 */
package unnamed

import com.alibaba.pictures.share.ShareManager

object TrackingHelper {

    fun clickWithSpm(pageName: String, ctrlName: String, spm: String, args: MutableMap<String, String>) {
        beforeTrack(args)
        ShareManager.Companion.getInstance().getDogCat()?.click(pageName, ctrlName, spm, args)
    }

    /**
     * The defaults give an empty spm and a fresh empty map on each call.
     */
    fun clickCtrl(ctrlName: String, spm: String = "", args: MutableMap<String, String> = LinkedHashMap()) {
        beforeTrack(args)
        ShareManager.Companion.getInstance().getDogCat()?.click(ctrlName, spm, args)
    }

    fun exposeEvent(ctrlName: String, spm: String, args: MutableMap<String, String>) {
        beforeTrack(args)
        ShareManager.Companion.getInstance().getDogCat()?.expose(ctrlName, spm, args)
    }

    fun customEvent(eventName: String, args: MutableMap<String, String>) {
        beforeTrack(args)
        ShareManager.Companion.getInstance().getDogCat()?.custom(eventName, args)
    }

    // Leaves the arguments unchanged.
    private fun beforeTrack(args: Map<String, String>) {
    }
}
