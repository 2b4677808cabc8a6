/*
 * Holds one text label placed at a latitude/longitude and draws it: draw projects the position to
 * screen pixels, rotates the canvas around that point, fills a background box and writes the text
 * on it. Values come from TextOptions in the constructor; each drawing setter stores its value and
 * calls postInvalidate so the map redraws, while setObject and setPriority only store.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.TextOptions;

public class TextOverlay implements TextDelegate {

	private com.amap.api.mapcore2d.b mapView;
	private String text;
	private int fontSize;
	private int fontColor;
	private LatLng position;
	private float rotate;
	private int backgroundColor;
	private Typeface typeface;
	private boolean visible;
	private float zIndex;
	private int alignX;
	private int alignY;
	private Object object;
	private int priority;
	private com.amap.api.mapcore2d.bb overlayHost;

	public TextOverlay(MapDelegate mapView, TextOptions textOptions,
			com.amap.api.mapcore2d.bb overlayHost) {
		this.overlayHost = overlayHost;
		this.text = textOptions.getText();
		this.fontSize = textOptions.getFontSize();
		this.fontColor = textOptions.getFontColor();
		this.position = textOptions.getPosition();
		this.rotate = textOptions.getRotate();
		this.backgroundColor = textOptions.getBackgroundColor();
		this.typeface = textOptions.getTypeface();
		this.visible = textOptions.isVisible();
		this.zIndex = textOptions.getZIndex();
		this.alignX = textOptions.getAlignX();
		this.alignY = textOptions.getAlignY();
		this.object = textOptions.getObject();
		// The cast requires the passed delegate to be a com.amap.api.mapcore2d.b, otherwise it
		// throws ClassCastException.
		this.mapView = (com.amap.api.mapcore2d.b) mapView;
	}

	@Override
	public void removeFromMap() {
		if (overlayHost != null) {
			overlayHost.b(this);
		}
	}

	@Override
	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;

        overlayHost.d();
	}

	@Override
	public float getZIndex() {
		return this.zIndex;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void draw(Canvas canvas) {
		if (TextUtils.isEmpty(text) || position == null) {
			return;
		}
		TextPaint textPaint = new TextPaint();
		// A null typeface is replaced in the field itself, so getTypeface returns Typeface.DEFAULT
		// after the first draw.
		if (typeface == null) {
			typeface = Typeface.DEFAULT;
		}
		textPaint.setTypeface(typeface);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(fontSize);
		float textWidth = textPaint.measureText(text);
		// The box height is the font size in pixels, not the measured font metrics.
		float textHeight = fontSize;
		textPaint.setColor(backgroundColor);
		// Coordinates become integer millionths of a degree, truncated: latitude 31.5 gives
		// 31500000.
		GeoPoint geoPoint = new GeoPoint(
				(int) (position.latitude * 1E6),
				(int) (position.longitude * 1E6));
		Point point = new Point();
		mapView.r().a(geoPoint, point);
		canvas.save();
		// Rotation is about the anchor point and negated because Canvas.rotate turns clockwise, so
		// rotate 450 becomes 90 and the label turns 90 degrees counterclockwise; save/restore
		// keeps it from reaching later drawing.
		canvas.rotate(-(rotate % 360), point.x, point.y);

		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		// horizontal: 1 = starts at the point, 2 = ends at the point, 3 = centered (default)
		if (alignX < 1 || alignX > 3) {
			// Out-of-range values are written back to the fields, so getAlignX and getAlignY
			// report the normalized value after a draw.
			alignX = 3;
		}
		// vertical: 4 = top at the point, 5 = bottom at the point, 6 = centered (default)
		if (alignY < 4 || alignY > 6) {
			alignY = 6;
		}

		// Despite its name, textBottom holds the top edge of the box. Example with point
		// (100,200), fontSize 20, width 60, centered both ways: textLeft 70, textBottom 190,
		// bottom1 212, box from (69,189) to (132,212).
		int textLeft = 0, textBottom = 0;
		switch (alignX) {
		case 1:
			textLeft = point.x;
			break;
		case 2:
			textLeft = (int) (point.x - textWidth);
			break;
		case 3:
			textLeft = (int) (point.x - textWidth / 2f);
			break;
		}

		switch (alignY) {
		case 4:
			textBottom = point.y;
			break;
		case 5:
			textBottom = (int) (point.y - textHeight);
			break;
		case 6:
			textBottom = (int) (point.y - textHeight / 2f);
			break;
		}
		float bottom1 = textBottom + (2 + textHeight);
		canvas.drawRect(textLeft - 1, textBottom - 1, textLeft + (textWidth + 2),
				bottom1, textPaint);
		textPaint.setColor(fontColor);
		// The baseline sits fontMetrics.bottom above the box's lower edge so descenders stay
		// inside the box.
		canvas.drawText(text, textLeft, bottom1 - fontMetrics.bottom,
				textPaint);
		canvas.restore();
	}

	@Override
	public void setText(String text) {
		this.text = text;
		// postInvalidate schedules a redraw and may be called off the UI thread.
		mapView.postInvalidate();
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		mapView.postInvalidate();
	}

	@Override
	public int getFontSize() {
		return fontSize;
	}

	@Override
	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
		mapView.postInvalidate();
	}

	@Override
	public int getFontColor() {
		return fontColor;
	}

	@Override
	public void setPosition(LatLng position) {
		this.position = position;
		mapView.postInvalidate();
	}

	@Override
	public LatLng getPosition() {
		return position;
	}

	@Override
	public void setRotate(float rotate) {
		this.rotate = rotate;
		mapView.postInvalidate();
	}

	@Override
	public float getRotate() {
		return rotate;
	}

	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		mapView.postInvalidate();
	}

	@Override
	public int getBackgroundColor() {
		return backgroundColor;
	}

	@Override
	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		mapView.postInvalidate();
	}

	@Override
	public Typeface getTypeface() {
		return typeface;
	}

	@Override
	public int getAlignX() {
		return alignX;
	}

	@Override
	public int getAlignY() {
		return alignY;
	}

	@Override
	public void setAlign(int alignX, int alignY) {
		// Values are stored unchecked; draw later resets them to 3 and 6 if out of range.
		this.alignX = alignX;
		this.alignY = alignY;
		mapView.postInvalidate();
	}

	@Override
	public void setObject(Object object) {
		this.object = object;
	}

	@Override
	public Object getObject() {
		return this.object;
	}

	@Override
	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public int getPriority() {

		return this.priority;
	}


}
