/*
 * Shows a storage browser in which the user picks either a file or a folder for a request
 * identified by a session id, and reports the outcome to PickerResultHolder. onCreate reads the
 * options from the launching Intent, builds the views, then checks read or write storage
 * permission. Only once permission is held does initFileList set external storage as the root and
 * load the first listing. Opening a directory or going back to its parent changes currentPath and
 * calls loadFileList, which lists on an IO task and applies the result on the main thread. Cancel,
 * back at the root, confirm and permission denial each end the session with a cancel, a chosen
 * path or an error.
 */
package com.alipay.mobile.aompfilemanager.filepicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.aompfilemanager.ConfirmOkListener;
import com.alipay.mobile.aompfilemanager.R;
import com.alipay.mobile.aompfilemanager.filepicker.callback.AlertDialogBiz;
import com.alipay.mobile.aompfilemanager.filepicker.callback.FileSelectListener;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.util.List;

/**
 * Implements PickerHost, so other code can show or hide a loading dialog and close the picker
 * through showLoading, hideLoading and closeActivity.
 */
public class FilePickerMainActivity extends BaseFragmentActivity implements PickerHost {
    TextView emptyView;
    private ImageButton closeButton;
    Button confirmButton;
    TextView directoryTextView;
    RecyclerView recyclerView;
    /**
     * Stays null until initFileList runs, which happens only after permission is granted; the
     * confirm handler checks for null for this reason.
     */
    PromptCancelListener adapter;
    FPickerRequest.EPickerOption pickerOption;
    String sessionId;
    /**
     * The directory being shown. It is null until initFileList succeeds, and loadFileList compares
     * against it to drop results for a directory the user has already left.
     */
    String currentPath;
    /**
     * Top of navigation: pressing back while at this path ends the session instead of moving up.
     */
    String rootPath;
    /**
     * Defaults to true when the extra is absent; when false the picker stays open after reporting
     * a path.
     */
    boolean closeAfterCallback;
    /**
     * Defaults to false; it selects both the write or read permission checker and the matching
     * denial messages.
     */
    boolean requireWritePermit;

    private String displayFileName;
    private String displayIconPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker_main);

        Intent intent = getIntent();
        sessionId = intent.getStringExtra("REQ_SESSION_ID");
        closeAfterCallback = intent.getBooleanExtra("CLOSE_AFTER_CALLBACK", true);
        // May be null if the extra is missing; null is not EPICKER_OPTION_FILE, so the picker then
        // behaves in folder mode (folder title, confirm enabled, currentPath reported).
        pickerOption = (FPickerRequest.EPickerOption) intent.getSerializableExtra("PICKER_OPTION");
        displayFileName = intent.getStringExtra("DISPLAY_FILE_NAME");
        displayIconPath = intent.getStringExtra("DISPLAY_ICON_LOCAL_PATH");
        requireWritePermit = intent.getBooleanExtra("REQUIRE_WRITE_PERMIT", false);

        // Views must exist before the permission check, because initFileList and the denial path
        // use confirmButton, emptyView and directoryTextView.
        initViews();
        checkStoragePermission();
    }

    @Override
    public void onBackPressed() {
        // A non-null recyclerView means initFileList has run; without it, back simply cancels the
        // session.
        if (currentPath != null && recyclerView != null) {
            File parentDir = new File(currentPath);
            String parentPath = parentDir.getParent();
            // At the root or the top of the filesystem back cancels and closes; otherwise it moves
            // up, e.g. root/Download becomes root and the list reloads scrolled to the top.
            if (currentPath.equals(rootPath) || parentPath == null) {
                ConfirmOkListener.log("FilePicker", "user trigger back.");
                PickerResultHolder.getInstance().cancel(sessionId);
                super.onBackPressed();
            } else {
                currentPath = parentPath;
                loadFileList(true);
            }
        } else {
            ConfirmOkListener.log("FilePicker", "user trigger back.");
            PickerResultHolder.getInstance().cancel(sessionId);
            super.onBackPressed();
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmOkListener.log("FilePicker", "user clicked cancel.");
                PickerResultHolder.getInstance().cancel(sessionId);
                finish();
            }
        });

        confirmButton = findViewById(R.id.confirm_button);
        // In file mode confirm starts disabled until onSelectionChanged sees a selection; in other
        // modes the shown directory is itself an answer, so confirm starts enabled.
        confirmButton.setEnabled(pickerOption != FPickerRequest.EPickerOption.EPICKER_OPTION_FILE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // File mode reports the selected file's path; if nothing is selected, no path
                    // is reported.
                    if (pickerOption == FPickerRequest.EPickerOption.EPICKER_OPTION_FILE) {
                        FileModel selectedFile = adapter.getSelectedFile();
                        if (selectedFile != null) {
                            String finalPath = selectedFile.path;
                            PickerResultHolder.getInstance().onPathSelected(sessionId, finalPath, FilePickerMainActivity.this);
                            ConfirmOkListener.log("FilePicker", "got final selectedFile:" + (finalPath != null ? finalPath : ""));
                        }
                    } else {
                        // Folder mode reports the directory currently shown, not any row in the
                        // list.
                        PickerResultHolder.getInstance().onPathSelected(sessionId, currentPath, FilePickerMainActivity.this);
                    }
                    // When closeAfterCallback is false the activity stays open after reporting;
                    // closeActivity can finish it later.
                    if (closeAfterCallback) {
                        finish();
                    }
                }
            }
        });
        emptyView = findViewById(R.id.empty_view);
        directoryTextView = findViewById(R.id.directory_text_view);
        TextView titleView = findViewById(R.id.title_view);

        if (pickerOption == FPickerRequest.EPickerOption.EPICKER_OPTION_FILE) {
            titleView.setText(R.string.choose_file);
        } else {
            titleView.setText(R.string.choose_folder);
        }

        // The destination file preview appears only in folder mode and only when a non-empty
        // display name was passed.
        if (pickerOption == FPickerRequest.EPickerOption.EPICKER_OPTION_FOLDER && !TextUtils.isEmpty(displayFileName)) {
            RelativeLayout desFileArea = findViewById(R.id.des_file_area);
            desFileArea.setVisibility(View.VISIBLE);
            TextView desFileNameView = findViewById(R.id.des_file_name);
            desFileNameView.setText(displayFileName);
            final ImageView thumbView = findViewById(R.id.image_thumb);
            if (!TextUtils.isEmpty(displayIconPath)) {
                // The icon is loaded asynchronously as a square of image_icon_size,
                // center-cropped; the displayer falls back to common_icon when no drawable comes
                // back. If the service is unavailable the thumbnail keeps its layout default.
                MultimediaImageService imageService = (MultimediaImageService) CommentGuideBiz.getService(MultimediaImageService.class.getName());
                if (imageService != null) {
                    APImageLoadRequest loadRequest = new APImageLoadRequest();
                    loadRequest.path = displayIconPath;
                    loadRequest.width = getResources().getDimensionPixelOffset(R.dimen.image_icon_size);
                    loadRequest.height = getResources().getDimensionPixelOffset(R.dimen.image_icon_size);
                    loadRequest.cutScaleType = CutScaleType.CENTER_CROP;
                    loadRequest.displayer = new APDisplayer() {
                        @Override
                        public void display(View view, Drawable dw, String path) {
                            if (dw != null) {
                                thumbView.setImageDrawable(dw);
                            } else {
                                thumbView.setImageResource(R.drawable.common_icon);
                            }
                        }
                    };
                    imageService.loadImage(loadRequest, "FilePicker");
                }
            } else {
                // Without an icon path the thumbnail is picked from the file name through
                // FileModel.getIconType.
                thumbView.setImageResource(FileModel.getIconResource(FileModel.getIconType(displayFileName)));
            }
        }
    }

    /**
     * Called only once storage permission is held, either directly from the check or from the
     * permission callback.
     */
    final void initFileList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = findViewById(R.id.files_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PromptCancelListener(pickerOption);
        recyclerView.setAdapter(adapter);
        // Opening a directory descends into it; each selection change enables confirm only while
        // the adapter holds a selected file.
        adapter.setListener(new FileSelectListener() {
            @Override
            public void onDirectoryClick(FileModel fileModel) {
                currentPath = fileModel.path;
                loadFileList(true);
            }
            @Override
            public void onSelectionChanged(FileModel fileModel) {
                confirmButton.setEnabled(adapter.getSelectedFile() != null);
            }
        });

        // If reading external storage throws, the error is logged and rootPath and currentPath
        // stay null, so nothing is listed and back cancels the session.
        try {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            currentPath = rootPath;
            loadFileList(false);
        } catch (Throwable e) {
            ConfirmOkListener.log("FilePicker", e);
        }
    }

    /**
     * Files are listed on an IO thread and the adapter is updated on the main thread. currentPath
     * is read when the task is scheduled, and a result for a path no longer current is dropped.
     */
    private void loadFileList(final boolean scrollToTop) {
        if (currentPath != null) {
            // Example: tapping folder A and then B quickly schedules two tasks; A's result arrives
            // with path A while currentPath is B and is discarded.
            final String path = currentPath;
            CommentGuideBiz.schedule(new Runnable() {
                @Override
                public void run() {
                    final List<FileModel> files = CommentGuideBiz.listFiles(path);
                    CommentGuideBiz.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!path.equals(currentPath)) {
                                return;
                            }
                            adapter.setData(files);
                            adapter.notifyDataSetChanged();
                            if (scrollToTop) {
                                recyclerView.scrollToPosition(0);
                            }

                            // dirName ends up as "" when rootPath is null, null at the root, or
                            // the last path segment, e.g. .../0/Download gives Download; a path
                            // ending in "/" leaves "".
                            String dirName = "";
                            if (rootPath != null) {
                                if (currentPath.equals(rootPath)) {
                                    dirName = null;
                                } else {
                                    int idx = currentPath.lastIndexOf("/");
                                    if (idx != -1 && idx + 1 < currentPath.length()) {
                                        dirName = currentPath.substring(idx + 1);
                                    }
                                }
                            }

                            // 更新显示路径
                            if (pickerOption == FPickerRequest.EPickerOption.EPICKER_OPTION_FILE) {
                                // In file mode the label is hidden at the root and shows the
                                // folder name elsewhere.
                                if (dirName == null) {
                                    directoryTextView.setVisibility(View.GONE);
                                    directoryTextView.setText("");
                                } else {
                                    directoryTextView.setVisibility(View.VISIBLE);
                                    directoryTextView.setText(dirName);
                                }
                            } else {
                                directoryTextView.setVisibility(View.VISIBLE);
                                // Folder mode always shows the label; a null or empty name, as at
                                // the root, falls back to the fixed storage label.
                                directoryTextView.setText("文件夹：" + (TextUtils.isEmpty(dirName) ? "手机存储" : dirName));
                            }

                            // The empty view shows for a null listing as well as an empty one.
                            if (files != null && files.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }, TaskScheduleService.ScheduleType.IO);
        }
    }

    @Override
    public void showLoading(final AlertDialogBiz alertDialog) {
        // The dialog is cancelable; when the user cancels it, loadingCanceled is called on the
        // given AlertDialogBiz, if one was passed.
        showProgressDialog("", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (alertDialog != null) {
                    alertDialog.loadingCanceled();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    private void checkStoragePermission() {
        // Write permission is checked when requireWritePermit is set, read permission otherwise.
        final DialogDismissListener permissionChecker = requireWritePermit ?
                DialogDismissListener.forWrite() : DialogDismissListener.forRead();

        // With permission already held the list loads at once; otherwise loading waits for
        // onResult.
        if (permissionChecker.hasPermission()) {
            ConfirmOkListener.log("FilePicker", "has storage permission.");
            initFileList();
        } else {
            permissionChecker.request(this, new DialogDismissListener.PermissionCallback<DialogDismissListener.PermissionResult>() {
                @Override
                protected boolean shouldCheck() {
                    return true;
                }
                @Override
                protected void onResult(DialogDismissListener.PermissionResult result) {
                    final int closedMessage = requireWritePermit ?
                            R.string.storage_write_permission_closed : R.string.storage_read_permission_closed;
                    final int denyMessage = requireWritePermit ?
                            R.string.storage_write_permission_deny : R.string.storage_read_permission_deny;


                    // A null result counts as a denial.
                    if (result != null && result.granted) {
                        ConfirmOkListener.log("FilePicker", "accept storage permission.");
                        initFileList();
                    } else {
                        final boolean alwaysDenied = result != null && result.alwaysDenied;
                        long delayMills = 0;
                        // On permanent denial a toast shows the closed message and the error
                        // report is delayed by 1000 ms so the toast is visible before the activity
                        // finishes; a one-time denial reports with no delay.
                        if (alwaysDenied) {
                            AUToast.makeToast(FilePickerMainActivity.this, 0,
                                    closedMessage, 1).show();
                            delayMills = 1000L;
                        }
                        CommentGuideBiz.scheduleDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ConfirmOkListener.log("FilePicker", "user no storage permission,always forbid:" + alwaysDenied);
                                int errorCode;
                                String errorMessage;
                                if (alwaysDenied) {
                                    // permission permanently denied by the user
                                    errorCode = 17;
                                    errorMessage = getString(closedMessage);
                                } else {
                                    // permission denied this time
                                    errorCode = 16;
                                    errorMessage = getString(denyMessage);
                                }
                                // The error is reported to PickerResultHolder before finish, so
                                // the session gets an outcome even though the picker closes.
                                PickerResultHolder.getInstance().notifyError(sessionId, errorCode, errorMessage);

                                finish();
                            }
                        }, delayMills);
                    }
                }
            });
        }
    }
}
