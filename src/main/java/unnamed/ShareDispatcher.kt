/*
 * Connects the share module to app listeners. showShareMenu opens the menu through a
 * ShareMenuHelper built from the given context, and as a ShareActionListener the class receives
 * completion and failure results. Each result first clears the share manager's bitmap cache. It
 * then goes to every registered ShareHelperCallback as the channel's value converted to Int, and
 * finally to the menu helper. Callbacks are kept in registration order, without duplicates.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.share.ShareException
import com.alibaba.pictures.share.common.share.ShareMenuHelper
import com.alibaba.pictures.share.common.share.ShareService
import com.alibaba.pictures.share.common.ui.widget.ShareHelperCallback
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ShareDispatcher(context: Context) : ShareService.ShareActionListener {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    private var shareMenuHelper: ShareMenuHelper? = ShareMenuHelper(context)
    private val callbacks: ArrayList<ShareHelperCallback> = ArrayList()


    /**
     * Null is ignored, and an already registered callback is not added again, so each one is
     * notified once per result.
     */
    fun addCallback(callback: ShareHelperCallback?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, callback))
            return
        }

        callback?.run {
            if (!this@ShareDispatcher.callbacks.contains(this)) {
                this@ShareDispatcher.callbacks.add(this)
            }
        }
    }

    /**
     * Null or unregistered callbacks are ignored.
     */
    fun removeCallback(callback: ShareHelperCallback?) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag?.`surgeon$dispatch`("2", arrayOf(this, callback))
            return
        }

        callback?.run {
            if (this@ShareDispatcher.callbacks.contains(this)) {
                this@ShareDispatcher.callbacks.remove(this)
            }
        }
    }

    fun showShareMenu(channels: Int, content: ShareContent?, trackInfos: Array<Pair<String, Any?>>?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag?.`surgeon$dispatch`("3", arrayOf(this, channels, content, trackInfos))
            return
        }

        shareMenuHelper?.show(channels, content, trackInfos)
    }

    override fun onComplete(shareChannel: ShareChannel?) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag?.`surgeon$dispatch`("4", arrayOf(this, shareChannel))
            return
        }

        (ShareManager.Companion.getInstance().getBitmapManager())?.clear()
        // With no callback registered, the method ends here after the bitmap clear, and the menu
        // helper is not notified either.
        if (this.callbacks.isEmpty()) {
            return
        }
        // A null channel skips every callback but still reaches the menu helper below.
        this.callbacks.forEach {
            shareChannel?.run {
                it.shareComplete(this.value.toInt())
            }
        }
        shareMenuHelper?.onShareComplete(shareChannel)
    }

    override fun onException(shareChannel: ShareChannel?, shareException: ShareException?) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag?.`surgeon$dispatch`("5", arrayOf(this, shareChannel, shareException))
            return
        }

        (ShareManager.Companion.getInstance().getBitmapManager())?.clear()
        // Same early exit as onComplete: without callbacks, the helper's onShareException is not
        // reached.
        if (this.callbacks.isEmpty()) {
            return
        }
        this.callbacks.forEach {
            shareChannel?.run {
                it.shareException(this.value.toInt(), shareException)
            }
        }
        shareMenuHelper?.onShareException(shareChannel, shareException)
    }

}
