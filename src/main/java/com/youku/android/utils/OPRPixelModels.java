/*
 * Carrier filled by getPixelaiModels with the model directory and name.
 */
package com.youku.android.utils;

public class OPRPixelModels {
    public String resourcePath = "";
    public String modelName = "";
}
