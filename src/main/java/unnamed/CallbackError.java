/*
 * Holder that pairs a cv exception with a RequestCallback.
 */
package unnamed;

class CallbackError
{
    com.amap.api.mapcore2d.cv exception;
    RequestCallback callback;
}
