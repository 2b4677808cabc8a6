/*
 * Declares an empty final type with no fields, constructors or methods of its own.
 */
package com.alibaba.pictures.bricks.bottomsheet;

public final class ImageBean {
}
