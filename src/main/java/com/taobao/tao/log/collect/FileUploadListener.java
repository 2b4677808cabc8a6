package com.taobao.tao.log.collect;

/**
 * Upload listener interface.
 */
public interface FileUploadListener {
    /**
     * Called after a file was uploaded.
     */
    public void onSuccess(String path,String response);
    /**
     * Called when the upload fails or is canceled.
     */
    public void onError(String path, String erroCode, String description);
}
