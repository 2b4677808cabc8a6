/*
 * Callbacks a code decoder uses to report per-frame details: the result kind, code proportion and
 * its source, average gray, recognition stage and blur checks. The interceptor callback receives
 * the decoded texts and returns a boolean.
 */
package com.alipay.mobile.mascanengine;

import java.util.List;

/** Details the code engine reports while it decodes frames. */
public interface IOnMaSDKDecodeInfo {
    void onScanResultType(int resultType, MultiMaScanResult maScanResult);

    void onGetMaProportion(float proportion);

    void onGetMaProportionAndSource(float proportion, int source);

    void onGetAvgGray(int avgGray);

    void onGetRecognizeStage(int stageType);

    void onGetWhetherFrameBlur(float blurValue, float focusPixelValue, boolean isBlurFrame);

    void onGetWhetherFrameBlurSVM(boolean isBlurWithSVM, long timeCostOfJni, long timeCostOfJava);

    boolean onMaCodeInterceptor(List<String> maCodeList);
}
