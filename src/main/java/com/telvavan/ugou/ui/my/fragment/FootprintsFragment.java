/*
 * Footprint list screen on top of BaseExpListFragment. createPresenter builds a
 * FootprintsViewModel2 and keeps a typed reference, and init loads the first page and opens every
 * group. Event-bus handlers then turn select-all, delete and edit-mode events into calls on that
 * view model.
 */
package com.telvavan.ugou.ui.my.fragment;

import android.support.annotation.NonNull;

import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.utils.event.ActiveEvent;
import com.telvavan.ugou.utils.event.EnabledEvent;
import com.telvavan.ugou.utils.event.FootprintsDeleteEvent;
import com.telvavan.ugou.viewModel.FootprintsViewModel2;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

import de.greenrobot.event.Subscribe;

public class FootprintsFragment extends BaseExpListFragment {

	private FootprintsViewModel2 footprintsViewModel;

	@NonNull
	@Override
	public PagedViewModel createPresenter() {
		// Kept in its own field so the event handlers can call the footprint-specific methods
		// without casting the base presenter.
		this.footprintsViewModel = new FootprintsViewModel2(getBaseViewBinding());
		return this.footprintsViewModel;
	}

	@Override
	protected void init() {
		this.presenter.loadFirstPage();
		// Every group of the expandable list starts opened.
		binding.expandableList.setExpandAll(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(this.footprintsViewModel != null) footprintsViewModel.detachView();
	}

	@Subscribe
	public void onFootPrintsAllSelEvent(EnabledEvent event){
		// An enabled event selects every footprint; a disabled one clears the selection.
		if(event.isEnabled()){
			this.footprintsViewModel.selectAll();
		}else{
			this.footprintsViewModel.clearSelection();
		}
	}

	@Subscribe
	public void onFootPrintsDeleteEvent(FootprintsDeleteEvent event){
		// The handlers assume createPresenter has run; otherwise footprintsViewModel is null.
		this.footprintsViewModel.delete();
	}

	@Subscribe
	public void onFootPrintsEditEvent(ActiveEvent event){
		// An active event enters edit mode; an inactive one leaves it.
		if(event.isActive()){
			this.footprintsViewModel.enterEditMode();
		}else{
			this.footprintsViewModel.exitEditMode();
		}
	}
}
