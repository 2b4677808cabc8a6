/*
 * A DinamicX frame layout used to report exposure tracking for itself. updateSPM passes this view
 * and the model, user-track and order-track JSON arrays to TrackingReporter.trackExposure. Beyond
 * the DXNativeFrameLayout constructors, the view adds no drawing or layout behavior of its own.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.exposureview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.view.DXNativeFrameLayout;

import unnamed.TrackingReporter;

public class DMExposureView extends DXNativeFrameLayout {
    private static transient ISurgeon $surgeonFlag;

    public DMExposureView(@NonNull Context context) {
        super(context);
    }

    public DMExposureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DMExposureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateSPM(String spmName, JSONArray modelArray, JSONArray userTrackArray, JSONArray orderTrackArray) {
        ISurgeon surgeon = $surgeonFlag;
        // If the surgeon flag supports key "1", the call is forwarded to it and no exposure is
        // reported here.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, spmName, modelArray, userTrackArray, orderTrackArray});
            return;
        }
        // spmName 不参与上报
        TrackingReporter.trackExposure(this, modelArray, userTrackArray, orderTrackArray);
    }
}
