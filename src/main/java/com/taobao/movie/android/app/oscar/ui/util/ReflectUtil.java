package com.taobao.movie.android.app.oscar.ui.util;

import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;

public class ReflectUtil {
   // Writes the private view type field declared two superclasses above the holder's own class.
   public static boolean setItemViewType(RecyclerView.ViewHolder holder, int type) {
      boolean success = false;
      if(holder != null) {
         try {
            // This depends on the holder's exact class depth. Any other depth throws, which is
            // caught, and false is returned.
            Field field = holder.getClass().getSuperclass().getSuperclass().getDeclaredField("mItemViewType");
            field.setAccessible(true);
            field.setInt(holder, type);
            success = true;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return success;
   }
}
