/*
 * Reads a reflected field's value after forcing it accessible, casting the result unchecked to the
 * type the caller expects.
 */
package com.taobao.monitor.impl.util;

import java.lang.reflect.Field;

public class FieldUtils {
  public static <T> T getFieldValue(Object instance, Field field)
      throws IllegalAccessException {
    field.setAccessible(true);
    return (T) field.get(instance);
  }
}
