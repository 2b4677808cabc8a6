/*
 * Sets up FileUploader with an environment index, the app key, a fixed name and the app's
 * debuggable setting.
 */
package unnamed;

import android.app.Application;

import com.alibaba.pictures.uploader.FileUploader;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import mtopsdk.mtop.domain.EnvModeEnum;

public class UploaderInitializer {
    private static transient ISurgeon $surgeonFlag;

    public void init(Application application) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the instrumentation hook supports id "1", it receives this and the application, and
        // nothing is set up here.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, application});
            return;
        }
        // Environment index: 2 for TEST or TEST_SANDBOX, 1 for PREPARE, 0 for any other mode.
        int i = 0;
        if (MovieAppInfo.getInstance().getEnvMode2() == EnvModeEnum.TEST || MovieAppInfo.getInstance().getEnvMode2() == EnvModeEnum.TEST_SANDBOX) {
            i = 2;
        } else if (MovieAppInfo.getInstance().getEnvMode2() == EnvModeEnum.PREPARE) {
            i = 1;
        }
        FileUploader.init(application, i, MovieAppInfo.getInstance().getAppKey(), "tfmovie");
        FileUploader.setDebuggable(MovieAppInfo.getInstance().isDebuggable());
    }
}
