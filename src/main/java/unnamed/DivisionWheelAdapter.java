/*
 * Supplies a wheel view with division names from a list of DivisionBean, drawn in a fixed colour
 * at text size 16. Each method first checks whether InstrumentAPI.support reports that the surgeon
 * flag handles its id. If so, it returns the result of surgeon$dispatch instead of running the
 * local body.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtanix.commonbusiness.address.bean.DivisionBean;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

/**
 * 行政区划滚轮Adapter
 */
public class DivisionWheelAdapter extends BaseWheelAdapter {
    private static transient ISurgeon $surgeonFlag;

    private List<DivisionBean> divisions;

    /**
     * The list is kept by reference, not copied, so later changes to it show up in the wheel.
     */
    public DivisionWheelAdapter(Context context, List<DivisionBean> divsionList) {
        super(context);
        this.divisions = divsionList;
        setTextColor(context.getResources().getColor(R.color.color_222222));
        setTextSize(16);
    }

    @Override
    protected CharSequence getItemText(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CharSequence) surgeon.surgeon$dispatch("1", new Object[]{this, index});
        } else {
            CharSequence name = null;
            // Out-of-range indexes and null entries give null text rather than throwing.
            if (index >= 0 && index < divisions.size()) {
                DivisionBean division = divisions.get(index);
                if (division != null) {
                    name = division.getDivisionName();
                }
            }
            return name;
        }
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, index,cachedView, parent});
        } else {
            return super.getItem(index,cachedView,parent);
        }
    }

    @Override
    public int getItemsCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // A null list reports zero items.
            return divisions != null ? divisions.size() : 0;
        }
    }
}
