/*
 * Runs the compose screen for a new discussion post, with a text editor, a photo grid of up to
 * nine pictures, and an optional topic and location. The fragment acts as a passive view: user
 * actions go to a PublishDiscussPresenter, and the presenter calls back through the
 * IAddDiscussView methods to redraw images, topic, location, the text counter and the send button.
 * Photos, camera shots and places come back through onActivityResult, keyed by the three request
 * codes. The chosen topic arrives as a DiscussionSummaryHolder on EventBus, which is registered in
 * onCreate and unregistered in onDestroy. Each method first offers its call to an instrumentation
 * hook by string id and skips its own body when the hook accepts it.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.app.Activity;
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
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.services.core.PoiItem;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.community.IAddDiscussView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.DeletableIconTagView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.community.model.AlbumPic;
import com.taobao.movie.android.integration.community.model.FilePhoto;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.CameraCaptureUtils;
import unnamed.CompositePresenter;
import unnamed.DensityUtil4;
import unnamed.DiscussionSummaryHolder;
import unnamed.JsonUtils3;
import unnamed.MovieNavigator2;
import unnamed.PermissionListenerAdapter;
import unnamed.PermissionUtil;
import unnamed.PublishDiscussPresenter;
import unnamed.ResourceUtils;
import unnamed.BundleFactory3;
import unnamed.CollectionUtils6;
import unnamed.UploadTaskState;

public class AddDiscussFragment extends LceeFragment<CompositePresenter> implements IAddDiscussView {
    /**
     * Shared by every method: when InstrumentAPI.support accepts the method's id, the call and its
     * arguments go to surgeon$dispatch instead, and the rest of the method does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Request codes handed to the album picker, the camera capture and the POI list;
     * onActivityResult tells the results apart by these values, so they must stay distinct.
     */
    public static int REQUEST_ALBUM_PICKER = 2;
    public static int REQUEST_FETCH_POI = 3;
    public static int REQUEST_OPEN_CAMERA = 1;
    private PublishDiscussPresenter addDiscussPresenter;
    private EditText discussEditor;
    /**
     * One listener shared by every PhotoItem and by the AddPhotoItem tile; it branches on the
     * event type and returns true only for the three types it handles.
     */
    private RecyclerExtDataItem.OnItemEventListener imageEvenetListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int type, Object data, Object extData) {
            // The cast runs before the type check, so data must be an AlbumPic or null for every
            // event type, including the add-photo tile.
            AlbumPic pic = (AlbumPic) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, type, pic, extData});
            }
            // Removal goes through the presenter, which owns the picture list; the grid is only
            // redrawn when the presenter calls showImages.
            if (type == PhotoItem.EVENT_CLOSE) {
                AddDiscussFragment.this.addDiscussPresenter.removeImage(pic);
            } else if (type == PhotoItem.EVENT_PHOTO_CLICK) {
                // The previewer receives every picture, not just the tapped one. Each is turned
                // into a file object, serialized to JSON and stored in MovieCacheSet under allUrl
                // instead of being put into the bundle.
                ArrayList<AlbumPic> listTemp = AddDiscussFragment.this.addDiscussPresenter.getAlbumPics();
                ArrayList<Object> infoList = new ArrayList<>(listTemp.size());
                for (AlbumPic photo : listTemp) {
                    infoList.add(photo.getFile(AddDiscussFragment.this.getContext()));
                }
                Bundle bundle = new Bundle();
                MovieCacheSet.getDefault().putString("allUrl", JsonUtils3.DEFAULT.toJsonString(infoList));
                // Index of the tapped picture in the same list; for example, tapping the second of
                // three pictures opens the previewer at position 1. indexOf gives -1 if the
                // picture is no longer in the list.
                bundle.putInt("position", listTemp.indexOf(pic));
                bundle.putBoolean("needselect", false);
                AppEntry.getSession().from(AddDiscussFragment.this.getActivity()).withAction("previewer", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
            } else if (type == AddPhotoItem.ADD_PHOTO_EVENT) {
                // Same request as the bottom album button: multi-select, with selectedNum set to
                // the pictures already chosen, and the result returned under REQUEST_ALBUM_PICKER.
                Bundle bundle2 = BundleFactory3.createBooleanBundle("isSingleChoose", false);
                bundle2.putInt("selectedNum", AddDiscussFragment.this.addDiscussPresenter.getAlbumPics().size());
                AppEntry.getSession().from(AddDiscussFragment.this.getContext()).withAction("pictureselector", INavigator.ActionBizType.TPP).withParams(bundle2).addRequestCode(AddDiscussFragment.REQUEST_ALBUM_PICKER).toPage(0);
            } else {
                // Unknown event types are reported as unhandled.
                return false;
            }
            return true;
        }
    };
    private TextView pickPhotoText;
    private View pickPhotoView;
    private CustomRecyclerAdapter photoAdapter;
    private RecyclerView photoView;
    private DeletableIconTagView locationView;
    private Uri cameraUri;
    private TextView remainCountView;
    private DeletableIconTagView subjectView;
    private MTitleBar titleBar;
    private TextView takePhotoText;
    private View takePhotoView;

    /**
     * Shortcut that targets the discussion editor; it is used by onResume, the add-question area
     * and the editor's drag handler.
     */
    public void showOrHideSoftKeyboard(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, show});
            return;
        }
        showOrHideSoftKeyboard(show, this.discussEditor);
    }

    public void showOrHideSoftKeyboard(boolean show, View input) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, show, input});
            return;
        }
        // Passes a flags value of 1 through to showSoftInput when showing.
        showOrHideSoftKeyboard(show, input, 1);
    }

    public void showOrHideSoftKeyboard(boolean show, View input, int flags) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, show, input, flags});
            return;
        }
        // A null view does nothing. To show the keyboard, the view is first made focusable and
        // focused, because the input method attaches to the focused view. To hide it, the view's
        // window token is used with flags 0.
        if (input != null) {
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService("input_method");
            if (show) {
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                imm.showSoftInput(input, flags);
                return;
            }
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    @Override
    public void showSendView(boolean enable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, enable});
            return;
        }
        // Enabled uses the same literal colour the title bar is built with; disabled uses the
        // assist colour. The colour and the clickable state are changed together so they always
        // match.
        getMTitleBar().setRightButtonTextColor(enable ? -45724 : getResources().getColor(R.color.color_tpp_primary_assist));
        getMTitleBar().getRightButton().setEnabled(enable);
    }

    @Override
    public void showTextCount(CharSequence count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, count});
            return;
        }
        // A null count hides the counter entirely; any other value shows it with that text.
        if (count == null) {
            this.remainCountView.setVisibility(View.GONE);
            return;
        }
        this.remainCountView.setVisibility(View.VISIBLE);
        this.remainCountView.setText(count);
    }

    @Override
    public void enableSubject(boolean enable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, enable});
            return;
        }
        this.subjectView.setEnabled(enable);
    }

    @Override
    public String getContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        // Reads the live editor text, so it can only be called after initViewContent has bound
        // discussEditor.
        return this.discussEditor.getText().toString();
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.community_add_discuss;
    }

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (MTitleBar) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        // The title bar is built once and cached in titleBar, and later calls return that same
        // instance. Colour and enabled changes made by showSendView therefore stick.
        if (this.titleBar == null) {
            this.titleBar = new MTitleBar(getBaseActivity());
            this.titleBar.setType(2);
            this.titleBar.setTitle("发起讨论");
            this.titleBar.setLeftButtonText("取消");
            this.titleBar.setLeftButtonTextSize(16);
            this.titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
            this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // Cancel records the click and goes through onBackPressed, so the presenter
                    // decides what leaving the screen means.
                    AddDiscussFragment.this.onUTButtonClick("CancelDiscuss");
                    AddDiscussFragment.this.onBackPressed();
                }
            });
            this.titleBar.setRightButtonText("发布");
            this.titleBar.setRightButtonTextSize(16);
            this.titleBar.setRightButtonTextColor(-45724);
            // The send button starts enabled; the presenter can later turn it off through
            // showSendView.
            this.titleBar.getRightButton().setEnabled(true);
            this.titleBar.setRightButtonListener(new DebounceClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClicked(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // DebounceClickListener wraps the click handler, and publishing is left
                    // entirely to the presenter.
                    AddDiscussFragment.this.addDiscussPresenter.onSendClick();
                }
            });
        }
        return this.titleBar;
    }

    @Override
    public void updateImage(UploadTaskState state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, state});
        }
    }

    @Override
    public void showImages(ArrayList<AlbumPic> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, list});
            return;
        }
        // The grid is rebuilt from scratch on every call: clear, notify, then one PhotoItem per
        // picture in list order.
        this.photoAdapter.clearItems();
        this.photoAdapter.notifyDataSetChanged();
        for (AlbumPic pic : list) {
            this.photoAdapter.addItemAt(new PhotoItem(pic, this.imageEvenetListener), true);
        }
        // The add tile appears only for one to eight pictures. With three pictures the grid has
        // four cells, two rows in the three-column layout. With none, only the bottom buttons can
        // add photos.
        if (list.size() > 0 && list.size() < 9) {
            this.photoAdapter.addItemAt(new AddPhotoItem(this.imageEvenetListener), true);
        }
        // Nine or more pictures disable the camera and album buttons and grey their labels. Any
        // smaller count re-enables them, so the state follows whatever list the presenter passes.
        if (list.size() >= 9) {
            this.takePhotoView.setEnabled(false);
            this.pickPhotoView.setEnabled(false);
            this.takePhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
            this.pickPhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
            return;
        }
        this.takePhotoView.setEnabled(true);
        this.pickPhotoView.setEnabled(true);
        this.takePhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
        this.pickPhotoText.setTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
    }

    @Override
    public void showPoi(String poiName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, poiName});
            return;
        }
        // Shows the location name given by the presenter.
        this.locationView.setText(poiName);
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view, savedInstanceState});
            return;
        }
        // The presenter is registered as the editor's text watcher, so every edit reaches it.
        // addDiscussPresenter must therefore already exist, from createPresenter or updateArgs,
        // before views are bound.
        this.discussEditor = view.findViewById(R.id.discuss_editor);
        this.discussEditor.addTextChangedListener(this.addDiscussPresenter);
        this.discussEditor.setOnTouchListener(new View.OnTouchListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, event});
                }
                // hide the keyboard while the user drags inside the editor
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    AddDiscussFragment.this.showOrHideSoftKeyboard(false);
                }
                // Returning false lets the editor still handle the touch itself, such as cursor
                // placement and scrolling.
                return false;
            }
        });
        // Tapping the add-question area focuses the editor and brings up the keyboard.
        view.findViewById(R.id.ll_add_question).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                AddDiscussFragment.this.discussEditor.requestFocus();
                AddDiscussFragment.this.showOrHideSoftKeyboard(true);
            }
        });
        this.remainCountView = view.findViewById(R.id.remain_count_text);
        this.photoView = view.findViewById(R.id.photos);
        // Three columns; the item decoration below uses the same modulo 3 to find the first
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        this.photoView.setLayoutManager(layoutManager);
        this.photoView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, outRect, view, parent, state});
                    return;
                }
                // Every cell gets 4dp of left and bottom spacing. Positions 0, 3, 6 and so on are
                // first-column cells, so their left spacing is dropped to keep the grid flush with
                // the edge.
                outRect.left = DensityUtil4.dp2px(4.0f);
                outRect.bottom = DensityUtil4.dp2px(4.0f);
                // first column of the grid has no left spacing
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                }
            }
        });
        // showImages fills this adapter, so it can only run once initViewContent has created it.
        this.photoAdapter = new CustomRecyclerAdapter(getContext());
        this.photoView.setAdapter(this.photoAdapter);
        this.subjectView = view.findViewById(R.id.subject);
        this.subjectView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The topic page is opened without a request code. The chosen topic is applied
                // when a DiscussionSummaryHolder event reaches onEventMainThread.
                AddDiscussFragment.this.onUTButtonClick("SelectTopic");
                AppEntry.getSession().from(AddDiscussFragment.this.getActivity()).withUrl("moviesapp://app.example/topicselection").toPage(0);
            }
        });
        this.subjectView.setClearListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Clearing the topic tag sets the presenter's subject to null; the presenter then
                // updates the tag through showSubject.
                AddDiscussFragment.this.addDiscussPresenter.setSubject(null);
            }
        });
        this.locationView = view.findViewById(R.id.poi);
        this.locationView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                AddDiscussFragment.this.onUTButtonClick("SelectPoi");
                // The current POI item goes along to the list, and the picked place returns in
                // onActivityResult under REQUEST_FETCH_POI.
                MovieNavigator2.INSTANCE.openPoiList(AddDiscussFragment.this, AddDiscussFragment.this.addDiscussPresenter.getPoiItem(), AddDiscussFragment.REQUEST_FETCH_POI);
            }
        });
        this.locationView.setClearListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Clearing the location tag sets the presenter's POI item to null.
                AddDiscussFragment.this.addDiscussPresenter.setPoiItem(null);
            }
        });
        this.takePhotoView = view.findViewById(R.id.take_photo);
        this.takePhotoText = view.findViewById(R.id.take_photo_text);
        this.takePhotoView.setOnClickListener(new DebounceClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClicked(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                AddDiscussFragment.this.onUTButtonClick("TakePhoto");
                // The capture starts only after camera permission is granted. createCaptureUri
                // receives this fragment and REQUEST_OPEN_CAMERA, and its Uri is kept in cameraUri
                // so onActivityResult can turn the shot into a picture.
                PermissionListenerAdapter listener = new PermissionListenerAdapter() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPermissionGranted() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        AddDiscussFragment.this.cameraUri = CameraCaptureUtils.createCaptureUri(AddDiscussFragment.this, AddDiscussFragment.REQUEST_OPEN_CAMERA);
                    }
                };
                // The permission prompt shows the camera permission description string.
                PermissionUtil.requestCameraPermission(AddDiscussFragment.this.getActivity(), listener, ResourceUtils.getString4(R.string.permission_request_des_camera_default));
            }
        });
        this.pickPhotoView = view.findViewById(R.id.pick_photo);
        this.pickPhotoText = view.findViewById(R.id.pick_photo_text);
        this.pickPhotoView.setOnClickListener(new DebounceClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onClicked(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                AddDiscussFragment.this.onUTButtonClick("Album");
                // Same request as the add-photo tile, so the picker knows how many pictures are
                // already chosen.
                Bundle bundle = BundleFactory3.createBooleanBundle("isSingleChoose", false);
                bundle.putInt("selectedNum", AddDiscussFragment.this.addDiscussPresenter.getAlbumPics().size());
                AppEntry.getSession().from(AddDiscussFragment.this.getContext()).withAction("pictureselector", INavigator.ActionBizType.TPP).withParams(bundle).addRequestCode(AddDiscussFragment.REQUEST_ALBUM_PICKER).toPage(0);
            }
        });
    }

    @Override
    public void showSubject(String subjectName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, subjectName});
            return;
        }
        // Shows the topic name given by the presenter.
        this.subjectView.setText(subjectName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ALBUM_PICKER) {
                // A null album result returns without doing anything. Otherwise both extras are
                // read, so a single result can add picked pictures and also a photo taken inside
                // the picker.
                if (data != null) {
                    ArrayList<AlbumPic> photoList = (ArrayList) data.getSerializableExtra("choosedPicture");
                    if (!CollectionUtils6.isEmpty(photoList)) {
                        this.addDiscussPresenter.addImages(photoList);
                    }
                    String photo = data.getStringExtra("takepicture");
                    // A path taken inside the picker is wrapped in a FilePhoto and added as a
                    // one-item list.
                    if (!TextUtils.isEmpty(photo)) {
                        FilePhoto filePhoto = new FilePhoto(photo);
                        ArrayList<AlbumPic> filePhotoList = new ArrayList<>();
                        filePhotoList.add(filePhoto);
                        this.addDiscussPresenter.addImages(filePhotoList);
                    }
                } else {
                    return;
                }
            }
            if (requestCode == REQUEST_OPEN_CAMERA) {
                // Without a stored capture Uri there is no file to add, so the result is dropped.
                if (this.cameraUri == null) {
                    return;
                }
                // The Uri string is wrapped as a FilePhoto. Any exception while adding it is
                // printed and the result is skipped, leaving the current picture list as it was.
                try {
                    FilePhoto filePhoto2 = new FilePhoto(this.cameraUri.toString());
                    ArrayList<AlbumPic> filePhotoList2 = new ArrayList<>();
                    filePhotoList2.add(filePhoto2);
                    this.addDiscussPresenter.addImages(filePhotoList2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == REQUEST_FETCH_POI) {
                // The picked place is read from the extra keyed by the PoiItem class name. A
                // missing item leaves the current location unchanged.
                PoiItem item = (PoiItem) data.getParcelableExtra(PoiItem.class.getName());
                if (item != null) {
                    this.addDiscussPresenter.setPoiItem(item);
                }
            }
        }
    }

    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        // Back handling is delegated completely to the presenter; the cancel button reaches it
        // through this same method.
        this.addDiscussPresenter.onBackPressed();
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so topic events are delivered only
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. A null holder or a holder without a summary is
     * ignored; otherwise the summary becomes the presenter's subject.
     */
    public void onEventMainThread(DiscussionSummaryHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, holder});
            return;
        }
        if (holder != null) {
            DiscussionSummary summary = holder.summary;
            if (summary != null) {
                this.addDiscussPresenter.setSubject(summary);
            }
        }
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // On every resume the editor is refocused and the keyboard is shown, including after
        // returning from the picker, camera, topic or location pages.
        super.onResume();
        this.discussEditor.requestFocus();
        showOrHideSoftKeyboard(true);
    }

    /**
     * Applies new arguments to the screen.
     */
    public void updateArgs(Bundle args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, args});
            return;
        }
        // If no presenter exists yet, one is created, initialized and added to the fragment's
        // composite presenter. Otherwise the existing presenter is re-initialized with the new
        // arguments.
        if (this.addDiscussPresenter == null) {
            this.addDiscussPresenter = new PublishDiscussPresenter();
            this.addDiscussPresenter.initParam(args);
            this.presenter.addPresenter(this.addDiscussPresenter);
            return;
        }
        this.addDiscussPresenter.initParam(args);
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Builds the presenter from the fragment arguments and wraps it as the only child of a new
        // CompositePresenter. addDiscussPresenter is kept so the view code can call it directly.
        this.addDiscussPresenter = new PublishDiscussPresenter();
        this.addDiscussPresenter.initParam(getArguments());
        return new CompositePresenter(this.addDiscussPresenter);
    }
}
