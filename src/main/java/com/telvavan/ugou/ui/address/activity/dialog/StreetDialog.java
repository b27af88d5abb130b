/*
 * Dialog that shows a list of Street items in a ListView and reports taps through an item click
 * listener supplied by the caller. The inner adapter binds each Street into an item layout, and
 * show() resizes the window relative to the screen width once the dialog is displayed.
 */
package com.telvavan.ugou.ui.address.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.StreetDialogBinding;
import com.telvavan.ugou.databinding.StreetItemBinding;
import com.telvavan.ugou.model.Street;

import java.util.ArrayList;
import java.util.List;

public class StreetDialog extends Dialog {
    private List<Street> streetDatas;
    private StreetDialogBinding binding;
    private Context mContext;

    /**
     * The view is built inside the constructor, so setOnItemClickListener can be called as soon as
     * the dialog exists.
     */
    public StreetDialog(Context context, List<Street> streets) {
        super(context, R.style.Theme_Dialog_Base);
        streetDatas = new ArrayList<>();
        this.streetDatas = streets;
        this.mContext = context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.street_dialog,null,false);
        setContentView(binding.getRoot());
        binding.lvStreets.setAdapter(new StreetAdapter());
    }

    /**
     * The adapter's getItem returns null and every id is 0, so a listener has to use the position
     * to index the list it passed in.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){
        binding.lvStreets.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is four fifths of the screen and height six fifths of that width; on a 1080 pixel
        // screen that gives 864 by 1036, since integer division drops the fraction of 1036.8.
        params.width = ScreenMetrics.screenWidth*4/5;
        params.height = params.width*6/5;
        window.setAttributes(params);
    }

    class StreetAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return streetDatas.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            StreetItemBinding streetItemBinding;
            // Recycled rows keep their binding in the view tag, so only new rows are inflated and
            // old ones are simply rebound.
            if (convertView==null){
                streetItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_street,parent,false);
                convertView = streetItemBinding.getRoot();
                convertView.setTag(streetItemBinding);
            }else {
                streetItemBinding = (StreetItemBinding) convertView.getTag();
            }
            streetItemBinding.setStreet(streetDatas.get(position));
            return convertView;
        }
    }

}
