/*
 * Holds one map marker's state and applies each change either to a web map, through messages sent
 * with mMap.sendToWeb keyed by the marker's id, or to native views placed on the map's marker
 * layer. The marker works in one of two modes: lat/lng mode by default, and pixel mode once
 * setPositionByPixels stores a screen point in mPositionByPixels. setPosition switches back to
 * lat/lng mode. Each setter stores its value first and acts on the map only while mMap is
 * non-null. remove detaches the marker by clearing mMap, so later calls only update fields.
 */
package com.alipay.mobile.map.web.model;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.WebMap;
import com.alipay.mobile.map.web.WebMapElement;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebID;
import com.alipay.mobile.map.web.core.WebLog;
import com.alipay.mobile.map.web.tools.BitmapUtils;
import com.alipay.mobile.map.web.widget.WebInfoWindow;

/**
 * Marker
 */
public class Marker extends WebMapElement {

    private static final String TAG = "Marker";

    /**
     * Obtained once in the constructor; every web message carries it as "id" and it is embedded in
     * the icon and info window URLs.
     */
    private String mId;
    private BitmapDescriptor mIcon;
    private String mTitle;
    private String mSnippet;
    /**
     * With the defaults 0.5 and 1, the icon's bottom-centre sits on the marker's position.
     * Pixel-mode layout multiplies the icon size by these fractions.
     */
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1;
    private float mZIndex;
    private boolean mVisible = true;

    private LatLng mPosition;
    private Object mObject;
    /**
     * Non-null means pixel mode; most methods branch on this field to choose between native views
     * and web messages.
     */
    private Point mPositionByPixels;

    private View mInfoWindow;

    private float mRotateAngle;

    /**
     * The native icon view added to the marker layer in pixel mode; it is null in lat/lng mode or
     * after removal.
     */
    private ImageView mIconByPixels;

    /**
     * Records the requested info window state even while detached; setTitle, setSnippet and
     * setPositionByPixels check it to decide whether to rebuild the info window.
     */
    private boolean mInfoWindowShown;

    /**
     * With null options the field defaults stay in place, but an id is still obtained.
     */
    public Marker(MarkerOptions options) {
        mId = WebID.INSTANCE.obtainID();
        if (options != null) {
            mIcon = options.getIcon();
            mTitle = options.getTitle();
            mSnippet = options.getSnippet();
            mZIndex = options.getZIndex();
            mPosition = options.getPosition();
            mAnchorU = options.getAnchorU();
            mAnchorV = options.getAnchorV();
            mVisible = options.isVisible();
        }

    }

    public String getId() {
        return mId;
    }

    /**
     * Returns 0 when there is no icon or bitmap, so pixel-mode layout then uses a zero-size icon
     * and no anchor offset.
     */
    public int getWidth() {
        return mIcon != null && mIcon.getBitmap() != null ? mIcon.getBitmap().getWidth() : 0;
    }

    public int getHeight() {
        return mIcon != null && mIcon.getBitmap() != null ? mIcon.getBitmap().getHeight() : 0;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    /**
     * 获取当前marker的z轴坐标，z轴坐标信息更大的标注，覆盖在z轴坐标信息小的标注上 未指定时默认为0
     */
    public float getZIndex() {
        return mZIndex;
    }

    /**
     * 获取marker位置
     */
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * 获取marker横向锚点位置（相对于marker宽度）
     */
    public float getAnchorU() {
        return mAnchorU;
    }

    /**
     * 获取marker纵向锚点位置（相对于marker高度）
     */
    public float getAnchorV() {
        return mAnchorV;
    }

    /**
     * marker是否可见
     */
    public boolean isVisible() {
        return mVisible;
    }

    /**
     * 删除当前marker
     */
    public void remove() {
        if (mMap != null) {
            // Runs while mMap is still set, because hideInfoWindow does nothing once the map is
            // cleared.
            this.hideInfoWindow();

            JSONObject data = new JSONObject();
            data.put("id", this.mId);
            mMap.sendToWeb("map.marker.remove", data, new WebCallback() {
                @Override
                public void onComplete(JSONObject data) {
                    WebLog.d(TAG, "remove: onComplete -> " + data);
                }
            });

            this.removeIconByPixels();

            // The map is told first and mMap is cleared afterwards, which makes a second remove
            // call do nothing.
            this.mMap.onRemove(this);
            this.mMap = null;
        }
    }

    /**
     * Detaches the icon view from whatever parent holds it and drops the reference, so the next
     * setPositionByPixels builds a new one.
     */
    private void removeIconByPixels() {
        if (mIconByPixels != null) {
            if (mIconByPixels.getParent() instanceof ViewGroup) {
                ((ViewGroup) mIconByPixels.getParent()).removeView(mIconByPixels);
            }
            mIconByPixels = null;
        }
    }

    /**
     * 获取可以存储object字段，常用于存储 marker与用户业务信息的映射关系
     */
    public Object getObject() {
        return mObject;
    }

    /**
     * 设置要存储的object字段
     */
    public void setObject(Object object) {
        this.mObject = object;
    }

    /**
     * 获取标注详情view
     */
    public View getInfoWindow() {
        return mInfoWindow;
    }

    public int getInfoWindowWidth() {
        return mInfoWindow != null ? mInfoWindow.getWidth() : 0;
    }

    public int getInfoWindowHeight() {
        return mInfoWindow != null ? mInfoWindow.getHeight() : 0;
    }

    /**
     * The map adapter's view is preferred, with WebInfoWindow as the fallback. BitmapUtils.layout
     * runs before the width and height getters are read. The result is null when detached.
     */
    private View createInfoWindow() {
        View infoWindow = null;
        if (mMap != null) {
            WebMap.InfoWindowAdapter adapter = mMap.getInfoWindowAdapter();
            if (adapter != null) {
                infoWindow = adapter.getInfoWindow(this);
            }

            if (infoWindow == null) {
                infoWindow = WebInfoWindow.fromMarker(mMap.getContext(), this);
            }

            BitmapUtils.layout(infoWindow);
        }
        return infoWindow;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }

    /**
     * 显示标注详情view
     */
    public void showInfoWindow() {
        // The flag is set before the map check, so a show request made while detached is still
        // recorded.
        mInfoWindowShown = true;
        if (mMap != null) {
            if (mPositionByPixels != null) {
                // positioned by pixels
                if (mInfoWindow == null || mInfoWindow.getParent() == null) {
                    mInfoWindow = this.createInfoWindow();
                    mInfoWindow.setOnClickListener(new OnInfoWindowClickListener());
                    ViewGroup markerLayer = mMap.getMarkerLayer();
                    if (markerLayer != null && mInfoWindow != null) {
                        markerLayer.addView(mInfoWindow);
                    }

                    // Runs after the view is added so its margins place it over the icon.
                    this.layoutInfoWindowByPixels();
                }
            } else {
                // positioned by lat/lng
                if (mInfoWindow == null) {
                    mInfoWindow = this.createInfoWindow();
                }

                JSONObject data = new JSONObject();
                data.put("id", mId);
                // The "t" parameter gets a freshly obtained ID on each call, next to the marker
                // id.
                data.put("infoWindow", "https://web-map/marker/infoWindow?id=" + mId + "&t=" + WebID.INSTANCE.obtainID());
                data.put("infoWindowWidth", getInfoWindowWidth());
                data.put("infoWindowHeight", getInfoWindowHeight());
                mMap.sendToWeb("map.marker.showInfoWindow", data, new WebCallback() {
                    @Override
                    public void onComplete(JSONObject data) {
                        WebLog.d(TAG, "showInfoWindow: onComplete -> " + data);
                    }
                });

            }
        }
    }

    /**
     * 隐藏标注详情view
     */
    public void hideInfoWindow() {
        mInfoWindowShown = false;
        if (mMap != null) {
            if (mPositionByPixels != null) {
                // positioned by pixels
                if (mInfoWindow != null) {
                    if (mInfoWindow.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mInfoWindow.getParent()).removeView(mInfoWindow);
                    }
                }
                // Dropped in pixel mode, so the next showInfoWindow creates a fresh view.
                mInfoWindow = null;
            } else {
                // positioned by lat/lng
                JSONObject data = new JSONObject();
                data.put("id", mId);
                mMap.sendToWeb("map.marker.hideInfoWindow", data, new WebCallback() {
                    @Override
                    public void onComplete(JSONObject data) {
                        WebLog.d(TAG, "hideInfoWindow: onComplete -> " + data);
                    }
                });
            }

        }

    }

    /**
     * 设置marker图标
     */
    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
        if (mMap != null) {
            // The mode is chosen by the existence of the icon view here, not by mPositionByPixels.
            if (mIconByPixels != null) {
                // positioned by pixels
                mIconByPixels.setImageBitmap(mIcon != null ? mIcon.getBitmap() : null);
                // A new bitmap can change the icon size, which shifts both the icon's anchor
                // offset and the info window stacked above it.
                this.layoutIconByPixels();

                if (mInfoWindow != null) {
                    this.layoutInfoWindowByPixels();
                }
            } else {
                // positioned by lat/lng
                JSONObject data = new JSONObject();
                data.put("id", mId);
                data.put("icon", "https://web-map/marker/icon?id=" + mId + "&t=" + WebID.INSTANCE.obtainID());
                data.put("width", getWidth());
                data.put("height", getHeight());
                mMap.sendToWeb("map.marker.setIcon", data, new WebCallback() {
                    @Override
                    public void onComplete(JSONObject data) {
                        WebLog.d(TAG, "setIcon: onComplete -> " + data);
                    }
                });
            }
        }

    }

    /**
     * 设置当前marker是否可见
     *
     * @param visible 是否可见
     */
    public void setVisible(boolean visible) {
        // In pixel mode, hiding also closes the info window and clears mInfoWindowShown; making
        // the marker visible again does not reopen it.
        mVisible = visible;

        if (mMap != null) {
            if (mPositionByPixels != null) {
                // positioned by pixels
                if (mVisible) {
                    if (mIconByPixels != null) {
                        mIconByPixels.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIconByPixels != null) {
                        mIconByPixels.setVisibility(View.GONE);
                    }

                    this.hideInfoWindow();
                }
            } else {
                // positioned by lat/lng
                JSONObject data = new JSONObject();
                data.put("id", mId);
                data.put("visible", mVisible);
                mMap.sendToWeb("map.marker.setVisible", data, new WebCallback() {
                    @Override
                    public void onComplete(JSONObject data) {
                        WebLog.d(TAG, "setVisible: onComplete -> " + data);
                    }
                });

            }
        }
    }

    /**
     * 设置标注标题，用于InfoWindowAdapter 或自定义detail view时使用
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        mTitle = title;
        // Only a shown window is rebuilt; otherwise the new title is just stored for later.
        if (mInfoWindowShown) {
            this.updateInfoWindow();
        }
    }

    /**
     * 设置标注详情
     *
     * @param snippet 标注详情字符串
     */
    public void setSnippet(String snippet) {
        mSnippet = snippet;
        if (mInfoWindowShown) {
            this.updateInfoWindow();
        }
    }

    /**
     * Rebuilds the info window from the current title and snippet. Pixel mode replaces an existing
     * view in place, while lat/lng mode always creates a view and sends it to the web map.
     */
    private void updateInfoWindow() {
        if (mMap != null) {
            if (mPositionByPixels != null) {
                // positioned by pixels
                if (mInfoWindow != null) {
                    View infoWindow = this.createInfoWindow();

                    infoWindow.setOnClickListener(new OnInfoWindowClickListener());
                    ViewGroup markerLayer = mMap.getMarkerLayer();
                    if (markerLayer != null && infoWindow != null) {
                        // The new view is inserted at the old one's index before the old one is
                        // removed, so it keeps the same drawing order. If the old view is not in
                        // the layer, indexOfChild gives -1 and addView appends the new view;
                        // removeView then does nothing.
                        markerLayer.addView(infoWindow, markerLayer.indexOfChild(mInfoWindow));
                        markerLayer.removeView(mInfoWindow);
                    }
                    mInfoWindow = infoWindow;

                    this.layoutInfoWindowByPixels();
                }
            } else {
                // positioned by lat/lng
                mInfoWindow = this.createInfoWindow();
                JSONObject data = new JSONObject();
                data.put("id", mId);
                data.put("infoWindow", "https://web-map/marker/infoWindow?id=" + mId + "&t=" + WebID.INSTANCE.obtainID());
                data.put("infoWindowWidth", getInfoWindowWidth());
                data.put("infoWindowHeight", getInfoWindowHeight());
                mMap.sendToWeb("map.marker.updateInfoWindow", data, new WebCallback() {
                    @Override
                    public void onComplete(JSONObject data) {
                        WebLog.d(TAG, "updateInfoWindow: onComplete -> " + data);
                    }
                });
            }

        }
    }

    /**
     * 设置marker位置
     *
     * @param latLng 位置的latlng
     */
    public void setPosition(LatLng latLng) {
        // The stored position is replaced even while detached; when attached, latLng must be
        // non-null because its fields are read below.
        mPosition = latLng;
        if (mMap != null) {
            if (mPositionByPixels != null) {
                // positioned by pixels -> positioned by lat/lng
                this.hideInfoWindow();
                this.removeIconByPixels();

                mPositionByPixels = null;
            }

            JSONObject data = new JSONObject();
            data.put("id", mId);
            data.put("lat", mPosition.latitude);
            data.put("lng", mPosition.longitude);
            // The visibility is sent along with the position, since the web side receives it again
            // after the switch from pixel mode.
            data.put("visible", mVisible);
            mMap.sendToWeb("map.marker.setPosition", data, new WebCallback() {
                @Override
                public void onComplete(JSONObject data) {
                    WebLog.d(TAG, "setPosition: onComplete -> " + data);
                }
            });
        }
    }

    /**
     * 设置marker位置。此方法不影响marker的经纬度属性，不随地图的移动、缩放而改变，仅仅在当前坐标设置一次marker
     */
    public void setPositionByPixels(int x, int y) {
        // The point is stored before the attach check, so pixel mode is entered even when
        // detached, but no view is created then.
        mPositionByPixels = new Point(x, y);
        if (mMap != null) {
            JSONObject data = new JSONObject();
            data.put("id", mId);
            // Only the id is sent; the web side learns that the marker is now drawn natively.
            mMap.sendToWeb("map.marker.setPositionByPixels", data, new WebCallback() {
                @Override
                public void onComplete(JSONObject data) {
                    WebLog.d(TAG, "setPositionByPixels: onComplete -> " + data);
                }
            });

            // An existing icon view is reused and only re-laid out at the new point.
            if (mIconByPixels == null) {
                FrameLayout markerLayer = mMap.getMarkerLayer();
                mIconByPixels = new ImageView(markerLayer.getContext());
                mIconByPixels.setImageBitmap(mIcon != null ? mIcon.getBitmap() : null);
                mIconByPixels.setOnClickListener(new OnClickListener());
                markerLayer.addView(mIconByPixels);

                this.layoutIconByPixels();
            } else {
                this.layoutIconByPixels();
            }

            // When coming from lat/lng mode, the kept info window is not in the layer, so
            // updateInfoWindow appends the new one (see the index note there).
            if (mInfoWindowShown) {
                this.updateInfoWindow();
            }
        }
    }

    /**
     * 设置marker图层级别，相同坐标的marker，zIndex越大，覆盖在上面的概率越大
     */
    public void setZIndex(float zIndex) {
        // Sent to the web in both modes; the order of native pixel-mode views is not changed.
        mZIndex = zIndex;
        if (mMap != null) {
            JSONObject data = new JSONObject();
            data.put("id", mId);
            data.put("zIndex", mZIndex);
            mMap.sendToWeb("map.marker.setZIndex", data, new WebCallback() {
                @Override
                public void onComplete(JSONObject data) {
                    WebLog.d(TAG, "setZIndex: onComplete -> " + data);
                }
            });
        }
    }

    /**
     * Places the icon so its anchor lands on the pixel point. Example: a 40x60 icon with anchors
     * 0.5 and 1 at (100,200) gets leftMargin 100-20=80 and topMargin 200-60=140.
     */
    private void layoutIconByPixels() {
        if (mPositionByPixels != null && mIconByPixels != null) {
            int iconWidth = this.getWidth();
            int iconHeight = this.getHeight();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconWidth, iconHeight);
            lp.leftMargin = mPositionByPixels.x - (int) (iconWidth * mAnchorU);
            lp.topMargin = mPositionByPixels.y - (int) (iconHeight * mAnchorV);
            mIconByPixels.setLayoutParams(lp);
        }
    }

    /**
     * Centres the info window horizontally over the icon, with its bottom edge on the icon's top
     * edge. Example: with the icon above and a 120x50 window, leftMargin is 100-20+20-60=40
     * (spanning 40 to 160, centred at 100) and topMargin is 200-60-50=90.
     */
    private void layoutInfoWindowByPixels() {
        if (mPositionByPixels != null && mInfoWindow != null) {
            int infoWindowWidth = this.getInfoWindowWidth();
            int infoWindowHeight = this.getInfoWindowHeight();
            int iconWidth = this.getWidth();
            int iconHeight = this.getHeight();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(infoWindowWidth, infoWindowHeight);
            lp.leftMargin = mPositionByPixels.x - (int) (iconWidth * mAnchorU) + iconWidth / 2 - infoWindowWidth / 2;
            lp.topMargin = mPositionByPixels.y - (int) (iconHeight * mAnchorV) - infoWindowHeight;
            mInfoWindow.setLayoutParams(lp);
        }
    }

    /**
     * Attached to the pixel-mode icon view; it forwards clicks to the map's marker click listener
     * only while attached and while a listener is set.
     */
    class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (mMap != null && mMap.getOnMarkerClickListener() != null) {
                mMap.getOnMarkerClickListener().onMarkerClick(Marker.this);
            }

        }
    }

    /**
     * Attached to pixel-mode info window views; it forwards clicks in the same way to the map's
     * info window click listener.
     */
    class OnInfoWindowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (mMap != null && mMap.getOnInfoWindowClickListener() != null) {
                mMap.getOnInfoWindowClickListener().onInfoWindowClick(Marker.this);
            }

        }
    }

    /**
     * 获取当前marker旋转角度
     */
    public float getRotateAngle() {
        return mRotateAngle;
    }

    /**
     * 指定marker旋转角度
     *
     * @param angle 旋转角度
     */
    public void setRotateAngle(float angle) {
        // Only sent to the web map; the pixel-mode icon view is not rotated.
        mRotateAngle = angle;
        if (mMap != null) {
            JSONObject data = new JSONObject();
            data.put("id", mId);
            data.put("rotateAngle", mRotateAngle);
            mMap.sendToWeb("map.marker.setRotateAngle", data, new WebCallback() {
                @Override
                public void onComplete(JSONObject data) {
                    WebLog.d(TAG, "setRotateAngle: onComplete -> " + data);
                }
            });
        }
    }

    /**
     * Recycles the icon bitmap unless it is already recycled, then clears mIcon, so getWidth and
     * getHeight return 0 afterwards. It does not detach the marker from the map.
     */
    public void destroy() {
        if (mIcon != null) {
            Bitmap bitmap = mIcon.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            mIcon = null;
        }
    }
}
