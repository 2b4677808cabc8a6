/*
 * Shows a cinema's films as a poster gallery and, for the selected film, a row of date tabs above
 * a hand-built list of that day's showtimes. Picking a poster updates the detail and background,
 * looks up the film's schedule and posts a refresh task. doRefreshScheduleUi then rebuilds the
 * tabs and groups the schedules by date, and resetScheduleData fills the container for one tab.
 * Item views are recycled across days through two view caches kept as fields. Tapping a showtime
 * leads to doSelectSeatAction, which opens a jump URL or the seat picker.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FilmScheduleMo;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleDateWithOffView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ShowShutDownTimeLayout;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import pnf.this_.object.does.not.Exist;

import unnamed.ShowUtils;
import unnamed.ScheduleItemClickListener;
import unnamed.RefreshListener;
import unnamed.ScheduleFilmDetailClickListener;
import unnamed.ScheduleGalleryItemSelectedListener;
import unnamed.ScheduleRefreshTask;
import unnamed.ScheduleResetClickListener;
import unnamed.ScheduleScrollTask;
import unnamed.ScheduleScrollAnimatorListener;
import unnamed.FilmScheduleAdapter;
import unnamed.PosterGalleryAdapter;
import unnamed.UrlRouter;
import unnamed.EventTracker;
import unnamed.DeviceInfo3;
import unnamed.DateUtils;

@SuppressLint({"ValidFragment"})
public class ScheduleListFragment extends ScheduleListBaseFragment {
    // Reused convert views for items whose timeTag is -1; the k-th such item of any day reuses the
    // k-th entry.
    ArrayList<View> tagScheduleTimeViewCache = new ArrayList();
    // Reused convert views for all other items, indexed the same way as the cache above.
    ArrayList<View> tagScheduleViewCache = new ArrayList();
    // Shared result list of doInitOneDayScheduleItem, cleared on each call, so its contents are
    // only valid until the next build.
    ArrayList<View> oneDayTagScheduleViewList = new ArrayList();
    // One schedule list per date, in the same order as oneShowSchedule.scheduleDate and so as the
    // date tabs.
    ArrayList<ArrayList<ScheduleMo>> scheduleByDateList = new ArrayList();
    ArrayList<ScheduleMo> oneDayCanBuySchedule = new ArrayList();
    ArrayList<ScheduleMo> oneDayAllSchedule = new ArrayList();
    // Handed to each FilmScheduleAdapter so that taps on showtime items reach this fragment.
    ScheduleSelectListener onClickListener = new ScheduleItemClickListener(this);
    private String TAG = "ScheduleListFragment";

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // The base setup runs first; the listeners below go onto views this class inherits.
        super.initViewContent(rootView, savedInstanceState);
        this.swipeLayout.setOnRefreshListener(new RefreshListener(this));
        this.filmDetail.setOnClickListener(new ScheduleFilmDetailClickListener(this));
        // Gallery selection callbacks are not delivered while a fling is in progress, so a film is
        // chosen only once the gallery settles.
        this.gallery.setCallbackDuringFling(false);
        this.gallery.setOnItemSelectedListener(new ScheduleGalleryItemSelectedListener(this));
        this.filmPosterAdapter = new PosterGalleryAdapter(getActivity());
        this.gallery.setAdapter(this.filmPosterAdapter);
    }

    @Override
    public void prePosterLoad() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void doRefreshPosterUi() {
        Exist.b(Exist.a() ? 1 : 0);
        ArrayList<ShowMo> shows = this.cinemaMo.shows;
        this.filmPosterAdapter.setCinemaMo(this.cinemaMo);
        // A stale selection from a longer film list is reset to the first poster before it is used
        // as an index.
        if (this.gallerySelectedPosition >= shows.size()) {
            this.gallerySelectedPosition = 0;
        }
        int i = 0;
        while (true) {
            if (i >= shows.size()) {
                break;
            } else if (!TextUtils.equals(this.outMovieId, shows.get(i).id)) {
                i++;
            } else {
                if (this.layoutType == 0) {
                    // In layout type 0 the requested film id is cleared after it is matched, so it
                    // applies only to this first refresh.
                    this.outMovieId = null;
                }
                this.gallerySelectedPosition = i;
                this.gallery.setSelection(this.gallerySelectedPosition);
                break;
            }
        }
        // If no show id matches, the previous (or reset) position is kept.
        setFilmListSchedule(this.gallerySelectedPosition);
    }

    public final void setFilmListSchedule(int selectPosition) {
        Exist.b(Exist.a() ? 1 : 0);
        this.gallerySelectedPosition = selectPosition;
        // Re-selecting the same poster does nothing, which avoids reloading the schedule twice for
        // one film.
        if (selectPosition != this.galleryLastSelectPosition) {
            this.galleryLastSelectPosition = selectPosition;
            this.selectedShowMo = this.cinemaMo.shows.get(selectPosition);
            onUTButtonClick("film_select", selectPosition + "," + this.selectedShowMo.id);
            setBackground(this.selectedShowMo.poster);
            setFilmDetailInfo();
            // The schedule map is keyed by the show object's hashCode, not by its id.
            this.oneShowSchedule = this.cinemaMo.showScheduleMap.get(this.selectedShowMo.hashCode());
            this.gallery.postDelayed(new ScheduleRefreshTask(this), 300L);
        }
    }

    public void setFilmDetailInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        this.filmDetail.setDetailInfoItem(this.selectedShowMo);
    }

    public void doRefreshScheduleUi() {
        Exist.b(Exist.a() ? 1 : 0);
        // The pull-to-refresh spinner is stopped here because this method ends both the first load
        // and a user refresh.
        showState("CoreState");
        this.swipeLayout.setRefreshing(false);
        if (this.dateContainer != null) {
            this.dateContainer.removeAllTabView();
        }
        Iterator<String> it = this.oneShowSchedule.scheduleDate.iterator();
        while (it.hasNext()) {
            String date = it.next();
            ScheduleDateWithOffView tabView = new ScheduleDateWithOffView(getBaseActivity());
            tabView.getDate().setText(date);
            tabView.setOnClickListener(new ScheduleResetClickListener(this));
            // Tabs are added INVISIBLE, which keeps their layout space while the schedule is
            // built.
            tabView.setVisibility(4);
            // Both maps must hold an entry for every date, since a null Boolean would throw when
            // unboxed.
            if (this.oneShowSchedule.dateTabHasActivity.get(date).booleanValue() || this.oneShowSchedule.dateTabHasSpecialSchedules.get(date).booleanValue()) {
                tabView.getOffcount().setVisibility(0);
            } else {
                tabView.getOffcount().setVisibility(8);
            }
            // Each tab is 105 dp wide and matches the parent's height; at a density of 3 that is
            // 315 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 105.0f, getResources().getDisplayMetrics()), -1);
            this.dateContainer.addTabView(tabView, params);
        }
        // A fresh list is needed because doRebuildAllDateScheduleItem appends to it.
        this.scheduleByDateList = new ArrayList<>();
        InitScheduleChild();
    }

    public void resetScheduleData(int index) {
        Exist.b(Exist.a() ? 1 : 0);
        // An out-of-range tab index falls back to the first date.
        if (index >= this.dateContainer.getTabCount()) {
            index = 0;
        }
        this.selectedDateIndex = index;
        this.dateContainer.setCurrentItem(index);
        this.dateContainer.setVisibility(0);
        this.oneDayAllSchedule = this.scheduleByDateList.get(index);
        this.oneDayCanBuySchedule = selectableSchedule(this.oneDayAllSchedule);
        // Height from the top of the scroll content to the date tabs: the two activity tag bars,
        // the cinema info row and one extra pixel.
        int titleHeight = this.preSaleActivitiesTagContainer.getHeight() + this.normalActivitiesTagContainer.getHeight() + this.scheduleCinemaInfo.getHeight() + 1;
        int filmPosterContainerHeight = 0;
        // The poster gallery counts only while its container is not GONE.
        if (this.rootContainer.getVisibility() != 8) {
            filmPosterContainerHeight = this.gallery.getHeight();
        }
        int screen2scheduleHeight = titleHeight + filmPosterContainerHeight;
        // If the user has scrolled past the tabs, the view is pulled back so the new day's list
        // starts just below them.
        if (this.rootScrollView.getScrollY() > screen2scheduleHeight) {
            this.rootScrollView.scrollTo(0, screen2scheduleHeight);
        }
        this.ScheduleViewContainer.removeAllViews();
        int ScheduleViewContainerHeight = 0;
        if (this.oneDayCanBuySchedule.size() != 0) {
            if (this.cinemaMo.scheduleCloseTime > 0 && getActivity() != null) {
                ShowShutDownTimeLayout showShutDownTimeLayout = new ShowShutDownTimeLayout(getActivity());
                showShutDownTimeLayout.setShotDownTime(this.cinemaMo.scheduleCloseTime);
                // The closing-time banner adds 28 dp to the total height that is later set on the
                // container.
                ScheduleViewContainerHeight = 0 + ((int) DeviceInfo3.dipToPx(28.0f));
                this.ScheduleViewContainer.addView(showShutDownTimeLayout);
            }
            // The tab exists but no matching date string does, so a tracking event records the
            // sizes instead of the usual date click.
            if (index >= this.oneShowSchedule.scheduleDate.size()) {
                EventTracker.trackTabSelectTacker("-showid=" + this.selectedShowMo.id + "-cinemaid=" + this.cinemaMo.id + "-scheduleByDateListSize=" + this.scheduleByDateList.size() + "-scheduleDateSize=" + this.oneShowSchedule.scheduleDate.size() + "-tabSize=" + this.dateContainer.getTabCount() + "-index=" + index + "-scheduleDate=" + this.oneShowSchedule.scheduleDate.toString());
            } else {
                onUTButtonClick("date_select", index + "," + this.oneShowSchedule.scheduleDate.toString());
            }
            ArrayList<View> oneDayTagScheduleViewList = doInitOneDayScheduleItem(this.oneDayCanBuySchedule);
            for (int i = 0; i < oneDayTagScheduleViewList.size(); i++) {
                View schedule = oneDayTagScheduleViewList.get(i);
                // Measured with unspecified specs, so each item reports its natural height, which
                // is then fixed in its layout params.
                schedule.measure(0, 0);
                ScheduleViewContainerHeight += schedule.getMeasuredHeight();
                this.ScheduleViewContainer.addView(schedule, new RelativeLayout.LayoutParams(-1, schedule.getMeasuredHeight()));
            }
        } else {
            // With nothing left to buy, the error page is shown; the last flag tells it whether
            // the day had schedules that have all started.
            setScheduleErrorPage(this.scheduleByDateList, this.selectedDateIndex, this.oneDayAllSchedule.size() > 0);
            ScheduleViewContainerHeight += this.scheduleErrPage.getMeasuredHeight();
            this.ScheduleViewContainer.addView(this.scheduleErrPage);
        }
        if (this.groupBuyViewContainer != null) {
            this.groupBuyViewContainer.measure(0, 0);
            ScheduleViewContainerHeight += this.groupBuyViewContainer.getMeasuredHeight();
            this.ScheduleViewContainer.addView(this.groupBuyViewContainer, new LinearLayout.LayoutParams(-1, this.groupBuyViewContainer.getMeasuredHeight()));
        }
        // Auto-scrolling is set up only when the day has bookable showtimes.
        if (this.oneDayCanBuySchedule.size() != 0) {
            // only today's tab scrolls to a time group; -1 means no scrolling
            int i2 = -1;
            if (this.selectedDateIndex == 0) {
                // On weekdays the value 1 ends up scrolling to the evening group, on other days 2
                // scrolls to the afternoon group (see showScheduleFilmPage).
                i2 = ShowUtils.isWeekday() ? 1 : 2;
            }
            showScheduleFilmPage(ScheduleViewContainerHeight, i2);
        }
        // The summed heights become the container's fixed height; a 28 dp banner at density 3 (84
        // px) plus three 150 px items gives 534.
        setContainerLayoutHeight(ScheduleViewContainerHeight);
    }

    // Groups schedules by show hour (GMT+8): before 12, 12 to 18, and later, each group led by a time tag item
    private ArrayList<FilmScheduleMo> prepareTagScheduleView(ArrayList<ScheduleMo> schedules) {
        Exist.b(Exist.a() ? 1 : 0);
        ArrayList<FilmScheduleMo> scheduleMos = new ArrayList<>();
        List<FilmScheduleMo> timeTepA = new ArrayList<>();
        List<FilmScheduleMo> timeTepB = new ArrayList<>();
        List<FilmScheduleMo> timeTepC = new ArrayList<>();
        Iterator<ScheduleMo> it = schedules.iterator();
        while (it.hasNext()) {
            ScheduleMo scheduleMo = it.next();
            Calendar calendar = Calendar.getInstance();
            // The hour is taken in GMT+8 whatever the device's own time zone.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            calendar.setTime(scheduleMo.getShowTime());
            // Field 11 is HOUR_OF_DAY; a show at 13:30 gives 13 and joins the second group with
            // tag 1.
            int hour = calendar.get(11);
            if (hour < 12) {
                timeTepA.add(new FilmScheduleMo(scheduleMo));
            } else if (hour >= 12 && hour < 18) {
                timeTepB.add(new FilmScheduleMo(scheduleMo));
            } else {
                timeTepC.add(new FilmScheduleMo(scheduleMo));
            }
        }
        // Groups come out morning, afternoon, evening, and each keeps the input order; empty
        // groups get no tag item, and empty input yields an empty list.
        if (timeTepA.size() > 0) {
            FilmScheduleMo timeStringMoA = new FilmScheduleMo();
            timeStringMoA.timeTag = 0;
            scheduleMos.add(timeStringMoA);
            scheduleMos.addAll(timeTepA);
        }
        if (timeTepB.size() > 0) {
            FilmScheduleMo timeStringMoB = new FilmScheduleMo();
            timeStringMoB.timeTag = 1;
            scheduleMos.add(timeStringMoB);
            scheduleMos.addAll(timeTepB);
        }
        if (timeTepC.size() > 0) {
            FilmScheduleMo timeStringMoC = new FilmScheduleMo();
            timeStringMoC.timeTag = 2;
            scheduleMos.add(timeStringMoC);
            scheduleMos.addAll(timeTepC);
        }
        return scheduleMos;
    }

    // Keeps, in order, the schedules for which ShowUtils.hasShowStarted returns false.
    private ArrayList<ScheduleMo> selectableSchedule(ArrayList<ScheduleMo> oneDaySchedule) {
        Exist.b(Exist.a() ? 1 : 0);
        ArrayList<ScheduleMo> selectableSchedule = new ArrayList<>();
        Iterator<ScheduleMo> it = oneDaySchedule.iterator();
        while (it.hasNext()) {
            ScheduleMo scheduleMo = it.next();
            if (!ShowUtils.hasShowStarted(scheduleMo)) {
                selectableSchedule.add(scheduleMo);
            }
        }
        return selectableSchedule;
    }

    @Override
    public void switchScheduleDateTab(int index) {
        Exist.b(Exist.a() ? 1 : 0);
        resetScheduleData(index);
    }

    private void showScheduleFilmPage(int currentContainerHeight, int todayWeekDay) {
        Exist.b(Exist.a() ? 1 : 0);
        // Rebuilds the scroll view's params to MATCH_PARENT width and WRAP_CONTENT height before
        // any scrolling.
        this.dateContainer.setTabViewVisible(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        this.rootScrollView.setLayoutParams(params);
        // Layout type 0 never auto-scrolls.
        if (this.layoutType != 0) {
            switch (todayWeekDay) {
                case 1:
                    scrollToAppointSchedule(2);
                    return;
                case 2:
                    scrollToAppointSchedule(1);
                    return;
                default:
                    return;
            }
        }
    }

    // Returns {bottom, top} of the group with the given time tag, or {0, 0} if not found
    private int[] getTimeTagPosition(int timeTag) {
        Exist.b(Exist.a() ? 1 : 0);
        int height = 0;
        int topHeight = 0;
        boolean hasFound = false;
        int i = 0;
        while (true) {
            if (i >= this.ScheduleViewContainer.getChildCount()) {
                break;
            }
            View scheduleGroup = this.ScheduleViewContainer.getChildAt(i);
            TextView groupText = (TextView) scheduleGroup.findViewById(R.id.oscar_cinema_schedule_group_text);
            // A child matches when its group text equals the adapter's label for the tag; children
            // with no such text view are added to the height and skipped.
            if (groupText == null || !groupText.getText().equals(FilmScheduleAdapter.LABEL_BY_TIME.get(timeTag))) {
                height += scheduleGroup.getMeasuredHeight();
                topHeight = height - scheduleGroup.getMeasuredHeight();
                i++;
            } else {
                height += scheduleGroup.getMeasuredHeight();
                hasFound = true;
                break;
            }
        }
        // When no group matches, both values are 0, and scrollToTagPosition then does nothing.
        if (!hasFound) {
            height = 0;
            topHeight = 0;
        }
        return new int[]{height, topHeight};
    }

    private void scrollToAppointSchedule(int timeTag) {
        Exist.b(Exist.a() ? 1 : 0);
        int[] numArray = getTimeTagPosition(timeTag);
        // Scrolls only when the group's bottom would fall below the visible space under the date
        // tabs.
        if (!isThePositionInScreen(numArray[0])) {
            scrollToTagPosition(numArray[1]);
        }
    }

    private boolean isThePositionInScreen(int currentContainerHeight) {
        Exist.b(Exist.a() ? 1 : 0);
        int[] pos = new int[2];
        this.dateContainer.getLocationOnScreen(pos);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Space under the tabs is screen height minus the tabs' top and height; for a 1920 px
        // screen, tabs at 600 and 120 tall, that is 1200, so a group ending at 1300 counts as off
        // screen.
        return displayMetrics.heightPixels - pos[1] - this.dateContainer.getMeasuredHeight() > currentContainerHeight;
    }

    private void scrollToTagPosition(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // A zero or negative offset means no scroll; the 400 ms delay posts it after the new views
        // are added.
        if (position > 0) {
            this.rootScrollView.postDelayed(new ScheduleScrollTask(this, position), 400L);
        }
    }

    public final void durationScrollTo(ScrollView scrollView, int duration, float from, float to) {
        Exist.b(Exist.a() ? 1 : 0);
        // Animates a float from from to to over duration ms with easing-out; each frame goes to
        // ScheduleScrollAnimatorListener along with the scroll view.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ScheduleScrollAnimatorListener(this, scrollView));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    private void InitScheduleChild() {
        Exist.b(Exist.a() ? 1 : 0);
        doRebuildAllDateScheduleItem();
        // With no requested date from either source, the first tab is shown.
        if (TextUtils.isEmpty(this.outCinemaTabSelect) && TextUtils.isEmpty(this.outH5TabToSelect)) {
            resetScheduleData(0);
            return;
        }
        if (!TextUtils.isEmpty(this.outH5TabToSelect)) {
            long timeInSeconds = ShowUtils.parseShowDate(this.outH5TabToSelect);
            if (timeInSeconds > 0) {
                // The H5 date is in seconds; it is turned into milliseconds and formatted like a
                // tab label so the tab can be found by its text.
                String formatTime = DateUtils.formatFriendlyDate(1000 * timeInSeconds, false);
                resetScheduleData(this.dateContainer.getItemPositonByDate(formatTime));
                // Each request is cleared after use so that later refreshes open the first tab.
                this.outH5TabToSelect = "";
            } else {
                resetScheduleData(0);
                this.outH5TabToSelect = "";
            }
        }
        // If both requests are set, resetScheduleData runs twice and this cinema tab choice wins.
        if (!TextUtils.isEmpty(this.outCinemaTabSelect)) {
            resetScheduleData(this.dateContainer.getItemPositonByDate(this.outCinemaTabSelect));
            this.outCinemaTabSelect = "";
        }
    }

    private void doRebuildAllDateScheduleItem() {
        Exist.b(Exist.a() ? 1 : 0);
        for (int i = 0; i < this.oneShowSchedule.scheduleDate.size(); i++) {
            ArrayList<ScheduleMo> oneDaySchedule = this.oneShowSchedule.scheduleMapByDate.get(this.oneShowSchedule.scheduleDate.get(i));
            this.scheduleByDateList.add(oneDaySchedule);
        }
        // Builds the first date's views once to fill the view caches; the result is not used, and
        // the schedule needs at least one date or get(0) throws.
        doInitOneDayScheduleItem(this.scheduleByDateList.get(0));
    }

    // Builds the item views for one day, reusing cached views for time tags and schedules separately
    private ArrayList<View> doInitOneDayScheduleItem(ArrayList<ScheduleMo> schedules) {
        Exist.b(Exist.a() ? 1 : 0);
        this.oneDayTagScheduleViewList.clear();
        int cacheUseCount = 0;
        int timeCacheUseCount = 0;
        ArrayList<FilmScheduleMo> tagScheduleList = prepareTagScheduleView(schedules);
        this.oneDayTagScheduleViewAdapter = new FilmScheduleAdapter(getActivity(), tagScheduleList, this.cinemaMo, this.selectedShowMo, this.onClickListener, this.layoutType);
        // The k-th item of each kind takes the k-th cached view as convertView; when a day has
        // more items than the cache, new views are made and kept. Example: caches of 1 and 3 with
        // a day of 2 and 5 items reuse 1 and 3 and add 1 and 2.
        for (int i = 0; i < tagScheduleList.size(); i++) {
            if (tagScheduleList.get(i).timeTag == -1) {
                timeCacheUseCount++;
                if (timeCacheUseCount > this.tagScheduleTimeViewCache.size()) {
                    View timeConvertView = this.oneDayTagScheduleViewAdapter.getView(i, null, null);
                    if (timeConvertView != null) {
                        this.tagScheduleTimeViewCache.add(timeConvertView);
                        this.oneDayTagScheduleViewList.add(timeConvertView);
                    }
                } else {
                    View oldTimeConvertView = this.tagScheduleTimeViewCache.get(timeCacheUseCount - 1);
                    this.oneDayTagScheduleViewList.add(this.oneDayTagScheduleViewAdapter.getView(i, oldTimeConvertView, null));
                }
            } else {
                cacheUseCount++;
                if (cacheUseCount > this.tagScheduleViewCache.size()) {
                    View convertView = this.oneDayTagScheduleViewAdapter.getView(i, null, null);
                    if (convertView != null) {
                        this.tagScheduleViewCache.add(convertView);
                        this.oneDayTagScheduleViewList.add(convertView);
                    }
                } else {
                    View oldConvertView = this.tagScheduleViewCache.get(cacheUseCount - 1);
                    this.oneDayTagScheduleViewList.add(this.oneDayTagScheduleViewAdapter.getView(i, oldConvertView, null));
                }
            }
        }
        return this.oneDayTagScheduleViewList;
    }

    public final void doSelectSeatAction(ScheduleMo _mo) {
        Exist.b(Exist.a() ? 1 : 0);
        // Nothing happens once the fragment is detached from its activity.
        if (getBaseActivity() != null) {
            onUTButtonClick("schedule_select", _mo.id);
            String jumpUrl = ShowUtils.buildJumpUrl(_mo, this.cinemaMo, this.cinemaScheduleDateProvider.getScheduleDate(), this.selectedShowMo.id, this.selectedShowMo.showName, this.presaleCode);
            // A non-empty jump URL takes priority and the seat picker bundle is not built.
            if (!TextUtils.isEmpty(jumpUrl)) {
                UrlRouter.handleUrlWithOptionMenu(getActivity(), jumpUrl, false);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MOVIE_NAME", this.selectedShowMo.showName);
            bundle.putString("KEY_OSCAR_CINEMA_SCHEDULE_ID", _mo.id);
            bundle.putString("KEY_CINEMA_NAME", this.cinemaMo.cinemaName);
            // The activity id is written as a plain decimal string, so 12345 becomes "12345".
            bundle.putString("KEY_ACTIVITY_ID", String.format("%1$d", Long.valueOf(this.presaleActivityId)));
            // Without fragment arguments the presale code and coupon are sent as empty strings.
            bundle.putString("KEY_PRESALE_CODE", getArguments() == null ? "" : getArguments().getString("KEY_PRESALE_CODE"));
            bundle.putString("KEY_COUPON", getArguments() == null ? "" : getArguments().getString("KEY_COUPON"));
            UrlRouter.gotoActionFromFragment(this, "seatpick", bundle);
        }
    }

    // Callback for a tapped showtime; the instance in onClickListener is the one passed to each
    // schedule adapter.
    public interface ScheduleSelectListener {
        void onScheduleClick(ScheduleMo scheduleMo);
    }
}
