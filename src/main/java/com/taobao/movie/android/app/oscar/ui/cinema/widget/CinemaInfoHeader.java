/*
 * A cinema information header that overrides its base class's listener factories. Tapping the
 * address logs a map-click event and opens a map page for the cinema, tapping the rating tag shows
 * a rating overview popup, and tapping the info area opens the cinema detail page. The listeners
 * read the inherited cinemaId, cinemaMo, activity and canGotoDetail at click time, so they see
 * whatever the header holds then. The popup is created once, reused, and dismissed when the
 * container stops. Each method, including each listener's onClick, first defers to its static
 * surgeon hook when that hook reports support for the method's key.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;

import unnamed.DensityUtil;
import unnamed.PageRouter;
import unnamed.UtTracker;

/**
 * 影院信息面板
 */
public class CinemaInfoHeader extends CinemaBaseInfoHeader {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created lazily on the first rating-tag click and kept for reuse; it stays null until then.
     */
    private CinemaAppraiseOverviewPopwindow cinemaAppraiseOverviewPopwindow;

    public CinemaInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    ///////////////////Click/////////////////////
    @Override
    protected OnClickListener createCinemaAddressListener(final Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View.OnClickListener) surgeon.surgeon$dispatch("1", new Object[]{this, context});
        }
        // The context argument is not used; the map page is opened with the view's own context.
        return new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                UtTracker.instance.newClickEvent().setEventName("ScheduleCinemaMapClick").setFlag(true)
                        .setSpm("toparea.dcinemaaddr").addArg("cinemaId", cinemaId).send();

                // The map page receives the latitude, longitude, name and address of cinemaMo as
                // strings, plus the boolean KEY_OSCAR_CINEMA_AMAP_FROMDETAIL set to true.
                Bundle bundle = new Bundle();
                bundle.putString("lat", cinemaMo.latitude);
                bundle.putString("long", cinemaMo.longitude);
                bundle.putString("shopTitle", cinemaMo.cinemaName);
                bundle.putString("shopAddress", cinemaMo.address);
                bundle.putBoolean("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", true);
                PageRouter.instance.gotoMap(getContext(), bundle);
            }
        };
    }

    @Override
    protected OnClickListener createCinemaAppraiseListener(final Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View.OnClickListener) surgeon.surgeon$dispatch("2", new Object[]{this, context});
        }
        return new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(final View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Nothing happens until cinemaMo and its rating statistics are present, so an
                // early tap neither logs an event nor shows a popup.
                if (cinemaMo != null && cinemaMo.evaluateStatisticInfo != null) {
                    // No extra args are passed, so args arrives as an empty array rather than
                    // null, and onUTEvent still forwards the event.
                    onUTEvent("CinemaEvaluateTagClicked");
                    if (null == cinemaAppraiseOverviewPopwindow) {
                        // The popup is built from activity rather than the view context, and only
                        // once; later taps reuse it.
                        cinemaAppraiseOverviewPopwindow = new CinemaAppraiseOverviewPopwindow(activity);
                    }
                    // The data is reset on every tap, so a reused popup shows the current
                    // statistics.
                    cinemaAppraiseOverviewPopwindow.setData(cinemaMo.evaluateStatisticInfo);
                    // The popup is anchored below the tapped view with a 2dp vertical gap
                    // converted to pixels.
                    cinemaAppraiseOverviewPopwindow.showAsDropDown(v, 0, DensityUtil.dp2px(2.0f));
                }
            }
        };
    }

    /**
     * 影院信息
     */
    @Override
    protected OnClickListener createInfoClickListener(final Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (View.OnClickListener) surgeon.surgeon$dispatch("4", new Object[]{this, context});
        }
        return new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View arg0) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, arg0});
                    return;
                }
                // This delegates to the public method, so every caller gets the same guard and
                // tracking.
                onCinemaInfoClick();
            }

        };
    }

    @Override
    public void onAttatchContainerStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Base stop handling runs first; then the popup, if it was created and is showing, is
        // dismissed so it does not outlive the stopped container.
        super.onAttatchContainerStop();
        if (cinemaAppraiseOverviewPopwindow != null && cinemaAppraiseOverviewPopwindow.isShowing()) {
            cinemaAppraiseOverviewPopwindow.dismiss();
        }
    }


    public void onCinemaInfoClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // When canGotoDetail is false the click is silent: no tracking event is sent and there is
        // no navigation.
        if (!canGotoDetail) {
            return;
        }
        UtTracker.instance.newClickEvent().setEventName("CinemaDetail").setFlag(true)
                .setSpm("toparea.dcinemadetail").send();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CINEMA_ID", cinemaId);
        // cinemaMo is passed as a Serializable extra, so the detail page receives the whole model
        // along with the id.
        bundle.putSerializable("KEY_OSCAR_CINEMA_MO", cinemaMo);
        PageRouter.instance.gotoCinemaInfo(getContext(), bundle);
    }

    @Override
    protected void onUTEvent(String buttonName, String... args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, buttonName, args});
            return;
        }
        // activity is cast to BaseActivity, so it must be one; a null args array skips the event.
        if (activity != null && args != null) {
            ((BaseActivity)activity).onUTButtonClick(buttonName, args);
        }
    }

}
