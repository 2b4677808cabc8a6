/*
 * Shows a bottom sheet dialog holding a vertical scrolling list of 100 generated text rows, "Menu
 * Item:0" to "Menu Item:99". onCreate inflates the layout, wires a RecyclerView to the inner
 * adapter and fills the shared list that the adapter reads on every count and bind. Each row is a
 * holder that binds one string to its text view.
 */
package com.taobao.movie.android.commonui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taobao.movie.android.bricks.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMenu extends BottomSheetDialog {
    private RecyclerView bottomSheetMenu;
    /**
     * Assigned only in onCreate. The adapter reads this field on each call instead of keeping its
     * own copy.
     */
    private List<String> dataList;
    public BottomSheetMenu(@NonNull Context context) {
        super(context, R.style.bottom_sheet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_menu);

        bottomSheetMenu = findViewById(R.id.bottom_sheet_menu);
        bottomSheetMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        bottomSheetMenu.setAdapter(new BottomSheetMenuAdapter());

        dataList = new ArrayList<>();
        // List position i is also the adapter position, so row i shows "Menu Item:i".
        for (int i = 0; i < 100; i++) {
            dataList.add("Menu Item:" + i);
        }
    }

    public class BottomSheetMenuAdapter extends RecyclerView.Adapter{

        BottomSheetMenuAdapter() {}

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with attachToRoot false because RecyclerView adds the row view to itself.
            return new MenuItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_menu_item,viewGroup,false));
        }

        /**
         * The cast is unchecked, but the holder always comes from onCreateViewHolder, which only
         * creates MenuItemHolder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((MenuItemHolder)viewHolder).textView.setText(dataList.get(i));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    class MenuItemHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        public MenuItemHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain a view with id textView, or this field is null.
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
