/*
 * Turns a list of recommended apps into one Epoxy model per app and sends item clicks to an
 * optional listener. Both the list and the listener are observable delegates, and each assignment
 * to either one requests a model rebuild. The delegates are looked up through a static table of
 * property references.
 */
package com.video.downloader.snapx.ui.recommendation.app;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;

import java.util.List;

import recommendation.view.AppItemViewModel;

import kotlin.reflect.KProperty;

public final class RecommendationAppsEpoxyController extends EpoxyController {
    private final ObservableProperty callbacksDelegate;
    private final ObservableProperty appsDelegate;

    static {
        // Index 0 is the callbacks property and index 1 the apps property; the getters and setters
        // below index this table by those fixed positions.
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl callbacksProperty = new MutablePropertyReference1Impl(RecommendationAppsEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/recommendation/app/RecommendationAppsEpoxyController$Callbacks;", 0);
        properties[0] = callbacksProperty;
        properties[1] = new MutablePropertyReference1Impl(RecommendationAppsEpoxyController.class, "apps", "getApps()Ljava/util/List;", 0);
        delegatedProperties = properties;
    }

    /**
     * Static bridge called from the click lambda in buildModels; it only forwards its arguments.
     */
    public static void onAppClick(RecommendationAppsEpoxyController controller, RecommendationApp app, View view) {
        dispatchAppClick(controller, app, view);
    }

    private static final void dispatchAppClick(RecommendationAppsEpoxyController controller, RecommendationApp app, View view) {
        // With no listener set, clicks are ignored.
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onAppClicked(app);
        }
    }


    public final List<RecommendationApp> getApps() {
        // Unchecked cast; the delegate holds whatever list was last passed to setApps, starting
        // empty.
        return (List) this.appsDelegate.getValue(this, delegatedProperties[1]);
    }


    public final void setApps(List<RecommendationApp> value) {
        this.appsDelegate.setValue(this, delegatedProperties[1], value);
    }

    public RecommendationAppsEpoxyController() {
        // Kotlin's ObservableProperty calls afterChange on every set, so assigning the same
        // listener again still triggers a rebuild.
        this.callbacksDelegate = new ObservableProperty<Callbacks>(null) {
            @Override
            public final void afterChange(KProperty<?> property, Callbacks oldValue, Callbacks newValue) {
                RecommendationAppsEpoxyController.this.requestModelBuild();
            }
        };
        // Created in the constructor because the delegate needs this controller to request
        // rebuilds.
        this.appsDelegate = new AppsDelegate(this);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, delegatedProperties[0]);
    }


    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[0], callbacks);
    }

    @Override
    public void buildModels() {
        // One model per app, in list order, keyed by the app's title, so two apps with equal
        // titles get the same model id.
        for (RecommendationApp app : getApps()) {
            AppItemViewModel model = new AppItemViewModel();
            model.id(app.getTitle());
            model.setApp(app);
            // The lambda captures this loop's app, so each item reports its own app on click.
            model.setClickListener2(view -> onAppClick(this, app, view));
            this.add(model);
        }

    }

    /**
     * Filled in by the static initializer before any instance exists, so the accessors can index
     * it safely from the constructor onward.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public interface Callbacks {
        void onAppClicked(RecommendationApp app);
    }

    /**
     * Starts with an empty list, so a build before setApps adds no models.
     */
    public static final class AppsDelegate extends ObservableProperty<List<? extends RecommendationApp>> {
        public final RecommendationAppsEpoxyController controller;

        public AppsDelegate(RecommendationAppsEpoxyController controller) {
            super(CollectionsKt.emptyList());
            this.controller = controller;
        }

        // Rebuilds the models whenever the app list changes
        @Override
        public final void afterChange(KProperty<?> property, List<? extends RecommendationApp> oldValue, List<? extends RecommendationApp> newValue) {
            this.controller.requestModelBuild();
        }
    }
}
