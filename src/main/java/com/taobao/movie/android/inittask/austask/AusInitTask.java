/*
 * Sets up the file uploader once for the running app. The app's environment mode is mapped to a
 * numeric environment code. That code, the app key and a fixed tag are passed to
 * FileUploader.init, and the debug flag is applied after that. When InstrumentAPI reports a
 * handler for id "1", the whole setup is handed to that handler instead.
 */
package com.taobao.movie.android.inittask.austask;

import android.app.Application;

import com.alibaba.pictures.uploader.FileUploader;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import mtopsdk.mtop.domain.EnvModeEnum;

public class AusInitTask {
    private static transient ISurgeon $surgeonFlag;

    public void initUploader(Application application) {
        int envType;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, application});
            return;
        }
        // Uploader environment: 2 = test, 1 = prepare, 0 = online
        if (MovieAppInfo.getInstance().getEnvMode() == EnvModeEnum.TEST || MovieAppInfo.getInstance().getEnvMode() == EnvModeEnum.TEST_SANDBOX) {
            envType = 2;
        } else {
            // Any mode other than TEST, TEST_SANDBOX or PREPARE, for example ONLINE, gives 0. The
            // env mode is read again for each comparison.
            envType = MovieAppInfo.getInstance().getEnvMode() == EnvModeEnum.PREPARE ? 1 : 0;
        }
        FileUploader.init(application, envType, MovieAppInfo.getInstance().getAppKey(), "tfmovie");
        // The debug switch is applied only after FileUploader.init has registered the application,
        // environment and app key.
        FileUploader.setDebuggable(MovieAppInfo.getInstance().isDebuggable());
    }

    /** The same as initUploader. */
    public void init(Application application) {
        initUploader(application);
    }
}
