/*
 * Builds a screen for writing a question about a film: a text editor, at most one attached photo
 * from the camera or an album picker, and a film selector. An AddQuestionPresenter and a
 * TopFilmPresenter are wrapped in one CompositePresenter. The question presenter watches the
 * editor and drives the screen back through showTextCount, showSendView and showImages. It reads
 * the draft through getContent, getShowId and getShowName. Photo and film-search results come back
 * through onActivityResult, matched by request code. initViewContent relies on addDiscussPresenter
 * already existing from createPresenter.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.community.view.AddQuestionTopSelectFilmView;
import com.taobao.movie.android.app.presenter.community.IAddQuestionView;
import com.taobao.movie.android.app.vinterface.community.IGetTopFilmView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.community.model.AlbumPic;
import com.taobao.movie.android.integration.community.model.FilePhoto;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import unnamed.BundleFactory3;
import unnamed.CameraCaptureUtils;
import unnamed.CollectionUtils6;
import unnamed.CompositePresenter;
import unnamed.AddQuestionPresenter;
import unnamed.DensityUtil4;
import unnamed.JsonUtils3;
import unnamed.PermissionListenerAdapter;
import unnamed.PermissionUtil;
import unnamed.ResourceUtils;
import unnamed.TopFilmPresenter;
import unnamed.UploadTaskState;

public class AddQuestionFragment extends LceeFragment<CompositePresenter> implements IAddQuestionView,
    IGetTopFilmView {

  public static final int PAGE_FROM_COMMUNITY_SQUARE = 1;
  public static final int PAGE_FROM_COMMUNITY_SQUARE_SINGLE_DISCUSS = 2;

  /**
   * onActivityResult tells results apart by comparing with these codes, so the three values must
   * stay distinct. They are static but not final, so reassigning one changes both the launch and
   * the match.
   */
  public static int REQUEST_OPEN_CAMERA = 1;
  public static int REQUEST_ALBUM_PICKER = 2;
  public static int REQUEST_SEARCH_FILM = 3;
  /**
   * Holds the draft state for the screen: text changes, selected pictures, publishing and exit
   * confirmation all go through it.
   */
  private AddQuestionPresenter addDiscussPresenter;

  private MTitleBar titleBar;

  private String mShowName;

  public String mShowId;

  private EditText discussEditor;
  private TextView remainCountView;

  private RecyclerView photoView;
  private CustomRecyclerAdapter photoAdapter;

  private View pickPhotoView;

  private View takePhotoView;

  private TextView takePhotoText;

  private TextView pickPhotoText;

  /**
   * Set only after camera permission is granted and capture is launched. onActivityResult returns
   * early for a camera result while it is still null.
   */
  private Uri cameraUri;

  private AddQuestionTopSelectFilmView mAddQuestionTopSelectFilmView;
  private TopFilmPresenter mGetTopFilmPresenter;

  private String mPageFrom;

  /**
   * With no arguments, the host activity is finished and the fields stay null. Otherwise showname,
   * showid and pageFrom are copied, and an empty showid later triggers the top-film load.
   */
  private void getIntentData() {

    Bundle bundle = getArguments();
    if (bundle == null) {
      if (getActivity() != null) {
        getActivity().finish();
      }
      return;
    }

    mShowName = bundle.getString("showname");
    mShowId = bundle.getString("showid");
    mPageFrom = bundle.getString("pageFrom");
  }

  @Override
  public int getLayoutId() {
    return R.layout.community_add_question_layout;
  }

  @Override
  public MTitleBar getMTitleBar() {
    // Built once and cached, so the repeated getMTitleBar calls in showSendView restyle the same
    // bar.
    if (titleBar == null) {
      titleBar = new MTitleBar(getBaseActivity());
      titleBar.setType(2);

      titleBar.setTitle("提问题");
      titleBar.setLeftButtonText("取消");
      titleBar.setLeftButtonTextSize(16);
      titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
      titleBar.setLeftButtonListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onUTButtonClick("CancelDiscuss");
          // Cancel does not close the screen directly; it goes through onBackPressed so the
          // presenter can confirm the exit.
          onBackPressed();
        }
      });
      titleBar.setRightButtonText("发布");
      titleBar.setRightButtonTextSize(16);
      titleBar.setRightButtonTextColor(0xFFFF4D64);
      titleBar.getRightButton().setEnabled(true);
      titleBar.setRightButtonListener(new DebounceClickListener() {
        @Override
        public void onClicked(View v) {
          // Publishing waits until the selector view is bound in initViewContent, so a tap before
          // that does nothing.
          if (mAddQuestionTopSelectFilmView != null) {
            addDiscussPresenter.publish();
          }
        }
      });
    }
    return titleBar;
  }

  @Override
  public CompositePresenter createPresenter() {
    // The question presenter reads the fragment arguments here, separately from getIntentData, so
    // the presenter and the fragment each parse the same bundle.
    addDiscussPresenter = new AddQuestionPresenter();
    mGetTopFilmPresenter = new TopFilmPresenter();
    addDiscussPresenter.initParam(getArguments());
    return new CompositePresenter(addDiscussPresenter, mGetTopFilmPresenter);
  }

  @Override
  public void initViewContent(View contentView, Bundle savedInstance) {

    // Must run first, because initData below needs mShowId and mShowName.
    getIntentData();

    mAddQuestionTopSelectFilmView = contentView.findViewById(R.id.add_question_select_view);

    discussEditor = contentView.findViewById(R.id.discuss_editor);
    // The presenter itself is the TextWatcher. Every edit reaches it, and it answers through
    // showTextCount and showSendView.
    discussEditor.addTextChangedListener(addDiscussPresenter);
    discussEditor.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        //手指滑动时收起软键盘
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
          showOrHideSoftKeyboard(false);
        }
        // Returning false lets the EditText still handle the touch, so scrolling and cursor
        // placement keep working.
        return false;
      }
    });

    remainCountView = contentView.findViewById(R.id.remain_count_text);
    photoView = contentView.findViewById(R.id.photos);

    // Three columns, which must match the modulo 3 in the decoration below.
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
    manager.setSmoothScrollbarEnabled(true);
    photoView.setLayoutManager(manager);

    photoView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell gets a 4dp left and bottom gap, except the first column, whose left gap is
        // zeroed. Positions 0, 3 and 6 sit flush with the edge, while 1, 2, 4 and 5 keep 4dp.
        outRect.left = DensityUtil4.dp2px(4.0F);
        outRect.bottom = DensityUtil4.dp2px(4.0F);
        int pos = parent.getChildLayoutPosition(view);
        if (pos % 3 == 0) {
          outRect.left = 0;
        }
      }
    });

    photoAdapter = new CustomRecyclerAdapter(getContext());
    photoView.setAdapter(photoAdapter);

    takePhotoView = contentView.findViewById(R.id.take_photo);
    takePhotoText = contentView.findViewById(R.id.take_photo_text);
    takePhotoView.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onClicked(View v) {
        onUTButtonClick("TakePhoto");
        // Capture starts only once camera permission is granted. The returned Uri is kept so the
        // result can be wrapped as a FilePhoto.
        PermissionListenerAdapter permissionListener = new PermissionListenerAdapter() {
          @Override
          public void onPermissionGranted() {
            cameraUri = CameraCaptureUtils.createCaptureUri(AddQuestionFragment.this, REQUEST_OPEN_CAMERA);
          }
        };
        PermissionUtil.requestCameraPermission(getActivity(), permissionListener,
            ResourceUtils.getString(R.string.permission_request_des_camera_default));
      }
    });

    // Tapping anywhere in the question area focuses the editor and opens the keyboard.
    contentView.findViewById(R.id.ll_add_question).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        discussEditor.requestFocus();
        showOrHideSoftKeyboard(true);
      }
    });

    pickPhotoView = contentView.findViewById(R.id.pick_photo);
    pickPhotoText = contentView.findViewById(R.id.pick_photo_text);
    pickPhotoView.setOnClickListener(new DebounceClickListener() {
      @Override
      protected void onClicked(View v) {
        onUTButtonClick("Album");
        // The picker gets the current count and a maximum of one, matching showImages, which
        // disables both photo buttons once a picture is selected.
        boolean isSingleChoose = false;
        Bundle aBundle = BundleFactory3.createBooleanBundle("isSingleChoose", isSingleChoose);
        aBundle.putInt("selectedNum", addDiscussPresenter.getSelectedPics().size());
        aBundle.putInt("maxNum", 1);
        AppEntry
            .getSession()
            .from(getContext())
            .withAction("pictureselector",
                INavigator.ActionBizType.TPP)
            .withParams(aBundle)
            .addRequestCode(REQUEST_ALBUM_PICKER)
            .toPage(0);
      }
    });
    // The selector's showId and showName fields are what getShowId and getShowName return. A film
    // picked there, or through REQUEST_SEARCH_FILM, replaces the one passed in.
    mAddQuestionTopSelectFilmView.setFragment(this);
    mAddQuestionTopSelectFilmView.initData(mShowId, mShowName);
    // Top films are fetched for choosing only when no show came in the arguments; they arrive
    // through setTopFilmMo.
    if (TextUtils.isEmpty(mShowId)) {
      mGetTopFilmPresenter.loadTopFilms(false);
    }
    showOrHideSoftKeyboard(true);
  }

  @Override
  public void onRefreshClick() {
    // Retry repeats the same conditional load as initViewContent.
    if (TextUtils.isEmpty(mShowId)) {
      mGetTopFilmPresenter.loadTopFilms(false);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    // Results that are not RESULT_OK are ignored for all three request codes.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_ALBUM_PICKER) {
        if (data == null) {
          return;
        }
        // The album picker may return chosen pictures, a path for a photo taken inside the picker,
        // or both. Each non-empty part is added in its own addImages call.
        final ArrayList<AlbumPic> pictures = (ArrayList<AlbumPic>) data
            .getSerializableExtra("choosedPicture");
        if (!CollectionUtils6.isEmpty(pictures)) {
          addDiscussPresenter.addImages(pictures);
        }
        String takePicPath = data.getStringExtra("takepicture");
        if (!TextUtils.isEmpty(takePicPath)) {
          FilePhoto uprefix = new FilePhoto(takePicPath);
          ArrayList<AlbumPic> list = new ArrayList<>();
          list.add(uprefix);
          addDiscussPresenter.addImages(list);
        }
      } else if (requestCode == REQUEST_OPEN_CAMERA) {
        if (cameraUri == null) {
          return;
        }
        try {
          // Any exception is only printed, so a failed capture leaves the selection unchanged.
          FilePhoto filePhoto = new FilePhoto(cameraUri.toString());
          ArrayList<AlbumPic> list = new ArrayList<>();
          list.add(filePhoto);
          addDiscussPresenter.addImages(list);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (requestCode == REQUEST_SEARCH_FILM) {
        if (null == data) {
          return;
        }
        // The selected film is replaced only when the extra is a ShowMo; anything else is ignored.
        Object object = data.getSerializableExtra("key_show_mo");
        if (object instanceof ShowMo) {
          ShowMo showMo = (ShowMo) object;
          mAddQuestionTopSelectFilmView.setShowIdAndName(showMo.id, showMo.showName);
        }
      }
    }
  }

  /**
   * Both the cancel button and outside callers route here, and the presenter decides what leaving
   * involves.
   */
  public void onBackPressed() {
    addDiscussPresenter.confirmExit();
  }

  /**
   * This screen shows no upload progress, subject or POI, so these interface callbacks do nothing.
   */
  @Override
  public void updateImage(UploadTaskState taskState) {
  }

  @Override
  public void enableSubject(boolean enabled) {
  }

  @Override
  public void showSendView(boolean show) {
    // A false flag greys out and disables the send button.
    getMTitleBar().setRightButtonTextColor(show ? 0xFFFF4D64 : getResources().getColor(R.color.color_tpp_primary_assist));
    getMTitleBar().getRightButton().setEnabled(show);
  }

  @Override
  public void showTextCount(CharSequence countText) {
    // Null hides the counter entirely; any non-null text, even empty, shows it.
    if (countText == null) {
      remainCountView.setVisibility(View.GONE);
    } else {
      remainCountView.setVisibility(View.VISIBLE);
      remainCountView.setText(countText);
    }
  }

  @Override
  public void showPoi(String poi) {
  }

  @Override
  public void showSubject(String subject) {
  }

  @Override
  public void showImages(ArrayList<AlbumPic> pics) {
    // The grid is rebuilt on every call. It is cleared, then one PhotoItem is added per picture,
    // all sharing imageEvenetListener.
    photoAdapter.clearItems();
    photoAdapter.notifyDataSetChanged();
    for (AlbumPic albumPic : pics) {
      photoAdapter.addItemAt(new PhotoItem(albumPic, imageEvenetListener), true);
    }
    if (pics.size() > 0 && pics.size() < 1) {
      AddPhotoItem addPhotoItem = new AddPhotoItem(imageEvenetListener);
      photoAdapter.addItemAt(addPhotoItem, true);
    }

    // With one or more pictures, both photo sources are disabled and recoloured. With an empty
    // list they are enabled again, so closing the only photo restores them once the presenter
    // calls back.
    if (pics.size() >= 1) {
      takePhotoView.setEnabled(false);
      pickPhotoView.setEnabled(false);
      takePhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
      pickPhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
    } else {
      takePhotoView.setEnabled(true);
      pickPhotoView.setEnabled(true);
      takePhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
      pickPhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
    }
  }

  /**
   * Shared by photo and add-photo items. Close removes the picture, a photo tap opens the
   * previewer, add reopens the picker, and any other event type returns false.
   */
  private RecyclerExtDataItem.OnItemEventListener imageEvenetListener = new RecyclerExtDataItem.OnItemEventListener() {
    @Override
    public boolean onEvent(int eventType, Object data, Object subtype) {
      // The cast happens before the event type is checked, so every event routed here must carry
      // an AlbumPic or null.
      AlbumPic albumPic = (AlbumPic) data;
      if (eventType == PhotoItem.EVENT_CLOSE) {
        addDiscussPresenter.removeImage(albumPic);
        return true;
      } else if (eventType == PhotoItem.EVENT_PHOTO_CLICK) {
        ArrayList<AlbumPic> selectedImages = addDiscussPresenter.getSelectedPics();
        // The full list for the previewer goes through MovieCacheSet as JSON under "allUrl", not
        // through the bundle. The bundle carries only the tapped index (for example 0 for the
        // first of one picture) and needselect false.
        ArrayList<Object> src = new ArrayList<>(selectedImages.size());
        for (AlbumPic pic : selectedImages) {
          src.add(pic.getFile(getContext()));
        }
        Bundle bundle = new Bundle();
        MovieCacheSet.getDefault().putString("allUrl", JsonUtils3.converter.toJsonString(src));
        bundle.putInt("position", selectedImages.indexOf(albumPic));
        bundle.putBoolean("needselect", false);
        AppEntry
            .getSession()
            .from(getActivity())
            .withAction("previewer", INavigator.ActionBizType.TPP)
            .withParams(bundle)
            .toPage(0);
        return true;
      } else if (eventType == AddPhotoItem.ADD_PHOTO_EVENT) {
        // Same launch as the pick-photo button: current count plus a maximum of one, with results
        // coming back as REQUEST_ALBUM_PICKER.
        boolean isSingleChoose = false;
        Bundle aBundle = BundleFactory3.createBooleanBundle("isSingleChoose", isSingleChoose);
        aBundle.putInt("selectedNum", addDiscussPresenter.getSelectedPics().size());
        aBundle.putInt("maxNum", 1);
        AppEntry
            .getSession()
            .from(getContext())
            .withAction("pictureselector",
                INavigator.ActionBizType.TPP)
            .withParams(aBundle)
            .addRequestCode(REQUEST_ALBUM_PICKER)
            .toPage(0);
        return true;
      }

      return false;
    }
  };

  @Override
  public void setTopFilmMo(List<ShowMo> list) {
    // showCore runs first, so the loading state ends even when the list is null or empty. In that
    // case the selector keeps its current content.
    showCore();
    if (list == null || CollectionUtils6.size(list) <= 0) {
      return;
    }
    mAddQuestionTopSelectFilmView.setFilmList(list);
  }

  @Override
  public String getShowName() {
    // Read from the selector rather than mShowName, so a film chosen after launch is what gets
    // published.
    return mAddQuestionTopSelectFilmView.showName;
  }

  @Override
  public String getContent() {
    return discussEditor.getText().toString();
  }

  public void showOrHideSoftKeyboard(boolean show) {
    showOrHideSoftKeyboard(show, discussEditor);
  }

  public void showOrHideSoftKeyboard(boolean show, View target) {
    showOrHideSoftKeyboard(show, target, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Showing makes the target focusable, focuses it and requests the keyboard with the given mode.
   * Hiding uses the target's window token with flags 0. A null target does nothing.
   */
  public void showOrHideSoftKeyboard(boolean show, View target, int inputMode) {
    if (null == target) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (show) {
      target.setFocusable(true);
      target.setFocusableInTouchMode(true);
      target.requestFocus();
      imm.showSoftInput(target, inputMode);
    } else {
      imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
  }

  @Override
  public String getShowId() {
    return mAddQuestionTopSelectFilmView.showId;
  }

  /**
   * If no question presenter exists yet, one is created from the bundle and added to the inherited
   * presenter. Otherwise the existing one is re-initialised. The fragment's own mShowId and
   * mShowName are not refreshed here.
   */
  public void updateArgs(Bundle bundle) {
    if (addDiscussPresenter == null) {
      addDiscussPresenter = new AddQuestionPresenter();
      addDiscussPresenter.initParam(bundle);
      presenter.addPresenter(addDiscussPresenter);
    } else {
      addDiscussPresenter.initParam(bundle);
    }
  }
}
