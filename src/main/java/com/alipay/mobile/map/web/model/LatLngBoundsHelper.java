/*
 * Declares a package-private class with no members, so it does nothing.
 */
package com.alipay.mobile.map.web.model;

class LatLngBoundsHelper {
}
