/*
 * Mutable holder that groups an id, an Android RectF and float x/y coordinates.
 */
package cn.ixtanix.commonbusiness.seatbiz.view.svgview.core.model;

import android.graphics.RectF;

public class PointLocation {
    public String id;
    /**
     * Starts null because no constructor creates it, so callers must assign it.
     */
    public RectF rectF;
    public float x;
    public float y;
}
