/*
 * Holds the home UI state for the controller and requests a model rebuild after every assignment,
 * so Epoxy redraws the list from the new state.
 */
package com.video.downloader.snapx.ui.home;

import app.home.HomeUiState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class UiStateDelegate extends ObservableProperty<HomeUiState> {
   public final HomeEpoxyController controller;

   public UiStateDelegate(HomeUiState initialValue, HomeEpoxyController controller) {
      super(initialValue);
      this.controller = controller;
   }

   @Override
   protected final void afterChange(KProperty<?> property, HomeUiState oldValue, HomeUiState newValue) {
      Intrinsics.checkNotNullParameter(property, "property");
      this.controller.requestModelBuild();
   }
}
