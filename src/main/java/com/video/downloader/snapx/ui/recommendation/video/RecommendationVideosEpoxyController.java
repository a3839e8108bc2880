/*
 * Turns a list of recommended videos into one Epoxy model per video and forwards item clicks to an
 * optional listener. The video list and the listener are both observable delegates; any assignment
 * to either requests a model rebuild. The delegates find their property through a static table of
 * property references.
 */
package com.video.downloader.snapx.ui.recommendation.video;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;

import java.util.List;

import app.recommendation.VideoItemViewModel;

import kotlin.reflect.KProperty;



public final class RecommendationVideosEpoxyController extends EpoxyController {
    private final ObservableProperty callbacksDelegate;
    private final ObservableProperty videosDelegate;

    static {
        // Slot 0 holds the callbacks property and slot 1 the videos property; every accessor below
        // reads the table at these fixed positions.
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl callbacksProperty = new MutablePropertyReference1Impl(RecommendationVideosEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/recommendation/video/RecommendationVideosEpoxyController$Callbacks;", 0);
        properties[0] = callbacksProperty;
        properties[1] = new MutablePropertyReference1Impl(RecommendationVideosEpoxyController.class, "videos", "getVideos()Ljava/util/List;", 0);
        delegatedProperties = properties;
    }

    /**
     * Called by each item's click lambda; it only passes the click on to the dispatcher.
     */
    public static void onVideoClick(RecommendationVideosEpoxyController controller, RecommendationVideo video, View view) {
        dispatchVideoClick(controller, video, view);
    }

    private static final void dispatchVideoClick(RecommendationVideosEpoxyController controller, RecommendationVideo video, View view) {
        // A click that arrives while no listener is set is dropped.
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onVideoClicked(video);
        }
    }


    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[0], callbacks);
    }

    public final List<RecommendationVideo> getVideos() {
        // Unchecked cast of the delegate's value: the list last given to setVideos, or the initial
        // empty list.
        return (List) this.videosDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setVideos(List<RecommendationVideo> value) {
        this.videosDelegate.setValue(this, delegatedProperties[1], value);
    }

    public RecommendationVideosEpoxyController() {
        // afterChange runs on every set, even when the new listener equals the old one, so each
        // call to setCallbacks schedules a rebuild.
        this.callbacksDelegate = new ObservableProperty<Callbacks>(null) {
            @Override
            public final void afterChange(KProperty<?> property, Callbacks oldValue, Callbacks newValue) {
                RecommendationVideosEpoxyController.this.requestModelBuild();
            }
        };
        // Needs the controller reference, so it is built here rather than in a field initializer.
        this.videosDelegate = new VideosDelegate(this);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, delegatedProperties[0]);
    }


    @Override
    public void buildModels() {
        // Models are added in list order, with ids taken from video names; videos that share a
        // name share an id.
        for (RecommendationVideo video : getVideos()) {
            VideoItemViewModel model = new VideoItemViewModel();
            model.id(video.getName());
            model.video(video);
            // Each lambda keeps its own video, so the listener receives the clicked item.
            model.clickListener(view -> onVideoClick(this, video, view));
            this.add(model);
        }

    }

    /**
     * Set in the static block, so it is ready before the constructor first touches a delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public interface Callbacks {
        void onVideoClicked(RecommendationVideo video);
    }

    /**
     * Its initial value is an empty list, so building before setVideos yields no items.
     */
    public static final class VideosDelegate extends ObservableProperty<List<? extends RecommendationVideo>> {
        public final RecommendationVideosEpoxyController controller;

        public VideosDelegate(RecommendationVideosEpoxyController controller) {
            super(CollectionsKt.emptyList());
            this.controller = controller;
        }

        // Rebuilds the models whenever the video list changes
        @Override
        public final void afterChange(KProperty<?> property, List<? extends RecommendationVideo> oldValue, List<? extends RecommendationVideo> newValue) {
            this.controller.requestModelBuild();
        }
    }
}
