/*
 * Manages native library groups through the Solid service. init starts the service, and
 * onSolidInitFinish records the outcome that installSoGroup requires. A request maps the group
 * name to its library records and succeeds at once if all are loaded. It tries loadSoGroup when
 * the service reports the group downloaded. Otherwise it opens SoLibInstallActivity, parking the
 * listener under a key carried in the intent. Shared state is the initialized flag, the init
 * listener, the pending map and the loaded flags on record objects that soGroupMap shares.
 */
package com.taobao.movie.android.solid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.taobao.movie.android.solid.activity.SoLibInstallActivity
import com.taobao.movie.android.solid.listener.SoInstallListener
import com.taobao.movie.android.solid.model.SoInstallResult
import com.taobao.movie.android.solid.model.SoRecord
import com.taobao.movie.appinfo.MovieAppInfo
import com.youku.arch.solid.SoGroupLoader
import com.youku.arch.solid.Solid
import com.youku.arch.solid.Status
import com.youku.arch.solid.d
import com.youku.arch.solid.download.b
import unnamed.Logger
import unnamed.ProcessUtils
import unnamed.SoGroupInstallListener
import unnamed.SoGroupRequest
import unnamed.StringUtils
import unnamed.ThrowableFormatter
import unnamed.UtTracker

class SolidManager {
    private var initialized = false

    /** Told once when init finishes. */
    private var initListener: Solid.OnInitFinishCallback? = null
    private var flutterSoRecords: List<SoRecord> =
        arrayListOf(
            SoRecord("libflutter.so"),
            SoRecord("libapp.so")
        )

    private var amapSoRecords: List<SoRecord> =
        arrayListOf(
            SoRecord("libAMapSDK_MAP_v10_1_500.so")
        )

    private var youkuPlayerSoRecords: List<SoRecord> =
        arrayListOf(
            SoRecord("libffmpeg.so"),
            SoRecord("libopr.so"),
            SoRecord("libdownloader.so"),
            SoRecord("libYouKuABR.so"),
            SoRecord("libdvvcd.so"),
            SoRecord("libaliplayer.so"),
            SoRecord("libalixplayer.so")
        )

    /**
     * so组name - 具体so name列表的map映射
     */
    private val soGroupMap: HashMap<String, List<SoRecord>> = hashMapOf(
        "tppFlutterSo" to flutterSoRecords,
        "tppAmapSo" to amapSoRecords,
        "tppYoukuPlayerSo" to youkuPlayerSoRecords
    )

    /**
     * key -- 跳转intent的hashCode；方便回调本地关联
     * value -- SoInstallListener
     */
    private val pendingInstallListeners = HashMap<String, SoInstallListener>()

    /**
     * Returns the removed listener, or null when the key is unknown.
     */
    fun removePendingListener(key: String) = pendingInstallListeners.remove(key)

    fun installSoGroup(context: Context, soGroup: String, listener: SoInstallListener?) {
        val soGroupInstallListener = SoGroupInstallListener(soGroup, listener)

        //1 判断是否solid初始化完毕
        if (!initialized) {
            // Failure codes: 100 means not initialized and 101 means an unknown or empty group.
            // Code 102 comes from loadSoGroup.
            soGroupInstallListener.onInstallFail("100", "solid尚未初始化完毕")
            return
        }

        //2 获取soGroup对应的soName list
        val soRecords = soGroupMap[soGroup]
        //没有找到对应的SoGroup
        if (soRecords.isNullOrEmpty()) {
            soGroupInstallListener.onInstallFail("101", "没有找到对应的so group")
            return
        }

        //3 对应的SoGroup已经加载完毕
        val alreadyInstalled = soRecords.all { (_, systemLoaded) -> systemLoaded }

        if (alreadyInstalled) {
            soGroupInstallListener.onInstallSuccess()
        } else {
            //4 尝试调用接口查询对应的SoGroup是否已经下载完毕
            val request = SoGroupRequest(1)
            request.soGroupName = soGroup
            val status = SoGroupLoader.getStatus(request)
            // Only a DOWNLOADED status tries an in-place load. A failed load, or any other status,
            // falls through to the install screen.
            if (Status.DOWNLOADED == status) {
                // 5 soGroup已经下载完毕，则接口加载
                val soInstallResult = loadSoGroup(soGroup)
                if (soInstallResult.soInstallSuccess) {
                    soGroupInstallListener.onInstallSuccess()
                    return
                }
            }

            //6 soGroup未下载或加载失败，跳转到SoLibInstallActivity安装
            val intent = Intent(context, SoLibInstallActivity::class.java)
            // The key travels in the Extra so the same listener can later be found and removed
            // through removePendingListener.
            val key = intent.hashCode().toString()
            pendingInstallListeners.put(key, soGroupInstallListener)

            val extra = SoLibInstallActivity.Extra(soGroup, key)
            intent.putExtra("extra_key", extra)
            // Android requires a new task when an activity is started from a non-Activity context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    fun getAotSharedLibraryName(): String? {
        //solid查询aot so的文件路径
        val request = SoGroupRequest(1)
        request.soGroupName = "libapp.so"
        val file = SoGroupLoader.getSoGroupDetail(request)
        // A message "/x/libapp.so" gives "--aot-shared-library-name=/x/libapp.so". A null detail
        // or message gives null.
        return file?.message?.let { "--aot-shared-library-name=${it}" }
    }

    /**
     * Returns early only after a successful init. A call made before the callback arrives, or
     * after a failure, starts the service init again.
     */
    fun init(application: Application, timeout: Long) {
        if (initialized) {
            return
        }

        val builder = d.a_2(application)
            .b(MovieAppInfo.getInstance().isDebuggable)
            .h(true)
            .e(ProcessUtils.currentProcessName(application))
            .d(timeout) //超时时间
            .g(MovieAppInfo.getInstance().productVersion2)
            .c(b("1")) //use your download manager
            .f { stage, _ ->
                var args = arrayOf("stage", stage.name ?: "")
                // Each reported stage is tracked as a solid event named by the stage, using an
                // empty string for a null name.
                UtTracker.trackCustomEvent("solid", *args)
                Logger.log("SolidManager", "reportStageResult stageName ${stage.name}")
            }

        //call solid init
        Solid.p().t(builder.a()) { success -> onSolidInitFinish(this, success) }
    }

    /**
     * Runs init and tells listener how it finished. The caller names no timeout: the service's
     * own default stands (0).
     */
    fun init(application: Application, listener: Solid.OnInitFinishCallback?) {
        // An initialized manager answers true at once. Otherwise the listener replaces any earlier
        // one until onSolidInitFinish.
        if (initialized) {
            listener?.onFinish(true)
            return
        }
        initListener = listener
        init(application, 0L)
    }

    /**
     * Loads the group's libraries in list order. The first failure returns code 102 with the
     * library name and throwable text, and libraries loaded before it stay loaded and flagged. An
     * unknown group returns the not-found result.
     */
    open fun loadSoGroup(soGroup: String): SoInstallResult {
        val soRecords = soGroupMap.get(soGroup)

        if (soRecords.isNullOrEmpty()) {
            return SoInstallResult.createNotFoundResult()
        }

        for (so in soRecords) {
            val request = SoGroupRequest(1)
            request.soGroupName = so.soLibName
            try {
                val file = SoGroupLoader.getSoGroupDetail(request)
                val s: String? = file?.message
                // A missing path is thrown so that it takes the same 102 path as a load error.
                if (s == null || s.isEmpty()) {
                    val error: String? =
                        soGroup + " downloaded, but none " + so.soLibName + "file path"
                    throw IllegalStateException(error)
                }
                System.load(s)
                Logger.log("Devon", "System.load: $s")
                // The flag persists because soGroupMap holds these same record objects, so
                // installSoGroup can later answer without reloading.
                so.isSystemLoaded = true
            } catch (e: Throwable) {
                e.printStackTrace()
                val msg =
                    ThrowableFormatter.appendThrowable(e, StringBuilder(StringUtils.concat(so.soLibName, " System.load fail:")))
                return SoInstallResult("102", msg, false)
            }
        }

        return SoInstallResult.createSuccessResult()
    }

    /**
     * installSo and getSoPath only forward to loadSoGroup, installSoGroup and
     * getAotSharedLibraryName.
     */
    fun installSo(soGroup: String): SoInstallResult = loadSoGroup(soGroup)

    fun installSo(context: Context, soGroup: String, listener: SoInstallListener?) =
        installSoGroup(context, soGroup, listener)

    fun getSoPath(): String? = getAotSharedLibraryName()

    companion object {
        // The JvmName keeps the property getter from clashing with getInstance on the JVM. The
        // instance is built once, under a lock.
        @get:JvmName("getInstanceLazy")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SolidManager() }

        fun getInstance(): SolidManager = instance

        /**
         * The init callback: a success marks the manager initialized; the init listener hears
         * either way.
         */
        @JvmStatic
        fun onSolidInitFinish(manager: SolidManager, success: Boolean) {
            // Only success sets initialized, so after a failure installSoGroup keeps answering
            // 100.
            if (success) {
                manager.initialized = true
                Logger.log("SolidManager", "solid init success")
                Solid.p().v()
            }
            // Cleared after one notice so that a later finish does not call it again.
            manager.initListener?.onFinish(success)
            manager.initListener = null
        }
    }

}
