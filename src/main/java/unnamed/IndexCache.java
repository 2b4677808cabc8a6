/*
 * Holds the current IndexDO under this object's lock and keeps three copies in step with it: a
 * file under "/orange_config", two version items in ConfigStoreManager, and the version string
 * passed to MtopSetting.setXOrangeQ. cacheIndex() replaces and persists the index.
 * loadLocalIndex() restores it from disk, or wipes the index and config directories when the
 * stored copy is missing or invalid. clearIndexCache() resets to an empty IndexDO, and lookups
 * scan the index's merged namespace list.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.OLog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.ConfigStoreManager;
import mtopsdk.mtop.intf.MtopSetting;

import pnf.this_.object.does.not.Exist;

public class IndexCache {
    private IndexDO index;

    public IndexCache() {
        index = new IndexDO();
        // Pushes the version string for the empty index, which reads "0" for both versions unless
        // a new IndexDO sets them.
        updateXcmdHeader();
    }

    /**
     * index must not be null, since persistIndex() reads its version fields.
     */
    public void cacheIndex(IndexDO index) {
        synchronized (this) {
            this.index = index;
            persistIndex();
        }
        OLog.b("IndexCache", "cacheIndex index");
    }

    public NameSpaceDO getNameSpace(String ns) {
        if(TextUtils.isEmpty(ns)) {
            return null;
        }
        synchronized (this) {
            if(!index.mergedNamespaces.isEmpty()) {
                for(NameSpaceDO namespace : index.mergedNamespaces) {
                    // Returns the first namespace whose name matches; names are compared exactly.
                    if(ns.equals(namespace.name)) {
                        return namespace;
                    }
                }
            }
        }

        return null;
    }

    public List<NameSpaceDO> getHighLevelNameSpaces() {
        // A new list is built, so callers can change it without touching the cached index.
        List<NameSpaceDO> list = new ArrayList<>();
        synchronized (this) {
            if(!index.mergedNamespaces.isEmpty()) {
                for(NameSpaceDO namespace : index.mergedNamespaces) {
                    if("HIGH".equals(namespace.loadLevel)) {
                        list.add(namespace);
                    }
                }
            }
        }
        OLog.b("IndexCache", "getHighLevelNameSpaces " + list.toString());
        return list;
    }

    public void loadLocalIndex() {
        IndexDO indexDO = (IndexDO) FileCacheUtil.restoreObject("/orange_config", buildIndexKey());
        if(indexDO != null) {
            if(OLog.a(OLog.Level.I))
            {
                OLog.b("IndexCache","loadLocalIndex " + indexDO.toString());
            }
        } else {
            OLog.b("IndexCache","loadLocalIndex null");
        }
        // A missing or invalid stored index also deletes the cached config files through
        // ConfigCache.cleanLocalConfig().
        if(indexDO == null || !indexDO.isValid()) {
            OLog.b("IndexCache","loadLocalIndex invalid");
            clearIndexCache();
            ConfigCache.cleanLocalConfig(GlobalOrange.b());
        } else {
            synchronized (this) {
                index = indexDO;
            }
            // Runs outside the lock; the getters it calls take the lock themselves.
            updateXcmdHeader();
        }
    }

    public void clearIndexCache() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        OLog.b("IndexCache", "clearIndexCache");
        synchronized (this) {
            index = new IndexDO();
            updateXcmdHeader();
            FileCacheUtil.deleteDir("/orange_config");
        }
    }

    public static void saveIndexVersions(String appIndexVersion, String versionIndexVersion) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (!TextUtils.isEmpty(appIndexVersion)) {
            // Empty versions are not written, so the value stored before stays.
            ConfigStoreManager.getInstance().saveConfigItem(GlobalOrange.b(), "orange_config", null, "oconfig_app_index_v", appIndexVersion);
        }
        if (!TextUtils.isEmpty(versionIndexVersion)) {
            ConfigStoreManager.getInstance().saveConfigItem(GlobalOrange.b(), "orange_config", null, "oconfig_version_index_v", versionIndexVersion);
        }
    }

    public synchronized String getAppIndexVersion() {
        // A null version reads as "0".
        return index.appIndexVersion != null ? index.appIndexVersion : "0";
    }

    public synchronized String getVersionIndexVersion() {
        return index.versionIndexVersion != null ? index.versionIndexVersion : "0";
    }

    public synchronized IndexDO getIndex() {
        return index;
    }

    public synchronized String getCdnUrl() {
        return (index != null && index.isValid()) ? ("http://" + index.cdn) : null;
    }

    public static String buildIndexKey() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        sb.append("oindex_")
           .append(GlobalOrange.a().c())
           .append("_")
           .append(GlobalOrange.a().e().getDes());
        return sb.toString();
    }

    private void persistIndex() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        updateXcmdHeader();
        // Called with the lock held from cacheIndex(); the synchronized getters re-enter the same
        // lock.
        saveIndexVersions(getAppIndexVersion(), getVersionIndexVersion());
        FileCacheUtil.persistObject(index, "/orange_config", buildIndexKey());
    }

    private void updateXcmdHeader() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        // For versions "12" and "34" this gives
        // "clientAppIndexVersion=12&clientVersionIndexVersion=34".
        sb.append("clientAppIndexVersion").append("=").append(getAppIndexVersion()).append("&")
          .append("clientVersionIndexVersion").append("=").append(getVersionIndexVersion());
        final String xCmd = sb.toString();
        OLog.b("IndexCache", "setXcmdHeader", "value", xCmd);
        MtopSetting.setXOrangeQ(xCmd);
    }
}
