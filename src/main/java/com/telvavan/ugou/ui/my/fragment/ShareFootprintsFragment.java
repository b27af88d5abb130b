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

	private FootprintsViewModel3 presenter3;

	@NonNull
	@Override
	public PagedViewModel createPresenter() {
		this.presenter3 = new FootprintsViewModel3(getBaseViewBinding());
		return this.presenter3;
	}

	@Override
	protected void init() {
		this.presenter.loadFirstPage();
		binding.expandableList.setExpandAll(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.presenter3 != null) presenter3.onActivityDestroy();
	}

	@Subscribe
	public void onShareAllSelEvent(EnabledEvent event) {
		if (event.isEnabled()) {
			this.presenter3.selectAll();
		} else {
			this.presenter3.deselectAll();
		}
	}

	@Subscribe
	public void onShareDeleteEvent(DeleteSelectedEvent event) {
		this.presenter3.delete();
	}

	@Subscribe
	public void onShareEditEvent(ActiveEvent event) {
		if (event.isActive()) {
			this.presenter3.enterEditMode();
		} else {
			this.presenter3.exitEditMode();
		}
	}
}
