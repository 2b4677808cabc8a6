/*
 * Draws a pannable, pinch-zoomable seat map with a screen marker, plus a small thumbnail of it,
 * and lets the user pick seats by tapping. setSeatsMap takes a SeatLayout, works out the content
 * size, builds the thumbnail and fits the map into the view. One Matrix maps content to view
 * coordinates, and drawing, hit testing, row labels and the thumbnail viewport box all use it.
 * onTouchEvent pans or zooms that matrix, animates it back within bounds on release, and routes
 * taps to onTouchSeat, which changes seat status, keeps selectedSeats and informs
 * SeatStatusListener instances. Thumbnail changes go to a ThumbnailsListener and are followed by a
 * debounced refresh task.
 */
package com.taobao.movie.android.app.oscar.ui.widget.seat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.seat.AddSeatInterceptor;
import unnamed.DefaultAddSeatInterceptor;
import unnamed.EaseInterpolator;
import unnamed.FitSeatMapTask;
import unnamed.FloatHistory;
import unnamed.ScaleAnimationEndAction;
import unnamed.ScaleAnimationStartAction;
import unnamed.SeatItem;
import unnamed.SeatLayout;
import unnamed.ThumbnailRefreshTask;
import unnamed.TicketActionTracker;
import unnamed.TranslateXEndAction;
import unnamed.TranslateXStartAction;
import unnamed.TranslateYAction;
import unnamed.Validatable;

public class SeatTable extends View {

	/**
	 * Animators for eased horizontal and vertical corrections. translateBitmapWithAnim sets both
	 * up and links the Y animator as the X animator's next one.
	 */
	private AAnimator translateXAnimator;
	private AAnimator translateYAnimator;
	/**
	 * Values the translate animators write into. They are reset to 0 before each correction run.
	 */
	public FloatHistory translateXValue;
	public FloatHistory translateYValue;


	/**
	 * Pixel size of the whole seat map before the matrix is applied, set by initWithData. While it
	 * is 0, before any map is given, applyFitTransform refuses to fit.
	 */
	private int contentWidth;
	private int contentHeight;


	/**
	 * Eases the matrix scale from its current value toward animateTargetScale. animateScale runs
	 * it for 300 ms and snapScale for 200 ms.
	 */
	private AAnimator scaleAnimator;
	public FloatHistory scaleValue;
	private float animateTargetScale;
	/**
	 * Pivot for a scale animation. The scale helpers and onTouchEvent set it before the animator
	 * starts.
	 */
	public float pivotX;
	public float pivotY;
	/**
	 * When set and isValid() returns true, onTouchEvent ignores every event.
	 */
	private Validatable touchInterceptor;

	/**
	 * 当前两个手指的间距
	 */
	private float currentSpan;
	/**
	 * Finger span recorded at ACTION_POINTER_DOWN. Every pinch MOVE compares the current span
	 * against it.
	 */
	private float initialSpan;
	/**
	 * When true, onTouchEvent hands events to View's default handling and constrainTranslation
	 * skips its edge clamping. Nothing in this class sets it.
	 */
	public boolean multiTouchMode;
	// 手势中点
	private float pinchCenterX, pinchCenterY;


	private static boolean debugMode = false;

	private Bitmap seatSaleBitmap, seatSoldBitmap, seatSelectedBitmap;
	private Bitmap loverSeatEmptyBitmap, loverSeatSoldBitmap, loverSeatSelectedBitmap;
	/**
	 * Multiplier applied to on-screen seat geometry and seat text size. It is never reassigned
	 * here, so it stays 1.
	 */
	private float zoomRatio = 1.0f;
	/**
	 * Factor that shrinks the thumbnail when its longer side would exceed half the screen width.
	 * Every marker and the lover area are scaled by it too, so they shrink with the bitmap.
	 */
	private float displayRatio = 1.0f;

	/**
	 * Ratio of one drawn seat cell (seat bitmap width plus 8 dp) to the layout's seatSize in
	 * pixels. It multiplies layout coordinates into content coordinates.
	 */
	private float seatScale;

	/**
	 * Content-to-view transform. Scale is read from MSCALE_X alone, so x and y scale are always
	 * changed together.
	 */
	public Matrix matrix;

	private float defaultScale = 1.0F;
	
	/**
	 * Range the scale snaps back into after a pinch. applyFitTransform also starts the map at
	 * minSnapScale.
	 */
	private float minSnapScale = 0.6f * defaultScale;
	private float maxSnapScale = 1.0f * defaultScale;

	/**
	 * Hard limits enforced by zoomAround during a pinch. They are wider than the snap range, so a
	 * pinch can overshoot before snapScale animates back.
	 */
	private float minScale = 0.4f * defaultScale;
	private float maxScale = 1.6f * defaultScale;

	//  缩略图的伸缩大小比例
	private float thumbnailScale;

	/**
	 * 缩略图
	 */
	public Bitmap thumbnailBitmap;

	private Canvas thumbnailCanvas;

	private Canvas seatLayerCanvas;

	/**
	 * 缩略图中，座位分布
	 */
	private Bitmap seatLayerBitmap;

	/**
	 * Set by notifyThumbnailsChanged; nothing in this class clears it.
	 */
	public boolean thumbnailsDirty;


	/**
	 * Receives the live selectedSeats list and the summed seat count from getRealSelectSeatNum
	 * after each selection change.
	 */
	public interface SeatStatusListener {
		void onSeatStatusChange(List<SeatItem> seatItems, int realSelectedSeatNum);
	}


	/**
	 * Receives thumbnailBitmap whenever notifyThumbnailsChanged runs; the flag passed from there
	 * is always true.
	 */
	public interface ThumbnailsListener {
		void thumbnailsChange(Bitmap bitmap, boolean bitmapDirty);
	}


	/**
	 * Used only for the debounced thumbnail refresh, so clearing all its callbacks in
	 * notifyThumbnailsChanged cancels only earlier refresh posts.
	 */
	private Handler handler = new Handler();


	private ArrayList<SeatStatusListener> seatStatusListeners = new ArrayList<>();


	/**
	 * Seat data currently shown, null until setSeatsMap. drawSeats, drawRowLabels, onTouchEvent
	 * and lockSeat return early while it is null.
	 */
	public SeatLayout seatMap;
	/**
	 * Seats in status 2, in the order they were chosen. A lover seat is one entry but counts as
	 * getSeatCount() seats.
	 */
	private List<SeatItem> selectedSeats = new ArrayList<>(5);


	private Paint seatFillPaint;

	/**
	 * 绘制过道的画笔
	 */
	private Paint aislePaint;

	private Paint loverAreaPaint;


	/**
	 * 缩略图，可视区域的画笔
	 */
	private Paint thumbnailViewportPaint;
	private Paint rowLabelPaint;
	private Paint rowLabelBackgroundPaint;
	private Paint aisleDashPaint;
	private Path aislePath;
	private Paint seatTextPaint;
	private Paint loverBorderPaint;

	public ThumbnailsListener thumbnailsListener;

	/**
	 * Consulted before a tapped seat is added. The constructor installs DefaultAddSeatInterceptor
	 * until setAddSeatInterceptor replaces it.
	 */
	private AddSeatInterceptor addSeatInterceptor;
	/**
	 * Bitmaps are decoded in init before initPaint, because initPaint sizes seat text from the
	 * sale bitmap width. viewConfiguration must exist before any touch, since onTouchEvent reads
	 * the touch slop from it.
	 */
	public SeatTable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.addSeatInterceptor = new DefaultAddSeatInterceptor(this);
		init(context);
		initPaint();
		initAnimators();
		initScaleRange();
		viewConfiguration = ViewConfiguration.get(getContext());
	}

	public SeatTable(Context context) {
		this(context, null);
	}

	public SeatTable(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Recomputes the snap bounds and hard scale bounds from defaultScale, using the same factors
	 * as the field initialisers.
	 */
	private void initScaleRange() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		minSnapScale = 0.6f * defaultScale;
		maxSnapScale = 1.0f * defaultScale;
		minScale = 0.4f * defaultScale;
		maxScale = 1.6f * defaultScale;
	}

	public void init(Context context) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Decodes the six seat bitmaps. Their widths later set seatScale, the text size and the
		// values returned by the size getters.
		seatSaleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_sale);
		seatSoldBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_sold);
		seatSelectedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_selected);

		loverSeatEmptyBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_lover_empty);
		loverSeatSoldBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_lover_sold);
		loverSeatSelectedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_lover_selected);

		matrix = new Matrix();
	}

	/**
	 * All three animators ease in, each on its own FloatHistory that starts at 0.
	 */
	private void initAnimators() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		scaleValue = new FloatHistory();
		scaleValue.setValue(0);
		// 放大缩小动画
		scaleAnimator = new AAnimator();
		scaleAnimator.setInterpolator(new EaseInterpolator(EaseType.Type.IN));
		scaleAnimator.setAnimatorListener(new ScaleAnimationStartAction(this));
		scaleAnimator.setAnimatorListener(new ScaleAnimationEndAction(this));
		//*************************************************************************************** 左右

		translateXValue = new FloatHistory();
		translateXValue.setValue(0);
		translateXAnimator = new AAnimator();
		translateXAnimator.setInterpolator(new EaseInterpolator(EaseType.Type.IN));
		translateXAnimator.setAnimatorListener(new TranslateXStartAction(this));
		translateXAnimator.setAnimatorListener(new TranslateXEndAction(this));
		//******************************************************************************************* 上下

		translateYValue = new FloatHistory();
		translateYValue.setValue(0);
		translateYAnimator = new AAnimator();
		translateYAnimator.setInterpolator(new EaseInterpolator(EaseType.Type.IN));
		translateYAnimator.setUpdateListener(new TranslateYAction(this));

	}


	public void initPaint() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

		aisleDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		aisleDashPaint.setStyle(Paint.Style.STROKE);
		int dashWidth = dp2px(2);
		aisleDashPaint.setStrokeWidth(dashWidth);
		aisleDashPaint.setColor(0xffc4c6cc);
		// Dashes on the main map scale with density (7 dp on, 7 dp off). The thumbnail aisle below
		// uses fixed 6 px dashes instead.
		float pace = dp2px(7);
		DashPathEffect pathEffect = new DashPathEffect(new float[]{pace, pace, pace, pace}, 1);
		aisleDashPaint.setPathEffect(pathEffect);

		loverBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		loverBorderPaint.setStyle(Paint.Style.STROKE);
		loverBorderPaint.setStrokeWidth(dashWidth);
		loverBorderPaint.setColor(0xffff0000);
		loverBorderPaint.setPathEffect(pathEffect);

		aislePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		aislePaint.setStyle(Paint.Style.STROKE);
		aislePaint.setStrokeWidth(2);
		aislePaint.setColor(0xffc4c6cc);
		pathEffect = new DashPathEffect(new float[]{6, 6, 6, 6}, 1);
		aislePaint.setPathEffect(pathEffect);

		rowLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rowLabelPaint.setTextAlign(Paint.Align.CENTER);
		rowLabelPaint.setColor(0xffffffff);


		rowLabelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rowLabelBackgroundPaint.setStyle(Paint.Style.FILL);
		rowLabelBackgroundPaint.setColor(0x77777777);


		seatFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		seatFillPaint.setStyle(Paint.Style.FILL);

		loverAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		loverAreaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		loverAreaPaint.setColor(0x77d8292f);

		// 为缩略图加一个可视区域的画笔
		thumbnailViewportPaint = new Paint();
		thumbnailViewportPaint.setColor(0xffff0000);
		thumbnailViewportPaint.setStyle(Paint.Style.STROKE);
		thumbnailViewportPaint.setStrokeWidth(2);

		seatTextPaint = new Paint();
		seatTextPaint.setAntiAlias(true);
		seatTextPaint.setColor(0xffffffff);
		seatTextPaint.setFilterBitmap(true);
		seatTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		seatTextPaint.setStrokeWidth(1);
		seatTextPaint.setTextAlign(Paint.Align.CENTER);
		// Seat text is a quarter of the seat bitmap width. With no bitmap it falls back to
		// dp2px(40) / 4 in integer pixels, e.g. 120 / 4 = 30 px at density 3.
		if(seatSaleBitmap != null && !seatSaleBitmap.isRecycled()){
			seatTextPaint.setTextSize((seatSaleBitmap.getWidth() / 4) * zoomRatio);
		} else {
			seatTextPaint.setTextSize((dp2px(40) / 4) * zoomRatio);
		}
	}

	protected void initWithData(SeatLayout seatMap) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Resets the matrix so a new map starts untransformed; applyFitTransform later
		// post-multiplies onto this identity.
		matrix.reset();

		// Example at density 2: a 60 px seat bitmap and seatSize 30 give (60 + 16) / 60 ≈ 1.267,
		// so one seat plus its gap fills one seatSize step.
		seatScale = ((1.0f * seatSaleBitmap.getWidth() + dp2px(8)) / dp2px(seatMap.seatSize)) ;

		// Content spans the furthest seat origin plus one seat, scaled, plus an 8 dp margin. With
		// maxX 300, seatSize 30 and seatScale 1.267 that is (330 × 1.267 + 8) ≈ 426 dp, so 852 px
		// at density 2.
		int width = dp2px((seatMap.maxX + seatMap.seatSize) * seatScale + 8);
		int height = dp2px((seatMap.maxY + seatMap.seatSize) * seatScale + 8);

		contentWidth = width;
		contentHeight = height;
		initSeatThumbnailBitmap();
		redrawThumbnail();
	}


	/**
	 * 初始化缩略图
	 */
	protected void initSeatThumbnailBitmap() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Old bitmaps are recycled before new ones are made, so a thumbnail bitmap a listener
		// still holds can no longer be drawn.
		if (seatLayerBitmap != null && !seatLayerBitmap.isRecycled()) {
			seatLayerBitmap.recycle();
		}
		if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
			thumbnailBitmap.recycle();
		}
		thumbnailCanvas = new Canvas();
		seatLayerCanvas = new Canvas();

		// 每个座位是多少像素 以及缩略图会根据屏幕大小调整多大
		thumbnailScale = 6.0f / seatMap.seatSize;

		// 缩略图的宽度
		int bitmapWidth = dp2px((seatMap.maxX + seatMap.seatSize) * thumbnailScale + 2);
		// 缩略图的高度
		int bitmapHeight = dp2px((seatMap.maxY + seatMap.seatSize) * thumbnailScale + 2);

		// The longer thumbnail side is capped at half the screen width. On a 1080 px screen an 800
		// × 300 bitmap gets displayRatio 0.675 and becomes 540 × 202. A square bitmap is never
		// shrunk, because neither branch runs when the sides are equal.
		float maxLength = getResources().getDisplayMetrics().widthPixels / 2f;
		displayRatio = 1.0f;
		if (bitmapWidth > bitmapHeight) {
			if(bitmapWidth > maxLength) {
				displayRatio = maxLength / bitmapWidth;
				bitmapWidth = (int) maxLength;
				bitmapHeight = (int) (bitmapHeight * displayRatio);
			}
		} else if (bitmapHeight > bitmapWidth) {
			if(bitmapHeight > maxLength) {
				displayRatio = maxLength / bitmapHeight;
				bitmapWidth = (int) (bitmapWidth * displayRatio);
				bitmapHeight = (int) maxLength;
			}
		}
		// Adds a 4 + 4 + 5 dp band at the top for the screen marker. Markers and the lover area
		// are shifted down by the matching 13 dp offset.
		bitmapHeight = bitmapHeight + dp2px(4) * 2 + dp2px(5);


		seatLayerBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

		seatLayerCanvas.setBitmap(seatLayerBitmap);

		thumbnailBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

		thumbnailCanvas.setBitmap(thumbnailBitmap);

		// 作为缩略图的座位

		List<SeatItem> seats = seatMap.seats;
		// Each seat is painted once here as a coloured block. Later status changes repaint single
		// markers over these through drawSeatMarker.
		for (int i = 0, size = seats.size(); i < size; i++) {
			SeatItem seat = seats.get(i);
			drawSeatMarker(seat);
		}

		// The lover area uses the same layout-to-thumbnail mapping as the markers, shifted 1 dp up
		// and left.
		if(seatMap.hasLoverArea && seatMap.loverArea != null) {
			int offset = dp2px(13);
			RectF dst = new RectF();
			dst.left = (dp2px(seatMap.loverArea.left * thumbnailScale - 1 + 2)) * displayRatio;
			dst.top = (dp2px(seatMap.loverArea.top * thumbnailScale - 1 + 2)) * displayRatio + offset;
			dst.right = (dp2px(seatMap.loverArea.right * thumbnailScale - 1 + 2)) * displayRatio;
			dst.bottom = (dp2px(seatMap.loverArea.bottom * thumbnailScale - 1 + 2)) * displayRatio + offset;
			seatLayerCanvas.drawRect(dst, loverAreaPaint);
		}

		// The screen marker is a trapezoid spanning 1/8 to 7/8 of the width at 4 dp, narrowing by
		// 2 dp on each side at 9 dp. The aisle then runs down the centre from its bottom to the
		// bitmap bottom.
		float seatX = seatLayerBitmap.getWidth() / 2;
		Path path = new Path();
		path.moveTo(bitmapWidth/8, dp2px(4));
		path.lineTo(bitmapWidth/8 * 7, dp2px(4));
		path.lineTo(bitmapWidth/8 * 7 - dp2px(2), dp2px(9));
		path.lineTo(bitmapWidth/8 + dp2px(2), dp2px(9));
		path.lineTo(bitmapWidth/8, dp2px(4));
		Paint screenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		screenPaint.setStyle(Paint.Style.STROKE);
		screenPaint.setStrokeWidth(1);
		screenPaint.setColor(0xff00a1e0);
		seatLayerCanvas.drawPath(path, screenPaint);

		float height = seatLayerBitmap.getHeight();
		float screenBottomY = dp2px(9);
		// aislePath is shared with drawAisle and is reset before each use.
		if (aislePath == null) aislePath = new Path();
		aislePath.reset();
		aislePath.moveTo(seatX, screenBottomY);
		aislePath.lineTo(seatX, height);
		seatLayerCanvas.drawPath(aislePath, aislePaint);

	}

	/**
	 * Builds the thumbnail by copying the static seat layer and outlining the part of the content
	 * visible in the view. If either bitmap is missing or recycled, both are rebuilt first.
	 */
	public void redrawThumbnail() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (thumbnailBitmap == null || thumbnailBitmap.isRecycled() || seatLayerBitmap == null || seatLayerBitmap.isRecycled()) {
			initSeatThumbnailBitmap();
		}

		thumbnailBitmap.eraseColor(Color.TRANSPARENT);

		thumbnailCanvas.drawBitmap(seatLayerBitmap, 0, 0, null);

		int offset = dp2px(13);
		RectF dst = new RectF(0, offset, thumbnailBitmap.getWidth(), thumbnailBitmap.getHeight());

		Rect rect = new Rect(0, 0, contentWidth, contentHeight);

		RectF tempRc = new RectF(rect);
		matrix.mapRect(tempRc);

		// View edges are turned into fractions of the mapped content and scaled to the thumbnail.
		// Example: content mapped to left −200 with width 1000, a 500 px wide view and a 200 px
		// wide thumbnail give x1 = 40 and x2 = 140.
		float x1 = (0 - tempRc.left) / tempRc.width() * dst.width();
		float y1 = (0 - tempRc.top) / tempRc.height() * dst.height() + offset;
		float x2 = (viewWidth - tempRc.left) / tempRc.width() * dst.width();
		float y2 = (viewHeight - tempRc.top) / tempRc.height() * dst.height() + offset;

		// Clamping to the thumbnail area, one pixel in from the right and bottom, keeps the box
		// inside the bitmap when the content is partly off-screen or smaller than the view.
		float left = Math.max(0, x1);
		float top = Math.max(dst.top, y1);
		float right = Math.min(dst.right - 1, x2);
		float bottom = Math.min(dst.bottom - 1, y2);
		RectF srcRect2 = new RectF(left, top, right, bottom);
		thumbnailCanvas.drawRect(srcRect2, thumbnailViewportPaint);
	}

	/**
	 * Seats and aisle are drawn through the matrix. The canvas is then restored, so row labels are
	 * drawn in view coordinates and stay pinned to the left edge.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		Log.i("seat", "onDraw");
		canvas.save();
		canvas.concat(matrix);
		drawSeats(canvas);
		canvas.restore();
		drawRowLabels(canvas);
	}

	/**
	 * Reports hardware acceleration as on, whatever the window or canvas actually uses.
	 */
	@Override
	public boolean isHardwareAccelerated() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return true;
	}

	/**
	 * Pushes the current thumbnail at once, then debounces. Each call cancels the pending refresh
	 * and schedules a new ThumbnailRefreshTask 700 ms later, so a burst of calls ends in one
	 * refresh.
	 */
	public final void notifyThumbnailsChanged() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		thumbnailsDirty = true;
		// Builds the thumbnail if it is missing or recycled; the guard below keeps a recycled
		// bitmap from reaching the listener.
		if(thumbnailBitmap == null || thumbnailBitmap.isRecycled()){
			redrawThumbnail();
		}
		if(thumbnailsListener != null && thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
			thumbnailsListener.thumbnailsChange(thumbnailBitmap, true);
		}
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new ThumbnailRefreshTask(this), 700);
	}

	public boolean drawSeats(Canvas canvas) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Returns false until both data and a measured size exist, so nothing is drawn before the
		// first layout.
		if (seatMap == null || viewWidth == 0 || viewHeight == 0) return false;
		canvas.drawColor(Color.TRANSPARENT); // clear canvas
		List<SeatItem> seats = seatMap.seats;
		
		// 绘制情侣座区域和中间的过道虚线
		drawAisle(canvas, seatMap.seatSize);
		
		for (int i = 0, size = seats.size(); i < size; i++) {
			SeatItem seat = seats.get(i);
			drawOneSeat(canvas, seat);
		}
		return true;
	}
	
	/**
	 * 绘制虚线和情侣座区域
	 */
	private void drawAisle(Canvas canvas, int rowNum) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// The aisle sits halfway across the seat span from minX to maxX plus one seat, and runs
		// from the top down to the last row. The rowNum argument receives seatSize from drawSeats.
		float seatX = dp2px((seatMap.maxX + seatMap.minX + rowNum) * seatScale + 8) * 0.5f * zoomRatio;
        float seatY = dp2px(seatMap.maxY + rowNum) * seatScale;

        if(aislePath == null) aislePath = new Path();
        aislePath.reset();
        aislePath.moveTo(seatX, 0);
        aislePath.lineTo(seatX, seatY);
        aislePath.close();
        
		canvas.drawPath(aislePath, aisleDashPaint);
		// The lover area gets a rounded, dashed red border: a 4 dp outward inset, then the same +8
		// dp margin as the seat bitmaps.
		if(seatMap.hasLoverArea && seatMap.loverArea != null) {
			RectF dst = new RectF();
			dst.left = dp2px((seatMap.loverArea.left * seatScale - 4) + 8) * zoomRatio;
			dst.top = dp2px((seatMap.loverArea.top * seatScale - 4) + 8) * zoomRatio;
			dst.right = dp2px((seatMap.loverArea.right * seatScale - 4) + 8) * zoomRatio;
			dst.bottom = dp2px((seatMap.loverArea.bottom * seatScale - 4) + 8) * zoomRatio;
			canvas.drawRoundRect(dst, dp2px(5), dp2px(5), loverBorderPaint);
		}
	}


	/**
	 * 绘制一个座位
	 */
	public boolean drawOneSeat(final Canvas canvas, final SeatItem seat) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Statuses −1 and 0 draw as sold, 1 as available and 2 as selected; any other value draws
		// nothing. Lover seats use the wider lover bitmaps.
		switch (seat.getStatus()) {
		case -1:
		case 0: {
			if(seat.isLoverSeat()) {
				drawSeatImage(canvas, loverSeatSoldBitmap, seat);
			} else {
				drawSeatImage(canvas, seatSoldBitmap, seat);// 普通座位
			}
			break;
		}
		case 1:// 可选座位
		{
			if(seat.isLoverSeat()) {
				drawSeatImage(canvas, loverSeatEmptyBitmap, seat);
			} else {
				drawSeatImage(canvas, seatSaleBitmap, seat);// 普通座位
			}
			break;
		}
		case 2:// 已经被选中
		{
			if(seat.isLoverSeat()) {
				drawSeatImage(canvas, loverSeatSelectedBitmap, seat);
			} else {
				drawSeatImage(canvas, seatSelectedBitmap, seat);// 普通座位
			}
			break;
		}
		default:
			break;
		}
		return true;
	}


	/**
	 * 为小图绘制座位
	 */
	private void drawSeatMarker(SeatItem seat) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		RectF dst;
		// Markers start 13 dp down, below the screen band. A lover seat gets a 10 × 4 dp block and
		// other seats 4 × 4 dp, all scaled by displayRatio.
		int offset = dp2px(13);
		if(seat.isLoverSeat()){
			// 这块面大点好点
			dst = new RectF(dp2px(seat.x * thumbnailScale + 2) * displayRatio, dp2px(seat.y * thumbnailScale + 2) * displayRatio + offset, (dp2px(seat.x * thumbnailScale + 2) + dp2px(10)) * displayRatio, (dp2px(seat.y * thumbnailScale + 2) + dp2px(4)) * displayRatio + offset);
		} else {
			dst = new RectF(dp2px(seat.x * thumbnailScale + 2) * displayRatio, dp2px(seat.y * thumbnailScale + 2) * displayRatio + offset, (dp2px(seat.x * thumbnailScale + 2) + dp2px(4)) * displayRatio, (dp2px(seat.y * thumbnailScale + 2) + dp2px(4)) * displayRatio + offset);
		}

		// The colours are opaque, so repainting a marker fully covers its old state. An unlisted
		// status keeps the colour of the last marker drawn.
		switch (seat.getStatus()) {
			case -1:
			case 0: {
				seatFillPaint.setColor(0xfff44336);
				break;
			}
			case 1:// 可选座位
			{
				seatFillPaint.setColor(0xffffffff);
				break;
			}
			case 2:// 已经被选中
			{
				seatFillPaint.setColor(0xff4caf50);
				break;
			}
			default:
				break;
		}
		seatLayerCanvas.drawRect(dst, seatFillPaint);
	}

	/**
	 * Draws the seat bitmap at its layout position times seatScale plus the 8 dp margin. For
	 * selected seats it also writes the seat name over it on two lines.
	 */
	private void drawSeatImage(final Canvas canvas, Bitmap bitmap, final SeatItem seat) {
		canvas.drawBitmap(bitmap, dp2px((seat.x * seatScale) + 8), dp2px((seat.y * seatScale) + 8), null);
		if(seat.getStatus() == 2) {
			if(seatTextPaint == null) {
				seatTextPaint = new Paint();
				seatTextPaint.setAntiAlias(true);
				seatTextPaint.setColor(0xffffffff);
				seatTextPaint.setFilterBitmap(true);
				seatTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				seatTextPaint.setStrokeWidth(1);
				seatTextPaint.setTextAlign(Paint.Align.CENTER);
			}
			
			if(seatSaleBitmap != null && !seatSaleBitmap.isRecycled()){
				seatTextPaint.setTextSize((seatSaleBitmap.getWidth() / 4) * zoomRatio);
			} else {
				seatTextPaint.setTextSize((dp2px(40) / 4) * zoomRatio);
			}
			Paint.FontMetrics fontMetrics = seatTextPaint.getFontMetrics();
			int itemTextHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
			if(seat.isLoverSeat()){
				// The zone prefixes 普通区 and 上半区 are removed and the rest is split at 排. A name
				// like 5排12座 is drawn as 5排 above 12座, and a name that does not split into exactly
				// two parts gets no text.
				String colNameA = seat.info.name.replace("普通区", "").replace("上半区", "");
				String colNameB = seat.getLoverPartner().info.name.replace("普通区", "").replace("上半区", "");
				String[] arrA = colNameA.split("排");
				String[] arrB = colNameB.split("排");
				// The two halves of a lover seat are labelled separately, one centred about half a
				// seat and the other one and a half seats from its left edge.
				int x1 = (int) (dp2px((seat.x + seatMap.seatSize / 2f) * seatScale + 8) * zoomRatio);
				int x2 = (int) (dp2px((seat.x + seatMap.seatSize / 2f * 3) * seatScale - 8) * zoomRatio);
				// y1 and y2 sit half a text height above and below the seat centre, giving two
				// stacked lines.
				int y1 = (int) (dp2px((seat.y + seatMap.seatSize / 2f) * seatScale + 4) * zoomRatio - itemTextHeight/2);
				int y2 =  (int) ((dp2px((seat.y + seatMap.seatSize / 2f) * seatScale + 4) * zoomRatio) + itemTextHeight/2);
				if(arrA.length == 2 && arrB.length == 2) {
					canvas.drawText(arrA[0] + "排", x1, y1, seatTextPaint);
					canvas.drawText(arrA[1], x1, y2, seatTextPaint);
					canvas.drawText(arrB[0] + "排", x2, y1, seatTextPaint);
					canvas.drawText(arrB[1], x2, y2, seatTextPaint);
				}

			} else {
				String colName = seat.info.name.replace("普通区", "").replace("上半区", "");
				String[] arr = colName.split("排");
				if(arr.length == 2) {
					int x1 = (int) (dp2px((seat.x + seatMap.seatSize / 2f) * seatScale + 4) * zoomRatio);
					int y1 = (int) (dp2px((seat.y + seatMap.seatSize / 2f) * seatScale + 4) * zoomRatio - itemTextHeight/2);
					int y2 = (int) ((dp2px((seat.y + seatMap.seatSize / 2f) * seatScale + 4) * zoomRatio) + itemTextHeight/2);
					canvas.drawText(arr[0] + "排", x1, y1, seatTextPaint);
					canvas.drawText(arr[1], x1, y2, seatTextPaint);
				}
			}
		}
	}

	/**
	 * 绘制行号
	 */
	private void drawRowLabels(Canvas canvas) {
		// Returns early when there are no seats, so no label pill is drawn over an empty view.
		if (seatMap == null || seatMap.seats == null || seatMap.seats.size() == 0) return;

		float[] array = new float[9];
		matrix.getValues(array);
		// Label text is sized to seatSize × seatScale pixels, with no density conversion. The
		// pill's width is measured from a three-character sample.
		rowLabelBackgroundPaint.setTextSize(seatMap.seatSize * seatScale * 1F);
		float textWidth = rowLabelBackgroundPaint.measureText("0 0");
		rowLabelPaint.setTextSize(seatMap.seatSize * seatScale * 1F);
		float width = dp2px(seatMap.seatSize) * seatScale;
		float labelX = dp2px(8);
		float seatX;
		float seatY;
		Paint.FontMetrics fm = rowLabelPaint.getFontMetrics();
		float dyTxt = -(fm.ascent + fm.descent) / 2;
		// A full-height rounded pill placed 8 dp from the left backs all labels.
		RectF oval = new RectF(labelX, 0, labelX + textWidth, viewHeight);
		canvas.drawRoundRect(oval, textWidth / 2, textWidth / 2, rowLabelBackgroundPaint);
		RectF rect = new RectF();
		for (int i = 0, size = seatMap.rowLabels.size(); i < size; i++) {
			SeatItem seat = seatMap.rowLabels.get(i);
			seatX = dp2px(seat.x) * seatScale;
			seatY = dp2px(seat.y) * seatScale;
			// Each label rectangle is mapped through the matrix only to follow its row vertically;
			// x stays fixed at the pill centre. dyTxt shifts the baseline so the text is centred
			// on the row.
			rect.set(zoomRatio * seatX, zoomRatio * seatY, (seatX + width) * zoomRatio, (seatY + width) * zoomRatio);
			matrix.mapRect(rect);
			canvas.drawText(seat.rowName, labelX + textWidth / 2, rect.centerY() + dyTxt + dp2px(4), rowLabelPaint);
		}

	}

	/**
	 * The translation is post-multiplied, so the shift is in view pixels at any scale.
	 */
	private void translateSeatMap(float tx, float ty) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		matrix.postTranslate(tx, ty);
	}

	/**
	 * 以focusX，focusY为中心进行放大
	 */
	private void zoomAround(float scale, float focusX, float focusY) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

		// Refuses to zoom further in a direction where a hard limit has already been reached.
		float[] array = new float[9];
		matrix.getValues(array);
		if ((array[Matrix.MSCALE_X] <= minScale && scale < 1.00f) || (array[Matrix.MSCALE_X] >= maxScale && scale > 1f)) {
			return;
		}
		// Translating to the focus, scaling, then translating back keeps the focus point fixed on
		// screen.
		matrix.postTranslate(-focusX, -focusY);
		matrix.postScale(scale, scale);
		matrix.postTranslate(focusX, focusY);

		matrix.getValues(array);
		// If the step overshot a limit, a second scale lands exactly on it. E.g. at 1.5 with scale
		// 1.2 the result 1.8 is multiplied by 1.6 / 1.8, giving 1.6.
		if (array[Matrix.MSCALE_X] <= minScale && scale < 1.00f) {
			float factor = minScale / array[Matrix.MSCALE_X];
			matrix.postTranslate(-focusX, -focusY);
			matrix.postScale(factor, factor);
			matrix.postTranslate(focusX, focusY);
		} else if (array[Matrix.MSCALE_X] >= maxScale && scale > 1f) {
			float factor = maxScale / array[Matrix.MSCALE_X];
			matrix.postTranslate(-focusX, -focusY);
			matrix.postScale(factor, factor);
			matrix.postTranslate(focusX, focusY);
		}
	}

	private ViewConfiguration viewConfiguration;

	/**
	 * Starts the scale animator from the current matrix scale toward animateTargetScale over 300
	 * ms. Callers set animateTargetScale and pivotX / pivotY first.
	 */
	private void animateScale() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		float[] array = new float[9];
		matrix.getValues(array);
		float cursea = array[Matrix.MSCALE_X];
		scaleValue.setValue(cursea);
		scaleAnimator.setup(scaleValue, cursea, animateTargetScale, 300);
		scaleAnimator.start();
	}

	/**
	 * Both values restart from 0 and get 200 ms each. The Y animator is linked as the X animator's
	 * next one, and only the X animator is started here.
	 */
	public void translateBitmapWithAnim(float startX, float endX, float startY, float endY) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		translateXValue.setValue(0);
		translateYValue.setValue(0);
		translateXAnimator.setup(translateXValue, startX, endX, 200);
		translateYAnimator.setup(translateYValue, startY, endY, 200);
		translateXAnimator.setNextAnimator(translateYAnimator);
		translateXAnimator.start();
	}

	/**
	 * Applies the last drag delta. Outside multi-touch mode it then works out how far the mapped
	 * content must move to respect margins at 4% and 96% of the view, and animates that
	 * correction.
	 */
	private void constrainTranslation(float tx, float ty) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		translateSeatMap(tx, ty);
		if (!multiTouchMode) {
			float[] srcData = new float[9];
			matrix.getValues(srcData);
			float cx = contentWidth / 2;
			float cy = contentHeight / 2;
			float[] srcPoint = new float[] { cx, cy };
			matrix.mapPoints(srcPoint);
			RectF dst = new RectF(0, 0, contentWidth, contentHeight);
			matrix.mapRect(dst);

			float dX = 0;
			float dY = 0;

			// Horizontally, narrower content is kept between the margins: in a 1000 px view a
			// right edge at 990 gives dX = 960 − 990 = −30. Wider content is pulled back only when
			// one edge has come inside its margin while the other side is off-screen.
			if(dst.width() < viewWidth) {
				if(dst.right > viewWidth * 0.96f) {
					dX = viewWidth * 0.96f - dst.right;
				} else if (dst.left < viewWidth * 0.04f) {
					dX = viewWidth * 0.04f - dst.left;
				}
			} else {
				if(dst.right <= viewWidth * 0.96f && dst.left < 0) {
					dX = viewWidth * 0.96f - dst.right;
				} else if (dst.left >= viewWidth * 0.04f && dst.right > 0) {
					dX = viewWidth * 0.04f - dst.left;
				}
			}

			// Vertically, taller content is pulled back whenever its bottom is at or above the 96%
			// line, or else its top is at or below the 4% line.
			if(dst.height() < viewHeight) {
				if(dst.bottom > viewHeight * 0.96f) {
					dY = viewHeight * 0.96f - dst.bottom;
				} else if (dst.top < viewHeight * 0.04f) {
					dY = viewHeight * 0.04f - dst.top;
				}
			} else {
				if(dst.bottom <= viewHeight * 0.96f) {
					dY = viewHeight * 0.96f - dst.bottom;
				} else if (dst.top >= viewHeight * 0.04f) {
					dY = viewHeight * 0.04f - dst.top;
				}
			}
			// Nothing is animated when the content is already within bounds.
			if (dX != 0 || dY != 0) {
				translateBitmapWithAnim(0, dX, 0, dY);
			}


		}
	}

	/**
	 * 放大缩小以后，吸附回[min,max]之间
	 */
	private void snapScale() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

		float[] array = new float[9];
		matrix.getValues(array);
		// 0 means no snap is needed; scales are positive, so it cannot clash with a real target.
		// The variable is then reused as the animation's start value.
		float targetScale = 0;
		if (array[Matrix.MSCALE_X] < minSnapScale) {
			targetScale = minSnapScale;
		} else if (array[Matrix.MSCALE_X] > maxSnapScale) {
			targetScale = maxSnapScale;
		}
		if (targetScale != 0) {
			animateTargetScale = targetScale;
			targetScale = array[Matrix.MSCALE_X];
			scaleValue.setValue(targetScale);
			scaleAnimator.setup(scaleValue, targetScale, animateTargetScale, 200);
			scaleAnimator.start();
		}

	}

	public void setTouchInterceptor(Validatable touchInterceptor) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.touchInterceptor = touchInterceptor;
	}

	public void setAddSeatInterceptor(AddSeatInterceptor addSeatInterceptor) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.addSeatInterceptor = addSeatInterceptor;
	}

	/**
	 * Last position used for panning; −1 pauses panning until the next ACTION_DOWN or ACTION_UP
	 * stores a position.
	 */
	private float lastTouchX = -1;
	private float lastTouchY = -1;
	/**
	 * Where the gesture began. ACTION_UP compares against it to tell a drag from a tap.
	 */
	private float downX = -1;
	private float downY = -1;
	/**
	 * Set once a single-finger move passes the touch slop, which makes the release count as a drag
	 * instead of a tap.
	 */
	boolean isMoved = false;
	/**
	 * Handles panning, pinch zoom and seat taps from one event stream, then refreshes and
	 * publishes the thumbnail after every handled event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// 如果数据为空的话，不作出任何交互
		if (seatMap == null || seatMap.seats == null) {
			return false;
		}

		if (touchInterceptor != null && touchInterceptor.isValid()) {
			return false;
		}

		if (multiTouchMode) {
			return super.onTouchEvent(event);
		}

		// The slop is squared so it can be compared with distanceSquared without a square root; a
		// 16 px slop becomes 256.
		int slop = viewConfiguration.getScaledTouchSlop() * viewConfiguration.getScaledTouchSlop();
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			isMoved = false;
			downX = x;
			lastTouchX = x;
			downY = y;
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				// on pinch
				recordPinchCenter(event);
				// initialSpan is set only at ACTION_POINTER_DOWN, so every MOVE applies a factor
				// from the whole span change since then. The 0.3 damps it: a span ratio of 1.5
				// gives scale 1.15. Changes of 5 px or less are ignored.
				currentSpan = pinchSpan(event);
				if (Math.abs(currentSpan - initialSpan) > 5) {
					float scale = 1.0f + (currentSpan / initialSpan - 1.0f) * 0.3f;
					float focusX = pinchCenterX;
					// Focus y is 0, so pinch zoom anchors on the top edge at the fingers' x
					// position.
					float focusY = 0;
					zoomAround(scale, focusX, focusY);
					postInvalidate();
					TicketActionTracker.logZoomEvent();
				}
			} else {
				// Panning starts only after the finger moves the slop away from the last applied
				// position. lastTouch advances only when a step is applied, so small moves add up
				// until one passes the slop.
				if (lastTouchX >= 0 && lastTouchY >= 0 && distanceSquared(x, y, lastTouchX, lastTouchY) >= slop) {
					isMoved = true;
					float tx = x - lastTouchX;
					float ty = y - lastTouchY;
					translateSeatMap(tx, ty);
					postInvalidate();
					TicketActionTracker.logHdZwtClick();
					lastTouchX = x;
					lastTouchY = y;
				}
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// indicate that scrolling stopped
			if (distanceSquared(downX, downY, x, y) >= slop) {
				// translate
				if (lastTouchX != -1 && lastTouchY != -1) {
					// Applies the movement not yet applied to the matrix, then lets
					// constrainTranslation animate the content back inside its margins.
					constrainTranslation(event.getX() - lastTouchX, event.getY() - lastTouchY);
				}
				// pinchCenterX is reset to −1 after every release, so snapScale runs for a drag
				// that recorded a pinch centre. Before the first release the field holds its
				// default 0, which also passes the check.
				pivotX = pinchCenterX;
				pivotY = 0;
				// scale
				if (pinchCenterX != -1 && pinchCenterY != -1) {
					float[] srcPoint = new float[] { contentWidth / 2, contentHeight / 2 };
					matrix.mapPoints(srcPoint);
					snapScale();

				}
			} else {
				// 处理点击事件
				if(!isMoved && (event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_CANCEL) {
					// Only a short, unmoved, uncancelled release with a single pointer reaches
					// onTouchSeat.
					if (event.getPointerCount() > 1) return true;
					onTouchSeat(event);
					isMoved = false;
				}
			}
			lastTouchX = x;
			lastTouchY = y;
			pinchCenterX = -1;
			pinchCenterY = -1;

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// The pinch baseline and centre are captured when the second finger lands.
			initialSpan = pinchSpan(event);
			recordPinchCenter(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The remaining finger cannot pan from a position recorded before the pinch.
			lastTouchX = -1;
			lastTouchY = -1;
			break;
		}
		// Every handled event redraws the viewport box and restarts the thumbnail refresh timer.
		redrawThumbnail();
		notifyThumbnailsChanged();
		return true;
	}

	/**
	 * Finds the first seat whose mapped rectangle contains the tap and toggles it. A lover seat's
	 * hit area is two seats wide.
	 */
	public void onTouchSeat(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		
		float[] array = new float[9];
		matrix.getValues(array);
		
		float width = dp2px(seatMap.seatSize) * seatScale;
		
		float seatX, seatY ;
		RectF rect = new RectF();
		SeatItem target = null;
		for (int i = 0, size = seatMap.seats.size(); i < size; i++) {
			target = seatMap.seats.get(i);
			seatX = dp2px(target.x) * seatScale;
			seatY = dp2px(target.y) * seatScale;
			if(target.isLoverSeat()){
				rect.set(zoomRatio * seatX, zoomRatio * seatY, (seatX + 2 * width) * zoomRatio, (seatY + width) * zoomRatio);
			} else {
				rect.set(zoomRatio * seatX, zoomRatio * seatY, (seatX + width) * zoomRatio, (seatY + width) * zoomRatio);
			}
			if (debugMode) {
				float[] array2 = new float[9];
				matrix.getValues(array2);
			}
			matrix.mapRect(rect);
			if (!rect.contains(x, y)) {
				continue;
			}
			switch (target.getStatus()) {
			case -1:
			case 0:
				Toast.makeText(getContext(), "啊呀，这个座位已经被别人选了", Toast.LENGTH_SHORT).show();
				break;
			case 1:// 可选座位
			{
				// The limit counts real seats: with maxSelectCount 4 and 3 already chosen, a lover
				// seat of count 2 gives 5 > 4 and is refused. This return also skips the thumbnail
				// update and zoom below.
				if(getRealSelectSeatNum()+target.getSeatCount() > seatMap.maxSelectCount){
	                Toast.makeText(getContext(), "最多可选"+seatMap.maxSelectCount+"个位置", Toast.LENGTH_SHORT).show();
	                return ;
	            }
				// The interceptor may veto the addition, and a seat already in the list is not
				// added twice.
				if(!selectedSeats.contains(target) && addSeatInterceptor.canAddSeat(target, getRealSelectSeatNum())) {
					target.setStatus(2);
					selectedSeats.add(target);
					notifySeatStatusChanged();
				}
				break;
			}
			case 2:// 已经被选中
			{
				// The status goes back to available even if the seat was not in selectedSeats.
				// Listeners are told only when the list changes.
				target.setStatus(1);
				if(selectedSeats.contains(target)) {
					selectedSeats.remove(target);
					notifySeatStatusChanged();
				}
				break;
			}
			default:
				break;
			}
			break;
		}
		float[] array2 = new float[9];
		matrix.getValues(array2);
		// When nothing was hit, target still holds the last seat examined. Its marker is redrawn
		// from its unchanged status, so the same colour is painted again.
		if (target != null) {
			drawSeatMarker(target);
		}
		notifyThumbnailsChanged();
		// When the scale is more than 0.2 from defaultScale (e.g. 0.6 after the initial fit), a
		// tap zooms to defaultScale around the tap point; otherwise it only redraws.
		if (Math.abs(array2[Matrix.MSCALE_X] - defaultScale) > 0.2f) {
			scaleToTargetWithAnimation(event.getX(), event.getY());
		} else {
			postInvalidate();
		}
	}
	
	/**
	 * 锁座
	 */
	public void lockSeat(String name, boolean status) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (seatMap == null || seatMap.seats == null) {
			return;
		}
		
		// Matches the first seat whose extId contains name. Locking moves an available or selected
		// seat to 0, and unlocking sets any status other than 1 back to 1. Neither changes
		// selectedSeats or the thumbnail.
		for (SeatItem seat : seatMap.seats) {
			if(seat.info.extId.contains(name)){
				if(status) {
					if(seat.getStatus() > 0) {
						seat.setStatus(0);
						postInvalidate();
					}	
				} else {
					if(seat.getStatus() != 1) {
						seat.setStatus(1);
						postInvalidate();
					}
				}
				
				break;
			}
		}
	}
	
	/**
     * 新增座位选择
     */
    public void addSeat(SeatItem seatItem){
    	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Looks up the instance held in seatMap with the same extId, so the change lands on the
        // object that is drawn. If none matches, the passed item itself is used.
        for(SeatItem seat : seatMap.seats) {
            if(seatItem.info.extId.equals(seat.info.extId)){
            	seatItem = seat;
            	break;
            }
        }
        // Only available seats are added. Unlike onTouchSeat, this skips the maxSelectCount and
        // interceptor checks, and any zoom is centred on the view.
        if(seatItem.getStatus() == 1) {
        	seatItem.setStatus(2);
        	if(!selectedSeats.contains(seatItem)) {
        		selectedSeats.add(seatItem);
        		notifySeatStatusChanged();
			}
			drawSeatMarker(seatItem);
			notifyThumbnailsChanged();
			float[] array2 = new float[9];
			matrix.getValues(array2);
			if (Math.abs(array2[Matrix.MSCALE_X] - defaultScale) > 0.2f) {
				scaleToDefaultWithAnimation();
			} else {
				postInvalidate();
			}
		}
    }

	/**
	 * Listeners get the live list, not a copy, together with the summed seat count.
	 */
	private void notifySeatStatusChanged() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		int seatNum = getRealSelectSeatNum();
		for (SeatStatusListener listener : seatStatusListeners) {
			listener.onSeatStatusChange(selectedSeats, seatNum);
		}
	}

	/**
	 * Sums getSeatCount over the selected entries, so one lover seat can count as more than one
	 * seat.
	 */
	public int getRealSelectSeatNum() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		int size = selectedSeats.size();
		int realNum = 0;
		for(int i=0; i<size; i++){
			SeatItem item = selectedSeats.get(i);
			realNum += item.getSeatCount();
		}
		return realNum;
	}
	

	/**
	 * Reads pointers 0 and 1, so it must only run while at least two pointers are down.
	 */
	private void recordPinchCenter(MotionEvent event) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		pinchCenterX = (event.getX(0) + event.getX(1)) / 2;
		pinchCenterY = (event.getY(0) + event.getY(1)) / 2;
	}

	private float distanceSquared(float p0x, float p0y, float p1x, float p1y) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		float dx = p0x - p1x;
		float dy = p0y - p1y;
		return dx * dx + dy * dy;
	}

	private float pinchSpan(MotionEvent event) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Size in pixels of the decoded seat bitmap, not in layout units.
	 */
	public int getSeatWidth(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return seatSaleBitmap.getWidth();
	}

	public int getSeatHeight(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return seatSaleBitmap.getHeight();
	}

	public int getLoverSeatWidth(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return loverSeatEmptyBitmap.getWidth();
	}

	public int getLoverSeatHeight(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return loverSeatEmptyBitmap.getHeight();
	}

	private int viewWidth;
	private int viewHeight;
	/**
	 * Stores the new size. When an already measured view changes size after a touch, it moves the
	 * map to keep the relevant content visible.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		viewWidth = w;
		viewHeight = h;
		// A first measurement or a zero size only records the size; fitting is left to
		// setSeatsMap.
		if(w == 0 || h == 0 || oldw == 0 || oldh== 0) {

		} else {
			if(w != oldw || h != oldh) {
				if(lastTouchX > 0 && lastTouchY > 0) {
					float[] array = new float[9];
					matrix.getValues(array);
					// Without exactly one selected seat: if the content's bottom is now above the
					// view bottom and its top is cut off by more than that gap, the map is
					// animated down by the gap.
					if(selectedSeats.size() != 1) {
						RectF dst = new RectF(0, 0, contentWidth, contentHeight);
						matrix.mapRect(dst);
						if(h-dst.bottom > 0 && dst.top < 0) {
							if(Math.abs(dst.top) > h-dst.bottom) {
								translateBitmapWithAnim(0, 0, 0, h-dst.bottom);
							}
						}
					} else {
						// With exactly one selected seat, the last touch point plus one seat
						// height, scaled by array[0] (the x scale), is brought on screen. A scale
						// away from defaultScale also zooms in around that point.
						float cursea = array[Matrix.MSCALE_X];
						scaleAnimator.stop();
						if (Math.abs(cursea - defaultScale) > 0.2f) {
							float maxY = lastTouchY + seatMap.seatSize * array[0];
							if (maxY > h) {
								translateSeatMap(0, h - (lastTouchY + seatMap.seatSize * array[0]));
							}
							scaleToTargetWithAnimation(lastTouchX, maxY);
						} else {
							float maxY = lastTouchY + seatMap.seatSize * cursea;
							if (maxY > h) {
								translateBitmapWithAnim(0, 0, 0, h - (lastTouchY + seatMap.seatSize * array[0]));
							}
						}
					}
				}
			}
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 设置座位表数据
	 */
	public void setSeatsMap(SeatLayout seatMap) {
		// Rebuilds the content size and thumbnail, drops the old selection without notifying
		// listeners, then fits the map into the view.
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.seatMap = seatMap;
		initWithData(seatMap);
		if(selectedSeats != null) {
			selectedSeats.clear();
		}


		fitSeatMapDelayed(false);

	}

	/**
	 * With isRestore true, a FitSeatMapTask is also posted 800 ms after a successful immediate
	 * fit.
	 */
	public void setSeatsMap(SeatLayout seatMap, boolean isRestore) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.seatMap = seatMap;
		initWithData(seatMap);
		if(selectedSeats != null) {
			selectedSeats.clear();
		}

		fitSeatMapDelayed(isRestore);
	}

	private synchronized void fitSeatMapDelayed(boolean more) {
		boolean promised = fitAndInvalidate();
		if (promised && more) {
			postDelayed(new FitSeatMapTask(this), 800);
		}
	}

	/**
	 * Invalidates only when the fit was actually applied.
	 */
	private boolean fitAndInvalidate() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		boolean ready = applyFitTransform();
		if (ready) {
			postInvalidate();
		}
		return ready;
	}

	/**
	 * Recycles both thumbnail bitmaps; a later redrawThumbnail would build them again.
	 */
	public void onDestory() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if(thumbnailBitmap != null && !thumbnailBitmap.isRecycled()){
			thumbnailBitmap.recycle();
		}
		if(seatLayerBitmap != null && !seatLayerBitmap.isRecycled()){
			seatLayerBitmap.recycle();
		}
		System.gc();
	}

	/**
	 * Centres the content in the view at minSnapScale, post-multiplied onto the reset matrix. E.g.
	 * 852 × 600 content in a 1080 × 1500 view becomes about 511 × 360, centred at (540, 750).
	 * Returns false until content and view sizes are known.
	 */
	private boolean applyFitTransform() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (contentWidth == 0 || contentHeight == 0 || viewWidth == 0 || viewHeight == 0) {
			return false;
		}
		matrix.postTranslate(-contentWidth / 2, -contentHeight / 2);

		matrix.postScale(minSnapScale, minSnapScale);

		matrix.postTranslate(viewWidth / 2, viewHeight / 2);
		
		return true;
	}
	
	/**
	 * Both helpers zoom to defaultScale; they differ only in the pivot.
	 */
	public void scaleToDefaultWithAnimation(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		animateTargetScale = defaultScale;
		pivotX = viewWidth / 2;
		pivotY = viewHeight /2;
		animateScale();
	}
	public void scaleToTargetWithAnimation(float x, float y){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		animateTargetScale = defaultScale;
		pivotX = x;
		pivotY = y;
		animateScale();
	}

	/**
	 * Erases the bitmaps without recycling them, so redrawThumbnail does not rebuild the seat
	 * layer. The thumbnail stays empty until initSeatThumbnailBitmap runs again.
	 */
	public void clearBitmap() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if(thumbnailBitmap != null && !thumbnailBitmap.isRecycled()){
			thumbnailBitmap.eraseColor(Color.TRANSPARENT);
		}
		if(seatLayerBitmap != null && !seatLayerBitmap.isRecycled()){
			seatLayerBitmap.eraseColor(Color.TRANSPARENT);
		}
		postInvalidate();
	}

	/**
	 * Resets each selected seat to available and repaints its marker before the list is cleared,
	 * then notifies listeners with an empty list and count 0.
	 */
	public void unAllSeatSelect(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		int num = selectedSeats.size();
		for(int i=0; i<num; i++) {
			if(selectedSeats.get(i).getStatus() > 0){
				selectedSeats.get(i).setStatus(1);
				drawSeatMarker(selectedSeats.get(i));
			}
		}
		selectedSeats.clear();
		postInvalidate();
		notifyThumbnailsChanged();
		notifySeatStatusChanged();
	}

    /**
     * Rounds density × dp to the nearest pixel, e.g. 8 dp at density 3 gives 24 px. Without a
     * context or display metrics it assumes density 2.
     */
    public int dp2px(float dp) {
    	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        int var = (int) (dp * 2 + 0.5);
        if(getContext() != null){
            Resources resources = getContext().getResources();
	        if(resources != null){
		        DisplayMetrics metrics = resources.getDisplayMetrics();
		        if(metrics != null){
			        var = (int) (metrics.density * dp + 0.5F);
		        }
	        }
        }
        return var;
    }
	
	/**
	 * Listeners are not deduplicated and are called in the order they were added.
	 */
	public void addListener(SeatStatusListener listener) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		seatStatusListeners.add(listener);
	}

	/**
	 * Replaces any previous thumbnails listener; only one is kept.
	 */
	public void setOnThumbnailsListener(ThumbnailsListener thumbnailsListener) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.thumbnailsListener = thumbnailsListener;
	}

}
