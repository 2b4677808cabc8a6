package unnamed;

/**
 * Receives only the namespace whose config was updated.
 */
public interface ConfigUpdateCallback {
    /**
     * 配置更新回调
     * @param namespace
     */
    void onNamespaceUpdate(String namespace);
}
