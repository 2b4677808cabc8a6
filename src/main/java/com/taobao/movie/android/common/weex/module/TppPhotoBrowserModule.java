/*
 * Opens the in-app photo previewer from Weex script: it copies the URL list and start index from
 * the given JSON into a Bundle, adds long-picture flags from an optional "types" array, and
 * navigates to the "previewer" page through MovieNavigator with the object from
 * mWXSDKInstance.E().
 */
package com.taobao.movie.android.common.weex.module;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.utils.CollectionUtil;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.io.Serializable;
import java.util.ArrayList;

public class TppPhotoBrowserModule extends WXModule {
    public static transient volatile IpChange $ipChange;

    @JSMethod(uiThread = true)
    public void browserPhotos(JSONObject p) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("browserPhotos.(Lcom/alibaba/fastjson/JSONObject;)V", new Object[]{this,p});
        } else {
            // Nothing happens unless both "index" and "urls" are present.
            if (p.containsKey("index") && p.containsKey("urls")) {
                Bundle b = new Bundle();
                JSONArray urls = p.getJSONArray("urls");
                // The raw "urls" value is stored as is; the cast throws ClassCastException if it
                // is not Serializable.
                b.putSerializable("imgUrls", (Serializable)p.get("urls"));
                b.putInt("position", p.getIntValue("index"));
                b.putBoolean("needselect", false);

                ArrayList<Boolean> attrs = null;
                if (p.containsKey("types")) {
                    JSONArray types = p.getJSONArray("types");
                    attrs = new ArrayList<>(types.size());
                    for (int i = 0; i < types.size(); i++) {
                        // Each entry is compared as text, so "2" and the number 2 both map to
                        // true; for types ["1","2"] the list becomes [false, true].
                        if (TextUtils.equals(types.get(i).toString(), "2")) {
                            attrs.add(true);
                        } else {
                            attrs.add(false);
                        }
                    }
                }

                // A single image hides the previewer title.
                if (urls != null && urls.size() == 1) {
                    b.putBoolean("notitle", true);
                }

                if (!CollectionUtil.isEmpty(attrs)) {
                    b.putSerializable("longpic_attrs", attrs);
                }

                MovieNavigator.b(mWXSDKInstance.E(), "previewer", b);

            }
        }

    }
}
