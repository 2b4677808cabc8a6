/*
 * Draws a dashed vertical line in a custom view. Each constructor calls init, which builds one
 * paint and one path. onDraw strokes that path with that paint, and setLineColor recolours the
 * paint and asks for a redraw.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 功能：虚线View自定义
 */

public class DashedLineView extends View{
    private static transient ISurgeon $surgeonFlag;
    private Paint paint;
    private Path path;
    private PathEffect pathEffect;


    public DashedLineView(Context context) {
        super(context);
        init();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化值
     */
    private void init(){
        // If InstrumentAPI reports support for key "2" on the static ISurgeon, the call goes to
        // surgeon$dispatch and the local setup is skipped; onDraw and setLineColor then see null
        // paint and path.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // 画虚线 这一步必须要，否则不会出现虚线
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        path=new Path();
        // The path runs down x=0 for a fixed 1000 px, whatever the view's size; the canvas clips
        // whatever lies outside the view.
        path.moveTo(0,0);
        path.lineTo(0,1000);
        // With {3,4} and phase 0, each 7 px period draws 3 px and leaves 4 px blank, starting at
        // y=0.
        pathEffect = new DashPathEffect(new float[]{3,4}, 0);//设置虚线的间隔和点的长度
        paint.setPathEffect(pathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this,canvas});
            return;
        }
        super.onDraw(canvas);

        canvas.drawPath(path,paint);
    }

    /**
     * 设置虚线颜色
     */
    public void setLineColor(int colorId){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this,Integer.valueOf(colorId)});
            return;
        }
        // The argument is used directly as an ARGB colour value, not looked up as a resource.
        paint.setColor(colorId);
        invalidate();
    }
}
