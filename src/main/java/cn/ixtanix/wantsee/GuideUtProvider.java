package cn.ixtanix.wantsee;

import java.util.Map;

/**
 * Tracking data of the page that shows the "want to see" guide: the page spm and the arguments
 * sent with the guide's exposure, its close button and its go-to-mine button.
 */
public interface GuideUtProvider {

    String getSpmB();

    Map<String, String> getGuideExposeArgMap();

    Map<String, String> getGuideCloseBtnArgMap();

    Map<String, String> getGuideGoMineBtnArgMap();
}
