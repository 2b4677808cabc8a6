/*
 * Shows a date-picker entry row. createView inflates the select-row layout that ItemComponent also
 * uses, and bindData writes the component title and its formatted date. The showDatePickerDialog
 * event annotation sits on the root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

@ScanEvent
public class DatePickerComponent extends ComponentView {

    @BindEvent("showDatePickerDialog")
    public View rootView;
    protected TextView titleView;
    protected TextView descView;

    public DatePickerComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.b(Exist.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_select, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        descView = (TextView) rootView.findViewById(R.id.tv_desc);
        return rootView;
    }

    @Override
    protected void bindData() {
        Exist.b(Exist.a() ? 1 : 0);
        DatePickerComponent2 data = (DatePickerComponent2) this.data;
        String desc = data.getDateFormat();
        // A null formatted date is replaced by a fixed placeholder text, so the row never shows
        // the text null.
        desc = desc == null ? "未选择" : desc;
        titleView.setText(data.getTitle());
        descView.setText(desc);
    }
}
