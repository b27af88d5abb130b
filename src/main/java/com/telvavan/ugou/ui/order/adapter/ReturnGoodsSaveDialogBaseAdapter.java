/*
 * Lists the shipping options held in LoadShipInfoData in a dialog as single-choice rows, each
 * showing the option's shipName beside a radio button. A tap goes through onItemSelected, which
 * first notifies an optional listener. It then toggles the row so at most one stays checked and
 * posts a ShipNameEvent with the name and ship code on the default EventBus. Last, it dismisses
 * the dialog.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.LoadShipInfoData;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.event.ShipNameEvent;

import de.greenrobot.event.EventBus;

public class ReturnGoodsSaveDialogBaseAdapter extends BaseAdapter {

    /**
     * One check flag per shipping option, sized from datas at construction. getView indexes it by
     * position, so the data list should keep that size.
     */
    private boolean[] mStates;
    private final Dialog mDialog;
    private final LoadShipInfoData LoadShipInfoData;
    private ItemClickListener mListener;

    public ReturnGoodsSaveDialogBaseAdapter(LoadShipInfoData loadShipInfoData, Dialog dialog) {
        this.LoadShipInfoData = loadShipInfoData;
        this.mDialog = dialog;
        mStates = new boolean[loadShipInfoData.data.datas.size()];
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return LoadShipInfoData.data.datas == null ? 0 : LoadShipInfoData.data.datas.size();
    }

    @Override
    public LoadShipInfoData.DataBean.DatasBean getItem(int position) {
        return LoadShipInfoData.data.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = UiUtils.inflateLayout(R.layout.item_apply_refund_dialog);
        }
        TextView textView = (TextView) ViewFinder.findViewCached(convertView, R.id.item_apply_refund_dialog_tv);
        RadioButton radioButton =
                (RadioButton) ViewFinder.findViewCached(convertView, R.id.item_apply_refund_dialog_rb);
        textView.setText(getItem(position).shipName);
        if (mStates[position]) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        // The lambda captures this row's position. It is set on every bind, so a recycled row
        // reports its new position.
        convertView.setOnClickListener(v -> onItemSelected(position, v));

        return convertView;
    }

    final void onItemSelected(int position, View view) {
        // The listener is called before the check state changes and before the dialog closes.
        if (mListener != null) {
            mListener.onItemClick(view, position);
        }

        // For example, tapping checked row 1 leaves nothing checked, while tapping unchecked row 1
        // leaves only row 1 checked.
        boolean newState = !mStates[position];
        for (int i = 0; i < mStates.length; i++) {
            mStates[i] = false;
        }
        mStates[position] = newState;
        notifyDataSetChanged();

        ShipNameEvent shipNameEvent = new ShipNameEvent();
        shipNameEvent.setMsgType(1);
        shipNameEvent.setShipName(getItem(position).shipName);
        // The ship code is carried as the event's delivery type.
        shipNameEvent.setDeliveryType(getItem(position).shipCode);
        EventBus.getDefault().post(shipNameEvent);

        mDialog.dismiss();
    }
}
