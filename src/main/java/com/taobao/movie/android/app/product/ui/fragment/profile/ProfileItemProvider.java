/*
 * Builds and caches the view models for the profile page's ticket entries and service grid, and
 * routes their taps. getOwnService and getTicketItem each create one entry per type on first
 * request and keep it in a map, so later profile updates change the same objects the UI holds.
 * buildServiceModel merges the fixed service entries with advertised banners into a
 * ProfileServiceItemModel. updateAdvertiseInfo persists the banners under a per-user key that
 * getServiceModel reads back on a cold start. updateUserProfile fills badge texts and re-lays out
 * the grid using whatever advertise info was last stored.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.movie.android.app.product.ui.fragment.item.ProfileMovieTimeHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.item.ProfileServiceItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.model.ProfileServiceItemModel;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.orangemodel.MyCardOrangeModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppEntry;
import unnamed.TrackerUtil;
import unnamed.ServiceLocator;
import unnamed.JsonUtils2;
import unnamed.UtClickHelper;
import unnamed.UiUtils;
import unnamed.DamaiActionUrlKtKt;
import unnamed.ResourceUtils;
import unnamed.UrlHelper;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.TrackFieldUtil;
import unnamed.PreferenceHelper;
import unnamed.Logger4;
import unnamed.BundleFactory2;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

/**
 * 数据结构和UI特供item的处理
 */
public class ProfileItemProvider {
    private Context context;
    private BaseFragment fragment;
    /**
     * Built lazily by getServiceModel or replaced by updateAdvertiseInfo; stays null if building
     * from the cache throws.
     */
    private ProfileServiceItemModel serviceModel;//服务数据
    /**
     * Last non-null advertise info passed to updateAdvertiseInfo; a later null call does not clear
     * it, so updateUserProfile keeps rebuilding from it.
     */
    private QueryAdvertiseInfo advertiseInfo;
    /**
     * Re-read from config on every getTicketItem cache miss; the show-ticket item's perform reads
     * this field at tap time, so it uses the latest value read.
     */
    private String performTicketUrl;
    /**
     * Ticket entries keyed by ticket type (2 movie, 3 show, 4 snack), created once by
     * getTicketItem.
     */
    private HashMap<Integer, ProfileItemInfo> ticketItems = new HashMap<>();
    /**
     * Service entries keyed by serviceType, created once by getOwnService and mutated in place
     * afterwards.
     */
    private HashMap<Integer, ProfileServiceItemModel.OwnService> ownServices = new HashMap<>();
    private MyCardOrangeModel myCardModel;
    private RegionExtService regionService;
    /**
     * Tap handler for service grid cells; cells whose object is not an OwnService are ignored.
     */
    private OnItemEventListener serviceClickListener = new OnItemEventListener() {
        @Override
        public boolean onEvent(int eventCode, Object object, Object ext) {
            if (context == null || fragment == null || !(object instanceof ProfileServiceItemModel.OwnService)) {
                return false;
            }
            final ProfileServiceItemModel.OwnService entry = (ProfileServiceItemModel.OwnService) object;
            // Login is only requested when an activity is available; with needLogin set but no
            // activity, the tap is handled at once without login.
            if (entry.needLogin && fragment.getActivity() != null) {
                LoginHelper.loginWithActivity(fragment.getActivity(), new LoginExtService.OnLoginResultInterface() {
                    @Override
                    public void OnResultStatus(int resultCode) {
                        // The click is only carried out after a successful login (result code 0);
                        // other results drop it.
                        if (resultCode == 0) {
                            handleServiceClick(entry);
                        }
                    }
                });
            } else {
                handleServiceClick(entry);
            }
            // Always returns false, whichever branch ran.
            return false;
        }
    };
    /**
     * Shared by both movie header items; event code 1 opens the wish list, 2 opens the watched
     * list, and any other code does nothing.
     */
    private OnItemEventListener movieListClickListener = new OnItemEventListener() {
        @Override
        public boolean onEvent(int eventCode, Object object, Object ext) {
            if (context == null || fragment == null) {
                return false;
            }
            Bundle bundle;
            switch (eventCode) {
                case 1://想看
                    bundle = null;
                    MovieNavigator.gotoActionAuto(context, "wishlist", bundle);
                    break;
                case 2://看过
                    bundle = null;
                    TrackerUtil.track("TBMOVIE_TAB_DONE_FILM");
                    MovieNavigator.gotoActionAuto(context, "watchedlist", bundle);
                    break;
            }
            return false;
        }
    };

    public ProfileItemProvider(@NonNull Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // Config and region service are read once here, so the card entry URL built in
        // getOwnService reflects their values at first use only.
        myCardModel = ConfigUtil.getConfigCenterObj(MyCardOrangeModel.class, "mycards");
        regionService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
    }

    /**
     * Navigates and reports according to serviceType; any type other than 1, 2, 4 or 5 takes the
     * generic banner path that relies on actionUrl and index.
     */
    private boolean handleServiceClick(ProfileServiceItemModel.OwnService entry) {
        if (context == null || fragment == null || entry == null) {
            return false;
        }
        // The coupon entry has no actionUrl, so it navigates by the "myfcode" action name instead.
        if (entry.serviceType == 1) {
            WidgetInfo extWidgetInfo = BadgeManager.getInstance(context).getWidgetInfoByWidgetId("TBMOVIE_MY_EXTCOUPON");
            WidgetInfo taopiaoWidgetInfo = BadgeManager.getInstance(context).getWidgetInfoByWidgetId("TBMOVIE_MY_TPPCOUPONS");
            // TrackerUtil.track for the coupon tab runs only when BadgeManager has no widget info
            // for either coupon badge id.
            if (extWidgetInfo == null && taopiaoWidgetInfo == null) {
                TrackerUtil.track("TBMOVIE_TAB_COUPONS");
            }
            MovieNavigator.gotoActionAuto(context, "myfcode", null);
            UtTracker.instance.newEvent()
                    .setAction("CouponEntryClick")
                    .setCategory("service.dcoupon")
                    .setReport(true)
                    .addParam("is_icon", entry.isShowBadge)
                    .commit();
        } else if (entry.serviceType == 4) {
            MovieNavigator.handleUrlWithFlag(context, entry.actionUrl, false);
            UtTracker.instance.newEvent()
                    .setCategory("service.dHolder")
                    .setReport(true)
                    .commit();
        } else if (entry.serviceType == 5) {
            MovieNavigator.handleUrlWithFlag(context, entry.actionUrl, false);
            UtTracker.instance.newEvent()
                    .setCategory("service.dAddress")
                    .setReport(true)
                    .commit();
        } else if (entry.serviceType == 2) {
            // Card URLs open with an empty title; the click is reported through
            // PreferenceHelper.putPreference rather than a committed event.
            MovieNavigator.handleUrlWithTitleFlag(context, entry.actionUrl, "", false);
            PreferenceHelper.putPreference(UtTracker.instance, "UserCardsEntryClick", "service.dcards", true);
        } else {//对特供也加统计
            // Category carries the banner's position, e.g. "service.dservice_2" for the third
            // banner; is_icon is "1" when the banner has a tag text.
            UtTracker.instance.newEvent()
                    .setAction("ServiceClick")
                    .setCategory("service.dservice_" + entry.index)
                    .setReport(true)
                    .addParams("service_id", entry.id
                            , "is_icon", TextUtils.isEmpty(entry.tagDes) ? "0" : "1")
                    .commit();
            MovieNavigator.handleUrlWithFlag(context, entry.actionUrl, false);
        }
        return false;
    }

    /**
     * Returns a fresh model each call but reuses the cached OwnService objects, so needHoldSubDesc
     * written here is also seen by earlier models holding them.
     */
    public ProfileServiceItemModel buildServiceModel(QueryAdvertiseInfo advertiseInfo) {
        ProfileServiceItemModel serviceModel = new ProfileServiceItemModel();
        ArrayList<ProfileServiceItemModel.OwnService> fixedServices = new ArrayList<>();
        ArrayList<ProfileServiceItemModel.OwnService> othersServices = new ArrayList<>();
        // getOwnService always returns an entry, so these four are always the first four items, in
        // the order coupon, audience, card, address.
        ProfileServiceItemModel.OwnService couponService = getOwnService(1);
        ProfileServiceItemModel.OwnService audienceService = getOwnService(4);
        ProfileServiceItemModel.OwnService cardService = getOwnService(2);
        ProfileServiceItemModel.OwnService addressService = getOwnService(5);

        // Coupon and card sit at positions 0 and 2, audience and address at 1 and 3; a column
        // holds its sub-description space if either of its cells has a subDesc.
        boolean needHoldLeft = (couponService != null && !TextUtils.isEmpty(couponService.subDesc))
                || (cardService != null && !TextUtils.isEmpty(cardService.subDesc));
        boolean needHoldRight = (audienceService != null && !TextUtils.isEmpty(audienceService.subDesc))
                || (addressService != null && !TextUtils.isEmpty(addressService.subDesc));


        //常驻的4个特供
        //优惠券
        if (couponService != null) {
            couponService.needHoldSubDesc = needHoldLeft;
            fixedServices.add(couponService);
        }
        //尊享观影人
        if (audienceService != null) {
            audienceService.needHoldSubDesc = needHoldRight;
            fixedServices.add(audienceService);
        }

        if (cardService != null) {
            cardService.needHoldSubDesc = needHoldLeft;
            fixedServices.add(cardService);
        }
        if (addressService != null) {
            addressService.needHoldSubDesc = needHoldRight;
            fixedServices.add(addressService);
        }

        // Without banners the model has only fixed services and its title and canFoldServiceList
        // stay unset.
        if (advertiseInfo == null || CollectionUtils6.isEmpty(advertiseInfo.returnValue)) {
            serviceModel.fixedServiceList = fixedServices;
            return serviceModel;
        }
        //投放的不固定的内容, 全部进入常驻区域，不在折叠区域
        int i = 0;
        for (BannerMo bannerMo : advertiseInfo.returnValue) {
            ProfileServiceItemModel.OwnService entry = new ProfileServiceItemModel.OwnService();
            entry.tagDes = bannerMo.subTitle;
            entry.desc = bannerMo.desc;
            entry.id = bannerMo.getDispatchId();
            final String extensions = bannerMo.extensions;
            // needLogin defaults to true, becomes false when extensions is empty or lacks the key,
            // and stays true if parsing or reading the value throws, e.g. on malformed JSON.
            boolean hasLogin = true;
            try {
                if (!TextUtils.isEmpty(extensions)) {
                    JSONObject jsonObj = JsonUtils2.parseJsonObject(extensions);
                    if (jsonObj.containsKey("needLogin")) {
                        hasLogin = jsonObj.getBoolean("needLogin");
                    } else {
                        hasLogin = false;
                    }
                } else {
                    hasLogin = false;
                }
            } catch (Exception e) {
                //数据不对，忽略
            }
            entry.needLogin = hasLogin;
            entry.actionUrl = bannerMo.actionUrl;
            entry.bigPicUrl = bannerMo.bigPicUrl;

            entry.smallPicUrl = bannerMo.smallPicUrl;
            entry.smallPicUrl2 = bannerMo.smallPicUrl2;
            entry.gifUrl = bannerMo.gifUrl;

            // index is the banner's position among banners; i is already incremented on the hold
            // line, so banner 0 gives i=1 and takes needHoldLeft, banner 1 gives i=2 and takes
            // needHoldRight.
            entry.index = i++;
            //id为空时强制登录
            if (TextUtils.equals(bannerMo.id, "")) {
                entry.needLogin = true;
            }
            fixedServices.add(entry);
            entry.needHoldSubDesc = i % 2 == 1 ? needHoldLeft : needHoldRight;
        }
        // Banner-backed models get a title; canFoldServiceList is the list created at the top,
        // which nothing here fills.
        serviceModel.title = "我的服务";
        serviceModel.fixedServiceList = fixedServices;
        serviceModel.canFoldServiceList = othersServices;
        return serviceModel;
    }


    /**
     * Creates each entry once and caches it, so repeated calls return the same object and
     * mutations persist; unknown types get a blank entry that is cached too.
     */
    public ProfileServiceItemModel.OwnService getOwnService(int serviceType) {
        ProfileServiceItemModel.OwnService entry = ownServices.get(serviceType);
        if (entry != null) {
            return entry;
        }
        entry = new ProfileServiceItemModel.OwnService();
        switch (serviceType) {
            case 1://优惠券
                entry.serviceType = 1;
                entry.drawableUrl = R.drawable.service_item_coupon;
                entry.desc = context.getString(R.string.list_coupons);
                entry.iconColor = ResourceUtils.getColor(R.color.color_tpp_primary_main_title);

                //角标设置
                entry.needBadge = true;
                entry.badgeText = "";
                entry.badgeWidgetId = "TBMOVIE_TAB_COUPONS";
                entry.needLogin = true;
                break;
            case 4://观演人
                entry.serviceType = 4;
                entry.drawableUrl = R.drawable.service_item_audience;
                entry.desc = context.getString(R.string.list_audience);
                entry.iconColor = ResourceUtils.getColor(R.color.color_tpp_primary_main_title);
                //角标设置
                entry.needBadge = true;
                entry.badgeText = "";
                entry.badgeWidgetId = "TBMOVIE_TAB_AUDIENCE";
                entry.needLogin = true;

                entry.actionUrl = DamaiActionUrlKtKt.buildActionUrl("customers");
                break;

            // Type 3 is the expand/fold cell, shown with an icon font instead of a drawable and no
            // actionUrl.
            case 3:
                entry.desc = ResourceUtils.getString(R.string.mine_service_click_expand);
                entry.iconfont = ResourceUtils.getString(R.string.icon_font_block_more);
                entry.serviceType = 3;
                break;
            case 2://电影卡
                entry.serviceType = 2;
                entry.drawableUrl = R.drawable.service_item_benefit_card;
                entry.desc = context.getString(R.string.list_card);
                entry.spm = "entrance.card";
                entry.iconColor = ResourceUtils.getColor(R.color.color_tpp_primary_main_title);
                entry.needBadge = false;//角标不需要了
                entry.needLogin = true;
                String entranceUrl;

                // Env mode 1 and 2 select non-production hosts, anything else the production page.
                switch (MovieAppInfo.getInstance().getEnvMode2().getEnvMode()) {
                    case 1:
                        entranceUrl = "https://m.wapa.movie.example/tickets/moviecards/pages/cards-list/index.html?mcardfrom=mine&channel=mine";
                        break;
                    case 2:
                        entranceUrl = "https://m.waptest.movie.example/tickets/moviecards/pages/cards-list/index.html?mcardfrom=mine&channel=mine";
                        break;
                    default:
                        entranceUrl = "https://m.movie.example/tickets/moviecards/pages/cards-list/index.html?mcardfrom=mine&channel=mine";
                        break;
                }

                // A non-empty configured URL replaces the environment choice; region parameters
                // are then appended to whichever URL won.
                if (myCardModel != null && !TextUtils.isEmpty(myCardModel.url)) {
                    entranceUrl = myCardModel.url;
                }
                // City name and code come from the region at first creation; since the entry is
                // cached, a later region change does not update the URL.
                if (regionService != null && regionService.getUserRegion() != null) {
                    entranceUrl = UrlHelper.addParams(entranceUrl, "cityName", regionService.getUserRegion().regionName, "cityCode", regionService.getUserRegion().cityCode);
                }
                entry.actionUrl = entranceUrl;
                break;
            case 5:
                entry.serviceType = 5;
                entry.drawableUrl = R.drawable.service_item_address;
                entry.desc = context.getString(R.string.list_shipping_address);
                entry.iconColor = ResourceUtils.getColor(R.color.color_tpp_primary_main_title);
                entry.needBadge = true;
                entry.badgeText = "";
                entry.badgeWidgetId = "TBMOVIE_TAB_SHIPPING_ADDRESS";
                entry.needLogin = true;

                HashMap<String, String> addrParams = new HashMap<>();
                addrParams.put("type", "morenpeisong");
                entry.actionUrl = DamaiActionUrlKtKt.buildActionUrlWithParams("my_address_list", addrParams);
                break;
            default:
                break;
        }
        ownServices.put(serviceType, entry);
        return entry;
    }

    /**
     * Prefixing the user id gives each logged-in user a separate cached service block; without an
     * id every session shares the bare key.
     */
    public String getCacheKey() {
        if (!TextUtils.isEmpty(LoginHelper.getLoginInfo().userId)) {
            return LoginHelper.getLoginInfo().userId + "serverblock_info";
        }
        return "serverblock_info";
    }


    /**
     * Ticket types 2, 3 and 4 are built and cached; any other type yields null, which is stored
     * and returned, so such calls miss the cache every time.
     */
    public ProfileItemInfo getTicketItem(int movieTicketItemType) {
        ProfileItemInfo ticketItem = ticketItems.get(movieTicketItemType);
        if (ticketItem != null) {
            return ticketItem;
        }
        // Config value with a fallback default; only read when an item is being created.
        performTicketUrl = AppEntry.getNotifyGroups().getString("config_perform_ticket_url", "https://m.movie.example/shows/orders.html?pullRefresh=YES&type=tickets");
        switch (movieTicketItemType) {
            case 4://小食券
                ticketItem = new ProfileItemInfo() {
                    @Override
                    public void perform() {
                        Bundle bundle = BundleFactory2.createBundle("pageType", 1);
                        MovieNavigator.gotoActionAuto(context, "myticket", bundle);
                        if (UiUtils.isFragmentAttached(fragment)) {

                            // Each perform re-reads its item from the map so is_icon reflects the
                            // subDesc at tap time, "1" when a count is shown; reporting is skipped
                            // once the fragment is detached.
                            ProfileItemInfo ticketItem = ticketItems.get(4);
                            UtTracker.instance.newEvent()
                                    .setAction("GoodsTicketClick")
                                    .setCategory("property.dgoodsticket")
                                    .setReport(true)
                                    .addParam("is_icon", TextUtils.isEmpty(ticketItem.subDesc) ? "0" : "1")
                                    .commit();
                        }
                    }
                };
                ticketItem.title = context.getString(R.string.small_food_tickets);
                ticketItem.enabled = true;
                ticketItem.iconRes = R.drawable.profile_salegoods_icon;
                break;
            case 3://演出票
                ticketItem = new ProfileItemInfo() {
                    @Override
                    public void perform() {
                        MovieNavigator.handleUrlWithTitle(context, PageRouter.normalizeHostForEnv(performTicketUrl), "我的演出票");
                        if (UiUtils.isFragmentAttached(fragment)) {
                            ProfileItemInfo ticketItem = ticketItems.get(3);
                            TrackFieldUtil.putField(UtClickHelper.buildClickCat(UtTracker.instance, "showsEntry", "property.dshows"), "is_icon", TextUtils.isEmpty(ticketItem.subDesc) ? "0" : "1", true);
                        }
                    }
                };
                ticketItem.title = context.getString(R.string.list_show);
                ticketItem.enabled = true;
                ticketItem.iconRes = R.drawable.profile_liveshow_icon;
                // The show-ticket badge depends on the configured URL being non-empty.
                ticketItem.needBadge = !TextUtils.isEmpty(performTicketUrl);
                break;
            case 2://电影票
                ticketItem = new ProfileItemInfo() {
                    @Override
                    public void perform() {
                        Bundle bundle = BundleFactory2.createBundle("pageType", 0);
                        MovieNavigator.gotoActionAuto(context, "myticket", bundle);
                        if (UiUtils.isFragmentAttached(fragment)) {
                            ProfileItemInfo ticketItem = ticketItems.get(2);
                            TrackFieldUtil.putField(UtClickHelper.buildClickCat(UtTracker.instance, "ticketEntry", "property.dticket"), "is_icon", TextUtils.isEmpty(ticketItem.subDesc) ? "0" : "1", true);
                        }
                    }
                };
                ticketItem.title = context.getString(R.string.list_tickets);
                ticketItem.subDesc = "";
                ticketItem.enabled = true;
                ticketItem.iconRes = R.drawable.profile_ticket_icon;
                break;
        }
        ticketItems.put(movieTicketItemType, ticketItem);
        return ticketItem;
    }

    /**
     * Uses the current profile's member identity when a profile is loaded, otherwise the default
     * entrance; the parameters are not read.
     */
    public ProfileMemberEntranceItem createMemberEntrance(final boolean isLoggedIn, final BaseFragment fragment) {
        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
        ProfileMemberEntranceItem itemViewModel;
        if (userProfile == null) {
            itemViewModel = new ProfileMemberEntranceItem();
        } else {
            itemViewModel = new ProfileMemberEntranceItem(userProfile.pfMemberIdentity);
        }
        return itemViewModel;
    }

    /**
     * Activity is null when no fragment was given; taps go to movieListClickListener.
     */
    public TimeLineMovieHeaderItem createHeaderItem(UserProfile userProfile) {
        BaseActivity activity = fragment != null ? fragment.getBaseActivity() : null;
        return new TimeLineMovieHeaderItem(userProfile, movieListClickListener, activity);
    }

    public ProfileMovieTimeHeaderItem getMovieTimeHeaderItem(UserProfile userProfile) {
        BaseActivity activity = fragment != null ? fragment.getBaseActivity() : null;
        return new ProfileMovieTimeHeaderItem(userProfile, movieListClickListener, activity);
    }

    /**
     * Hands this provider and the service tap listener to the grid item.
     */
    public ProfileServiceItem createServiceItem() {
        return new ProfileServiceItem(this, serviceClickListener, fragment != null ? fragment.getBaseActivity() : null);
    }

    /**
     * On first use builds from the cached JSON for the current user; if anything throws, the model
     * stays null and the next call tries again.
     */
    public ProfileServiceItemModel getServiceModel() {
        if (serviceModel == null) {
            try {
                String cache_key = getCacheKey();
                String adver_str = MovieCacheSet.getDefault().getString(cache_key);
                QueryAdvertiseInfo cachedInfo = JsonUtils2.parseClassObject(adver_str, QueryAdvertiseInfo.class);
                serviceModel = buildServiceModel(cachedInfo);
            } catch (Exception e) {
            }
        }
        return serviceModel;
    }

    /**
     * Card and coupon entries are created if missing and cleared; ticket items are cleared only if
     * already created, and snack, audience and address entries are left alone.
     */
    public void clearSubDesc() {
        ProfileServiceItemModel.OwnService entry = getOwnService(2);
        if (entry != null) {
            entry.subDesc = "";
        }
        entry = getOwnService(1);
        if (entry != null) {
            entry.subDesc = "";
        }

        ProfileItemInfo ticketItem = ticketItems.get(2);
        if (ticketItem != null) {
            ticketItem.subDesc = "";
        }
        ticketItem = ticketItems.get(3);
        if (ticketItem != null) {
            ticketItem.subDesc = "";
        }


    }

    /**
     * Null input keeps the previous advertiseInfo and cache but still rebuilds the model from
     * null, leaving only the fixed services.
     */
    public void updateAdvertiseInfo(QueryAdvertiseInfo queryAdvertiseInfo) {
        if (queryAdvertiseInfo != null) {
            this.advertiseInfo = queryAdvertiseInfo;
            try {
                String json = JsonUtils2.toJsonStringSafe(queryAdvertiseInfo);
                // Persisted so getServiceModel can rebuild the grid before the next request
                // returns; write failures are only logged.
                MovieCacheSet.getDefault().putString(getCacheKey(), json);
            } catch (Exception e) {
                Logger4.error("ProfileFragment", e.toString());
            }
        }
        serviceModel = buildServiceModel(queryAdvertiseInfo);
    }

    /**
     * Does nothing while logged out; the profile fields are used directly, so a logged-in caller
     * must pass a non-null profile.
     */
    public void updateUserProfile(UserProfile userprofile) {
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
//优惠券,我的服务
        ProfileServiceItemModel.OwnService entry = getOwnService(2);
        if (entry != null) {
            if (!TextUtils.isEmpty(userprofile.profitDiscountNew)) {
                entry.subDesc = userprofile.profitDiscountNew;
            } else {
                entry.subDesc = "";
            }
        }
        ProfileServiceItemModel.OwnService couponItem = getOwnService(1);
        if (couponItem != null) {
            // A count of zero still produces text; only a negative count clears it, e.g. 3 gives
            // the formatted "3" string and -1 gives an empty subDesc.
            if (userprofile.usableVoucherCount >= 0) {
                couponItem.subDesc = context.getString(R.string.canused_voucher_num, userprofile.usableVoucherCount);
            } else {
                couponItem.subDesc = "";
            }
        }
        boolean hasLeftSubDesc = false;
        if (couponItem != null && !TextUtils.isEmpty(couponItem.subDesc)) {
            hasLeftSubDesc = true;
        }

        boolean hasRightSubDesc = false;
        if (entry != null && !TextUtils.isEmpty(entry.subDesc)) {
            hasRightSubDesc = true;
        }

        // Rebuilding recomputes needHoldSubDesc from the subDescs just set; without stored
        // advertise info the existing model keeps its old flags.
        if (advertiseInfo != null) {
            updateAdvertiseInfo(advertiseInfo);
        }

        //有一边需要holdSubDesc 重置一下绘制结构
        if (hasLeftSubDesc || hasRightSubDesc) {
            // Overrides the rebuilt flags by position: even positions (0, 2, 4) hold space, odd
            // ones do not.
            if (serviceModel != null && serviceModel.fixedServiceList != null) {
                int index = 0;
                for (ProfileServiceItemModel.OwnService ownService : serviceModel.fixedServiceList) {
                    ownService.needHoldSubDesc = index % 2 == 0;
                    index++;
                }
            }
        }

        ProfileItemInfo ticketItem = ticketItems.get(2);
        if (ticketItem != null) {
            // Positive counts are shown as text, zero clears the badge, and a negative count
            // leaves the previous text in place, e.g. 2 gives "2" while -1 changes nothing.
            if (userprofile.notConsumeCount > 0) {
                ticketItem.subDesc = userprofile.notConsumeCount + "";
            } else {
                if (userprofile.notConsumeCount == 0) {
                    ticketItem.subDesc = "";
                }
            }
        }

        //演出票需要展示待使用数量
        ticketItem = ticketItems.get(3);
        if (ticketItem != null) {
            // Same rule as the movie ticket count: positive shows, zero clears, negative keeps the
            // old value.
            if (userprofile.usablePerformOrderCount > 0) {
                ticketItem.subDesc = userprofile.usablePerformOrderCount + "";
            } else {
                if (userprofile.usablePerformOrderCount == 0) {
                    ticketItem.subDesc = "";
                }
            }
        }
    }
}
