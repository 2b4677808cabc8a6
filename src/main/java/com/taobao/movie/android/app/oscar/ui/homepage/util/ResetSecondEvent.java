/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

public class ResetSecondEvent
{

}
