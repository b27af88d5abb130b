/*
 * RecyclerView adapter for the address list, binding each AddressDatasBean into a row wrapped in a
 * SwipeMenuLayout whose menu holds a delete action. Deletion is refused for default and agent
 * addresses; otherwise it is confirmed and then sent to AddressListViewModel with the address id
 * and token, while the edit icon opens AddEditAddressActivity with the bean. When selectedId is
 * above zero the rows show checkboxes and act as a picker: tapping a row toggles its checkbox,
 * updates checkedPositions and passes the address to the OnAddressSelectedListener. Data comes in
 * through replaceData or addData, and both refresh the whole list.
 */
package com.telvavan.ugou.ui.address.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ItemAddressLayoutBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.ui.address.activity.AddEditAddressActivity;
import com.telvavan.ugou.ui.address.listener.OnAddressSelectedListener;
import com.telvavan.ugou.ui.view.swipemenu.SwipeMenuLayout;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.AddressListViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private List<AddressDatasBean> addressList;
    //当前的地址实体类
    public ObservableField<AddressDatasBean> currentAddress;
    /**
     * Id of the address to preselect; 0 hides the checkboxes and leaves row taps unhandled, while
     * any positive value turns picker mode on.
     */
    public ObservableInt selectedId;
    private AddressListViewModel viewModel;
    private OnAddressSelectedListener listener;
    /**
     * Holds adapter positions as boxed Integers; each rebind reads a row's checked state from this
     * list.
     */
    private List<Integer> checkedPositions;//记录选中的条目

    public AddressAdapter(AddressListViewModel viewModel) {
        addressList = new ArrayList<>();
        currentAddress = new ObservableField<>();
        selectedId = new ObservableInt();
        this.viewModel = viewModel;
        checkedPositions = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAddressLayoutBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_address_layout, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AddressDatasBean address = addressList.get(position);
        holder.getBinding().contentBinding.setVariable(8, address);
        holder.getBinding().contentBinding.executePendingBindings();
        //创建滑动菜单
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        BounceInterpolator interpolator = new BounceInterpolator();
        swipeMenuLayout.setOpenInterpolator(interpolator);
        swipeMenuLayout.setCloseInterpolator(interpolator);

        // The position stored on the checkbox lets the tap handler compare it with
        // checkedPositions by Integer equality.
        holder.getBinding().contentBinding.checkBox.setTag(new Integer(position));

        if (checkedPositions != null) {
            holder.getBinding().contentBinding.checkBox.setChecked(checkedPositions.contains(new Integer(position)));
        } else {
            holder.getBinding().contentBinding.checkBox.setChecked(false);
        }
        //删除地址
        holder.getBinding().menuBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int isdefault = address.getIsdefault();
                int agentAddress = address.getAgentAddress();
                // The default flag is checked first, so an address that is both default and agent
                // gets the default-address message.
                if (isdefault == 1) {
                    ToastUtils.showLongToast("默认地址不能删除");
                } else if (agentAddress == 1) {//代理商地址不能删除
                    ToastUtils.showLongToast("代理商地址不能删除");
                } else {
                    // The dialog is built on the current activity from ActivityStack because the
                    // adapter keeps no context of its own.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStack.instance.getCurrentActivity());
                    builder.setTitle("确认删除？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LogUtils.error("点击了确定");
                                    int madsid = address.getMadsid();
                                    // Only the view model is called here; the adapter's own list
                                    // is not changed.
                                    viewModel.deleteAddress(madsid, CommonUtils.getToken());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogUtils.error("点击了取消");
                        }
                    }).show();
                }
            }
        });
        //编辑地址
        holder.getBinding().contentBinding.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入编辑地址页面
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putSerializable("addressDatasBean", address);
                ActivityUtils.startActivity(AddEditAddressActivity.class, bundle);
            }
        });
        // This runs after the checkedPositions state is applied, so the row whose madsid matches
        // selectedId is shown checked even if it was never tapped.
        if (selectedId.get() == address.getMadsid()) {
            holder.getBinding().contentBinding.checkBox.setChecked(true);
        }
        //如果等于0说明，没有传递过来的id的那就不显示勾选框，如果大于0，则显示勾选框
        if (selectedId.get() > 0) {
            holder.getBinding().contentBinding.checkBox.setVisibility(View.VISIBLE);
            holder.getBinding().contentBinding.contentRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getBinding().contentBinding.checkBox.isChecked()) {
                        holder.getBinding().contentBinding.checkBox.setChecked(false);
                        if (checkedPositions.contains(holder.getBinding().contentBinding.checkBox.getTag())) {
                            // The argument is an Integer object, so remove drops that value rather
                            // than the element at index position.
                            checkedPositions.remove(new Integer(position));
                        }
                    } else {
                        holder.getBinding().contentBinding.checkBox.setChecked(true);
                        if (!checkedPositions.contains(holder.getBinding().contentBinding.checkBox.getTag())) {
                            checkedPositions.add(new Integer(position));
                        }
                    }
                    // Called on every tap, whether the row was just checked or unchecked; there is
                    // no null check, so setListener must be called before picker mode is used.
                    listener.onAddressSelected(address);
                }
            });
        } else {
            holder.getBinding().contentBinding.checkBox.setVisibility(View.GONE);
        }
    }

    public void setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void addData(List<AddressDatasBean> data) {
        // A null list adds nothing but still refreshes the view.
        if (null != data) {
            addressList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public void replaceData(List<AddressDatasBean> addressList) {
        // A null list leaves the current rows and the view untouched, while an empty list clears
        // every row.
        if (null != addressList) {
            this.addressList.clear();
            addData(addressList);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemAddressLayoutBinding binding;

        public ViewHolder(ItemAddressLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemAddressLayoutBinding getBinding() {
            return binding;
        }
    }


}
