/*
 * Full-screen, focusable popup holding three FlexKeyView grids of filter keys (area, feature
 * service and start time) with cancel and confirm buttons. setListData fills the grids, sets their
 * selected keys from a PurchaseRecord and toggles divider lines according to which lists have
 * items. Confirm writes the three selected keys into filterParams and passes that record to the
 * listener; cancel passes null. Subclasses supply event tracking through onUTAction and an icon
 * state through showFilterIcon, which showAsDropDown calls with false and dismiss calls with true.
 * Each method first calls InstrumentAPI.support with a static $surgeonFlag and, when it returns
 * true, dispatches instead of running its body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

import java.util.List;

import unnamed.PurchaseRecord;

public abstract class FilterFlexBasePopupWindow extends PopupWindow {
    private static transient ISurgeon $surgeonFlag;
    protected Context context;
    protected ScrollView scrollView;
    protected Button cancalBtn;
    protected Button confirmBtn;
    protected FlexKeyView areaView;
    protected FlexKeyView featureView;
    protected FlexKeyView timeView;
    protected PurchaseRecord filterParams;
    protected OnItemClickListener itemClickListener;
    protected String pageName;

    /**
     * context and pageName are assigned before init runs, because init inflates with context and
     * its click handlers pass events to onUTAction.
     */
    public FilterFlexBasePopupWindow(Context ctx, String pageName) {
        super(ctx);
        this.context = ctx;
        this.pageName = pageName;
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }

        View view = LayoutInflater.from(context).inflate(
                R.layout.cinema_filter_flex_list, null);
        setContentView(view);

        // A blank record exists from the start, so confirm can write into it even if setListData
        // was never called.
        filterParams = new PurchaseRecord();

        scrollView = view.findViewById(R.id.scroll_view);

        //取消
        cancalBtn = view.findViewById(R.id.cancelBtn);
        cancalBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                onUTAction("Filter_CancelButton_Click");
                // With a listener set, the listener gets null and the working record is then
                // cleared; without one, the record keeps its values. The popup is dismissed either
                // way.
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(null);
                    filterParams.reset();
                }
                dismiss();
            }
        });
        //确定
        confirmBtn = view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                onUTAction("Filter_ConfirmButton_Click");
                // The selected keys are copied into filterParams only when a listener exists, and
                // the listener receives that same instance.
                if(itemClickListener != null) {
                    filterParams.name = areaView.getKey();
                    filterParams.label = featureView.getKey();
                    filterParams.status = timeView.getKey();
                    itemClickListener.OnItemClick(filterParams);
                }
                dismiss();
            }
        });

        //地区
        areaView = view.findViewById(R.id.area_container);
        // The area grid is the first section, so its divider is always off; the two later sections
        // decide their dividers in setListData.
        areaView.showDivderLine(false);
        areaView.setTitle("区域");
        areaView.setUTClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }

                onUTAction("Filter_Area_Click");
            }
        });

        //特色服务
        featureView = view.findViewById(R.id.feature_container);

        featureView.setTitle("特色服务");
        featureView.setUTClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }

                onUTAction("Filter_Feature_Click");
            }
        });

        //时段
        timeView = view.findViewById(R.id.time_container);

        timeView.setTitle("开场时间");
        timeView.setUTClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }

                onUTAction("Filter_Time_Click");
            }
        });

        //默认全屏
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        int w = ViewGroup.LayoutParams.MATCH_PARENT;

        //设置宽高
        this.setWidth(w);
        this.setHeight(h);
        this.setFocusable(true);

    }

    protected abstract void onUTAction(String eventId);

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }

        // Each call to dismiss restores the subclass's idle icon after the window closes.
        super.dismiss();
        showFilterIcon(true);
    }

    public void setListData(PurchaseRecord filterParams, List<String> areaData, List<String> feadtureData, List<String> dateData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, filterParams, areaData, feadtureData, dateData});
            return;
        }

        // Stores a new PurchaseRecord built from the argument, so writes to this.filterParams
        // change that new object's fields and not the fields of the record passed in.
        this.filterParams = new PurchaseRecord(filterParams);
        //区域
        areaView.setKey(this.filterParams.name);
        areaView.setGridData(areaData);
        //服务
        if(null != areaData && areaData.size() != 0) {
            featureView.showDivderLine(true);
        }else{
            featureView.showDivderLine(false);
        }
        featureView.setKey(this.filterParams.label);
        featureView.setGridData(feadtureData);
        //时间
        if((null != areaData && areaData.size() != 0) || (null != feadtureData && feadtureData.size() != 0)) {
            timeView.showDivderLine(true);
        }else{
            timeView.showDivderLine(false);
        }
        timeView.setKey(this.filterParams.status);
        timeView.setGridData(dateData);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, listener});
            return;
        }

        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void OnItemClick(PurchaseRecord param);
    }

    public abstract void setFilterIcon(View view, String param, String param1);

    @Override
    public void showAsDropDown(View anchor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, anchor});
            return;
        }

        // After showing, the content scrolls back to the top, and the subclass switches its icon
        // to the selected state.
        super.showAsDropDown(anchor);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        showFilterIcon(false);
    }

    public abstract void setFilterIcon(View imageview, int i, int i2);

    public abstract void showFilterIcon(boolean flag);
}
