/*
 * Supplies the rows of a wheel picker from a list of DivisionBean: the row count, and each row's
 * text as the division name. Building the row views is left to AbstractWheelTextAdapter. Each
 * override first hands the call to $surgeonFlag when InstrumentAPI reports support for its key.
 */
package cn.ixtanix.commonbusiness.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtanix.commonbusiness.address.bean.DivisionBean;
import cn.ixtanix.uikit.wheel.adapters.AbstractWheelTextAdapter;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class DivisionAdapter extends AbstractWheelTextAdapter {
    private List<DivisionBean> divisions;
    private static transient ISurgeon $surgeonFlag;

    /**
     * The list is stored as given, not copied, so later changes to it are seen by later count and
     * text calls. The constructor also fixes the row text color and a text size of 16.
     */
    public DivisionAdapter(Context context, List<DivisionBean> divisions) {
        super(context);
        this.divisions = divisions;
        setTextColor(context.getResources().getColor(R.color.color_222222));
        setTextSize(16);
    }

    @Override
    protected CharSequence getItemText(int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (CharSequence) iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(index)});
        } else if (index >= 0 && index < this.divisions.size()) {
            DivisionBean w = this.divisions.get(index);
            if (w != null) {
                return w.getDivisionName();
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getItemsCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        } else if (this.divisions != null) {
            return this.divisions.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (View) iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(index), convertView, parent});
        }
        View w = super.getItem(index, convertView, parent);
        return w;
    }
}
