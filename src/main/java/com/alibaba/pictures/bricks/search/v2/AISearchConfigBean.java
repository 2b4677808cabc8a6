/*
 * Serializable result of the AI search config request: a Lottie URL, a jump URL and an enable
 * flag.
 */
package com.alibaba.pictures.bricks.search.v2;

import java.io.Serializable;

public class AISearchConfigBean implements Serializable {
    public String aiLottieUrl;
    public String jumpUrl;
    public boolean enable;
}
