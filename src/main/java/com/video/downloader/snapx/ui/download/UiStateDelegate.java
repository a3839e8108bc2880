/*
 * Holds the controller's uiState and asks that controller to rebuild its models after each set, so
 * each assignment of new state leads to one requestModelBuild call.
 */
package com.video.downloader.snapx.ui.download;

import app.download.ui.DownloadedMediasUiState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

/** Observable delegate cho uiState: yêu cầu build lại model khi thay đổi. */
public final class UiStateDelegate extends ObservableProperty {
    public final DownloadedMediasEpoxyController controller;

    public UiStateDelegate(DownloadedMediasUiState initialState, DownloadedMediasEpoxyController controller) {
        super(initialState);
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs on every set, even when the new state equals the old one.
        controller.requestModelBuild();
    }
}
