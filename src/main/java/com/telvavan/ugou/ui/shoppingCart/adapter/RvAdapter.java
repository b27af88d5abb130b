/*
 * RecyclerView adapter that picks a row layout from each ShoppingCartDatasBean's currentType and
 * fills the rows with generated content. Types 1 and 3 inflate a layout holding a NoScrollListView
 * and give it a nested MyAdapter over five generated strings. Type 2 is a product row whose swipe
 * menu gets a bounce animation, and type 0 inflates the title layout. MyAdapter inflates the
 * discount item layout once per string and binds nothing to it, while CartViewHolder just keeps
 * the inflated root view.
 */
package com.telvavan.ugou.ui.shoppingCart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.ShoppingCartDatasBean;
import com.telvavan.ugou.ui.view.NoScrollListView;
import com.telvavan.ugou.ui.view.swipemenu.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.CartViewHolder>
{
    /**
     * These constants mirror the case labels in onCreateViewHolder and onBindViewHolder, which use
     * the literal values 1, 2 and 3 directly.
     */
    public static int TYPE_SHOP_LIST = 1;
    public static int TYPE_PRODUCT = 2;
    public static int TYPE_DISCOUNT_LIST = 3;
    List<ShoppingCartDatasBean> list;

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CartViewHolder cartViewHolder = null;

        View view;
        // Unknown types fall back to the product layout; inflating with a null parent means the
        // layout root's XML layout params are not applied.
        switch (viewType) {
            case 1:
                view = View.inflate(viewGroup.getContext(), R.layout.item_rv1, null);
                cartViewHolder = new CartViewHolder(view);
                break;
            case 2:
                view = View.inflate(viewGroup.getContext(), R.layout.item_shopping_car_product, null);
                cartViewHolder = new CartViewHolder(view);
                break;
            case 3:
                view = View.inflate(viewGroup.getContext(), R.layout.item_rv1, null);
                cartViewHolder = new CartViewHolder(view);
                break;
            case 0:
                view = View.inflate(viewGroup.getContext(),R.layout.view_shopping_car_title,null);
                cartViewHolder = new CartViewHolder(view);
                break;
            default:
                view = View.inflate(viewGroup.getContext(), R.layout.item_shopping_car_product, null);
                cartViewHolder = new CartViewHolder(view);
                break;


        }

        return cartViewHolder;

    }


    @Override
    public void onBindViewHolder(CartViewHolder cartViewHolder, int position) {

        // The type is read again from the bean, so the same currentType drives both view creation
        // and binding.
        int type = getItemViewType(position);
        ShoppingCartDatasBean data = list.get(position);
        int x, y;

        switch (type) {
            case 1:
                NoScrollListView lv = (NoScrollListView) cartViewHolder.view.findViewById(R.id.lv);
                List<String> rows = new ArrayList<String>();
                // Builds five rows, e.g. the bean's toString followed by ----0 through ----4; the
                // strings only set the nested list's row count, because MyAdapter never shows
                // their text.
                for (y = 0; y < 5; y++) {
                    rows.add(data + "----" + (y));
                }

                lv.setAdapter(new MyAdapter(rows));
                break;
            case 2:
                // Type 2 rows come from item_shopping_car_product, whose root is cast to
                // SwipeMenuLayout; a single interpolator instance serves both the open and close
                // animations.
                SwipeMenuLayout productContent = (SwipeMenuLayout)cartViewHolder.view;
                BounceInterpolator interpolator = new BounceInterpolator();
                productContent.setOpenInterpolator(interpolator);
                productContent.setCloseInterpolator(interpolator);

                break;
            case 3:
                // Same as type 1 but with +++++ separators in the generated strings.
                lv = (NoScrollListView) cartViewHolder.view.findViewById(R.id.lv);
                List<String> l = new ArrayList<String>();
                for (x = 0; x < 5; x++) {
                    l.add(data + "+++++" + (x));
                }
                lv.setAdapter(new MyAdapter(l));

                break;
            default:
                break;


        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns currentType straight from the bean, so any value other than 0 to 3 lands in the
     * default branches of both switches.
     */
    @Override
    public int getItemViewType(int position)
    {
        return list.get(position).currentType;
    }


    public class MyAdapter extends BaseAdapter {
        private List<String> list;

        public MyAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycled views are returned unchanged because nothing row-specific is bound to them.
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.item_shopping_car_discount, null);
            }
            return view;
        }
    }


    /**
     * Keeps the root view so onBindViewHolder can look up children in it or cast it to the swipe
     * layout.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder
    {
        View view;
        public CartViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}
