/*
 * Draws the overlay above a camera preview: a finder rectangle marked by four corner bitmaps, a
 * translucent black mask outside it, green edges in card mode, and a hint line below it.
 * Construction reads the screen size and density, then precomputes rectangles for the QR, bar and
 * card modes. setScanViewMode picks one and hands it to setTargetLocation, which stores the target
 * and invalidates. Each draw copies the target into the finder fields, so getFinder reports the
 * rectangle last drawn. setRegionOK arms a green outline that drawRegionOk shows for one card-mode
 * frame and then clears.
 */
package com.taobao.movie.android.common.scan.ui;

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

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.DensityUtil;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial transparency outside
 * it.
 *
 */
public class ViewFinderView extends View {

    /* 扫码取景框 当前位置 */
    private int finderLeft, finderRight, finderTop, finderBottom;
    /**
     * Rectangle requested by setScanViewMode or setTargetLocation; draw copies it into the finder
     * fields, and getRectWidth and getRectHeight read it directly.
     */
    private int targetLeft, targetRight, targetTop, targetBottom;
    /**
     * Snapshot of the finder rectangle taken when a new target is accepted, and again after draw
     * applies the target.
     */
    private int prevLeft, prevRight, prevTop, prevBottom;
    /**
     * Display density scale factor, used by drawHint to turn its 13 and 16 dp values into pixels.
     */
    private float density;
    /**
     * Default display size in pixels, read once at construction; every preset rectangle and the
     * hint's x position are centred on it, not on the view's own width and height.
     */
    private int screenWidth, screenHeight;
    /**
     * One Paint shared by all drawing steps; each step sets the colour, alpha or stroke it needs
     * before drawing.
     */
    private Paint paint;
    private Context context;
    /* <!-- 取景框四个边角的图片 --> */
    private Bitmap cornerLeftTop, cornerRightTop, cornerLeftBottom, cornerRightBottom;
    /* <!--默认外层矩形框厚度--> */
    private int cornerThickness = 10;
    /* <!--取景框外的背景的遮罩透明度,范围0~255--> */
    private int maskAlpha = 150;
    /* 扫码取景框范围是否有二维码 */
    private boolean regionOk = false;
    /**
     * Flags choosing which card-mode edges drawEdges strokes; they start false and drawRegionOk
     * resets all four to false.
     */
    private boolean drawLeftEdge;
    private boolean drawTopEdge;
    private boolean drawBottomEdge;
    private boolean drawRightEdge;
    /**
     * Set true only by the tag_card mode; draw adds the outline and edges only when it is set.
     */
    private boolean cardMode;

    // 扫码框提示信息
    private String hintText = "请将码放入扫描框内";

    /**
     * Half the side of the square finder, in dp until initLayout converts it to pixels in place,
     * so initLayout must run once per instance or the value would be scaled twice.
     */
    private int finderHalfSize = 118;
    /**
     * Amount the bar preset trims from the top and bottom of the square, also converted from dp to
     * pixels in place by initLayout.
     */
    private int cornerInset = 20;


    /**
     * Matches the tag ignoring case; tag_qr_bar reuses the QR square. An unknown tag leaves
     * cardMode and the target unchanged and still calls setTargetLocation with the current target.
     * A null tag throws NullPointerException.
     */
    public void setScanViewMode(String modeTag){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (modeTag.equalsIgnoreCase("tag_qr")) {
            // qr code scan

            cardMode = false;
            targetLeft = qrLeft;
            targetRight = qrRight;
            targetTop = qrTop;
            targetBottom = qrBottom;

        } else if (modeTag.equalsIgnoreCase("tag_bar")) {
            // bar code scan

            cardMode = false;
            targetLeft = barLeft;
            targetRight = barRight;
            targetTop = barTop;
            targetBottom = barBottom;
        }else if(modeTag.equalsIgnoreCase("tag_card")){
            // card scan

            cardMode = true;
            targetLeft = cardLeft;
            targetRight = cardRight;
            targetTop = cardTop;
            targetBottom = cardBottom;
        }else if(modeTag.equalsIgnoreCase("tag_qr_bar")){
            // qr-bar scan

            cardMode = false;
            targetLeft = qrLeft;
            targetRight = qrRight;
            targetTop = qrTop;
            targetBottom = qrBottom;
        }
        setTargetLocation(targetLeft, targetTop, targetRight,
                targetBottom);
    }

    /**
     * Each constructor runs the same steps in this order; initLayout must come after
     * initDisplayMetrics because it needs the screen size.
     */
    public ViewFinderView(Context context) {
        super(context);
        loadCornerBitmaps(context);
        initDisplayMetrics(context);
        initPaint();
        initLayout(context);
    }

    // This constructor is used when the class is built from an XML resource.
    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadCornerBitmaps(context);
        initDisplayMetrics(context);
        initPaint();
        initLayout(context);
    }

    public ViewFinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadCornerBitmaps(context);
        initDisplayMetrics(context);
        initPaint();
        initLayout(context);
    }

    /**
     * 各扫码模式的取景框位置
     */
    private int cardLeft, cardRight, cardTop, cardBottom;

    /**
     * Preset rectangles in pixels for each mode, fixed once by initLayout.
     */
    private int qrLeft, qrRight, qrTop, qrBottom;
    private int barLeft, barRight, barTop, barBottom;

    /**
     * Loads the hint text, collapses the finder to the screen centre point, and computes the three
     * preset rectangles from the screen size.
     */
    private void initLayout(Context context) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.context = context;
        hintText=this.context.getString(R.string.txt_scan_hint);
        // 初始状态
        finderLeft = finderRight = screenWidth / 2;
        finderTop = finderBottom = screenHeight / 2;

        finderHalfSize = DensityUtil.dip2px(context, finderHalfSize);
        cornerInset = DensityUtil.dip2px(context, cornerInset);

        // qr
        qrLeft = screenWidth / 2 - finderHalfSize;
        // Example: on a 1080×1920 screen where dip2px makes the half size 354 px, the square runs
        // from 186,606 to 894,1314.
        qrTop = screenHeight / 2 - finderHalfSize;
        qrRight = screenWidth / 2 + finderHalfSize;
        qrBottom = screenHeight / 2 + finderHalfSize;

        // bar
        barLeft = screenWidth / 2 - finderHalfSize;
        // Same width as the QR square but shorter by cornerInset at top and bottom; with a 60 px
        // inset the example becomes 186,666 to 894,1254.
        barTop = screenHeight / 2 - finderHalfSize + cornerInset;
        barRight = screenWidth / 2 + finderHalfSize;
        barBottom = screenHeight / 2 + finderHalfSize - cornerInset;

        // Height basis for the card box: three quarters of the width when width/height is at least
        // 0.75, otherwise four thirds of it. For 1080×1920 the ratio is 0.5625, so rate is 1440.
        float rate = (float) screenWidth / screenHeight >= 0.75 ? (float) 3 * screenWidth / 4
                : (float) 4 * screenWidth / 3;
        // Card width is 270/360 of the screen width (1080 gives 810) and its height rate2 is
        // 420/480 of rate (1440 gives 1260).
        float cardWidth = (float) screenWidth / 360 * 270;
        float rate2 = (float) rate / 480 * 420;
        // Each side is centred by subtracting half the spare space: (1080 − 810) / 2 = 135 gives
        // left 135 and right 945; (1920 − 1260) / 2 = 330 gives top 330 and bottom 1590.
        cardLeft = (int) ((int) (screenWidth - cardWidth) / 2);
        cardRight = (int) (screenWidth - (int) (screenWidth - cardWidth) / 2.0F);
        cardTop = (int) ((screenHeight - rate2) / 2);
        cardBottom = (int) (screenHeight - (int) ((screenHeight - rate2) / 2));

        /* 个人证件扫描相关 初始化外层框宽度 */
        cornerThickness = (int) rate2 / 100;
    }

    /**
     * 获取扫描区域，实景坐标
     */
    public Rect getFinder(){
        // Returns a new Rect each call; before the first draw it is the empty point at the screen
        // centre.
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new Rect(finderLeft, finderTop, finderRight, finderBottom);
    }

    /**
     * Reads the pixel size and density scale of the default display through WindowManager,
     * independent of the view's own bounds.
     */
    private void initDisplayMetrics(Context context) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display screen = wm.getDefaultDisplay();
        screenWidth = screen.getWidth();
        screenHeight = screen.getHeight();

        DisplayMetrics metrics = new android.util.DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        int densityDPI = metrics.densityDpi;
    }

    /**
     * 加载扫描框的四角图片
     */
    private void loadCornerBitmaps(Context context) {
        // Decoded once per instance; drawCorners uses their widths and heights to align the right
        // and bottom corners.
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Resources resources = context.getResources();
        cornerLeftTop = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_lu);
        cornerRightTop = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_ru);
        cornerLeftBottom = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_ld);
        cornerRightBottom = BitmapFactory.decodeResource(resources, R.drawable.kakalib_hud_aimingbox_rd);
    }

    private void initPaint() {
        // Anti-aliasing smooths the hint text and the edge lines drawn with this shared paint.
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /* <!-- 对外暴露的 设置扫码取景框位置参数 --> */
    public void setTargetLocation(int left, int top, int right, int bottom) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Accepts the request only when it differs from the finder currently drawn: it stores the
        // target, snapshots the finder and invalidates. A request equal to the finder changes
        // nothing, not even the target fields.
        if (finderLeft != left || finderRight != right || finderTop != top
                || finderBottom != bottom) {
            targetLeft = left;
            targetRight = right;
            targetTop = top;
            targetBottom = bottom;

            prevLeft = finderLeft;
            prevRight = finderRight;
            prevTop = finderTop;
            prevBottom = finderBottom;

            invalidate();
        }
    }

    /**
     * draw的时候按如下顺序： 四个边角 ==> 遮罩层 ==> 边框(卡片模式) ==> 提示文字
     *
     * @param canvas
     */

    @Override
    public void draw(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Both branches copy the target straight into the finder fields, so the finder reaches the
        // requested rectangle on the first frame after a change.
        if (finderLeft == targetLeft && finderRight == targetRight
                && finderTop == targetTop && finderBottom == targetBottom) {
            // 不需要做位移动画，直接设置最终的位置
            finderLeft = targetLeft;
            finderRight = targetRight;
            finderTop = targetTop;
            finderBottom = targetBottom;
        } else {
            // 不需要做动画效果，直接显示到最终位置
            finderLeft = targetLeft;
            finderRight = targetRight;
            finderTop = targetTop;
            finderBottom = targetBottom;

            prevLeft = finderLeft;
            prevRight = finderRight;
            prevTop = finderTop;
            prevBottom = finderBottom;
        }

        // The corner bitmaps start half a thickness outside the finder, so the mask drawn after
        // them tints their outer part.
        drawCorners(canvas); // 四个边角
        drawMask(canvas); // 蒙层区域

        // Card mode draws the one-frame green outline and then the flagged edges before the hint,
        // which is drawn in every mode.
        if (cardMode) {
            drawRegionOk(canvas);
            drawEdges(canvas); // 绿色边框
        }

        drawHint(canvas);
    }

    private void drawHint(Canvas canvas){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // At density 3 the text is 39 px and the margin 48 px; since drawText takes the baseline
        // as y, the baseline sits at targetBottom + 87.
        int textSize = (int)(13*density);
        int marginBottom = (int)(16*density);

        int x=screenWidth/2;
        int y= marginBottom + targetBottom + textSize;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);

        canvas.drawText(hintText,x,y,paint);
    }

    /**
     * 画四个边角的线
     *
     * @param canvas
     */
    private void drawCorners(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Each bitmap is shifted outward by half of cornerThickness horizontally; the right-hand
        // ones are right-aligned by subtracting their width, and the bottom ones subtract their
        // height but add the full thickness rather than half.
        canvas.drawBitmap(cornerLeftTop, (finderLeft - cornerThickness / 2), (finderTop - cornerThickness / 2),
                paint);
        canvas.drawBitmap(cornerRightTop,
                (finderRight - cornerRightTop.getWidth() + cornerThickness / 2),
                (finderTop - cornerThickness / 2), paint);

        canvas.drawBitmap(cornerLeftBottom, (finderLeft - cornerThickness / 2),
                (finderBottom - cornerLeftBottom.getHeight() + cornerThickness),
                paint);

        canvas.drawBitmap(cornerRightBottom,
                (finderRight - cornerRightBottom.getWidth() + cornerThickness / 2),
                (finderBottom - cornerRightBottom.getHeight() + cornerThickness),
                paint);
    }


    /**
     * 画遮罩层
     *
     * @param canvas
     */
    private void drawMask(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // setColor resets alpha to opaque, so setAlpha must follow it; maskAlpha 150 of 255 lets
        // the preview show through.
        paint.setColor(Color.BLACK);
        paint.setAlpha(maskAlpha);
        // The top and bottom bands span the full width, while the side bands cover only the
        // finder's rows, so no area is painted twice.
        canvas.drawRect(0, 0, getWidth(), finderTop, paint); /* 取景框上面的蒙层 */
        canvas.drawRect(0, finderTop, finderLeft, finderBottom, paint); /* 取景框左侧的蒙层 */
        canvas.drawRect(finderRight, finderTop, getWidth(), finderBottom, paint); /* 取景框右侧蒙层 */
        canvas.drawRect(0, finderBottom, getWidth(), getHeight(), paint); /* 取景框下面的蒙层 */

    }

    /**
     * 画四周边线
     *
     * @param canvas
     */
    private void drawEdges(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Opaque light green with a stroke of cornerThickness; each edge is drawn only when its
        // flag is set.
        paint.setColor(0xff66ff00);
        paint.setStrokeWidth(cornerThickness);// 边线宽度
        if (true == drawRightEdge) {
            canvas.drawLine(finderRight, finderTop, finderRight, finderBottom, paint);
        }

        if (true == drawLeftEdge) {
            canvas.drawLine(finderLeft, finderTop, finderLeft, finderBottom, paint);
        }

        if (true == drawBottomEdge) {
            canvas.drawLine(finderLeft, finderBottom, finderRight, finderBottom, paint);
        }
        if (true == drawTopEdge) {
            canvas.drawLine(finderLeft, finderTop, finderRight, finderTop, paint);
        }
    }

    /**
     * 取景框范围内有码时画一次绿色边框
     *
     * @param canvas
     */
    private void drawRegionOk(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // When armed, strokes all four finder edges in green and clears regionOk, so the outline
        // lasts one frame unless setRegionOK(true) is called again; it also clears the edge flags,
        // so drawEdges draws nothing after it.
        if (regionOk == true) {
            drawLeftEdge = false;
            drawTopEdge = false;
            drawBottomEdge = false;
            drawRightEdge = false;

            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(cornerThickness);// 边线宽度
            canvas.drawLine(finderLeft, finderTop, finderRight, finderTop, paint); // draw
            // top
            // green
            // line
            canvas.drawLine(finderLeft, finderBottom, finderRight, finderBottom, paint); // draw
            // bottom
            // green
            // line
            canvas.drawLine(finderLeft, finderTop, finderLeft, finderBottom, paint); // draw
            // left
            // green
            // line
            canvas.drawLine(finderRight, finderTop, finderRight, finderBottom, paint); // draw
            // right
            // green
            // line

            regionOk = false;
        }
    }

    public void setRegionOK(boolean isok) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Only stores the flag, without invalidating; it is used on the next draw in card mode.
        regionOk = isok;
    }

  public int getRectWidth(){
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      // Width and height come from the target rectangle, so they reflect a newly chosen mode
      // before the next draw moves the finder.
      return targetRight-targetLeft;
  }

    public int getRectHeight(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return targetBottom-targetTop;
    }
}
