/*
 * Holds process-wide image settings: public switches that callers set directly, and flags read
 * through the optional config given to init. init stores the application and config, then sets up
 * PhenixManager. Until it runs, getApplication returns null and each config-backed flag reads as
 * false, except isDisableUse565, which reads as true.
 */
package unnamed

import android.app.Application
import com.alibaba.pictures.moimage.IImageUrlFixer
import com.alibaba.pictures.moimage.IMoImageConfig
import com.alibaba.pictures.moimage.IMoImageViewMonitor
import com.alibaba.pictures.phenix.PhenixManager

object MoImageGlobals {
    private var config: IMoImageConfig? = null
    var isFadeInEnabled: Boolean = true
    var urlWhiteList: List<String>? = null
    var isRecycleEnabled: Boolean = true
    var viewMonitor: IMoImageViewMonitor? = null
    var urlFixer: IImageUrlFixer? = null
    private var application: Application? = null

    /** This object, for callers that read MoImageGlobals.instance. */
    val instance: MoImageGlobals = this

    fun getApplication(): Application? = application

    /**
     * Only releases PhenixManager; the stored config, application and switches stay as they are.
     */
    fun initDefaults() {
        PhenixManager.release()
    }

    val isDebugAble: Boolean
        get() = config?.debugAble() == true

    val isDisableFadeIn: Boolean
        get() = config?.disableFadeIn() == true

    val isDisableJudgeAContextLife: Boolean
        get() = config?.disableJudgeAContextLife() == true

    fun isDisableUse565(guessFormat: String?): Boolean {
        // A null config gives true here, the opposite default to the other config-backed flags.
        return config?.disableUse565(guessFormat) ?: true
    }

    val isShowImageOff: Boolean
        get() = config?.showImageOff() == true

    fun init(application: Application, config: IMoImageConfig?) {
        this.application = application
        this.config = config
        PhenixManager.setup(application)
    }
}
