/*
 * Serializable response holding an app version and its list of native file entries.
 */
package com.taobao.movie.staticload.versioncontrol;

import java.io.Serializable;
import java.util.ArrayList;

public class NativePropertiesInfos implements Serializable {
    public String appVersion;
    public ArrayList<SoFileInfo> nativeFiles;
}
