/*
 * Linear-layout widget node that reports an exposure for its rendered view. Exposure settings
 * arrive as attributes keyed by long ids: onSetStringAttribute and onSetMapAttribute store them in
 * fields, and onClone copies them to a new node. After the base rendering, onRenderView binds the
 * view to ExposureTracker with a name, an SPM built from the c and d parts, and optional
 * arguments. The remaining overrides pass straight to the base class. In each method, a non-null
 * static $ipChange sends the call to ipc$dispatch instead, and ipc$super with the private super$
 * bridges lets that path call base methods by name.
 */
package com.taobao.movie.android.app.common.dinamicx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.android.dinamicx.widget.DXLinearLayoutWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.movie.android.utils.JsonUtils;

import java.util.HashMap;

public class DXTppExposureLinearLayout extends DXLinearLayoutWidgetNode {
    public static transient volatile IpChange $ipChange;
    /**
     * Long attribute ids. The EXPOSE* values equal the literals compared in onSetMapAttribute and
     * onSetStringAttribute, so a change to one must be made to both.
     */
    public static final long DXTPPEXPOSELINEARLAYOUT = -67128296809455530L;
    public static final long DXTPPEXPOSELINEARLAYOUT_EXPOSEARGS = 764754443293682731L;
    public static final long DXTPPEXPOSELINEARLAYOUT_EXPOSEINDEX = 7651245001169972887L;
    public static final long DXTPPEXPOSELINEARLAYOUT_EXPOSEKEYNAME = -8299333474312827829L;
    public static final long DXTPPEXPOSELINEARLAYOUT_EXPOSEPAGENAME = -5665176488753296992L;
    public static final long DXTPPEXPOSELINEARLAYOUT_EXPOSESPMAB = 7651333341645414994L;
    public static final long DXTPPEXPOSELINEARLAYOUT_EXPOSESPMC = 764754754166250481L;
    public static final long DXTPPEXPOSELINEARLAYOUT_EXPOSESPMD = 764754754166251506L;
    /**
     * Attribute values, null until set. After onClone, exposeArgs is a shared reference between
     * nodes, not a copy.
     */
    private JSONObject exposeArgs;
    private String exposeIndex;
    private String exposeKeyName;
    private String exposePageName;
    private String exposeSPMab;
    private String exposeSPMc;
    private String exposeSPMd;

    /**
     * Returns a fresh node with no attributes set and ignores params.
     */
    @Override
    public DXWidgetNode build(Object params) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return new DXTppExposureLinearLayout();
        }
        return (DXWidgetNode) ipChange.ipc$dispatch("966917b0", new Object[]{this, params});
    }

    @Override
    public void onClone(DXWidgetNode widgetNode, boolean deepClone) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // A null source, or one of another type, is ignored entirely, so even super.onClone is
            // skipped. deepClone is only passed on to the base class.
            if (widgetNode != null && (widgetNode instanceof DXTppExposureLinearLayout)) {
                super.onClone(widgetNode, deepClone);
                DXTppExposureLinearLayout source = (DXTppExposureLinearLayout) widgetNode;
                // Plain reference copies: the strings are immutable, but the JSONObject is shared,
                // so changing it through one node also changes it for the clone.
                this.exposeArgs = source.exposeArgs;
                this.exposeIndex = source.exposeIndex;
                this.exposeKeyName = source.exposeKeyName;
                this.exposePageName = source.exposePageName;
                this.exposeSPMab = source.exposeSPMab;
                this.exposeSPMc = source.exposeSPMc;
                this.exposeSPMd = source.exposeSPMd;
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("7e58628a", new Object[]{this, widgetNode, new Boolean(deepClone)});
    }

    /**
     * onCreateView, onBindEvent, onMeasure and onLayout add nothing to the base behaviour apart
     * from the dispatch check.
     */
    @Override
    public View onCreateView(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return super.onCreateView(context);
        }
        return (View) ipChange.ipc$dispatch("93d55e23", new Object[]{this, context});
    }

    @Override
    public void onRenderView(Context context, View view) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onRenderView(context, view);
            // Exposure needs the key name, SPMc and SPMd all non-empty; if any of them is null or
            // empty, the view renders without tracking.
            if (!TextUtils.isEmpty(this.exposeKeyName) && !TextUtils.isEmpty(this.exposeSPMc) && !TextUtils.isEmpty(this.exposeSPMd)) {
                JSONObject argsJson = this.exposeArgs;
                HashMap hashMap = null;
                // Missing args give a null map; present args are converted to a HashMap by
                // serializing the JSON to a string and parsing it back.
                if (argsJson != null) {
                    hashMap = JsonUtils.fromJson(argsJson.toString(), HashMap.class);
                }
                // The SPM joins c and d with a dot; for example, c "list" and d "item1" become
                // "list.item1".
                com.taobao.movie.android.ut.ExposureTracker.getInstance().bindView(view).setName(this.exposeKeyName).setSpm(this.exposeSPMc + "." + this.exposeSPMd).setArgs(hashMap).expose();
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("ede516ab", new Object[]{this, context, view});
    }

    @Override
    public void onBindEvent(Context context, View view, long eventId) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onBindEvent(context, view, eventId);
        } else {
            ipChange.ipc$dispatch("9625fd55", new Object[]{this, context, view, new Long(eventId)});
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onMeasure(widthSpec, heightSpec);
        } else {
            ipChange.ipc$dispatch("26cb6a66", new Object[]{this, new Integer(widthSpec), new Integer(heightSpec)});
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            ipChange.ipc$dispatch("f167cda4", new Object[]{this, new Boolean(changed), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)});
        }
    }

    @Override
    public void onSetMapAttribute(long key, JSONObject attrValue) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Only the args map is handled here; every other map attribute goes to the base class
            // so its own attributes still apply.
            if (key == 764754443293682731L) {
                this.exposeArgs = attrValue;
            } else {
                super.onSetMapAttribute(key, attrValue);
            }
        } else {
            ipChange.ipc$dispatch("a92acf76", new Object[]{this, new Long(key), attrValue});
        }
    }

    @Override
    public void onSetStringAttribute(long key, String attrValue) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Six string ids are claimed and an unknown id is forwarded to the base class; a
            // repeated id overwrites the earlier value.
            if (key == 7651245001169972887L) {
                this.exposeIndex = attrValue;
            } else if (key == -8299333474312827829L) {
                this.exposeKeyName = attrValue;
            } else if (key == -5665176488753296992L) {
                this.exposePageName = attrValue;
            } else if (key == 7651333341645414994L) {
                this.exposeSPMab = attrValue;
            } else if (key == 764754754166250481L) {
                this.exposeSPMc = attrValue;
            } else if (key == 764754754166251506L) {
                this.exposeSPMd = attrValue;
            } else {
                super.onSetStringAttribute(key, attrValue);
            }
        } else {
            ipChange.ipc$dispatch("42764d9f", new Object[]{this, new Long(key), attrValue});
        }
    }

    public static Object ipc$super(DXTppExposureLinearLayout layout, String methodName, Object... args) throws InstantReloadException {
        // Each case is chosen by methodName.hashCode() alone, with no equals check. Numeric
        // arguments are unboxed through Number, so any Number subtype is accepted. An unmatched
        // hash throws InstantReloadException.
        switch (methodName.hashCode()) {
            case -1814733277:
                return layout.super$onCreateView((Context) args[0]);
            case -1775895211:
                layout.super$onBindEvent((Context) args[0], (View) args[1], ((Number) args[2]).longValue());
                return null;
            case -1456812170:
                layout.super$onSetMapAttribute(((Number) args[0]).longValue(), (JSONObject) args[1]);
                return null;
            case -303753557:
                layout.super$onRenderView((Context) args[0], (View) args[1]);
                return null;
            case -244855388:
                layout.super$onLayout(((Boolean) args[0]).booleanValue(), ((Number) args[1]).intValue(), ((Number) args[2]).intValue(), ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
                return null;
            case 650865254:
                layout.super$onMeasure(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            case 1115049375:
                layout.super$onSetStringAttribute(((Number) args[0]).longValue(), (String) args[1]);
                return null;
            case 2119721610:
                layout.super$onClone((DXWidgetNode) args[0], ((Boolean) args[1]).booleanValue());
                return null;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/taobao/movie/android/app/common/dinamicx/DXTppExposureLinearLayout"));
        }
    }

    /**
     * Builder for the widget framework; like the outer build, it ignores params and returns a new
     * node with no attributes.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        public static transient volatile IpChange $ipChange;

        @Override
        public DXWidgetNode build(Object params) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                return new DXTppExposureLinearLayout();
            }
            return (DXWidgetNode) ipChange.ipc$dispatch("966917b0", new Object[]{this, params});
        }
    }

    /**
     * Private bridges: ipc$super is static and cannot use super, so each of these calls the base
     * implementation on the given instance.
     */
    private View super$onCreateView(Context context) {
        return super.onCreateView(context);
    }

    private void super$onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    private void super$onSetMapAttribute(long key, JSONObject attrValue) {
        super.onSetMapAttribute(key, attrValue);
    }

    private void super$onRenderView(Context context, View view) {
        super.onRenderView(context, view);
    }

    private void super$onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void super$onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    private void super$onSetStringAttribute(long key, String attrValue) {
        super.onSetStringAttribute(key, attrValue);
    }

    private void super$onClone(DXWidgetNode widgetNode, boolean deepClone) {
        super.onClone(widgetNode, deepClone);
    }
}
