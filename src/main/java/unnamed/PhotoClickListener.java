/*
 * Opens the picture viewer when a photo is tapped. It passes the tapped position and all photo
 * URLs. The adapter's context and URLs are read at click time, so they reflect the latest setData.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.common.activity.PictureViewActivity;

import java.util.ArrayList;

class PhotoClickListener implements View.OnClickListener{
        final CinemaPhotoAdapter adapter;
        final int position;
        PhotoClickListener(CinemaPhotoAdapter adapter, int position){
            this.adapter = adapter;
            this.position = position;
        }

    @Override
    public void onClick(View v) {
                Intent intent = new Intent(adapter.context,PictureViewActivity.class);
                // The adapter's context may not be an Activity. Starting an activity from a
                // context that is not an Activity requires the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position", position);
                // The array is copied into an ArrayList so it can be stored as a single extra.
                ArrayList<String> imgUrls = new ArrayList<>(adapter.urls.length);
                for(int i =0;i<adapter.urls.length;i++){
                    imgUrls.add(adapter.urls[i]);
                }
                intent.putExtra("imgUrls",imgUrls);
                adapter.context.startActivity(intent);
    }
}
