/*
 * Marker interface that makes implementing entity types Serializable without adding any methods.
 */
package com.youku.oneadsdkbase.entity;

import java.io.Serializable;

public interface BaseInfo extends Serializable {
}
