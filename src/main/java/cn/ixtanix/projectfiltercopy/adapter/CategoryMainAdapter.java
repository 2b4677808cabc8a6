/*
 * Shows first-level categories as rows, each with a name and an optional tag badge, and passes row
 * clicks and row exposures to an OnCategoryMainListener. setCategories swaps in the whole list and
 * redraws it. onBindViewHolder writes each category's current position into the category object
 * before MainVH.bind styles the row. The position read later by onClick and onViewExpose is
 * therefore the one from the most recent bind. Every row uses the adapter as its click listener
 * and finds its category through the view tag, and most methods first offer their call to the
 * surgeon flag.
 */
package cn.ixtanix.projectfiltercopy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.projectfiltercopy.bean.CategoryLevelOne;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.ThemeColors;
import unnamed.DensityUtil3;
import unnamed.DurationFormatter;
import unnamed.AppContext2;
import unnamed.AppEnvironment;
import unnamed.ColorResolver;

public class CategoryMainAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Checked at the top of most methods. When InstrumentAPI.support accepts it for that method's
     * id string, the call goes to surgeon$dispatch with this and the arguments, and the rest of
     * the method is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private Context context;
    /**
     * Null until setCategories runs; getItemCount treats null as zero rows, so nothing binds
     * before then.
     */
    private List<CategoryLevelOne> categories;
    private OnCategoryMainListener listener;

    public CategoryMainAdapter(Context context, OnCategoryMainListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference and rebinds every row through notifyDataSetChanged;
     * passing null empties the view.
     */
    public void setCategories(List<CategoryLevelOne> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, list});
            return;
        }
        this.categories = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (MainVH) surgeon.surgeon$dispatch("2", new Object[]{this, parent, viewType});
        }
        View view = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_category_new_main, parent, false);
        return new MainVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        final MainVH mainVH = (MainVH) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mainVH, pos});
            return;
        }
        CategoryLevelOne category = categories.get(pos);
        // The view tag carries only the category, so storing pos on the shared object is how
        // onClick and onViewExpose learn the row position; the value is only as current as the
        // last bind.
        category.pos = pos;
        mainVH.bind(category);
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
            return;
        }
        // Only rows bound by MainVH carry a CategoryLevelOne tag, so other views, or any click
        // while no listener is set, are ignored.
        if (view.getTag() instanceof CategoryLevelOne && listener != null) {
            CategoryLevelOne levelOne = (CategoryLevelOne) view.getTag();
            // Tapping the already selected category does nothing, so onSubClick fires only when
            // the selection would change.
            if (levelOne.select) {
                return;
            }
            listener.onSubClick(levelOne.pos, levelOne);
        }
    }

    public class MainVH extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private final TextView mNameTv;
        private final TextView mTagTv;

        public MainVH(View view) {
            super(view);
            mNameTv = view.findViewById(R.id.id_filter_category_main);
            mTagTv = view.findViewById(R.id.id_filter_category_tag);
        }

        public void bind(CategoryLevelOne one) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, one});
                return;
            }
            // Pioneer mode needs both a config provider and its flag; a null provider counts as
            // off.
            boolean isPioneer = AppEnvironment.INSTANCE.getAppConfigProvider() != null
                    && AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
            mNameTv.setText(one.name);
            // Holders are reused, so both branches set visibility explicitly; otherwise a recycled
            // row could keep an earlier badge.
            if (TextUtils.isEmpty(one.tag)) {
                mTagTv.setVisibility(View.GONE);
            } else {
                Drawable rect = ColorResolver.INSTANCE.getDrawable(R.drawable.copy_shape_rect_cor_9_solid_ff2869);
                // Outside pioneer mode the badge always uses the ff2869 rect shape. In pioneer
                // mode a duration tag gets the round 35bd00 shape and any other tag gets the rect
                // 35bd00 shape.
                Drawable res = isPioneer ? (DurationFormatter.INSTANCE.isDurationTag(one.tag) ? ColorResolver.INSTANCE.getDrawable(R.drawable.copy_shape_round_cor_9_solid_35bd00) : ColorResolver.INSTANCE.getDrawable(R.drawable.copy_shape_rect_cor_9_solid_35bd00)) : rect;
                mTagTv.setVisibility(View.VISIBLE);
                mTagTv.setBackground(res);
                // Duration tags get no padding. Other tags get 4dp of horizontal padding,
                // converted to pixels through the app context.
                if (DurationFormatter.INSTANCE.isDurationTag(one.tag)) {
                    mTagTv.setPadding(0, 0, 0, 0);
                } else {
                    int dpTo4 = DensityUtil3.dpToPxInt(AppContext2.getContext(), 4.0F);
                    mTagTv.setPadding(dpTo4, 0, dpTo4, 0);
                }
                mTagTv.setText(one.tag);
            }
            // A selected row gets a white background and the selected color (the pioneer variant
            // in pioneer mode). An unselected row goes transparent with fixed #333333 name text.
            int color = ThemeColors.selectedColor;
            if (isPioneer) {
                color = ThemeColors.pioneerSelectedColor;
            }
            if (one.select) {
                itemView.setBackgroundColor(Color.WHITE);
                mNameTv.setTextColor(color);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
                mNameTv.setTextColor(Color.parseColor("#333333"));
            }
            // Tag and click listener are reset on every bind so onClick reads the category this
            // holder currently shows.
            itemView.setTag(one);
            itemView.setOnClickListener(CategoryMainAdapter.this);
            // Fires on every bind, including rebinds after setCategories, so the listener can see
            // the same row exposed more than once.
            if (listener != null) {
                listener.onViewExpose(itemView, one.pos, one);
            }
        }
    }

    /**
     * onSubClick is called for a tap on an unselected row, and onViewExpose each time a row binds.
     * Both receive the position stored in the category at bind time.
     */
    public interface OnCategoryMainListener {

        void onSubClick(int position, CategoryLevelOne categoryOne);

        void onViewExpose(View view, int position, CategoryLevelOne categoryOne);

    }
}
