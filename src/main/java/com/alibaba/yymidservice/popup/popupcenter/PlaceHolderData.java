/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package com.alibaba.yymidservice.popup.popupcenter;

import org.jetbrains.annotations.NotNull;

public final class PlaceHolderData {
	
	@NotNull
	public static final PlaceHolderData INSTANCE = new PlaceHolderData();
	
	private PlaceHolderData() {
	}
	
}
