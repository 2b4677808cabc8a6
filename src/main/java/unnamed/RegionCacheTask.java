/*
 * Runnable that RegionListService.buildRegionList starts on a new thread: it walks each group of
 * the built RegionListInfo in map order and passes each region list to
 * RegionCache.getInstance().loadRegions.
 */
package unnamed;

import android.os.SystemClock;

import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;

import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

class RegionCacheTask implements Runnable {
    final RegionListService service;
    final RegionListInfo info;

    RegionCacheTask(RegionListService regionlistservice, RegionListInfo regionlistinfo) {
        service = regionlistservice;
        info = regionlistinfo;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        // The returned thread time is discarded.
        SystemClock.currentThreadTimeMillis();
        Iterator<String> iterator = info.regions.keySet().iterator();

        // The do/while(true) breaks once hasNext is false, so it visits every key once; an empty
        // map loads nothing.
        do {
            if (!iterator.hasNext())
                break;
            String s = iterator.next();
            List list = info.regions.get(s);
            RegionCache.getInstance().loadRegions(list);
        } while (true)
            ;
    }
}
