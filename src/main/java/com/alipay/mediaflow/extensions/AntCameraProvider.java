/*
 * Hosts a full-size camera texture view inside a FrameLayout and exposes it as an MFDataProvider
 * that streams preview frames. openAsync reads preview size and facing from a Bundle, builds a
 * preview-only configuration, installs a frame listener, then opens the camera. Frames, readiness
 * and errors all go to the one listener stored by openAsync. close stops the camera view,
 * switchCamera, toggleTorch and getCameraFacing act on the same view, and the other protocol
 * methods return 0 without acting.
 */
package com.alipay.mediaflow.extensions;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mediaflow.protocols.MFDataProvider;
import com.alipay.mobile.antcamera.ACTextureView;
import com.alipay.mobile.antcamera.AntCameraInfoWrapper;
import com.alipay.mobile.antcamera.callbacks.ACCallbacks;
import com.alipay.mobile.antcamera.parameters.ACUserConfigure;

public class AntCameraProvider extends FrameLayout implements MFDataProvider {
    private String TAG;

    private ACTextureView mCameraView;
    private Context mContext;
    /**
     * Set by openAsync and read inside the camera callbacks, each of which returns early while it
     * is null.
     */
    MFDataProvider.MFDataListener mDataListener;

    public AntCameraProvider(Context context) {
        super(context);

        doInit(context);
    }

    public AntCameraProvider(Context context, AttributeSet attrs) {
        super(context, attrs);

        doInit(context);
    }

    public AntCameraProvider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        doInit(context);
    }

    /**
     * Every constructor calls this after super, so each instance holds exactly one child view;
     * hashCode in the tag tells instances apart in logs.
     */
    private void doInit(Context context) {
        TAG = "AntCameraProvider[" + hashCode() + "]";
        mContext = context;
        mCameraView = new ACTextureView(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mCameraView, lp);
    }

    @Override
    public int open(Bundle data) {
        return 0;
    }

    @Override
    public int openAsync(Bundle data, final MFDataProvider.MFDataListener listener) {
        mDataListener = listener;

        // A Bundle without these keys gets a 1280x720 preview; the Bundle itself must be non-null,
        // as it is read directly.
        int reqPreviewWidth = data.getInt("previewWidth", 1280);
        int reqPreviewHeight = data.getInt("previewHeight", 720);
        // 1 = front camera, otherwise back camera
        int expectedCameraFacing = data.getInt("cameraFacing", 1);
        ACUserConfigure config = ACUserConfigure
                .a()
                .a((expectedCameraFacing == 1) ? ACUserConfigure.CameraFace.Front : ACUserConfigure.CameraFace.Back)
                .a(reqPreviewWidth, reqPreviewHeight)
                .a(ACUserConfigure.SceneMode.OnlyPreview);

        // The frame listener is installed before open is called; each frame goes on with the three
        // values read through camera.a() and a null final argument.
        mCameraView.setFrameListener(new ACCallbacks.PreviewCallback() {
            @Override
            public final void onPreviewFrame(final byte[] data, final AntCameraInfoWrapper camera) {
                if (null == mDataListener) return;
                mDataListener.onRecv(data, camera.a().a(), camera.a().b(), camera.a().c(), null);
            }
        });

        mCameraView.open(config, new ACCallbacks.PrepareCallback() {
            @Override
            public void a(final AntCameraInfoWrapper camera) {
                if (null == mDataListener) return;
                // Readiness is reported with 0 as the first argument and the same three camera
                // values that frames carry.
                mDataListener.onPrepared(0, camera.a().a(), camera.a().b(), camera.a().c(), null);
            }

            @Override
            public void a(final int errorCode, final String msg) {
                if (null == mDataListener) return;
                mDataListener.onError(errorCode, msg);
            }
        });

        // Returns 0 at once; whether the camera opened is known only through onPrepared or
        // onError.
        return 0;
    }


    @Override
    public int read() {
        return 0;
    }

    @Override
    public int sendUserData() {
        return 0;
    }

    @Override
    public int write() {
        return 0;
    }

    @Override
    public int seek() {
        return 0;
    }

    @Override
    public int close() {
        // Only the camera view is stopped; the stored listener is left in place.
        mCameraView.stop();
        return 0;
    }

    @Override
    public int forceClose() {
        return 0;
    }

    @Override
    public int getInfo(int infoId, Bundle outBundle) {
        return 0;
    }

    public void switchCamera() {
        if (mCameraView != null) {
            mCameraView.switchCamera();
        }
    }

    public void toggleTorch(boolean bOn){
        if (mCameraView != null) {
            mCameraView.setTorch(bOn);
        }
    }

    // 0 = back camera, 1 = front camera
    public int getCameraFacing() {
        // Any facing other than Back is reported as 1.
        return mCameraView.getCameraFacing() == ACUserConfigure.CameraFace.Back ? 0 : 1;
    }

}
