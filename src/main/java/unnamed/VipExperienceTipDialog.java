/*
 * Tip dialog that the constructor builds from a layout sized to the full screen, with close and
 * confirm buttons and three cached text views. Callers then use bindItem to fill those views from
 * a TicketDetailPopupItem. show and dismiss switch FeatureToggle on and off in pairs. A click on
 * either button sends a tracking event and then dismisses the dialog. Each method first checks
 * InstrumentAPI.support for its own key, and if that passes, it forwards to surgeon$dispatch and
 * returns without running its body.
 */
package unnamed;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailPopupItem;

public class VipExperienceTipDialog extends Dialog
  implements View.OnClickListener
{
  private static transient ISurgeon $surgeonFlag;
  private TextView experienceBarView;
  private TextView titleView;
  private TextView timeoutDescView;

  public VipExperienceTipDialog(Context paramContext)
  {
    super(paramContext, R.style.ticket_tip_dialog);
    // super has already run at this point. If dispatched, all setup below, including the three
    // view fields, is skipped.
    if (InstrumentAPI.support($surgeonFlag, "1"))
    {
      $surgeonFlag.surgeon$dispatch("1", new Object[] { this, paramContext });
      return;
    }

    requestWindowFeature(1);
    // Touches outside the dialog do not close it, but the back key can still cancel it.
    setCanceledOnTouchOutside(false);
    setCancelable(true);
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.vip_experience_tip_dialog, null);
    // The content is given the full screen width and height from DensityUtil, not wrap sizes.
    setContentView(localView, new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()));
    findViewById(R.id.close).setOnClickListener(this);
    findViewById(R.id.ticket_tip_confirm).setOnClickListener(this);
    CommonImageProloadUtil.loadImageSrc((ImageView)findViewById(R.id.member_tip_img), "http://img.cdn.example/tfs/TB1qyi2eL5G3KVjSZPxXXbI3XXa-342-319.png");
    // These three views are cached here because bindItem writes to them.
    this.experienceBarView = ((TextView)findViewById(R.id.vip_experience_bar));
    this.titleView = ((TextView)findViewById(R.id.member_tip_title));
    this.timeoutDescView = ((TextView)findViewById(R.id.vip_timeout_desc));
  }

  public void bindItem(TicketDetailPopupItem paramTicketDetailPopupItem)
  {
    // The item must be non-null, since its fields are read directly.
    if (InstrumentAPI.support($surgeonFlag, "2"))
    {
      $surgeonFlag.surgeon$dispatch("2", new Object[] { this, paramTicketDetailPopupItem });
      return;
    }

    // A null or empty field leaves the layout's existing text in place, and the same holds for the
    // two fields below.
    if (!TextUtils.isEmpty(paramTicketDetailPopupItem.experienceBar)) {
      this.experienceBarView.setText(paramTicketDetailPopupItem.experienceBar);
    }

    if (!TextUtils.isEmpty(paramTicketDetailPopupItem.popupTitle)) {
      this.titleView.setText(paramTicketDetailPopupItem.popupTitle);
    }

    if (!TextUtils.isEmpty(paramTicketDetailPopupItem.timeoutDesc))
      this.timeoutDescView.setText(paramTicketDetailPopupItem.timeoutDesc);
  }

  @Override
  public void dismiss()
  {
    if (InstrumentAPI.support($surgeonFlag, "5"))
    {
      $surgeonFlag.surgeon$dispatch("5", new Object[] { this });
      return;
    }

    // Dialog.cancel also ends in dismiss, so a back-key cancel also runs the disable below.
    super.dismiss();
    // Undoes the FeatureToggle.enable done in show.
    FeatureToggle.disable();
  }

  @Override
  public void onClick(View paramView)
  {
    if (InstrumentAPI.support($surgeonFlag, "3"))
    {
      $surgeonFlag.surgeon$dispatch("3", new Object[] { this, paramView });
      return;
    }

    // Read before the branch so both events carry the member flag text as "level".
    String str = UserProfileWrapper.getInstance().getMemberFlagText();
    if (R.id.close == paramView.getId())
      UtTracker2.trackControlOnPage("Page_MVTicketsDetail", "VipExperienceAlertCancelClicked", "level", str);
    else if (R.id.ticket_tip_confirm == paramView.getId()) {
      UtTracker2.trackControlOnPage("Page_MVTicketsDetail", "VipExperienceAlertOKClicked", "level", str);
    }

    // Clicks from any other view id send no event but still close the dialog.
    dismiss();
  }

  @Override
  public void show()
  {
    if (InstrumentAPI.support($surgeonFlag, "4"))
    {
      $surgeonFlag.surgeon$dispatch("4", new Object[] { this });
      return;
    }

    super.show();
    // Enabled only after super.show has run.
    FeatureToggle.enable();
  }
}
