package com.alipay.android.phone.lottie.model.content;

/**
 * A stroke of an animation shape; here only its line cap and line join kinds (ShapeStrokeSwitchMap maps
 * them to case numbers).
 */
public class ShapeStroke {

    public enum LineCapType {
        BUTT, ROUND, UNKNOWN
    }

    public enum LineJoinType {
        MITER, ROUND, BEVEL
    }
}
