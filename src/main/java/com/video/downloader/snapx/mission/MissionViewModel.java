package com.video.downloader.snapx.mission;

import androidx.lifecycle.ViewModel;

import datastore.DataStoreKeys;

import kotlinx.coroutines.flow.MutableStateFlow;

import repository.MissionRepository;

import util.StateFlowFactory;

public final class MissionViewModel extends ViewModel {
   public final DataStoreKeys dataStore;
   public final MissionRepository repository;
   public final MutableStateFlow progressState;

   public MissionViewModel(DataStoreKeys dataStore, MissionRepository repository) {
      super();
      this.dataStore = dataStore;
      this.repository = repository;
      // Progress starts at 0. Because a state flow always holds a value, collectors get 0 before
      // any update arrives.
      this.progressState = StateFlowFactory.create(0);
   }
}
