/*
 * Confirm handler for a year-month picker dialog: it reads the picked year and month string,
 * passes them to the edit text through TEditText's static accessors, sets the shown text to month
 * slash two-digit year, and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.template.YearMonthPickerDialog;
import com.alipay.android.app.template.view.widget.TEditText;

import pnf.this_.object.does.not.Exist;

public class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    final TEditText tEditText;
    final YearMonthPickerDialog yearMonthPickerDialog;

    public DatePickerConfirmListener(TEditText tEditText, YearMonthPickerDialog yearMonthPickerDialog) {
        this.tEditText = tEditText;
        this.yearMonthPickerDialog = yearMonthPickerDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        int year = yearMonthPickerDialog.mDatePicker.getYear();
        TEditText.a(tEditText, yearMonthPickerDialog.mDatePicker.getMonthStr(true));

        TEditText.b(tEditText, String.valueOf(year));

        // The value read back through TEditText.b is cut to characters 2 and 3; if it holds the
        // year just stored, 2025 gives "25", and a string shorter than four characters would
        // throw.
        String pickedYear = TEditText.b(tEditText).substring(2, 4);
        tEditText.a.setText(TEditText.c(tEditText) + "/" + pickedYear);
        dialog.dismiss();
    }
}
