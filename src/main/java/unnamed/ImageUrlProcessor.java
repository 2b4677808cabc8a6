/*
 * The default ImageUrlBuilder processor: it replaces _QUALITY_ with q60 when DeviceInfo3.isWifi()
 * is true and with q30 otherwise, and always replaces _ACUTANCE_ with s100.
 */
package unnamed;

import android.content.Context;

import pnf.this_.object.does.not.Exist;

final class ImageUrlProcessor implements ImageUrlBuilder.UrlProcessor {
    @Override
    public String applyQuality(Context context, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        final String placeholder;
        if (DeviceInfo3.isWifi()) {
            placeholder = "q60";
        } else {
            placeholder = "q30";
        }
        return url.replace("_QUALITY_", placeholder);
    }

    @Override
    public String applySharpness(Context context, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        return url.replace("_ACUTANCE_", "s100");
    }
}
