/*
 * Full-screen popup that lets the user pick a region, a feature and a show time for filtering
 * cinemas, each from its own key grid. The constructor stores the city name before it builds the
 * views, because initViews sets each grid's tracking name from it. setFilterData copies the given
 * params into selectedKeys and loads the grids. The confirm and cancel button listeners later read
 * the grids and selectedKeys directly and report through confirmCallback. Showing and dismissing
 * also change the text of an arrow icon, so setArrowAndTexts must be called before either.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.GridKeyView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

import java.util.List;

public class CinemaFilterPopup extends PopupWindow {
    private Context context;
    private MIconfontTextView arrowIcon;
    private String dismissText;
    private String dropDownText;
    private ScrollView scrollView;
    private Button cancelButton;
    private Button confirmButton;
    GridKeyView areaGrid;
    GridKeyView featureGrid;
    GridKeyView timeGrid;
    FilterConfirmCallback confirmCallback;
    String cityName;
    /**
     * Working copy of the current choice; it is replaced on every setFilterData call and filled
     * from the grids when confirm is pressed.
     */
    CinemaFilterParams selectedKeys;

    public interface FilterConfirmCallback {
        /* filter data is null if canceled */
        void onConfirm(CinemaFilterParams data);
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentV = layoutInflater.inflate(R.layout.cinema_filter_list, null);
        setContentView(contentV);
        selectedKeys = new CinemaFilterParams();
        scrollView = (ScrollView) contentV.findViewById(R.id.scroll_view);

        cancelButton = (Button) contentV.findViewById(R.id.cancelBtn);
        cancelButton.setOnClickListener(new FilterCancelListener(this));
        confirmButton = (Button) contentV.findViewById(R.id.confirmBtn);
        confirmButton.setOnClickListener(new FilterConfirmListener(this));

        areaGrid = (GridKeyView) contentV.findViewById(R.id.area_container);
        areaGrid.showDivderLine(false);
        areaGrid.setTitle("区域");
        areaGrid.setUtName(cityName, "Filter_Area_Click");
        featureGrid = (GridKeyView) contentV.findViewById(R.id.feature_container);
        featureGrid.setTitle("特色服务");
        featureGrid.setUtName(cityName, "Filter_Feature_Click");
        timeGrid = (GridKeyView) contentV.findViewById(R.id.time_container);
        timeGrid.setTitle("开场时间");
        timeGrid.setUtName(cityName, "Filter_Time_Click");

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
    }
    public void setFilterData(CinemaFilterParams selectedKeys, List<String> regionNameList, List<String> featureList,
                              List<String> showTimeList) {
        // Copying leaves the caller's params unchanged until the user confirms, because the
        // confirm listener writes into this copy.
        this.selectedKeys = new CinemaFilterParams(selectedKeys);
        areaGrid.setKey(this.selectedKeys.regionName);
        areaGrid.setGridData(regionNameList);
        // The feature grid draws a divider only when the region grid above it has items; a null
        // list and an empty list count the same.
        if (regionNameList == null || regionNameList.size() == 0) {
            featureGrid.showDivderLine(false);
        } else {
            featureGrid.showDivderLine(true);
        }
        featureGrid.setKey(this.selectedKeys.supportDesc);
        featureGrid.setGridData(featureList);
        // The time grid's divider is hidden only when both grids above it are empty; for example,
        // no regions but some features still shows it.
        if ((regionNameList == null || regionNameList.size() == 0) &&
                (featureList == null || featureList.size() == 0)) {
            timeGrid.showDivderLine(false);
        } else {
            timeGrid.showDivderLine(true);
        }
        timeGrid.setKey(this.selectedKeys.timeDesc);
        timeGrid.setGridData(showTimeList);
    }

    public void setConfirmCallback(FilterConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public CinemaFilterPopup(Context context, String cityName) {
        super(context);
        this.context = context;
        this.cityName = cityName;
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Requires setArrowAndTexts to have been called, since arrowIcon is dereferenced here and
        // in showAsDropDown.
        arrowIcon.setText(dismissText);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Scrolls back to the top so each opening starts at the first grid.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        arrowIcon.setText(dropDownText);
    }

    public void setArrowAndTexts(MIconfontTextView arrowIcon, String dismissText, String dropDownText) {
        this.arrowIcon = arrowIcon;
        this.dismissText = dismissText;
        this.dropDownText = dropDownText;
    }
}
