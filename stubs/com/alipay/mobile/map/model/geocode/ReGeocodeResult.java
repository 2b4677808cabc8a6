// Stand-in for the wallet map SDK (com.alipay.mobile.map): the address found for a point.
package com.alipay.mobile.map.model.geocode;

public class ReGeocodeResult {
}
