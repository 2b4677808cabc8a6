/*
 * Drives a renderer on its own thread, drawing into this view's SurfaceTexture. The UI-thread
 * methods only set fields of the current GLThread under the shared lock and then call notifyAll.
 * The thread's loop wakes, checks whether it can and should draw, and creates the EGL context and
 * window surface on demand. It then runs queued events, calls the renderer and swaps buffers. The
 * lifecycle and surface callbacks do nothing while glThread is null, so setRenderer must come
 * first. Detaching ends the thread; reattaching starts a fresh one that carries over only the
 * paused flag.
 */
package com.taobao.movie.android.video.opengl.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView that renders with OpenGL ES on its own thread, as GLSurfaceView does: the
 * renderer gets onSurfaceCreated / onSurfaceChanged / onDrawFrame on the GL thread, and
 * onSurfaceDestroyed before the EGL surface goes away. Frames are drawn continuously or, in
 * RENDERMODE_WHEN_DIRTY, on requestRender.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * All four callbacks run on the GL thread while it holds the lock or just after it releases
     * it. onSurfaceCreated fires only when a new context is made, so after a pause that dropped
     * the context it fires again, and the renderer must rebuild its GL objects.
     */
    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);

        void onSurfaceDestroyed(GL10 gl);
    }

    /**
     * Guards every GLThread field the UI thread writes. The GL thread waits on this object, so
     * each writer calls notifyAll after changing state, or the thread would sleep on.
     */
    private final Object lock = new Object();
    private Renderer renderer;
    private GLThread glThread;
    /**
     * Read only when createSurface builds a new context, so a change after that takes effect only
     * once the context has been destroyed.
     */
    private int eglContextClientVersion = 2;
    /**
     * Red, green, blue, alpha, depth and stencil sizes, in that order. createSurface reads indices
     * 0 to 5, so the array must keep six entries.
     */
    private int[] configSpec = {8, 8, 8, 8, 16, 0};
    /**
     * When false, a pause destroys the context as well as the surface, and resuming goes back
     * through onSurfaceCreated.
     */
    private boolean preserveEGLContextOnPause;
    private int renderMode = RENDERMODE_CONTINUOUSLY;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        eglContextClientVersion = version;
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        configSpec = new int[]{redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize};
    }

    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
        preserveEGLContextOnPause = preserveOnPause;
    }

    public boolean getPreserveEGLContextOnPause() {
        return preserveEGLContextOnPause;
    }

    /**
     * Starts the thread at once; it waits on the lock until a surface with non-zero size arrives
     * and the view is not paused. A second call throws because the thread is bound to this
     * renderer.
     */
    public void setRenderer(Renderer renderer) {
        if (glThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
        glThread = new GLThread();
        glThread.start();
    }

    /**
     * The notify matters when switching to continuous mode; an idle thread in WHEN_DIRTY mode
     * would otherwise keep waiting until something else wakes it.
     */
    public void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            lock.notifyAll();
        }
    }

    public int getRenderMode() {
        return renderMode;
    }

    /**
     * Before setRenderer there is no thread, so the request is dropped. A new thread starts with
     * renderRequested true, so it draws once anyway.
     */
    public void requestRender() {
        synchronized (lock) {
            if (glThread != null) {
                glThread.renderRequested = true;
                lock.notifyAll();
            }
        }
    }

    /**
     * Runnables run on the GL thread, in queue order and outside the lock, just before the next
     * frame. A non-empty queue alone triggers a frame once the surface is ready; before
     * setRenderer the runnable is dropped.
     */
    public void queueEvent(Runnable r) {
        synchronized (lock) {
            if (glThread != null) {
                glThread.events.add(r);
                lock.notifyAll();
            }
        }
    }

    /**
     * Does not wait; the thread drops the surface, and the context unless it is preserved, on its
     * next pass through the wait loop.
     */
    public void onPause() {
        synchronized (lock) {
            if (glThread != null) {
                glThread.paused = true;
                lock.notifyAll();
            }
        }
    }

    /**
     * Setting renderRequested forces one frame even in WHEN_DIRTY mode, and that frame recreates
     * the surface the pause dropped.
     */
    public void onResume() {
        synchronized (lock) {
            if (glThread != null) {
                glThread.paused = false;
                glThread.renderRequested = true;
                lock.notifyAll();
            }
        }
    }

    /**
     * Restarts only a thread that onDetachedFromWindow told to exit. The new thread has no texture
     * or size, so it draws only after onSurfaceTextureAvailable supplies them.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GLThread old = glThread;
        if (renderer != null && old != null && old.exit) {
            try {
                // Joined outside the lock because the old thread's cleanup in run needs the lock
                // to finish; the join also ensures its EGL objects are gone before the new thread
                // starts.
                old.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            synchronized (lock) {
                GLThread thread = new GLThread();
                thread.paused = old.paused;
                glThread = thread;
                glThread.start();
                lock.notifyAll();
            }
        }
    }

    /**
     * Only flags the exit; the thread returns from its loop on its next check, and run's finally
     * releases the surface and context.
     */
    @Override
    protected void onDetachedFromWindow() {
        synchronized (lock) {
            if (glThread != null) {
                glThread.exit = true;
                lock.notifyAll();
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * sizeChanged makes the first frame call onSurfaceChanged with these dimensions once the
     * surface exists.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (lock) {
            if (glThread != null) {
                glThread.surfaceTexture = surface;
                glThread.width = width;
                glThread.height = height;
                glThread.sizeChanged = true;
                lock.notifyAll();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        synchronized (lock) {
            if (glThread != null) {
                glThread.width = width;
                glThread.height = height;
                glThread.sizeChanged = true;
                lock.notifyAll();
            }
        }
    }

    /**
     * After true is returned, nothing may draw into the texture, so this blocks until the GL
     * thread has destroyed its EGL surface.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        synchronized (lock) {
            if (glThread != null) {
                glThread.surfaceTexture = null;
                lock.notifyAll();
                // wait until the GL thread has let go of the surface
                while (glThread.eglSurface != null && glThread.isAlive()) {
                    try {
                        lock.wait(100);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * The package-private fields are written by the view under the lock. eglSurface is volatile
     * because onSurfaceTextureDestroyed polls it.
     */
    private class GLThread extends Thread {
        final ArrayList<Runnable> events = new ArrayList<>();
        SurfaceTexture surfaceTexture;
        int width;
        int height;
        boolean sizeChanged;
        /**
         * Starts true so the first ready moment draws a frame in either render mode.
         */
        boolean renderRequested = true;
        boolean paused;
        boolean exit;

        private EGL10 egl;
        private EGLDisplay eglDisplay;
        private EGLConfig eglConfig;
        private EGLContext eglContext;
        volatile EGLSurface eglSurface;
        private GL10 gl;

        GLThread() {
            super("GLTextureView-GLThread");
        }

        /**
         * Every way out of loop, including an exception from the renderer or EGL, reaches the
         * finally. That releases the EGL objects under the lock and wakes any UI thread waiting
         * for the surface to go.
         */
        @Override
        public void run() {
            try {
                loop();
            } catch (InterruptedException e) {
                // exit quietly
            } finally {
                synchronized (lock) {
                    destroySurface();
                    destroyContext();
                    lock.notifyAll();
                }
            }
        }

        /**
         * Each pass copies the state it needs under the lock, then runs events and the renderer
         * outside it, so UI-thread calls are not blocked while a frame draws.
         */
        private void loop() throws InterruptedException {
            while (true) {
                ArrayList<Runnable> pending;
                boolean changed;
                int w;
                int h;
                synchronized (lock) {
                    while (true) {
                        if (exit) {
                            return;
                        }
                        if (surfaceTexture == null && eglSurface != null) {
                            destroySurface();
                            lock.notifyAll();
                        }
                        // Paused with a live surface: release it, and keep the context only when
                        // preservation is on.
                        if (paused && eglSurface != null) {
                            destroySurface();
                            if (!preserveEGLContextOnPause) {
                                destroyContext();
                            }
                        }
                        // width and height start at 0, so nothing draws before
                        // onSurfaceTextureAvailable. Example: WHEN_DIRTY mode, a 1080x1920
                        // surface, not paused, no request, size unchanged and no events, so the
                        // thread waits.
                        boolean ready = surfaceTexture != null && !paused && width > 0 && height > 0;
                        if (ready && (renderMode == RENDERMODE_CONTINUOUSLY || renderRequested || sizeChanged || !events.isEmpty())) {
                            break;
                        }
                        lock.wait();
                    }
                    // The batch is taken under the lock; events queued while it runs go to the
                    // next frame.
                    pending = new ArrayList<>(events);
                    events.clear();
                    changed = sizeChanged;
                    sizeChanged = false;
                    // Cleared before drawing, so a requestRender that arrives during this frame
                    // causes another one.
                    renderRequested = false;
                    w = width;
                    h = height;
                    // A new surface, whether first-time or after a pause, forces onSurfaceChanged
                    // so the renderer sets up for it.
                    if (eglSurface == null) {
                        createSurface(surfaceTexture);
                        changed = true;
                    }
                }
                for (Runnable r : pending) {
                    r.run();
                }
                if (changed) {
                    renderer.onSurfaceChanged(gl, w, h);
                }
                renderer.onDrawFrame(gl);
                // eglSurface is read outside the lock. Only this thread's destroySurface clears
                // it, so it cannot vanish mid-frame.
                egl.eglSwapBuffers(eglDisplay, eglSurface);
                // 16 ms gives at most about 62 frames per second (1000 / 16) plus draw time.
                if (renderMode == RENDERMODE_CONTINUOUSLY) {
                    Thread.sleep(16);
                }
            }
        }

        /**
         * Runs under the lock. Display, config and context are built only when no context exists,
         * so a preserved context is reused; the window surface is always new. A config mismatch
         * throws, which ends the thread through run's finally.
         */
        private void createSurface(SurfaceTexture texture) {
            boolean newContext = false;
            if (eglContext == null) {
                egl = (EGL10) EGLContext.getEGL();
                eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                egl.eglInitialize(eglDisplay, new int[2]);
                int[] attribs = {
                        EGL10.EGL_RED_SIZE, configSpec[0],
                        EGL10.EGL_GREEN_SIZE, configSpec[1],
                        EGL10.EGL_BLUE_SIZE, configSpec[2],
                        EGL10.EGL_ALPHA_SIZE, configSpec[3],
                        EGL10.EGL_DEPTH_SIZE, configSpec[4],
                        EGL10.EGL_STENCIL_SIZE, configSpec[5],
                        EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                        EGL10.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] numConfigs = new int[1];
                // Only one config is asked for; a count of 0 means none matched.
                if (!egl.eglChooseConfig(eglDisplay, attribs, configs, 1, numConfigs) || numConfigs[0] <= 0) {
                    throw new IllegalArgumentException("No EGL config matches the requested sizes");
                }
                eglConfig = configs[0];
                int[] contextAttribs = {EGL_CONTEXT_CLIENT_VERSION, eglContextClientVersion, EGL10.EGL_NONE};
                eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribs);
                newContext = true;
            }
            eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, texture, null);
            egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            gl = (GL10) eglContext.getGL();
            if (newContext) {
                renderer.onSurfaceCreated(gl, eglConfig);
            }
        }

        /**
         * The renderer is called while the context is still current, so it can free GL objects.
         * Nulling eglSurface is what onSurfaceTextureDestroyed waits for.
         */
        private void destroySurface() {
            if (eglSurface != null) {
                renderer.onSurfaceDestroyed(gl);
                egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = null;
            }
        }

        /**
         * Terminating the display too means the next createSurface initialises EGL from scratch.
         */
        private void destroyContext() {
            if (eglContext != null) {
                egl.eglDestroyContext(eglDisplay, eglContext);
                egl.eglTerminate(eglDisplay);
                eglContext = null;
            }
        }
    }
}
