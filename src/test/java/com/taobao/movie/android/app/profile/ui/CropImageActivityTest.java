/*
 * Drives an avatar change end to end under Robolectric. A fake gallery is registered so the
 * profile's pick intent resolves, a PNG is written to the cache dir, and the test then delivers
 * both activity results by hand. The order matters: the pick result must reach the profile before
 * the profile starts the crop, and the crop must finish before its result is handed back.
 */
package com.taobao.movie.android.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A new avatar: on pg myprofile the avatar row offers the gallery; the picture picked there is cropped and
 * "use" hands the cropped square back to the profile, which uploads it (the upload server can't be had here, so the
 * profile says the upload failed).
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void aPickedPictureIsCroppedAndHandedToTheUpload() throws Exception {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Application app = RuntimeEnvironment.getApplication();
        // the phone's gallery, and a picture in it
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);
        File photo = new File(app.getCacheDir(), "photo.png");
        // The picture is 600x400, wider than tall, so cropping it to a square has something to cut
        // away.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity profile = FromStart.open(main, "tbmovie://taobao.com/myprofile");
        profile.findViewById(R.id.user_headicon_rl).performClick();
        // Lets the avatar row's chooser dialog appear before the latest dialog is looked up.
        FromStart.idleFor(300);
        ShadowDialog.getLatestDialog().findViewById(com.taobao.movie.android.bricks.R.id.choose_from_first).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picking.intent.getAction());
        // Robolectric runs no gallery, so the gallery's answer is fed back as if this file's Uri
        // had been picked.
        shadowOf(profile).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult cropping = shadowOf(profile).getNextStartedActivityForResult();
        Activity crop = FromStart.build(cropping.intent);
        assertTrue(crop instanceof CropImageActivity);
        // Gives the crop view a 1080x1920 size before saving, since nothing else lays it out in
        // this test.
        crop.findViewById(R.id.crop_image_view).layout(0, 0, 1080, 1920);
        crop.findViewById(R.id.crop_image_save).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's own result intent is passed to the profile unchanged, and the profile starts
        // the upload from it.
        shadowOf(profile).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The upload fails asynchronously, so the toast is polled for and its text is read from
        // the toast's view.
        assertTrue(FromStart.waitFor(() -> ShadowToast.getLatestToast() != null
                && FromStart.texts(ShadowToast.getLatestToast().getView()).contains("上传图片错误，请重试")));
    }
}
