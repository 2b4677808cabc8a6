package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.utils.DateUtil;

import java.util.Date;

/**
 * The labelled lines of a film's info (director, region, language, opening day); a line with no
 * value is "".
 */
public final class ShowTextFormatter {

    private ShowTextFormatter() {
    }

    /** The label followed by the first names of the text (see {@link OscarUtil#formatLabelWithText}). */
    public static String format(Context context, int labelResId, String text) {
        return OscarUtil.formatLabelWithText(context, labelResId, text);
    }

    public static String formatLabelWithEmptyPostfix(Context context, int labelResId, String text) {
        return format(context, labelResId, text);
    }

    /** The label followed by the date. */
    public static String formatLabelWithDate(Context context, int labelResId, Date date) {
        if (date == null) {
            return "";
        }
        return context.getString(labelResId) + DateUtil.formatDate(date);
    }
}
