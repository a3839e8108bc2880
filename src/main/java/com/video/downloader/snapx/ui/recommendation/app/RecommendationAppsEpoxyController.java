package com.video.downloader.snapx.ui.recommendation.app;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import eg.PropertyDelegate;
import eg.a_2;

import java.util.List;

import recommendation.view.AppItemViewModel;

import reflect.Property;

import runtime.PropertyRef;

import sf.m_2;

/**
 * Builds one AppItemViewModel per app. Setting either the app list or the callbacks requests a
 * fresh model build.
 */
public final class RecommendationAppsEpoxyController extends EpoxyController {
    private final PropertyDelegate callbacksDelegate;
    private final PropertyDelegate appsDelegate;

    static {
        // Order is fixed: index 0 is callbacks and 1 is apps, and every getter and setter indexes
        // this array by those positions.
        Property[] properties = new Property[2];
        PropertyRef callbacksProperty = new PropertyRef(RecommendationAppsEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/recommendation/app/RecommendationAppsEpoxyController$Callbacks;");
        properties[0] = callbacksProperty;
        properties[1] = new PropertyRef(RecommendationAppsEpoxyController.class, "apps", "getApps()Ljava/util/List;");
        delegatedProperties = properties;
    }

    public static void onAppClick(RecommendationAppsEpoxyController controller, RecommendationApp app, View view) {
        dispatchAppClick(controller, app, view);
    }

    /**
     * A click while no callbacks are set is dropped.
     */
    private static final void dispatchAppClick(RecommendationAppsEpoxyController controller, RecommendationApp app, View view) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onAppClicked(app);
        }
    }


    public final List<RecommendationApp> getApps() {
        return (List) this.appsDelegate.getValue(delegatedProperties[1]);
    }


    public final void setApps(List<RecommendationApp> value) {
        this.appsDelegate.setValue(value, delegatedProperties[1]);
    }

    public RecommendationAppsEpoxyController() {
        // Callbacks start as null, so clicks do nothing until setCallbacks is called.
        this.callbacksDelegate = new a_2<Callbacks>(null) {
            @Override
            public final void c(Property property) {
                RecommendationAppsEpoxyController.this.requestModelBuild();
            }
        };
        this.appsDelegate = new AppsDelegate(this);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(delegatedProperties[0]);
    }


    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(callbacks, delegatedProperties[0]);
    }

    @Override
    public void buildModels() {
        for (RecommendationApp app : getApps()) {
            AppItemViewModel model = new AppItemViewModel();
            model.setTitle(app.getTitle());
            model.setApp(app);
            // The listener reads the callbacks at click time, so callbacks set after this build
            // still receive the click.
            model.setClickListener2(view -> onAppClick(this, app, view));
            this.add(model);
        }

    }

    /**
     * Assigned once in the static initializer above.
     */
    public static final Property<Object>[] delegatedProperties;

    public interface Callbacks {
        void onAppClicked(RecommendationApp app);
    }

    public static final class AppsDelegate extends a_2<List<? extends RecommendationApp>> {
        public final RecommendationAppsEpoxyController controller;

        public AppsDelegate(RecommendationAppsEpoxyController controller) {
            super(m_2.A);
            this.controller = controller;
        }

        // Rebuilds the models whenever the app list changes
        @Override
        public final void c(Property property) {
            this.controller.requestModelBuild();
        }
    }
}
