/*
 * Has no fields or methods; only its type can identify it.
 */
package com.taobao.movie.android.common.memberdialog;

public class MemberRightEvent {
}
