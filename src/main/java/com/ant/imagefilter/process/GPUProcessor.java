/*
 * Runs GPU work for a subclass on one dedicated HandlerThread that owns an offscreen EGL context,
 * and delivers results on a caller-chosen Looper. The constructor starts the thread and queues
 * setup, which creates the context, makes it current, calls onInit and then posts onReady to the
 * callback looper. Each process call queues a request that handleRequest turns into a response on
 * the worker thread, after which onResult receives both on the callback thread. release queues a
 * shutdown that drops requests still waiting, calls onRelease, frees the EGL surface and context
 * and stops the worker's looper. Because every step passes through one message queue, the steps
 * run strictly one after another.
 */
package com.ant.imagefilter.process;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alipay.multimedia.gles.EglCore10;

import javax.microedition.khronos.egl.EGLSurface;

/**
 * <p>
 * GPU 图像处理类，该类每个实例会创建一个新的处理线程，
 * 所有的处理工作都在该线程中顺序进行，从而避免资源竞争。
 * <p>
 * 支持子类自行定义处理的请求和响应数据结构，
 * 以 {@link #handleRequest(Object)} 为核心，辅助以 {@link #onInit()} 和 {@link #onRelease()}。
 * <p>
 * 1. 初始化： 处理线程中的离屏 EGL 环境创建完成后调用 {@link #onInit()}。
 * 2. 处理： {@link #handleRequest(Object)} 在处理线程中执行，
 * 返回值连同请求一起回调到构造时传入的 Looper 所在线程。
 * 3. 清理： {@link #release()} 之后在处理线程中调用 {@link #onRelease()} 并释放 EGL 资源。
 */
public abstract class GPUProcessor<Request, Response> {

    Throwable error;
    boolean released;

    /**
     * 处理回调接口
     *
     * @param <Request>  请求类型
     * @param <Response> 处理结果类型
     */
    public interface Callback<Request, Response> {
        /**
         * 回调，在创建GPUProcessor之后调用，可通过 {@link GPUProcessor#process(Object)}
         * 派发等待处理的请求。
         *
         * @param processor 本实例
         */
        void onReady(GPUProcessor<Request, Response> processor);

        /**
         * 处理完成回调
         *
         * @param request  请求
         * @param response 处理结果
         */
        void onResult(Request request, Response response);
    }

    /**
     * 处理回调
     */
    final Callback<Request, Response> callback;
    //************************** 定义线程、线程同步器等
    private HandlerThread thread;
    /**
     * Handler on the worker thread's looper; every init, request and shutdown message goes through
     * it, so all GL work stays on that single thread.
     */
    private RenderHandler handler;
    /**
     * Posts onReady and onResult onto the looper given to the constructor.
     */
    private final Handler mainHandler;

    /**
     * 定义实例
     *
     * @param callback 处理回调
     * @param looper   回调线程Looper
     */
    public GPUProcessor(Callback<Request, Response> callback, Looper looper) {
        this.callback = callback;
        mainHandler = new Handler(looper);
        // Appending this.toString() gives each instance's thread its own name.
        thread = new HandlerThread("filter_thread" + this);
        thread.start();
        // HandlerThread.getLooper blocks until the new thread has prepared its looper, so the
        // handler can be built right after start.
        handler = new RenderHandler(thread.getLooper());
        // Queued before the constructor returns, so init is ahead of any request sent later and
        // the EGL context exists before handleRequest runs.
        handler.sendEmptyMessage(MSG_INIT);
    }

    /**
     * 该处理请求处理，并返回处理结果的接口
     *
     * @param request 处理请求数据
     * @return 处理结果
     */
    protected abstract Response handleRequest(Request request);

    /**
     * 派发处理请求，请求会在处理线程中依次执行。
     *
     * @param request 处理请求
     */
    public void process(final Request request) {
        // Requests run on the worker thread one at a time, in the order they were queued.
        handler.sendMessage(handler.obtainMessage(MSG_REQUEST, request));
    }

    /**
     * 释放资源，当前实例不再使用时，请使用该方法释放资源
     */
    public void release() {
        // Requests queued before this still run first; the MSG_END handler removes any request
        // still waiting behind it.
        handler.sendEmptyMessage(MSG_END);
    }

    /**
     * 初始化完成回调，在处理线程中EGL环境创建完成后调用，可用于初始化图像绘制相关资源
     */
    protected void onInit() {

    }

    /**
     * 处理器销毁回调，在释放EGL环境之前调用，可用于释放图像绘制相关资源
     */
    protected void onRelease() {

    }

    /**
     * Message what codes read by RenderHandler; they only need to differ from one another.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_END = 0;
    private static final int MSG_REQUEST = 2;

    /**
     * Posts onReady to the callback looper; called once setup on the worker thread has finished.
     */
    private void reportError(final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReady(GPUProcessor.this);
            }
        });
    }

    /**
     * Lives on the worker thread, so its EGL fields are touched only from there and need no
     * locking.
     */
    private class RenderHandler extends Handler {

        private Looper looper;

        RenderHandler(Looper looper) {
            super(looper);
            // Kept so the MSG_END branch can quit the worker's loop.
            this.looper = looper;
        }

        private EglCore10 eglCore;
        private EGLSurface surface;

        @Override
        public void handleMessage(Message msg) {
            // Held in a final local so the posted Runnable hands back the same request object.
            final Object obj = msg.obj;
            switch (msg.what) {
                case MSG_REQUEST:
                    // 利用其它线程的Looper来处理消息，从而保证无竞争
                    Response response = handleRequest((Request) obj);
                    // The response reaches the caller through the callback looper, paired with the
                    // request that produced it.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult((Request) obj, response);
                        }
                    });
                    break;
                case MSG_INIT:
                    Throwable error = null;
                    EglCore10 eglCore10 = new EglCore10();
                    eglCore = eglCore10;
                    // A 1x1 offscreen surface is enough to make the context current without any
                    // window.
                    surface = eglCore10.createOffscreenSurface(1, 1);
                    // Must come before onInit, so subclass GL calls there have a current context.
                    eglCore10.makeCurrent(surface);
                    onInit();
                    // 初始化完成之后在回调线程进行回调。
                    reportError(error);
                    break;
                case MSG_END:
                    // Removing waiting requests keeps handleRequest from running after the context
                    // below is released.
                    removeMessages(MSG_REQUEST);
                    // Called while the context is still current, so subclass GL objects can be
                    // deleted before the surface and context go.
                    onRelease();
                    // The surface is released before the context it was created with.
                    eglCore.releaseSurface(surface);
                    eglCore.release();
                    try {
                        // Ends the worker looper so the HandlerThread can finish; messages sent to
                        // this handler afterward are not delivered.
                        looper.quit();
                    } catch (Exception e) {
                        Log.e("GPUProcessor", e.getMessage());
                    }
                    break;
            }
        }
    }
}
