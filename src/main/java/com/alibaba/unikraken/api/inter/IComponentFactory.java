/*
 * Creates an AbsKrakenComponent for the component name it is given.
 */
package com.alibaba.unikraken.api.inter;

import com.alibaba.unikraken.api.extension.AbsKrakenComponent;

public interface IComponentFactory {

	AbsKrakenComponent createComponent(String name);
	
}
