package com.video.downloader.snapx.ui.recommendation.video;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import eg.PropertyDelegate;
import eg.a_2;

import java.util.List;

import app.recommendation.VideoItemViewModel;

import reflect.Property;

import runtime.PropertyRef;

import sf.m_2;

/**
 * Builds one VideoItemViewModel per video, titled with the video's name. Setting the list or the
 * callbacks triggers a rebuild.
 */
public final class RecommendationVideosEpoxyController extends EpoxyController {
    private final PropertyDelegate callbacksDelegate;
    private final PropertyDelegate videosDelegate;

    static {
        // Index 0 is callbacks and 1 is videos; the accessors below depend on these exact
        // positions.
        Property[] properties = new Property[2];
        PropertyRef callbacksProperty = new PropertyRef(RecommendationVideosEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/recommendation/video/RecommendationVideosEpoxyController$Callbacks;");
        properties[0] = callbacksProperty;
        properties[1] = new PropertyRef(RecommendationVideosEpoxyController.class, "videos", "getVideos()Ljava/util/List;");
        delegatedProperties = properties;
    }

    public static void onVideoClick(RecommendationVideosEpoxyController controller, RecommendationVideo video, View view) {
        dispatchVideoClick(controller, video, view);
    }

    /**
     * With no callbacks set, the click is ignored.
     */
    private static final void dispatchVideoClick(RecommendationVideosEpoxyController controller, RecommendationVideo video, View view) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onVideoClicked(video);
        }
    }


    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(callbacks, delegatedProperties[0]);
    }

    public final List<RecommendationVideo> getVideos() {
        return (List) this.videosDelegate.getValue(delegatedProperties[1]);
    }

    public final void setVideos(List<RecommendationVideo> value) {
        this.videosDelegate.setValue(value, delegatedProperties[1]);
    }

    public RecommendationVideosEpoxyController() {
        // Callbacks start as null until setCallbacks assigns them.
        this.callbacksDelegate = new a_2<Callbacks>(null) {
            @Override
            public final void c(Property property) {
                RecommendationVideosEpoxyController.this.requestModelBuild();
            }
        };
        this.videosDelegate = new VideosDelegate(this);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(delegatedProperties[0]);
    }


    @Override
    public void buildModels() {
        for (RecommendationVideo video : getVideos()) {
            VideoItemViewModel model = new VideoItemViewModel();
            model.setTitle(video.getName());
            model.video(video);
            // Callbacks are looked up when the click happens, not when the model is built.
            model.clickListener(view -> onVideoClick(this, video, view));
            this.add(model);
        }

    }

    /**
     * Filled once by the static initializer.
     */
    public static final Property<Object>[] delegatedProperties;

    public interface Callbacks {
        void onVideoClicked(RecommendationVideo video);
    }

    public static final class VideosDelegate extends a_2<List<? extends RecommendationVideo>> {
        public final RecommendationVideosEpoxyController controller;

        public VideosDelegate(RecommendationVideosEpoxyController controller) {
            super(m_2.A);
            this.controller = controller;
        }

        // Rebuilds the models whenever the video list changes
        @Override
        public final void c(Property property) {
            this.controller.requestModelBuild();
        }
    }
}
