/*
 * Shows a swipeable full-screen gallery of images loaded from URLs, with a title giving the
 * current index. newInstance stores the starting position and the URL list as arguments.
 * onCreateView turns each URL into a PictureItem and hands them to PictureAdapter, which builds
 * one zoomable image view per page; it then opens the ViewPager at the stored position. Page
 * changes and touches are passed to separate listener objects that receive this fragment, and the
 * title bar comes from the host activity when it is a BaseActivity. Two private helpers can fetch
 * a Drawable from a URL and save a bitmap into the shared Pictures folder.
 */
package com.taobao.movie.android.app.oscar.ui.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MZoomImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.PictureViewPageListener;
import com.taobao.movie.android.common.picturepreviewer.PictureAnimationListener;
import unnamed.PictureViewTouchListener;
import unnamed.MediaScanListener;
import unnamed.ListPagerAdapter;
import unnamed.AndroidUtil;

public class PictureViewFragment extends Fragment {

    private static final String TAG = "PicViewFragment";
    private static final String POSITION = "position";
    private static final String IMGURLS = "imgUrls";
    private static final int SET_WALLPAPER = 100;

    private MTitleBar titleBar;
    public Handler mHandler = new Handler();
    
    /**
     * position is a zero-based page index into imgUrls; both values are read back in onCreateView.
     */
    public static PictureViewFragment newInstance(int position, ArrayList<String> imgUrls) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        PictureViewFragment fragment = new PictureViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        bundle.putStringArrayList(IMGURLS, imgUrls);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        FragmentActivity activity = getActivity();
        // With any other host, titleBar stays null and setTitlebarTitle does nothing.
        if (activity instanceof BaseActivity) {
            BaseActivity a = (BaseActivity) activity;
            titleBar = a.getTitleBar();
        }
    }

    @Override
    public void onResume() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onResume();
    }


    @Override
    public void onPause() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onPause();
    }

    public final void setTitlebarTitle(String title) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        final View view = inflater.inflate(R.layout.oscar_fragment_picview, null);
        ViewPager vpPics = (ViewPager) view.findViewById(R.id.vp_imgs);
        vpPics.setPageMargin(AndroidUtil.dipToPx(getActivity(), 20.0F));
        // Keeps up to five pages on each side of the current one alive, so quick swipes do not
        // rebuild their image views.
        vpPics.setOffscreenPageLimit(5);
        vpPics.setPageMarginDrawable(R.color.black);

        final PictureAdapter picAdapter = new PictureAdapter(getActivity());
        Bundle bundle = getArguments();
        // A missing list leaves the adapter empty; a null entry still yields a page, just without
        // an image.
        List<String> imgUrls = bundle.getStringArrayList(IMGURLS);
        if (imgUrls != null) {
            for (String imgUrl : imgUrls) {
                picAdapter.addItem(new PictureItem(imgUrl));
            }
        }
        vpPics.setAdapter(picAdapter);
        int position = bundle.getInt(POSITION);
        vpPics.setCurrentItem(position, true);
        vpPics.setOnPageChangeListener(new PictureViewPageListener(this, picAdapter));
        // The title is one-based: opening at position 2 of five URLs passes the values 3 and 5 to
        // the pic_index_num string.
        setTitlebarTitle(getActivity().getString(R.string.pic_index_num, position + 1, picAdapter.getCount()));
        AlphaAnimation alpAnim = new AlphaAnimation(1.0f, 0.0f);
        alpAnim.setDuration(200);
        alpAnim.setAnimationListener(new PictureAnimationListener(this));
        vpPics.setOnTouchListener(new PictureViewTouchListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = true;
        switch (item.getItemId()) {
            // The action-bar home button behaves like the system back key.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    /**
     * Holds one page's image URL, which may be null.
     */
    public class PictureItem {
        public String url;

        public PictureItem(String url) {
            this.url = url;
        }
    }

    public class PictureAdapter extends ListPagerAdapter<PictureItem> {

        public PictureAdapter(Context context) {
            super(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Each page is a fresh view that is also returned as the page key, which is why
            // isViewFromObject compares by identity and destroyItem removes that same object.
            final MZoomImageView image = new MZoomImageView(getActivity());
            PictureItem item = items.get(position);
            String url = item.url;
            if (url != null) {
                image.setImageUrl(url);
            }
            // ViewPager does not attach the returned object itself, so the adapter must add it to
            // the container here.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(final View view, Object o) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            return view == o;
        }
    }

    /**
     * Opens a blocking network stream, so it must not run on the main thread. On an IOException it
     * logs and returns null. The name only labels the stream source, with a .jpg suffix.
     */
    private Drawable loadImageFromNetwork(String imageUrl, String drawableName) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), drawableName + ".jpg");
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }
        return drawable;
    }


    /**
     * Saves into the public Pictures directory as name.jpg, creating the directory if it is
     * missing; write failures are only logged.
     */
    private void createExternalStoragePublicPicture(Drawable drawable, String name) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // An existing file of the same name is overwritten.
        File file = new File(path, name + ".jpg");

        try {
            path.mkdirs();
            // write image byte[] to file
            Bitmap bit = ((BitmapDrawable) drawable).getBitmap();
            // The drawable must be a BitmapDrawable, because of the cast above. The bitmap is
            // encoded as JPEG at quality 100 into memory before being copied to the file.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            OutputStream os = new FileOutputStream(file);
            // For a ByteArrayInputStream, available() is the whole remaining length, so one read
            // fills the buffer with the full encoded image.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            os.write(buffer);
            // close streams
            is.close();
            os.close();
            String[] list = new String[1];
            list[0] = file.toString();
            // Scanning the new path lets the media store and gallery apps list the saved picture;
            // the scan result goes to MediaScanListener.
            MediaScannerConnection.scanFile(getActivity(), list, null, new MediaScanListener(this));
        } catch (IOException e) {
            Log.w("ExternalStorage", "Error writing " + file, e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
