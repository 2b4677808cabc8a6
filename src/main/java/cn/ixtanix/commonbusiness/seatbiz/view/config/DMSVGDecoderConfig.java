/*
 * Decides, per item id, which SVG decoder SVGFactory uses. loadOldSvgItemIds reads a
 * comma-separated id list from cloud config into a shared static list. Ids in that list get the
 * old decoder and others get the new one. shouldUseNewDecoder only reads that list, so if it has
 * not been loaded, every id gets the new decoder. In debuggable builds, a locally stored codec
 * type can force either decoder.
 */
package cn.ixtanix.commonbusiness.seatbiz.view.config;

import android.text.TextUtils;

import cn.ixtanix.common.OrangeConfigCenter;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.youku.middlewareservice.provider.kvdata.SPProviderProxy;

import java.util.ArrayList;
import java.util.List;

public class DMSVGDecoderConfig {
    /**
     * Holds the ids that must keep the old decoder; it is cleared and refilled on each load.
     */
    public static final List<String> oldSvgItemIds = new ArrayList<>();

    public static void loadOldSvgItemIds(){
        // Because the list is cleared first, a failed or empty fetch leaves it empty, which sends
        // every item to the new decoder.
        oldSvgItemIds.clear();
        try {
            String itemIdsString = Cornerstone.getCloudConfigProxy().getString("svg_parse_factory_down_grade","item_ids_use_old_svg_view_parse","");
            // result is not used
            Cornerstone.getAppInfoProxy().debugable();
            if (!TextUtils.isEmpty(itemIdsString)){
                // For example, "12,,34" splits into "12", "" and "34"; the empty piece is skipped,
                // so only 12 and 34 are stored. Spaces around ids are not trimmed.
                String[] oldSvgIdsArray = itemIdsString.split(",");
                for (String oldSvgId:oldSvgIdsArray) {
                    if (!TextUtils.isEmpty(oldSvgId)){
                        oldSvgItemIds.add(oldSvgId);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isCssSupportEnabled(){
        int switchEnabled = 1;
        try {
            switchEnabled = OrangeConfigCenter.getInstance().getInt("damai_svg_decoder_switch","damai_svg_decoder_css_support_with_id_hook",1);
        } catch (Exception e){
            e.printStackTrace();
        }
        // The value starts at 1 and stays 1 if the lookup throws, so CSS support is on unless the
        // remote value is some other number.
        return switchEnabled == 1;
    }

    public static boolean shouldUseNewDecoder(String itemId) {
        try {
            if (Cornerstone.getAppInfoProxy().debugable()){

                String codecType = SPProviderProxy.getString("damai_svg_codec_type");

                // A missing or unrecognised stored value also falls through to the item id rule
                // below.
                if (TextUtils.equals("damai_svg_codec_type_orange",codecType)) {
                    // fall through to the remote item id list
                } else if (TextUtils.equals("damai_svg_codec_type_css_support",codecType)) {
                    return true;
                } else if (TextUtils.equals("damai_svg_codec_type_old_version",codecType)) {
                    return false;
                }
            }

            // An empty id or "-1" always picks the new decoder; otherwise only ids in the cached
            // list pick the old one.
            return TextUtils.isEmpty(itemId) || "-1".equals(itemId) || !oldSvgItemIds.contains(itemId);
        } catch (Exception e){
            e.printStackTrace();
        }
        // This is reached only after an exception, so errors fall back to the new decoder.
        return true;
    }
}
