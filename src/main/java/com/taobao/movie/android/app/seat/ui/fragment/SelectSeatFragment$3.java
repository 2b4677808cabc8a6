/*
 * Handles a tab selection on the fragment's TabLayout by switching the seat state to tab.c() and
 * logging a StoreysClick event.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.support.design.widget.TabLayout;

import com.pnf.dex2jar2;

class SelectSeatFragment$3 implements TabLayout.OnTabSelectedListener {
   final SelectSeatFragment fragment;

   SelectSeatFragment$3(SelectSeatFragment fragment) {
      this.fragment = fragment;
   }

   public void a(TabLayout.Tab tab) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      this.fragment.switchSeatState(tab.c());
      // Logging is skipped while sectionIds is null. Otherwise the event carries the size of
      // sectionIds and tab.c() plus one.
      if(this.fragment.sectionIds != null) {
         this.fragment.onUTButtonClick("StoreysClick", new String[]{"size", String.valueOf(this.fragment.sectionIds.size()), "index", String.valueOf(tab.c() + 1)});
      }

   }
}
