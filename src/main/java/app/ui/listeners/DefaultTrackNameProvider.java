/*
 * Builds a readable label for a media track Format from localized string resources. getTrackName
 * first settles the track type from the sample MIME type. If that type is unknown, it falls back
 * to the codec list and then to the size or audio fields. It then assembles labels per type: role,
 * resolution and bitrate for video; language, channel layout and bitrate for audio; language alone
 * otherwise. Each helper returns an empty string when it has nothing to add, and joinLabels drops
 * empty parts, so missing fields vanish from the result. An empty final name becomes the
 * unknown-track resource.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.text.TextUtils;

import media.Format;
import media.MimeTypes;

import mediautil.Util;

import java.util.Locale;
import java.util.Objects;

/**
 * Default {@link TrackNameProvider} implementation.
 */
public final class DefaultTrackNameProvider implements TrackNameProvider {

  /**
   * Marks an unset numeric Format field; width, height, channel count, sample rate and bitrate are
   * all compared against it.
   */
  private static final int NO_VALUE = -1;
  /**
   * Compared with the result of MimeTypes.getTrackType; only unknown, audio and video change how
   * the label is built.
   */
  private static final int TRACK_TYPE_UNKNOWN = -1;
  private static final int TRACK_TYPE_AUDIO = 1;
  private static final int TRACK_TYPE_VIDEO = 2;
  /**
   * Bit masks tested against format.roleFlags in getRoleLabel; caption and
   * describes-music-and-sound both produce the same closed-captions label.
   */
  private static final int ROLE_FLAG_ALTERNATE = 2;
  private static final int ROLE_FLAG_SUPPLEMENTARY = 4;
  private static final int ROLE_FLAG_COMMENTARY = 8;
  private static final int ROLE_FLAG_CAPTION = 0x40;
  private static final int ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND = 0x400;
  /**
   * Treated the same as an empty language, so no language label is produced for it.
   */
  private static final String UND = "und";

  public final Resources resources;

  public DefaultTrackNameProvider(Resources resources) {
    // Fails at construction rather than at the first label lookup.
    this.resources = Objects.requireNonNull(resources);
  }

  @Override
  public String getTrackName(Format format) {
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    if (trackType == TRACK_TYPE_UNKNOWN) {
      // Infer the type from the codecs first, then from the video or audio properties.
      String videoMimeType = null;
      // Codecs are split on commas with any surrounding whitespace, and the whole list is searched
      // for a video codec before any audio codec, so a list holding both counts as video whatever
      // the order.
      if (format.codecs != null) {
        String[] codecs =
            TextUtils.isEmpty(format.codecs) ? new String[0] : format.codecs.trim().split("(\\s*,\\s*)", -1);
        for (String codec : codecs) {
          String mimeType = MimeTypes.getMediaMimeType(codec);
          if (mimeType != null && MimeTypes.isVideo(mimeType)) {
            videoMimeType = mimeType;
            break;
          }
        }
      }
      if (videoMimeType != null) {
        trackType = TRACK_TYPE_VIDEO;
      } else {
        String audioMimeType = null;
        if (format.codecs != null) {
          String[] codecs =
              TextUtils.isEmpty(format.codecs) ? new String[0] : format.codecs.trim().split("(\\s*,\\s*)", -1);
          for (String codec : codecs) {
            String mimeType = MimeTypes.getMediaMimeType(codec);
            if (mimeType != null && MimeTypes.isAudio(mimeType)) {
              audioMimeType = mimeType;
              break;
            }
          }
        }
        if (audioMimeType != null) {
          trackType = TRACK_TYPE_AUDIO;
        } else if (format.width != NO_VALUE || format.height != NO_VALUE) {
          trackType = TRACK_TYPE_VIDEO;
        } else if (format.channelCount != NO_VALUE || format.sampleRate != NO_VALUE) {
          trackType = TRACK_TYPE_AUDIO;
        } else {
          // An unresolved type falls through to the language-only label below.
          trackType = TRACK_TYPE_UNKNOWN;
        }
      }
    }

    String trackName;
    if (trackType == TRACK_TYPE_VIDEO) {
      // Resolution appears only when both dimensions are known; a track with only a width is still
      // video but gets no resolution part.
      trackName =
          joinLabels(
              getRoleLabel(format),
              format.width == NO_VALUE || format.height == NO_VALUE
                  ? ""
                  : resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_resolution, format.width, format.height),
              buildBitrateLabel(format)
          );
    } else if (trackType == TRACK_TYPE_AUDIO) {
      String languageLabel = buildLanguageLabel(format);
      String channelCountLabel;
      // Channel counts map as 1 mono, 2 stereo, 6 or 7 to 5.1, 8 to 7.1, and any other positive
      // count such as 3 or 4 to generic surround; 0 or NO_VALUE give no channel part.
      if (format.channelCount != NO_VALUE && format.channelCount >= 1) {
        switch (format.channelCount) {
          case 1:
            channelCountLabel = resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_mono);
            break;
          case 2:
            channelCountLabel = resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_stereo);
            break;
          case 6:
          case 7:
            channelCountLabel = resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_surround_5_point_1);
            break;
          case 8:
            channelCountLabel = resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_surround_7_point_1);
            break;
          default:
            channelCountLabel = resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_surround);
            break;
        }
      } else {
        channelCountLabel = "";
      }
      trackName =
          joinLabels(
              languageLabel,
              channelCountLabel,
              buildBitrateLabel(format));
    } else {
      trackName = buildLanguageLabel(format);
    }
    return trackName.length() == 0 ? resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_unknown) : trackName;
  }

  public String buildBitrateLabel(Format format) {
    // Bitrate is divided by 1,000,000 before formatting, so 1,500,000 is passed to the resource as
    // 1.5f.
    return format.bitrate == NO_VALUE
        ? ""
        : resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_bitrate, format.bitrate / 1000000f);
  }

  public String buildLanguageLabel(Format format) {
    String languageLabel;
    if (!TextUtils.isEmpty(format.language) && !UND.equals(format.language)) {
      // Below API 21 the whole value goes to the Locale constructor as a language code, so
      // multi-part tags are parsed into their parts only on 21 and later.
      Locale language = Util.SDK_INT >= 21 ? Locale.forLanguageTag(format.language) : new Locale(format.language);
      Locale locale = Util.getDefaultDisplayLocale();
      languageLabel = language.getDisplayName(locale);
      if (!TextUtils.isEmpty(languageLabel)) {
        try {
          // Uppercases only the first code point, so a first character made of a surrogate pair is
          // handled whole; e.g. a display name "français" becomes "Français".
          int cut = languageLabel.offsetByCodePoints(0, 1);
          languageLabel = languageLabel.substring(0, cut).toUpperCase(locale) + languageLabel.substring(cut);
        } catch (IndexOutOfBoundsException ignored) {
          // Keep the name without capitalization.
        }
      } else {
        languageLabel = "";
      }
    } else {
      languageLabel = "";
    }
    String roleFlagLabel = getRoleLabel(format);
    String trackName = joinLabels(languageLabel, roleFlagLabel);
    // If neither language nor role gives any text, format.label is used, and an empty label gives
    // an empty result.
    return TextUtils.isEmpty(trackName) ? TextUtils.isEmpty(format.label) ? "" : format.label : trackName;
  }

  /**
   * Labels accumulate in the fixed order alternate, supplementary, commentary, captions; e.g.
   * flags 2 and 8 both set give the alternate and commentary labels joined in that order.
   */
  public String getRoleLabel(Format format) {
    String roleLabel = "";

    if ((format.roleFlags & ROLE_FLAG_ALTERNATE) != 0) {
      roleLabel = resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_role_alternate);
    }

    if ((format.roleFlags & ROLE_FLAG_SUPPLEMENTARY) != 0) {
      roleLabel = joinLabels(roleLabel, resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_role_supplementary));
    }

    if ((format.roleFlags & ROLE_FLAG_COMMENTARY) != 0) {
      roleLabel = joinLabels(roleLabel, resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_role_commentary));
    }

    if ((format.roleFlags & (ROLE_FLAG_CAPTION | ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
      roleLabel = joinLabels(roleLabel, resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_track_role_closed_captions));
    }

    return roleLabel;
  }

  /**
   * Skips empty parts and folds the rest pairwise through the list-item resource, so parts A, B
   * and C become item(item(A, B), C); a null part would throw on length().
   */
  public String joinLabels(String... labels) {
    String trackName = "";
    for (String label : labels) {
      if (label.length() > 0) {
        if (TextUtils.isEmpty(trackName)) {
          trackName = label;
        } else {
          String joinedName = resources.getString(com.snaptik.tt.downloader.nologo.nowatermark.R.string.exo_item_list, trackName, label);
          trackName = joinedName;
        }
      }
    }
    return trackName;
  }
}
