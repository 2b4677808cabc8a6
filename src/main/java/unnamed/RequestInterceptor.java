/*
 * Declares a single check of whether a request should be intercepted.
 */
package unnamed;

public interface RequestInterceptor {
    boolean shouldIntercept();
}
