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

	/**
	 * Concrete view model kept for the event handlers below, which call its selection, delete and
	 * edit-mode methods.
	 */
	private FootprintsViewModel2 presenter2;

	@NonNull
	@Override
	public PagedViewModel createPresenter() {
		// The same object is returned to the base class as its presenter.
		this.presenter2 = new FootprintsViewModel2(getBaseViewBinding());
		return this.presenter2;
	}

	@Override
	protected void init() {
		// Loads the first page when the base class calls init.
		this.presenter.loadFirstPage();
		binding.expandableList.setExpandAll(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(this.presenter2 != null) presenter2.detachView();
	}

	@Subscribe
	public void onFootPrintsAllSelEvent(EnabledEvent event){
		if(event.isEnabled()){
			this.presenter2.selectAll();
		}else{
			this.presenter2.clearSelection();
		}
	}

	@Subscribe
	public void onFootPrintsDeleteEvent(FootprintsDeleteEvent event){
		// The handlers assume createPresenter has run; otherwise presenter2 is null.
		this.presenter2.delete();
	}

	@Subscribe
	public void onFootPrintsEditEvent(ActiveEvent event){
		if(event.isActive()){
			// Active enters edit mode; inactive leaves it.
			this.presenter2.enterEditMode();
		}else{
			this.presenter2.exitEditMode();
		}
	}
}
