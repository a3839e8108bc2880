package com.video.downloader.snapx.data.remote.response;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for the response models. The no-argument constructor is private, so subclasses go
 * through the marker constructor.
 */
@Keep
public abstract class MediaResponse {
    private MediaResponse() {
    }

    // Constructor used by the response subclasses; the marker only tells it apart.
    public MediaResponse(DefaultConstructorMarker marker) {
        this();
    }
}
