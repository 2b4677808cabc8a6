package cn.ixtanix.commonbusiness.citycopy.util;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.citycopy.model.SitesBean;

import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;

import unnamed.LocationInfo2;

/** Locates the user's city for the city list: a located city goes to onGetLocalSuccess; no city, or a failure, ends in onGetLocalFinsih (which puts the fallback city in). */
public class CityLocationUtil {

    public interface LocaltionListener {
        void onGetLocalSuccess(SitesBean sitesBean);

        void onGetLocalFinsih();
    }

    public static void startLocation(final LocaltionListener listener) {
        LocationPicFactory.INSTANCE.createLocator().startLocationRegion(new LocateRegionPicListener() {
            @Override
            public void onRegionSuccess(@Nullable LocationInfo2 info) {
                if (info != null) {
                    SitesBean site = new SitesBean();
                    site.setCityId(info.cityCode);
                    site.setCityName(info.cityName);
                    listener.onGetLocalSuccess(site);
                } else {
                    listener.onGetLocalFinsih();
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                listener.onGetLocalFinsih();
            }
        });
    }
}
