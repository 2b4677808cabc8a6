/*
 * Shows and edits the signed-in user's profile: avatar, nickname, description, gender, birthday,
 * order phone and linked accounts. Each editable row starts another activity with a request code.
 * onActivityResult updates the row, and fireUserProfileChangeEvent posts an EventBus event and
 * patches the cached UserProfile. A new avatar goes from gallery or camera to CropImageActivity,
 * then FileUploader, then queryProfile with iconlistener, and finally a profile reload, sharing
 * the URL through urlLocation. UserProfilePresenter answers through IUserProfileView methods such
 * as updateUserProfileUI and onUserBirthdayChange.
 */
package com.taobao.movie.android.app.profile.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.weiboshare.WeiboAuthActivity;
import com.alibaba.pictures.uploader.FileUploader;
import com.alibaba.pictures.uploader.UploadErrorCode;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.taobao.movie.android.app.friend.ui.event.OnUserAvatarEditEvent;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.profile.mvp.presenter.UserProfilePresenter;
import com.taobao.movie.android.app.profile.mvp.view.IUserProfileView;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.common.Constants;
import com.taobao.movie.android.common.IntentConstants;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.youkuvod.YouKuAccountManager;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.ChooseHeaderView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.DateUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppDirUtils;
import unnamed.AppInstallChecker;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.PermissionListenerAdapter;
import unnamed.PermissionUtil;
import unnamed.ProfileChangeEventFactory;
import unnamed.ResourceUtils;
import unnamed.ShareResultNotifier;
import unnamed.SingleTaskListenerBase;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcatUtils;
import unnamed.StringUtils3;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UploadTaskState;
import unnamed.UserInfo;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtTracker2;

/**
 * Implements View.OnClickListener only for the Weibo, avatar and bind-info rows; the gender,
 * nickname, description, birthday and youku rows get their own anonymous listeners in initView.
 */
public class UserProfileActivity extends BaseToolBarActivity implements View.OnClickListener, IUserProfileView {
    /**
     * Extra keys read back from the editor activities' result intents in onActivityResult.
     */
    public static String DESC = "desc";
    public static String NICK_NAME = "nickname";
    public static String ORDER_PHONE = "KEY_USER_PHONE";
    /**
     * Request codes pair each startActivityForResult call with a branch of onActivityResult; an
     * avatar goes through 4 (gallery) or 5 (camera), then 6 (crop), while the Weibo authorization
     * uses the literal 10086 instead of a field.
     */
    public static int REQUEST_MODIFY_HEADER_CAMERA = 5;
    public static int REQUEST_MODIFY_HEADER_CROP = 6;
    public static int REQUEST_MODIFY_HEADER_PIC = 4;
    public static int REQUEST_MODIFY_NICKNAME_NUM = 2;
    public static int REQUEST_MODIFY_ORDER_PHONE = 7;
    public static int REQUEST_MODIFY_PHONE_NUM = 1;
    public static int REQUEST_MODIFY_USERDESC_NUM = 3;
    public static int REQUEST_MODIFY_USER_GENDER_NUM = 1006;
    public static String USER_GENDER = "userGender";
    private View birthdayContainerView;
    private SimpleDraweeView circularImageView;
    private boolean fromOffSingle;
    private View genderContainerView;
    private TextView genderView;
    private boolean hasCallCamera = false;
    private View headContainerView;
    /**
     * Receives the result of queryProfile after an avatar upload; a null or false result counts as
     * a failure just like onFail, and both paths dismiss the progress dialog and report through
     * uploadException.
     */
    MtopResultListener<Boolean> iconlistener = new MtopResultListener<Boolean>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void hitCache(boolean z, Boolean bool) {
        }

        @Override
        public void onSuccess(Boolean bool) {
            UserProfileActivity.this.cancelDialog();
            if (bool == null || !bool.booleanValue()) {
                UserProfileActivity.this.toast("头像数据更新错误", 0);
                UserProfileActivity.this.uploadException("头像数据更新错误 onSuccess+ ");
                return;
            }
            // urlLocation was set by upload's success callback just before queryProfile ran, so it
            // holds the uploaded file's URL here.
            if (!TextUtils.isEmpty(UserProfileActivity.this.urlLocation)) {
                UserProfileActivity userProfileActivity = UserProfileActivity.this;
                userProfileActivity.fireUserProfileChangeEvent(userProfileActivity.urlLocation, null, null, null, null);
            }
            // Reloads from the server so that updateUserProfileUI redraws the avatar from the
            // fresh profile.
            UserProfileActivity.this.userProfilePresenter.loadProfile();
        }

        @Override
        public void onFail(int i, int i2, String str) {
            UserProfileActivity.this.cancelDialog();
            // A message from the server is preferred over the generic text.
            if (!TextUtils.isEmpty(str)) {
                UserProfileActivity.this.toast(str, 0);
            } else {
                UserProfileActivity.this.toast("头像数据更新错误", 0);
            }
            UserProfileActivity.this.uploadException(StringConcatUtils.concat("头像数据更新错误 onFail+ ", str));
        }
    };
    private View nickNameContainerView;
    private TextView nickNameView;
    /**
     * Overwritten in onCreate by the needBack extra, which becomes null when the extra is absent;
     * only the exact value "true" makes onUserBirthdayChange leave the screen, so null acts like
     * "false".
     */
    private String needGoBackAfterBirthday = "false";
    private View orderPhoneContainerView;
    private TextView orderPhoneNumberTextView;
    private View taobaoBindInfoView;
    private TextView taobaoBindPhone;
    private TextView taobaoNickName;
    private MToolBar toolbar;
    /**
     * URL of the last uploaded avatar, written by upload's success callback and read by
     * iconlistener and fireUserProfileChangeEvent.
     */
    private String urlLocation;
    private View userBirthDayArrowView;
    private TextView userBirthDayView;
    private View userDescContainerView;
    private TextView userDescView;
    private TextView userInfoTips;
    private UserProfilePresenter userProfilePresenter;
    private View weiboContainerView;
    private YouKuAccountManager youKuAccountManager;
    private TextView youkuAccount;
    private TextView youkuSateTxt;

    private void callforcamera() {
        // The capture is refused unless external storage reports the "mounted" state.
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Fixed file name, so each capture overwrites the previous temporary avatar file.
                File file = new File(AppDirUtils.getCacheDir(this), "__tmp_avatar.jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra("output", FileProvider.getUriForFile(this, IntentConstants.FILE_PROVIDER_AUTHORITY, file));
                } else {
                    intent.putExtra("output", Uri.fromFile(file));
                }
                startActivityForResult(intent, REQUEST_MODIFY_HEADER_CAMERA);
                this.hasCallCamera = true;
            } catch (Exception e2) {
                toast("没有可用的相机应用!", 1);
            }
        } else {
            toast("找不到存储卡，拍照功能无法使用", 0);
        }
    }

    private void callforimg() {
        try {
            Intent intent = new Intent();
            // Asks a picker app for one image from the shared media store; the chosen content URI
            // comes back under REQUEST_MODIFY_HEADER_PIC.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.setAction("android.intent.action.PICK");
            startActivityForResult(intent, REQUEST_MODIFY_HEADER_PIC);
        } catch (Exception e2) {
            toast("没有可用的图片应用!", 1);
        }
    }

    private void cancelDialog() {
        dismissProgressDialog();
    }

    /**
     * The camera opens only after the permission is granted; a denial leaves the screen unchanged
     * because only onPermissionGranted is overridden.
     */
    private void checkcamera() {
        PermissionUtil.requestCameraPermission(this, new PermissionListenerAdapter() {

            @Override
            public void onPermissionGranted() {
                UserProfileActivity.this.callforcamera();
            }
        }, ResourceUtils.getString4(R.string.permission_request_des_camera_user_portal));
    }

    /**
     * Sends a click event only when the screen was opened with hide_taobao_alipay set; the row id
     * picks the event name, and any other id returns without tracking.
     */
    private void doUT(View view) {
        String str;
        if (this.fromOffSingle && view != null) {
            int id = view.getId();
            if (id == R.id.user_nickdesc_rl) {
                str = "HighlightClickForSingles";
            } else if (id == R.id.user_nickname_rl) {
                str = "NickClickForSingles";
            } else if (id == R.id.user_headicon_rl) {
                str = "AvatarClickForSingles";
            } else if (id != R.id.user_gender_rl) {
                return;
            } else {
                str = "GenderClickForSingles";
            }
            onUTButtonClick(str);
        }
    }

    /**
     * With a valid session the user is only told authorization succeeded; otherwise
     * WeiboAuthActivity runs and its token comes back to onActivityResult under request code
     * 10086.
     */
    private void doWeiboAuthAction() {
        if (!this.userProfilePresenter.isWeiboSessionValid()) {
            Intent intent = new Intent(this, (Class<?>) WeiboAuthActivity.class);
            Map<String, String> map = IntentConstants.hostToAppId;
            startActivityForResult(intent, 10086);
            return;
        }
        toast("授权成功", 0);
    }

    /**
     * Arguments are icon, nick, gender, highlight and order phone, and only the first four go into
     * the posted event, where an empty icon falls back to urlLocation. On the cached profile,
     * icon, nick, gender and phone change only when non-empty, while highlight changes whenever it
     * is non-null, so an empty description does clear it.
     */
    private void fireUserProfileChangeEvent(String str, String str2, String str3, String str4, String str5) {
        EventBus c2 = EventBus.getDefault();
        c2.post(ProfileChangeEventFactory.create(TextUtils.isEmpty(str) ? this.urlLocation : str, str2, str3, str4));
        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
        // The event has already been posted at this point; a missing cached profile only skips the
        // local patch.
        if (userProfile == null) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            userProfile.userIcon = str;
        }
        if (!TextUtils.isEmpty(str2)) {
            userProfile.userNick = str2;
        }
        if (!TextUtils.isEmpty(str3)) {
            userProfile.gender = str3;
        }
        if (str4 != null) {
            userProfile.highlight = str4;
        }
        if (!TextUtils.isEmpty(str5)) {
            userProfile.userPhone = str5;
        }
    }

    /**
     * Parses "yyyy-MM-dd" into year, zero-based month and day, the form DatePickerDialog expects;
     * "1995-03-07" gives [1995, 2, 7]. A parse failure returns null, which showDatePicker replaces
     * with its default date.
     */
    private Integer[] getBirthday(@NonNull String str) {
        Integer[] numArr = new Integer[3];
        SimpleDateFormat simpleDateFormat = DateUtils.getSimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = simpleDateFormat.parse(str);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
            numArr[0] = Integer.valueOf(instance.get(1));
            numArr[1] = Integer.valueOf(instance.get(2));
            numArr[2] = Integer.valueOf(instance.get(5));
            return numArr;
        } catch (Exception e2) {
            Logger4.printStack(e2);
            return null;
        }
    }

    /**
     * Turns "1995-03-07" into "3月7日", with parseInt dropping the leading zeros. Input that does
     * not split into three parts is returned unchanged, as is input whose parts are not numbers;
     * empty or null gives an empty string.
     */
    private String getFormatBirthDay(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            String[] split = str.split("-");
            if (split.length == 3) {
                return Integer.parseInt(split[1]) + "月" + Integer.parseInt(split[2]) + "日";
            }
        } catch (Exception e2) {
            Logger4.logException("getFormatBirthDay", e2);
        }
        return str;
    }

    /**
     * Zero-pads to two digits: 5 becomes "05", 12 stays "12".
     */
    private String getFormatDay(int i2) {
        return i2 < 10 ? StringUtils3.appendInt("0", i2) : StringUtils3.appendInt("", i2);
    }

    /**
     * attachView lets the presenter call back through IUserProfileView until detachView runs in
     * onDestroy.
     */
    private void initPresenter() {
        UserProfilePresenter userProfilePresenter2 = new UserProfilePresenter();
        this.userProfilePresenter = userProfilePresenter2;
        userProfilePresenter2.attachView(this);
    }

    /**
     * Must run after setContentView because every field here comes from findViewById. Weibo,
     * avatar and bind-info rows route to onClick, while gender, nickname and description each
     * start their editor with their own request code.
     */
    private void initView() {
        this.circularImageView = findViewById(R.id.user_headicon_cover);
        View findViewById = findViewById(R.id.activity_my_profile_weibo_container);
        this.weiboContainerView = findViewById;
        findViewById.setOnClickListener(this);
        this.headContainerView = findViewById(R.id.user_headicon_rl);
        this.headContainerView.setOnClickListener(this);
        this.taobaoNickName = findViewById(R.id.taobaoname);
        this.taobaoBindPhone = findViewById(R.id.phone_number);
        this.taobaoBindInfoView = findViewById(R.id.taobao_bind_info);
        this.taobaoBindInfoView.setOnClickListener(this);
        this.userInfoTips = findViewById(R.id.my_profile_userinfo_tips);
        this.birthdayContainerView = findViewById(R.id.user_birthday_rl);
        this.userBirthDayArrowView = findViewById(R.id.right_arrow_birthday);
        this.userBirthDayView = findViewById(R.id.userbirthday);
        this.genderContainerView = findViewById(R.id.user_gender_rl);
        this.genderView = findViewById(R.id.gender);
        this.genderContainerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UserProfileActivity.this.doUT(view);
                Intent intent = new Intent();
                intent.setClass(UserProfileActivity.this, EditorUserGenderActivity.class);
                UserProfileActivity.this.startActivityForResult(intent, UserProfileActivity.REQUEST_MODIFY_USER_GENDER_NUM);
            }
        });
        this.nickNameContainerView = findViewById(R.id.user_nickname_rl);
        this.nickNameView = findViewById(R.id.usernick);
        this.nickNameContainerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UserProfileActivity.this.doUT(view);
                Intent intent = new Intent();
                intent.setClass(UserProfileActivity.this, EditorUserNickActivity.class);
                UserProfileActivity.this.startActivityForResult(intent, UserProfileActivity.REQUEST_MODIFY_NICKNAME_NUM);
            }
        });
        this.userDescContainerView = findViewById(R.id.user_nickdesc_rl);
        this.userDescView = findViewById(R.id.userdesc);
        this.userDescContainerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UserProfileActivity.this.doUT(view);
                Intent intent = new Intent();
                intent.setClass(UserProfileActivity.this, EditorUserDescActivity.class);
                UserProfileActivity.this.startActivityForResult(intent, UserProfileActivity.REQUEST_MODIFY_USERDESC_NUM);
            }
        });
        // Registered before the birthday state is read, so a MemberChangeResultVO posted
        // afterwards reaches onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        MemberChangeResultVO memberChangeResultVO = UserProfileManager.getInstance().getMemberChangeResult(true);
        // Without cached member data the row stays editable, and the picker opens on its default
        // date because an empty array fails the length check in showDatePicker.
        if (memberChangeResultVO != null) {
            onUserBirthdayInit(memberChangeResultVO);
        } else {
            this.userBirthDayView.setText("请选择生日");
            this.userBirthDayArrowView.setVisibility(View.VISIBLE);
            this.birthdayContainerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UserProfileActivity.this.showDatePicker(new Integer[0]);
                }
            });
        }
        // This extra hides the birthday and account-binding rows and also switches on the click
        // tracking in doUT.
        boolean booleanExtra = getIntent().getBooleanExtra("hide_taobao_alipay", false);
        this.fromOffSingle = booleanExtra;
        if (booleanExtra) {
            this.birthdayContainerView.setVisibility(View.GONE);
            this.taobaoBindInfoView.setVisibility(View.GONE);
            findViewById(R.id.between_taobo_alipay).setVisibility(View.GONE);
            findViewById(R.id.between_desc_taobao).setVisibility(View.GONE);
            findViewById(R.id.modify_userinfo_tips).setVisibility(View.VISIBLE);
        }
        this.youkuSateTxt = findViewById(R.id.user_youku_account_stat);
        this.youkuAccount = findViewById(R.id.user_youku_account);
        // The row is shown only when the config value is exactly "true", which is also the default
        // when the key is missing.
        boolean showYouku = ConfigUtil.getConfigCenterString("youkuShowAccount", "true").equals("true");
        findViewById(R.id.my_youku_container).setVisibility(showYouku ? View.VISIBLE : View.GONE);
        findViewById(R.id.my_youku_container).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UserProfileActivity.this.onUTButtonClick("YoukuBindAccountClick");
                // Opens the binding page through MovieNavigator; onResume reloads the profile
                // whenever this screen comes back to the front.
                MovieNavigator.canOpenUrl(UserProfileActivity.this, Constants.getBindUrl());
            }
        });
        // The order-phone row keeps its layout state until updateUserProfileUI shows or hides it
        // and attaches its click handler.
        this.orderPhoneContainerView = findViewById(R.id.rl_order_phone);
        this.orderPhoneNumberTextView = findViewById(R.id.tv_order_phone_number);
    }

    /**
     * Three states. Null clears the row and hides the arrow. updBirthdayStatus true shows the
     * stored date read-only with the click handler removed. False keeps the row editable, and the
     * picker then starts from the stored date when there is one.
     */
    private void onUserBirthdayInit(MemberChangeResultVO memberChangeResultvo) {
        if (memberChangeResultvo == null) {
            this.userBirthDayView.setText("");
            this.userBirthDayArrowView.setVisibility(View.GONE);
        } else if (memberChangeResultvo.updBirthdayStatus) {
            this.userBirthDayView.setText(getFormatBirthDay(memberChangeResultvo.birthday));
            this.userBirthDayArrowView.setVisibility(View.GONE);
            this.birthdayContainerView.setOnClickListener(null);
        } else {
            if (!TextUtils.isEmpty(memberChangeResultvo.birthday)) {
                this.userBirthDayView.setText(getFormatBirthDay(memberChangeResultvo.birthday));
            } else {
                this.userBirthDayView.setText("请选择生日");
            }
            this.userBirthDayArrowView.setVisibility(View.VISIBLE);
            this.birthdayContainerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // getBirthday returns null for an unparsable date, and null falls back to the
                    // picker's default date.
                    UserProfileActivity.this.showDatePicker(!TextUtils.isEmpty(memberChangeResultvo.birthday) ? UserProfileActivity.this.getBirthday(memberChangeResultvo.birthday) : null);
                }
            });
        }
    }

    private void showDialog(String str) {
        showProgressDialog(str);
    }

    /**
     * Shows a progress dialog, then uploads the cropped file at the given path; on success the
     * resulting URL goes to queryProfile, and both callbacks dismiss the dialog first.
     */
    private void upload(String str) {
        showDialog("上传图片中...");
        FileUploader uploader = FileUploader.getInstance().create();
        uploader.setListener(new SingleTaskListenerBase() {

            @Override
            public void onAllSuccess(@NonNull List<UploadTaskState> list) {
                super.onAllSuccess(list);
                UserProfileActivity.this.cancelDialog();
                // Only the first task's result is used; an empty list or a missing result just
                // closes the dialog, with no message.
                if (list.size() > 0 && list.get(0).getResult() != null) {
                    UserProfileActivity.this.urlLocation = list.get(0).getResult().getFileUrl();
                    if (TextUtils.isEmpty(UserProfileActivity.this.urlLocation)) {
                        UserProfileActivity.this.toast("上传图片错误，请重试", 0);
                        UserProfileActivity.this.uploadException("上传图片错误，请重试 onFinish+ ");
                        return;
                    }
                    // A false return means the profile request did not start, so iconlistener will
                    // not fire and the error is shown here instead.
                    if (!UserProfileActivity.this.userProfilePresenter.queryProfile(UserProfileActivity.this.urlLocation, UserProfileActivity.this.iconlistener)) {
                        UserProfileActivity.this.cancelDialog();
                        UserProfileActivity.this.toast("头像数据更新错误", 0);
                        UserProfileActivity.this.uploadException("头像数据更新错误 onFinish+ ");
                    } else {
                        // Other screens learn of the new avatar through this event only when a
                        // logged-in user id is present.
                        String str = LoginHelper.getLoginInfo().userId;
                        if (!TextUtils.isEmpty(str)) {
                            EventBus.getDefault().post(new OnUserAvatarEditEvent(str, UserProfileActivity.this.urlLocation));
                            UserProfileActivity userProfileActivity = UserProfileActivity.this;
                            userProfileActivity.urlLocation = userProfileActivity.urlLocation;
                        }
                    }
                }
            }

            @Override
            public void onFailure(UploadErrorCode code, @NonNull List<UploadTaskState> list) {
                UserProfileActivity.this.cancelDialog();
                UserProfileActivity.this.toast("上传图片错误，请重试", 0);
                UserProfileActivity.this.uploadException("上传图片错误，请重试 onError+ ");
            }
        });
        uploader.upload(str);
    }

    /**
     * Reports a failure as a tracking event tagged with the login display nick and the cached
     * profile nick, or a fixed fallback when no profile is cached. Any exception while building
     * the event is logged instead, so a reporting failure does not reach the caller.
     */
    private void uploadException(String str) {
        try {
            UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
            UtTracker2.trackControlOnPage("userprofileactivity", str + LoginHelper.getLoginInfo().displayNick, userProfile != null ? userProfile.userNick : "未获取");
        } catch (Exception unused) {
            Logger4.error("userprofileactivity", "上传图片错误，请重试");
        }
    }

    /**
     * The title bar's back button behaves like the system back key.
     */
    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setTitle(getString(R.string.my_profile_activity_title));
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UserProfileActivity.this.onBackPressed();
            }
        });
        mTitleBar.setLineVisable(true);
    }

    /**
     * Called from onCreate after setContentView, since it looks up the toolbar view.
     */
    protected void initToolbar() {
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setType(1);
        setSupportActionBar(this.toolbar);
    }

    /**
     * View callback for the Weibo binding outcome; it only shows a toast.
     */
    @Override
    public void notifyWeiboAuth(boolean result) {
        if (result) {
            toast("授权成功", 0);
        } else {
            toast("授权失败", 0);
        }
    }

    /**
     * Nickname, gender and description results are checked first; the remaining branches cover
     * Weibo authorization, the gallery, camera and crop steps of the avatar, and the order phone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFY_NICKNAME_NUM) {
            // An empty nickname is ignored, so the row and the cache keep the old value.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String stringExtra = data.getStringExtra(NICK_NAME);
                if (!TextUtils.isEmpty(stringExtra)) {
                    this.nickNameView.setText(stringExtra);
                    fireUserProfileChangeEvent(null, stringExtra, null, null, null);
                    UserProfileManager.getInstance().updateUserNick(stringExtra);
                }
            }
        } else if (requestCode == REQUEST_MODIFY_USER_GENDER_NUM) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String stringExtra2 = data.getStringExtra(USER_GENDER);
                String str = "";
                if (!TextUtils.isEmpty(stringExtra2)) {
                    // Any gender value starting with m or M shows 男, every other non-empty value 女,
                    // and an empty value clears the label.
                    str = stringExtra2.toLowerCase().startsWith("m") ? "男" : "女";
                }
                this.genderView.setText(str);
                fireUserProfileChangeEvent(null, null, stringExtra2, null, null);
            }
        } else if (requestCode == REQUEST_MODIFY_USERDESC_NUM) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Unlike the nickname, an empty description is applied, so the row can be cleared;
                // a null extra leaves the cached highlight untouched because
                // fireUserProfileChangeEvent skips null.
                String stringExtra3 = data.getStringExtra(DESC);
                this.userDescView.setText(stringExtra3);
                fireUserProfileChangeEvent(null, null, null, stringExtra3, null);
            }
        } else {
            Map<String, String> map = IntentConstants.hostToAppId;
            // The result code is not checked here; a missing intent and an invalid session token
            // both count as failure and notify ShareResultNotifier.
            if (requestCode == 10086) {
                Oauth2AccessToken oauth2AccessToken = null;
                if (data != null) {
                    oauth2AccessToken = Oauth2AccessToken.parseAccessToken(data.getExtras());
                }
                if (oauth2AccessToken == null || !oauth2AccessToken.isSessionValid()) {
                    toast("授权失败", 0);
                    ShareResultNotifier.notifyResult(ShareChannel.WEIBO, 1002);
                    return;
                }
                this.userProfilePresenter.bindWeibo(oauth2AccessToken);
            } else if (requestCode == REQUEST_MODIFY_HEADER_PIC) {
                // The picked image URI goes on to CropImageActivity; a cancel is silent, and any
                // other non-OK code is reported.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri data2 = data.getData();
                        if (data2 != null) {
                            Intent intent = new Intent(this, CropImageActivity.class);
                            intent.setData(data2);
                            startActivityForResult(intent, REQUEST_MODIFY_HEADER_CROP);
                        }
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    toast("照片获得错误，请重试", 0);
                    uploadException("照片获得错误，请重试 code+ " + REQUEST_MODIFY_HEADER_PIC);
                }
            } else if (requestCode == REQUEST_MODIFY_HEADER_CAMERA) {
                if (resultCode == Activity.RESULT_OK) {
                    // Unlike the gallery path, the crop activity starts without data.
                    startActivityForResult(new Intent(this, CropImageActivity.class), REQUEST_MODIFY_HEADER_CROP);
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    toast("照片获得错误，请重试", 0);
                    uploadException("照片获得错误，请重试 code+ " + REQUEST_MODIFY_HEADER_CAMERA);
                }
            } else if (requestCode == REQUEST_MODIFY_HEADER_CROP) {
                // The crop activity returns the local path of the cropped image under "avatarurl",
                // and upload sends that file to the server.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String stringExtra5 = data.getStringExtra("avatarurl");
                        if (!TextUtils.isEmpty(stringExtra5)) {
                            upload(stringExtra5);
                        } else {
                            uploadException(StringBuilderUtil2.createBuilder("获得url错误+").append(REQUEST_MODIFY_HEADER_CROP).toString());
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        String stringExtra6 = data.getStringExtra("error");
                        if (!TextUtils.isEmpty(stringExtra6)) {
                            toast(stringExtra6, 0);
                        }
                    }
                } else {
                    toast("照片裁减错误，请重试", 0);
                    uploadException("照片裁减错误，请重试 code+ " + REQUEST_MODIFY_HEADER_CROP);
                }
            } else if (requestCode == REQUEST_MODIFY_ORDER_PHONE && resultCode == Activity.RESULT_OK && data != null) {
                String stringExtra4 = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(stringExtra4)) {
                    this.orderPhoneNumberTextView.setText(stringExtra4);
                    fireUserProfileChangeEvent(null, null, null, null, stringExtra4);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The avatar row opens a chooser inside a dialog: choice 0 picks from the gallery, and
        // choice 1 goes through the camera permission check.
        if (v.getId() == R.id.activity_my_profile_weibo_container) {
            doWeiboAuthAction();
        } else if (v.getId() == R.id.user_headicon_rl) {
            doUT(v);
            ChooseHeaderView chooseHeaderView = new ChooseHeaderView(this);
            chooseHeaderView.addListener(new ChooseHeaderView.onClickListener() {

                @Override
                public void onClicked(int i) {
                    if (i == 0) {
                        UserProfileActivity.this.callforimg();
                    } else if (i == 1) {
                        UserProfileActivity.this.checkcamera();
                    }
                    UserProfileActivity.this.dismissProgressDialog();
                }
            });
            alert("更改头像", null, null, null, null, null, Boolean.TRUE, chooseHeaderView, false, true);
        } else if (v.getId() == R.id.taobao_bind_info) {
            // Account details are edited in another app; when its package is installed the dialog
            // offers to launch it, otherwise it only explains.
            if (AppInstallChecker.isInstalled("com.taobao.taobao")) {
                alert("", "修改淘宝账户手机号及其他信息需要登录淘宝进行修改", "去淘宝", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppInstallChecker.launch(UserProfileActivity.this, "com.taobao.taobao");
                        dialogInterface.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            } else {
                alert("", "修改淘宝账户手机号及其他信息需要登录淘宝进行修改", "我知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, null, null);
            }
        }
    }

    /**
     * Order matters: status bar styling comes before super.onCreate, views before the presenter,
     * and the presenter before the first UI fill. The cached profile is drawn at once, and
     * onResume then reloads it from the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(com.taobao.movie.android.R.layout.activity_my_profile);
        initToolbar();
        setUTPageEnable(true);
        setUTPageName("Page_MVProfileInfoView");
        startExpoTrack(this);
        initView();
        initPresenter();
        this.youKuAccountManager = new YouKuAccountManager(this);
        updateLoginInfoUI(this.userProfilePresenter.getLoginInfo());
        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
        if (userProfile != null) {
            updateUserProfileUI(userProfile);
        }
        try {
            // getStringExtra returns null when the extra is absent.
            this.needGoBackAfterBirthday = getIntent().getStringExtra("needBack");
        } catch (Exception e2) {
            Logger4.logException("needGoBackAfterBirthday", e2);
        }
    }

    /**
     * Releases the account manager, detaches the presenter and unregisters from EventBus, matching
     * the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.youKuAccountManager.release();
        this.userProfilePresenter.detachView(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of its method name. Null results and a
     * finishing activity are ignored, so the null branch of onUserBirthdayInit is never reached
     * from here.
     */
    public void onEventMainThread(MemberChangeResultVO memberChangeResultvo) {
        if (!isFinishing() && memberChangeResultvo != null) {
            onUserBirthdayInit(memberChangeResultvo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns, so edits made on other screens or in other apps
        // show up.
        if (this.userProfilePresenter != null && !isFinishing()) {
            this.userProfilePresenter.loadProfile();
            // Starts a background login when the Youku cookies have expired.
            this.youKuAccountManager.isYoukuLoggedIn();
        }
    }

    /**
     * After a successful save the birthday becomes read-only: the arrow is hidden and the click
     * handler removed. With needBack set to "true" the screen then closes.
     */
    @Override
    public void onUserBirthdayChange(String birthday) {
        if (UiUtils.isActivityAlive(this)) {
            dismissProgressDialog();
            if (!TextUtils.isEmpty(birthday)) {
                this.userBirthDayView.setText(getFormatBirthDay(birthday));
            } else {
                this.userBirthDayView.setText("");
            }
            this.userBirthDayArrowView.setVisibility(View.GONE);
            this.birthdayContainerView.setOnClickListener(null);
            if (TextUtils.equals(this.needGoBackAfterBirthday, "true")) {
                onBackPressed();
            }
        }
    }

    /**
     * Dismisses the dialog shown by updateUserBirthDay and leaves the row editable, so the user
     * can try again.
     */
    @Override
    public void onUserBirthdayChangeFail(String message) {
        if (UiUtils.isActivityAlive(this)) {
            dismissProgressDialog();
            if (!TextUtils.isEmpty(message)) {
                ToastHelper2.showToast(0, message, false);
            } else {
                ToastHelper2.showToast(0, "设置生日失败，请重试", false);
            }
        }
    }

    /**
     * Null clears the nick label.
     */
    @Override
    public void updateLoginInfoUI(UserInfo userInfo) {
        if (userInfo == null) {
            this.taobaoNickName.setText("");
        } else {
            this.taobaoNickName.setText(userInfo.displayNick);
        }
    }

    /**
     * Nickname, avatar, description and bound phone are only overwritten when non-empty, so a
     * blank server value keeps what is already shown. Gender, the youkuDisplayName labels, the
     * tips and the order-phone row are always recomputed.
     */
    @Override
    public void updateUserProfileUI(UserProfile userProfile) {
        if (userProfile != null) {
            if (!TextUtils.isEmpty(userProfile.userNick)) {
                this.nickNameView.setText(userProfile.userNick);
            }
            if (!TextUtils.isEmpty(userProfile.userIcon)) {
                this.circularImageView.setUrl(userProfile.userIcon);
                // The tag keeps the shown URL on the view.
                this.circularImageView.setTag(userProfile.userIcon);
            }
            if (!TextUtils.isEmpty(userProfile.highlight)) {
                this.userDescView.setText(userProfile.highlight);
            }
            if (TextUtils.isEmpty(userProfile.youkuDisplayName)) {
                this.youkuSateTxt.setText("");
                this.youkuSateTxt.setVisibility(View.GONE);
            } else {
                this.youkuSateTxt.setText("点击换绑其他账号");
                this.youkuSateTxt.setVisibility(View.VISIBLE);
            }
            this.youkuAccount.setText(TextUtils.isEmpty(userProfile.youkuDisplayName) ? "点击绑定" : userProfile.youkuDisplayName);
            if (!TextUtils.isEmpty(userProfile.taobaoUserPhone)) {
                this.taobaoBindPhone.setText(userProfile.taobaoUserPhone);
                this.taobaoBindPhone.setVisibility(View.VISIBLE);
            }
            String str = "";
            if (!TextUtils.isEmpty(userProfile.gender)) {
                // Same mapping as for the gender result: values starting with m or M show 男, and
                // other non-empty values show 女.
                str = userProfile.gender.toLowerCase().startsWith("m") ? "男" : "女";
            }
            this.genderView.setText(str);
            if (!TextUtils.isEmpty(userProfile.userPageTip)) {
                this.userInfoTips.setVisibility(View.VISIBLE);
                this.userInfoTips.setText(userProfile.userPageTip);
            } else {
                this.userInfoTips.setVisibility(View.GONE);
            }
            // The click handler captures this number so the editor opens prefilled, and its result
            // comes back as REQUEST_MODIFY_ORDER_PHONE.
            if (!TextUtils.isEmpty(userProfile.userPhone)) {
                String str2 = userProfile.userPhone;
                this.orderPhoneContainerView.setVisibility(View.VISIBLE);
                this.orderPhoneNumberTextView.setText(str2);
                this.orderPhoneContainerView.setOnClickListener(v -> SeatUiUtil.openEditUserPhoneAndLoad(this, str2, "UserProfileActivity", REQUEST_MODIFY_ORDER_PHONE, false));
                return;
            }
            this.orderPhoneContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void changePhoneView(int pagerlength) {
    }

    /**
     * A missing or incomplete date falls back to year 1990, month 0 and day 1, which is 1 January
     * 1990 because the month is zero-based.
     */
    private void showDatePicker(Integer... birthdays) {
        try {
            // Sets the JVM default locale from the resource configuration before the dialog is
            // built; any failure is ignored.
            Locale.setDefault(getResources().getConfiguration().locale);
        } catch (Exception e2) {
        }
        if (birthdays == null || birthdays.length < 3 || birthdays[0] == null || birthdays[1] == null || birthdays[2] == null) {
            birthdays = new Integer[]{1990, 0, 1};
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so March arrives as 2 and becomes "03", giving for
                // example "1995-03-07".
                UserProfileActivity.this.updateUserBirthDay(year + "-" + UserProfileActivity.this.getFormatDay(monthOfYear + 1) + "-" + UserProfileActivity.this.getFormatDay(dayOfMonth));
            }
        }, birthdays[0].intValue(), birthdays[1].intValue(), birthdays[2].intValue()).show();
    }

    /**
     * Asks for confirmation before saving. Only the confirm button with a non-empty date shows the
     * progress dialog and calls the presenter, whose answer comes back through
     * onUserBirthdayChange or onUserBirthdayChangeFail; cancel does nothing.
     */
    private void updateUserBirthDay(String birthday) {
        alert("", "生日一旦设置不可修改，是否确认？", "确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!TextUtils.isEmpty(birthday)) {
                    UserProfileActivity.this.showProgressDialog("");
                    UserProfileActivity.this.userProfilePresenter.updateBirthday(birthday);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

}
