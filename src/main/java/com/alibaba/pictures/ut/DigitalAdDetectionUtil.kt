/*
 * Sends ad exposure and click tracking requests. Each non-empty URL runs as a task on a cached
 * thread pool. The task fills device placeholders, logs an exposure event, requests the URL, and
 * logs a failure event unless the response is 200. Device identifiers are read when each task is
 * constructed, not when it runs.
 */
package com.alibaba.pictures.ut

import unnamed.Md5Utils
import unnamed.UtTracker3
import unnamed.UtLogger
import unnamed.UtTracker
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object DigitalAdDetectionUtil {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Null or empty entries are skipped. Of model, only action is read later.
     */
    fun onAdShowAndClick(paths: ArrayList<String?>?, model: DigitalAdDetectionModel?) {
        if (paths.isNullOrEmpty()) return
        UtLogger.d("DigitalAdDetectionUtil:onAdShowAndClick: $paths")
        try {
            for (path in paths) {
                if (path.isNullOrEmpty()) continue
                executor.execute(AdShowRunnable(path, model))
            }
        } catch (e: Exception) {
            UtLogger.e("onAdShowAndClick:${e.message}")
        }

    }

    class AdShowRunnable(url: String, val model: DigitalAdDetectionModel?) : Runnable {
        private var path: String? = url
        private var mac: String? = null
        private var androidId: String? = null
        private var oaid: String? = null

        /**
         * Colons are stripped from uttid before hashing, so "aa:bb" is hashed as "aabb", while
         * oaid stays unhashed. If getConfig returns null, all three fields stay null and their
         * placeholders remain in the URL.
         */
        init {
            UtTracker3.INSTANCE.getConfig()?.let {
                this.mac = Md5Utils.md5(it.uttid?.replace(":",""))
                this.androidId = Md5Utils.md5(it.androidId)
                this.oaid = it.oaid
            }
        }

        override fun run() {
            try {
                // Fill in the tracking macros of the ad url
                path = path?.replace("__OS__","0")
                path?.let {
                    // A placeholder is replaced only when its value is non-null.
                    mac?.let { path = path?.replace("__MAC__", it) }
                    androidId?.let {
                        path = path?.replace("__ANDROIDID__",it)
                    }
                    oaid?.let {
                        path = path?.replace("__OAID__", it)
                    }
                }
                UtLogger.d("DigitalAdDetectionUtil:onAdShowAndClick Path: $path")
                val cat = UtTracker.instance.clickCat()
                    .pageName("Page_All")
                    .controlName("ExternADExpose")
                cat.args(
                    arrayOf(
                        "url", URLEncoder.encode(path ?: "", "utf-8"),
                        "action", model?.action
                    )
                ).send()
                val url = URL(path?.trim())
                val httpURLConnection = url.openConnection() as HttpURLConnection
                // The finally block disconnects even when reading the code throws; that exception
                // reaches the outer catch, so no failure event is sent.
                val code = try { httpURLConnection.responseCode } finally { httpURLConnection.disconnect() }
                // Every other code, including redirects and 204, counts as a failure.
                if (code != HttpURLConnection.HTTP_OK) {
                    val catFail = UtTracker.instance.clickCat()
                        .pageName("Page_All")
                        .controlName("ExternADExposeFail")
                    catFail.args(
                        arrayOf(
                            "url", URLEncoder.encode(path ?: "", "utf-8"),
                            "code", code?.toString()
                        )
                    ).send()
                }
            } catch (e: Exception) {
                // Errors such as a malformed URL are only logged and never retried.
                UtLogger.e("AdShowRunnable:${e.message}")
            }
        }
    }
}
