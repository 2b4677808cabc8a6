/*
 * Empty marker interface; implementing it requires no methods.
 */
package com.youku.playerservice.ad;

public abstract interface DetailMessage {}
