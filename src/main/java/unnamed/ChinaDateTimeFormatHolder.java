/*
 * Gives each thread its own SimpleDateFormat for yyyy-MM-dd HH:mm:ss in the China locale, created
 * on first get.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class ChinaDateTimeFormatHolder extends ThreadLocal {
    @Override
    protected Object initialValue() {
        return this.createFormat();
    }

    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }
}
