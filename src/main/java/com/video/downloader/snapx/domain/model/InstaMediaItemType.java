/*
 * Turns a media type string such as "GraphVideo" into one of three enum constants, each holding
 * its own string, matched without regard to case.
 */
package com.video.downloader.snapx.domain.model;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

@Keep
public enum InstaMediaItemType {
    GRAPH_IMAGE("GraphImage"),
    GRAPH_SIDECAR("GraphSidecar"),
    GRAPH_VIDEO("GraphVideo");

    public static final Companion Companion = new Companion();
    private final String type;

    InstaMediaItemType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        /**
         * Compares each constant's string case-insensitively, so "graphsidecar" gives
         * GRAPH_SIDECAR.
         */
        public static InstaMediaItemType fromType(String type) {
            InstaMediaItemType[] types = InstaMediaItemType.values();
            for (InstaMediaItemType item : types) {
                if (StringsKt.equals(item.getType(), type, true)) {
                    return item;
                }
            }
            // Any string matching no constant falls back to GRAPH_IMAGE rather than failing.
            return InstaMediaItemType.GRAPH_IMAGE;
        }
    }
}
