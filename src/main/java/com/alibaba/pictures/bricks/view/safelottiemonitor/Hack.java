/*
 * Looks up a field declared directly on a class by name through reflection, opens it with
 * setAccessible, and wraps it in HackedField. A failed lookup leaves the wrapped Field null
 * instead of throwing. asType checks the field's declared type against a requested class and
 * returns the same wrapper under the new type parameter, so callers chain
 * getField(...).asType(...) and must still null-check getField().
 */
package com.alibaba.pictures.bricks.view.safelottiemonitor;

import android.text.TextUtils;

import com.alibaba.pictures.bricks.util.BricksLogUtil;
import com.alibaba.pictures.utils.HackHandleException;

import java.lang.reflect.Field;

/**
 * A collection of helper classes for introspection and modification of internal implementation details.
 */
public class Hack {

  /**
   * Throws the given exception unchanged; asType sends its ClassCastException through here.
   */
  static void rethrow(final HackHandleException e) throws HackHandleException {
    throw e;
  }

  /**
   * A wrapper around {@link Field} with type safe accessors.
   */
  public static class HackedField<C, T> {

    private final Field field;

    public HackedField(final Class<C> clazz, final String field) {

      Field intermediateField = null;
      try {
        if (clazz != null && !TextUtils.isEmpty(field)) {

          intermediateField = clazz.getDeclaredField(field);
          if (intermediateField != null) {
            intermediateField.setAccessible(true);
          }
        }
      } catch (final NoSuchFieldException e) {
        if (e.getMessage() != null) {
          BricksLogUtil.log("Hack", e.getMessage());
        }
      } finally {
        // Assigning in finally gives the final field exactly one value on every path: the resolved
        // Field, or null for a null class, an empty name or a NoSuchFieldException.
        this.field = intermediateField;
      }

    }

    public Field getField() {
      return field;
    }

    public <T2> HackedField<C, T2> asType(final Class<T2> clazz) throws HackHandleException {

      // A null field skips this check, so asType on a failed lookup still returns the wrapper.
      if (field != null && !clazz.isAssignableFrom(field.getType())) {
        rethrow(new HackHandleException(new ClassCastException(field + " is not of type " + clazz)));
      }

      @SuppressWarnings("unchecked")
      final HackedField<C, T2> lastHackedField = (HackedField<C, T2>) this;

      return lastHackedField;
    }
  }

  public static <C> HackedField<C, Object> getField(final Class<C> clazz, final String field) {
    return new HackedField<>(clazz, field);
  }

}
