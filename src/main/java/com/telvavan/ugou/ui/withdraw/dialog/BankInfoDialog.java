/*
 * Shows a list of banks in a centered dialog and reports the chosen one. The constructor inflates
 * the layout and wires a BankSelectAdapter whose clicks dismiss the dialog and then call the
 * listener given through setListener. show sizes the window relative to the screen.
 */
package com.telvavan.ugou.ui.withdraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.DialogBankInfoBinding;
import com.telvavan.ugou.model.LoadBankInfoBean;
import com.telvavan.ugou.ui.withdraw.adapter.BankSelectAdapter;

import java.util.List;

public class BankInfoDialog extends Dialog {
    private Context mContext;
    private List<LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList> bankInfos;
    /**
     * Read at click time, so it can be set any time before the user taps; if it is null, the tap
     * only dismisses.
     */
    private BankSelectAdapter.OnBankSelectListener listener;

    public BankInfoDialog(Context context, List<LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList> bankInfoList) {
        super(context, R.style.Theme_Dialog_Base);
        mContext = context;
        this.bankInfos = bankInfoList;
        init();
    }

    private void init() {
        DialogBankInfoBinding binding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_bank_info, null, false);
        setContentView(binding.getRoot());
        BankSelectAdapter adapter = new BankSelectAdapter(bankInfos);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new BankSelectAdapter.OnBankSelectListener() {
            @Override
            public void onItemClick(View view, int position, LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList bank) {
                // The dialog closes on every pick, even when no listener is set.
                dismiss();
                if (null != listener) {
                    listener.onItemClick(view, position, bank);
                }

            }
        });
    }

    public void setListener(BankSelectAdapter.OnBankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        // The size is reapplied on every show: for example, a 1080 by 1920 screen gives an 810 by
        // 960 window, with integer division truncating any fraction.
        params.width = ScreenMetrics.screenWidth * 3 / 4;
        params.height = ScreenMetrics.screenHeight / 2;
        window.setAttributes(params);
    }
}
