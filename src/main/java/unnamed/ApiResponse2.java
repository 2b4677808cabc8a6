/*
 * Carries one request's outcome: status, error code and message, parsed data and the mtop
 * response. The defaults describe an error until the code sets success.
 */
package unnamed;

import android.support.annotation.Nullable;

import mtopsdk.mtop.domain.MtopResponse;

public class ApiResponse2<T> {
    // 0: success, 1: error, 2: no network
    public int status = 1;
    public int errorCode = -1;
    public String errorMessage = "\u7cfb\u7edf\u9519\u8bef";
    @Nullable
    public T data;
    public MtopResponse mtopResponse;
}
