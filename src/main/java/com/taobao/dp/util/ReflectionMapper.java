/*
 * Turns an object's own declared fields into a map from field name to string value by calling each
 * field's "get" method through reflection. Date fields are formatted as "yyyy-MM-dd HH:mm:ss", and
 * other values go through String.valueOf. A field that fails for any reason is skipped without
 * stopping the rest.
 */
package com.taobao.dp.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ReflectionMapper
{
  /**
   * Returns null for a null date or a formatting failure, and toMap still stores that null under
   * the field name.
   */
  private static String formatDate(Date date)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    String formatted = null;
    if (date != null)
    {
      try
      {
        formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
      }
      catch (Exception e)
      {
      }
    }
    return formatted;
  }

  private static boolean hasMethod(Method[] methods, String name)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    boolean found = false;
    for (Method method : methods)
    {
      if (name.equals(method.getName()))
      {
        found = true;
        break;
      }
    }
    return found;
  }

  public static Map toMap(Object object)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    Class objectClass = object.getClass();
    Map map = new HashMap();
    Method[] methods = objectClass.getDeclaredMethods();
    // Fields inherited from superclasses are not returned by getDeclaredFields, so they never
    // appear in the map.
    for (Field field : objectClass.getDeclaredFields())
    {
      try
      {
        String typeName = field.getType().getSimpleName();
        String fieldName = field.getName();
        String getterName;
        // The field name "userName" becomes "getUserName"; Locale.US keeps the upper-casing
        // independent of the device language.
        if ((fieldName != null) && (!"".equals(fieldName)))
          getterName = "get" + fieldName.substring(0, 1).toUpperCase(Locale.US) + fieldName.substring(1);
        else
          getterName = null;
        // Only fields with a declared getter are exported
        if (hasMethod(methods, getterName))
        {
          // The getter is found among the declared methods but invoked through getMethod, which
          // sees only public methods, so a non-public getter throws here and the catch below skips
          // that field.
          Object result = objectClass.getMethod(getterName, new Class[0]).invoke(object, new Object[0]);
          String value;
          if ("Date".equals(typeName))
          {
            value = formatDate((Date)result);
          }
          else
          {
            // A null result from a non-Date getter leaves the field out of the map entirely.
            if (result == null)
              continue;
            value = String.valueOf(result);
          }
          map.put(field.getName(), value);
        }
      }
      catch (Exception e)
      {
      }
    }
    return map;
  }
}
