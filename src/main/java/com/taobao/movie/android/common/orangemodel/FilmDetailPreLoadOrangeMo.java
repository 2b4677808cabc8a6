/*
 * Declares an empty class with no fields or methods.
 */
package com.taobao.movie.android.common.orangemodel;

public class FilmDetailPreLoadOrangeMo {
}
