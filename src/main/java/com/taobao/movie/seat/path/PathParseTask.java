/*
 * Parses a raw XML vector resource on a worker thread into SeatPathData. It reads the root size
 * and viewport, turns each path element into a PathData with its fill type, fill and stroke,
 * stores the result in PathCache and posts it to the handler as message what 1. A document that
 * fails to parse produces no cache entry and no message; it only logs a tracking event.
 */
package com.taobao.movie.seat.path;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import unnamed.PathDataParser;
import com.taobao.movie.seat.SeatsUtil;
import unnamed.UtTracker;
import com.taobao.movie.seat.model.SeatPathData;
import com.taobao.movie.seat.model.PathData;

/**
 * 将矢量图xml资源转化为{@link SeatPathData}
 */
public class PathParseTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Attributes are looked up by their literal prefixed names, because a default
     * DocumentBuilderFactory is not namespace-aware.
     */
    private static final String WIDTH = "android:width";
    private static final String HEIGHT = "android:height";
    private static final String VIEWPORT_WIDTH = "android:viewportWidth";
    private static final String VIEWPORT_HEIGHT = "android:viewportHeight";
    private static final String PATH_DATA = "android:pathData";
    private static final String FILL_TYPE = "android:fillType";
    private static final String FILL_COLOR = "android:fillColor";
    private static final String STROKE_COLOR = "android:strokeColor";
    private static final String STROKE_WIDTH = "android:strokeWidth";
    private static final String PATH = "path";

    private static final String TAG = "PathParseTask";

    private Resources resources;
    private int resId;
    private Handler handler;

    /**
     * The handler should belong to a PathDrawable, whose callback handles message what 1.
     */
    public PathParseTask(Handler handler, Context context, int resId) {
        resources = context.getResources();
        this.resId = resId;
        this.handler = handler;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        InputStream inputStream = null;

        // Raw resources are stored uncompiled, so the file must be plain-text XML that the DOM
        // parser can read.
        inputStream = resources.openRawResource(resId);

        Document document = null;
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            document = documentBuilder.parse(inputStream);
        } catch (SAXException | IOException | ParserConfigurationException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (document == null) {
            UtTracker.trackEvent("10001", "run", "document is null", "time", System.currentTimeMillis() + "");
            return;
        }

        Element root = document.getDocumentElement();
        SeatPathData vectorData = new SeatPathData();

        try {
            // A missing or malformed attribute makes a parse throw. The catch below ends the whole
            // block, so this field and every later field keep their defaults.
            String wStr = root.getAttribute(WIDTH).toLowerCase();
            String hStr = root.getAttribute(HEIGHT).toLowerCase();

            // Removing "dp" before "dip" still works: "24dip" contains no "dp", and the second
            // replace turns it into "24". A value such as "24.5dp" fails parseInt.
            vectorData.width = Integer.parseInt(wStr.replace("dp", "").replace("dip", ""));
            vectorData.height = Integer.parseInt(hStr.replace("dp", "").replace("dip", ""));

            vectorData.viewportWidth = Integer.parseInt(root.getAttribute(VIEWPORT_WIDTH));
            vectorData.viewportHeight = Integer.parseInt(root.getAttribute(VIEWPORT_HEIGHT));

            // Taking the smaller of the two pixel-to-viewport ratios lets the whole viewport fit
            // inside the declared size; for example, 24dp by 12dp with a 24 by 24 viewport uses
            // the height ratio.
            vectorData.scale = Math.min(SeatsUtil.dpToPx(vectorData.width) / vectorData.viewportWidth, SeatsUtil.dpToPx(vectorData.height) / vectorData.viewportHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Matches path elements at any depth, in document order; only the attributes on each path
        // element itself are read.
        NodeList pathNodeList = root.getElementsByTagName(PATH);
        if (pathNodeList == null) {
            UtTracker.trackEvent("10001", "pathNodeList", "getElementsByTagName is null", "time", System.currentTimeMillis() + "");
            return;
        }

        vectorData.paths = new ArrayList<>();

        // The index passed to PathData is the document position, so skipped paths leave gaps in
        // the numbering.
        for (int i = 0; i < pathNodeList.getLength(); i++) {
            Element node = (Element) pathNodeList.item(i);
            String d = node.getAttribute(PATH_DATA);
            String fillType = node.getAttribute(FILL_TYPE);
            String fillColor = node.getAttribute(FILL_COLOR);
            String strokeColor = node.getAttribute(STROKE_COLOR);
            String strokeWidth = node.getAttribute(STROKE_WIDTH);

            Path path = null;
            try {
                path = PathDataParser.parse(d);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A path whose data is missing or unparseable is left out of the list.
            if (path == null) {
                continue;
            }

            path.setFillType(wrap(fillType));

            PathData vectorPath = new PathData(path, i);

            // A missing or unparseable fill color leaves the PathData default.
            try {
                vectorPath.fillColor = Color.parseColor(fillColor);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the stroke colour fails to parse, the width is never read and keeps its PathData
            // default.
            try {
                vectorPath.strokeColor = Color.parseColor(strokeColor);
                vectorPath.strokeWidth = Float.parseFloat(strokeWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }

            vectorData.paths.add(vectorPath);
        }
        // The data is cached before it is sent, so even if the message is dropped after a detach,
        // later drawables for this id get it directly.
        PathCache.getInstance().put(resId, vectorData);

        // 将解析的数据传递到handler所在的线程中
        Message message = handler.obtainMessage(1);
        message.obj = vectorData;
        handler.sendMessage(message);
    }

    /**
     * Names are matched case-sensitively; anything unrecognised, including an absent attribute,
     * falls back to WINDING (the non-zero rule).
     */
    private Path.FillType wrap(String fillType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Path.FillType) surgeon.surgeon$dispatch("2", new Object[]{this, fillType});
        }
        if (TextUtils.equals(fillType, "evenOdd")) {
            return Path.FillType.EVEN_ODD;
        } else if (TextUtils.equals(fillType, "winding")) {
            return Path.FillType.WINDING;
        } else if (TextUtils.equals(fillType, "inverseEvenOdd")) {
            return Path.FillType.INVERSE_EVEN_ODD;
        } else if (TextUtils.equals(fillType, "inverseWinding")) {
            return Path.FillType.INVERSE_WINDING;
        }
        return Path.FillType.WINDING;
    }


}
