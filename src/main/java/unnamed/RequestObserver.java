/*
 * Callback contract for the start and end of requests, with overloads for plain observers and
 * MtopRequest calls; ShawshankConfig stores the one given to init.
 */
package unnamed;

import android.support.annotation.NonNull;

import mtopsdk.mtop.domain.MtopRequest;

public interface RequestObserver {
    /**
     * 是否active
     */
    boolean isActive();

    /**
     * 开始网络请求
     */
    void onStart(@NonNull Object observer);

    /**
     * servant请求开始
     */
    void onStart(@NonNull MtopRequest request, @NonNull Object observer);

    /**
     * servant请求结束
     */
    boolean onFinish(@NonNull MtopRequest tHttpRequest, @NonNull Object o);

    /**
     * 网络请求结束
     */
    void onFinish(@NonNull Object observer);

}
