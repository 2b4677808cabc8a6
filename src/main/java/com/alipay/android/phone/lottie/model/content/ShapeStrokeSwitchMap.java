/*
 * Builds two static lookup tables, filled once at class initialization, that turn a ShapeStroke
 * join or cap constant's ordinal into a fixed number from 1 to 3.
 */
package com.alipay.android.phone.lottie.model.content;

/* synthetic */ class ShapeStrokeSwitchMap {
    /**
     * Indexed by LineCapType ordinal: BUTT gives 1, ROUND 2, UNKNOWN 3, and any other constant's
     * slot stays 0.
     */
    static final /* synthetic */ int[] $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineCapType;
    /**
     * Indexed by LineJoinType ordinal: BEVEL gives 1, MITER 2, ROUND 3, and unlisted slots stay 0.
     */
    static final /* synthetic */ int[] $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineJoinType;

    static {
        // Sized from values(), so every constant's ordinal is a valid index.
        $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineJoinType = new int[ShapeStroke.LineJoinType.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its slot at 0
        // and initialization continues.
        try {
            $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineJoinType[ShapeStroke.LineJoinType.BEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineJoinType[ShapeStroke.LineJoinType.MITER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineJoinType[ShapeStroke.LineJoinType.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineCapType = new int[ShapeStroke.LineCapType.values().length];
        try {
            $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineCapType[ShapeStroke.LineCapType.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineCapType[ShapeStroke.LineCapType.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$alipay$android$phone$lottie$model$content$ShapeStroke$LineCapType[ShapeStroke.LineCapType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e6) {
        }
    }
}
