/*
 * Backs a photo-picking grid in which cell 0 opens the camera and every later cell shows one
 * picture, laid out in rows of three. setData sizes the rows from the picture list.
 * getChildItemView builds or reuses a cell through newView, then calls bindView, which draws the
 * selection number and attaches click handlers. Selections are kept in selectedList in the order
 * they were made, and hasSelectedNum plus the selection count may not pass maxNum. Each method
 * first asks InstrumentAPI whether $surgeonFlag handles its key; if so, it hands the call to
 * surgeon$dispatch and returns that result instead of running its own body.
 */
package com.taobao.movie.android.common.albumselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum;
import com.taobao.movie.android.common.albumselector.entity.PictureView;
import com.taobao.movie.android.common.albumselector.listener.OnEventListener;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DisplayUtil2;
import unnamed.ImageLoader2;
import unnamed.Logger4;

public class PictureListAdapter extends BasePictureListAdapter implements AbsListView.OnScrollListener {

    /**
     * 两种型
     */
    enum TYPE {
        /**
         * The ordinals serve as the adapter's view type ids: camera is 0 and img is 1, so
         * getViewTypeCount reports 2.
         */
        camera, img
    }

    /**
     * Static handle that every method, including those of the anonymous click listeners, checks
     * with its own string key before running its body.
     */
    private static transient ISurgeon $surgeonFlag;

    private static final String TAG = "PictureListAdapter";
    /**
     * Only the pictures; the camera cell has no entry, so a grid position maps to list index
     * position - 1.
     */
    private List<PictureAlbum> list;

    /**
     * Order matters: a picture's index here plus one is the number shown on its checkbox.
     */
    private List<PictureAlbum> selectedList = new ArrayList<>();

    private OnEventListener onEventListener;

    private ListView mListView;

    private Context ctx;

    /**
     * Pictures already chosen before this adapter was made; they count against maxNum together
     * with selectedList.
     */
    private int hasSelectedNum;

    private int maxNum;

    /**
     * Registers itself as the ListView's scroll listener, so an idle scroll state refreshes the
     * grid.
     */
    public PictureListAdapter(ListView listView, Context ctx, boolean isAvatar, OnEventListener eventListener, int hasselectedNum, int maxnum) {
        list = new ArrayList<PictureAlbum>();
        mListView = listView;
        mListView.setOnScrollListener(this);
        mIsAvatar = isAvatar;
        setChildColumnCount(3);
        this.ctx = ctx;
        this.onEventListener = eventListener;
        hasSelectedNum = hasselectedNum;
        maxNum = maxnum;
    }

    /**
     * Field initializers run before the constructor body, so the value set in the constructor is
     * the one that stays.
     */
    private boolean mIsAvatar = false;

    /**
     * The camera cell adds one to the cell count, and rows are rounded up. For example, 7 pictures
     * give 8 cells, and 8 % 3 = 2 > 0, so 8 / 3 + 1 = 3 rows.
     */
    public void setData(List<PictureAlbum> list, HashMap<Integer, String> map) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, list, map});
            return;
        }
        this.list = list;
        int tlcount = list.size() + 1;
        int tchildRowCount = tlcount % mColumnCount > 0 ? tlcount / mColumnCount + 1 : tlcount / mColumnCount;
        setCount(tchildRowCount);
        setTotalCount(tlcount);
        notifyDataSetChanged();
    }

    private int getItemCount() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("17", new Object[]{this});
        }
        // Counts pictures only, leaving out the camera cell.
        return list.size();
    }

    private void setAlbmData(PictureAlbum file) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, file});
            return;
        }
        // In avatar mode a pick is passed straight to the listener and is not stored.
        if (null != onEventListener) {
            onEventListener.onSingleSelected(file);
        }
    }

    /**
     * 将file添加到选择项中
     */
    public void addFileChecked(PictureAlbum file) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, file});
            return;
        }
        if (null == file) {
            return;
        }
        // Avatar mode never adds to selectedList, so the count and numbering stay at zero there.
        if (mIsAvatar) {
            Logger4.error(TAG, "addFileChecked(photoAlbum=" + file + ")");
            setAlbmData(file);
        } else {
            // The contains check keeps duplicates out, which keeps the checkbox numbering unique.
            if (!selectedList.contains(file)) {
                selectedList.add(file);
            }

        }
    }

    private int scrollStauts = 0;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this, absListView, scrollState});
            return;
        }
        // Returning to idle redraws the grid, so cells bound during a scroll or fling are
        // refreshed.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                scrollStauts = 0;
                notifyDataSetChanged();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                scrollStauts = 1;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                scrollStauts = 2;
                break;
        }
    }


    /**
     * 将file从选择项中移除
     */
    public void removeFileChecked(PictureAlbum file) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, file});
            return;
        }
        // A file that is not in selectedList is left alone. The pictures selected after it move up
        // one place, so their numbers drop by one on the next redraw.
        if (null != file) {
            selectedList.remove(file);
        }
    }

    /**
     * 选择所有
     */
    public void selectAll() {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }

        // Goes through addFileChecked, so in avatar mode every unchecked picture is passed to
        // onSingleSelected instead of being stored. This path does not check maxNum.
        for (PictureAlbum file : list) {
            if (!isFileChecked(file)) {
                addFileChecked(file);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 清除所有选择项
     */
    public void clearAllSelectedNoExit() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }

        // Redraws only when something was actually cleared.
        if (!selectedList.isEmpty()) {
            selectedList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 清除所有选择项
     */
    public void clearAllSelected() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }

        if (!selectedList.isEmpty()) {
            selectedList.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * 根据文件路径,获取文件
     *
     * @param path 文件路径
     */
    public PictureAlbum getAlbumByUrl(String path) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (PictureAlbum) $surgeonFlag.surgeon$dispatch("13", new Object[]{this, path});
        }
        // Linear scan comparing each picture's _data with the path. It returns the first match, or
        // null when nothing matches.
        for (PictureAlbum file : list) {
            if (file._data.equals(path)) {
                return file;
            }
        }
        return null;
    }

    /**
     * 获取选择项总数
     */
    public int getCheckedFileCount() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        }
        return selectedList.size();
    }

    /**
     * 获取选择项列表
     */
    public ArrayList<PictureAlbum> getFilesChecked() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (ArrayList<PictureAlbum>) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        // Returns the live list, not a copy, so changes made by the caller change the selection.
        return (ArrayList<PictureAlbum>) selectedList;
    }

    /**
     * 获取本地相册图片的列表
     */
    public ArrayList<PictureAlbum> getAll() {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (ArrayList<PictureAlbum>) $surgeonFlag.surgeon$dispatch("16", new Object[]{this});
        }
        // Returns the live list held by the adapter.
        return (ArrayList<PictureAlbum>) list;
    }

    /**
     * 返回处理：有选择项时清除所有选择项
     *
     * @return true = 已操作, false = 未操作.
     */
    public boolean back() {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("23", new Object[]{this})).booleanValue();
        }
        // Lets a back press clear the selection first. It reports true only when there was
        // something to clear.
        if (getCheckedFileCount() > 0) {
            clearAllSelected();
            return true;
        }
        return false;
    }

    /**
     * 判断文件是否已经被选择
     */
    public boolean isFileChecked(PictureAlbum file) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, file})).booleanValue();
        }
        // Uses PictureAlbum equality through contains.
        if (selectedList.contains(file)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object getItem(int section) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(section)});
        }
        // Reads the picture list directly at the given index, without the camera offset used by
        // getChildItemView.
        return list.get(section);
    }

    @Override
    public long getItemId(int id) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Long) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(id)})).longValue();
        }
        return id;
    }

    @Override
    public int getViewTypeCount() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return TYPE.values().length;
    }

    @Override
    public int getItemViewType(int i) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i)})).intValue();
        }
        // Only position 0 is the camera cell; every other position is a picture.
        return i == 0 ? TYPE.camera.ordinal() : TYPE.img.ordinal();
    }

    @Override
    public View getChildItemView(int position, View convertView, ViewGroup parent, int column) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (View) $surgeonFlag.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(position), convertView, parent, Integer.valueOf(column)});
        }
        int itemViewType = getItemViewType(position);
        TYPE type = TYPE.camera;
        // 1 is the ordinal of img, matching getItemViewType.
        if (itemViewType == 1) {
            type = TYPE.img;
        }
        // Reused views keep their tag holder from newView, which bindView needs.
        if (convertView == null) {
            convertView = newView(parent, type);
        }
        // 第0项为拍照入口，之后的图片下标需减一
        int index = position > 0 ? position - 1 : 0;
        // With an empty list only the camera cell is drawn, so it gets a blank album. Position 0
        // and position 1 both map to index 0.
        PictureAlbum emptyAlbum = new PictureAlbum();
        bindView(index, convertView, !list.isEmpty() ? list.get(index) : emptyAlbum, type);
        // Asks for 1 dp of item padding each time a cell is bound, after newView set it to 0.
        setItemPadding(DisplayUtil2.dpToPx(parent.getContext(), 1.0F));
        setChildrenParentPadding(0);
        return convertView;
    }

    /**
     * 绑定view,将实体信息,与界面操作绑定在一起
     */
    public void bindView(final int position, View view, final PictureAlbum file, TYPE type) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, Integer.valueOf(position), view, file, type});
            return;
        }
        // Limits the picture to one third of the screen in each dimension, matching the three
        // columns.
        if (type == TYPE.img) {
            PhotoHolder dh = (PhotoHolder) view.getTag();
            dh.picture.setMaxWidth(view.getContext().getResources().getDisplayMetrics().widthPixels / 3);
            dh.picture.setMaxHeight(view.getContext().getResources().getDisplayMetrics().heightPixels / 3);
            String filename = file.getThumbnailUri();

            // 选中状态
            if (selectedList.contains(file)) {
                // Shows the 1-based selection order; the third picture picked shows "3".
                dh.checkbox.setText(selectedList.indexOf(file) + 1 + "");
                dh.checkbox.setSelected(true);
            } else {
                dh.checkbox.setText("");
                dh.checkbox.setSelected(false);
            }

            // Loads a 360x360 center-cropped thumbnail, using the default image both while loading
            // and on error.
            ImageLoader2.with(ctx).load(filename, 360, 360)
                    .centerCrop().noFade().placeholder(R.drawable.oscar_default_image).error(R.drawable.oscar_default_image).into(dh.picture);

            // Handlers are attached again on every bind because reused cells may now hold a
            // different file.
            dh.checkZone.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (selectedList.contains(file)) {
                        removeFileChecked(file);
                        if (onEventListener != null) {
                            onEventListener.updateSelectedNum(getCheckedFileCount());
                        }
                    } else {
                        // A pick is allowed only while the total stays below maxNum. With maxNum
                        // 9, hasSelectedNum 2 and 7 selected, 9 < 9 fails and the toast shows 9 -
                        // 2 = 7.
                        if ((getCheckedFileCount() + hasSelectedNum) < maxNum) {
                            Logger4.info("test1", "album._size = " + file._size);
                            // In avatar mode this forwards the file to onSingleSelected, and the
                            // count sent to the listener stays 0.
                            addFileChecked(file);
                            if (onEventListener != null) {
                                onEventListener.updateSelectedNum(getCheckedFileCount());
                            }
                        } else {
                            Toast.makeText(ctx, ctx.getString(R.string.atmost_3_prompt, (maxNum - hasSelectedNum)), Toast.LENGTH_LONG).show();
                        }
                    }
                    Logger4.debug("", "the selected count is :" + selectedList.size());
                    // Redraws every cell, because adding or removing a pick renumbers the other
                    // selected cells.
                    PictureListAdapter.this.notifyDataSetChanged();
                }
            });
            dh.picture.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }

                    if (onEventListener != null) {
                        // Sends the list index (grid position minus one), not the grid position.
                        onEventListener.clickSingleAlbum(position);
                    }
                }
            });
        } else if (type == TYPE.camera) {
            view.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // The camera is blocked only when the total equals maxNum exactly; otherwise
                    // the listener opens it.
                    if ((getCheckedFileCount() + hasSelectedNum) == maxNum) {
                        Toast.makeText(ctx, ctx.getString(R.string.atmost_3_prompt, (maxNum - hasSelectedNum)), Toast.LENGTH_LONG).show();
                    } else {
                        if (onEventListener != null) {
                            onEventListener.onOpenCamera();
                        }
                    }
                }
            });
        }
    }

    /**
     * 创建一个新的view,并通过Tag更新界面,优化数据.
     */
    public View newView(ViewGroup parent, TYPE type) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (View) $surgeonFlag.surgeon$dispatch("19", new Object[]{this, parent, type});
        }
        // The holder is stored as a tag on the root view and on each child, so bindView can fetch
        // it with view.getTag() and skip repeated findViewById calls.
        if (type == TYPE.img) {
            // 创建对象，一次赋值，之后直接用
            PhotoHolder dh = new PhotoHolder();
            // Inflated without a parent, so layout parameters come from the grid rather than the
            // parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.photo_local_album_item, null);
            dh.picture = (PictureView) view.findViewById(R.id.ca_bg);
            dh.checkbox = (TextView) view.findViewById(R.id.ca_checkbox);
            dh.checkZone = (FrameLayout) view.findViewById(R.id.check_zone);
            dh.picture.setTag(dh);
            dh.checkbox.setTag(dh);
            dh.checkZone.setTag(dh);
            view.setTag(dh);
            setItemPadding(0);
            setChildrenParentPadding(0);
            return view;
        } else if (type == TYPE.camera) {
            // 拍摄对象
            CameraHolder ch = new CameraHolder();
            // The camera cell has nothing to bind; its empty holder only marks the view.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.album_list_item_add, null);
            MIconfontTextView addAlbum = view.findViewById(R.id.addAlbum);
            view.setTag(ch);
            setItemPadding(0);
            setChildrenParentPadding(0);
            return view;
        }
        // Reached only for a type other than the two enum values.
        return null;
    }

    /**
     * Empty marker holder for the camera cell.
     */
    class CameraHolder {
    }

    /**
     * Holds the three views of a picture cell so bindView can update them without looking them up
     * again.
     */
    public class PhotoHolder {
        PictureView picture;
        /**
         * 选择按钮
         */
        TextView checkbox;
        /**
         * 选择区域的layout
         */
        FrameLayout checkZone;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            // Scroll position changes need no work here; only state changes in
            // onScrollStateChanged trigger a redraw.
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this, absListView, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)});
        }
    }
}
