/*
 * Completion callback for the clear cache entry. It hides the progress dialog that ClearCacheItem
 * opened and then shows a toast.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ClearCacheCallback implements CacheCleaner.CleanCallback {

    final ClearCacheItem item;

    ClearCacheCallback(ClearCacheItem clearCacheItem) {
        item = clearCacheItem;
    }

    @Override
    public void onFinished() {
        Exist.b(Exist.a() ? 1 : 0);
        item.activity.dismissProgressDialog();
        item.activity.toast("\u6e05\u9664\u6210\u529f", 0);
    }
}
