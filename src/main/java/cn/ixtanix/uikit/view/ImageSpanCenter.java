/*
 * Draws an image span so that its middle lines up with the middle of the text's ascent-to-descent
 * range, optionally forcing the drawable to a fixed size first.
 */
package cn.ixtanix.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 重写imagespan图片居中显示
 */
public class ImageSpanCenter extends ImageSpan
{
    
    private static transient ISurgeon $surgeonFlag;
    
    /**
     * If either fixed field is -1 or any other non-positive value, the drawable's bounds are left
     * unchanged.
     */
    private int fixedWidth = -1;
    
    private int fixedHeight = -1;
    
	public ImageSpanCenter(Context context, int resourceId)
	{
		super(context, resourceId);
	}
	
	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint)
	{
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1"))
		{
			surgeon.surgeon$dispatch("1", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
			return;
		}
		Drawable b = getDrawable();
		if(fixedHeight > 0 && fixedWidth > 0)
        {
            Rect r = b.getBounds();
            b.setBounds(r.left, r.top, r.left + fixedWidth, r.top + fixedHeight);
        }
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Example: baseline y = 100, ascent -40 and descent 10 give a text centre of (200 - 30) /
		// 2 = 85; with a bounds bottom of 30, transY = 85 - 15 = 70.
		int transY = (y+y+fm.descent+fm.ascent)/2 - b.getBounds().bottom/2; //算出文本的中心位置    再减去drawable的一半高度   就是居中的效果
		canvas.save();
		canvas.translate(x, transY); //绘制图片位置
		b.draw(canvas);
		canvas.restore();
	}
}
