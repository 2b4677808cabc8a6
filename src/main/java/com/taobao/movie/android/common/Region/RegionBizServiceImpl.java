/*
 * Provides city (region) services: it fetches the city list through a Shawshank request, reshapes
 * the returned letter-keyed map into a RegionListInfo, and can offer to switch the user's city
 * after a location fix. requestRegions hands each raw response to buildRegionListInfo, which calls
 * groupRegionsByLetter, and that method feeds every city into the shared RegionPinyinHolder. The
 * switch prompt reads and writes the static userRegion and regionLoaded fields inherited from
 * RegionBizService. Every method first asks InstrumentAPI whether its id is supported and, if so,
 * passes its arguments to surgeon$dispatch and skips its own body.
 */
package com.taobao.movie.android.common.Region;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.piclocation.LocationDataStatus;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.DialogHelper;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import unnamed.LocationInfo2;
import unnamed.StringUtils4;
import unnamed.StringBuilderFactory;

public class RegionBizServiceImpl extends RegionBizService<RegionListInfo> {
    /**
     * Hook read at the start of every method here; when InstrumentAPI reports support for a
     * method's id, that call goes to surgeon$dispatch instead of the local code.
     */
    private static transient ISurgeon $surgeonFlag;

    public RegionBizServiceImpl() {
    }

    /**
     * Starts one location lookup and, if the fix lands in a city other than the selected one, asks
     * the user whether to switch; the listener gets true or false from the dialog buttons. The
     * Activity is held weakly and is checked for being alive and not finishing before the dialog
     * is built.
     */
    @Override
    public void registerRegionListener(final WeakReference<Activity> reference, final RegionExtService.ChangeRegionListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            // Locating starts only when a region is already selected and its city code is not
            // "-1"; otherwise the call does nothing.
            if (userRegion != null && !"-1".equals(userRegion.cityCode)) {
                // The locator answers through this listener later, so the prompt can appear well
                // after registerRegionListener has returned.
                LocationPicFactory.INSTANCE.createLocator().startLocationRegion(new LocateRegionPicListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFailed(int code, String message) {
                        ISurgeon innerSurgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(innerSurgeon, "2")) {
                            int defaultViewStyle = ToastUtil.DEFAULT_FLAG;
                        } else {
                            innerSurgeon.surgeon$dispatch("2", new Object[]{this, code, message});
                        }
                    }

                    @Override
                    public void onRegionSuccess(LocationInfo2 locationInfoPic) {
                        ISurgeon innerSurgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(innerSurgeon, "1")) {
                            // A null result is replaced with a placeholder at -1/-1 with empty
                            // names so the tracking event can still read its fields; the prompt
                            // check below uses the raw argument, so a null result never shows a
                            // dialog.
                            final LocationInfo2 located = locationInfoPic == null ? new LocationInfo2(-1.0d, -1.0d, "", "") : locationInfoPic;
                            // Tracking arguments alternate key and value, so the 12 slots hold six
                            // pairs; the selected-city values fall back to empty when no region is
                            // set.
                            String[] trackArgs = new String[12];
                            trackArgs[0] = "locateCityName";
                            trackArgs[1] = located.cityName;
                            trackArgs[2] = "locateCityCode";
                            trackArgs[3] = located.cityCode;
                            trackArgs[4] = "selCityName";
                            String empty = "";
                            trackArgs[5] = RegionBizService.userRegion != null ? RegionBizService.userRegion.regionName : empty;
                            trackArgs[6] = "selCityCode";
                            trackArgs[7] = RegionBizService.userRegion != null ? RegionBizService.userRegion.cityCode : empty;
                            trackArgs[8] = "longitude";
                            StringBuilder longitudeBuilder = StringBuilderFactory.newBuilder(empty);
                            longitudeBuilder.append(located.longitude);
                            trackArgs[9] = longitudeBuilder.toString();
                            trackArgs[10] = "latitude";
                            StringBuilder latitudeBuilder = StringBuilderFactory.newBuilder(empty);
                            latitudeBuilder.append(located.latitude);
                            trackArgs[11] = latitudeBuilder.toString();
                            UTFacade.trackControl("Located", trackArgs);
                            // Offer to switch only once, and only for a valid location in another city
                            if (locationInfoPic != null && reference != null && reference.get() != null && !((Activity) reference.get()).isFinishing() && !TextUtils.isEmpty(locationInfoPic.cityCode) && !TextUtils.isEmpty(locationInfoPic.cityName) && !(locationInfoPic.longitude <= 0.0d) && !(locationInfoPic.latitude <= 0.0d) && !locationInfoPic.cityCode.equals(RegionBizService.userRegion.cityCode) && !RegionBizService.regionLoaded) {
                                // Set before the dialog is built, so a later location callback
                                // sees the flag and shows no second prompt.
                                RegionBizService.regionLoaded = true;
                                // The dialog uses the referenced Activity, which the condition
                                // above has just confirmed is present and not finishing.
                                DialogHelper dialogHelper = new DialogHelper((Activity) reference.get());
                                String cityName = locationInfoPic.cityName;
                                // The confirm button adopts the located city and the cancel button
                                // keeps the current one; the located city name fills both the
                                // message and the confirm label.
                                dialogHelper.alert("\u5207\u6362\u57ce\u5e02", String.format("\u6dd8\u7968\u7968\u5b9a\u4f4d\u5230\u60a8\u5728%s\uff0c\u662f\u5426\u5207\u6362\uff1f", cityName), "\u5207\u6362\u5230" + cityName, new DialogInterface.OnClickListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ISurgeon clickSurgeon = $surgeonFlag;
                                        if (!InstrumentAPI.support(clickSurgeon, "1")) {
                                            RegionMo regionMo = new RegionMo(locationInfoPic.cityName, locationInfoPic.cityCode);
                                            // The change event is built and sent before
                                            // setUserRegion, so its orig fields still read the
                                            // previous city rather than the new one.
                                            ClickCat clickCat = DogCat.INSTANCE.clickCat().spm("top.city").control("CityChange");
                                            String[] cityArgs = new String[8];
                                            cityArgs[0] = "origCityName";
                                            cityArgs[1] = RegionBizService.userRegion != null ? RegionBizService.userRegion.regionName : "";
                                            cityArgs[2] = "origCityCode";
                                            cityArgs[3] = RegionBizService.userRegion != null ? RegionBizService.userRegion.cityCode : "";
                                            cityArgs[4] = "newCityName";
                                            cityArgs[5] = regionMo.regionName;
                                            cityArgs[6] = "newCityCode";
                                            cityArgs[7] = regionMo.cityCode;
                                            ClickCat withArgs = clickCat.args(cityArgs);
                                            withArgs.send();
                                            // Only at this point is the located city stored as the
                                            // user's region; the listener is told true and a local
                                            // ACTION_CITY_CHANGED broadcast lets receivers in the
                                            // app react.
                                            RegionBizService.setUserRegion(regionMo);
                                            if (listener != null) {
                                                listener.onRegionChange(true);
                                            }
                                            LocalBroadcastManager.getInstance((Context) reference.get()).sendBroadcast(new Intent("ACTION_CITY_CHANGED"));
                                            return;
                                        }
                                        clickSurgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                                    }
                                }, "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ISurgeon clickSurgeon = $surgeonFlag;
                                        if (!InstrumentAPI.support(clickSurgeon, "1")) {
                                            // useBuffer records whether the fix came from cached
                                            // location data.
                                            boolean fromCache = locationInfoPic.dataStatus == LocationDataStatus.CACHE;
                                            // The cancel event is sent only when a region is set,
                                            // but the listener is told false in either case.
                                            if (RegionBizService.userRegion != null) {
                                                String[] cancelArgs = new String[10];
                                                cancelArgs[0] = "currentCity";
                                                cancelArgs[1] = RegionBizService.userRegion.regionName;
                                                cancelArgs[2] = "targetCity";
                                                cancelArgs[3] = locationInfoPic.cityName;
                                                cancelArgs[4] = "latitude";
                                                StringBuilder latitudeBuilder = StringBuilderFactory.newBuilder("");
                                                latitudeBuilder.append(locationInfoPic.latitude);
                                                cancelArgs[5] = latitudeBuilder.toString();
                                                cancelArgs[6] = "longitude";
                                                StringBuilder longitudeBuilder = StringBuilderFactory.newBuilder("");
                                                longitudeBuilder.append(locationInfoPic.longitude);
                                                cancelArgs[7] = longitudeBuilder.toString();
                                                cancelArgs[8] = "useBuffer";
                                                cancelArgs[9] = StringUtils4.concat("", fromCache);
                                                UTFacade.trackControl("CancelAutoCitySwitch", cancelArgs);
                                            }
                                            if (listener != null) {
                                                listener.onRegionChange(false);
                                                return;
                                            }
                                            return;
                                        }
                                        clickSurgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                                    }
                                });
                            }
                        } else {
                            innerSurgeon.surgeon$dispatch("1", new Object[]{this, locationInfoPic});
                        }
                    }
                });
            }
        } else {
            // The whole method goes to the hook along with the reference and listener.
            surgeon.surgeon$dispatch("4", new Object[]{this, reference, listener});
        }
    }

    @Override
    public void requestRegions(int type, Shawshank shawshank, final MtopResultListener<RegionListInfo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // A new request object per call; its API name and version also form the cache key set
            // further down.
            PerformRegionsRequest performRegionsRequest = new PerformRegionsRequest();
            ShawshankRequest shawshankRequest = new ShawshankRequest();
            shawshankRequest.setType(type);
            shawshankRequest.setRequest(performRegionsRequest);
            shawshankRequest.setClz(RegionsResponse.class);
            shawshankRequest.setAutoCancel(true);
            shawshankRequest.setListener(new ShawshankDefaultListener<RegionsResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean hit, @NonNull ShawshankResponse<RegionsResponse> shawshankResponse) {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "2")) {
                        super.hitCache(hit, shawshankResponse);
                        // Only a real cache hit is forwarded, and the cached returnValue map goes
                        // through the same buildRegionListInfo as a network result.
                        if (hit && mtopResultListener != null) {
                            mtopResultListener.hitCache(hit, RegionBizServiceImpl.this.buildRegionListInfo(shawshankResponse.data.returnValue));
                            return;
                        }
                        return;
                    }
                    innerSurgeon.surgeon$dispatch("2", new Object[]{this, hit, shawshankResponse});
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<RegionsResponse> shawshankResponse) {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "4")) {
                        if (mtopResultListener != null) {
                            // Failures pass the response's code, errorCode and errorMessage
                            // through unchanged.
                            mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                        }
                        return;
                    }
                    innerSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                }

                @Override
                public void onPreExecute() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "1")) {
                        MtopResultListener resultListener = mtopResultListener;
                        if (resultListener != null) {
                            resultListener.onPreExecute();
                        }
                    } else {
                        innerSurgeon.surgeon$dispatch("1", new Object[]{this});
                    }
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<RegionsResponse> shawshankResponse) {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "3")) {
                        if (mtopResultListener != null) {
                            mtopResultListener.onSuccess(RegionBizServiceImpl.this.buildRegionListInfo(shawshankResponse.data.returnValue));
                        }
                    } else {
                        innerSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    }
                }
            });
            // Entries are keyed by API_NAME followed by VERSION, so a different version string
            // gives a separate cache entry.
            shawshankRequest.setShawshankCacheProperty(new ShawshankCacheProperty(performRegionsRequest.API_NAME + performRegionsRequest.VERSION, Long.MAX_VALUE, true, true));
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, type, shawshank, mtopResultListener});
    }

    /**
     * Groups the server map by letter, then prepends an extra entry with city code "000000" to the
     * hot list, but only when that list already has items, so an empty or missing hot list stays
     * as it is. The recent list is then replaced with getRecentRegions(true), overriding the value
     * groupRegionsByLetter set with false; the id passed on is -1.
     */
    protected RegionListInfo buildRegionListInfo(LinkedHashMap<String, ArrayList<RegionMo>> regionMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            RegionListInfo regionListInfo = groupRegionsByLetter(-1, regionMap);
            if (!DataUtil.isEmpty(regionListInfo.hot)) {
                regionListInfo.hot.add(0, new RegionMo("\u5168\u56fd", "000000"));
            }
            regionListInfo.recent = RegionBizService.getRecentRegions(true);
            return regionListInfo;
        }
        return (RegionListInfo) surgeon.surgeon$dispatch("2", new Object[]{this, regionMap});
    }

    /**
     * The "hot" entry becomes the hot list and is removed from the passed map itself, so the
     * caller's map loses that key. The remaining keys are sorted in natural String order and
     * copied into a LinkedHashMap that keeps that order; keys "S", "B", "H" give letterList [B, H,
     * S]. The id argument is used only when the call goes to the hook.
     */
    protected RegionListInfo groupRegionsByLetter(long id, LinkedHashMap<String, ArrayList<RegionMo>> regionMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            RegionListInfo regionListInfo = new RegionListInfo();
            regionListInfo.regions = new LinkedHashMap<>();
            regionListInfo.letterList = new ArrayList<>();
            regionListInfo.recent = RegionBizService.getRecentRegions(false);
            regionListInfo.hot = regionMap.get("hot");
            regionMap.remove("hot");
            Object[] letters = regionMap.keySet().toArray();
            Arrays.sort(letters);
            for (int i = 0; i < letters.length; i++) {
                regionListInfo.regions.put(letters[i].toString(), regionMap.get(letters[i]));
                regionListInfo.letterList.add(letters[i].toString());
            }
            // Every grouped list is passed to the shared RegionPinyinHolder, which skips codes it
            // already holds, so repeated requests do not rebuild pinyin data for known cities.
            for (String letter : regionListInfo.regions.keySet()) {
                RegionPinyinHolder.getInstance().addRegions(regionListInfo.regions.get(letter));
            }
            return regionListInfo;
        }
        return (RegionListInfo) surgeon.surgeon$dispatch("1", new Object[]{this, id, regionMap});
    }
}
