/*
 * Holds process-wide image settings for MoImage in one singleton. init stores the Application and
 * IMoImageConfig and sets up PhenixManager, setters replace the view monitor, URL fixer, URL list
 * and the two switches, and getters hand them back. Config-backed values (debug, fade-in
 * disabling, 565 disabling and image-off) are asked of the config on each call, so they follow it
 * and fall back to fixed defaults until init supplies a config. Every method first asks
 * InstrumentAPI whether its own key is supported for surgeonFlag; if it is, the call goes to
 * surgeonFlag's dispatch with this and the arguments, and that result replaces the body.
 */
package com.alibaba.pictures.moimage

import android.app.Application

import com.alibaba.pictures.phenix.PhenixManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object MoImageManager {

    /**
     * Set only by init; null until then.
     */
    private var application: Application? = null

    /**
     * May stay null even after init, because init accepts a null config; every config-backed
     * getter then returns its default.
     */
    private var config: IMoImageConfig? = null

    private var urlList: List<String>? = null

    private var viewMonitor: IMoImageViewMonitor? = null

    private var urlFixer: IImageUrlFixer? = null

    /**
     * Local switch read by isFadeInEnabled. It is separate from the config's disableFadeIn, which
     * isFadeInDisabled reads, so the two can disagree.
     */
    private var fadeInEnabled = true

    /**
     * Global switch, on by default until setEnabled(false).
     */
    private var enabled = true

    fun initPhenix() {
        if (InstrumentAPI.support(surgeonFlag, "20")) { surgeonFlag!!.`surgeon$dispatch`("20", arrayOf<Any?>(this)); return }
        PhenixManager.release()
    }

    fun isFadeInDisabled(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "12")) { return surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this)) as Boolean }
        return config?.disableFadeIn() ?: false
    }

    fun isUse565Disabled(url: String?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "14")) { return surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, url)) as Boolean }
        // Without a config this returns true, so RGB_565 conversion is skipped by default. The
        // other config-backed getters default to false instead.
        return config?.disableUse565(url) ?: true
    }

    fun getApplication(): Application? {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Application? }
        return application
    }

    fun getViewMonitor(): IMoImageViewMonitor? {
        if (InstrumentAPI.support(surgeonFlag, "15")) { return surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as IMoImageViewMonitor? }
        return viewMonitor
    }

    fun getUrlFixer(): IImageUrlFixer? {
        if (InstrumentAPI.support(surgeonFlag, "17")) { return surgeonFlag!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as IImageUrlFixer? }
        return urlFixer
    }

    fun isEnabled(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "6")) { return surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as Boolean }
        return enabled
    }

    val isDebug: Boolean
        get() {
            if (InstrumentAPI.support(surgeonFlag, "8")) { return surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as Boolean }
            return config?.debugAble() ?: false
        }

    fun isFadeInEnabled(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Boolean }
        return fadeInEnabled
    }

    @Suppress("UNCHECKED_CAST")
    fun getUrlList(): List<String>? {
        if (InstrumentAPI.support(surgeonFlag, "4")) { return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as List<String>? }
        return urlList
    }

    /**
     * MoImage 初始化
     *
     * @param application : Application
     * @param config      : 配置
     */
    fun init(application: Application, config: IMoImageConfig?) {
        if (InstrumentAPI.support(surgeonFlag, "19")) { surgeonFlag!!.`surgeon$dispatch`("19", arrayOf<Any?>(this, application, config)); return }
        this.application = application
        this.config = config
        // Calling init again replaces the application and config and calls setup again.
        PhenixManager.setup(application)
    }

    /**
     * 设置 View 监控回调
     */
    fun setViewMonitor(viewMonitor: IMoImageViewMonitor?) {
        if (InstrumentAPI.support(surgeonFlag, "16")) { surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, viewMonitor)); return }
        this.viewMonitor = viewMonitor
    }

    /**
     * 设置图片地址矫正回调
     */
    fun setUrlFixer(urlFixer: IImageUrlFixer?) {
        if (InstrumentAPI.support(surgeonFlag, "18")) { surgeonFlag!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, urlFixer)); return }
        this.urlFixer = urlFixer
    }

    /**
     * 设置全局开关
     *
     * @param enabled : 开关
     */
    fun setEnabled(enabled: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "7")) { surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, enabled)); return }
        this.enabled = enabled
    }

    /**
     * 设置全局开关
     *
     * @param fadeInEnabled : 开关
     */
    fun setFadeInEnabled(fadeInEnabled: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "3")) { surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, fadeInEnabled)); return }
        this.fadeInEnabled = fadeInEnabled
    }

    /**
     * 设置 URL 列表
     *
     * @param urlList : URL 列表
     */
    fun setUrlList(urlList: List<String>?) {
        if (InstrumentAPI.support(surgeonFlag, "5")) { surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, urlList)); return }
        this.urlList = urlList
    }

    val isShowImageOff: Boolean
        get() {
            if (InstrumentAPI.support(surgeonFlag, "11")) { return surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as Boolean }
            return config?.showImageOff() ?: false
        }
    /**
     * Hook target checked by every method before its own body runs.
     */
    private var surgeonFlag: ISurgeon? = null
}
