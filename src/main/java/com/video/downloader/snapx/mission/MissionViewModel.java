/*
 * Holds the data store and mission repository passed in by its creator, plus a progress state flow
 * for observers to collect.
 */
package com.video.downloader.snapx.mission;

import androidx.lifecycle.ViewModel;

import app.datastore.SnaptikDataStore;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import repository.MissionRepository;

public final class MissionViewModel extends ViewModel {
   public final SnaptikDataStore dataStore;
   public final MissionRepository repository;
   public final MutableStateFlow<Integer> progressState;

   public MissionViewModel(SnaptikDataStore dataStore, MissionRepository repository) {
      super();
      this.dataStore = dataStore;
      this.repository = repository;
      // Progress starts at 0; the flow is public and mutable, so any holder of the view model can
      // update it.
      this.progressState = StateFlowKt.MutableStateFlow(0);
   }
}
