/*
 * Adapts a NoDataView to View.OnClickListener: create wraps the view in a listener whose onClick
 * hands the clicked view to that view's onBackClicked.
 */
package com.telvavan.ugou.ui.view.base;

import android.view.View;
import android.view.View.OnClickListener;

final class NoDataViewOnClickListener implements OnClickListener{
  private final NoDataView noDataView;

  private NoDataViewOnClickListener(NoDataView noDataView) {
    this.noDataView = noDataView;
  }

  public static OnClickListener create(NoDataView noDataView) {
    return new NoDataViewOnClickListener(noDataView);
  }

  @Override
  public void onClick(View view) {
    this.noDataView.onBackClicked(view);
  }
}
