/*
 * Feeds a date-tabbed schedule pager with one page per entry in the date tab list, and builds the
 * custom tab view for each date. getItem creates one SchedulePageListFragment per position,
 * configures it with the ids, score, focus id, tab height and listeners held here, and caches it.
 * Each fragment is given this adapter as its page model and reads its day's data back through
 * getModel and getNextModel, which index the daily schedule list. Every method first offers the
 * call to the static ISurgeon hook and runs its own body only when the hook does not claim that
 * method's key.
 */
package com.taobao.movie.android.app.ui.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageListFragment;
import com.taobao.movie.android.app.ui.schedule.listener.OnFilmChildOnClickListener;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSalesContainer;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDailySchedulePageViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDateTabViewMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.ColorTheme;
import unnamed.DimensionUtils;

/**
 * Serves as the PageListModel of its own fragments, so page data flows adapter → fragment by page
 * index rather than being pushed into each fragment.
 */
public class SchedulePageAdapter extends FragmentStatePagerAdapter implements SchedulePageListFragment.PageListModel {
    /**
     * Static hook checked at the start of every method: when InstrumentAPI.support accepts the
     * method's key string, surgeon$dispatch receives this plus the arguments and the local body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private OnFilmChildOnClickListener filmChildClickListener;
    private RecyclerExtDataItem.OnItemEventListener filmItemListener;
    private List<SchedulePageDailySchedulePageViewMo> dailyScheduleList;
    private Context context;
    private List<SchedulePageDateTabViewMo> dateTabList;
    /**
     * Fragments built by getItem, keyed by position, so a later request for the same page returns
     * the instance configured at creation instead of building a new one.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();
    private RecyclerExtDataItem.OnItemEventListener showItemListener;
    private RecyclerExtDataItem.OnItemEventListener sessionItemListener;
    private String cinemaId;
    private String showId;
    private int memScore;
    /**
     * Filled from the chooseSessionId constructor argument and handed unchanged to every page
     * fragment that getItem creates.
     */
    private String preFocusScheduleId;
    private int tabContainerHeight;
    private SchedulePageListFragment.MainPageOperator mainPageOperator;

    private ScheduleSalesContainer.ISalesClick salesClickListener;

    /**
     * Only stores its arguments; listeners and the page operator arrive later through
     * setListeners.
     */
    public SchedulePageAdapter(FragmentManager fm, Context context, List<SchedulePageDateTabViewMo> dateTabList, List<SchedulePageDailySchedulePageViewMo> dailyScheduleList,
                               String cinemaId, String chooseSessionId, String showId, int memScore, int tabContainerHeight) {
        super(fm);
        this.context = context;
        this.dateTabList = dateTabList;
        this.dailyScheduleList = dailyScheduleList;
        this.cinemaId = cinemaId;
        this.showId = showId;
        this.memScore = memScore;
        this.preFocusScheduleId = chooseSessionId;
        this.tabContainerHeight = tabContainerHeight;
    }


    /**
     * Listeners reach fragments only when getItem first builds them, so this must run before pages
     * are created; fragments already in fragmentCache keep whatever listeners, possibly null, were
     * set when they were built.
     */
    public void setListeners(RecyclerExtDataItem.OnItemEventListener filmItemListener,
                             RecyclerExtDataItem.OnItemEventListener showItemListener,
                             RecyclerExtDataItem.OnItemEventListener sessionItemListener,
                             OnFilmChildOnClickListener filmChildClickListener,
                             ScheduleSalesContainer.ISalesClick salesClickListener,
                             SchedulePageListFragment.MainPageOperator mainPageOperator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, filmItemListener, showItemListener, sessionItemListener, filmChildClickListener, salesClickListener, mainPageOperator});
        } else {
            this.filmItemListener = filmItemListener;
            this.showItemListener = showItemListener;
            this.filmChildClickListener = filmChildClickListener;
            this.sessionItemListener = sessionItemListener;
            this.salesClickListener = salesClickListener;
            this.mainPageOperator = mainPageOperator;
        }
    }

    /**
     * Inflates a fresh tab view on each call and fills it from the date tab model; nothing is
     * cached or reused.
     */
    public View createDateView(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(position)});
        } else {
            // An out-of-range position falls back to the first tab: with 7 tabs, -1 or 7 both
            // render tab 0. The list must hold at least one entry for get(0) to succeed.
            position = position < 0 || position >= dateTabList.size() ? 0 : position;
            SchedulePageDateTabViewMo mo = dateTabList.get(position);
            View result = LayoutInflater.from(context).inflate(R.layout.common_schedule_dateoff_view, null);
            TextView tvDate = result.findViewById(R.id.date);
            TextView tvTag = result.findViewById(R.id.tag_view);
            TextView starTag = result.findViewById(R.id.star_tag_view);
            TextView tvWeek = result.findViewById(R.id.date_sub);
            MoImageView leftIcon = result.findViewById(R.id.special_schedule_tag_view);

            // Matched case-insensitively against the device brand; on a match the weekday line
            // gets a 2dp top padding while its other paddings are kept.
            if ("samsung".equalsIgnoreCase(Build.getBRAND())) {
                int paddingBottom = (int) DimensionUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, 2f);
                tvWeek.setPadding(tvWeek.getPaddingLeft(), paddingBottom, tvWeek.getPaddingRight(), tvWeek.getPaddingBottom());
            }

            // Without a dateTip the plain dateDesc is shown and the second line is hidden.
            if (TextUtils.isEmpty(mo.dateTip)) {
                tvDate.setText(mo.dateDesc);
                tvWeek.setVisibility(View.GONE);
            } else {
                // The tip is split on single spaces: "A B" shows "A" on the date line and "B"
                // below; "A" hides the second line; extra parts beyond the second are dropped. A
                // tip of only spaces splits to zero parts, so neither branch runs and both views
                // keep their prior state.
                String[] texts = mo.dateTip.split(" ");
                if (texts.length == 1) {
                    tvDate.setText(texts[0]);
                    tvWeek.setVisibility(View.GONE);
                } else if (texts.length > 1) {
                    tvDate.setText(texts[0]);
                    tvWeek.setText(texts[1]);
                    tvWeek.setVisibility(View.VISIBLE);
                }
            }

            // Each tag is shown only when its text is non-empty; the activity tag is recoloured
            // with the theme's primary colour on every build.
            tvTag.setVisibility(TextUtils.isEmpty(mo.activityTag) ? View.GONE : View.VISIBLE);
            starTag.setVisibility(TextUtils.isEmpty(mo.starTag) ? View.GONE : View.VISIBLE);
            tvTag.setBackgroundColor(ColorTheme.getPrimaryColor());
            // Only presence matters here; the icon drawable is chosen by theme, not by the special
            // schedule's contents.
            if (mo.specialSchedule != null) {
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setLocalDrawable(ColorTheme.chooseInt(R.drawable.special_schedule, R.drawable.special_schedule_dm));
            } else {
                leftIcon.setVisibility(View.GONE);
            }

            // the tag tells whether endorsement is enabled for this date
            result.setTag(!mo.disableEndorse);
            return result;
        }
    }

    @Override
    public int getCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            // Page count follows the tab list, not the daily schedule list, so pages past the end
            // of the schedule list get a null model.
            return dateTabList.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Fragment) surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(position)});
        } else {
            // A cached fragment is returned as is, even if listeners or other settings changed
            // after it was built.
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                // Each setter returns the fragment, so the whole configuration is applied in one
                // chain before the fragment is cached.
                fragment = SchedulePageListFragment.newInstance(position).setPageListViewModel(this).setCinemaId(cinemaId).setShowId(showId).setMemScore(memScore).setPreFocusScheduleId(preFocusScheduleId)
                        .setTabContainerHeight(tabContainerHeight)
                        .addAllOnItemClickListner(filmItemListener, showItemListener, sessionItemListener, filmChildClickListener, salesClickListener)
                        .setSwitchPageOperator(mainPageOperator);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }
    }

    @Override
    public Object getModel(int page) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SchedulePageDailySchedulePageViewMo) surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(page)});
        } else {
            // Pages outside the schedule list yield null instead of throwing.
            if (page >= 0 && page < dailyScheduleList.size()) {
                return dailyScheduleList.get(page);
            }
            return null;
        }
    }

    @Override
    public Object getNextModel(int currentPosition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (SchedulePageDailySchedulePageViewMo) surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(currentPosition)});
        } else {
            // Looks one page ahead: with 3 entries, position 1 returns index 2 and position 2
            // returns null. A position below -1 gives a negative index, so callers pass -1 or
            // more.
            return currentPosition + 1 < dailyScheduleList.size() ? dailyScheduleList.get(currentPosition + 1) : null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (CharSequence) surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(position)});
        } else {
            // Unlike getModel there is no range check; the position must be a valid tab index.
            return dateTabList.get(position).dateDesc;
        }
    }



}
