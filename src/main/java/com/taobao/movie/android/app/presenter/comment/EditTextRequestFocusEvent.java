/*
 * Empty marker class: an instance carries no data, so only its type matters.
 */
package com.taobao.movie.android.app.presenter.comment;

public class EditTextRequestFocusEvent {
}
