/*
 * Drives the artist card. init caches the BaccountInfo model value and renders the avatar, name,
 * performance count and fans count. It picks which tour sections to show from the tour notice
 * status and the model's own status, and styles the card by whether the page tab title is "全部".
 * Click handlers report tracking through the item's named Action objects and navigate with
 * NavProviderProxy; on that tab they first add a tab-type index to the tracking args. A city want
 * click is sent through CityWantService with this presenter as listener, and doOnKTStart and
 * doOnKTFinish show and hide the fragment's loading dialog.
 */
package com.alibaba.pictures.bricks.component.artist;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.bean.ArtistTourCityBean;
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean;
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest;
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantService;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.BaseFragment;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.nav.NavProviderProxy;
import com.velnotor.oneservice.ut.TrackInfo;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.event.EventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.CardBackgroundHelper;
import unnamed.CityWantParams;

public class ArtistPresent
  extends AbsPresenter<IItem<ItemValue>, ArtistModel, ArtistContract.View>
  implements ArtistContract.Presenter<IItem<ItemValue>, ArtistModel>, CityWantService.WantCityRequestStateListener
{
  private static transient ISurgeon $surgeonFlag;
  public static String ARTIST_PRESENT = "ARTIST_PRESENT";
  /**
   * Set from the model value in init and read by refreshCityView, so init must run before any
   * refresh.
   */
  BaccountInfo artistMo;
  /**
   * Default card type used to look up the tab-type index until init replaces it with the item's
   * type.
   */
  private String leve3CardType = "7594";
  
  public ArtistPresent(String modelClassName, String viewClassName, View renderView, EventHandler eventHandler, String config)
  {
    super(modelClassName, viewClassName, renderView, eventHandler, config);
  }
  
  private boolean isAllTab()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return ((Boolean)surgeon.surgeon$dispatch("3", new Object[] { this })).booleanValue();
    }
    try
    {
      // A missing page context or bundle throws and is caught, and a missing title gives no match;
      // either way the result is false.
      return "全部".equals(this.item.getPageContext().getBundle().getString("tab_title"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  private String obtainSearchTabTypeIndex()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "12")) {
      return (String)surgeon.surgeon$dispatch("12", new Object[] { this });
    }
    // The lookup may return null or empty, so every caller checks TextUtils.isEmpty before writing
    // the value into tracking args.
    return SuggestionUTConstants.Companion.findItemByType(this.leve3CardType);
  }
  
  @Override
  public void clickCityWantBtn(String cityId, String cityName, String wantState)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4"))
    {
      surgeon.surgeon$dispatch("4", new Object[] { this, cityId, cityName, wantState });
      return;
    }
    String pageName = (ExtensionsKt.isTppClient() ? CityWantRequest.PageName.TPP_SEARCH_DETAIL : CityWantRequest.PageName.DM_SEARCH_DETAIL).getValue();
    // Reads artistIpId from the live model value rather than the cached artistMo, and passes this
    // presenter as the request state listener.
    CityWantService.requestCityWantAndPost(cityId, cityName,
        CityWantParams.create(cityId, cityName, wantState, ((BaccountInfo)this.model.getValue()).artistIpId, pageName),
        this, ARTIST_PRESENT);
  }
  
  @Override
  public void doOnKTFinish()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "10"))
    {
      surgeon.surgeon$dispatch("10", new Object[] { this });
      return;
    }
    // The dialog is touched only when the fragment is a BaseFragment and an activity is attached;
    // otherwise the call does nothing.
    if ((this.item.getPageContext().getFragment() instanceof BaseFragment) && (this.item.getPageContext().getActivity() != null)) {
      ((BaseFragment)this.item.getPageContext().getFragment()).hideLoadingDialog(this.item.getPageContext().getActivity());
    }
  }
  
  @Override
  public void doOnKTStart()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "9"))
    {
      surgeon.surgeon$dispatch("9", new Object[] { this });
      return;
    }
    if ((this.item.getPageContext().getFragment() instanceof BaseFragment) && (this.item.getPageContext().getActivity() != null)) {
      ((BaseFragment)this.item.getPageContext().getFragment()).showLoadingDialog(this.item.getPageContext().getActivity(), null, true);
    }
  }
  
  @Override
  public void exposeNoticeCard(View noticeView)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "8"))
    {
      surgeon.surgeon$dispatch("8", new Object[] { this, noticeView });
      return;
    }
    // Exposure is reported only when the "rule" action exists and carries TrackInfo.
    Action action = getAction("rule");
    if ((action != null) && (action.getTrackInfo() != null)) {
      UserTrackProviderProxy.expose(noticeView, action.getTrackInfo());
    }
  }
  
  @Override
  public void gotoNoticePage()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "7"))
    {
      surgeon.surgeon$dispatch("7", new Object[] { this });
      return;
    }
    Action action = getAction("rule");
    if ((action != null) && (action.getTrackInfo() != null))
    {
      // When isAllTab is true and the index is non-empty, the tab-type index is added to the click
      // args before the click is reported.
      if ((isAllTab()) && (!TextUtils.isEmpty(obtainSearchTabTypeIndex())) && (action.getTrackInfo().getArgs() != null)) {
        action.getTrackInfo().getArgs().put(SuggestionUTConstants.Companion.getTabTypeIndex(), obtainSearchTabTypeIndex());
      }
      UserTrackProviderProxy.click(action.getTrackInfo(), true);
    }
    // Navigation is not gated by the tracking check above; it needs only an attached activity.
    if (this.item.getPageContext().getActivity() != null) {
      NavProviderProxy.getProxy().toUri(this.item.getPageContext().getActivity(), action);
    }
  }
  
  @Override
  public void gotoProductPage(Action action)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6"))
    {
      surgeon.surgeon$dispatch("6", new Object[] { this, action });
      return;
    }
    if ((action != null) && (action.getTrackInfo() != null)) {
      UserTrackProviderProxy.click(action.getTrackInfo(), true);
    }
    if (this.item.getPageContext().getActivity() != null) {
      NavProviderProxy.getProxy().toUri(this.item.getPageContext().getActivity(), action);
    }
  }
  
  @Override
  public void init(@NonNull IItem<ItemValue> item)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1"))
    {
      surgeon.surgeon$dispatch("1", new Object[] { this, item });
      return;
    }
    // Runs before the reads of this.model and this.view below.
    super.init(item);
    try
    {
      // If reading the type throws, leve3CardType keeps its previous value.
      String type = String.valueOf(item.getType());
      if (!TextUtils.isEmpty(type)) {
        this.leve3CardType = String.valueOf(item.getType());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.artistMo = this.model.getValue();
    this.view.renderArtistAvatar(this.artistMo.headPic);
    this.view.renderArtistName(this.artistMo.name);
    int performanceCount;
    try
    {
      // A null or non-numeric count such as "abc" is rendered as 0, while "12" renders as 12.
      performanceCount = Integer.parseInt(this.artistMo.performanceCount);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      performanceCount = 0;
    }
    this.view.renderPerformanceCount(performanceCount);
    String status;
    if (this.artistMo.artistTourNotice != null) {
      status = this.artistMo.artistTourNotice.status;
    } else {
      status = null;
    }
    // Notice statuses equal to the NO_INFO or NOTICE_NO_CITY values hide the whole tour module.
    // Any other status shows it and hides the notice card, want card and padding views.
    if ((!Objects.equals(status, ArtistTourNoticeBean.Status.NO_INFO.value)) && (!Objects.equals(status, ArtistTourNoticeBean.Status.NOTICE_NO_CITY.value)))
    {
      this.view.showTourCityModule();
      this.view.hideNoticeCardContainerView();
      this.view.hideWantCardContainerView();
      this.view.hidePaddingView();
      if (this.artistMo.artistTourNotice != null) {
        this.view.renderCenterIntroView(this.artistMo.artistTourNotice);
      }
      // This test reads the model's own status, not the notice status checked above. It shows the
      // notice only when that status equals NO_INFO and the "rule" action has a non-null URL.
      if ((Objects.equals(this.artistMo.status, ArtistTourNoticeBean.Status.NO_INFO.value)) && (getAction("rule") != null) && (getAction("rule").getActionUrl() != null)) {
        this.view.showNotice();
      } else {
        this.view.hideNotice();
      }
      List<ArtistTourCityBean> tourCities = this.artistMo.artistTourCities;
      // City rows are built only for a non-empty list with the model status at NO_INFO; otherwise
      // the city view and the want card are hidden.
      if ((tourCities != null) && (!tourCities.isEmpty()) && (Objects.equals(this.artistMo.status, ArtistTourNoticeBean.Status.NO_INFO.value)))
      {
        ArrayList<TrackInfo> cityTrackInfos = new ArrayList<>(this.artistMo.artistTourCities.size());
        Action moreCityAction = getAction("tourAddMoreCity");
        for (int i = 0; i < this.artistMo.artistTourCities.size(); i++)
        {
          // Per-city actions are keyed by index, so city 2 looks up "artistTourCities_2".
          Action cityAction = getAction("artistTourCities_" + i);
          if ((cityAction != null) && (cityAction.getTrackInfo() != null))
          {
            if ((isAllTab()) && (!TextUtils.isEmpty(obtainSearchTabTypeIndex())) && (cityAction.getTrackInfo().getArgs() != null)) {
              cityAction.getTrackInfo().getArgs().put(SuggestionUTConstants.Companion.getTabTypeIndex(), obtainSearchTabTypeIndex());
            }
            // Nulls pad the list so each TrackInfo sits at its city's index. If cities 0 and 1
            // have no action and city 2 does, two nulls are added and city 2's info lands at
            // position 2. Trailing entries without an action are not padded, so the list may be
            // shorter than the city list.
            while (cityTrackInfos.size() < i) {
              cityTrackInfos.add(null);
            }
            cityTrackInfos.add(i, cityAction.getTrackInfo());
          }
        }
        TrackInfo moreCityTrackInfo = null;
        if ((moreCityAction != null) && (moreCityAction.getTrackInfo() != null))
        {
          if ((isAllTab()) && (!TextUtils.isEmpty(obtainSearchTabTypeIndex())) && (moreCityAction.getTrackInfo().getArgs() != null)) {
            moreCityAction.getTrackInfo().getArgs().put(SuggestionUTConstants.Companion.getTabTypeIndex(), obtainSearchTabTypeIndex());
          }
          moreCityTrackInfo = moreCityAction.getTrackInfo();
        }
        // A non-negative refreshIndex redraws just that city, so it must be a valid index into
        // artistTourCities. It is then reset to -1 so the next init renders the whole list again.
        int refreshIndex = this.artistMo.refreshIndex;
        if (refreshIndex >= 0)
        {
          refreshCityView(refreshIndex);
          this.artistMo.refreshIndex = -1;
        }
        else
        {
          this.view.renderTourCityView(this.artistMo.artistTourCities, cityTrackInfos, moreCityTrackInfo);
        }
      }
      else
      {
        this.view.hideTourCityView();
        this.view.hideWantCardContainerView();
      }
    }
    else
    {
      this.view.hideTourCityModule();
    }
    // The literal text "null" is treated like an empty count and renders as an empty string.
    if ((!TextUtils.isEmpty(this.artistMo.fansCount)) && (!"null".equals(this.artistMo.fansCount))) {
      this.view.renderFansCount(this.artistMo.fansCount);
    } else {
      this.view.renderFansCount("");
    }
    // When isAllTab is true, the card gets the shared background and a bottom divider unless it is
    // the last child; otherwise the background is cleared and the divider hidden.
    if (isAllTab())
    {
      CardBackgroundHelper.applyBackground(this, this.view.getRenderView());
      this.view.showBottomDivider(!isLastChild());
    }
    else
    {
      CardBackgroundHelper.clearBackground(this.view.getRenderView());
      this.view.showBottomDivider(false);
    }
  }
  
  @Override
  public void moreCityClick()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5"))
    {
      surgeon.surgeon$dispatch("5", new Object[] { this });
      return;
    }
    // Follows the same pattern as the other handlers: tracking happens only when TrackInfo is
    // present, and navigation happens whenever an activity is attached.
    Action action = getAction("tourAddMoreCity");
    if ((action != null) && (action.getTrackInfo() != null)) {
      UserTrackProviderProxy.click(action.getTrackInfo(), true);
    }
    if (this.item.getPageContext().getActivity() != null) {
      NavProviderProxy.getProxy().toUri(this.item.getPageContext().getActivity(), action);
    }
  }
  
  @Override
  public void onItemClick(@NonNull View clickedView)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "11"))
    {
      surgeon.surgeon$dispatch("11", new Object[] { this, clickedView });
      return;
    }
    super.onItemClick(clickedView);
    // After the base click handling, the tab-type index is added to the item action's tracking
    // args. This happens only when isAllTab is true and the index is non-empty.
    if ((isAllTab()) && (!TextUtils.isEmpty(obtainSearchTabTypeIndex())))
    {
      Action itemAction = getItemAction();
      if ((itemAction != null) && (itemAction.getTrackInfo() != null) && (itemAction.getTrackInfo().getArgs() != null)) {
        itemAction.getTrackInfo().getArgs().put(SuggestionUTConstants.Companion.getTabTypeIndex(), obtainSearchTabTypeIndex());
      }
    }
  }
  
  public void refreshCityView(int index)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2"))
    {
      surgeon.surgeon$dispatch("2", new Object[] { this, Integer.valueOf(index) });
      return;
    }
    // Passes the cached city at index to the view; artistMo must already be set and index must lie
    // within artistTourCities.
    this.view.refreshTourCityView(index, this.artistMo.artistTourCities.get(index));
  }
}
