/*
 * Declares an empty serializable class whose instances carry no data beyond their type.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import java.io.Serializable;

public class ReleaseSecondEvent implements Serializable{
}
