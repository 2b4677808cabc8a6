/*
 * Flags CDN image URLs whose last path segment lacks the usual image suffix markers. A runtime
 * dispatch hook registered for id "1" can replace the whole check.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 拦截特定规则的图片url。
 */
public class ImageUrlChecker {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 判断是否为非标准格式的CDN图片url。
     */
    public static boolean isNonStandardAlicdnImage(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{url});
        }
        //不是字符串就不能识别。
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        ///截取链接的最后一部分路径，如果是png、jpeg、jpg、gif后缀就不识别了。
        if (url.contains(".alicdn.com")) {
            String post = url.substring(url.lastIndexOf("/"));
            // For example, a last segment of /a.jpg_100x100.jpg contains .jpg_ and gives false,
            // while /a.webp matches none and gives true. The .gif marker needs no trailing
            // underscore.
            if (post.contains(".png_") || post.contains(".jpeg_") || post.contains(".jpg_") || post.contains(".gif")) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }
}
