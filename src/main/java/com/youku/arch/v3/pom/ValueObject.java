package com.youku.arch.v3.pom;

import java.io.Serializable;

/**
 * Marks a plain value class of the page data.
 */
public interface ValueObject extends Serializable {
}
