/*
 * Builds a BaseSVG from SVG text, using DMSVGDecoderConfig to choose one of two decoders for the
 * given item id. The text becomes a byte stream that the chosen decoder reads, and any decoder
 * failure yields null.
 */
package cn.ixtanix.commonbusiness.seatbiz.view;

import android.text.TextUtils;

import cn.ixtanix.commonbusiness.seatbiz.view.config.DMSVGDecoderConfig;
import cn.ixtanix.commonbusiness.seatbiz.view.model.BaseSVG;
import cn.ixtanix.commonbusiness.seatbiz.view.model.DMSVG;
import cn.ixtanix.commonbusiness.seatbiz.view.svgview.core.helper.parser.SVGBuilder;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.caverock.androidsvg.SVGWrapper;
import com.caverock.render.SVGRender;

import java.io.ByteArrayInputStream;

public class SVGFactory {
    public static BaseSVG createFromString(String svgString, String itemId) {
        // Null or empty text returns null before any config lookup.
        if (TextUtils.isEmpty(svgString)) {
            return null;
        }

        BaseSVG baseSVG = null;
        // getBytes uses the platform default charset.
        ByteArrayInputStream svgInputStream = new ByteArrayInputStream(svgString.getBytes());

        boolean useNewDecoder = DMSVGDecoderConfig.shouldUseNewDecoder(itemId);
        // result is not used
        Cornerstone.getAppInfoProxy().debugable();
        // Exceptions from either decoder are caught and logged, so callers get null instead of a
        // thrown error and must check for it.
        try {
            if (useNewDecoder) {
                // The CSS switch is read on every call, so a remote change applies to the next
                // parse.
                SVGWrapper svgWrapper = new SVGRender().a(svgInputStream,DMSVGDecoderConfig.isCssSupportEnabled());
                DMSVG dmsvg = new DMSVG();
                dmsvg.initSVGData(svgWrapper);
                baseSVG = dmsvg;

            } else {
                baseSVG = new SVGBuilder().readFromInputStream(svgInputStream).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseSVG;
    }
}
