/*
 * Queries MediaStore's external images newest first in two ways. load folds the rows into one
 * group per bucket. loadPictures lists path and size for one bucket, or for all of them. The group
 * map keeps insertion order, so albums come out in the order of their newest image. Each cursor is
 * closed in a finally block, and a null cursor gives an empty list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.taobao.movie.android.common.albumselector.entity.PictureAlbum;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbumGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from MediaStore, newest first: the albums (buckets) with their
 * count and first cover, and the pictures of one album. Bucket id "-234567" stands for all
 * pictures. Without a readable store the lists are empty.
 */
public final class PhotoAlbumLoader {

    /**
     * Only loadPictures compares against this id, where it removes the bucket filter; load does
     * not add an all-pictures group.
     */
    public static final String ALL_PICTURES_BUCKET_ID = "-234567";

    private PhotoAlbumLoader() {
    }

    /** One group per album, in the order of their newest picture. */
    public static List<PictureAlbumGroup> load(Context context) {
        Map<String, PictureAlbumGroup> groups = new LinkedHashMap<>();
        // This column order fixes the indexes read below: 0 id, 1 bucket id, 2 display name, 3
        // path, 4 date modified, 5 mime type, 6 orientation.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.ORIENTATION
        };
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                // HashMap accepts a null key, so images whose bucket id is null share one group.
                String bucketId = cursor.getString(1);
                PictureAlbumGroup group = groups.get(bucketId);
                if (group == null) {
                    // Rows arrive newest first, so the first row of a bucket supplies its cover
                    // id, path, maxTime, mime type and orientation.
                    group = new PictureAlbumGroup();
                    group.bucketId = bucketId;
                    group.bucketDisplayName = cursor.getString(2);
                    group.bucketPath = cursor.getString(3);
                    group.thumbnailId = cursor.getInt(0);
                    group.maxTime = String.valueOf(cursor.getLong(4));
                    group.mimeType = cursor.getString(5);
                    group.orientation = cursor.getInt(6);
                    groups.put(bucketId, group);
                } else if (group.bucketNum == 1) {
                    group.thumbnailIdSecond = cursor.getInt(0);
                } else if (group.bucketNum == 2) {
                    group.thumbnailIdThird = cursor.getInt(0);
                } else if (group.bucketNum == 3) {
                    group.thumbnailIdFourth = cursor.getInt(0);
                }
                // Before this increment, bucketNum is the number of rows already seen for the
                // bucket, so rows two to four fill the second to fourth thumbnails. For a bucket
                // of 5 images, bucketNum ends at 5 and the fifth row sets no thumbnail.
                group.bucketNum++;
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(groups.values());
    }

    /** The pictures of one album, or of all albums for {@link #ALL_PICTURES_BUCKET_ID}. */
    public static List<PictureAlbum> loadPictures(Context context, String bucketId) {
        List<PictureAlbum> pictures = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        // equals is called on the constant, so a null bucketId does not throw and is not treated
        // as all pictures.
        boolean all = ALL_PICTURES_BUCKET_ID.equals(bucketId);
        // For all pictures both the selection and its arguments are null; otherwise the bucket id
        // is bound to the ? placeholder.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, all ? null : MediaStore.Images.Media.BUCKET_ID + " = ?",
                all ? null : new String[]{bucketId}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return pictures;
        }
        try {
            while (cursor.moveToNext()) {
                PictureAlbum picture = new PictureAlbum();
                picture._data = cursor.getString(0);
                picture._size = cursor.getLong(1);
                pictures.add(picture);
            }
        } finally {
            cursor.close();
        }
        return pictures;
    }
}
