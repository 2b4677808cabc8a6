/*
 * Declares one hook that receives the response object and returns a boolean.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * 数据已成功返回, 但在解析之前调用
 */
public interface PostInterceptor {
    boolean process(@NonNull Object response);
}
