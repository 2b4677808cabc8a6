/*
 * Answers the Shawshank SDK's debug queries by reading the MovieAppInfo singleton and its debug
 * service on every call, and passes mtop results and API versions on to that service.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.sdk.ShawshankSDKDebugCallback;

import mtopsdk.mtop.domain.MtopRequest;

public class MovieDebugCallback implements ShawshankSDKDebugCallback {
    @Override
    public String getProjectName() {
        return MovieAppInfo.getInstance().getDebugService().getEagleeyexScmProject();
    }

    @Override
    public boolean isUseHttps() {
        // Read from MovieAppInfo itself rather than from its debug service.
        return MovieAppInfo.getInstance().isUseHttps2();
    }

    @Override
    public boolean isGet() {
        return MovieAppInfo.getInstance().getDebugService().isGet();
    }

    @Override
    public void reportMtopResult(@NonNull MtopRequest mtopRequest, @NonNull Object json) {
        MovieAppInfo.getInstance().getDebugService().reportMtopResult(mtopRequest, json);
    }

    @Override
    public boolean queryMtopMockByKey(@NonNull MtopRequest mtopRequest, @NonNull Object json) {
        // Always reports that no mock exists for the request, whatever the key.
        return false;
    }

    @Override
    public void setApiVersion(@NonNull Object data) {
        MovieAppInfo.getInstance().getDebugService().setApiVersion(data);
    }
}
