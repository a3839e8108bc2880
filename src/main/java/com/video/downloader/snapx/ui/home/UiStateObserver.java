/*
 * Ties the home controller to a home UI state, passing the starting state up and asking the
 * controller to rebuild whenever c runs.
 */
package com.video.downloader.snapx.ui.home;

import app.home.HomeUiState;

import kg.g_2;

public final class UiStateObserver extends gg.a_2 {
   public final HomeEpoxyController controller;

   public UiStateObserver(HomeUiState initialState, HomeEpoxyController controller) {
      super(initialState);
      this.controller = controller;
   }

   // Rebuilds the models whenever the UI state changes.
   @Override
   public final void c(g_2 property) {
      // The property argument is ignored, so every call requests a rebuild.
      this.controller.requestModelBuild();
   }
}
