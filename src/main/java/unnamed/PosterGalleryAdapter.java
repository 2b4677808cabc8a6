/*
 * Feeds a gallery of film posters for one cinema. setCinema copies that cinema's shows into the
 * adapter's own list and refreshes only when given a non-null cinema that does not equal the
 * current one. getView binds each poster URL and shows the activity tag when the cinema's
 * showScheduleMap entry for that show has showHasActivity. Item views are recycled through a
 * ViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.ArrayList;

public class PosterGalleryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ShowMo> shows;
	Context context;
	private String logTag = "ScheduleListPostAdapter";
	private CinemaMo cinema;

	public PosterGalleryAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The list starts empty, so no row is bound and the null cinema is never read before
		// setCinema.
		shows = new ArrayList<ShowMo>();
	}

	public void setCinema(CinemaMo CinemaMo){
		if(CinemaMo != null && !CinemaMo.equals(this.cinema)){
			this.cinema = CinemaMo;
			shows.clear();
			// Copies the shows rather than holding the cinema's list, so later changes to
			// cinema.shows do not reach the gallery.
			shows.addAll(this.cinema.shows);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return shows.size();
	}

	@Override
	public Object getItem(int position) {
		return shows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.oscar_cinema_frag_poster_gallery_item, null);
			viewHolder = new ViewHolder();

			viewHolder.poster = (SimpleDraweeView) convertView
					.findViewById(R.id.schedule_film_poster);
			viewHolder.poster.setLoadImageSize(R.style.FilmImageSize);

			viewHolder.activityTag = convertView.findViewById(R.id.schedule_activity_tag);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		if(shows != null && shows.get(position) != null ){
			viewHolder.poster.setUrl(shows.get(position).poster);
			// The schedule map is keyed by the show's hashCode; a missing entry hides the tag.
			if(cinema.showScheduleMap.get(shows.get(position).hashCode()) != null && cinema.showScheduleMap.get(shows.get(position).hashCode()).showHasActivity ){
				viewHolder.activityTag.setVisibility(View.VISIBLE);
			}else{
				viewHolder.activityTag.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView poster;
		View activityTag;
	}
}
