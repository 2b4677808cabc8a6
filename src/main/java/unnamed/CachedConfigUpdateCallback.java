package unnamed;

/**
 * Like ConfigUpdateCallback, but with a flag: true means local cache.
 */
public interface CachedConfigUpdateCallback {
    /**
     * 配置更新回调
     * @param namespace
     * @param filed true local缓存
     */
    void onNamespaceUpdate(String namespace, boolean filed);
}
