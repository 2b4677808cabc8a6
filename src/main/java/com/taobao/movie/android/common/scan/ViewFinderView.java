/*
 * Draws the scanner overlay on top of a camera preview: four corner bitmaps, a translucent black
 * mask outside a finder rectangle, a hint line below it and, in card mode, green border lines.
 * Each constructor loads the bitmaps, reads the display size and density, then precomputes the QR,
 * barcode and card rectangles from that size. setScanViewMode or setTargetLocation picks a target
 * rectangle and invalidates. draw snaps the finder to the target and then paints every layer from
 * it. The getRect accessors report the target with the axes exchanged: X comes from the top edge
 * and Y is measured from the right screen edge.
 */
package com.taobao.movie.android.common.scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.taobao.movie.android.business.R;

import unnamed.DisplayUtil;

/**
 * Overlay drawn on top of the camera preview: corner marks, shaded mask,
 * card-mode border lines and a hint text below the finder.
 */
public class ViewFinderView extends View {

    /**
     * Starts at 10, but initDimensions replaces it with one hundredth of the card height, so the
     * same thickness applies to border lines and corner offsets in every mode.
     */
    private int strokeWidth = 10;

    /**
     * Decoded once per constructor and drawn unscaled; the right and bottom corners are positioned
     * using the bitmaps' own width and height.
     */
    private Bitmap topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner;


    private Paint paint;

    /**
     * This is the rectangle that is actually painted; it is overwritten from the target fields at
     * the start of every draw.
     */
    private int finderLeft, finderRight, finderTop, finderBottom;

    private int screenWidth;
    private int screenHeight;

    private boolean drawTopLine, drawBottomLine, drawRightLine, drawLeftLine;

    /**
     * Alpha out of 255 for the black mask, so 150 gives about 59 percent opacity.
     */
    private int maskAlpha = 150;

    /**
     * Precomputed per-mode rectangles in screen pixels; setScanViewMode copies one of these sets
     * into the target fields.
     */
    private int qrLeft, qrRight, qrTop, qrBottom;
    private int barLeft, barRight, barTop, barBottom;
    private int cardLeft, cardRight, cardTop, cardBottom;

    /**
     * One-shot flag: set by setRegionOK, then consumed and cleared by the next card-mode draw.
     */
    private boolean regionOk = false;
    /**
     * Replaced with the txt_scan_hint string resource in initDimensions, so this literal never
     * reaches the canvas.
     */
    private String hintText = "\u8bf7\u5c06\u7801\u653e\u5165\u626b\u63cf\u6846\u5185";


    /**
     * Given in dp and converted to pixels in place by initDimensions; it is half the side of the
     * QR and barcode rectangles. Because the conversion overwrites the field, initDimensions must
     * run only once per instance.
     */
    private int cornerLength = 118;

    /**
     * Also in dp until initDimensions runs; the barcode rectangle is this much shorter than the QR
     * one at both top and bottom.
     */
    private int cornerInset = 20;
    private Context context;
    private float density;


    /**
     * 切换不同识别模式
     *
     * @param tag
     */
    public void setScanViewMode(String tag) {
        // tag must be non-null, because equalsIgnoreCase is called on it. "tag_qr_bar" reuses the
        // QR rectangle, and an unknown tag leaves both the current target and cardMode unchanged.
        if (tag.equalsIgnoreCase("tag_qr")) {
            cardMode = false;
            targetLeft = qrLeft;
            targetRight = qrRight;
            targetTop = qrTop;
            targetBottom = qrBottom;
        } else if (tag.equalsIgnoreCase("tag_bar")) {
            cardMode = false;
            targetLeft = barLeft;
            targetRight = barRight;
            targetTop = barTop;
            targetBottom = barBottom;
        } else if (tag.equalsIgnoreCase("tag_card")) {
            cardMode = true;
            targetLeft = cardLeft;
            targetRight = cardRight;
            targetTop = cardTop;
            targetBottom = cardBottom;
        } else if (tag.equalsIgnoreCase("tag_qr_bar")) {
            cardMode = false;
            targetLeft = qrLeft;
            targetRight = qrRight;
            targetTop = qrTop;
            targetBottom = qrBottom;
        }

        // Routing through setTargetLocation means that choosing the mode already on screen does
        // not trigger a redraw.
        setTargetLocation(targetLeft, targetTop, targetRight, targetBottom);
    }

    /**
     * 初始化scanView
     *
     * @param context
     */
    private void initDimensions(Context context) {
        this.context = context;
        hintText = this.context.getString(R.string.txt_scan_hint);

        // 计算四个坐标
        finderLeft = finderRight = screenWidth / 2;
        // The finder starts collapsed to the screen's center point; draw replaces it with the
        // target anyway.
        finderTop = finderBottom = screenHeight / 2;

        cornerLength = (int) DisplayUtil.dpToPx(cornerLength);
        cornerInset = (int) DisplayUtil.dpToPx(cornerInset);


        // The QR box is a square of side 2 * cornerLength centered on the screen. For example,
        // cornerLength 300 px on a 1080 x 1920 screen gives left 240, top 660, right 840, bottom
        // 1260.
        qrLeft = (screenWidth / 2) - cornerLength;
        qrTop = (screenHeight / 2) - cornerLength;
        qrRight = (screenWidth / 2) + cornerLength;
        qrBottom = (screenHeight / 2) + cornerLength;
        barLeft = (screenWidth / 2) - cornerLength;
        // The bar box keeps the QR width but loses cornerInset at top and bottom; with an inset of
        // 60 the example becomes top 720, bottom 1200.
        barTop = (screenHeight / 2) - cornerLength + cornerInset;
        barRight = (screenWidth / 2) + cornerLength;
        barBottom = (screenHeight / 2) + cornerLength - cornerInset;

        //按比例计算卡片区域
        float screenWH = ((float) screenWidth / (float) screenHeight);

        float a = 3.0f * screenWidth / 4.0f;
        float b = 4.0f * screenWidth / 3.0f;

        float zoomRate;//缩放比例

        // Below a 0.75 width-to-height ratio the zoom is 4/3 of the width, otherwise it is 3/4 of
        // the width; the result feeds only the card height.
        if (screenWH >= 0.75) {
            zoomRate = a;
        } else {
            zoomRate = b;
        }

        // The card is 270/360 (75 percent) of screen width and 420/480 (87.5 percent) of zoomRate
        // in height. On 1080 x 1920 the ratio is 0.5625, which picks 1440, giving width 810 and
        // height 1260, so left 135, right 945, top 330, bottom 1590.
        float realWidth = ((float) screenWidth / 360.0f * 270.0f);
        float realHeight = (zoomRate / 480.0f * 420.0f);

        //卡片横向位置：按屏幕宽度比例计算
        cardLeft = (int) (((int) (screenWidth - realWidth)) / 2.0f);
        cardRight = (int) (screenWidth - ((int) (screenWidth - realWidth)) / 2.0f);

        //卡片纵向位置：按屏幕宽高比采用不同方式缩放
        cardTop = (int) ((screenHeight - realHeight) / 2.0f);
        cardBottom = screenHeight - (int) ((screenHeight - realHeight) / 2.0f);

        // Integer division by 100, so the example's 1260 px card height yields a 12 px stroke.
        strokeWidth = ((int) realHeight / 100);

    }

    /**
     * 扫描框的大小
     *
     * @return
     */
    public Rect getFinder() {
        // Built from the finder fields, so it reflects the rectangle as of the last draw, not a
        // target set after that.
        return new Rect(finderLeft, finderTop, finderRight, finderBottom);
    }

    /**
     * 初始化屏幕
     *
     * @param context
     */
    private void initDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //get metrics of phone
        Display display = wm.getDefaultDisplay();
        // These are whole-display sizes, not the view's own size; the precomputed rectangles and
        // the hint's x use them, while drawMask uses getWidth and getHeight.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Scales the hint's text size and spacing in drawHint.
        density = dm.density;        // 屏幕密度（像素比例）
        int densityDPI = dm.densityDpi;    // 屏幕密度（每寸像素）
    }

    /**
     * 载入角
     *
     * @param context
     */
    private void loadCornerBitmaps(Context context) {
        Resources resources = context.getResources();
        topLeftCorner = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_lu);
        topRightCorner = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_ru);
        bottomLeftCorner = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_ld);
        bottomRightCorner = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_rd);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // A single anti-aliased paint is shared by every layer, and each helper sets its own
        // color, stroke or text settings. Because setColor also resets alpha, the mask's 150 does
        // not carry over into the lines or the hint.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public ViewFinderView(Context context) {
        super(context);
        // Order matters: initDimensions reads screenWidth and screenHeight, so initDisplay must
        // come first; the other two constructors repeat the same sequence.
        loadCornerBitmaps(context);
        initDisplay(context);
        initPaint();
        initDimensions(context);
    }


    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadCornerBitmaps(context);
        initDisplay(context);
        initPaint();
        initDimensions(context);
    }


    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ViewFinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadCornerBitmaps(context);
        initDisplay(context);
        initPaint();
        initDimensions(context);
    }

    //target 和 finder包裹前和包裹后的位置

    private int targetLeft, targetRight, targetTop, targetBottom;
    /**
     * The target fields above start at 0. Until a mode or location is set, the first draw shrinks
     * the finder to the origin, and the mask then covers the whole view.
     */
    private int lastFinderLeft, lastFinderRight, lastFinderTop, lastFinderBottom;


    /**
     * Enables the green border layers in draw; only setScanViewMode sets it.
     */
    private boolean cardMode;

    public void setTargetLocation(int targetLeft, int targetTop, int targetRight, int targetBottom) {
        // The comparison is against the painted finder, not the stored target, so a second new
        // rectangle set before a draw replaces the first and invalidates again.
        if (finderLeft != targetLeft || finderRight != targetRight || finderTop != targetTop || finderBottom != targetBottom) {
            this.targetLeft = targetLeft;
            this.targetRight = targetRight;
            this.targetTop = targetTop;
            this.targetBottom = targetBottom;
            lastFinderLeft = finderLeft;
            lastFinderRight = finderRight;
            lastFinderTop = finderTop;
            lastFinderBottom = finderBottom;
            invalidate();
        }
    }


    @Override
    public void draw(Canvas canvas) {

        // Both branches leave the finder equal to the target; when they differed, lastFinder is
        // also moved, so a target change appears in full on the next frame.
        if (finderLeft != targetLeft || finderRight != targetRight || finderTop != targetTop || finderBottom != targetBottom) {
            finderLeft = targetLeft;
            finderRight = targetRight;
            finderTop = targetTop;
            finderBottom = targetBottom;
            lastFinderLeft = finderLeft;
            lastFinderRight = finderRight;
            lastFinderTop = finderTop;
            lastFinderBottom = finderBottom;
        } else {
            finderLeft = targetLeft;
            finderRight = targetRight;
            finderTop = targetTop;
            finderBottom = targetBottom;
        }


        // Layer order is corners, then mask, then in card mode the one-shot box and drawLines, and
        // the hint last so its white text sits above the mask.
        drawCorners(canvas);
        drawMask(canvas);
        if (cardMode) {
            // Runs before drawLines because it clears the four line flags, so drawLines skips
            // every side in that frame.
            drawRegionOkBox(canvas);
            drawLines(canvas);
        }
        drawHint(canvas);
    }

    /**
     * 扫描提示文字
     *
     * @param canvas
     */

    private void drawHint(Canvas canvas) {
        // With density 3 the text is 39 px and the gap is 48 px, so the baseline sits 87 px below
        // targetBottom, centered on the screen's horizontal middle.
        int hintTextSize = (int) (13 * density);
        int hintFontDistance = (int) (16 * density);

        int x = screenWidth / 2;
        int y = targetBottom + hintFontDistance + hintTextSize;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(hintTextSize);
        paint.setColor(Color.WHITE);
        canvas.drawText(hintText, x, y, paint);
    }


    /**
     * 画四个角落
     *
     * @param canvas
     */
    private void drawCorners(Canvas canvas) {
        // Left bitmaps start strokeWidth/2 left of the finder edge and right ones end
        // strokeWidth/2 past it. Top corners rise strokeWidth/2 above the top edge, while bottom
        // corners end a full strokeWidth below the bottom edge.
        canvas.drawBitmap(topLeftCorner, finderLeft - strokeWidth / 2, finderTop - strokeWidth / 2, paint);
        canvas.drawBitmap(topRightCorner, finderRight - topRightCorner.getWidth() + strokeWidth / 2, finderTop - strokeWidth / 2, paint);
        canvas.drawBitmap(bottomLeftCorner, finderLeft - strokeWidth / 2, finderBottom - bottomLeftCorner.getHeight() + strokeWidth, paint);
        canvas.drawBitmap(bottomRightCorner, finderRight - bottomRightCorner.getWidth() + strokeWidth / 2, finderBottom - bottomRightCorner.getHeight() + strokeWidth, paint);
    }


    /**
     * 阴影
     *
     * @param canvas
     */

    private void drawMask(Canvas canvas) {
        paint.setColor(Color.BLACK);
        paint.setAlpha(maskAlpha);
        // Full-width bands above and below plus side strips between them, so no pixel is shaded
        // twice and the finder itself stays unshaded.
        canvas.drawRect(0, 0, getWidth(), finderTop, paint);
        canvas.drawRect(0, finderTop, finderLeft, finderBottom, paint);
        canvas.drawRect(finderRight, finderTop, getWidth(), finderBottom, paint);
        canvas.drawRect(0, finderBottom, getWidth(), getHeight(), paint);
    }


    /**
     * 画线
     *
     * @param canvas
     */
    private void drawLines(Canvas canvas) {
        // Lines are centered on the finder edges, so half of each stroke falls inside the finder
        // and half outside.
        paint.setColor(0xFF66FF00);
        paint.setStrokeWidth(strokeWidth);
        if (true == drawRightLine)
            canvas.drawLine(finderRight, finderTop, finderRight, finderBottom, paint);
        if (true == drawLeftLine)
            canvas.drawLine(finderLeft, finderTop, finderLeft, finderBottom, paint);
        if (true == drawBottomLine)
            canvas.drawLine(finderLeft, finderBottom, finderRight, finderBottom, paint);
        if (true == drawTopLine)
            canvas.drawLine(finderLeft, finderTop, finderRight, finderTop, paint);
    }

    /**
     * 区域识别成功时画一次绿色边框
     *
     * @param canvas
     */
    private void drawRegionOkBox(Canvas canvas) {
        // Draws all four sides once and then clears regionOk, so the box lasts one frame unless
        // setRegionOK(true) is called again before the next draw.
        if (regionOk) {
            drawLeftLine = false;
            drawTopLine = false;
            drawBottomLine = false;
            drawRightLine = false;

            paint.setColor(0xFF00FF00);
            paint.setStrokeWidth(strokeWidth);

            canvas.drawLine(finderLeft, finderTop, finderRight, finderTop, paint);
            canvas.drawLine(finderLeft, finderBottom, finderRight, finderBottom, paint);
            canvas.drawLine(finderLeft, finderTop, finderLeft, finderBottom, paint);
            canvas.drawLine(finderRight, finderTop, finderRight, finderBottom, paint);
            regionOk = false;
        }
    }

    /**
     * Does not invalidate; the box appears only in card mode, when the view next redraws.
     */
    public void setRegionOK(boolean isOK) {
        regionOk = isOK;
    }

    public int getRectWidth() {

        // Returns the target's vertical extent, bottom minus top, which is 600 for the QR example;
        // getRectHeight gives the horizontal extent in the same way.
        return targetBottom - targetTop;
    }

    public int getRectHeight() {

        return targetRight - targetLeft;
    }

    public int getRectX() {

        // For the QR example on a 1080-wide screen, X is 660 and getRectY gives 1080 - 840 = 240.
        return targetTop;
    }

    public int getRectY() {

        return screenWidth - targetRight;
    }

}
