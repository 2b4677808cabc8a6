/*
 * Holds a constant default index of zero; loading the class also reads the name of the app's
 * current environment mode.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AppEnvHolder {

    private static transient ISurgeon $surgeonFlag;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        MovieAppInfo.getInstance().getEnvMode().name();
    }

}
