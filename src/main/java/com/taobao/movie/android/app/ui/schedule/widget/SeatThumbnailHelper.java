/*
 * Fetches a schedule's seat page and draws a 290x236dp thumbnail bitmap of its seats, passing the
 * bitmap and remaining seat count to an OnSeatPreviewListener. loadSchedule stores the schedule id
 * and issues the request with LayoutResponseHandler as pre-handler and this helper as result
 * listener. The pre-handler sizes seats to fit the thumbnail and builds seatLayout. onSuccess then
 * draws that layout, a dashed centre aisle and an optional highlighted centre area. The fields
 * seatSize, seatPadding, seatOffset and seatLayout carry state from the pre-handler to onSuccess,
 * and if seatLayout is still null the failure toast is shown. release drops the listener and
 * activity and cancels requests tagged with this object's hashCode().
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.seat.biz.mtop.ScheduleSeatResponse;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SectionSeatMap;
import com.taobao.movie.android.integration.seat.service.SeatExtService;

import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.LinearEquations;
import com.taobao.movie.android.app.seat.biz.service.impl.SeatExtServiceImpl;
import com.taobao.movie.seat.SeatsUtil;
import com.taobao.movie.seat.model.FlagSeatMap;
import com.taobao.movie.seat.SeatsFormatter;
import unnamed.ToastHelper2;
import com.taobao.movie.seat.model.FlagSeatMo;
import unnamed.UiUtils;

public class SeatThumbnailHelper implements MtopResultListener {
    private BaseActivity activity;

    /**
     * Sizes are in dp; these defaults stay in effect until the pre-handler replaces them.
     */
    private float seatPadding = 4;

    private float seatSize = 2;

    private int seatOffset = 0;

    /**
     * The three paints are created once and reused for every thumbnail; seatPaint's colour is
     * reset per seat.
     */
    private Paint highlightPaint;

    private Paint aislePaint;

    private Paint seatPaint;

    private SeatExtService seatService = new SeatExtServiceImpl();

    private FlagSeatMap seatLayout;

    private String scheduleId;

    private Path aislePath;

    private LayoutResponseHandler responseHandler;

    private OnSeatPreviewListener previewListener;

    public SeatThumbnailHelper(BaseActivity activity, OnSeatPreviewListener listener) {
        this.activity = activity;
        responseHandler = new LayoutResponseHandler();
        previewListener = listener;

        if (highlightPaint == null) {
            highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            highlightPaint.setColor(0x55FF4D64);
            highlightPaint.setStrokeWidth(2);
        }

        if (aislePaint == null) {
            aislePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            aislePaint.setStyle(Paint.Style.STROKE);
            aislePaint.setStrokeWidth(dpToPx(1));
            aislePaint.setColor(0xFFEDEDED);
            // Dashes are 4px on and 6px off, repeated.
            aislePaint.setPathEffect(new DashPathEffect(new float[]{4, 6, 4, 6}, 0));
        }

        if (seatPaint == null) {
            seatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            seatPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Reuses the id stored by an earlier loadSchedule and returns silently without one; no
     * pre-handler is passed, so seatLayout and sizing are not rebuilt by this request.
     */
    public void requestSeatPage(MtopResultListener<SeatPageMo> listener) {
        if (TextUtils.isEmpty(scheduleId)) {
            return;
        }

        // hashCode() tags the request so release can cancel it.
        seatService.getScheduleSeat(hashCode(), scheduleId, "-1", null, null, null, null, listener);
    }

    public void loadSchedule(String scheduleId) {
        this.scheduleId = scheduleId;
        seatService.getScheduleSeat(hashCode(), scheduleId, "-1", null, null, null, responseHandler, this);
    }


    /**
     * Clearing the activity makes onPreExecute a no-op afterwards.
     */
    public void release() {
        previewListener = null;
        activity = null;
        if (seatService != null) {
            seatService.cancel(hashCode());
        }
    }

    @Override
    public void onPreExecute() {
        if (activity == null) {
            return;
        }
        activity.showProgressDialog("");
    }

    @Override
    public void onSuccess(Object obj) {
        // Results for an activity that is no longer alive are dropped without touching the dialog.
        if (!UiUtils.isActivityAlive(activity)) {
            return;
        }
        // 拿到SeatPageMo和SeatMapLayout后，执行以下代码
        SeatPageMo seatPageMo = (SeatPageMo) obj;
        // Needs both the layout built by the pre-handler and the hall seat map; otherwise the
        // dialog is closed and a failure toast is shown.
        if (seatLayout != null && seatPageMo != null && seatPageMo.hallSeatMap != null) {
            Canvas canvas = new Canvas();

            // 缩略图固定为290x236dp
            int width = dpToPx(290);
            int height = dpToPx(236);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);

            List<FlagSeatMo> seats = seatLayout.seats;
            // With no seats this returns before calling the listener, after closing the progress
            // dialog and showing a failure toast.
            if (CollectionUtils6.isEmpty(seats)) {
                activity.dismissProgressDialog();
                ToastHelper2.showToast(0, "预览座位失败", false);
                return;
            }


            // Each non-couple seat is a square seatPadding dp wide and tall; a couple seat is
            // seatPadding*2+seatSize dp wide. With padding 4, size 2 and density 2, a single seat
            // is 8px wide and a couple seat dpToPx(10)=20px.
            int size = seats.size();
            for (int i = 0; i < size; i++) {
                FlagSeatMo seat = seats.get(i);
                RectF rect;
                if (seat.isCoupleSeat()) {
                    rect = new RectF(dpToPx(seatOffset + (float) seat.posX) * 1.f,
                            dpToPx((float) seat.posY) * 1.f + 0,
                            (dpToPx(seatPadding * 2 + seatSize) + dpToPx(seatOffset + (float) seat.posX)) * 1.f,
                            (dpToPx(seatPadding) + dpToPx((float) seat.posY)) * 1.f + 0);
                } else {
                    rect = new RectF(dpToPx(seatOffset + (float) seat.posX) * 1.f,
                            dpToPx((float) seat.posY) * 1.f + 0,
                            (dpToPx(seatPadding) + dpToPx(seatOffset + (float) seat.posX)) * 1.f,
                            (dpToPx(seatPadding) + dpToPx((float) seat.posY)) * 1.f + 0);
                }
                // Statuses -1 and 0 share one colour, 1 is grey and 2 green; any other status
                // keeps the colour left by the previous seat because the paint is shared.
                switch (seat.getStatus()) {
                    case -1:
                    case 0:
                        seatPaint.setColor(0xFFFF4D64);
                        break;
                    case 1:
                        seatPaint.setColor(0xFFC8C8C8);
                        break;
                    case 2:
                        seatPaint.setColor(0xFF4CAF50);
                        break;
                    default:
                        break;
                }
                canvas.drawRect(rect, seatPaint);
            }


            // 画虚线
            if (seatPageMo.hallSeatMap.sectionSeatMapList.size() > 0) {
                // The aisle is a vertical line at the bitmap's horizontal centre.
                float startX = width / 2.f;
                float startY = 0;
                if (aislePath == null) {
                    aislePath = new Path();
                }

                SectionSeatMap sectionSeatMap = seatPageMo.hallSeatMap.sectionSeatMapList.get(0);
                // Runs from seatSize dp down to (seatSize+seatPadding) dp, rounded to px, times
                // the first section's row span; e.g. size 2, padding 4, density 2 and 10 rows give
                // 4px to 120px.
                int rows = sectionSeatMap.maxRow - sectionSeatMap.minRow + 1;
                aislePath.reset();
                aislePath.moveTo(startX, startY + dpToPx(seatSize));
                aislePath.lineTo(startX, startY + dpToPx(seatSize + seatPadding) * rows);
                canvas.drawPath(aislePath, aislePaint);
            }


            // 画框
            if (seatLayout.showCenterArea && seatLayout.thumbnailCenterArea != null) {
                RectF area = new RectF();
                area.left = dpToPx(seatLayout.thumbnailCenterArea.left + seatOffset) * 1.f;
                area.top = dpToPx(seatLayout.thumbnailCenterArea.top) * 1.f + 0;
                area.right = dpToPx(seatLayout.thumbnailCenterArea.right + seatOffset) * 1.f;
                area.bottom = dpToPx(seatLayout.thumbnailCenterArea.bottom) * 1.f + 0;
                canvas.drawRect(area, highlightPaint);
            }

            int count = Integer.MAX_VALUE;
            if (seatPageMo.hallSeatMap != null) {
                // Remaining seats are total minus sold, e.g. 120 - 45 = 75.
                count = seatPageMo.hallSeatMap.seatCount - seatPageMo.hallSeatMap.soldCount;
            }
            if (previewListener != null) {
                // 这里把bitmap和剩余座位数返回
                previewListener.onSeatBitmapGet(bitmap, count);
            }
            // The dialog closes only after the listener has received the bitmap.
            activity.dismissProgressDialog();
        } else {
            activity.dismissProgressDialog();
            ToastHelper2.showToast(0, "预览座位失败", false);
        }
    }

    @Override
    public void onFail(int requestType, int errorType, String errorMsg) {
        // Failures for a dead activity are ignored; otherwise the dialog closes and a toast
        // appears.
        if (!UiUtils.isActivityAlive(activity)) {
            return;
        }
        activity.dismissProgressDialog();
        ToastHelper2.showToast(0, "预览座位失败", false);
    }

    @Override
    public void hitCache(boolean isHitCache, Object netRequest) {

    }

    /**
     * Accepts either a ScheduleSeatResponse or a bare SeatPageMo, and ignores any other input or
     * one with no sections. It derives seat size and padding from the first section only. The
     * outer catch leaves the previous sizing and layout untouched.
     */
    public class LayoutResponseHandler implements PreHandleResponseAction {

        @Override
        public void onPreHandleResponse(@Nullable Object result) {
            try {
                SeatPageMo seatPageMo;
                if (result instanceof ScheduleSeatResponse) {
                    seatPageMo = ((ScheduleSeatResponse) result).returnValue;
                } else if (result instanceof SeatPageMo) {
                    seatPageMo = (SeatPageMo) result;
                } else {
                    return;
                }
                if (seatPageMo == null || seatPageMo.hallSeatMap == null
                        || CollectionUtils6.isEmpty(seatPageMo.hallSeatMap.sectionSeatMapList)
                        || seatPageMo.hallSeatMap.sectionSeatMapList.size() <= 0
                ) {
                    return;
                }

                SectionSeatMap sectionSeatMap = seatPageMo.hallSeatMap.sectionSeatMapList.get(0);

                // Here rows holds the column span (seats across) and colums the row span (seats
                // down).
                int rows = sectionSeatMap.maxColumn - sectionSeatMap.minColumn + 1;
                int colums = sectionSeatMap.maxRow - sectionSeatMap.minRow + 1;

                // 这里处理的逻辑是让座位图自动贴合预设宽高比
                float maxSeatWidth = 290f / (rows * 5 + 1);
                float maxSeatHeight = 236f / (colums * 5 + 1);

                // The smaller limit wins, with a floor of 1.5dp. In the example the width limit
                // applies: size ≈ 2.06, padding (290 - 2.06*29)/28 ≈ 8.23.
                if (maxSeatWidth > maxSeatHeight) {
                    seatSize = maxSeatHeight;
                    if (seatSize <= 1.5f) {
                        seatSize = 1.5f;
                    }
                    seatPadding = (236 - seatSize * (colums + 1)) / colums;
                } else {
                    seatSize = maxSeatWidth;
                    if (seatSize <= 1.5f) {
                        seatSize = 1.5f;
                    }
                    seatPadding = (290 - seatSize * (rows + 1)) / rows;
                }
                // The solver's result is truncated toward zero by the int cast.
                seatOffset = (int) LinearEquations.solve(seatPadding, rows, 290 - seatSize * (rows + 1), 2f);

                try {
                    // If building fails, seatLayout is cleared so no thumbnail is drawn.
                    SeatsUtil seatMapLayout = new SeatsFormatter(SeatUtil.buildSeatMapInfo(seatPageMo, sectionSeatMap), null, activity);
                    seatLayout = seatMapLayout.buildSeatMapWithSize(seatPadding, seatSize);
                } catch (Exception e) {
                    // 生成失败时不绘制缩略图
                    seatLayout = null;
                }
            } catch (Exception e) {
                // 数据异常时保持原有布局参数
            }
        }
    }

    public interface OnSeatPreviewListener {
        /**
         * remainCount is seat count minus sold count from the hall seat map.
         */
        void onSeatBitmapGet(Bitmap bitmap, int remainCount);
    }

    /**
     * Rounds half up, e.g. 4dp at density 3 gives (int)(12.5)=12 px. It needs a non-null activity,
     * so after release it cannot be called.
     */
    public int dpToPx(float dp) {
        // 取不到屏幕密度时按2倍计算
        int result = (int) (dp * 2 + 0.5);
        if (activity.getResources() != null && activity.getResources().getDisplayMetrics() != null) {
            result = (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
        }
        return result;
    }
}
