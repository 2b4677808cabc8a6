/*
 * Declares an empty class with no fields or methods.
 */
package com.taobao.tao.log.godeye;

class GodeyeInitializer$1 {}
