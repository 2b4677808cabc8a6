package com.taobao.movie.android.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Cropping a new avatar: "use" writes the framed square as a 320-pixel picture and hands its path back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageActivityTest {
    @Test
    public void useHandsBackTheCroppedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CropImageActivity.class).setData(Uri.fromFile(photo));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().visible().get();
        activity.findViewById(R.id.crop_image_view).layout(0, 0, 1080, 1920);

        activity.findViewById(R.id.crop_image_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(320, cropped.getWidth());
        assertEquals(320, cropped.getHeight());
    }
}
