/*
 * Builds a FrameLayout holding a RecyclerView that fills it, with a LetterSortBar pinned to its
 * end edge. The list draws from cityItems, whose first entry is a placeholder row for the located
 * city. The location flow runs in order: requestLocation asks for permission with a listener
 * holding that row, startLocation starts the lookup with a callback for the same row, and
 * updateLocationState switches the row between its waiting and normal display. List and letter-bar
 * events reach the caller through forwarder objects that hold this layer and read
 * cityClickListener.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.citycopy.util.CityLocationUtil;
import cn.ixtanix.commonbusiness.citycopy.view.LetterSortBar;

import com.taobao.movie.android.common.authority60.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityInfo;

/** The city list of the city picker: the located city first, a letter bar beside it. */
public class CityFloatLayer {
    /**
     * These are markers kept in a row's cityIndex. ROW_LOCATING makes the location row show its
     * waiting text; ROW_LOCATION is its normal state.
     */
    static final int ROW_LOCATING = 135;
    static final int ROW_LOCATION = 136;

    /** What the picker's user hears of a tap. */
    public interface CustomOnCityClickListener {
        void onLocationCityClick(String cityId, String cityName);

        void onHotCityClick(String cityId, String cityName, String province);

        void onGroupCityClick(String cityId, String cityName);
    }

    final Context context;
    final List<CityInfo> cityItems = new ArrayList<>();
    final RecyclerView.Adapter cityAdapter = new CityAdapter();
    final LinearLayoutManager layoutManager;
    final CityClickForwarder forwarder = new CityClickForwarder(this);
    CustomOnCityClickListener cityClickListener;
    private final FrameLayout contentView;

    public CityFloatLayer(Context context) {
        this.context = context;
        // The location row is added first, so it sits at index 0; requestLocation passes
        // cityItems.get(0) to the permission listener and relies on this.
        CityInfo location = new CityInfo(0);
        location.cityIndex = ROW_LOCATION;
        cityItems.add(location);
        contentView = new FrameLayout(context);
        RecyclerView list = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(cityAdapter);
        contentView.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LetterSortBar letterBar = new LetterSortBar(context);
        // The letter bar is wired through a forwarder that receives this layer, so it can reach
        // the layer's list and state.
        letterBar.setOnTouchingLetterChangedListener(new CityLetterForwarder(this));
        contentView.addView(letterBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END));
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnCityClickListener(CustomOnCityClickListener listener) {
        this.cityClickListener = listener;
    }

    /** Asks for the location permission; once granted the located city is looked up. */
    void requestLocation(boolean forceRefresh) {
        PermissionUtil.requestLocationPermission(context,
                new CityFloatPermissionListener(this, forceRefresh, cityItems.get(0)));
    }

    void updateLocationState(CityInfo target, boolean locating) {
        // Only the marker changes here. notifyDataSetChanged then redraws every row, so the
        // location row picks up its new text and click handling.
        target.cityIndex = locating ? ROW_LOCATING : ROW_LOCATION;
        cityAdapter.notifyDataSetChanged();
    }

    static void startLocation(CityFloatLayer layer, CityInfo target) {
        CityLocationUtil.startLocation(new CityLocationCallback(layer, target));
    }

    static void scrollToPosition(CityFloatLayer layer, int position) {
        // An offset of 0 puts the target row at the top edge of the list, instead of merely
        // scrolling it into view.
        layer.layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return cityItems.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the rows
            // need no extra fields.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            CityInfo info = cityItems.get(position);
            // The order of checks matters. A row marked as locating shows the waiting text even if
            // it already holds a site, and its click is cleared so a tap does nothing until the
            // lookup ends.
            if (info.cityIndex == ROW_LOCATING) {
                row.setText("定位中...");
                row.setOnClickListener(null);
            } else if (info.getSite() != null) {
                row.setText(info.getSite().getCityName());
                // The site is read again when the row is tapped, not only when it is bound.
                row.setOnClickListener(v -> forwarder.onLocationCityClick(info.getSite().getCityId(),
                        info.getSite().getCityName()));
            } else {
                row.setText("开启定位");
                // With no site yet, the row offers to turn location on, and a tap goes to the
                // forwarder to ask for the permission.
                row.setOnClickListener(v -> forwarder.onRequestLocationPermission());
            }
        }
    }
}
