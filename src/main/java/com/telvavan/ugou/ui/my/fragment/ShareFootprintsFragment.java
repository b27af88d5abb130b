/*
 * Shows the shared-goods list as an always-expanded list and turns the host screen's bus events
 * into calls on one FootprintsViewModel3. createPresenter builds it and keeps it in
 * sharePresenter, init loads the first page, and each subscriber forwards select-all, delete or
 * edit mode to it.
 */
package com.telvavan.ugou.ui.my.fragment;

import android.support.annotation.NonNull;

import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.utils.event.ActiveEvent;
import com.telvavan.ugou.utils.event.DeleteSelectedEvent;
import com.telvavan.ugou.utils.event.EnabledEvent;
import com.telvavan.ugou.viewModel.FootprintsViewModel3;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

import de.greenrobot.event.Subscribe;

/**
 * The shared-goods list of SharedActivity (declared in activity_sharelist): it hears the
 * activity's select-all, delete and edit events, as FootprintsFragment does for the history.
 */
public class ShareFootprintsFragment extends BaseExpListFragment {

	/**
	 * Set only in createPresenter. The event handlers use it without a null check, so they rely on
	 * createPresenter having run first.
	 */
	private FootprintsViewModel3 sharePresenter;

	@NonNull
	@Override
	public PagedViewModel createPresenter() {
		this.sharePresenter = new FootprintsViewModel3(getBaseViewBinding());
		return this.sharePresenter;
	}

	@Override
	protected void init() {
		this.presenter.loadFirstPage();
		binding.expandableList.setExpandAll(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a fragment destroyed before createPresenter ran.
		if (this.sharePresenter != null) sharePresenter.onActivityDestroy();
	}

	@Subscribe
	public void onShareAllSelEvent(EnabledEvent event) {
		if (event.isEnabled()) {
			this.sharePresenter.selectAll();
		} else {
			this.sharePresenter.deselectAll();
		}
	}

	@Subscribe
	public void onShareDeleteEvent(DeleteSelectedEvent event) {
		this.sharePresenter.delete();
	}

	@Subscribe
	public void onShareEditEvent(ActiveEvent event) {
		if (event.isActive()) {
			this.sharePresenter.enterEditMode();
		} else {
			this.sharePresenter.exitEditMode();
		}
	}
}
