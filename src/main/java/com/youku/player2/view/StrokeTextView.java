/*
 * TextView that draws outlined text by pairing itself with a private, unattached TextView whose
 * paint strokes the glyph edges. The outline view copies this view's text, layout params, measure
 * specs and bounds, and is drawn first in onDraw so the normal fill lands on top of it.
 */
package com.youku.player2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.oneplayer.core.R;

public class StrokeTextView extends TextView
{
  private TextView strokeView = null;

  public StrokeTextView(Context context)
  {
    super(context);
    this.strokeView = new TextView(context);
    init();
  }

  public StrokeTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.strokeView = new TextView(context, attrs);
    init();
  }

  public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.strokeView = new TextView(context, attrs, defStyleAttr);
    init();
  }

  public void init()
  {
    // The default outline comes from resources; gravity is copied only here and in setStroke, so
    // later gravity changes reach the outline only through setStroke.
    TextPaint textPaint = this.strokeView.getPaint();
    textPaint.setStrokeWidth(getResources().getDimension(R.dimen.subtitle_stroke_width));
    textPaint.setStyle(Paint. Style.STROKE);
    this.strokeView.setTextColor(getResources().getColor(R.color.watermark_border_text));
    this.strokeView.setGravity(getGravity());
  }

  public void setStroke(final float strokeWidth, final int strokeColor)
  {
    if (this.strokeView != null)
    {
      TextPaint textPaint = this.strokeView.getPaint();
      textPaint.setStrokeWidth(strokeWidth);
      textPaint.setStyle(Paint. Style.STROKE);
      this.strokeView.setTextColor(strokeColor);
      this.strokeView.setGravity(getGravity());
    }
  }

  public void setLayoutParams(ViewGroup. LayoutParams params)
  {
    super.setLayoutParams(params);
    this.strokeView.setLayoutParams(params);
  }
  
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
     CharSequence chars = this.strokeView.getText();
    // Text is synced lazily at measure time, and a redraw is posted when it changed, so the
    // outline follows setText.
    if ((chars == null) || (!chars.equals(getText())))
    {
      this.strokeView.setText(getText());
      postInvalidate();
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    this.strokeView.measure(widthMeasureSpec, heightMeasureSpec);
  }
  
  protected void onLayout(boolean changed, int left, int top, int right, int bottom){
      super.onLayout(changed, left, top, right, bottom);
      // Uses the same coordinates as this view so both texts line up exactly.
      this.strokeView.layout(left, top, right, bottom);
  }
  
  protected void onDraw(Canvas canvas){
      // Outline first, fill second: the fill covers the inner half of the stroke, leaving a border
      // around each glyph.
      this.strokeView.draw(canvas);
      super.onDraw(canvas);
  }
}
