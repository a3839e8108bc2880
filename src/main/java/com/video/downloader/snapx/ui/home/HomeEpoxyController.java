/*
 * Turns the home screen's state into an Epoxy list: a URL input or the current download card, an
 * optional native ad, a download guide, and carousels of recommended apps and videos. Three
 * observable properties (UI state, ad wrapper, callbacks) each call requestModelBuild after every
 * set, and Epoxy then calls buildModels. buildModels picks the pro or the free layout from the UI
 * state. Each card's stage comes from its DownloadMediaStatus, mapped through WhenMappings. Every
 * click ends in one Callbacks method, and when no callbacks are set the click is dropped.
 */
package com.video.downloader.snapx.ui.home;

import android.content.Context;
import android.view.View;

import ads.NativeAdViewModel;
import ads.NativeAdWrapper;

import app.ui.carousel.CarouselModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.GroupModel_;
import com.airbnb.epoxy.OnModelClickListener;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import app.ui.common.ViewClickHandler;

import app.dialog.MultiActionClickListener;
import app.dialog.PurchaseClickListener;

import app.home.AppClickListener;
import app.home.DelegatingClickListener;
import app.home.HomeItemClickListener;
import app.home.HomeUiState;
import app.home.MediaItemClickListener;
import app.home.MediaItemCopyClickListener;
import app.home.MediaItemLongClickListener;
import app.home.MediaItemMenuClickListener;
import app.home.MediaItemPlayClickListener;
import app.home.MediaItemRetryClickListener;
import app.home.MediaItemUiState;
import app.home.QualityItemClickListener;
import app.home.RecommendationClickListener;

import app.ui.items.DownloadGuideItemViewModel;
import app.ui.items.DownloadedActionItemViewModel;
import app.ui.items.FetchingMediaInfoItemViewModel;
import app.ui.items.InputDownloadViewModel;
import app.ui.items.MediaDownloadingActionItemViewModel;
import app.ui.items.MediaDownloadingActionView;
import app.ui.items.MediaInfoItemViewModel;
import app.ui.items.ReadyToDownloadActionItemViewModel;
import app.ui.items.RecommendationAppItemViewModel;
import app.ui.items.RecommendationHeaderItemModel;
import app.ui.items.RecommendationVideoItemModel;
import app.ui.items.VideoQualityHeaderItemModel;
import app.ui.items.VideoQualityItemModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.ui.listeners.OptionsClickListener;

import progress.CancelClickListener;

import java.util.ArrayList;
import java.util.List;

public final class HomeEpoxyController extends EpoxyController {
   private final Context context;
   /**
    * Holds the HomeUiState through UiStateDelegate, so each assignment through setUiState
    * schedules a rebuild.
    */
   private final ReadWriteProperty uiStateDelegate;
   /**
    * Nullable ad wrapper; while it is null, no ad model is added for free users.
    */
   private final ReadWriteProperty nativeAdWrapperDelegate;
   /**
    * Receiver of all user actions; it starts null, and every dispatch checks it first, so clicks
    * before setCallbacks do nothing.
    */
   private final ReadWriteProperty callbacksDelegate;
   /**
    * Property references passed to the three delegates' getValue and setValue; index 0 pairs with
    * uiState, 1 with nativeAdWrapper and 2 with callbacks.
    */
   public static final KProperty<Object>[] $$delegatedProperties;

   static {
      // Must match the indices the accessors use; a wrong index would only change the property
      // handed to afterChange, not which delegate holds the value.
      KProperty[] properties = new KProperty[3];
      properties[0] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "uiState", "getUiState()Lcom/video/downloader/snapx/ui/home/HomeUiState;", 0);
      properties[1] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "nativeAdWrapper", "getNativeAdWrapper()Lcom/video/downloader/snapx/ads/NativeAdWrapper;", 0);
      properties[2] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/home/HomeEpoxyController$Callbacks;", 0);
      $$delegatedProperties = properties;
   }

   /**
    * Every delegate is created here with its starting value, so getUiState never returns null,
    * while the ad wrapper and callbacks both start null.
    */
   public HomeEpoxyController(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      // A default state to build against before the first real state arrives.
      HomeUiState initialUiState = new HomeUiState(0);
      this.uiStateDelegate = new UiStateDelegate(initialUiState, this);
      // ObservableProperty calls afterChange after every setValue, even when the new value equals
      // the old one, so setting the same ad twice still triggers a rebuild.
      this.nativeAdWrapperDelegate = new ObservableProperty<NativeAdWrapper>(null) {
         @Override
         protected final void afterChange(KProperty<?> property, NativeAdWrapper oldValue, NativeAdWrapper newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            HomeEpoxyController.this.requestModelBuild();
         }
      };
      // Same rebuild on change, so that listeners created in the next build capture the new
      // callbacks.
      this.callbacksDelegate = new ObservableProperty<Callbacks>(null) {
         @Override
         protected final void afterChange(KProperty<?> property, Callbacks oldValue, Callbacks newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            HomeEpoxyController.this.requestModelBuild();
         }
      };
   }

   public final HomeUiState getUiState() {
      return (HomeUiState)this.uiStateDelegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * Rejects null before storing; the delegate then requests a model build.
    */
   public final void setUiState(HomeUiState uiState) {
      Intrinsics.checkNotNullParameter(uiState, "<set-?>");
      this.uiStateDelegate.setValue(this, $$delegatedProperties[0], uiState);
   }

   public final NativeAdWrapper getNativeAdWrapper() {
      return (NativeAdWrapper)this.nativeAdWrapperDelegate.getValue(this, $$delegatedProperties[1]);
   }

   /**
    * Null is allowed and removes the ad on the next build.
    */
   public final void setNativeAdWrapper(NativeAdWrapper nativeAdWrapper) {
      this.nativeAdWrapperDelegate.setValue(this, $$delegatedProperties[1], nativeAdWrapper);
   }

   public final Callbacks getCallbacks() {
      return (Callbacks)this.callbacksDelegate.getValue(this, $$delegatedProperties[2]);
   }

   /**
    * Triggers a rebuild, because buildMediaItemModel reads the callbacks once and hands them to
    * each listener it creates.
    */
   public final void setCallbacks(Callbacks callbacks) {
      this.callbacksDelegate.setValue(this, $$delegatedProperties[2], callbacks);
   }

   /**
    * Pro layout: the input row is always present with an empty URL and no spinner, then one card
    * for each media item, then guide and recommendations. No ad is added on this path.
    */
   private final void buildModelsForProUser() {
      InputDownloadViewModel model = new InputDownloadViewModel();
      model.id("input_download_view");
      model.downloadUrl = "";
      // indexOf gives -1 when the current source is not among the app's sources, so the input then
      // has no selected tab.
      int position = MediaSource.Companion.getMediaSourcesForApp().indexOf(this.getUiState().currentMediaSource);
      model.selectedPosition = position;
      model.loading = false;

      // Tab listener that forwards the chosen source to the callbacks at click time; the source
      // must not be null, because the check below throws on null.
      class ProSelectMediaSource extends Lambda implements Function1 {
         public ProSelectMediaSource() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            MediaSource mediaSource = (MediaSource) o;
            HomeEpoxyController.Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
            if (callbacks != null) {
               Intrinsics.checkNotNullExpressionValue(mediaSource, "mediaSource");
               callbacks.onMediaSourceSelected(mediaSource);
            }
            return Unit.INSTANCE;
         }
      }

      ProSelectMediaSource selectMediaSource = new ProSelectMediaSource();
      model.onTabClickListener = selectMediaSource;

      // Paste listener that forwards the pasted text to the current callbacks, if any.
      class ProPasteUrl extends Lambda implements Function1 {
         public ProPasteUrl() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            String url = (String) o;
            HomeEpoxyController.Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
            if (callbacks != null) {
               callbacks.onPasteUrl(url);
            }
            return Unit.INSTANCE;
         }
      }

      ProPasteUrl pasteUrl = new ProPasteUrl();
      model.pasteButtonClickListener = pasteUrl;
      // Epoxy shows models in the order they are added, so the input row stays above the cards.
      this.add(model);
      List<MediaItemUiState> mediaItemUiStates = this.getUiState().mediaItemUiStates;
      if (mediaItemUiStates != null) {
         for (MediaItemUiState mediaItem : mediaItemUiStates) {
            // Every item is built as pro, which hides the "download other videos" buttons on its
            // card.
            this.buildMediaItemModel(mediaItem, true, this.getUiState().isDownloadTiktokVideoHdEnabled, this.getUiState().canDownloadTiktokVideoHdWithFreeUser);
         }
      }
      this.buildGuideModelView();
      this.buildRecommendationAppModels();
      this.buildRecommendationVideoModels();
   }

   /**
    * Free layout: only the first media item matters. With no item, or with an item that has no
    * media yet, the input row is shown; otherwise that item's card takes its place. Then come the
    * ad, the guide and the recommendations.
    */
   private final void buildModelsForNormalUser() {

      MediaItemUiState mediaItemUiState = null;
      List<MediaItemUiState> mediaItemUiStates = this.getUiState().mediaItemUiStates;
      if (mediaItemUiStates != null) {
         // An empty or null list leaves the item null, which selects the input row below.
         mediaItemUiState = (MediaItemUiState) CollectionsKt.firstOrNull(mediaItemUiStates);
      }

      // Check if media item is null (input state) or exists (media state)
      Media media = mediaItemUiState != null ? mediaItemUiState.media : null;

      // Add input model if media is null
      if (media == null) {
         InputDownloadViewModel model = new InputDownloadViewModel();
         model.id("input_download_view");
         // Keeps the URL being fetched in the input field, so it is not cleared while media info
         // loads.
         String downloadUrl = (mediaItemUiState != null && mediaItemUiState.urlInfo != null)
                 ? mediaItemUiState.urlInfo.getUrl()
                 : null;
         model.downloadUrl = downloadUrl;

         int position = MediaSource.Companion.getMediaSourcesForApp()
                 .indexOf(this.getUiState().currentMediaSource);
         model.selectedPosition = position;

         // Shows the spinner only while fetching; after FETCHING_MEDIA_INFO_ERROR the input is
         // shown again with loading off, since media is still null.
         boolean isLoading = mediaItemUiState != null
                 && mediaItemUiState.status == DownloadMediaStatus.FETCHING_MEDIA_INFO;
         model.loading = isLoading;

         // Unlike the pro variant, this listener passes the source on without a null check.
         class SelectMediaSource extends Lambda implements Function1 {
            public SelectMediaSource() {
               super(1);
            }

            @Override
            public final Object invoke(Object o) {
               MediaSource mediaSource = (MediaSource) o;
               Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
               if (callbacks != null) {
                  callbacks.onMediaSourceSelected(mediaSource);
               }
               return Unit.INSTANCE;
            }
         }

         SelectMediaSource selectMediaSource = new SelectMediaSource();
         model.onTabClickListener = selectMediaSource;

         class PasteUrl extends Lambda implements Function1 {
            public PasteUrl() {
               super(1);
            }

            @Override
            public final Object invoke(Object o) {
               String url = (String) o;
               Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
               if (callbacks != null) {
                  callbacks.onPasteUrl(url);
               }
               return Unit.INSTANCE;
            }
         }

         PasteUrl pasteUrl = new PasteUrl();
         model.pasteButtonClickListener = pasteUrl;
         this.add(model);
      } else {
         // Add media item model
         this.buildMediaItemModel(
                 mediaItemUiState,
                 false,
                 this.getUiState().isDownloadTiktokVideoHdEnabled,
                 this.getUiState().canDownloadTiktokVideoHdWithFreeUser
         );
      }

      // Add native ad
      NativeAdWrapper nativeAdWrapper = this.getNativeAdWrapper();
      // The ad goes between the input or card and the guide.
      if (nativeAdWrapper != null) {
         this.buildNativeAdModels(nativeAdWrapper);
      }
      this.buildGuideModelView();
      this.buildRecommendationAppModels();
      this.buildRecommendationVideoModels();
   }

   /**
    * Adds the guide only when the state asks for it; the guide is told the current source and
    * whether the user is pro.
    */
   private final void buildGuideModelView() {
      if (!this.getUiState().isGuidelineVisible) {
         return;
      }
      MediaSource mediaSource = this.getUiState().currentMediaSource;
      boolean isProUser = this.getUiState().isProUser;
      DownloadGuideItemViewModel guideModel = new DownloadGuideItemViewModel();
      guideModel.withGuideItemId();
      guideModel.setMediaSource(mediaSource);
      guideModel.setPro(isProUser);
      this.add(guideModel);
   }

   /**
    * One ad model with a fixed id, so each rebuild updates the same row instead of adding another.
    */
   private final void buildNativeAdModels(NativeAdWrapper nativeAdWrapper) {
      NativeAdViewModel model = new NativeAdViewModel();
      model.id("native_ad");
      model.nativeAdWrapper = nativeAdWrapper;
      this.add(model);
   }

   /**
    * Builds one card as a group that holds an optional media info row and one action row chosen by
    * status. The urlInfo must be non-null, because its URL becomes the group id.
    */
   private final void buildMediaItemModel(MediaItemUiState mediaItemUiState, boolean isPro, boolean isDownloadTikTokHdEnabled, boolean tiktokVideoHdWithFreeUser) {
      UrlInfo urlInfo = mediaItemUiState.urlInfo;
      DownloadMediaStatus status = mediaItemUiState.status;
      // Read once and captured by every listener built below; a later setCallbacks rebuilds the
      // card, which replaces these listeners.
      HomeEpoxyController.Callbacks callbacks = this.getCallbacks();
      GroupModel_ modelGroup = new GroupModel_();
      // Using the URL as the id keeps the same card across rebuilds as its status changes; two
      // items with the same URL get the same id.
      modelGroup.id(urlInfo.getUrl());
      int layoutRes = R.layout.download_video_item_group;
      modelGroup.layout(layoutRes);
      DownloadMediaStatus progressStatus = DownloadMediaStatus.FETCHING_MEDIA_INFO;
      // The info row needs media, so it is skipped while fetching and after a fetch error, even if
      // media is present.
      if (status != progressStatus && status != DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR) {
         Media media = mediaItemUiState.media;
         if (media != null) {
            MediaInfoItemViewModel infoModel = new MediaInfoItemViewModel();
            infoModel.useDefaultLayout();
            infoModel.setMediaIconUrl(media.getThumbnailUrl());
            infoModel.setMediaTitle(media.getTitle());
            infoModel.setAuthorName(media.getAuthorName());
            infoModel.setDuration(media.getDuration());
            infoModel.setDownloaded(status == DownloadMediaStatus.DOWNLOADED);
            infoModel.setMediaSource(media.getMediaSource());
            modelGroup.add(infoModel);
         }
      }

      EpoxyModel<?> actionModel;
      // A null status matches no branch
      switch (status == null ? -1 : WhenMappings.$SwitchMap$com$video$downloader$snapx$domain$model$DownloadMediaStatus[status.ordinal()]) {
         // Fetching and fetch error share one row, which receives the whole item state.
         case 1:
         case 2: {
            FetchingMediaInfoItemViewModel fetchingModel = new FetchingMediaInfoItemViewModel();
            actionModel = fetchingModel;
            fetchingModel.setLayout();
            fetchingModel.setMediaItemUiState(mediaItemUiState);
            fetchingModel.setRetryClickListener(new MediaItemClickListener(callbacks, mediaItemUiState));
            fetchingModel.setCloseClickListener(new MediaItemCopyClickListener(callbacks, mediaItemUiState));
            fetchingModel.setReportClickListener(new MediaItemRetryClickListener(callbacks, mediaItemUiState));
            modelGroup.add(actionModel);
            break;
         }
         // Download error, ready and cancelled all show the ready-to-download row, so a failed or
         // cancelled item can be started again.
         case 3:
         case 4:
         case 5: {
            Media media = mediaItemUiState.media;
            List qualityItems;
            if (media != null) {
               qualityItems = media.getVideoQualityItems();
            } else {
               qualityItems = null;
            }
            // Falls back to an empty list so that the checks below never see null.
            if (qualityItems == null) {
               qualityItems = EmptyList.INSTANCE;
            }

            // With qualities, a header and one row per quality go first. For example, 3 qualities
            // give a header plus 3 rows, and the single download button is hidden.
            if (!qualityItems.isEmpty()) {
               VideoQualityHeaderItemModel qualityHeader = new VideoQualityHeaderItemModel();
               qualityHeader.withQualityHeaderLayout();
               modelGroup.add(qualityHeader);

               for (VideoQualityItem qItem : (List<VideoQualityItem>) qualityItems) {
                  VideoQualityItemModel qualityItemModel = new VideoQualityItemModel();
                  // The id comes from the quality name, so two qualities with equal names share an
                  // id.
                  qualityItemModel.id(qItem.getName());
                  qualityItemModel.withVideoQualityItem(qItem);
                  qualityItemModel.withDownloadButtonClickListener(new QualityItemClickListener(callbacks, mediaItemUiState, qItem));
                  modelGroup.add(qualityItemModel);
               }
            }

            ReadyToDownloadActionItemViewModel readyToDownloadModel = new ReadyToDownloadActionItemViewModel();
            readyToDownloadModel.withReadyToDownloadLayout();
            readyToDownloadModel.setDownloadButtonClickListener(new MediaItemPlayClickListener(callbacks, mediaItemUiState));
            readyToDownloadModel.setDownloadOtherVideosClickListener(new RecommendationClickListener(callbacks));
            readyToDownloadModel.setUpgradeClickListener(new DelegatingClickListener(0, callbacks));
            // The plain download button is shown only when no quality rows exist, so exactly one
            // way to start the download is offered.
            readyToDownloadModel.setDownloadButtonVisible(qualityItems.isEmpty());
            // Pro users never see the "download other videos" button.
            readyToDownloadModel.setDownloadOtherVideoButtonVisible(!isPro);
            readyToDownloadModel.setPro(isPro);
            readyToDownloadModel.setSlideShow(mediaItemUiState.isSlideShow);
            readyToDownloadModel.setDownloadHdClickListener(new AppClickListener(0, callbacks, mediaItemUiState));
            readyToDownloadModel.setDownloadTiktokVideoHdEnabled(isDownloadTikTokHdEnabled);

            Media itemMedia = mediaItemUiState.media;
            MediaSource mediaSource = itemMedia != null ? itemMedia.getMediaSource() : null;
            // False when media is null, because a null source never equals TIKTOK.
            boolean isTikTokSource = mediaSource == MediaSource.TIKTOK;

            readyToDownloadModel.setTiktokMediaSource(isTikTokSource);
            readyToDownloadModel.setSlideShowClickListener(new HomeItemClickListener(callbacks, mediaItemUiState));
            readyToDownloadModel.setCanDownloadVideoHdForFreeUser(tiktokVideoHdWithFreeUser);
            modelGroup.add(readyToDownloadModel);
            break;
         }
         // Downloading and paused share this row; the pause flag tells them apart.
         case 6:
         case 7: {
            MediaDownloadingActionItemViewModel downloadingModel = new MediaDownloadingActionItemViewModel();
            actionModel = downloadingModel;
            downloadingModel.useDefaultLayout();
            downloadingModel.setProgress(mediaItemUiState.downloadProgress);
            Integer totalItemCount = mediaItemUiState.totalItemCount;
            // Null counts become 0, so a single-file download shows 0 of 0.
            downloadingModel.setTotalItemCount(totalItemCount != null ? totalItemCount.intValue() : 0);
            Integer downloadedItemCount = mediaItemUiState.downloadedItemCount;
            downloadingModel.setDownloadedItemCount(downloadedItemCount != null ? downloadedItemCount.intValue() : 0);
            downloadingModel.setPaused(mediaItemUiState.status == DownloadMediaStatus.PAUSED);
            downloadingModel.setMediaItemUiState(mediaItemUiState);
            // The lambda passes the clicked model on, and handlePauseClick reads the item state
            // from that model at click time, not from this build's local variable.
            downloadingModel.setPauseButtonClickListener((OnModelClickListener) (model, actionView, view, position) -> handlePauseClick(callbacks,
                    (MediaDownloadingActionItemViewModel) model, (MediaDownloadingActionView) actionView, view, position));
            downloadingModel.setCancelButtonClickListener(new CancelClickListener(callbacks));
            modelGroup.add(actionModel);
            break;
         }
         // Downloaded row; redownload appears only when the item state allows it.
         case 8: {
            DownloadedActionItemViewModel downloadedModel = new DownloadedActionItemViewModel();
            downloadedModel.withLayoutId();
            downloadedModel.setPlayButtonClickListener(new MediaItemLongClickListener(callbacks, mediaItemUiState));
            downloadedModel.setShareButtonClickListener(new MediaItemMenuClickListener(callbacks, mediaItemUiState));
            downloadedModel.setDownloadOtherVideoClickListener(new MultiActionClickListener(1, callbacks));
            downloadedModel.setDownloadOtherVideoButtonVisible(!isPro);
            downloadedModel.setRedownloadClickListener(new PurchaseClickListener(1, callbacks, mediaItemUiState));
            downloadedModel.setReDownloadButtonVisible(mediaItemUiState.canReDownload);
            modelGroup.add(downloadedModel);
            break;
         }
         // Statuses that map to no case add no action row, but the group is still added below.
         default:
            break;
      }
      // The group goes in after its children, so its rows stay in the order they were added above.
      this.add(modelGroup);
   }

   /**
    * Each private static method from here to the last one for buildMediaItemModel forwards a
    * single click to one Callbacks method and does nothing when the captured callbacks are null;
    * the handle methods below call them.
    */
   private static final void buildMediaItemModel$lambda_31$lambda_12$lambda_10(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onCloseClick($mediaItemUiState);
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_12$lambda_11(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onReportClick($mediaItemUiState);
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_12$lambda_9(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onRetryClick($mediaItemUiState);
      }
   }

   /**
    * Starts a download of one chosen quality.
    */
   private static final void buildMediaItemModel$lambda_31$lambda_16$lambda_15$lambda_14(Callbacks callbacks,
           MediaItemUiState $mediaItemUiState, VideoQualityItem $qualityItem, View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      Intrinsics.checkNotNullParameter($qualityItem, "$qualityItem");
      if (callbacks != null) {
         callbacks.onDownloadClick($mediaItemUiState, $qualityItem);
      }
   }

   /**
    * Passes a null quality, which means no specific quality was picked from the quality rows.
    */
   private static final void buildMediaItemModel$lambda_31$lambda_22$lambda_17(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onDownloadClick($mediaItemUiState, null);
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_22$lambda_18(Callbacks callbacks, View view) {
      if (callbacks != null) {
         callbacks.onDownloadOtherVideosClick();
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_22$lambda_19(Callbacks callbacks, View view) {
      if (callbacks != null) {
         callbacks.onUpgradeClick();
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_22$lambda_20(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onDownloadHdClick($mediaItemUiState);
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_22$lambda_21(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onSlideShowClick($mediaItemUiState);
      }
   }

   /**
    * Takes the item state from the model rather than from a captured value, so it always matches
    * the row that was clicked.
    */
   private static final void buildMediaItemModel$lambda_31$lambda_25$lambda_23(Callbacks callbacks, MediaDownloadingActionItemViewModel model,
           MediaDownloadingActionView actionView, View view, int position) {
      if (callbacks != null) {
         MediaItemUiState state = model.mediaItemUiState;
         Intrinsics.checkNotNullExpressionValue(state, "model.mediaItemUiState()");
         callbacks.onPauseClick(state);
      }
   }

   /**
    * Cancel reads the state from the clicked model in the same way as pause.
    */
   private static final void buildMediaItemModel$lambda_31$lambda_25$lambda_24(Callbacks callbacks, MediaDownloadingActionItemViewModel model,
           MediaDownloadingActionView actionView, View view, int position) {
      if (callbacks != null) {
         MediaItemUiState state = model.mediaItemUiState;
         Intrinsics.checkNotNullExpressionValue(state, "model.mediaItemUiState()");
         callbacks.onCancelClick(state);
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_30$lambda_26(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onPlayClick($mediaItemUiState);
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_30$lambda_27(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onShareClick($mediaItemUiState);
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_30$lambda_28(Callbacks callbacks, View view) {
      if (callbacks != null) {
         callbacks.onDownloadOtherVideosClick();
      }
   }

   private static final void buildMediaItemModel$lambda_31$lambda_30$lambda_29(Callbacks callbacks, MediaItemUiState $mediaItemUiState,
           View view) {
      Intrinsics.checkNotNullParameter($mediaItemUiState, "$mediaItemUiState");
      if (callbacks != null) {
         callbacks.onReDownloadClick($mediaItemUiState);
      }
   }

   /**
    * Adds nothing when the app list is null or empty. Otherwise it adds one group with a header
    * and a horizontal carousel holding one model per app.
    */
   private final void buildRecommendationAppModels() {
      List<RecommendationApp> recommendationApps = this.getUiState().recommendationApps;
      if (recommendationApps != null && !recommendationApps.isEmpty()) {
         GroupModel_ modelGroup = new GroupModel_();
         modelGroup.id("recommendation_apps_group");
         int layoutRes = R.layout.download_video_item_group;
         modelGroup.layout(layoutRes);
         RecommendationHeaderItemModel headerModel = new RecommendationHeaderItemModel();
         headerModel.id("recommendation_apps_header");
         // Throws when the string is null, so a header is never built without a title.
         String title = this.context.getString(R.string.recommended_apps);
         if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
         }
         headerModel.assignedProps.set(0);
         headerModel.title = title;
         OptionsClickListener viewMoreListener = new OptionsClickListener(3, this);
         headerModel.viewMoreClickListener = viewMoreListener;
         modelGroup.add(headerModel);
         CarouselModel carouselModel = new CarouselModel();
         carouselModel.id("recommendation_apps_carousel");
         // collectionSizeOrDefault returns the size of a collection, so the list is sized exactly,
         // for example 4 apps give a capacity of 4.
         ArrayList modelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recommendationApps, 10));

         for (RecommendationApp app : recommendationApps) {
            RecommendationAppItemViewModel appModel = new RecommendationAppItemViewModel();
            // The id comes from the app title, so apps with equal titles share an id.
            appModel.id(app.getTitle());
            appModel.requiredFlags.set(0);
            appModel.recommendationApp = app;
            HomeEpoxyController controller = this;
            // Captures the controller instead of the callbacks, so the click uses whatever
            // callbacks are set when it happens.
            View.OnClickListener listener = view -> buildRecommendationAppModels$lambda_40$lambda_39$lambda_38$lambda_37$lambda_36(controller,
                    app, view);
            appModel.clickListener = listener;
            modelList.add(appModel);
         }

         carouselModel.setFlags.set(7);
         carouselModel.models_List = modelList;
         carouselModel.hasFixedSize_Boolean = true;
         // Epoxy's Padding(paddingPx, itemSpacingPx): no outer padding and no spacing between
         // items.
         carouselModel.setPadding(new Carousel.Padding(0, 0));
         // The videos carousel below leaves this call out, so the two carousels can size their
         // items differently.
         carouselModel.useDefaultNumViews();
         modelGroup.add(carouselModel);
         this.add(modelGroup);
      }
   }

   /**
    * Header click for the apps group; it reads the callbacks at click time.
    */
   private static final void buildRecommendationAppModels$lambda_40$lambda_35$lambda_34(HomeEpoxyController this$0,
           View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Callbacks callbacks = this$0.getCallbacks();
      if (callbacks != null) {
         callbacks.onRecommendationHeaderClick();
      }
   }

   /**
    * Sends the tapped app, which was captured when its model was built.
    */
   private static final void buildRecommendationAppModels$lambda_40$lambda_39$lambda_38$lambda_37$lambda_36(HomeEpoxyController this$0,
           RecommendationApp $app, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($app, "$app");
      Callbacks callbacks = this$0.getCallbacks();
      if (callbacks != null) {
         callbacks.onRecommendationAppClick($app);
      }
   }

   /**
    * Mirrors the apps section for videos, with its own ids and title, and adds nothing for a null
    * or empty list.
    */
   private final void buildRecommendationVideoModels() {
      List<RecommendationVideo> recommendationVideos = this.getUiState().recommendationVideos;
      if (recommendationVideos != null && !recommendationVideos.isEmpty()) {
         GroupModel_ modelGroup = new GroupModel_();
         modelGroup.id("recommendation_videos_group");
         int layoutRes = R.layout.download_video_item_group;
         modelGroup.layout(layoutRes);
         RecommendationHeaderItemModel headerModel = new RecommendationHeaderItemModel();
         headerModel.id("recommendation_videos_header");
         String title = this.context.getString(R.string.recommended_videos);
         if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
         }
         headerModel.assignedProps.set(0);
         headerModel.title = title;
         ViewClickHandler viewMoreListener = new ViewClickHandler(1, this);
         headerModel.viewMoreClickListener = viewMoreListener;
         modelGroup.add(headerModel);
         CarouselModel carouselModel = new CarouselModel();
         carouselModel.id("recommendation_videos_carousel");
         ArrayList modelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recommendationVideos, 10));

         for (RecommendationVideo video : recommendationVideos) {
            RecommendationVideoItemModel videoModel = new RecommendationVideoItemModel();
            // The id comes from the video name, so videos with equal names share an id.
            videoModel.id(video.getName());
            videoModel.assignedProps.set(0);
            videoModel.video = video;
            HomeEpoxyController controller = this;
            View.OnClickListener listener = view -> buildRecommendationVideoModels$lambda_48$lambda_47$lambda_46$lambda_45$lambda_44(controller,
                    video, view);
            videoModel.clickListener = listener;
            modelList.add(videoModel);
         }

         carouselModel.setFlags.set(7);
         carouselModel.models_List = modelList;
         carouselModel.hasFixedSize_Boolean = true;
         carouselModel.setPadding(new Carousel.Padding(0, 0));
         modelGroup.add(carouselModel);
         this.add(modelGroup);
      }
   }

   /**
    * Header click for the videos group; it calls the same callback as the apps header, so the
    * receiver cannot tell the two apart.
    */
   private static final void buildRecommendationVideoModels$lambda_48$lambda_43$lambda_42(HomeEpoxyController this$0,
           View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Callbacks callbacks = this$0.getCallbacks();
      if (callbacks != null) {
         callbacks.onRecommendationHeaderClick();
      }
   }

   /**
    * Sends the tapped video, which was captured when its model was built.
    */
   private static final void buildRecommendationVideoModels$lambda_48$lambda_47$lambda_46$lambda_45$lambda_44(HomeEpoxyController this$0,
           RecommendationVideo $video, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($video, "$video");
      Callbacks callbacks = this$0.getCallbacks();
      if (callbacks != null) {
         callbacks.onRecommendationVideoClick($video);
      }
   }

   // Entry points for the click listener classes of the item models
   public static void handleSlideShowClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_22$lambda_21(callbacks, mediaItemUiState, view);
   }

   public static void handleUpgradeClick(Callbacks callbacks, View view) {
      buildMediaItemModel$lambda_31$lambda_22$lambda_19(callbacks, view);
   }

   public static void handleDownloadedOtherVideosClick(Callbacks callbacks, View view) {
      buildMediaItemModel$lambda_31$lambda_30$lambda_28(callbacks, view);
   }

   /**
    * Called from the lambda given to the pause button in buildMediaItemModel.
    */
   public static void handlePauseClick(Callbacks callbacks, MediaDownloadingActionItemViewModel model, MediaDownloadingActionView actionView, View view, int position) {
      buildMediaItemModel$lambda_31$lambda_25$lambda_23(callbacks, model, actionView, view, position);
   }

   public static void handleShareClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_30$lambda_27(callbacks, mediaItemUiState, view);
   }

   public static void handleDownloadHdClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_22$lambda_20(callbacks, mediaItemUiState, view);
   }

   public static void handlePlayClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_30$lambda_26(callbacks, mediaItemUiState, view);
   }

   public static void handleQualityItemClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, VideoQualityItem qualityItem, View view) {
      buildMediaItemModel$lambda_31$lambda_16$lambda_15$lambda_14(callbacks, mediaItemUiState, qualityItem, view);
   }

   public static void handleDownloadClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_22$lambda_17(callbacks, mediaItemUiState, view);
   }

   public static void handleCloseClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_12$lambda_10(callbacks, mediaItemUiState, view);
   }

   public static void handleReportClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_12$lambda_11(callbacks, mediaItemUiState, view);
   }

   /**
    * Takes the controller rather than callbacks, because recommendation handlers look up the
    * callbacks at click time.
    */
   public static void handleVideosHeaderClick(HomeEpoxyController controller, View view) {
      buildRecommendationVideoModels$lambda_48$lambda_43$lambda_42(controller, view);
   }

   public static void handleReDownloadClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_30$lambda_29(callbacks, mediaItemUiState, view);
   }

   public static void handleReadyOtherVideosClick(Callbacks callbacks, View view) {
      buildMediaItemModel$lambda_31$lambda_22$lambda_18(callbacks, view);
   }

   public static void handleAppsHeaderClick(HomeEpoxyController controller, View view) {
      buildRecommendationAppModels$lambda_40$lambda_35$lambda_34(controller, view);
   }

   public static void handleCancelClick(Callbacks callbacks, MediaDownloadingActionItemViewModel model, MediaDownloadingActionView actionView, View view, int position) {
      buildMediaItemModel$lambda_31$lambda_25$lambda_24(callbacks, model, actionView, view, position);
   }

   public static void handleRetryClick(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
      buildMediaItemModel$lambda_31$lambda_12$lambda_9(callbacks, mediaItemUiState, view);
   }

   /**
    * Epoxy calls this after each requestModelBuild; the branch chooses between the multi-item pro
    * list and the single-item free list.
    */
   @Override
   public void buildModels() {
      if (this.getUiState().isProUser) {
         this.buildModelsForProUser();
      } else {
         this.buildModelsForNormalUser();
      }
   }

   /**
    * Every user action the home list can raise. All call sites check that the instance is not
    * null, so implementations never run without one being set.
    */
   public interface Callbacks {
      void onShareClick(MediaItemUiState mediaItemUiState);

      void onDownloadHdClick(MediaItemUiState mediaItemUiState);

      void onCloseClick(MediaItemUiState mediaItemUiState);

      void onSlideShowClick(MediaItemUiState mediaItemUiState);

      void onMediaSourceSelected(MediaSource mediaSource);

      void onRecommendationAppClick(RecommendationApp app);

      /**
       * The quality is null when the plain download button was pressed instead of a quality row.
       */
      void onDownloadClick(MediaItemUiState mediaItemUiState, VideoQualityItem qualityItem);

      void onPauseClick(MediaItemUiState mediaItemUiState);

      void onPasteUrl(String url);

      void onReportClick(MediaItemUiState mediaItemUiState);

      void onReDownloadClick(MediaItemUiState mediaItemUiState);

      void onPlayClick(MediaItemUiState mediaItemUiState);

      void onCancelClick(MediaItemUiState mediaItemUiState);

      void onRetryClick(MediaItemUiState mediaItemUiState);

      void onRecommendationHeaderClick();

      void onRecommendationVideoClick(RecommendationVideo video);

      void onDownloadOtherVideosClick();

      void onUpgradeClick();
   }

   /**
    * Maps DownloadMediaStatus ordinals to the case numbers used by the switch in
    * buildMediaItemModel.
    */
   public static final class WhenMappings {
      public static final int[] $SwitchMap$com$video$downloader$snapx$domain$model$DownloadMediaStatus;

      static {
         // Sized to the enum, so every ordinal has a slot; statuses not set below keep 0 and fall
         // to default.
         int[] mapping = new int[DownloadMediaStatus.values().length];
         mapping[DownloadMediaStatus.FETCHING_MEDIA_INFO.ordinal()] = 1;
         mapping[DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR.ordinal()] = 2;
         mapping[DownloadMediaStatus.DOWNLOAD_ERROR.ordinal()] = 3;
         mapping[DownloadMediaStatus.READY_TO_DOWNLOAD.ordinal()] = 4;
         mapping[DownloadMediaStatus.CANCELLED.ordinal()] = 5;
         mapping[DownloadMediaStatus.DOWNLOADING.ordinal()] = 6;
         mapping[DownloadMediaStatus.PAUSED.ordinal()] = 7;
         mapping[DownloadMediaStatus.DOWNLOADED.ordinal()] = 8;
         $SwitchMap$com$video$downloader$snapx$domain$model$DownloadMediaStatus = mapping;
      }
   }
}
