/*
 * Empty class with no fields or methods, so its instances carry only their type.
 */
package com.taobao.movie.android.integration.settings.facade;

public class FeedbackInfo {
}
