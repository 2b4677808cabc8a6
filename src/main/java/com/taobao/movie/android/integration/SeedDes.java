/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.taobao.movie.android.integration;

public class SeedDes {
}
