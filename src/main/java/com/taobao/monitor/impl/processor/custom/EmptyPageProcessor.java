/*
 * Receives page lifecycle, stage, sensor, frame, memory, input and custom-event callbacks and
 * ignores all of them. Every override here has an empty body, so nothing is recorded or forwarded
 * and no state is kept. A page given this processor still takes every call its base type defines
 * without collecting any data.
 */
package com.taobao.monitor.impl.processor.custom;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of pages. Calls in any order, repeated calls
 * and null arguments all have no effect, because no body reads its parameters.
 */
public class EmptyPageProcessor extends BasePageProcessor {
    @Override
    protected void onResumeCalled() {

    }

    @Override
    protected void onPauseCalled() {

    }

    @Override
    protected void onPageCleared() {

    }

    @Override
    public void sensorRegister(String name, int rate, long time) {

    }

    @Override
    public void sensorUnRegister(String name) {

    }

    @Override
    public void onImageStage(int stage) {

    }

    @Override
    public void onNetworkStage(int stage) {

    }

    @Override
    public void screenChanged(@NonNull String orientation) {

    }

    @Override
    public void batteryChanged(float degree, int charging, int level) {

    }

    @Override
    public void onChanged(int state, long time) {

    }

    @Override
    public void onRenderStage(int errorCount) {

    }

    @Override
    public void onFrameRate(float frameRate, long time) {

    }

    @Override
    public void frameDataPerSecond(String pageName, int slowCount, int verySlowCount, int frozenCount, int veryFrozenCount, int max, int total) {

    }

    @Override
    public void onMemory(long dalvik, long nativeMemory, long vm, long pss) {

    }

    @Override
    public void onKey(Activity activity, KeyEvent event, long time) {

    }

    @Override
    public void onTouch(Activity activity, int type, float slop, float speed, long time) {

    }

    @Override
    public void onPageClickTime(long pageClickTime) {
    }

    /**
     * The content map is never read or kept, so a caller may reuse or change it after this
     * returns.
     */
    @Override
    public void onCustomEvent(String eventId, String eventType, Map<String, Object> content, long time) {

    }


    @Override
    public void addProperty(String name, Object value) {

    }

    @Override
    public void onStage(String stageType, long timestamp) {

    }

    @Override
    public void onPageNavStartTime(long pageNavStartTime) {
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onEvent(String eventType, Object eventContent) {

    }

    @Override
    public void onPageDisplayed(long timestamp) {

    }

    @Override
    public void onPageReady(long timestamp) {

    }

    @Override
    public void onPageEnd(long timestamp) {

    }

    @Override
    public void onPageStart(long timestamp) {

    }

    @Override
    public void onPageStop(long timestamp) {

    }

    /**
     * The given Page is not touched, so its counters, timestamps and view references stay exactly
     * as they were before the call.
     */
    @Override
    public void onPageFinished(Page page, long timestamp) {

    }

    @Override
    public void onPageExit(long timestamp) {

    }

    @Override
    public void onPageDestroy(long timestamp) {

    }
}
