/*
 * Holds process-wide location settings in one singleton and builds AMap-backed location clients.
 * initialize records privacy consent with the AMap location, maps and services libraries, then
 * stores the application, request delegate and error reporter. getLocationClient later reads those
 * stored values, along with the info listener, to configure each new client and register it with
 * the shared LocateQueueManager. Every public member first checks the hot-patch hook for its own
 * key and, when the hook supports that key, returns the hook's result instead of running its own
 * body. Several flags are fixed constants unless patched.
 */
package unnamed

import android.app.Application
import com.alibaba.pictures.piclocation.LocateQueueManager
import com.alibaba.pictures.piclocation.LocationErrorReporter
import com.alibaba.pictures.piclocation.impl.AmapLocateImpl
import com.alibaba.pictures.piclocation.LocationInterface
import com.alibaba.pictures.piclocation.listener.GetBlackListInterface
import com.alibaba.pictures.piclocation.listener.GetLocationInfoInterface
import com.alibaba.pictures.piclocation.mtop.LocationRequestDelegate
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings

object LocationSdk {
    /**
     * Null until initialize runs. getApplication returns it, and getLocationClient takes its
     * applicationContext, so a client built before initialize gets a null context.
     */
    private var application: Application? = null
    private var requestDelegate: LocationRequestDelegate? = null
    private var errorReporter: LocationErrorReporter? = null
    private var debugEnabled: Boolean = false
    /**
     * Filled lazily by getBlackList. It stays null while no provider is set or the provider
     * returns null.
     */
    private var blackList: List<String>? = null
    private var blackListProvider: GetBlackListInterface? = null
    private var locationEnabled: Boolean = true
    /**
     * Created from LocateQueueManager.getInstance on the first unpatched getLocationClient call
     * and reused after that.
     */
    private var clientHolder: LocateQueueManager? = null
    private var locationInfoListener: GetLocationInfoInterface? = null

    // Hot-patch hook: while it supports a key, the call with that key is handed over to it.
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * Call before getLocationClient, since the stored application supplies the client's context.
     * When patched, the hook gets null as its last argument.
     */
    @JvmStatic
    public  fun initialize(application: Application, requestDelegate: LocationRequestDelegate?, errorReporter: LocationErrorReporter? = null) {
        // The hook is read into a local once, so the support check and the dispatch act on the
        // same instance.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon!!.`surgeon$dispatch`(
                "20",
                this,
                application,
                requestDelegate,
                errorReporter,
                null
            )
        } else {
            // Each of the three AMap libraries is told the privacy notice was shown (both flags
            // true) and accepted. This happens before the fields are stored, and it runs even when
            // requestDelegate and errorReporter are null.
            AMapLocationClient.updatePrivacyShow(application, true, true)
            AMapLocationClient.updatePrivacyAgree(application, true)
            com.amap.api.col._3sl.ip.a(false)
            MapsInitializer.updatePrivacyShow(application, true, true)
            MapsInitializer.updatePrivacyAgree(application, true)
            ServiceSettings.updatePrivacyShow(application, true, true)
            ServiceSettings.updatePrivacyAgree(application, true)
            this.application = application
            this.requestDelegate = requestDelegate
            this.errorReporter = errorReporter
        }
    }

    public  fun getApplication(): Application? {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "26")) {
            surgeon!!.`surgeon$dispatch`("26", this) as Application?
        } else application
    }

    public  fun getDebugEnabled(): Boolean {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", this) as Boolean
        } else debugEnabled
    }

    public  fun setDebugEnabled(value: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", this, value)
        } else debugEnabled = value
    }

    public  fun getBlackList(): List<String>? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "25")) {
            return surgeon!!.`surgeon$dispatch`("25", this) as List<String>?
        }
        // Asked from the provider once, then kept
        if (blackList == null) {
            val provider = blackListProvider
            blackList = provider?.getBlackList()
        }
        return blackList
    }

    public  fun setBlackListProvider(value: GetBlackListInterface?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon!!.`surgeon$dispatch`("24", this, value)
        } else {
            blackListProvider = value
        }
    }

    public  fun getLocationInfoListener(): GetLocationInfoInterface? {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "23")) {
            surgeon!!.`surgeon$dispatch`("23", this) as GetLocationInfoInterface?
        } else locationInfoListener
    }

    public  fun setLocationInfoListener(value: GetLocationInfoInterface?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon!!.`surgeon$dispatch`("22", this, value)
        } else locationInfoListener = value
    }

    public  fun getErrorReporter(): LocationErrorReporter? {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", this) as LocationErrorReporter?
        } else errorReporter
    }

    /** The same as getLocationClient(), for callers that read it as a property. */
    val locationClient: LocationInterface
        /**
         * Without the JvmName, this getter would compile to getLocationClient and clash with the
         * function below. Each read builds a new client, just as the function does.
         */
        @JvmName("locationClient") get() = getLocationClient()

    @JvmStatic
    public  fun getLocationClient(): LocationInterface {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "19")) {
            return surgeon!!.`surgeon$dispatch`("19", this) as LocationInterface
        }
        if (clientHolder == null) {
            clientHolder = LocateQueueManager.getInstance()
        }
        // The current delegate is pushed to the shared holder on every call. A delegate replaced
        // by a later initialize therefore reaches the holder before the next client is built.
        clientHolder?.setRequestDelegate(requestDelegate)
        // A new client is built each time, so repeated calls return distinct instances, all tied
        // to the same holder.
        val aMapLocationClient = AmapLocateImpl.newInstance(application?.applicationContext, clientHolder)
        // The listener is read when the client is built, so setLocationInfoListener only affects
        // clients built afterwards.
        aMapLocationClient.setLocationInfoCallback(locationInfoListener)
        // five minutes
        aMapLocationClient.setLocateInterval(300000)
        // The holder keeps every client built here.
        clientHolder?.addLocator(aMapLocationClient)
        return aMapLocationClient
    }

    /**
     * Unpatched, this is always true. isCacheEnabled, isGpsEnabled, isOfflineMode and
     * isWifiScanEnabled below likewise return a fixed false unless the hook takes over their key.
     */
    public  fun isAutoStartEnabled(): Boolean {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", this) as Boolean
        } else true
    }

    public  fun isCacheEnabled(): Boolean {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", this) as Boolean
        } else false
    }

    public  fun isGpsEnabled(): Boolean {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", this) as Boolean
        } else false
    }

    public  fun getLocationEnabled(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            return surgeon!!.`surgeon$dispatch`("13", this) as Boolean
        }
        return locationEnabled
    }

    public  fun setLocationEnabled(value: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`("14", this, value)
        } else {
            locationEnabled = value
        }
    }

    public  fun isOfflineMode(): Boolean {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "15")) {
            surgeon!!.`surgeon$dispatch`("15", this) as Boolean
        } else false
    }

    public  fun isWifiScanEnabled(): Boolean {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "17")) {
            surgeon!!.`surgeon$dispatch`("17", this) as Boolean
        } else false
    }
}
