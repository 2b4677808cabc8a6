/*
 * Extends the DinamicX web-image contract with a method that loads a URL into an ImageView, taking
 * a DXDMImageViewWidgetNode placeholder callback.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.imageview;

import android.widget.ImageView;

import com.taobao.android.dinamicx.widget.IDXWebImageInterface;

public interface DMDXWebImageInterface extends IDXWebImageInterface {
    void setImageWithPlaceHolder(ImageView imageView, String url, DXDMImageViewWidgetNode.PlaceHolderCallback callback);
}
