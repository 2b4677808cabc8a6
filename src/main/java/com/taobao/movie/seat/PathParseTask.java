/*
 * Reads a vector-drawable-style XML file from a raw resource on whatever thread runs the task and
 * turns it into SeatPathData. That data holds the drawing size in dp, the viewport, a scale factor
 * and one PathData per parsed path element, with its Path, fill type, colors and stroke width. The
 * result is stored in the static SeatPathHolder.seatPathData and then sent to the given Handler as
 * message 1 with the data as obj, so the Handler's thread receives it. If the XML cannot be
 * parsed, a tracking event is committed and no message is sent.
 */
package com.taobao.movie.seat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.seat.model.PathData;
import com.taobao.movie.seat.model.SeatPathData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PathParseTask implements Runnable {
    public static transient volatile IpChange $ipChange;
    private static final String FILL_COLOR = "android:fillColor";
    private static final String FILL_TYPE = "android:fillType";
    private static final String HEIGHT = "android:height";
    private static final String PATH = "path";
    private static final String PATH_DATA = "android:pathData";
    private static final String STROKE_COLOR = "android:strokeColor";
    private static final String STROKE_WIDTH = "android:strokeWidth";
    private static final String TAG = "PathParseTask";
    private static final String VIEWPORT_HEIGHT = "android:viewportHeight";
    private static final String VIEWPORT_WIDTH = "android:viewportWidth";
    private static final String WIDTH = "android:width";
    private Handler handler;
    private Resources resources;
    private int resId;

    /**
     * Only the Resources, the resource id and the Handler are kept; the Context itself is not
     * held.
     */
    public PathParseTask(Handler handler, Context context, int i) {
        this.resources = context.getResources();
        this.resId = i;
        this.handler = handler;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            InputStream openRawResource = this.resources.openRawResource(this.resId);
            DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
            Document document = null;
            // The factory is left with its default settings, so it is not namespace-aware, and the
            // attributes below are matched by their literal qualified names such as android:width.
            try {
                document = newInstance.newDocumentBuilder().parse(openRawResource);
            } catch (SAXException | IOException | ParserConfigurationException e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                try {
                    openRawResource.close();
                } catch (IOException e2) {
                    ThrowableExtension.printStackTrace(e2);
                }
            }
            // A parse failure ends the task with only a tracking event, so the Handler never gets
            // a message.
            if (document == null) {
                UTFacade.commitEvent("10001", "run", "document is null", "time", System.currentTimeMillis() + "");
                return;
            }
            Element documentElement = document.getDocumentElement();
            SeatPathData seatPathData = new SeatPathData();
            // The size fields are parsed in order, and a failure stops the rest. For example, a
            // non-numeric height keeps the parsed width but leaves height, viewport and scale
            // unset, and the paths are still parsed.
            try {
                String toLowerCase = documentElement.getAttribute("android:width").toLowerCase();
                String toLowerCase2 = documentElement.getAttribute("android:height").toLowerCase();
                // Lower-casing and then removing "dp" and "dip" turns "360DP" into "360" and
                // "24dip" into "24"; a value in any other unit, or a decimal, fails parseInt.
                seatPathData.width = Integer.parseInt(toLowerCase.replace("dp", "").replace("dip", ""));
                seatPathData.height = Integer.parseInt(toLowerCase2.replace("dp", "").replace("dip", ""));
                seatPathData.viewportWidth = Integer.parseInt(documentElement.getAttribute("android:viewportWidth"));
                seatPathData.viewportHeight = Integer.parseInt(documentElement.getAttribute("android:viewportHeight"));
                // Scale is the smaller of the two pixel-to-viewport ratios, so the whole viewport
                // fits in both dimensions. For example, dp2px values of 1080 and 600 over a 720 by
                // 300 viewport give 1080 / 720 against 600 / 300, and the width ratio is used.
                seatPathData.scale = Math.min(DimensionUtils.dp2px(seatPathData.width) / seatPathData.viewportWidth, DimensionUtils.dp2px(seatPathData.height) / seatPathData.viewportHeight);
            } catch (Exception e2) {
                ThrowableExtension.printStackTrace(e2);
            }
            // Matches path elements at any depth under the root, in document order, so paths
            // nested inside groups are included.
            NodeList elementsByTagName = documentElement.getElementsByTagName(PATH);
            if (elementsByTagName == null) {
                UTFacade.commitEvent("10001", "pathNodeList", "getElementsByTagName is null", "time", System.currentTimeMillis() + "");
                return;
            }
            seatPathData.paths = new ArrayList();
            // Paths that fail to parse are skipped, but i still counts them. The indexes in
            // PathData can therefore have gaps.
            for (int i = 0; i < elementsByTagName.getLength(); i++) {
                Element element = (Element) elementsByTagName.item(i);
                String attribute = element.getAttribute(PATH_DATA);
                String attribute2 = element.getAttribute(FILL_TYPE);
                String attribute3 = element.getAttribute(FILL_COLOR);
                String attribute4 = element.getAttribute(STROKE_COLOR);
                String attribute5 = element.getAttribute(STROKE_WIDTH);
                Path path = null;
                try {
                    path = PathDataParser.parse(attribute);
                } catch (Exception e22) {
                    ThrowableExtension.printStackTrace(e22);
                }
                if (path != null) {
                    path.setFillType(wrap(attribute2));
                    PathData seatPath = new PathData(path, i);
                    // Each PathData field that fails to parse keeps its default, and the path
                    // itself is still added.
                    try {
                        seatPath.fillColor = Color.parseColor(attribute3);
                    } catch (Exception e222) {
                        ThrowableExtension.printStackTrace(e222);
                    }
                    // Stroke color and stroke width share one try, so an unparsable stroke color
                    // also leaves the width unset, while a bad width after a good color keeps the
                    // color.
                    try {
                        seatPath.strokeColor = Color.parseColor(attribute4);
                        seatPath.strokeWidth = Float.parseFloat(attribute5);
                    } catch (Exception e2222) {
                        ThrowableExtension.printStackTrace(e2222);
                    }
                    seatPathData.paths.add(seatPath);
                }
            }
            // The holder is written before the message is sent, so code handling message 1 can
            // already read it from there; each finished run replaces whatever an earlier run
            // stored.
            SeatPathHolder.seatPathData = seatPathData;
            Message obtainMessage = this.handler.obtainMessage(1);
            obtainMessage.obj = seatPathData;
            this.handler.sendMessage(obtainMessage);
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[]{this});
    }

    /**
     * A missing or unrecognised fillType falls back to WINDING (non-zero).
     */
    private Path.FillType wrap(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Names are compared exactly and case-sensitively, so for example "EvenOdd" also
            // yields WINDING.
            return TextUtils.equals(str, "evenOdd") ? Path.FillType.EVEN_ODD : TextUtils.equals(str, "winding") ? Path.FillType.WINDING : TextUtils.equals(str, "inverseEvenOdd") ? Path.FillType.INVERSE_EVEN_ODD : TextUtils.equals(str, "inverseWinding") ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING;
        } else {
            return (Path.FillType) ipChange.ipc$dispatch("wrap.(Ljava/lang/String;)Landroid/graphics/Path$FillType;", new Object[]{this, str});
        }
    }
}
