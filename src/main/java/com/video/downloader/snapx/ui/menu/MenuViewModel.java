/*
 * Exposes menu state built from two injected services: the update-info use case is kept as is, a
 * shared flow carries update info to collectors, and the pro-user flag from the data store is held
 * as a state flow for the view model's lifetime.
 */
package com.video.downloader.snapx.ui.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.datastore.SnaptikDataStore;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import usecase.GetUpdateAppInfoUseCase;

public final class MenuViewModel extends ViewModel {
    public final GetUpdateAppInfoUseCase repository;
    public final MutableSharedFlow<UpdateAppInfo> tabState;
    public final StateFlow<Boolean> menuVisible;

    public MenuViewModel(GetUpdateAppInfoUseCase repository, SnaptikDataStore dataStore) {
        this.repository = repository;
        // No replay and no extra buffer, so an emit suspends until every active collector has
        // taken the value, and a collector that subscribes later never sees earlier values.
        this.tabState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Collection starts at construction in the view model scope and reads FALSE until the data
        // store's first emission.
        this.menuVisible = FlowKt.stateIn(dataStore.isProUserFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }
}
