/*
 * Configures and starts TLog for the app. It sets the remote-debug service name, bucket name and
 * RSA key on the shared initializer. It then builds and initializes the logger, and afterwards
 * attaches a remote monitor, an uploader, a message sender and the config-switch receiver.
 */
package unnamed

import android.app.Application

import com.taobao.android.tlog.message.TLogMessage
import com.taobao.android.tlog.uploader.TLogUploader
import com.taobao.tao.log.LogLevel
import com.taobao.tao.log.TLogInitializer
import com.taobao.tlog.remote.TLogConfigSwitchReceiver
import com.taobao.tlog.remote.TLogRemoteMonitor

import java.util.UUID

fun init4(application: Application, logLevel: LogLevel, processName: String, appKey: String, appVersion: String, userNick: String, utdid: String, appId: String, rsaPublishKey: String) {
    // A fresh UUID is made on every call, so each initialization gets a different security key.
    val securityKey = UUID.randomUUID().toString()
    TLogInitializer.getInstance().accsServiceId = "ha-remote-debug"
    TLogInitializer.getInstance().ossBucketName = "motu-debug-log"
    TLogInitializer.getInstance().changeRsaPublishKey( rsaPublishKey)
    // Passes processName both to builder and to setProcessName; the package name comes from the
    // application itself.
    TLogInitializer.getInstance().builder(application, logLevel, "logs", processName, appKey, appVersion)
        .setApplication(application)
        .setSecurityKey(securityKey)
        .setUserNick(userNick)
        .setUtdid(utdid)
        .setAppId(appId)
        .setProcessName(processName)
        .setPackageName(application.packageName)
        .init()
    // The monitor is initialized with the application before it is registered on the initializer.
    val tLogRemoteMonitor = TLogRemoteMonitor()
    tLogRemoteMonitor.init(application)
    TLogInitializer.getInstance().settLogMonitor(tLogRemoteMonitor)

    val tLogUploader = TLogUploader()
    TLogInitializer.getInstance().setLogUploader(tLogUploader)

    val tLogMessage = TLogMessage()
    TLogInitializer.getInstance().setMessageSender(tLogMessage)

    TLogConfigSwitchReceiver.init(application)
}
