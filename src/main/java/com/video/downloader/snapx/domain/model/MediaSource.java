/*
 * Lists the four media sources and keeps three fixed orderings of them, built once in the static
 * initializer. Companion.getMediaSourcesForApp returns one ordering by comparing a literal flavor
 * string against two other literals.
 */
package com.video.downloader.snapx.domain.model;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.collections.ArraysKt;

@Keep
public enum MediaSource {
    TIKTOK, INSTAGRAM, FACEBOOK, TWITTER;

    public static final Companion Companion = new Companion();
    private static final List<MediaSource> mediaSourcesForSnapinstaApp;
    private static final List<MediaSource> mediaSourcesForSnaptikApp;
    private static final List<MediaSource> mediaSourcesForSnapsaveApp;

    public static final class Companion {
        // Picks the source order that matches the app flavor.
        public static List getMediaSourcesForApp() {
            // Both comparisons are between constant literals, so neither matches and the
            // TIKTOK-first ordering is returned.
            if ("snaptik9".equals("snapinsta")) {
                return MediaSource.mediaSourcesForSnapinstaApp;
            }
            return "snaptik9".equals("snapsave") ? MediaSource.mediaSourcesForSnapsaveApp : MediaSource.mediaSourcesForSnaptikApp;
        }
    }

    static {
        // Each ordering puts a different source first and keeps TWITTER last; asList gives
        // fixed-size lists backed by the arrays.
        List asList = ArraysKt.asList(new MediaSource[]{INSTAGRAM, TIKTOK, FACEBOOK, TWITTER});
        mediaSourcesForSnapinstaApp = asList;
        List asList2 = ArraysKt.asList(new MediaSource[]{TIKTOK, INSTAGRAM, FACEBOOK, TWITTER});
        mediaSourcesForSnaptikApp = asList2;
        List asList3 = ArraysKt.asList(new MediaSource[]{FACEBOOK, TIKTOK, INSTAGRAM, TWITTER});
        mediaSourcesForSnapsaveApp = asList3;
    }
}
