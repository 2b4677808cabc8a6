/*
 * Row that shows a total film count. The text is prefix, count and suffix joined, so a count of 12
 * reads "共12部影片".
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

public class WantedNumItem2 extends BaseItem2<WantedNumItem2.WantedNumData> {
    public WantedNumItem2(WantedNumData wantedNumData) {
        super(wantedNumData);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        ((TextView) holder.findView(R.id.wanted_film_num)).setText(((WantedNumData) this.data).prefix + ((WantedNumData) this.data).count + ((WantedNumData) this.data).suffix);
    }

    @Override
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.oscar_film_frag_list_wanted_num_item;
    }

    /**
     * The prefix and suffix are fixed by the constructor, so only the count varies. A long is
     * concatenated in plain decimal with no grouping.
     */
    public static class WantedNumData {
        private long count;
        private String prefix;
        private String suffix;

        public WantedNumData(long count2) {
            this.count = count2;
            this.prefix = "共";
            this.suffix = "部影片";
        }
    }
}
