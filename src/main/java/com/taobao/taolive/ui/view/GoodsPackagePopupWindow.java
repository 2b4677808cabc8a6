/*
 * A popup listing products, inflated in a landscape or portrait layout according to the inherited
 * landscape flag. The products list is shared by the adapter: setProducts replaces it and
 * addProduct puts a new item first, and both refresh the adapter and resize the list to at most
 * four rows. When config allows, a row click sends a "detail" track event, and each row's cart
 * icon calls the cart listener; clickEnabled gates both. showGoods opens the popup only when there
 * is at least one product.
 */
package com.taobao.taolive.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.taolive.R;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.utils.DensityUtil;
import com.taobao.taolive.utils.TaoLiveConfig;

import java.util.ArrayList;

public class GoodsPackagePopupWindow extends BaseGoodsPackagePopupWindow {
    ArrayList<Product> products;
    private ProductListAdapter adapter;
    IOnCartClickListener cartClickListener;

    private ListView listView;
    OnTrackListener trackListener;
    /**
     * Shared switch for row clicks and cart icon clicks; when false, neither reaches a listener.
     */
    boolean clickEnabled = true;

    public GoodsPackagePopupWindow(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View view;
        if (landscape) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.taolive_goods_package_popupwindow_land, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.taolive_goods_package_popupwindow, null);
        }

        // listView and adapter are first set here, so setProducts and addProduct need
        // createContentView to have run.
        listView = view.findViewById(R.id.listview);
        adapter = new ProductListAdapter();
        listView.setAdapter(adapter);
        // Without the config flag, rows get no click listener at all.
        if (TaoLiveConfig.enableGoodsDetail()) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (clickEnabled) {
                        // Positions outside the products list are ignored.
                        if (position < 0 || position >= products.size()) {
                            return;
                        }
                        Product product = products.get(position);
                        if (trackListener != null) {
                            trackListener.onTrack("detail", product.id);
                        }
                        TBLiveRuntime.getInstance();
                    }
                }
            });
        }
        return view;
    }

    public void setCartClickListener(IOnCartClickListener listener) {
        cartClickListener = listener;
    }

    public void setTrackListener(OnTrackListener listener) {
        trackListener = listener;
    }

    public void setProducts(ArrayList<Product> productList) {
        if (productList != null) {
            // The list is kept by reference, and a null argument keeps the previous list.
            products = productList;
            adapter.notifyDataSetChanged();
            updateListHeight();
        }
    }

    @Override
    public void addProduct(Product product) {
        if (products == null) {
            products = new ArrayList<Product>();
        }
        // Newest product goes to index 0, so it appears at the top.
        products.add(0, product);
        adapter.notifyDataSetChanged();
        updateListHeight();

    }

    // shows at most four items before the list scrolls
    private void updateListHeight() {
        // Height is one divider plus up to four rows: at density 2, six products give 6 + 4*186 =
        // 750 px and two give 6 + 2*186 = 378 px; an empty list leaves just the divider height.
        int visibleCount = products.size() <= 4 ? products.size() : 4;
        int itemHeight = DensityUtil.dip2px(getContext(), 93);
        int dividerHeight = DensityUtil.dip2px(getContext(), 3);
        int listViewHeight = dividerHeight + visibleCount * itemHeight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listViewHeight);
        listView.setLayoutParams(params);
    }

    class ProductListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports 0 before any list is set, so the ListView can bind early.
            return products != null ? products.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders; getView and the click handler read
            // products directly by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            // Inflates and looks up children only for new rows; recycled rows reuse the ViewHolder
            // stored in their tag.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.taolive_goodspackage_item, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.taolive_goods_item_image);
                holder.titleView = (TextView) view.findViewById(R.id.taolive_goods_item_title);
                holder.priceView = (TextView) view.findViewById(R.id.taolive_goods_item_price);
                holder.collectIcon = (ImageView) view.findViewById(R.id.taolive_goods_item_collect_icon);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // image
            final Product product = products.get(position);
            IImageStrategy imgLoaderStrategy = TBLiveRuntime.getInstance().getImageStrategy();
            if (imgLoaderStrategy != null) {
                imgLoaderStrategy.loadImage(holder.imageView, product.img);
            }
            // title
            String title = product.title;
            holder.titleView.setText(title);
            // price
            holder.priceView.setText(product.price + "");
            // A new listener is set on every bind, capturing this position's product, so a
            // recycled row reports the product it now shows.
            holder.collectIcon.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     TBLiveRuntime.getInstance();
                     if (clickEnabled && cartClickListener != null) {
                         cartClickListener.onClick(v, product);
                     }
                 }
             });
            return view;
        }
    }

    static class ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView priceView;
        public ImageView collectIcon;
    }

    public interface OnTrackListener {
        void onTrack(String action, long id);
    }

    public interface IOnCartClickListener {
        void onClick(View view, Product product);
    }

    @Override
    public void showGoods() {
        // An empty or unset list shows a toast instead of the popup.
        if (products != null && products.size() > 0) {
            show();
        } else {
            Toast.makeText(getContext(), R.string.taolive_product_empty, Toast.LENGTH_SHORT).show();
        }
    }
}
