/*
 * Declares an empty public class that has no members.
 */
package com.taobao.movie.android.commonui.widget.shapebuilder;

public class TppShapeFactory {
}
