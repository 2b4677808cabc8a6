// Stand-in for the mini-app container's "inside" host: told when the recent-app cache drops a key.
package com.alipay.mobile.inside.dbdao;

public interface EntryRemovedListener {
    void onRemoved(Object key);
}
