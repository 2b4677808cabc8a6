/*
 * Filter bar button for the horizontal single-date calendar, made only of an inflated layout with
 * no text or state of its own. Its flex-grow and expand-state calls do nothing, so the layout is
 * shown as inflated.
 */
package cn.ixtanix.projectfiltercopy.filterbtn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.ixtanix.projectfiltercopy.bean.Type;

import com.alibaba.pictures.R;

public class FilterBtn4HorCalendarView implements FilterBtn {
    private final Type type;
    private final View view;
    private final BtnInfoProvider btnInfoProvider;

    public FilterBtn4HorCalendarView(Context context, Type type, BtnInfoProvider btnInfoProvider) {
        this.type = type;
        this.btnInfoProvider = btnInfoProvider;
        // Inflated with no parent, so the caller must add the view to its container.
        this.view = LayoutInflater.from(context).inflate(R.layout.bricks_filter_single_date_hor_btn, null);
    }


    @Override
    public Type getType() {
        return type;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setNeedSetFlexGrow(boolean flexGrow) {
    }

    @Override
    public void setState(boolean isExpand) {
    }
}
