/*
 * Draws a falling-snow animation: forty flakes share one bitmap and move a little on every frame.
 * The constructor runs init, which places the flakes at random screen positions and calls start.
 * start posts a runnable that invalidates the view and reposts itself, so onDraw runs repeatedly
 * until stop removes it. Nothing is drawn until setContentBitmap supplies a bitmap that is not
 * recycled, but the loop keeps running meanwhile. Flake position and rotation advance only inside
 * onDraw.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DensityUtil4;
import unnamed.Logger4;

public class SnowFlowerView extends View {

    class SnowFlowerInfo {
        int positionX;
        int positionY;

        int x;
        int y;

        float rotate;
        float scale;
        int alpha;
        float speed;

        int xDirect;//[-1,1]
        float xRemainder;
    }

    private static final String TAG = "SnowFlowerView";
    private Handler handler;
    private int width;
    private int height;
    private List<SnowFlowerInfo> infoList;
    private Bitmap bitmap;
    private boolean isRunning = false;

    public SnowFlowerView(Context context) {
        this(context, null);
    }

    public SnowFlowerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnowFlowerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        try {
            handler = new Handler();
            width = DensityUtil4.getScreenWidth();
            // random.nextInt throws for a zero width or height. The exception is caught below,
            // which leaves the list partly filled and the animation unstarted.
            height = DensityUtil4.getScreenHeight();
            infoList = new ArrayList<>(40);
            Random random = new Random(System.currentTimeMillis());
            for (int i = 0; i < 40; i++) {
                SnowFlowerInfo info = new SnowFlowerInfo();
                info.positionX = random.nextInt(width);
                info.positionY = random.nextInt(height);
                info.x = info.positionX;
                info.y = info.positionY;

                // The first four flakes (10% of 40) are full size and opaque. The rest get scale
                // (2+r)/5 in [0.4, 0.6) and alpha 255*(1+r)/2 for random r in [0,1), so r = 0.5
                // gives scale 0.5 and alpha 191.
                if (i < 40 * 0.1) {
                    info.scale = 1;
                    info.alpha = 255;
                    info.rotate = random.nextInt(360);
                } else {
                    float scale = random.nextFloat();
                    info.scale = (2.0f + scale) / 5.0f;
                    info.alpha = (int) (255 * (1 + scale) / 2.0f);
                    info.rotate = random.nextInt(360);
                }
                info.xDirect = random.nextInt(3) - 1;
                // Bigger flakes fall faster: 4 px per frame at scale 1, 2 px at scale 0.5.
                info.speed = 4 * info.scale;
                infoList.add(info);
            }
            start();
        }catch (Exception e){
            Logger4.error(TAG,e);
        }
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
            handler.post(this);
        }
    };


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                Matrix matrix = new Matrix();
                Paint paint = new Paint();
                Random random = new Random(System.currentTimeMillis());
                for (SnowFlowerInfo info : infoList) {
                    canvas.save();
                    matrix.reset();
                    // Rotation and scale are both centred on the middle of the bitmap drawn at the
                    // flake's position, so a flake spins and shrinks in place.
                    matrix.setRotate(info.rotate, info.x + bitmap.getWidth() / 2, info.y + bitmap.getHeight() / 2);
                    matrix.postScale(info.scale, info.scale, info.x + bitmap.getWidth() / 2, info.y + bitmap.getHeight() / 2);
                    canvas.concat(matrix);
                    paint.setAlpha(info.alpha);
                    canvas.drawBitmap(bitmap, info.x, info.y, paint);
                    canvas.restore();
                    // Flakes drifting right turn +0.5 degrees a frame, while those drifting left
                    // or straight down turn -0.5.
                    info.rotate = (float) (info.rotate + 0.5 * (info.xDirect > 0 ? 1 : -1));
                    if (info.rotate >= 360 || info.rotate <= -360) {
                        info.rotate = 0;
                    }

                    // xRemainder carries the fraction not yet applied as a whole pixel. With speed
                    // 2 and xDirect 1, dx grows by 0.2 per frame, so x moves one pixel about every
                    // fifth frame. With xDirect 0, x never moves.
                    float dx = info.xRemainder + 0.1f * info.speed * info.xDirect;
                    info.x = info.x + (int) dx;
                    info.xRemainder = dx - (int) dx;
                    info.y = (int) (info.y + info.speed);
                    // A flake that passes the bottom or reaches either side edge restarts at the
                    // top at a random x.
                    if (info.y > height || info.x <= 0 || info.x >= width) {
                        info.y = 0;
                        info.x = random.nextInt(width);
                    }
                }
            } catch (Exception e) {
                Logger4.error(TAG, e);
            }

        }
    }

    public void setContentBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void start() {
        try {
            // The flag stops repeated calls from posting a second copy of the self-reposting
            // runnable.
            if (!isRunning) {
                isRunning = true;
                handler.post(runnable);
            }
        }catch (Exception e){
            Logger4.error(TAG,e);
        }
    }

    public void stop(){
        try {
            isRunning = false;
            handler.removeCallbacks(runnable);
        }catch (Exception e){
            Logger4.error(TAG,e);
        }
    }
}
