/*
 * Narrows a cinema list to the entries that pass every criterion set in a FilterParams (cinema
 * ids, region, service code, date, member service code, brand), optionally grouping them, then
 * sorts with CinemaListResult.CinemaPriceComparator unless sortFlag is "1". Both public methods
 * clear and refill the one cinemas field and often return that same list, so a list returned
 * earlier is emptied or overwritten by the next call on this instance. Each method, and the
 * reporting thread, first hands the whole call to $surgeonFlag's dispatch when it supports their
 * index.
 */
package com.taobao.movie.android.app.util.cinema;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.model.cinema.CinemaListResult;
import com.taobao.movie.android.app.model.cinema.FilterParams;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor;
import com.taobao.movie.android.utils.DataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CinemaDataFilter {
  private static transient ISurgeon $surgeonFlag;

  /**
   * Shared result buffer for both methods; a caller that keeps a returned list must copy it before
   * calling either method again.
   */
  private List<CinemaMo> cinemas = new ArrayList<>();

  public List<CinemaMo> filterCinemas(List<CinemaMo> cinemaList, FilterParams filter,
      boolean isShowFilterbar) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (List<CinemaMo>) surgeon.surgeon$dispatch("1", new Object[]{this, cinemaList, filter, isShowFilterbar});
    }

    cinemas.clear();
    // An empty input yields the cleared shared list, not the argument, while an empty filter
    // returns the argument itself, unfiltered and unsorted.
    if (DataUtil.isEmpty(cinemaList)) {
      return cinemas;
    }
    if (FilterParams.isEmpty(filter)) {
      return cinemaList;
    }

    List<CinemaMo> listBack = new ArrayList<>();
    List<CinemaMo> scheduledCinemas = new ArrayList<>();
    List<CinemaMo> remainCinemas = new ArrayList<>();
    // The loop walks this copy, and a failed sort reports it, so the report lists every input
    // cinema, not only those that passed.
    listBack.addAll(cinemaList);
    boolean cinemaId;
    boolean districtId;
    boolean supportId;
    boolean showDate;
    boolean showSchedule;
    boolean bigScreen;
    for (CinemaMo cinemaMo : listBack) {
      // An id passes only with a non-digit on each side of it in cinemaIds: in ",12,34," id 12
      // matches but id 2 does not, because the digit 1 precedes it; in "12,34" neither matches,
      // since nothing stands on their outer sides.
      cinemaId = TextUtils.isEmpty(filter.cinemaIds) || filter.cinemaIds
          .matches(".*[\\D]" + cinemaMo.id + "[\\D].*");
      districtId = TextUtils.isEmpty(filter.regionName) || TextUtils.equals(cinemaMo.regionName, filter.regionName);
      supportId = true;
      // A supportCode of zero or less turns this check off; otherwise some entry of supportList
      // must carry the same code.
      if (filter.supportCode > 0) {
        supportId = false;
        if (!DataUtil.isEmpty(cinemaMo.supportList)) {
          for (SupportsMo supportsMo : cinemaMo.supportList) {
            if (supportsMo.code == filter.supportCode) {
              supportId = true;
              break;
            }
          }
        }
      }

      // A date of zero or less accepts every cinema; otherwise supportDate must be non-null and
      // contain that date.
      showDate = (filter.date <= 0) ||
                 (cinemaMo.supportDate != null && cinemaMo.supportDate.contains(filter.date));

      showSchedule = true;
      if (!TextUtils.isEmpty(filter.memberSupportCode)) {
        showSchedule = false;
        if (!DataUtil.isEmpty(cinemaMo.memberSupportList)) {
          for (SupportsMo supportsMo : cinemaMo.memberSupportList) {
            // The member code is held as text, so each integer code is converted before comparing;
            // a filter value "05" never equals code 5.
            if (TextUtils.equals(Integer.toString(supportsMo.code), filter.memberSupportCode)) {
              showSchedule = true;
              break;
            }
          }
        }
      }

      bigScreen = true;
      if (!TextUtils.isEmpty(filter.brandCode)) {
        // The brand check needs a non-empty brandCode on the cinema that equals the filter's
        // exactly.
        bigScreen = (cinemaMo.cinemaBrand != null && !TextUtils.isEmpty(cinemaMo.cinemaBrand.brandCode)
                     && TextUtils.equals(cinemaMo.cinemaBrand.brandCode, filter.brandCode));
      }

      if (cinemaId && districtId && supportId && showDate && showSchedule && bigScreen) {
                // With the filter bar, alwaysGO cinemas go straight into the result, so they come
                // before those with schedules today, which come before the rest; without it, input
                // order is kept.
                if (isShowFilterbar) {
                    if (cinemaMo.alwaysGO) {
                        cinemas.add(cinemaMo);
                    } else if (cinemaMo.availableTodayScheduleCount > 0) {
                        scheduledCinemas.add(cinemaMo);
                    } else {
                        remainCinemas.add(cinemaMo);
                    }
                } else {
                    cinemas.add(cinemaMo);
                }
      }
    }

    if (!DataUtil.isEmpty(scheduledCinemas)) {
      cinemas.addAll(scheduledCinemas);
    }

    if (!DataUtil.isEmpty(remainCinemas)) {
      cinemas.addAll(remainCinemas);
    }
    // Any sortFlag other than "1", null included, re-sorts the combined list with the price
    // comparator, which may reorder the groups built above.
    if (!TextUtils.equals(filter.sortFlag, "1")) {
      try {
        Collections.sort(cinemas, new CinemaListResult.CinemaPriceComparator(0L));
      } catch (Exception e) {
        // report the unsorted cinemas in the background
        if (InstrumentAPI.support($surgeonFlag, "2")) {
          $surgeonFlag.surgeon$dispatch("2", new Object[]{this, listBack});
        } else {
          // When sorting throws, the result stays in grouped order and a background thread formats
          // each input cinema as {id;name;alwaysGO;count;noShowDisplayPrice;distance;}, then
          // passes the string to MovieAppMonitor.report; the method returns without waiting for
          // it.
          final List<CinemaMo> finalCinemaList = listBack;
          new Thread() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
              ISurgeon threadSurgeon = $surgeonFlag;
              if (InstrumentAPI.support(threadSurgeon, "1")) {
                threadSurgeon.surgeon$dispatch("1", new Object[]{this});
                return;
              }
              StringBuffer sb = new StringBuffer();
              for (CinemaMo temp : finalCinemaList) {
                sb.append("{");
                sb.append(temp.id).append(";").append(temp.cinemaName).append(";").append(temp.alwaysGO).append(";").append(temp.availableTodayScheduleCount).append(";").append(temp.noShowDisplayPrice).append(";").append(temp.distance).append(";");
                sb.append("},");
              }
              MovieAppMonitor.report("1201101", sb.toString());
            }
          }.start();
        }
      }
    }
    return cinemas;
  }

  public List<CinemaMo> filterByCinemaId(List<CinemaMo> cinemaList, FilterParams filter) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (List<CinemaMo>) surgeon.surgeon$dispatch("3", new Object[]{this, cinemaList, filter});
    }
    // Filtering happens only with a non-empty cinemaIds and a non-empty list, using the same
    // non-digit-bounded id match as filterCinemas; otherwise the argument comes back as is, though
    // the shared list has still been cleared.
    cinemas.clear();
    if (!TextUtils.isEmpty(filter.cinemaIds) && !DataUtil.isEmpty(cinemaList)) {
      Iterator<CinemaMo> it = cinemaList.iterator();
      while(it.hasNext()){
        CinemaMo mo = it.next();
        if(filter.cinemaIds.matches(".*[\\D]" + mo.id + "[\\D].*")){
          cinemas.add(mo);
        }
      }
      cinemaList = cinemas;
    }
    return cinemaList;
  }

}
