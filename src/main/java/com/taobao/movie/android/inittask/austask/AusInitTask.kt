/*
 * Sets up the file uploader at app start from the app's environment mode and app key. It then
 * applies the app's uploader flag. Setup needs the application context, so a null application
 * skips it, but the flag is still applied.
 */
package com.taobao.movie.android.inittask.austask

import android.app.Application
import com.alibaba.pictures.uploader.FileUploader
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.appinfo.MovieAppInfo
import com.brinoro.export.UploaderGlobal
import com.brinoro.portal.UploaderDependencyImpl
import com.brinoro.portal.UploaderEnvironmentImpl2
import mtopsdk.mtop.domain.EnvModeEnum

class AusInitTask {

    fun initUploader(application: Application?){
        // When the runtime reports support for this key, the call goes to ipChange and the local
        // body is skipped.
        if (AndroidInstantRuntime.support(ipChange, "-570238671")) {
            ipChange?.`ipc$dispatch`("-570238671", arrayOf(this, application))
            return
        }
        // TEST and TEST_SANDBOX give 2, PREPARE gives 1, and any other mode keeps 0.
        var uploadEnv = 0
        if (MovieAppInfo.getInstance().getEnvMode() === EnvModeEnum.TEST || MovieAppInfo.getInstance().getEnvMode() === EnvModeEnum.TEST_SANDBOX) {
            uploadEnv = 2
        } else if (MovieAppInfo.getInstance().getEnvMode() === EnvModeEnum.PREPARE) {
            uploadEnv = 1
        }
        val appKey = MovieAppInfo.getInstance().getAppKey()
        application?.let {
            FileUploader.n = it.applicationContext
            FileUploader.m = "tfmovie"
            UploaderGlobal.f(application)
            FileUploader.j(uploadEnv)
            // FileUploader.b() is read after the environment number is passed in, and the same
            // value also goes to the environment object below.
            UploaderGlobal.d(FileUploader.b(), appKey)
            var environmentImpl=UploaderEnvironmentImpl2(it)
            environmentImpl.b(FileUploader.b())
            UploaderGlobal.c(UploaderDependencyImpl(it,environmentImpl))
        }
        FileUploader.w(MovieAppInfo.getInstance().getUploaderFlag())
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
