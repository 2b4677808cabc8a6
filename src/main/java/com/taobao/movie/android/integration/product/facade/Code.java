/*
 * Holds one package-private string, visible only inside this package.
 */
package com.taobao.movie.android.integration.product.facade;

public class Code {

    String code1;

}
