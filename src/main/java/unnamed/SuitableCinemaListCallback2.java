/*
 * Passes the results of a suitable-cinema list request to the provider's data observers.
 * onPreExecute clears the holder's cache flag. A cached reply sets result code 32, a network reply
 * code 0 and a failure a code built from the error. Each path writes the result code and message
 * first and then calls every observer with the code, message and data holder.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.SuitableCinemaListDataProvider;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class SuitableCinemaListCallback2 implements MtopResultListener {
    final SuitableCinemaListDataProvider provider;
    
    public SuitableCinemaListCallback2(SuitableCinemaListDataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void hitCache(boolean isFromCache, Object cacheData) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cache reply is cast to SuitableCinemaListInfo before the isFromCache check, so
        // another type throws even when the data would be ignored.
        SuitableCinemaListInfo info = (SuitableCinemaListInfo) cacheData;
        applyCacheInfo(isFromCache, info);
    }

    @Override
    public void onSuccess(Object dataObj) {
        Exist.b(Exist.a() ? 1 : 0);
        SuitableCinemaListInfo info = (SuitableCinemaListInfo) dataObj;
        applyNetworkInfo(info);
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        SuitableCinemaListDataProvider.getDataHolderFor(this.provider).setIsCache(false);
    }

    @Override
    public void onFail(int errorType, int errorCode, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        // Error type 2 gives code 2, a zero error code also gives 2, and any other error code is
        // kept. Example: type 2 and code 500 give 2; type 1 and code 0 give 2; type 1 and code 404
        // give 404.
        if (2 == errorType) {
            SuitableCinemaListDataProvider.setResultCode(this.provider, errorType);
        } else if (errorCode == 0) {
            SuitableCinemaListDataProvider.setResultCode(this.provider, 2);
        } else {
            SuitableCinemaListDataProvider.setResultCode(this.provider, errorCode);
        }

        // The message is stored before the observers run, so they read the same text they are
        // given.
        SuitableCinemaListDataProvider.setResultMsg(this.provider, message);
        for (CinemaListDataObserver obs : (List<CinemaListDataObserver>) SuitableCinemaListDataProvider.getDataObservers(this.provider)) {
            obs.notifyDataChanged(SuitableCinemaListDataProvider.getResultCode(this.provider), message,
            SuitableCinemaListDataProvider.getDataHolderFor(this.provider));
        }
    }

    public void applyCacheInfo(boolean fromCache, SuitableCinemaListInfo info) {
        Exist.b(Exist.a() ? 1 : 0);
        // Observers hear nothing when the data did not come from the cache.
        if (fromCache) {
            SuitableCinemaListDataProvider.getDataHolderFor(this.provider).setIsCache(fromCache);
            SuitableCinemaListDataProvider.setResultCode(this.provider, 32);
            SuitableCinemaListDataProvider.setResultMsg(this.provider, null);

            for (CinemaListDataObserver obs : (List<CinemaListDataObserver>) SuitableCinemaListDataProvider.getDataObservers(this.provider))
                obs.notifyDataChanged(SuitableCinemaListDataProvider.getResultCode(this.provider), null,
                        SuitableCinemaListDataProvider.getDataHolderFor(this.provider));
        }
    }

    public void applyNetworkInfo(SuitableCinemaListInfo info) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cache flag is cleared so observers can tell network data from the cached data sent
        // earlier.
        SuitableCinemaListDataProvider.getDataHolderFor(this.provider).setIsCache(false);
        SuitableCinemaListDataProvider.setResultCode(this.provider, 0);
        SuitableCinemaListDataProvider.setResultMsg(this.provider, null);

        for (CinemaListDataObserver obs : (List<CinemaListDataObserver>) SuitableCinemaListDataProvider.getDataObservers(this.provider))
            obs.notifyDataChanged(SuitableCinemaListDataProvider.getResultCode(this.provider), null,
                 SuitableCinemaListDataProvider.getDataHolderFor(this.provider));
    }
}
