package com.video.downloader.snapx.data.remote.response;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for the response models. The Kotlin subclasses call the no-argument constructor.
 */
@Keep
public abstract class MediaResponse {
    protected MediaResponse() {
    }

    // Kotlin's marker form of the constructor; the marker only tells it apart.
    public MediaResponse(DefaultConstructorMarker marker) {
        this();
    }
}
