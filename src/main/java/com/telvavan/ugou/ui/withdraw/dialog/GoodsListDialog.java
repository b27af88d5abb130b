/*
 * Shows shipment goods in a centered single-choice list and forwards row clicks to a
 * caller-supplied listener. The list and its ReturnGoodsSaveDialogBaseAdapter are built in the
 * constructor, and show resizes the window to four fifths of the screen each way.
 */
package com.telvavan.ugou.ui.withdraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.LoadShipInfoData;
import com.telvavan.ugou.ui.order.adapter.ReturnGoodsSaveDialogBaseAdapter;

public class GoodsListDialog extends Dialog {
    private LoadShipInfoData shipInfo;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GoodsListDialog(Context context, LoadShipInfoData shipInfo) {
        super(context, R.style.Theme_Dialog_Base);
        this.shipInfo = shipInfo;
        initView();
    }

    private void initView() {
        // The ListView is created with the current activity from ActivityStack, not the dialog's
        // own context.
        ListView listView = new ListView(ActivityStack.getCurrentActivity());
        listView.setBackgroundResource(R.drawable.shape_rectan_white);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ReturnGoodsSaveDialogBaseAdapter adapter =
                new ReturnGoodsSaveDialogBaseAdapter(shipInfo, GoodsListDialog.this);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReturnGoodsSaveDialogBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This callback does not dismiss the dialog, and a click with no listener set is
                // dropped.
                if (null != listener) {
                    listener.onItemClick(view, position);
                }
            }
        });
        setContentView(listView);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 by 1920 screen gives an 864 by 1536 window, recomputed on each show.
        params.width = ScreenMetrics.screenWidth * 4 / 5;
        params.height = ScreenMetrics.screenHeight * 4 / 5;
        window.setAttributes(params);
    }
}
