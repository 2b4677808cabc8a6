/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.youku.oneadsdkbase.loader;

public class InnerAdLoader {

}
