/*
 * Parses an SVG string into a BaseSVG, choosing the parser per transform value through
 * SeatSvgConfig. Before each stage, the ISurgeon in $surgeonFlag is asked whether it supports a
 * dispatch key; if it does, its result replaces that stage. On the seat core path the bytes may be
 * decoded first, then read twice and wrapped in a DMSVG; otherwise SvgParser reads the stream.
 * Empty input yields null, and failures are logged.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import cn.ixtanix.commonbusiness.seatbiz.view.model.BaseSVG;
import cn.ixtanix.commonbusiness.seatbiz.view.model.DMSVG;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.caverock.androidsvg.SVG;
import com.caverock.ext.SVGTransform;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SvgCodec {
    private static transient ISurgeon $surgeonFlag;

    public static BaseSVG parseSvg(String svgStr, String transform) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (BaseSVG) surgeon.surgeon$dispatch("2", new Object[]{svgStr, transform});
        }
        BaseSVG baseSVG = null;
        if (TextUtils.isEmpty(svgStr)) {
            return null;
        }
        // getBytes() uses the platform default charset. A ByteArrayInputStream supports reset(),
        // which lets the same bytes be read more than once.
        InputStream inputStream = new ByteArrayInputStream(svgStr.getBytes());
        ISurgeon parseSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(parseSurgeon, "4")) {
            baseSVG = (BaseSVG) parseSurgeon.surgeon$dispatch("4", new Object[]{inputStream, transform});
        } else {
            boolean useSeatCore = SeatSvgConfig.useSeatCoreParser(transform);
            if (AppConfigProvider.getConfig().debugable()) Log.e("SVGCodec", "itemId = " + transform + " use seat_core svg parse = " + useSeatCore);

            if (useSeatCore) {
                ISurgeon seatCoreSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(seatCoreSurgeon, "6")) {
                    baseSVG = (BaseSVG) seatCoreSurgeon.surgeon$dispatch("6", new Object[]{inputStream});
                } else {
                    try {
                        boolean encrypt = SeatSvgConfig.isSvgEncrypted();
                        // If decoding fails, the original stream is kept and parsed unchanged.
                        if (encrypt) {
                            try {
                                String content = SvgDecoder.decode(inputStream);
                                inputStream = new ByteArrayInputStream(content.getBytes());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        com.caverock.androidsvg.e dmImageView;
                        try {
                            // The stream is rewound before each of the two reads, so both start
                            // from the first byte.
                            inputStream.reset();
                            float scale = SVGTransform.a(inputStream);
                            inputStream.reset();
                            SVG svg = com.caverock.androidsvg.SVG.getFromInputStream(inputStream);
                            dmImageView = new com.caverock.androidsvg.e(svg);
                            dmImageView.j(scale);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dmImageView = null;
                        } finally {
                            // The stream is closed whether or not parsing succeeded.
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // A DMSVG is built even after a parse failure, in which case initSVGData
                        // receives null.
                        DMSVG dmsvg = new DMSVG();
                        dmsvg.initSVGData(dmImageView);
                        baseSVG = dmsvg;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ISurgeon defaultSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(defaultSurgeon, "5")) {
                    baseSVG = (BaseSVG) defaultSurgeon.surgeon$dispatch("5", new Object[]{inputStream});
                } else {
                    try {
                        // Any failure here is logged and the method returns null.
                        baseSVG = new cn.ixtanix.commonbusiness.seatbiz.view.svgview.core.helper.parser.SvgParser().parse(inputStream).getSvg();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return baseSVG;
    }
}
