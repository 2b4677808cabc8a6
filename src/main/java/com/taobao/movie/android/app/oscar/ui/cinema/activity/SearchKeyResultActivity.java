/*
 * Shows the cinemas that match one search key chosen elsewhere, and routes taps on them to the
 * next page. onCreate gives up unless the launching intent carries the key, then reads list mode,
 * date and provider type from the same intent. initViews wires the list adapter to this activity
 * and starts a CinemaSearchTask using the provider's shared data holder. The task reports back
 * through onCinemasLoaded. Row and schedule taps then open either the schedule list or seat
 * picking, passing on the launching extras plus the cinema data.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataProvider;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.CinemaListFragment;
import com.taobao.movie.android.app.oscar.ui.cinema.task.CinemaSearchTask;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.util.List;

import unnamed.CinemaListAdapter;
import unnamed.CinemaListAdapter2;
import unnamed.CinemaListCallback2;
import unnamed.PageRouter;
import unnamed.SearchKeyResultCloseListener;

/**
 * Acts both as the callback for the search task's results and as the click listener that the
 * result adapter reports row and schedule taps to.
 */
public class SearchKeyResultActivity extends BaseActivity implements
        CinemaListCallback2, CinemaListAdapter.CinemaClickListener {
    private TextView backView;
    private TextView selectedKeyView;
    private ListView resultListView;
    private CinemaListAdapter2 resultAdapter;
    private View noResultView;
    /**
     * Picks which shared CinemaListDataProvider instance supplies the data holder; 0 when the
     * launching intent omits it.
     */
    private int dataProviderType;
    private CinemaListDataProvider dataProvider;
    private CinemaListDataHolder dataHolder;
    private CinemaListFragment.CinemaListMode listMode;
    /**
     * Handed to the adapter as its selected date; 0 when the extra is absent.
     */
    private long movieDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a search key there is nothing to search, and initViews would read a null
        // SupportsMo, so the activity closes before inflating anything.
        if (getIntent() == null
                || getIntent().getSerializableExtra(
                        "KEY_CINEMA_SEARCH_KEY") == null) {
            finish();
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.oscar_cinema_search_result_activity, null);
        setContentView(contentView);
        // May be null if the caller left it out; onChildClick then matches none of the named modes
        // and takes its last branch.
        listMode = (CinemaListFragment.CinemaListMode) getIntent().getSerializableExtra(
                "KEY_OSCAR_CINEMA_LIST_MODE");
        movieDate = getIntent().getLongExtra(
                "KEY_OSCAR_MOVIE_DATE", 0);
        dataProviderType = getIntent().getIntExtra(
                "KEY_OSCAR_CINEMA_DATA_PROVIDER",
                0);
        // The data holder must be set here, before initViews, because initViews starts the search
        // that uses it.
        dataProvider = CinemaListDataProvider.getsInstance(dataProviderType);
        dataHolder = dataProvider.getDataHolder();
        initViews(contentView);
    }

    @Override
    protected int needSetStatusBarColor() {
        return MTitleBar.COLOR_SUB_STATUS_BAR_BG;
    }

    private void initViews(View contentView) {
        // A bitmap supplied by the caller becomes the page background; without one the background
        // is plain white.
        if (getIntent() != null) {
            Bitmap bitmap = getIntent().getParcelableExtra("KEY_BACKGROUND");
            if (bitmap != null) {
                contentView.findViewById(R.id.oscar_cinema_search_key_result_background)
                        .setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else {
                contentView.findViewById(R.id.oscar_cinema_search_key_result_background)
                        .setBackgroundColor(getResources().getColor(android.R.color.white));
            }
        }

        backView = (TextView) findViewById(R.id.oscar_cinema_search_key_result_back);
        backView.setOnClickListener(new SearchKeyResultCloseListener(this));
        selectedKeyView = (TextView) findViewById(R.id.oscar_cinema_search_key_selected);
        resultListView = (ListView) findViewById(R.id.oscar_cinema_search_key_result_list);
        resultAdapter = new CinemaListAdapter2(this);
        resultAdapter.setMode(listMode);
        resultAdapter.setSelectedDate(movieDate);
        resultListView.setAdapter(resultAdapter);
        // Registering this activity lets the adapter forward row and schedule taps to onChildClick
        // and onScheClick.
        resultAdapter.setListener(this);
        noResultView = findViewById(R.id.oscar_cinema_search_key_no_result);
        SupportsMo supports = (SupportsMo) getIntent().getSerializableExtra(
                "KEY_CINEMA_SEARCH_KEY");
        selectedKeyView.setText(supports.desc);
        // The search starts last, after the adapter and empty view exist, since onCinemasLoaded
        // touches both.
        searchByKey(supports);
    }

    private void searchByKey(SupportsMo supports) {
        new CinemaSearchTask(this, CinemaSearchTask.CinemaSearchType.KEY, dataHolder).execute(supports);
    }

    @Override
    public void onCinemasLoaded(List<CinemaMo> cinemas) {
        // Only null counts as no result; an empty list still shows the list view, just with no
        // rows.
        if (cinemas == null) {
            noResultView.setVisibility(View.VISIBLE);
            resultListView.setVisibility(View.GONE);
        } else {
            noResultView.setVisibility(View.GONE);
            resultListView.setVisibility(View.VISIBLE);
            resultAdapter.setCinemas(cinemas);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition, CinemaMo cinema,
            boolean isSelectable) {
        // In simple-list mode rows are display-only, so taps do nothing. For a non-selectable row,
        // NORMAL_LIST or NORMAL_LIST_WITH_MOVIE shows "no schedule", and every other mode,
        // including a null mode, shows the exchange variant.
        if (CinemaListFragment.CinemaListMode.SIMPLE_LIST == listMode) {
            return;
        }

        if (!isSelectable) {
            int id;
            if (CinemaListFragment.CinemaListMode.NORMAL_LIST == listMode
                    || CinemaListFragment.CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode) {
                id = R.string.cinema_no_schedule;
            } else {
                id = R.string.cinema_no_exchange_schedule;
            }
            toast(getString(id), 0);
        } else {
            openCinemaDetail(cinema);
        }
    }

    @Override
    public void onScheClick(ScheduleMo schedule, CinemaMo cinema, boolean isClickTitle) {
        if (isClickTitle) {
            openCinemaDetail(cinema);
        } else {
            // Builds on the launching extras, so seat picking also receives the search key, list
            // mode and date. The cinema name goes through unconverted here, unlike in
            // openCinemaDetail.
            Bundle parameters = getIntent().getExtras();
            parameters.putSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO", schedule);
            parameters.putString("KEY_CINEMA_NAME", cinema.cinemaName);
            PageRouter.open(this, "seatpick", parameters);
        }
    }

    private void openCinemaDetail(CinemaMo cinema) {
        // Starts from the launching extras and adds the cinema's own fields on top, so keys such
        // as KEY_CINEMA_NAME override any earlier value.
        Bundle parameters = getIntent().getExtras();
        parameters.putSerializable("KEY_OSCAR_CINEMA_MO", cinema);
        parameters.putString("KEY_CINEMA_ID", cinema.id);
        // Html.fromHtml turns HTML-formatted name and address text into plain strings before they
        // are passed to the schedule list.
        parameters.putString("KEY_CINEMA_NAME",
                Html.fromHtml(cinema.cinemaName).toString());
        parameters.putLong("KEY_OSCAR_CINEMA_SCHEDULE_CLOSE_TIME",
                cinema.scheduleCloseTime);
        parameters.putSerializable("KEY_OSCAR_CINEMA_ACTIVITYS",
                cinema.activities);
        // Set to true for every cinema opened from this page, whatever the cinema's data says.
        parameters.putBoolean("KEY_OSCAR_CINEMA_HAS_TODAY_SCHEDULE", true);
        parameters.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED",
                cinema.isLastVisited);
        parameters.putString("KEY_OSCAR_CINEMA_ADDR",
                Html.fromHtml(cinema.address).toString());
        Intent intent = new Intent();
        intent.putExtras(parameters);
        intent.setClass(SearchKeyResultActivity.this, ScheduleListRootActivity.class);
        this.startActivity(intent);
    }
}
