package com.taobao.movie.shawshank.validation;

/**
 * バリデーション（値の妥当性チェック）をするためのインターフェイスです。
 */
@Deprecated
public interface ValueVerifier {
    /**
     * 値が妥当値かを返します。
     *
     * @return 妥当値かを返します。(True or False)
     */
    @Deprecated
    boolean isValid();
}
