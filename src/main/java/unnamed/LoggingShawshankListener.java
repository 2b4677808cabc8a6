/*
 * Listener that only writes debug logs for each stage of a request: start, success, cache hit and
 * failure. Each log line carries a shared tag and, where there is a response, its data.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.ShawshankResponse;

import com.taobao.movie.shawshank.ShawshankListener;

/**
 * desc:接口监听打印
 */
public class LoggingShawshankListener<T> implements ShawshankListener<T> {

    /**
     * Built once as "SSK." plus the simple class name, which gives "SSK.LoggingShawshankListener".
     */
    @NonNull
    private static final String TAG = StringBuilderUtil2.createBuilder("SSK.").append(LoggingShawshankListener.class.getSimpleName()).toString();

    /**
     * 启动网络请求时回调
     */
    @Override
    public void onPreExecute(){
        ShawshankLoggerImpl.logDebug(TAG,"onPreExecute");
    }

    /**
     * 在接口成功时回调
     * @param response 服务器响应内容
     */
    @Override
    public void onSuccess(@NonNull ShawshankResponse<T> response){
        // Appending response.data uses its string form, so a null payload logs as
        // "onSuccess:null".
        ShawshankLoggerImpl.logDebug(TAG,StringBuilderUtil2.createBuilder("onSuccess:").append(response.data).toString());
    }

    /**
     * 是否命中缓存
     * @param hit 是否命中缓存，true表示命中缓存
     */
    @Override
    public void hitCache(boolean hit, @NonNull ShawshankResponse<T> response){
        // Plain concatenation is used here, and it gives the same string form; hit true with data
        // "x" logs "hitCache:true,responsex".
        ShawshankLoggerImpl.logDebug(TAG,"hitCache:"+hit+",response"+response.data);
    }


    /**
     * 在接口失败时回调
     */
    @Override
    public void onFail(@NonNull ShawshankResponse<T> response){
        // Failure logs only the response data, at the same debug level as success.
        ShawshankLoggerImpl.logDebug(TAG,StringBuilderUtil2.createBuilder("onFail:").append(response.data).toString());
    }

}
