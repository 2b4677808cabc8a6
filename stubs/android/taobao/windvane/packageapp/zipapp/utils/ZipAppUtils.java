// Stand-in for the web container's offline-package kit (android.taobao.windvane.packageapp.zipapp):
// maps a page address to the local file of an installed offline package; no package is installed
// here, so no address has a local file (null).
package android.taobao.windvane.packageapp.zipapp.utils;

public class ZipAppUtils {

    public static String getLocPathByUrl(String url) {
        return null;
    }
}
