/*
 * Appends the throwable's toString to the caller's builder, then writes the whole builder as a
 * warning under tag.
 */
package unnamed;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

public final class ThrowableLogger2 {

    public static void logThrowable(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.toString());
        LogCatUtil.warn(tag, builder.toString());
    }
}
