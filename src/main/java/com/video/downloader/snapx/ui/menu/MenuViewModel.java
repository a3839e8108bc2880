package com.video.downloader.snapx.ui.menu;

import androidx.lifecycle.ViewModel;

import common.StateFlows;
import common.Utils;

import datastore.AppDataStore;

import og.c0_2;
import og.f0_2;

import scopes.ViewModelScopes;

import usecase.GetUpdateAppInfoUseCase;

public final class MenuViewModel extends ViewModel {
    public final GetUpdateAppInfoUseCase repository;
    public final f0_2 tabState;
    public final c0_2 menuVisible;

    public MenuViewModel(GetUpdateAppInfoUseCase repository, AppDataStore dataStore) {
        this.repository = repository;
        this.tabState = StateFlows.create(0, 7);
        // Follows the data store's pro-user flow for as long as this view model's scope lives,
        // with false as the initial value.
        this.menuVisible = Utils.stateIn(dataStore.proUserFlow(), ViewModelScopes.scopeOf(this), Boolean.FALSE);
    }
}
