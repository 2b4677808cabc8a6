/*
 * Keeps one cinema-list provider per integer id, each with its own data holder, observer list and
 * last outcome. queryItemCinema checks the show id, calls preLoad on every observer and sends the
 * request through OscarExtService. The interceptor then casts the raw response and parses its
 * returnValue into the shared CinemaListDataHolder. The listener records a result code and message
 * for a cache hit, success or failure and pushes them with the holder to each observer. Observers
 * that register later, and notifyDataSetChanged, replay that stored code and message.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.datamanager;

import unnamed.ServiceLocator;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListResponse;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuitableCinemaListDataProvider implements Serializable {
  private static transient /* synthetic */ IpChange $ipChange;

  private static final String TAG = "SuitableCinemaListDataProvider";
  private OscarExtService oscarExtService;
  private RegionExtService regionExtService;
  private List<CinemaDataObserver> dataObservers;
  private CinemaListDataHolder dataHolder;
  /**
   * Providers keyed by a caller-chosen id: getsInstance creates one on first use and returns the
   * same object after that, so callers sharing an id share its observers and data until destory
   * removes the entry.
   */
  private static SparseArray<SuitableCinemaListDataProvider> sInstanceList = new SparseArray<>();

  /**
   * resultMsg and resultCode hold the last outcome the listener saw and are replayed to late
   * observers; before any reply they are null and 0.
   */
  private String resultMsg;
  private int resultCode;

  /**
   * Private so instances come only from getsInstance; each one gets a fresh holder and an empty
   * observer list.
   */
  private SuitableCinemaListDataProvider() {
    oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
    regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
    dataHolder = new CinemaListDataHolder();
    dataObservers = new ArrayList<CinemaDataObserver>();
  }

  /**
   * Only drops the map entry, so the next getsInstance with this id builds a new provider; the
   * removed one keeps its observers and is not told to cancel anything.
   */
  public static void destory(int instanceId) {
    // When support reports a handler for this key, the call is handed to $ipChange with the
    // arguments boxed and the body below is skipped; every method here begins the same way.
    if (AndroidInstantRuntime.support($ipChange, "-1642516503")) {
      $ipChange.ipc$dispatch("-1642516503", new Object[] {Integer.valueOf(instanceId)});
      return;
    }
    SuitableCinemaListDataProvider mInstance = sInstanceList.get(instanceId);
    sInstanceList.remove(instanceId);
  }

  public static SuitableCinemaListDataProvider getsInstance(int instanceId) {
    if (AndroidInstantRuntime.support($ipChange, "-962079445")) {
      return (SuitableCinemaListDataProvider)
          $ipChange.ipc$dispatch("-962079445", new Object[] {Integer.valueOf(instanceId)});
    }
    SuitableCinemaListDataProvider mInstance = sInstanceList.get(instanceId);
    if (mInstance == null) {
      mInstance = new SuitableCinemaListDataProvider();
      sInstanceList.put(instanceId, mInstance);
    }
    return mInstance;
  }

  /**
   * Runs on the raw response and fills dataHolder from it, which is why onSuccess can notify
   * observers without reading its own argument.
   */
  private ShawshankPostInterceptor shawshankPostInterceptor =
      new ShawshankPostInterceptor() {
        private static transient /* synthetic */ IpChange $ipChange;

        @Override
        public boolean process(@NonNull Object response) {
          if (AndroidInstantRuntime.support($ipChange, "-533503022")) {
            return (boolean) $ipChange.ipc$dispatch("-533503022", new Object[] {this, response});
          }
          // A response that is not a SuitableCinemaListResponse, or a failure in parseData, is
          // caught and printed, leaving the holder as parseData left it.
          try {
            SuitableCinemaListResponse cinemaListResponse = (SuitableCinemaListResponse) response;
            SuitableCinemaListInfo listInfo = new SuitableCinemaListInfo();
            listInfo.cinemaMap = cinemaListResponse.returnValue;
            dataHolder.parseData(listInfo);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Returns true whether or not parsing succeeded.
          return true;
        }
      };

  private MtopResultListener<SuitableCinemaListInfo> resultListener =
      new MtopResultListener<SuitableCinemaListInfo>() {
        private static transient /* synthetic */ IpChange $ipChange;

        @Override
        public void onPreExecute() {
          if (AndroidInstantRuntime.support($ipChange, "207101625")) {
            $ipChange.ipc$dispatch("207101625", new Object[] {this});
            return;
          }
          // Clears the cache flag at the start of each request, so a holder from an earlier cache
          // hit is not still marked as cached.
          dataHolder.setIsCache(false);
        }

        @Override
        public void hitCache(boolean cache, SuitableCinemaListInfo s) {
          if (AndroidInstantRuntime.support($ipChange, "1054010787")) {
            $ipChange.ipc$dispatch(
                "1054010787", new Object[] {this, Boolean.valueOf(cache), s});
            return;
          }
          // Only an actual cache hit notifies; code 32 with a null message tells observers the
          // holder was marked as cached.
          if (cache) {
            dataHolder.setIsCache(cache);
            resultCode = 32;
            resultMsg = null;
            for (CinemaDataObserver dataObserver : dataObservers) {
              dataObserver.notifyDataChanged(resultCode, resultMsg, dataHolder);
            }
          }
        }

        @Override
        public void onSuccess(SuitableCinemaListInfo s) {
          if (AndroidInstantRuntime.support($ipChange, "2129819526")) {
            $ipChange.ipc$dispatch("2129819526", new Object[] {this, s});
            return;
          }
          // The argument s is not used; observers receive dataHolder, the object the interceptor
          // parses into.
          dataHolder.setIsCache(false);
          resultCode = 0;
          resultMsg = null;
          for (CinemaDataObserver dataObserver : dataObservers) {
            dataObserver.notifyDataChanged(resultCode, resultMsg, dataHolder);
          }
        }

        @Override
        public void onFail(int errorCode, int code, String msg) {
          if (AndroidInstantRuntime.support($ipChange, "1336796567")) {
            $ipChange.ipc$dispatch(
                "1336796567", new Object[] {this, Integer.valueOf(errorCode), Integer.valueOf(code), msg});
            return;
          }
          // errorCode 2 is kept as is; otherwise a code of 0 becomes 2 and any other code passes
          // through, e.g. (1, 0) gives 2 and (1, 7) gives 7.
          if (2 == errorCode) {
            resultCode = errorCode;
          } else if (code == 0) {
            resultCode = 2;
          } else {
            resultCode = code;
          }
          resultMsg = msg;
          // The holder is sent unchanged, so observers still see whatever data it already held.
          for (CinemaDataObserver dataObserver : dataObservers) {
            dataObserver.notifyDataChanged(resultCode, resultMsg, dataHolder);
          }
        }
      };

  /**
   * Does the request work for queryItemCinema, which passes zero for both coordinates.
   */
  private void queryItemCinemaInternal(
      String showId,
      long activityId,
      long regionId,
      String date,
      boolean needSort,
      boolean autoLoadMore,
      double lat,
      double lng) {
    if (AndroidInstantRuntime.support($ipChange, "352522425")) {
      $ipChange.ipc$dispatch(
          "352522425",
          new Object[] {
              this,
              showId,
              Long.valueOf(activityId),
              Long.valueOf(regionId),
              date,
              Boolean.valueOf(needSort),
              Boolean.valueOf(autoLoadMore),
              Double.valueOf(lat),
              Double.valueOf(lng)
          });
      return;
    }
    // Stores the activity id in the holder before sending the request.
    dataHolder.setOutActivityId(activityId);
    oscarExtService.queryItemCinema(
        shawshankPostInterceptor,
        hashCode(),
        showId,
        lat,
        lng,
        activityId,
        regionId,
        date,
        needSort,
        autoLoadMore,
        resultListener);
  }

  public CinemaListDataHolder getDataHolder() {
    if (AndroidInstantRuntime.support($ipChange, "330000192")) {
      return (CinemaListDataHolder) $ipChange.ipc$dispatch("330000192", new Object[] {this});
    }
    return dataHolder;
  }

  public RegionMo getUserRegion() {
    if (AndroidInstantRuntime.support($ipChange, "-753790303")) {
      return (RegionMo) $ipChange.ipc$dispatch("-753790303", new Object[] {this});
    }
    // Delegates to the region service looked up in the constructor.
    return regionExtService.getUserRegion();
  }

  /**
   * Re-sends the stored outcome and current holder to every observer without any new request.
   */
  public void notifyDataSetChanged() {
    if (AndroidInstantRuntime.support($ipChange, "2088474263")) {
      $ipChange.ipc$dispatch("2088474263", new Object[] {this});
      return;
    }
    if (dataObservers != null) {
      for (CinemaDataObserver observer : dataObservers) {
        observer.notifyDataChanged(resultCode, resultMsg, dataHolder);
      }
    }
  }

  public void queryItemCinema(
      String showId,
      long activityId,
      long regionId,
      String date,
      boolean needSort,
      boolean autoLoadMore) {
    if (AndroidInstantRuntime.support($ipChange, "-477043914")) {
      $ipChange.ipc$dispatch(
          "-477043914",
          new Object[] {
              this, showId, Long.valueOf(activityId), Long.valueOf(regionId), date, Boolean.valueOf(needSort), Boolean.valueOf(autoLoadMore)
          });
      return;
    }
    // An empty or null show id sends code 4 with a null holder and makes no request; resultCode
    // and resultMsg are not changed, so later replays do not carry this error.
    if (TextUtils.isEmpty(showId)) {
      for (CinemaDataObserver observer : dataObservers) {
        observer.notifyDataChanged(4, "参数错误", null);
      }
      return;
    }
    // Each observer gets preLoad before the request is sent.
    for (CinemaDataObserver observer : dataObservers) {
      observer.preLoad();
    }
    queryItemCinemaInternal(
        showId, activityId, regionId, date, needSort, autoLoadMore, 0.0d, 0.0d);
  }

  public void registerDataObserver(CinemaDataObserver dataObserver) {
    if (AndroidInstantRuntime.support($ipChange, "1274181737")) {
      $ipChange.ipc$dispatch("1274181737", new Object[] {this, dataObserver});
      return;
    }
    // Defaults to notifying the new observer at once.
    registerDataObserver(dataObserver, true);
  }

  public void unRegisterDataObserver(CinemaDataObserver dataObserver) {
    if (AndroidInstantRuntime.support($ipChange, "1335603298")) {
      $ipChange.ipc$dispatch("1335603298", new Object[] {this, dataObserver});
      return;
    }
    // The list allows duplicates, so an observer added twice is notified twice and needs two
    // removals.
    dataObservers.remove(dataObserver);
    if (dataObservers.isEmpty()) {
      // no observers left, cancel the pending request
      oscarExtService.cancel(hashCode());
    }
  }

  /**
   * With notifyNow the observer at once receives the stored code, message and holder, which before
   * any reply are 0, null and an empty holder.
   */
  public void registerDataObserver(CinemaDataObserver dataObserver, boolean notifyNow) {
    if (AndroidInstantRuntime.support($ipChange, "844973963")) {
      $ipChange.ipc$dispatch(
          "844973963", new Object[] {this, dataObserver, Boolean.valueOf(notifyNow)});
      return;
    }
    dataObservers.add(dataObserver);
    if (notifyNow) {
      dataObserver.notifyDataChanged(resultCode, resultMsg, dataHolder);
    }
  }
}
