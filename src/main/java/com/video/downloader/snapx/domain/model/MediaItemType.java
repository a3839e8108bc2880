/*
 * Enumerates three media kinds, each carrying a fixed type string that getType returns; the
 * Companion object has no members.
 */
package com.video.downloader.snapx.domain.model;

import androidx.annotation.Keep;

@Keep
public enum MediaItemType {
  GRAPH_IMAGE("GraphImage"),
  GRAPH_SIDECAR("GraphSidecar"),
  GRAPH_VIDEO("GraphVideo");

  public static final Companion Companion = new Companion();
  private final String type;

  MediaItemType(String type) {
    this.type = type;
  }

  public final String getType() {
    return type;
  }

  public static final class Companion {
  }
}
