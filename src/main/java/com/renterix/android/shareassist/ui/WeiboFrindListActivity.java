/*
 * Shows the signed-in user's Weibo friends page by page, lets a search replace them with matching
 * users, and returns the chosen name to the caller. onCreate reads the token from the intent and
 * requests the first page. The adapter's onMore then asks for each further page while hasnext is
 * true. Each network callback parses into a local list, then posts to the list view so frindList
 * is changed and the adapter refreshed on the UI thread. Tapping a row sets the result and
 * finishes.
 */
package com.renterix.android.shareassist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.renterix.android.shareassist.api.WeiboApi;
import com.renterix.android.shareassist.api.WeiboApi.RequestListener;
import com.renterix.android.shareassist.misc.Oauth2AccessToken;
import com.renterix.android.shareassist.ui.widget.APSearchBar;
import com.renterix.android.shareassist.ui.widget.ScrollMoreListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;

public class WeiboFrindListActivity extends Activity {
	/**
	 * Number of friends asked for per request.
	 */
	private final static int pageSize = 20;
	/**
	 * Maximum number of matches asked for in a search.
	 */
	private final static int searchLimit = 200;
	private APSearchBar mAPSearchBar;
	private View loadingView;
	private Oauth2AccessToken accessToken;
	private WeiboApi weiboApi;
	/**
	 * Backing data for the adapter, changed only inside runnables posted to listView.
	 */
	List<FrindInfo> frindList = new ArrayList<FrindInfo>();
	/**
	 * Cursor returned by the last friends response; 0 before any load, so the first request starts
	 * at the beginning.
	 */
	int nextCursor = 0;
	int totalNumber = 0;
	boolean hasnext = true;
	ListView listView;
	FrindListAdapter frindListAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weibo_frind_list);	
		
		mAPSearchBar = findViewById(R.id.at_urer_search_bar);
		loadingView = LayoutInflater.from(this).inflate(R.layout.footview_more_loading, null);
		listView = (ListView)findViewById(R.id.frind_list);
		weiboApi = new WeiboApi();
		frindListAdapter = new FrindListAdapter(this,listView);
		listView.setAdapter(frindListAdapter);
		listView.setOnItemClickListener(frindListAdapter);
		
		// If no token was passed, loadFriends returns at once and the list stays empty.
		accessToken = (Oauth2AccessToken)getIntent().getSerializableExtra("weibo_token");
		
		mAPSearchBar.getmSearchBarButton().setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				searchAtUsers();
			}
		});
		
		loadFriends();		
	}
	
	// Loads the next page of the user's friends, starting at the current cursor
	private void loadFriends(){
		if(accessToken == null || TextUtils.isEmpty(accessToken.getUserId())){
			return;
		}
		weiboApi.friends(Long.parseLong(accessToken.getUserId()), pageSize, nextCursor, accessToken, new RequestListener() {
			
			@Override
			public void onException(Exception e) {
				// Posting to the list view runs the adapter update on the UI thread.
				listView.post(new Runnable() {
					@Override
					public void run() {
						// Passes false to the paging adapter, where the success paths pass true.
						frindListAdapter.getMoreFinish(false);
						frindListAdapter.notifyDataSetChanged();
					}
				});
			}
			
			@Override
			public void onComplete(String response) {
				final List<FrindInfo> page = new ArrayList<FrindInfo>();
				try{
					JSONObject responseObject = new JSONObject(response);
					JSONArray jsonArray = responseObject.optJSONArray("users");
					// Example: next_cursor "20" makes the next request start at 20 and keeps
					// hasnext true; "0" ends paging.
					nextCursor = Integer.parseInt(responseObject.getString("next_cursor"));
					totalNumber = Integer.parseInt(responseObject.getString("total_number"));
					hasnext = nextCursor > 0;
					String msg = nextCursor + ":" + totalNumber;
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jObject = jsonArray.getJSONObject(i);
						FrindInfo frind = new FrindInfo();
						frind.frindName = jObject.optString("screen_name");
						frind.avatarUrl = jObject.optString("avatar_large");
						page.add(frind);
					}
					
				}catch(JSONException jsonException){
					Logger.e("WeiboFrindListActivity", jsonException.toString());
				
				}
				
				listView.post(new Runnable() {
					
					@Override
					public void run() {
						// Appended rather than replaced, so pages accumulate in arrival order.
						frindList.addAll(page);
						frindListAdapter.getMoreFinish(true);
						frindListAdapter.notifyDataSetChanged();						
					}
				});
				
			}
		});
	
	}
	
   // Replaces the list with the users matching the search box text
   final  void searchAtUsers(){
	    String userName =  mAPSearchBar.getmSearchBarInputBox().getEditableText().toString();
		weiboApi.atUsers(userName, searchLimit, new RequestListener() {
			
			@Override
			public void onException(Exception e) {
			
			}
			
			@Override
			public void onComplete(String response) {				
			    final List<FrindInfo> results = new ArrayList<FrindInfo>();
			    try{
			    	// Cleared before parsing, so the adapter stops asking for friend pages even if
			    	// this response fails to parse.
			    	hasnext = false;
			    	// Expects a top-level JSON array of objects that carry a nickname.
			    	JSONArray responseObject = new JSONArray(response);
			    	
					for(int i=0;i<responseObject.length();i++){
						JSONObject jObject = responseObject.getJSONObject(i);
						FrindInfo frind = new FrindInfo();
						frind.frindName = jObject.optString("nickname");
						// A null avatar makes getItemView hide the image for search results.
						frind.avatarUrl = null;
						results.add(frind);
					}
					
				}catch(JSONException jsonException){
					Logger.e("WeiboFrindListActivity", jsonException.toString());
				
				}
				listView.post(new Runnable() {
					
					@Override
					public void run() {
						// Search results replace everything shown, including friend pages already
						// loaded.
						frindList.clear();
						frindList.addAll(results);
						frindListAdapter.getMoreFinish(true);
						frindListAdapter.notifyDataSetChanged();						
					}
				});
				
			}
		});
	
	}
	/**
	 * Caches a row's views in its tag so recycled rows skip the lookups.
	 */
	class ViewHold{
	 ImageView  avatarIV;
	 TextView   userNameTV;

	 private ViewHold() {}
	}
	
	class FrindInfo{
		String  frindName = null;
		String  avatarUrl = null;
	}
	
	class FrindListAdapter extends ScrollMoreListAdapter{

		public FrindListAdapter(Context context, ListView listView) {
			super(context, listView);
		}

		@Override
		public int getCount() {
			return frindList.size();
		}

		@Override
		public Object getItem(int i) {
			return frindList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		protected View getLoadingView() {
			
			return loadingView;
		}

		@Override
		protected View getFailView() {
			return null;
		}

		@Override
		protected boolean hasMore() {
			// Becomes false after the last friends page or after any search response.
			return hasnext;
		}

		@Override
		protected void onMore() {
			// Fetches the next page from the stored cursor.
			loadFriends();
			
			
		}

		@Override
		protected void onRetry() {
			
		}

		@Override
		protected View getItemView(int position, View convertView, ViewGroup parent) {
			FrindInfo friendInfo = frindList.get(position);
			ViewHold viewHold;
			if(convertView == null){
				convertView = LayoutInflater.from(WeiboFrindListActivity.this).inflate(R.layout.frind_item_view, null);
				viewHold = new ViewHold();
				viewHold.avatarIV =   (ImageView)convertView.findViewById(R.id.avatar_iv);
				viewHold.userNameTV = (TextView)convertView.findViewById(R.id.usename_tv);
				convertView.setTag(viewHold);
				
			}else{
				viewHold =(ViewHold)convertView.getTag();
				
			}
			
			// optString yields an empty string rather than null for a missing avatar_large, so
			// friend rows always show the image view. Only search rows hide it. Visibility is the
			// only thing set here.
			if(friendInfo.avatarUrl == null){
				viewHold.avatarIV.setVisibility(View.GONE);
				
			}else{
				viewHold.avatarIV.setVisibility(View.VISIBLE);
			}
			TextView mTextView = convertView.findViewById(R.id.usename_tv);
			mTextView.setText(friendInfo.frindName);
			return convertView;
		}

		@Override
		protected void itemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			// The caller receives the tapped name under "user_name" with RESULT_OK.
			Intent intent = new Intent();
			intent.putExtra("user_name", frindList.get(position).frindName);
			WeiboFrindListActivity.this.setResult(RESULT_OK, intent);
			WeiboFrindListActivity.this.finish();
			
		}

		
	}

}
