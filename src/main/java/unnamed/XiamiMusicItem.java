/*
 * Shows a film's music entries as rows in a LinearLayout. Each bind builds a new MusicSongsAdapter
 * and reuses the container's existing children, trimming extras and inflating missing rows. Row
 * click listeners reach back through the adapter's outer reference to this item's fragment and
 * current adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.music.entities.TypeSongs;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class XiamiMusicItem extends BaseItem2<XiamiMusicItem.XiamiMusicData> {
    /**
     * Replaced on every bindSongs call, and row listeners read entries through it.
     */
    MusicSongsAdapter adapter;
    BaseFragment fragment;

    public XiamiMusicItem(BaseFragment baseFragment, XiamiMusicData xiamiMusicData) {
        super(xiamiMusicData);
        this.fragment = baseFragment;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        bindSongs((LinearLayout) holder.findView(R.id.music_item_container), ((XiamiMusicData) this.data).songs, ((XiamiMusicData) this.data).filmName);
    }

    @Override
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.xiami_music_item_container;
    }

    public void bindSongs(LinearLayout linearLayout, ArrayList<TypeSongs> arrayList, String str) {
        Exist.b(Exist.a() ? 1 : 0);
        this.adapter = new MusicSongsAdapter(arrayList, str);
        linearLayout.setVisibility(View.VISIBLE);
        // Removes trailing children until at most getCount remain. For example, 5 children and 3
        // entries removes indexes 4 then 3; fewer children than entries removes nothing.
        for (int count = linearLayout.getChildCount() - 1; this.adapter.getCount() + -1 < count; count--) {
            linearLayout.removeViewAt(count);
        }
        // An existing child is rebound in place, while a missing one gets a new row added at full
        // width and wrapped height.
        for (int i = 0; i < this.adapter.getCount(); i++) {
            if (linearLayout.getChildAt(i) == null) {
                linearLayout.addView(this.adapter.getView(i, null, linearLayout), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                this.adapter.getView(i, linearLayout.getChildAt(i), linearLayout);
            }
        }
    }

    /**
     * The private fields stay readable by the enclosing class, which onItemBind uses.
     */
    public static class XiamiMusicData {
        private ArrayList<TypeSongs> songs;
        private String filmName;

        public XiamiMusicData(ArrayList<TypeSongs> arrayList, String str) {
            this.songs = arrayList;
            this.filmName = str;
        }
    }

    class MusicSongsAdapter extends BaseAdapter {
        // Enclosing item, used by MusicItemClickListener
        final XiamiMusicItem outer = XiamiMusicItem.this;
        String filmName;
        ArrayList<TypeSongs> songs;

        public MusicSongsAdapter(ArrayList<TypeSongs> arrayList, String str) {
            this.songs = arrayList;
            this.filmName = str;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.songs.size();
        }

        public TypeSongs getSong(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            return this.songs.get(position);
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            return getSong(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            // Ids are plain positions, so they change when entries move.
            return (long) position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            Exist.b(Exist.a() ? 1 : 0);
            // A null convertView inflates a fresh, unattached row. A given row is reused, with its
            // three fields and click listener overwritten.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_info_item, null);
            }
            ((TextView) convertView.findViewById(R.id.head_title)).setText(getSong(position).title);
            ((TextView) convertView.findViewById(R.id.head_subtitle)).setText(getSong(position).subTitle);
            ((SimpleDraweeView) convertView.findViewById(R.id.head_pic)).setUrl(getSong(position).coverUrl);
            // Replaced on every rebind so the captured position matches the current index.
            convertView.setOnClickListener(new MusicItemClickListener(this, position, parent));
            return convertView;
        }
    }
}
