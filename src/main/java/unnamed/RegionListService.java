/*
 * Region service that produces RegionListInfo. buildRegionList puts a "hot" group first, then the
 * remaining keys sorted, and records each key in letterList in the same order. It then starts a
 * RegionCacheTask thread to load the lists into RegionCache. changeRegion asks for a location only
 * when a region is already selected.
 */
package unnamed;

import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import pnf.this_.object.does.not.Exist;

public class RegionListService extends BaseRegionService {

	@Override
	protected Object buildResult(long l, LinkedHashMap linkedhashmap) {
		return buildRegionList(l, linkedhashmap);
	}

	protected RegionListInfo buildRegionList(long activityid, LinkedHashMap<String, ArrayList<RegionMo>> resultMap) {
		RegionListInfo info = new RegionListInfo();
		info.regions = new LinkedHashMap<>();
        info.letterList = new ArrayList<String>();
        // Removing "hot" from the caller's map keeps it out of the sort below; it is stored under
        // a fixed key with its own letterList entry.
        ArrayList<RegionMo> hotList = resultMap.get("hot");
        resultMap.remove("hot");
        if(hotList != null)
        {
            info.regions.put("\u70ed\u95e8", hotList);
            info.letterList.add("\u70ED");
        }
        
        Object[] s = resultMap.keySet().toArray();
        // Keys sort in natural String order, e.g. "B","A","C" follow the hot group as A, B, C; a
        // map holding only "hot" yields just that group.
        Arrays.sort(s);
        for(int i = 0; i < s.length; i++)
        {
            info.regions.put(s[i].toString(), resultMap.get(s[i]));
            info.letterList.add(s[i].toString());
        }
        
        (new Thread(new RegionCacheTask(this, info))).start();
        
        return info;
	}

	@Override
	public void changeRegion(WeakReference weakreference,
			RegionExtService.ChangeRegionListener changeregionlistener) {
		Exist.b(Exist.a() ? 1 : 0);
		// When cachedRegion is null or its cityCode is "-1", no location is requested and
		// changeregionlistener is not called.
		if (cachedRegion != null
				&& !"-1".equals(cachedRegion.cityCode))
			LocationServiceFactory.create().requestLocation(
					new RegionChangeLocationCallback(this, weakreference,
							changeregionlistener));
	}
}
