/*
 * Shows the region rows from the starting intent and returns the tapped one to the caller. init
 * must run after mListView, mLetterView and mRegisterTitle are bound, since it uses all three at
 * once. mList is shared by the adapter and the row-tap listener, so a row's position is also its
 * index in mList.
 */
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.register.adapter.RegionInfo;
import com.ali.user.mobile.ui.widget.AUBladeView;
import com.ali.user.mobile.ui.widget.AUPinnedHeaderListView;
import com.ali.user.mobile.ui.widget.AUTitleBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 注册选择国家/地区
 *
 * Shows the regions that AliUserRegisterActivity passes ("region": the rows, "letter": the first
 * row of each group letter, "letter_str": the letters in order). A tapped row goes back as the
 * result's "region"; a tapped letter scrolls to its group. The views are bound by the subclass
 * (AliUserRegisterChoiceRegionActivity_), which then calls init().
 */
public class AliUserRegisterChoiceRegionActivity extends BaseActivity {

    protected AUPinnedHeaderListView mListView;
    protected AUBladeView mLetterView;
    protected AUTitleBar mRegisterTitle;

    private ArrayList<RegionInfo> mList;
    /**
     * Maps a group letter to the list position of that group's first row; null when the intent has
     * no "letter".
     */
    private HashMap<String, Integer> mLetterMap;

    @SuppressWarnings("unchecked")
    void init() {
        Intent data = getIntent();
        mList = data.getParcelableArrayListExtra("region");
        // Without a "region" extra the page shows an empty list instead of failing on null in the
        // adapter.
        if (mList == null) {
            mList = new ArrayList<RegionInfo>();
        }
        // The cast is unchecked; a "letter" value that is not a HashMap throws ClassCastException
        // here.
        mLetterMap = (HashMap<String, Integer>) data.getSerializableExtra("letter");
        mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setAdapter(new RegionAdapter());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // The tapped position is used directly as the index into mList, the same index
                // getView drew the row from, so the third row returns mList.get(2).
                result.putExtra("region", mList.get(position));
                setResult(RESULT_OK, result);
                finish();
            }
        });
        mLetterView.setLetters(data.getStringArrayListExtra("letter_str"));
        mLetterView.setOnItemClickListener(new AUBladeView.OnItemClickListener() {
            @Override
            public void onItemClick(String letter) {
                // A letter that is absent from the map, or a missing map, leaves the list where it
                // is.
                Integer position = mLetterMap == null ? null : mLetterMap.get(letter);
                if (position != null) {
                    mListView.setSelection(position);
                }
            }
        });
    }

    /** One row per region: its group letter (first row of a group only), then name and code. */
    private class RegionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps the layout built below: child 0 is the letter text and child 1
            // is the name-and-code text, which the lines after this rely on.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
            }
            RegionInfo region = mList.get(position);
            TextView letter = (TextView) row.getChildAt(0);
            letter.setText(region.mCharacter);
            // GONE rather than INVISIBLE, so rows after the first of a group take no space for the
            // letter.
            letter.setVisibility(region.isDisplayLetter ? View.VISIBLE : View.GONE);
            ((TextView) row.getChildAt(1)).setText(region.mRegionName + " " + region.mRegionNumber);
            return row;
        }
    }
}
