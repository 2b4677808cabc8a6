/*
 * A password field that allows a single text watcher of one exact class. addTextChangedListener
 * drops other watchers as they are added. onTextChanged then reads the watcher list from the
 * widget's inherited fields by reflection and throws if it holds anything else. findField and
 * getAllFields find that field by walking the class chain.
 */
package com.alipay.android.app.ui.quickpay.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.DebugLog;
import unnamed.SimplePasswordPlugin;

public class CustomSimplePasswordEditText extends CustomEditText
{
  public CustomSimplePasswordEditText(Context paramContext)
  {
    super(paramContext);
  }

  public CustomSimplePasswordEditText(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public CustomSimplePasswordEditText(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  /**
   * Any other watcher is ignored without an error, so callers get no sign it was dropped.
   */
  public void addTextChangedListener(TextWatcher paramTextWatcher)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if (paramTextWatcher instanceof SimplePasswordPlugin.PasswordTextWatcher)
    {
      super.addTextChangedListener(paramTextWatcher);
    }
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // Finds the first field whose name contains "mListeners" in this class or a superclass; if
    // none is found, localField is null and the get below throws, which the catch absorbs.
    Field localField = findField(this, "mListeners");
    ArrayList localArrayList = null;
    try
    {
      localArrayList = (ArrayList)localField.get(this);
    }
    catch (Throwable localThrowable)
    {
      // listener list not reachable; skip the check
    }
    // A null list, from a missing field or a failed read, skips every check and the text change
    // goes ahead.
    if (localArrayList != null)
    {
      // Two or more watchers throw, even if each is the allowed class.
      if (localArrayList.size() > 1)
        throw new RuntimeException("error Inject!");
      if (localArrayList.size() > 0)
      {
        TextWatcher localTextWatcher = (TextWatcher)localArrayList.get(0);
        // Needs the exact class, so a subclass of PasswordTextWatcher passes
        // addTextChangedListener's instanceof test but still throws here.
        if ((!(localTextWatcher instanceof SimplePasswordPlugin.PasswordTextWatcher)) || (!localTextWatcher.getClass().equals(SimplePasswordPlugin.PasswordTextWatcher.class)))
          throw new RuntimeException("error Inject! can only have Alipay watcher");
      }
    }
    // Runs only after the checks, so a rejected list stops the change before the superclass
    // handles it.
    super.onTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
  }

  // Returns the first field of the object's class hierarchy whose name contains the given text
  private Field findField(Object paramObject, String paramString)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    Iterator<Field> localIterator = getAllFields(paramObject.getClass()).iterator();
    while (localIterator.hasNext())
    {
      Field localField = localIterator.next();
      // Matches on a substring, not the full name, and fields are checked in getAllFields order,
      // the object's own class first.
      if (!localField.getName().contains(paramString))
        continue;
      try
      {
        localField.setAccessible(true);
      }
      catch (Exception localException)
      {
        DebugLog.logException(localException);
        // A field that cannot be made accessible is logged and skipped, and the search moves on to
        // the next match.
        continue;
      }
      return localField;
    }
    return null;
  }

  private List<Field> getAllFields(Class paramClass)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    ArrayList localArrayList = new ArrayList();
    // Recursion ends at the first class whose name contains "Object", such as java.lang.Object,
    // and that class and its ancestors add no fields.
    if (!paramClass.getName().contains("Object"))
    {
      Field[] arrayOfField = paramClass.getDeclaredFields();
      localArrayList.addAll(Arrays.asList(arrayOfField));
      localArrayList.addAll(getAllFields(paramClass.getSuperclass()));
    }
    return localArrayList;
  }
}
