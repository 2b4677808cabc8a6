/*
 * Inflates a layout holding two images and attaches the animations loaded from rotate_outside and
 * rotate_inside to them. It also paints a tinted square with a round transparent hole behind the
 * images. The square bitmap, its canvas and an erasing paint are created once in the constructor.
 * Each onDraw clears the bitmap, refills it, erases the circle and copies it to the view's
 * top-left corner. All sizes are fixed dp values converted with the display metrics.
 */
package com.taobao.movie.android.common.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class ScanTicketView extends ConstraintLayout {
    private static transient ISurgeon $surgeonFlag;

    private MoImageView outSideImg;
    private MoImageView inSideImg;
    private int size;  //圆齿的大小
    private int radius; //挖的圆的半径
    private int loacation; //挖的圆的圆心
    private Canvas mEraserCanvas;
    private Paint mEraser;

    private Bitmap mEraserBitmap;   //创建和圆齿大小一样的图

    public ScanTicketView(@NonNull Context context) {
        this(context, null);
    }

    public ScanTicketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanTicketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.scan_ticket_view_layout,this,true);

        outSideImg = view.findViewById(R.id.outside_img);
        inSideImg = view.findViewById(R.id.inside_img);

        // A 260 dp square with a 122 dp hole centred at 130 dp leaves an 8 dp tinted band where
        // the hole comes closest to each edge; the corners stay tinted.
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,260, DensityUtil4.getDisplayMetrics());
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,122,DensityUtil4.getDisplayMetrics());
        loacation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,130,DensityUtil4.getDisplayMetrics());


        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_outside);
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.rotate_inside);

        outSideImg.setAnimation(animation);
        inSideImg.setAnimation(animation2);

        // ViewGroups skip onDraw while this flag is set, so without clearing it the overlay would
        // never be painted.
        setWillNotDraw(false);

        // ARGB_8888 carries an alpha channel, which lets the erased circle stay transparent when
        // the bitmap is drawn.
        mEraserBitmap = Bitmap.createBitmap(size,size, Bitmap.Config.ARGB_8888);

        mEraserCanvas = new Canvas(mEraserBitmap);

        //橡皮擦设置参数
        mEraser = new Paint();
        mEraser.setColor(Color.WHITE);
        // CLEAR sets covered pixels to fully transparent whatever the paint colour, so the white
        // here has no visible effect; anti-aliasing softens the hole's edge.
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraser.setFlags(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, canvas});
            return;
        }
        super.onDraw(canvas);
        // drawColor blends over the existing pixels, so clearing first stops the fill from
        // stacking on the previous frame and the old hole from being filled in.
        mEraserBitmap.eraseColor(Color.TRANSPARENT);

        mEraserCanvas.drawColor(ResourceUtils.getColor(R.color.color_tpp_primary_70_black));

        mEraserCanvas.drawCircle(loacation,loacation,radius,mEraser);

        // onDraw runs before the children are drawn, so both images appear on top of this overlay;
        // the bitmap is drawn at its fixed pixel size and is not scaled to the view.
        canvas.drawBitmap(mEraserBitmap,0,0,null);

    }


}
