/*
 * Runs an OpenGL ES 2 render loop on its own thread, drawing into a SurfaceTexture through EGL.
 * run sets up the display, config, context and window surface, calls the renderer's
 * onSurfaceCreated, then loops: sleep 20 ms, run posted tasks, draw, swap buffers. Other threads
 * steer the loop through volatile flags and a request flag guarded by LOCK, and a pause or mode 0
 * parks the loop until requestRender. After onDestroy ends the loop, the renderer, EGL objects and
 * SurfaceTexture are released on this thread.
 */
package com.taobao.movie.android.video.opengl;

import android.graphics.SurfaceTexture;
import android.opengl.GLUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@Deprecated
public class GLESTVThread extends Thread {
    /**
     * Checked at the start of each method; when AndroidInstantRuntime.support accepts it for the
     * method's key, the call goes to ipc$dispatch instead of the body.
     */
    private static transient IpChange $ipChange;

    private SurfaceTexture mSurfaceTexture;
    private EGL10 mEgl;
    private EGLDisplay mEglDisplay = EGL10.EGL_NO_DISPLAY;
    private EGLSurface mEglSurface = EGL10.EGL_NO_SURFACE;
    private EGLContext mEglContext = EGL10.EGL_NO_CONTEXT;

    private IGLESRenderer mRenderer;
    private PendingThreadAider mPendingThreadAider = new PendingThreadAider();
    /**
     * Written by onDestroy on another thread and read once per loop pass; false lets the loop
     * finish and tear down.
     */
    private volatile boolean mNeedRenderring = true;
    private Object LOCK = new Object();
    private volatile boolean mIsPaused = false;
    /**
     * Set by requestRender under LOCK and consumed by the parked loop.
     */
    private boolean mRenderRequested = false;
    /**
     * 0 parks the loop after each frame until requestRender; any other value, including the
     * default 1, keeps drawing about every 20 ms plus draw time.
     */
    private int mRendererMode = 1;

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    public GLESTVThread(SurfaceTexture st, IGLESRenderer renderer) {
        mSurfaceTexture = st;
        mRenderer = renderer;
        setName("GLESNoiseThread-video");
    }

    /**
     * run calls this after the renderer's onDestroy, so the renderer still has a live context for
     * its own cleanup.
     */
    private void destoryGLESContext() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1428350266")) {
            change.ipc$dispatch("-1428350266", new Object[]{this});
        } else {
            mEgl.eglDestroyContext(mEglDisplay, mEglContext);
            mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
            mEglContext = EGL10.EGL_NO_CONTEXT;
            mEglSurface = EGL10.EGL_NO_SURFACE;
        }
    }

    /**
     * Must run on the render thread, since eglMakeCurrent binds the context to the calling thread;
     * any failing EGL step throws a RuntimeException with the EGL error string, which ends run
     * before the renderer is called.
     */
    private void initGLESContext() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-895951056")) {
            change.ipc$dispatch("-895951056", new Object[]{this});
            return;
        }
        mEgl = (EGL10) EGLContext.getEGL();
        mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (mEglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetdisplay failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }

        int version[] = new int[2];
        if (!mEgl.eglInitialize(mEglDisplay, version)) {
            throw new RuntimeException("eglInitialize failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }

        // Asks for 8 bits each of red, green, blue and alpha in a 32-bit buffer, ES 2 renderable
        // and usable for window surfaces.
        int configAttr[] = new int[]{
                EGL10.EGL_BUFFER_SIZE, 32,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_NONE
        };

        int[] numConfigs = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        // At most one config is requested, and configs[0] serves both the context and the surface.
        if (!mEgl.eglChooseConfig(mEglDisplay, configAttr, configs, 1, numConfigs)) {
            throw new RuntimeException("eglChooseConfig failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }

        int contextAttr[] = new int[] {
                EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE
        };
        mEglContext = mEgl.eglCreateContext(mEglDisplay, configs[0], EGL10.EGL_NO_CONTEXT, contextAttr);

        mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, configs[0], mSurfaceTexture, null);

        // Context and surface are checked together after both are created; a bad native window
        // gets its own message.
        if (mEglSurface == EGL10.EGL_NO_SURFACE || mEglContext == EGL10.EGL_NO_CONTEXT) {
            int error = mEgl.eglGetError();
            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                throw new RuntimeException("eglCreateWindowSurface returned  EGL_BAD_NATIVE_WINDOW. ");
            } else {
                throw new RuntimeException("eglCreateWindowSurface failed : " + GLUtils.getEGLErrorString(error));
            }
        } else {
            if (!mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
                throw new RuntimeException("eglMakeCurrent failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
            }
        }
    }

    /**
     * Blocks until requestRender sets the flag, then clears it, so requests made before the wait
     * collapse: two requestRender calls during one frame yield a single extra frame. An interrupt
     * ends the wait early and the flag is still cleared.
     */
    private void pauseWhile() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "595000403")) {
            change.ipc$dispatch("595000403", new Object[]{this});
        } else {
            synchronized (LOCK) {
                try {
                    while (!mRenderRequested) {
                        LOCK.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mRenderRequested = false;
            }
        }
    }

    public void onDestroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2116487231")) {
            change.ipc$dispatch("-2116487231", new Object[]{this});
        } else {
            // The flag is set before waking so a parked loop sees false in its while check and
            // exits; a loop that is not parked may still draw one more frame.
            mNeedRenderring = false;
            requestRender();
        }
    }

    public void onPause() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1256507845")) {
            change.ipc$dispatch("1256507845", new Object[]{this});
        } else {
            // The renderer's onPause runs on the caller's thread, not the GL thread; the loop
            // parks only after finishing its current frame.
            mRenderer.onPause();
            mIsPaused = true;
        }
    }

    public void onResume() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1944824034")) {
            change.ipc$dispatch("1944824034", new Object[]{this});
        } else {
            mRenderer.onResume();
            mIsPaused = false;
            // Wakes a loop parked by the pause, with the flag already cleared so it does not park
            // again right away.
            requestRender();
        }
    }

    public void onSurfaceChanged(final int width, final int height) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1746270744")) {
            change.ipc$dispatch("-1746270744", new Object[]{this, width, height});
        } else {
            // Deferred so the renderer is called on the GL thread
            mPendingThreadAider.post(new Runnable() {
                @Override
                public void run() {
                    mRenderer.onSurfaceChanged(width, height);
                }
            });
        }
    }

    public void requestRender() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1822024727")) {
            change.ipc$dispatch("1822024727", new Object[]{this});
        } else {
            synchronized (LOCK) {
                mRenderRequested = true;
                LOCK.notifyAll();
            }
        }
    }

    @Override
    public void run() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1737889391")) {
            change.ipc$dispatch("-1737889391", new Object[]{this});
        } else {
            initGLESContext();
            mRenderer.onSurfaceCreated();
            while (mNeedRenderring) {
                try {
                    sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Tasks posted from other threads run here, once per pass and before drawing.
                mPendingThreadAider.runPending();

                mRenderer.onDrawFrame();

                mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);

                // A pause parks the loop whatever the mode; in both cases only requestRender or
                // onDestroy wakes it.
                if (mIsPaused) {
                    pauseWhile();
                } else {
                    // Mode 0 renders only on request
                    if (mRendererMode == 0) {
                        pauseWhile();
                    }
                }
            }
            // Renderer cleanup while its context is still current, then the EGL objects, then the
            // SurfaceTexture this thread owns.
            mRenderer.onDestroy();
            destoryGLESContext();
            mSurfaceTexture.release();
        }
    }

    public void setRenderMode(int renderMode) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1222117342")) {
            change.ipc$dispatch("-1222117342", new Object[]{this, renderMode});
        } else {
            // Read after each frame without waking the loop, so leaving mode 0 while parked takes
            // effect only after the next requestRender.
            mRendererMode = renderMode;
        }
    }

}
