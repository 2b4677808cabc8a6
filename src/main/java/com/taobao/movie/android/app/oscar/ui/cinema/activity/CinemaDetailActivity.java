/*
 * Shows a cinema's detail page. On create it reads the cinema id from the intent and requests the
 * detail from the cinema service. On success it rebuilds a RecyclerView adapter from the returned
 * CinemaMo as a fixed sequence of sections: header, base info, evaluation, services, notice,
 * facilities, bus lines, licenses, photo and suggestion entry. Listeners held in fields route row
 * events to the map, phone calls, web pages, the picture viewer and the report pages, while the
 * app bar's favorite button adds or removes the cinema through the schedule service, logging in
 * first when needed. cinemaMo, isCinemaFaver and the three feature URLs are shared state, written
 * by the load and favorite callbacks and read by the click handlers. Every method first asks
 * InstrumentAPI whether its string id is supported and, if so, hands its arguments to
 * surgeon$dispatch and returns without running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailFeatureItem;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailOpeItem;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailPhotoItem;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailPicPreviewItem;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailShowItem;
import com.taobao.movie.android.app.common.widget.CineamCollectDialog;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailTitleItem;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cinema.CinemaExtService;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.CinemaDetailTitleMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;
import com.taobao.movie.android.picviewer.PictureViewActivity;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.statemanager.manager.StateEventListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.CinemaBaseInfoItem;
import unnamed.CinemaBottomItem;
import unnamed.CinemaDetailBlankItem;
import unnamed.CinemaEvaluateItem;
import unnamed.CinemaServiceItem;
import unnamed.CinemaTagItem;
import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.DialogFactory;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.NoticeItem2;
import unnamed.ResourceUtils;
import com.taobao.movie.android.app.oscar.biz.service.impl.ScheduleExtServiceImpl;
import unnamed.ScoreUtil;
import unnamed.ScoreViewBinder;
import unnamed.ServiceLocator;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.TextFlagHolder;
import unnamed.UtTracker2;

/**
 * Serves as the listener for the detail request (MtopResultListener) and for the state view's
 * action (StateEventListener), so onPreExecute, onSuccess, onFail and onEventListener below switch
 * between the loading, content and error states.
 */
public class CinemaDetailActivity extends StateManagerActivity implements MtopResultListener<CinemaDetailInfo>, StateEventListener {
    /**
     * Each method checks this flag before running its body; each anonymous class below holds its
     * own flag of the same kind and checks it the same way.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Event codes for itemClickListener. ADDRESS, PHONE, REFUND, CINEMA_CARD and GAIQIAN match the
     * branches of its onEvent, and the service rows built in updateCinemaDetail use the literal
     * values 3, 4, 6 and 7 as their FeatureInfo type.
     */
    public static final int ADDRESS = 1;
    /**
     * Title types 1 to 7 match the cases of createCinemaDeailTitleItem. Only CINEMAPRAISE and
     * CINEMASERVICE get an action link, and titleItemListner handles both.
     */
    public static final int CINEMANOTICE_TITLETYPE = 4;
    public static final int CINEMAPRAISE_TITLETYPE = 1;
    public static final int CINEMAQUALIFICATION_TITLETYPE = 7;
    public static final int CINEMASERVICE_TITLETYPE = 3;
    public static final int CINEMASURROUND_TITLETYPE = 5;
    public static final int CINEMATRANSPORTATION_TITLETYPE = 6;
    public static final int CINEMAUSER_TAGTYPE = 2;
    public static final int CINEMA_CARD = 4;
    /**
     * Codes sent by the operation rows: opeItemClickListener opens the suggestion page for 0 and
     * the error report page for 1.
     */
    public static final int CINEMA_ERRORREPORT_OPETYPE = 1;
    public static final int CINEMA_SUGGEST_OPETYPE = 0;
    /**
     * Compared against evaluateStatisticInfo.evaluateType, and only a match lets the evaluation
     * and tag rows appear. The field is not final, so it can be reassigned at run time.
     */
    public static String EVALUATE_TYPE_CINEMA = "CINEMA";
    public static final int GAIQIAN = 6;
    public static final int INVALID = -1;
    public static final int LICENSE = 5;
    public static final int NORMAL = 0;
    public static final int NORMAL_SERVICE = 7;
    public static final int PHONE = 2;
    public static final int REFUND = 3;
    /**
     * Holds the phone chooser that itemClickListener opens when a cinema has more than one number.
     */
    private MoAlertDialog alertDialog;
    private Appbar appbar;
    /**
     * Filled by updateCinemaDetail from the cinema-card feature's url, then combined with the
     * user's region in getMemberJumpUrl before it is opened.
     */
    private String cinemaCardUrl;
    private CinemaExtService cinemaExtService;
    /**
     * Read from the intent in initParams. It identifies the cinema in the detail request, both
     * favorite calls, the tracking properties and the member URL.
     */
    private String cinemaId;
    /**
     * The last loaded detail. onSuccess sets it and onFail resets it to null. A successful
     * favorite call changes its alwaysGO locally, so the app bar is redrawn without another
     * request.
     */
    private CinemaMo cinemaMo;
    /**
     * URL for the feature handled under event code 6. It is set while service rows are built and
     * opened only when not empty.
     */
    private String gaiqianUrl;
    private LoginExtService loginExtService;
    private RecyclerAdapter recyclerAdapter;
    private RecyclerView recyclerView;
    private RegionExtService regionExtService;
    private ScheduleExtService scheduleExtService;
    /**
     * URL of the refund feature (event code 3), set while service rows are built. A click does
     * nothing while it is empty.
     */
    private String tuipiaoUrl;
    /**
     * Mirror of cinemaMo.alwaysGO, written only by updateCinemaStatus. It decides whether the
     * favorite button removes or adds the cinema, and it stops the scroll listener from recoloring
     * the button while the cinema is a favorite.
     */
    private boolean isCinemaFaver = false;
    /**
     * Set when the favorite button forced a login. The next successful load consumes it to finish
     * the favorite action, then clears it.
     */
    private boolean didLoginAction = false;
    /**
     * Handler for the favorite button. It is attached in initAppBar and attached again each time
     * updateCinemaStatus shows the menu.
     */
    private View.OnClickListener markCinemaListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            LoginHelper.getInstance();
            // A logged-in user toggles at once. Otherwise the toggle is decided from the data
            // loaded after login rather than from the data already on screen.
            if (LoginHelper.isLogin()) {
                CinemaDetailActivity.this.doChangeFavorCinemaAction();
            } else {
                LoginHelper.getInstance();
                LoginHelper.login(CinemaDetailActivity.this, new LoginExtService.OnLoginResultInterface() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void OnResultStatus(int i) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        // Result code 0 counts as a successful login here and in the other login
                        // callbacks. The isFinishing check keeps a closing page from starting a
                        // new request.
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
                        } else if (!CinemaDetailActivity.this.isFinishing() && i == 0) {
                            // reload the detail; the favorite action runs once the data is back
                            CinemaDetailActivity.this.didLoginAction = true;
                            CinemaDetailActivity.this.requestData();
                        }
                    }
                });
            }
        }
    };
    /**
     * Routes row clicks by event code: 1 opens the map page for this cinema, 2 places a call, 3
     * and 6 open their stored URLs, and 4 opens the member card page after login. Code 5 and any
     * other code do nothing here.
     */
    private FeatureClickListener itemClickListener = new FeatureClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onEvent(int i, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj});
                return;
            }
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 6) {
                                // Each branch sends its tracking event before checking whether its
                                // URL exists, so the click is counted even when nothing opens.
                                CinemaDetailActivity.this.onUTButtonClick("OpenTicketChange");
                                if (!TextUtils.isEmpty(CinemaDetailActivity.this.gaiqianUrl)) {
                                    MovieNavigator.handleUrlWithoutTitle(CinemaDetailActivity.this, CinemaDetailActivity.this.gaiqianUrl, false);
                                }
                            }
                        } else if (LoginHelper.isLogin()) {
                            // Logged in: getMemberJumpUrl adds the user's region and the cinema id
                            // to the card URL before it is opened.
                            MovieNavigator.handleUrlWithoutTitle(CinemaDetailActivity.this, CinemaDetailActivity.this.getMemberJumpUrl(CinemaDetailActivity.this.cinemaCardUrl), false);
                        } else {
                            // Not logged in: preLoginWithDialog prompts first, and the card page
                            // opens only for result code 0. Any other result leaves the page
                            // unchanged.
                            CinemaDetailActivity.this.loginExtService.preLoginWithDialog(CinemaDetailActivity.this, new LoginExtService.OnLoginResultInterface() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void OnResultStatus(int i) {
                                    ISurgeon iSurgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(iSurgeon, "1")) {
                                        iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
                                    } else if (i == 0) {
                                        MovieNavigator.handleUrlWithoutTitle(CinemaDetailActivity.this, CinemaDetailActivity.this.getMemberJumpUrl(CinemaDetailActivity.this.cinemaCardUrl), false);
                                    }
                                }
                            });
                        }
                    } else {
                        CinemaDetailActivity.this.onUTButtonClick("OpenRefund");
                        if (!TextUtils.isEmpty(CinemaDetailActivity.this.tuipiaoUrl)) {
                            MovieNavigator.handleUrlWithoutTitle(CinemaDetailActivity.this, CinemaDetailActivity.this.tuipiaoUrl, false);
                        }
                    }
                } else {
                    CinemaDetailActivity.this.onUTButtonClick("Phone_Click");
                    // The numbers are derived from cinemaMo by ScoreUtil. A null or empty list
                    // ends the click with only the tracking event sent.
                    List<String> cinemaPhoneList = ScoreUtil.getCinemaPhoneList(CinemaDetailActivity.this.cinemaMo);
                    if (cinemaPhoneList != null && !cinemaPhoneList.isEmpty()) {
                        // Exactly one number dials directly. Two or more go to a chooser built by
                        // DialogFactory, which is kept in alertDialog.
                        if (cinemaPhoneList.size() == 1) {
                            MovieNavigator.callPhone(CinemaDetailActivity.this, cinemaPhoneList.get(0));
                            return;
                        }
                        CinemaDetailActivity.this.alertDialog = DialogFactory.INSTANCE.createPhoneDialog(cinemaPhoneList);
                        // A null dialog from the factory means nothing is shown.
                        if (CinemaDetailActivity.this.alertDialog != null) {
                            CinemaDetailActivity.this.alertDialog.setCanceledOnTouchOutside(true);
                            CinemaDetailActivity.this.alertDialog.show(CinemaDetailActivity.this, "cinemaPhoneDialog");
                        }
                    }
                }
            } else {
                // The map page receives the whole CinemaMo plus a flag marking that it was opened
                // from this detail page.
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_OSCAR_CINEMA_MO", CinemaDetailActivity.this.cinemaMo);
                bundle.putBoolean("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", true);
                AppEntry.getSession().from(CinemaDetailActivity.this).withAction("map", INavigator.ActionBizType.TPP).withParams(bundle).toPage(null);
            }
        }
    };
    /**
     * Handles the action links of section titles: type 1 opens the suggestion page and type 3 the
     * error report. The same instance is passed to every title item and to the evaluation row.
     */
    private CinemaDetailTitleItem.TitleItemClickListener titleItemListner = new CinemaDetailTitleItem.TitleItemClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onEvent(int i, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj});
            } else if (i == 1) {
                CinemaDetailActivity.this.openSuggestPage();
            } else if (i == 3) {
                CinemaDetailActivity.this.openErrorReportPage();
            }
        }
    };
    /**
     * Handles the rows added by addOpeItem. Code 0 matches CINEMA_SUGGEST_OPETYPE and code 1
     * matches CINEMA_ERRORREPORT_OPETYPE.
     */
    private CinemaDetailOpeItem.OpeItemClickListener opeItemClickListener = new CinemaDetailOpeItem.OpeItemClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onEvent(int i, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj});
            } else if (i != 0) {
                if (i == 1) {
                    CinemaDetailActivity.this.openErrorReportPage();
                }
            } else {
                CinemaDetailActivity.this.openSuggestPage();
            }
        }
    };
    /**
     * Opens one license picture in the picture viewer. For event code 5, obj must be the image URL
     * String; it is wrapped in a one-element list shown from position 0 without a title.
     */
    private CinemaDetailPicPreviewItem.FeatureClickListener picPreviewItemListner = new CinemaDetailPicPreviewItem.FeatureClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onEvent(int i, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj});
            } else if (i == 5) {
                Intent intent = new Intent(CinemaDetailActivity.this, PictureViewActivity.class);
                ArrayList arrayList = new ArrayList(1);
                arrayList.add((String) obj);
                intent.putExtra("imgUrls", arrayList);
                intent.putExtra("notitle", true);
                intent.putExtra("source", 5);
                intent.putExtra("position", 0);
                CinemaDetailActivity.this.startActivity(intent);
            }
        }
    };

    /**
     * Appends a blank spacer at index i and, only when i2 is 0, a suggestion row right after it,
     * then returns the next free index. Example: i = 10 with i2 = 0 fills 10 and 11 and returns
     * 12; i = 12 with i2 = 1 fills only 12 and returns 13.
     */
    private int addOpeItem(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Integer) iSurgeon.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)})).intValue();
        }
        int i3 = i + 1;
        this.recyclerAdapter.addItem(i, new CinemaDetailBlankItem(null));
        if (i2 == 0) {
            RecyclerAdapter recyclerAdapter2 = this.recyclerAdapter;
            CinemaMo cinemaMo2 = this.cinemaMo;
            // The row carries the cinema name and id plus type 0, which opeItemClickListener maps
            // to the suggestion page. It dereferences cinemaMo, so a detail must already be
            // loaded.
            recyclerAdapter2.addItem(i3, new CinemaDetailOpeItem(new CinemaDetailOpeItem.OpeData(cinemaMo2.cinemaName, cinemaMo2.id, "给影院提建议", 0), this.opeItemClickListener));
            i3++;
        }
        return i3;
    }

    /**
     * Adds a three-row section at index i (the title for type i2, a feature row showing str, and a
     * bottom item) and returns i + 3. Example: i = 8 fills 8, 9 and 10 and returns 11. The feature
     * row gets no click listener.
     */
    private int addSignleItem(int i, int i2, int i3, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Integer) iSurgeon.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), str})).intValue();
        }
        int i4 = i + 1;
        this.recyclerAdapter.addItem(i, createCinemaDeailTitleItem(i2));
        int i5 = i4 + 1;
        this.recyclerAdapter.addItem(i4, new CinemaDetailFeatureItem(new CinemaDetailFeatureItem.FeatureData(0, "", str, 0), null, 16));
        this.recyclerAdapter.addItem(i5, new CinemaBottomItem(null));
        return i5 + 1;
    }

    /**
     * Builds the buy-ticket URL from the given card URL, the user's city code and region name, and
     * this cinema's id, then appends the page name as the channel. The region service comes from
     * initParams and is queried twice.
     */
    private String getMemberJumpUrl(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (String) iSurgeon.surgeon$dispatch("19", new Object[]{this, str});
        }
        return CreateMCardOrderRequest.appendChannel(ScoreUtil.buildBuyTicketUrl(str, this.regionExtService.getUserRegion().cityCode, this.regionExtService.getUserRegion().regionName, this.cinemaId), "Page_MVCinemaDetail");
    }

    /**
     * Opens the error report screen with the loaded cinema's name and id. It reads cinemaMo, so it
     * is reached only through titles and rows that exist after a successful load.
     */
    private void openErrorReportPage() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        UtTracker2.trackControlOnPage("CinemaDetailActivity", "ErrorReport_Click");
        Intent intent = new Intent();
        intent.setClass(this, CinemaErrorReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("cinemaname", this.cinemaMo.cinemaName);
        intent.putExtra("KEY_CINEMA_ID", this.cinemaMo.id);
        startActivity(intent);
    }

    /**
     * Sends a tracking event and then asks for login. The suggestion URL from cinemaMo is opened
     * only for result 0 and a non-empty URL, so a cancelled login leaves the user on this page.
     */
    private void openSuggestPage() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        onUTButtonClick("CinemaSuggestBtnClicked");
        LoginHelper.login(this, new LoginExtService.OnLoginResultInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void OnResultStatus(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
                } else if (i == 0 && !TextUtils.isEmpty(CinemaDetailActivity.this.cinemaMo.suggestUrl)) {
                    CinemaDetailActivity cinemaDetailActivity = CinemaDetailActivity.this;
                    MovieNavigator.navigate(cinemaDetailActivity, cinemaDetailActivity.cinemaMo.suggestUrl);
                }
            }
        });
    }

    /**
     * Tags the request with hashCode(), the same tag onDestroy passes to cancel. Results return to
     * this activity's onPreExecute, onSuccess, onFail and hitCache.
     */
    private void requestData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        this.cinemaExtService.queryCinemaDetail(hashCode(), this.cinemaId, true, this);
    }

    /**
     * Builds a section title for types 1 to 7, and only types 1 and 3 get an action text and
     * optAble true. Any other value leaves title and titleType unset with optAble false.
     */
    public CinemaDetailTitleItem createCinemaDeailTitleItem(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            return (CinemaDetailTitleItem) iSurgeon.surgeon$dispatch("20", new Object[]{this, Integer.valueOf(i)});
        }
        CinemaDetailTitleMo cinemaDetailTitleMo = new CinemaDetailTitleMo();
        // Set before the switch so that every type without an explicit true stays non-actionable.
        cinemaDetailTitleMo.optAble = false;
        switch (i) {
            case 1:
                cinemaDetailTitleMo.title = "用户好评度";
                cinemaDetailTitleMo.optDes = "给影院提建议";
                cinemaDetailTitleMo.optAble = true;
                cinemaDetailTitleMo.titleType = 1;
                break;
            case 2:
                cinemaDetailTitleMo.title = "用户印象";
                cinemaDetailTitleMo.titleType = 2;
                break;
            case 3:
                cinemaDetailTitleMo.title = "影院服务";
                cinemaDetailTitleMo.optDes = "信息纠错";
                cinemaDetailTitleMo.optAble = true;
                cinemaDetailTitleMo.titleType = 3;
                break;
            case 4:
                cinemaDetailTitleMo.title = "公告";
                cinemaDetailTitleMo.titleType = 4;
                break;
            case 5:
                cinemaDetailTitleMo.title = "周边设施";
                cinemaDetailTitleMo.titleType = 5;
                break;
            case 6:
                cinemaDetailTitleMo.title = "公交信息";
                cinemaDetailTitleMo.titleType = 6;
                break;
            case 7:
                cinemaDetailTitleMo.title = "营业资质";
                cinemaDetailTitleMo.titleType = 7;
                break;
        }
        return new CinemaDetailTitleItem(cinemaDetailTitleMo, this.titleItemListner);
    }

    /**
     * Toggles the favorite: it removes the cinema while isCinemaFaver is true and adds it
     * otherwise, both through the schedule service with hashCode() as the tag. onPreExecute shows
     * a progress dialog, and every success and failure path below dismisses it.
     */
    private void doChangeFavorCinemaAction() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
        } else if (this.isCinemaFaver) {
            this.scheduleExtService.removeUserCinema(hashCode(), this.cinemaId, new MtopResultListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean z, Object obj) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), obj});
                    }
                }

                @Override
                public void onFail(int i, int i2, String str) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                        return;
                    }
                    CinemaDetailActivity.this.dismissProgressDialog();
                    CinemaDetailActivity cinemaDetailActivity = CinemaDetailActivity.this;
                    cinemaDetailActivity.toast(ResourceUtils.getString4(R.string.cinema_un_favorite_fail), 0);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    CinemaDetailActivity.this.showProgressDialog("");
                }

                @Override
                public void onSuccess(Object obj) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, obj});
                    } else if (((UpdateUserCinemaInfo) obj).success) {
                        // The reply's success flag decides the outcome even when the request
                        // itself succeeded. A false flag shows the same failure toast as onFail.
                        CinemaDetailActivity.this.dismissProgressDialog();
                        CinemaDetailActivity cinemaDetailActivity = CinemaDetailActivity.this;
                        cinemaDetailActivity.toast(ResourceUtils.getString4(R.string.cinema_un_favorite_success), 0);
                        // Updates the loaded CinemaMo instead of reloading, redraws the button
                        // from it, then broadcasts the change on the EventBus.
                        CinemaDetailActivity.this.cinemaMo.alwaysGO = false;
                        CinemaDetailActivity.this.updateCinemaStatus();
                        CinemaDetailActivity.this.notifyMarkStatusChanged();
                        // Posts an event carrying the cinema id with flag false for removal; the
                        // add path posts the same event with true.
                        TextFlagHolder textFlagHolder = new TextFlagHolder();
                        textFlagHolder.text = CinemaDetailActivity.this.cinemaId;
                        textFlagHolder.flag = false;
                        textFlagHolder.post();
                    } else {
                        CinemaDetailActivity.this.dismissProgressDialog();
                        CinemaDetailActivity cinemaDetailActivity2 = CinemaDetailActivity.this;
                        cinemaDetailActivity2.toast(ResourceUtils.getString4(R.string.cinema_un_favorite_fail), 0);
                    }
                }
            });
        } else {
            this.scheduleExtService.addUserCinema(hashCode(), this.cinemaId, new MtopResultListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean z, Object obj) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), obj});
                    }
                }

                @Override
                public void onFail(int i, int i2, String str) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                        return;
                    }
                    CinemaDetailActivity.this.dismissProgressDialog();
                    CinemaDetailActivity cinemaDetailActivity = CinemaDetailActivity.this;
                    cinemaDetailActivity.toast(ResourceUtils.getString4(R.string.cinema_favorite_fail), 0);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    CinemaDetailActivity.this.showProgressDialog("");
                }

                @Override
                public void onSuccess(Object obj) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, obj});
                    } else if (((UpdateUserCinemaInfo) obj).success) {
                        // Sets alwaysGO before updateCinemaStatus, so isCinemaFaver becomes true
                        // and the icon switches to the filled form and fixed color.
                        CinemaDetailActivity.this.dismissProgressDialog();
                        CinemaDetailActivity.this.cinemaMo.alwaysGO = true;
                        CinemaDetailActivity.this.updateCinemaStatus();
                        CinemaDetailActivity.this.notifyMarkStatusChanged();
                        // the collect guide dialog is only shown the first time
                        if (MovieCacheSet.getInstance().getBoolean("ShowCollectDialog", true)) {
                            // Either this dialog or the success toast is shown, never both.
                            new CineamCollectDialog(CinemaDetailActivity.this).show();
                            MovieCacheSet.getInstance().putBoolean("ShowCollectDialog", false);
                        } else {
                            CinemaDetailActivity cinemaDetailActivity = CinemaDetailActivity.this;
                            cinemaDetailActivity.toast(ResourceUtils.getString4(R.string.cinema_favorite_success), 0);
                        }
                        TextFlagHolder textFlagHolder = new TextFlagHolder();
                        textFlagHolder.text = CinemaDetailActivity.this.cinemaId;
                        textFlagHolder.flag = true;
                        textFlagHolder.post();
                    } else {
                        CinemaDetailActivity.this.dismissProgressDialog();
                        CinemaDetailActivity cinemaDetailActivity2 = CinemaDetailActivity.this;
                        cinemaDetailActivity2.toast(ResourceUtils.getString4(R.string.cinema_favorite_fail), 0);
                    }
                }
            });
        }
    }

    /**
     * Tracking properties for the page, holding only the cinema id.
     */
    @Override
    public Properties getProperties() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (Properties) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        Properties properties = new Properties();
        properties.put("cinemaId", this.cinemaId);
        return properties;
    }

    /**
     * Prepares the app bar for the transparent header: navigation goes back, the title starts at
     * alpha 0, and the first menu is wired to the favorite listener. It needs the app bar found by
     * initView, and it runs before any data loads, while isCinemaFaver is still false, so the
     * icons start white.
     */
    public void initAppBar() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        Appbar appbar2 = this.appbar;
        if (appbar2 != null) {
            appbar2.setNavigationOnClickListener(view -> onBackPressed());
            this.appbar.getAppbarTitle().setAlpha(0.0f);
            this.appbar.setTitle("");
            this.appbar.setMenuVisibility(0, 0);
            this.appbar.setMenu1OnClickListener(this.markCinemaListener);
            if (!this.isCinemaFaver) {
                this.appbar.getAppbarMenu1().setTextColor(Color.WHITE);
            }
            this.appbar.getAppbarNavigation().setTextColor(Color.WHITE);
            // Starts with the filled mark. updateCinemaStatus switches to the outline icon when
            // the loaded cinema is not a favorite.
            this.appbar.getAppbarMenu1().setText(R.string.icon_font_mark_fill);
        }
    }

    /**
     * Takes the cinema id from the extra cinemaid, falling back to KEY_CINEMA_ID when that is
     * empty. It creates the cinema and schedule services directly and looks up the region and
     * login services through ServiceLocator.
     */
    private void initParams() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.cinemaId = getIntent().getStringExtra("cinemaid");
        if (TextUtils.isEmpty(this.cinemaId)) {
            this.cinemaId = getIntent().getStringExtra("KEY_CINEMA_ID");
        }
        this.cinemaExtService = new CinemaExtServiceImpl();
        this.scheduleExtService = new ScheduleExtServiceImpl();
        this.regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        this.loginExtService = (LoginExtService) ServiceLocator.getService(LoginExtService.class.getName());
        // Without an id there is nothing to load, so the activity is finished.
        if (TextUtils.isEmpty(this.cinemaId) || this.cinemaExtService == null || this.scheduleExtService == null) {
            finish();
        }
    }

    /**
     * Finds the app bar and list, gives the list a LinearLayoutManager and an empty adapter,
     * registers this activity for state-view actions, and installs the scroll listener that colors
     * the app bar.
     */
    private void initView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.appbar = findViewById(R.id.appbar);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The scroll listener and updateCinemaStatus both cast the layout manager to
        // LinearLayoutManager, so it has to stay one.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerAdapter = new RecyclerAdapter(this);
        this.recyclerView.setAdapter(this.recyclerAdapter);
        setStateEventListener(this);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, Integer.valueOf(i)});
                    return;
                }
                // Only the default behavior runs on state changes; the coloring happens in
                // onScrolled.
                super.onScrollStateChanged(recyclerView, i);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, Integer.valueOf(i), Integer.valueOf(i2)});
                    return;
                }
                super.onScrolled(recyclerView, i, i2);
                if (CinemaDetailActivity.this.appbar != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Only the header row (position 0) and the next row (position 1) being first
                    // visible change the colors. At any other position the app bar keeps its last
                    // look.
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (findFirstVisibleItemPosition == 0) {
                        View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
                        if (findViewByPosition != null) {
                            // fade the app bar in while the header scrolls out
                            float top = (0.0f - ((float) findViewByPosition.getTop())) / ((float) findViewByPosition.getMeasuredHeight());
                            // Example: a header 400 px tall with top at -100 gives a ratio of
                            // 0.25, so the icons are a quarter of the way from white (-1) to
                            // primary black and the background is white with alpha (int)(0.25 *
                            // 255) = 63. At top 0 the bar is fully transparent with white icons.
                            int blendARGB = ColorUtils.blendARGB(-1, ResourceUtils.getColor(R.color.color_tpp_primary_black), top);
                            int alphaComponent = ColorUtils.setAlphaComponent(-1, (int) (top * 255.0f));
                            // A favorite keeps the fixed color set by updateCinemaStatus, so only
                            // the non-favorite icon follows the scroll.
                            if (!CinemaDetailActivity.this.isCinemaFaver) {
                                CinemaDetailActivity.this.appbar.getAppbarMenu1().setTextColor(blendARGB);
                            }
                            CinemaDetailActivity.this.appbar.getAppbarNavigation().setTextColor(blendARGB);
                            CinemaDetailActivity.this.appbar.setBackgroundColor(alphaComponent);
                            CinemaDetailActivity.this.appbar.getAppbarTitle().setAlpha(top);
                            // setStatusBarDark is false while the header shows and true once
                            // position 1 is first, the same value onCreate sets before any
                            // scrolling.
                            ImmersionStatusBar.setStatusBarDark(CinemaDetailActivity.this, false);
                        }
                    } else if (findFirstVisibleItemPosition == 1) {
                        // Once the header is gone, the bar gets the solid cg_7 background, a fully
                        // opaque title and primary black icons.
                        ImmersionStatusBar.setStatusBarDark(CinemaDetailActivity.this, true);
                        CinemaDetailActivity.this.appbar.getAppbarTitle().setAlpha(1.0f);
                        CinemaDetailActivity.this.appbar.setBackgroundColor(ResourceUtils.getColor(R.color.cg_7));
                        if (!CinemaDetailActivity.this.isCinemaFaver) {
                            CinemaDetailActivity.this.appbar.getAppbarMenu1().setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
                        }
                        CinemaDetailActivity.this.appbar.getAppbarNavigation().setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
                    }
                }
            }
        });
    }

    private void notifyMarkStatusChanged() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // The event is a plain string built from BROADCAST_CINEMA_STATUS_CHANGED and this page's
        // tracking name, which onCreate sets.
        EventBus.getDefault().post(StringBuilderUtil2.createBuilder("BROADCAST_CINEMA_STATUS_CHANGED").append(getUTPageName()).toString());
    }

    /**
     * The order matters. The status bar is made transparent before super.onCreate, the layout must
     * exist before initView looks up the views, initAppBar needs the app bar from initView, and
     * requestData needs the id and services from initParams.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_cinema_detail);
        setUTPageName("Page_MVCinemaDetail");
        initView();
        initAppBar();
        initParams();
        requestData();
    }

    @Override
    protected void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        // Cancels outstanding detail and favorite requests by the hashCode tag used to start them,
        // so no callback reaches a destroyed page through these services.
        super.onDestroy();
        CinemaExtService cinemaExtService2 = this.cinemaExtService;
        if (cinemaExtService2 != null) {
            cinemaExtService2.cancel(hashCode());
        }
        ScheduleExtService scheduleExtService2 = this.scheduleExtService;
        if (scheduleExtService2 != null) {
            scheduleExtService2.cancel(hashCode());
        }
    }

    /**
     * Called by the state view's action, such as the refresh button of the error state set in
     * onFail. It requests the detail again.
     */
    @Override
    public void onEventListener(String str, View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, str, view});
            return;
        }
        requestData();
    }

    /**
     * A failed load clears cinemaMo and lets updateCinemaStatus hide the favorite menu. It then
     * shows the exception state, whose action leads back to onEventListener.
     */
    @Override
    public void onFail(int i, int i2, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
            return;
        }
        this.cinemaMo = null;
        updateCinemaStatus();
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.message = "小二很忙，系统很累";
        stateInfo.actionText = "刷新";
        showState(stateInfo);
    }

    /**
     * Shows the loading state before every detail request, including reloads after login and after
     * a refresh.
     */
    @Override
    public void onPreExecute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        showState("LoadingState");
    }

    /**
     * Stores the detail, redraws the favorite button and the list, then shows the content state.
     * updateCinemaStatus runs first so that isCinemaFaver reflects the new data before the login
     * follow-up below.
     */
    @Override
    public void onSuccess(CinemaDetailInfo cinemaDetailInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, cinemaDetailInfo});
            return;
        }
        this.cinemaMo = cinemaDetailInfo.cinemaDetail;
        updateCinemaStatus();
        updateCinemaDetail();
        showState("CoreState");
        // After a forced login, a cinema not yet favored is added now. One that the fresh data
        // already marks as favored gets only the same confirmation as a successful add, with no
        // request. Example: a logged-out user taps the button and logs in, the reload returns
        // alwaysGO false, and doChangeFavorCinemaAction adds the cinema.
        if (this.didLoginAction && !this.isCinemaFaver) {
            doChangeFavorCinemaAction();
        } else if (this.didLoginAction && this.isCinemaFaver) {
            if (MovieCacheSet.getInstance().getBoolean("ShowCollectDialog", true)) {
                new CineamCollectDialog(this).show();
                MovieCacheSet.getInstance().putBoolean("ShowCollectDialog", false);
            } else {
                toast("收藏成功", 0);
            }
        }
        // Cleared after every successful load, so later refreshes do not repeat the favorite
        // action.
        this.didLoginAction = false;
    }

    /**
     * Rebuilds the list from cinemaMo, moving an insertion index past each added row, and does
     * nothing when cinemaMo is null. Example: the header takes 0 and base info 1; remarks and tags
     * take 2 and 3; two kept services take a title at 4, rows at 5 and 6 and a bottom item at 7; a
     * notice then fills 8 to 10.
     */
    private void updateCinemaDetail() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        if (this.cinemaMo != null) {
            // The title shows the cinema name, while its alpha stays under the scroll listener's
            // control.
            this.appbar.setTitle(this.cinemaMo.cinemaName);
            // Clearing first makes each reload (refresh or post-login) rebuild the list instead of
            // appending to it.
            this.recyclerAdapter.clearItems();
            this.recyclerAdapter.addItem(0, new CinemaDetailShowItem(this.cinemaMo));
            RecyclerAdapter recyclerAdapter2 = this.recyclerAdapter;
            CinemaMo cinemaMo2 = this.cinemaMo;
            FeatureClickListener featureClickListener = this.itemClickListener;
            // The base info row shares itemClickListener with the service rows.
            recyclerAdapter2.addItem(1, new CinemaBaseInfoItem(cinemaMo2, featureClickListener, 2, 1));
            int i3 = 2;
            // Both evaluation rows need evaluateType to equal EVALUATE_TYPE_CINEMA, and each is
            // added only for a non-empty list. Without a remark row, the tag row takes index 2.
            if (this.cinemaMo.evaluateStatisticInfo != null && TextUtils.equals(this.cinemaMo.evaluateStatisticInfo.evaluateType, EVALUATE_TYPE_CINEMA)) {
                if (this.cinemaMo.evaluateStatisticInfo.factorRemarkList != null && this.cinemaMo.evaluateStatisticInfo.factorRemarkList.size() > 0) {
                    this.recyclerAdapter.addItem(2, new CinemaEvaluateItem(this.cinemaMo.evaluateStatisticInfo, this.titleItemListner));
                    i3 = 3;
                }
                if (this.cinemaMo.evaluateStatisticInfo.tagList != null && this.cinemaMo.evaluateStatisticInfo.tagList.size() > 0) {
                    this.recyclerAdapter.addItem(i3, new CinemaTagItem(this.cinemaMo.evaluateStatisticInfo));
                    i3++;
                }
            }
            // The outer check needs a non-empty supportList, and the whole section is still
            // skipped when filtering leaves nothing.
            if (this.cinemaMo.supportList != null && this.cinemaMo.supportList.size() > 0) {
                ArrayList arrayList = new ArrayList();
                if (this.cinemaMo.supportList != null) {
                    // keep only supported features, leaving out code 19
                    for (SupportsMo next : this.cinemaMo.supportList) {
                        // Codes below 1 are dropped as well.
                        int i4 = next.code;
                        if (i4 >= 1 && next.support && i4 != 19) {
                            arrayList.add(next);
                        }
                    }
                }
                if (arrayList.size() > 0) {
                    RecyclerAdapter recyclerAdapter3 = this.recyclerAdapter;
                    int i5 = i3 + 1;
                    // The title takes the current index, and the rows start one after it, tracked
                    // in i5.
                    recyclerAdapter3.addItem(i3, createCinemaDeailTitleItem(3));
                    int size = arrayList.size();
                    for (int i6 = 0; i6 < size; i6++) {
                        SupportsMo supportsMo = (SupportsMo) arrayList.get(i6);
                        // An empty desc falls back to the feature's name resource with the
                        // full-width colon removed. An empty subDesc becomes the empty string.
                        String str = TextUtils.isEmpty(supportsMo.desc) ? getString(ScoreViewBinder.getFeatureNameRes(supportsMo.code)).replaceAll("：", "") : supportsMo.desc;
                        String str2 = !TextUtils.isEmpty(supportsMo.subDesc) ? supportsMo.subDesc : "";
                        String str3 = supportsMo.name;
                        // An empty name also falls back to the name resource. If that lookup
                        // throws, the error is logged and the empty name is kept.
                        if (TextUtils.isEmpty(str3)) {
                            try {
                                str3 = getString(ScoreViewBinder.getFeatureNameRes(supportsMo.code)).replace("：", "");
                            } catch (Exception e) {
                                Logger4.d("CinemaDetailActivity", e);
                            }
                        }
                        int i8 = supportsMo.code;
                        // The refund, cinema card and code-6 features store their URL for the
                        // click handler and get types 3, 4 and 6 with itemClickListener. CHILD
                        // also passes subDesc, and every feature gets type 7 with no listener
                        // unless one of these three branches matches.
                        if (i8 == CinemaMo.CinemaFeature.REFUND.code) {
                            this.tuipiaoUrl = supportsMo.url;
                            RecyclerAdapter recyclerAdapter5 = this.recyclerAdapter;
                            int i9 = i5 + 1;
                            recyclerAdapter5.addItem(i5, new CinemaServiceItem(new FeatureInfo(0, str3, str, 3), this.itemClickListener));
                            i5 = i9;
                        } else if (i8 == CinemaMo.CinemaFeature.CINEMA_CARD.code) {
                            this.cinemaCardUrl = supportsMo.url;
                            RecyclerAdapter recyclerAdapter6 = this.recyclerAdapter;
                            int i10 = i5 + 1;
                            recyclerAdapter6.addItem(i5, new CinemaServiceItem(new FeatureInfo(0, str3, str, 4), this.itemClickListener));
                            i5 = i10;
                        } else if (i8 == CinemaMo.CinemaFeature.GAIQIAN.code) {
                            this.gaiqianUrl = supportsMo.url;
                            RecyclerAdapter recyclerAdapter7 = this.recyclerAdapter;
                            int i11 = i5 + 1;
                            recyclerAdapter7.addItem(i5, new CinemaServiceItem(new FeatureInfo(0, str3, str, 6), this.itemClickListener));
                            i5 = i11;
                        } else if (i8 == CinemaMo.CinemaFeature.CHILD.code) {
                            RecyclerAdapter recyclerAdapter8 = this.recyclerAdapter;
                            int i12 = i5 + 1;
                            recyclerAdapter8.addItem(i5, new CinemaServiceItem(new FeatureInfo(0, str3, str, str2, 7), null));
                            i5 = i12;
                        } else {
                            RecyclerAdapter recyclerAdapter9 = this.recyclerAdapter;
                            int i13 = i5 + 1;
                            recyclerAdapter9.addItem(i5, new CinemaServiceItem(new FeatureInfo(0, str3, str, 7), null));
                            i5 = i13;
                        }
                    }
                    // A bottom item closes the section, and i3 moves past it.
                    this.recyclerAdapter.addItem(i5, new CinemaBottomItem(null));
                    i3 = i5 + 1;
                }
            }
            // The notice section adds three rows: title type 4, the notice text and a bottom item.
            if (!TextUtils.isEmpty(this.cinemaMo.notice)) {
                RecyclerAdapter recyclerAdapter10 = this.recyclerAdapter;
                int i14 = i3 + 1;
                recyclerAdapter10.addItem(i3, createCinemaDeailTitleItem(4));
                RecyclerAdapter recyclerAdapter11 = this.recyclerAdapter;
                int i15 = i14 + 1;
                recyclerAdapter11.addItem(i14, new NoticeItem2(this.cinemaMo.notice));
                RecyclerAdapter recyclerAdapter12 = this.recyclerAdapter;
                i3 = i15 + 1;
                recyclerAdapter12.addItem(i15, new CinemaBottomItem(null));
            }
            // The facility and bus line sections go through addSignleItem with title types 5 and
            // 6, three rows each.
            if (!TextUtils.isEmpty(this.cinemaMo.nearFacility)) {
                i3 = addSignleItem(i3, 5, CinemaMo.CinemaFeature.FACILITY.code, this.cinemaMo.nearFacility);
            }
            if (!TextUtils.isEmpty(this.cinemaMo.busLine)) {
                i3 = addSignleItem(i3, 6, CinemaMo.CinemaFeature.BUSLINE.code, this.cinemaMo.busLine);
            }
            // Licenses get title type 7, a picture preview row wired to picPreviewItemListner and
            // a bottom item.
            if (!CollectionUtils6.isEmpty(this.cinemaMo.licenses)) {
                RecyclerAdapter recyclerAdapter13 = this.recyclerAdapter;
                int i16 = i3 + 1;
                recyclerAdapter13.addItem(i3, createCinemaDeailTitleItem(7));
                RecyclerAdapter recyclerAdapter14 = this.recyclerAdapter;
                int i17 = i16 + 1;
                recyclerAdapter14.addItem(i16, new CinemaDetailPicPreviewItem(this.cinemaMo.licenses, 5, this.picPreviewItemListner));
                RecyclerAdapter recyclerAdapter15 = this.recyclerAdapter;
                i3 = i17 + 1;
                recyclerAdapter15.addItem(i17, new CinemaBottomItem(null));
            }
            // The photo row needs both switches to return the string true and a non-empty
            // cinemaPhoto. A blank item comes before it and a bottom item after it.
            if ("true".equals(ScoreViewBinder.getPhotoEntrySwitch()) && "true".equals(ScoreViewBinder.getPhotoPreviewSwitch()) && !TextUtils.isEmpty(this.cinemaMo.cinemaPhoto)) {
                RecyclerAdapter recyclerAdapter16 = this.recyclerAdapter;
                int i18 = i3 + 1;
                recyclerAdapter16.addItem(i3, new CinemaDetailBlankItem(null));
                RecyclerAdapter recyclerAdapter17 = this.recyclerAdapter;
                int i19 = i18 + 1;
                recyclerAdapter17.addItem(i18, new CinemaDetailPhotoItem(this.cinemaMo));
                RecyclerAdapter recyclerAdapter18 = this.recyclerAdapter;
                i3 = i19 + 1;
                recyclerAdapter18.addItem(i19, new CinemaBottomItem(null));
            }
            // The inner call adds a blank and the suggestion row, the outer call one more blank,
            // and the next line a trailing blank. With i3 = 10 these fill 10 to 13.
            int addOpeItem = addOpeItem(addOpeItem(i3, 0), 1);
            this.recyclerAdapter.addItem(addOpeItem, new CinemaDetailBlankItem(null));
        }
    }

    /**
     * Syncs the favorite button with cinemaMo. With no data it hides the menu; alwaysGO true sets
     * isCinemaFaver, the filled icon and a fixed color; otherwise the outline icon gets the color
     * for the current scroll position.
     */
    private void updateCinemaStatus() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (this.cinemaMo == null) {
            // Passes 4 where the loaded case passes 0, so no favorite action is offered without a
            // detail.
            this.appbar.setMenuVisibility(0, 4);
        } else {
            this.appbar.setMenuVisibility(0, 0);
            this.appbar.setMenu1OnClickListener(this.markCinemaListener);
            if (this.cinemaMo.alwaysGO) {
                this.isCinemaFaver = true;
                this.appbar.getAppbarMenu1().setTextColor(-25572);
                this.appbar.getAppbarMenu1().setText(R.string.icon_font_mark_fill);
                return;
            }
            this.isCinemaFaver = false;
            this.appbar.getAppbarMenu1().setText(R.string.icon_font_mark_line);
            // The non-favorite color follows the scroll listener's rule: primary black once the
            // header has left the top, and a white-to-black blend while it is partly visible.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (findFirstVisibleItemPosition >= 1) {
                this.appbar.getAppbarMenu1().setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
                return;
            }
            View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
            // No header view falls back to white. With an empty list the first position is -1
            // (RecyclerView.NO_POSITION), and no view is found for it.
            if (findViewByPosition == null) {
                this.appbar.getAppbarMenu1().setTextColor(Color.WHITE);
                return;
            }
            int blendARGB = ColorUtils.blendARGB(-1, ResourceUtils.getColor(R.color.color_tpp_primary_black), (0.0f - ((float) findViewByPosition.getTop())) / ((float) findViewByPosition.getMeasuredHeight()));
            this.appbar.getAppbarMenu1().setTextColor(blendARGB);
        }
    }

    /**
     * Row data for CinemaServiceItem. type is 3, 4 or 6 for the rows given itemClickListener
     * (matching its refund, card and code-6 branches) and 7 for the plain rows built without a
     * listener.
     */
    public static class FeatureInfo {
        public String desc;
        public String name;
        public String subDesc;
        public int type;

        /**
         * This five-argument form also stores subDesc; the four-argument form below leaves subDesc
         * null.
         */
        public FeatureInfo(int i, String str, String str2, String str3, int i2) {
            this.name = str;
            this.subDesc = str3;
            this.desc = str2;
            this.type = i2;
        }

        public FeatureInfo(int i, String str, String str2, int i2) {
            this.name = str;
            this.desc = str2;
            this.type = i2;
        }
    }

    /**
     * Callback for this page's rows: i is an event code such as ADDRESS or PHONE, and obj is
     * whatever payload the row sends with it.
     */
    public interface FeatureClickListener {
        void onEvent(int i, Object obj);
    }

    /**
     * Cached detail results are ignored apart from the dispatch check, so the list is built only
     * in onSuccess.
     */
    @Override
    public void hitCache(boolean z, CinemaDetailInfo cinemaDetailInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, Boolean.valueOf(z), cinemaDetailInfo});
        }
    }
}
