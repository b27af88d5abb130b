/*
 * Dialog that lets the user pick one of two delivery ways with a pair of checkboxes that act like
 * radio buttons, and shows the given address through data binding. Confirming passes the chosen
 * code to the DeliveryWayListener and dismisses the dialog. Pressing back finishes the current
 * activity instead, and show sizes the window to a fraction of the screen width.
 */
package com.telvavan.ugou.ui.agent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.DialogChooseAgentDeliveryWayBinding;
import com.telvavan.ugou.model.AddressDatasBean;

public class AgentDeliveryDialog extends Dialog  {
    private Context mContext;
    private AddressDatasBean addressData;
    private DeliveryWayListener listener;

    public AgentDeliveryDialog(Context context, AddressDatasBean addressData) {
        super(context, R.style.Theme_Dialog_No_Close);


        this.mContext=context;
        this.addressData=addressData;
        init();
    }

    private void init() {
        final DialogChooseAgentDeliveryWayBinding binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_agent_delivery_way,null,false);

        setContentView(binding.getRoot());
        binding.setAddressData(addressData);
        // checkBox12 starts selected, and each click handler turns its own box on and the other
        // off, so one box stays checked after any click.
        binding.checkBox12.setChecked(true);
        binding.checkBox12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkBox12.setChecked(true);
                binding.checkBox1.setChecked(false);

            }
        });

        binding.checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkBox1.setChecked(true);
                binding.checkBox12.setChecked(false);
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=0;//配送方式

                // checkBox1 is tested first, so it wins if both are ever checked. 0 is sent only
                // when neither is checked.
                if (binding.checkBox1.isChecked()){
                    index=1;
                }else if (binding.checkBox12.isChecked()){
                    index=12;
                }
                // setListener must have been called before confirm, or this throws
                // NullPointerException.
                listener.onDeliveryWaySelected(index);

                dismiss();
            }
        });

    }

    public void setListener(DeliveryWayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // Finishes the current activity from ActivityStack rather than just closing the dialog.
        ActivityStack.getCurrentActivity().finish();
    }

    @Override
    public void show() {
        super.show();

        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        int w=ScreenMetrics.screenWidth;
        // The width is 300/375 of the screen, multiplied before dividing to keep precision: a 1080
        // px screen gives 1080*300/375 = 864 px.
        layoutParams.width= 300*w/375;
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public interface DeliveryWayListener{
        /**
         * 送货方式
         * @param way 配送方式：1 或 12
         */
        void onDeliveryWaySelected(int way);
    }

}
