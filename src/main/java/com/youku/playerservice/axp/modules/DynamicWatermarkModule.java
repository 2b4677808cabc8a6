/*
 * Draws a text watermark for on-demand items once the first frame is shown. doWhenFirstFrame takes
 * the first watermark of type 20 from the item's UPS video info and renders its text into a bitmap
 * with fromText. It then enables player filter 21 and hands the bitmap, its size and an fps value
 * to the AlixPlayer. Any failure along the way is caught and written to the flow log under the
 * play session id.
 */
package com.youku.playerservice.axp.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.youku.alixplayer.AlixPlayer;
import com.youku.alixplayer.IAlixPlayer;
import com.youku.playerservice.axp.item.PlayItem;
import com.youku.playerservice.axp.item.VodItem;
import com.youku.playerservice.axp.playinfo.PlayInfo;
import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.upsplayer.module.Watermark;

import java.util.HashMap;

import unnamed.DisplayUtils;

public final class DynamicWatermarkModule {

    private final Context mContext;

    public DynamicWatermarkModule(Context context) {
        mContext = context;
    }

    /**
     * Renders one line of text in white at alpha 178 of 255 on a transparent ARGB_8888 bitmap
     * sized to the text.
     */
    private Bitmap fromText(String text) {
        float font_size = DisplayUtils.applyDimension(mContext, 2, 12);
        Paint mPaint = new Paint();
        mPaint.setTextSize(font_size);
        float realWidth = mPaint.measureText(text);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(178);
        Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
        // create bitmap
        int width = (int) (realWidth); // 文字宽度
        // ascent is negative, so with ascent -30 and descent 8 the bitmap is 38 pixels tall.
        int height = fm.descent - fm.ascent; // 文字高度
        // Empty text measures width 0, and createBitmap throws on a zero width; the caller's catch
        // logs it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The baseline sits at leading - ascent. For example, 0 - (-30) = 30 puts the top of the
        // glyphs at the top edge.
        canvas.drawText(text, 0, fm.leading - fm.ascent, mPaint);
        canvas.save();
        return bitmap;
    }

    /**
     * Returns the first entry whose type is 20. Returns null when the UPS info, video info or
     * watermark list is absent, or when no entry matches.
     */
    private Watermark getWaterMark(VodItem vodItem) {
        if (vodItem.getUpsInfo() != null
                && vodItem.getUpsInfo().getVideoInfo() != null
                && vodItem.getUpsInfo().getVideoInfo().getWatermarks() != null) {
            for (Watermark watermark : vodItem.getUpsInfo().getVideoInfo().getWatermarks()) {
                if (watermark.type == 20) {
                    return watermark;
                }
            }
        }
        return null;
    }

    public void doWhenFirstFrame(IAlixPlayer player, PlayInfo playInfo) {
        if (player == null || playInfo == null) {
            return;
        }

        try {
            // The cast assumes an AlixPlayer; any other IAlixPlayer throws ClassCastException
            // here, which the catch below logs.
            AlixPlayer mPlayer = (AlixPlayer) player;
            PlayItem playItem = playInfo.getPlayItem();
            if (playItem instanceof VodItem) {
                Watermark watermark = getWaterMark((VodItem) playItem);
                if (watermark != null) {
                    String text = watermark.text;
                    // Only the first display entry is read; a duration of 4 gives fps 100. An
                    // empty displayDTOS array throws and is logged.
                    int fps = 25 * watermark.displayDTOS[0].duration;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("enable", "1");
                    // The filter is enabled before the bitmap is set on the player.
                    mPlayer.setFilter(21, params);
                    HashMap<String, String> params2 = new HashMap<>();
                    Bitmap textBitmap = fromText(text);
                    params2.put("type", "watermark");
                    params2.put("fps", "" + fps);
                    params2.put("height", "" + textBitmap.getHeight());
                    params2.put("width", "" + textBitmap.getWidth());
                    mPlayer.setBitmap(params2, textBitmap);
                }
            }

        } catch (Exception e) {
            TLogUtil.flowLog( playInfo.getPlayParams().getSessionId() , Log.getStackTraceString(e));
        }


    }

}
