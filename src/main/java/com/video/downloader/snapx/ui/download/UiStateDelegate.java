package com.video.downloader.snapx.ui.download;

import app.download.ui.DownloadedMediasUiState;

import runtime.Intrinsics;

import properties.ObservableDelegate;

import reflect.KProperty;

/** Observable delegate cho uiState: yêu cầu build lại model khi thay đổi. */
public final class UiStateDelegate extends ObservableDelegate {
    /**
     * Controller whose models are rebuilt after each change of uiState.
     */
    public final DownloadedMediasEpoxyController controller;

    public UiStateDelegate(DownloadedMediasUiState initialState, DownloadedMediasEpoxyController controller) {
        super(initialState);
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
