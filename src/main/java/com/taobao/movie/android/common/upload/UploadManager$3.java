/*
 * Subclasses the upload listener without overriding anything, adding only its own static dispatch
 * hook.
 */
package com.taobao.movie.android.common.upload;

import com.android.alibaba.ip.runtime.IpChange;

public class UploadManager$3
extends UploadManager.MovieUploadListener {
    private static transient IpChange $ipChange;
}
