/*
 * Callbacks for one request: before it runs, on success or failure with the response object, and
 * on a cache hit or miss.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface RequestListener<T> {
    void onSuccess(@NonNull ApiResponse2<T> result);

    void onFail(@NonNull ApiResponse2<T> result);

    void onPreExecute();

    /**
     * 是否命中缓存的回调
     *
     *  @param isHitCache 是否命中缓存
     *  @param result 服务器消息结果
     */
    void hitCache(boolean isHitCache, @NonNull ApiResponse2<T> result);
}
