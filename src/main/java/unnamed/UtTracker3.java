package unnamed;

import android.text.TextUtils;

import com.alibaba.pictures.ut.IConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-level tracking: the app's spm-a code, and each page's name with its spm-b code, set when a
 * page is entered. The page becomes the current page of {@link UtTracker}; its full spm is
 * "spmA.spmB".
 */
public final class UtTracker3 {

    public static final UtTracker3 instance = new UtTracker3();
    public static final UtTracker3 INSTANCE = instance;
    public static final UtTracker3 tracker = instance;

    private String appKey;
    private String spmA = "";
    private String pagePrefix = "";
    /** Page name to page id, for the pages the app knows. */
    private Map<String, String> pageIdMap = new HashMap<>();
    private boolean debug;
    /** Gives the device ids that hits carry. */
    private IConfig config;

    private UtTracker3() {
    }

    /** Called once at start with the app key, the spm-a code and the prefix of page names. */
    public void init(String appKey, String spmA, String pagePrefix) {
        this.appKey = appKey;
        this.spmA = spmA == null ? "" : spmA;
        this.pagePrefix = pagePrefix == null ? "" : pagePrefix;
    }

    public void setPageIdMap(Map<String, String> pageIdMap) {
        this.pageIdMap = pageIdMap == null ? new HashMap<String, String>() : pageIdMap;
    }

    /** The id of a page by its name; null for a page the map does not hold. */
    public String getPageId(String pageName) {
        return pageIdMap.get(pageName);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setConfig(IConfig config) {
        this.config = config;
    }

    public IConfig getConfig() {
        return config;
    }

    public String getSpmA() {
        return spmA;
    }

    /** Makes the page current and records its spm-b code. */
    public void updatePageSpm(String pageName, String spmB) {
        String spm = TextUtils.isEmpty(spmB) ? null : (TextUtils.isEmpty(spmA) ? spmB : spmA + "." + spmB);
        if (spm == null) {
            UtTracker.instance.updatePageName(pageName);
        } else {
            UtTracker.instance.updatePageName(pageName, spm);
        }
    }

    public void setPageSpm(String pageName, String spmB) {
        updatePageSpm(pageName, spmB);
    }

    public void updatePageName(String pageName, String spmB) {
        updatePageSpm(pageName, spmB);
    }

    public void enterPage(String pageName, String spmB) {
        updatePageSpm(pageName, spmB);
    }

    public void trackPageEnter(String pageName, String spmB) {
        updatePageSpm(pageName, spmB);
    }

    public void setDefaultPageNameAndSpmCnt(String pageName, String spmB) {
        updatePageSpm(pageName, spmB);
    }

    public void registerPageSpm(String pageName, String spmB) {
        updatePageSpm(pageName, spmB);
    }
}
