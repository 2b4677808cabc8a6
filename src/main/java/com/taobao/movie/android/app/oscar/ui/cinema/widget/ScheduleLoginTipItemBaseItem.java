/*
 * Base layout for a one-line tip banner. It inflates its layout and starts hidden, and
 * setLoginTipsInfo shows it only when the text is non-empty and the status number is not 1. A
 * click on the item runs the subclass's onUTBannerClick first, then passes the view to the stored
 * listener with a null item and position 0.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;
import com.taobao.movie.android.trade.R;

public abstract class ScheduleLoginTipItemBaseItem extends RelativeLayout
{
    private static transient ISurgeon $surgeonFlag;
      /**
       * Field initialisers run before the constructor body, so this listener already exists when
       * the constructor attaches it.
       */
      View.OnClickListener bannerListener = new View.OnClickListener()
      {
        private transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view)
        {
          ISurgeon localSurgeon = $surgeonFlag;
          if (InstrumentAPI.support(localSurgeon, "1"))
          {
            localSurgeon.surgeon$dispatch("1", new Object[] { this, view });
            return;
          }
          ScheduleLoginTipItemBaseItem.this.onUTBannerClick();
          // The listener is null until setLoginTipsInfo passes one. In that case a click only
          // triggers the tracking hook.
          if (ScheduleLoginTipItemBaseItem.this.listener != null)
          {
            ScheduleLoginTipItemBaseItem.this.listener.onItemClick(view, null, 0);
          }
        }
      };
      private TextView buyBtn;
    private TextView memberCardDesc;
  private OnItemClickedListener listener;
   String utPageName;
  public ScheduleLoginTipItemBaseItem(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // With a non-null root, inflate attaches the layout and returns the root, so the click
    // listener covers this whole item.
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.oscar_member_card_info_item, this);
    this.memberCardDesc = ((TextView)localView.findViewById(R.id.schedule_member_card_desc));
    localView.setOnClickListener(this.bannerListener);
    setVisibility(View.GONE);
  }
  
  public void setLoginTipsInfo(int paramInt, String paramString1, OnItemClickedListener paramOnItemClickedListener, String paramString2)
  {
    ISurgeon localSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(localSurgeon, "1"))
    {
      localSurgeon.surgeon$dispatch("1", new Object[] { this, Integer.valueOf(paramInt), paramString1, paramOnItemClickedListener, paramString2 });
      return;
    }
    this.utPageName = paramString2;
    this.listener = paramOnItemClickedListener;
    // Listener and page name are stored first in every case. For example, status 0 with text "x"
    // shows the item with that text, while status 1 or an empty text hides it.
    if ((!TextUtils.isEmpty(paramString1)) && (paramInt != 1))
    {
      setVisibility(View.VISIBLE);
      this.memberCardDesc.setText(paramString1);
      return;
    }
    setVisibility(View.GONE);
  }
  
  protected abstract void onUTBannerClick();
}
