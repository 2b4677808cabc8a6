/*
 * Empty abstract base type that declares no members of its own.
 */
package com.youku.insightvision.sdk.openadsdk;

public abstract class ICustomProxy {

}
