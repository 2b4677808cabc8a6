package unnamed;

import android.content.Context;

import com.youku.ad.motion.sensor.InteractType;
import com.youku.oneadsdkbase.INativeAd;

/**
 * Makes the interaction template of an ad. The SDK here has one template, FlipInteractTpl (flip,
 * shake and twist banners); shake ads take UnifyAdInfo's own shake path before this is reached,
 * so every template id and creative type gets the flip template.
 */
public class TemplateFactory {

    public static BaseAdView createTemplate(int templateId, int creativeType, StatusInfo statusInfo, Context context,
                                            INativeAd.AdInteractionListener listener, INativeAd nativeAd) {
        return new FlipInteractTpl(context, statusInfo, listener, nativeAd, InteractType.FLIP);
    }
}
