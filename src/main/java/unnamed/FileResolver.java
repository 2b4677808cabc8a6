package unnamed;

import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;

/**
 * Where a downloaded bundle file lives: under the app's private "bundles" folder, by its name.
 */
public class FileResolver {

    public static File resolve(BundleFileInfo fileInfo) {
        return new File(new File(MovieAppInfo.getInstance().getApplicationContext().getFilesDir(), "bundles"),
                fileInfo.getName());
    }
}
