/*
 * Lazily created singleton that reads a resource for a URL from the ZCache core and wraps it as a
 * ResourceResult. loadResource builds a request from the URL and the optional headers. It reports
 * failure when no core is available, when no response comes back or when the response carries an
 * error; otherwise it exposes the response data as an in-memory stream.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.taobao.zcache.ResourceRequest;
import com.taobao.zcache.ResourceResponse;
import com.taobao.zcache.ZCache;
import com.taobao.zcache.core.IZCacheCore;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class ZCacheHelper {
    private static ZCacheHelper instance;

    private ZCacheHelper(){

    }

    public static ZCacheHelper getInstance(){
        if(instance == null){
            // The second null check under the class lock keeps concurrent first calls from each
            // building an instance.
            synchronized (ZCacheHelper.class){
                if(instance == null){
                    instance = new ZCacheHelper();
                }
            }
        }
        return instance;
    }

    @Deprecated
    public ResourceResult loadResource(String url, @Nullable Map<String,String> requestHeaders) {
        ResourceRequest request = new ResourceRequest(url, requestHeaders);
        int i = ZCache.i;
        IZCacheCore core = com.taobao.zcache.core.d.a();
        // A null core is treated like a missing response, so the result reports failure instead of
        // throwing.
        ResourceResponse response = core == null ? null : core.getResource(request);

        ResourceResult result = new ResourceResult();
        if(response == null) {
            result.success = false;
        }else {
            // Headers are copied before the error check, so a response that has an error still
            // yields a result with headers but success false.
            result.headers = response.getHeader();
            if(result.headers != null && result.headers.containsKey("X-ZCache-Info")) {
                String zxInfo = result.headers.get("X-ZCache-Info");
            }
            if(response.getError() != null) {
                result.success = false;
            }else{
                result.stream = new ByteArrayInputStream(response.getData());
                result.success = true;
            }
        }
        return result;
    }
}
