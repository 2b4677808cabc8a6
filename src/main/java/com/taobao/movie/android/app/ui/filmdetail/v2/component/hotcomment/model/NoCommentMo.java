/*
 * Serializable class with no state, so all instances are interchangeable.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model;

import java.io.Serializable;

public final class NoCommentMo implements Serializable {
}
