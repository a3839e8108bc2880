/*
 * Turns the downloaded-media UI state into Epoxy models, places native ad models among the media
 * rows, and sends row clicks to a Callbacks receiver. The callbacks, uiState and nativeAdWrapper
 * properties are observable delegates, and each one calls requestModelBuild after it is set.
 * Assigning any of them therefore schedules a new buildModels pass, which reads current values
 * through the getters. The static click handlers read getCallbacks at click time, so a receiver
 * set after the models were built still gets the clicks.
 */
package com.video.downloader.snapx.ui.download;

import ads.NativeAdViewModel;
import ads.NativeAdWrapper;
import app.download.ui.DownloadedMediaInfoItemViewModel;
import app.download.ui.DownloadedMediaInfoView;
import app.download.ui.DownloadedMediasUiState;
import app.download.ui.EmptyStateViewModel;
import app.download.ui.MediaClickListener;
import kotlin.collections.CollectionsKt;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.Media;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import java.util.Collection;

import kotlin.reflect.KProperty;

import listeners.MediaMenuClickListener;

/**
 * Epoxy controller cho danh sách media đã tải về và giao diện native ad.
 */
public final class DownloadedMediasEpoxyController extends EpoxyController {

    /**
     * Property metadata passed to each delegate's getValue and setValue: index 0 is callbacks, 1
     * is uiState and 2 is nativeAdWrapper, matching the accessors below.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(DownloadedMediasEpoxyController.class, "callbacks",
                "getCallbacks()Lcom/video/downloader/snapx/ui/download/DownloadedMediasEpoxyController$Callbacks;", 0);
        properties[1] = new MutablePropertyReference1Impl(DownloadedMediasEpoxyController.class, "uiState",
                "getUiState()Lcom/video/downloader/snapx/ui/download/DownloadedMediasUiState;", 0);
        properties[2] = new MutablePropertyReference1Impl(DownloadedMediasEpoxyController.class, "nativeAdWrapper",
                "getNativeAdWrapper()Lcom/video/downloader/snapx/ads/NativeAdWrapper;", 0);
        $$delegatedProperties = properties;
    }

    /**
     * Starts as null, so clicks are ignored until setCallbacks runs.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        public void afterChange(KProperty property, Object oldValue, Object newValue) {
            requestModelBuild();
        }
    };

    /**
     * Starts from a DownloadedMediasUiState built with 0, so getUiState has a value before the
     * first update, and setUiState rejects null.
     */
    private final ReadWriteProperty uiStateDelegate = new UiStateDelegate(
            new DownloadedMediasUiState(0), this);

    /**
     * Null means no ad is available, and buildModels then adds no ad model anywhere.
     */
    private final ReadWriteProperty nativeAdWrapperDelegate = new ObservableProperty(null) {
        @Override
        public void afterChange(KProperty property, Object oldValue, Object newValue) {
            requestModelBuild();
        }
    };

    @Override
    public void buildModels() {
        Collection<Media> medias = getUiState().medias;
        // With no media, something is shown only if an ad is available. The ad model comes first
        // and the empty-state model follows it; without an ad, no models are added at all.
        if (medias == null || medias.isEmpty()) {
            // Hỗ trợ native ad trong view rỗng
            if (getNativeAdWrapper() != null) {
                NativeAdViewModel nav = new NativeAdViewModel();
                // Fixed id for the single ad in the empty layout, the same id the first ad gets in
                // a filled list.
                nav.id("native_ad_0");
                NativeAdWrapper nativeAdWrapper = getNativeAdWrapper();
                // The field is written directly; the model is not yet added, so it needs no
                // mutation check.
                nav.nativeAdWrapper = nativeAdWrapper;
                add(nav);
                EmptyStateViewModel emptyModel = new EmptyStateViewModel();
                emptyModel.withDefaultId();
                add(emptyModel);
                return;
            }
            return;
        }

        // Build model cho từng media, đính kèm click handlers
        Iterable<Media> medias2 = getUiState().medias;
        if (medias2 == null) {
            return;
        }
        int index = 0;
        for (Object obj : medias2) {
            // index turns negative only after int overflow, so this guards the position count on
            // an extremely long list.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Media media = (Media) obj;

            // Chèn 1 ad trước mỗi nhóm 3 item
            if (index % 3 == 0 && getNativeAdWrapper() != null) {
                NativeAdViewModel nav = new NativeAdViewModel();
                nav.id("native_ad_" + index);
                NativeAdWrapper nativeAdWrapper = getNativeAdWrapper();
                nav.nativeAdWrapper = nativeAdWrapper;
                add(nav);
            }

            DownloadedMediaInfoItemViewModel mediaViewModel = new DownloadedMediaInfoItemViewModel();
            // The media URL serves as the row id that Epoxy uses to match rows across rebuilds.
            mediaViewModel.id(media.getUrl());
            mediaViewModel.mediaIconUrl(media.getThumbnailUrl());
            mediaViewModel.mediaTitle(media.getTitle());
            mediaViewModel.authorName(media.getAuthorName());
            mediaViewModel.duration(media.getDuration());
            mediaViewModel.mediaSource(media.getMediaSource());
            // Each listener is built with this controller and the media of its own row.
            mediaViewModel.menuClickListener(new MediaMenuClickListener(this, media));
            mediaViewModel.clickListener(new MediaClickListener(this, media));
            add(mediaViewModel);
            index++;
        }
    }

    // Điểm vào cho các click listener của model
    public static void handleItemClick(DownloadedMediasEpoxyController controller, Media media,
                                       DownloadedMediaInfoItemViewModel model, DownloadedMediaInfoView view,
                                       View clickedView, int position) {
        // Forwards to dispatchItemClick, which hands clickedView and media to the current
        // callbacks.
        dispatchItemClick(controller, media, model, view, clickedView, position);
    }

    public static void handleMediaAction(DownloadedMediasEpoxyController controller, Media media, View view) {
        // Forwards to dispatchMediaAction, which hands only the media to onMediaAction.
        dispatchMediaAction(controller, media, view);
    }

    private static final void dispatchItemClick(DownloadedMediasEpoxyController epoxyController,
                                                Media media, DownloadedMediaInfoItemViewModel downloadedMediaInfoItemViewModel,
                                                DownloadedMediaInfoView downloadedMediaInfoView, View clickedView, int position) {
        Intrinsics.checkNotNullParameter(epoxyController, "this$0");
        Intrinsics.checkNotNullParameter(media, "$media");
        // Chuyển click item tới callbacks
        Callbacks callbacks = epoxyController.getCallbacks();
        // Callbacks are read when the click happens; if none are set, the click is dropped.
        if (callbacks != null) {
            Intrinsics.checkNotNullExpressionValue(clickedView, "clickedView");
            callbacks.onMediaClick(clickedView, media);
        }
    }

    private static final void dispatchMediaAction(DownloadedMediasEpoxyController epoxyController,
                                                  Media media, View view) {
        Intrinsics.checkNotNullParameter(epoxyController, "this$0");
        Intrinsics.checkNotNullParameter(media, "$media");
        // Chuyển hành động trên media tới callbacks
        Callbacks callbacks = epoxyController.getCallbacks();
        // Follows the same rule as dispatchItemClick: with no callbacks set, no action runs.
        if (callbacks != null) {
            callbacks.onMediaAction(media);
        }
    }

    // ==== DELEGATION ====

    public final Callbacks getCallbacks() {
        return (Callbacks) callbacksDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        // Any value, null included, is stored and then triggers requestModelBuild.
        callbacksDelegate.setValue(this, $$delegatedProperties[0], callbacks);
    }

    public final DownloadedMediasUiState getUiState() {
        return (DownloadedMediasUiState) uiStateDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setUiState(DownloadedMediasUiState uiState) {
        // Passing null throws here, before the delegate stores the value or requests a rebuild.
        Intrinsics.checkNotNullParameter(uiState, "<set-?>");
        uiStateDelegate.setValue(this, $$delegatedProperties[1], uiState);
    }

    public final NativeAdWrapper getNativeAdWrapper() {
        return (NativeAdWrapper) nativeAdWrapperDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setNativeAdWrapper(NativeAdWrapper nativeAdWrapper) {
        // Setting null removes every ad model on the next rebuild, and an empty media list then
        // shows nothing.
        nativeAdWrapperDelegate.setValue(this, $$delegatedProperties[2], nativeAdWrapper);
    }

    /**
     * onMediaAction receives only the media, while onMediaClick also receives the view that was
     * clicked.
     */
    public interface Callbacks {
        void onMediaAction(Media media);

        void onMediaClick(View view, Media media);
    }
}
