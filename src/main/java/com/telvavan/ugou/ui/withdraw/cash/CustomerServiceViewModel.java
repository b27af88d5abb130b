/*
 * Backs a customer service screen: it holds a PersonalTaxAdapter for data binding and, on click,
 * places a phone call to a fixed number from the current activity.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.ui.withdraw.adapter.PersonalTaxAdapter;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

public class CustomerServiceViewModel extends LoadingViewModel {
 public PersonalTaxAdapter contactInfo;

 public CustomerServiceViewModel(ActivityBaseViewBinding baseBinding) {
  super(baseBinding);
  contactInfo = new PersonalTaxAdapter();
 }

 @Override
 public void onActivityDestroy() {

 }

 public void onCancelClick(View view) {}

 /**
  * ACTION_CALL dials at once instead of opening the dialer, so it needs the CALL_PHONE permission;
  * without it the dialer opens.
  */
 public void onCallClick(View v){
  //用intent启动拨打电话
  String action = ActivityStack.getCurrentActivity().checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
    == android.content.pm.PackageManager.PERMISSION_GRANTED ? android.content.Intent.ACTION_CALL : android.content.Intent.ACTION_DIAL;
  // The tel: URI makes both ACTION_CALL and ACTION_DIAL target the same number; ActivityStack
  // supplies the activity that is used for the permission check and again to start the intent.
  Intent intent = new Intent(action, Uri.parse("tel:400-000-0000"));
  ActivityStack.getCurrentActivity().startActivity(intent);
 }
}
