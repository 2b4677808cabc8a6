// Stand-in for the mini-app container (Nebula-X integration): told whether the cube engine failed for an app.
package com.alipay.mobile.nebulax.integration.base.api;

public interface ICubeErrorOccurredCallback {
    void cubeErrorHasOccurred(boolean hasCubeErrorOccurred);
}
