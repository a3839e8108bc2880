/*
 * Converts a platform-specific MediaResponse into the app's Media model, and picks the branch by
 * the response's runtime type: Facebook, Instagram, TikTok or Twitter. Each branch reads its
 * response's nested data through null-checked getters and builds quality or media item lists. It
 * then passes fields by position into the same thirteen-argument Media constructor and leaves the
 * unused slots null. HeightComparator orders the Facebook qualities and ResolutionComparator
 * orders the Twitter playlists. A branch that yields nothing downloadable throws Exception("The
 * response is invalid"), and a subtype with no branch throws NoWhenBranchMatchedException.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import com.video.downloader.snapx.data.remote.response.FacebookMediaDataResponse;
import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse;
import com.video.downloader.snapx.data.remote.response.InstaMediaItemResponse;
import com.video.downloader.snapx.data.remote.response.InstaMediaUrlItemResponse;
import com.video.downloader.snapx.data.remote.response.InstagramDataResponse;
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse;
import com.video.downloader.snapx.data.remote.response.MediaResponse;
import com.video.downloader.snapx.data.remote.response.OwnerResponse;
import com.video.downloader.snapx.data.remote.response.RenderResponse;
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse;
import com.video.downloader.snapx.data.remote.response.TwitterMediaDataResponse;
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse;
import com.video.downloader.snapx.data.remote.response.TwitterPlayItemResponse;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.InstaMediaItemType;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Holds no fields, so one instance can parse any number of inputs.
 */
public final class MediaParser {
    /**
     * Value holder passed to parse. The constructor checks url and mediaResponse for null through
     * Intrinsics and throws if either is null. downloadHdUrl may be null, and only the TikTok
     * branch reads it.
     */
    public static final class InputData {
        public final MediaResponse mediaResponse;
        public final String url;
        public final String downloadHdUrl;

        public InputData(String url, MediaResponse mediaResponse, String downloadHdUrl) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(mediaResponse, "mediaResponse");

            this.url = url;
            this.mediaResponse = mediaResponse;
            this.downloadHdUrl = downloadHdUrl;
        }

        /**
         * Equal when all three fields match; Intrinsics.areEqual treats two null downloadHdUrl
         * values as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InputData)) return false;

            InputData inputData = (InputData)other;

            if (!(Intrinsics.areEqual(this.url, inputData.url))) return false;
            if (!(Intrinsics.areEqual(this.mediaResponse, inputData.mediaResponse)))
                return false;
            if (!(Intrinsics.areEqual(this.downloadHdUrl, inputData.downloadHdUrl)))
                return false;

            return true;
        }

        /**
         * Combines the fields with the multiply-by-31 scheme in the same order that equals checks
         * them, and a null downloadHdUrl adds 0, so objects that are equal get equal hashes.
         */
        @Override
        public int hashCode() { return (((this.url.hashCode() * 31 + this.mediaResponse.hashCode()) * 31) + (this.downloadHdUrl == null ? 0 : this.downloadHdUrl.hashCode())); }

        @Override
        public String toString() { return "InputData(url=" + this.url + ", mediaResponse=" + this.mediaResponse + ", downloadHdUrl=" + this.downloadHdUrl + ')'; }
    }

    /**
     * Dispatches on the runtime type of inputData.mediaResponse, and every branch copies
     * inputData.url unchanged into the first Media argument.
     */
    public Media parse(InputData inputData) throws Exception {
        String str = inputData.url;
        MediaResponse mediaResponse = inputData.mediaResponse;

        if (mediaResponse instanceof FacebookMediaResponse) {
            FacebookMediaResponse facebookMediaResponse = (FacebookMediaResponse) mediaResponse;
            ArrayList<VideoQualityItem> arrayList = new ArrayList<>();

            FacebookMediaDataResponse data = facebookMediaResponse.getData();
            Map<String, String> mute = data != null ? data.getMute() : null;

            List list = null;
            if (mute != null) {
                // Each mute entry becomes a VideoQualityItem named by the map key with the value
                // as its URL, flagged true unlike the sd and hd entries below. HeightComparator
                // then sorts the list largest height first.
                List arrayList2 = new ArrayList(mute.size());
                Iterator it = mute.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    arrayList2.add(new VideoQualityItem((String) entry.getKey(), (String) entry.getValue(), true));
                }
                list = CollectionsKt.sortedWith(arrayList2, new HeightComparator());
            }

            // Without a mute map the EmptyList adds nothing, so only sd and hd can fill the list.
            arrayList.addAll(list == null ? EmptyList.INSTANCE : list);

            FacebookMediaDataResponse data2 = facebookMediaResponse.getData();

            String sdUrl = data2 != null ? data2.getSdUrl() : null;
            // sd and hd are each inserted at index 0, sd first, so hd ends up in front: with mute
            // {360p, 720p} and both links present the list is [hd, sd, 720p, 360p].
            if (sdUrl != null) {
                arrayList.add(0, new VideoQualityItem("sd", sdUrl, false));
            }

            FacebookMediaDataResponse data3 = facebookMediaResponse.getData();
            String hdUrl = data3 != null ? data3.getHdUrl() : null;
            if (hdUrl != null) {
                arrayList.add(0, new VideoQualityItem("hd", hdUrl, false));
            }

            // Throws only when there is no mute, sd or hd URL at all.
            if (arrayList.isEmpty()) {
                throw new Exception("The response is invalid");
            }

            FacebookMediaDataResponse data4 = facebookMediaResponse.getData();

            String des = data4 != null ? data4.getDes() : null;
            // An empty description counts as missing, so the title is used instead, and that title
            // may itself be null.
            String str2 = (des == null || (des.length() <= 0)) ? null : des;

            if (str2 == null) {
                FacebookMediaDataResponse data5 = facebookMediaResponse.getData();
                str2 = data5 != null ? data5.getTitle() : null;
            }
            String str3 = str2;

            FacebookMediaDataResponse data6 = facebookMediaResponse.getData();
            String thumbnail = data6 != null ? data6.getThumbnail() : null;

            FacebookMediaDataResponse data7 = facebookMediaResponse.getData();

            String duration = data7 != null ? data7.getDuration() : null;

            MediaSource mediaSource = MediaSource.FACEBOOK;

            FacebookMediaDataResponse data8 = facebookMediaResponse.getData();
            // The quality list goes in the eleventh argument and the music URL in the twelfth; the
            // fourth and fifth carry thumbnail and duration.
            return new Media(str, str3, null, thumbnail, duration, mediaSource, null, null, null, null, arrayList, data8 != null ? data8.getMusicUrl() : null, null);
        }

        if (mediaResponse instanceof InstagramMediaResponse) {
            InstagramMediaResponse instagramMediaResponse = (InstagramMediaResponse)mediaResponse;
            ArrayList mediaItems = new ArrayList();

            InstagramDataResponse data = instagramMediaResponse.getData();
            // Top-level display URL; only the sidecar case below fills it from the first child
            // when it is null.
            String displayUrl = data != null
                    ? data.getDisplayUrl()
                    : null;

            InstagramDataResponse data2 = instagramMediaResponse.getData();
            String typeName = data2 != null ? data2.getType() : null;

            // Find the item type whose name matches, ignoring case
            InstaMediaItemType matchingMediaItemType = null;
            // The first constant whose type string matches typeName, ignoring case, wins.
            for (InstaMediaItemType candidateType : InstaMediaItemType.values()) {
                if (StringsKt.equals(candidateType.getType(), typeName, true)) {
                    matchingMediaItemType = candidateType;
                    break;
                }
            }

            // Declared outside the switch because the case expressions assign them inline.
            InstagramDataResponse data3;
            InstagramDataResponse data4;

            // A type name that matches no InstaMediaItemType is handled as GRAPH_IMAGE.
            if (matchingMediaItemType == null) {
                matchingMediaItemType = InstaMediaItemType.GRAPH_IMAGE;
            }
            // A constant with no case here leaves mediaItems empty, so the check after the switch
            // throws.
            switch (matchingMediaItemType) {
                case GRAPH_IMAGE:
                    InstagramDataResponse data5 = instagramMediaResponse.getData();
                    List<InstaMediaItemResponse> imageItems = data5 != null
                            ? data5.getItems()
                            : null;

                    // Pick the widest item; a missing width counts as 0
                    InstaMediaItemResponse bestItem = null;
                    // Keeps only a strictly wider item, so among equal widths the earliest one
                    // stays: widths [640, null, 1080, 1080] select the item at index 2.
                    if (imageItems != null) {
                        Iterator imageIterator = imageItems.iterator();
                        if (imageIterator.hasNext()) {
                            bestItem = (InstaMediaItemResponse) imageIterator.next();
                            if (imageIterator.hasNext()) {
                                Integer bestWidth = bestItem.getWidth();
                                int maxWidth = bestWidth != null ? bestWidth : 0;
                                do {
                                    InstaMediaItemResponse candidate = (InstaMediaItemResponse) imageIterator.next();
                                    Integer candidateWidth = candidate.getWidth();
                                    int width = candidateWidth != null ? candidateWidth : 0;
                                    if (maxWidth < width) {
                                        bestItem = candidate;
                                        maxWidth = width;
                                    }
                                } while (imageIterator.hasNext());
                            }
                        }
                    }

                    // The URL is null when there are no items, and the item is added anyway, so
                    // the list is never empty after this case.
                    mediaItems.add(new MediaItem(
                            bestItem != null
                                    ? bestItem.getUrl()
                                    : null,
                            (data3 = instagramMediaResponse.getData()) != null
                                    ? data3.getType()
                                    : null
                    ));

                    break;
                case GRAPH_VIDEO:
                    // A video post yields a single item built from the top-level video URL and
                    // type.
                    mediaItems.add(
                            new MediaItem(
                                    (data3 = instagramMediaResponse.getData()
                                    ) != null ? data3.getVideoUrl() : null, (data4 = instagramMediaResponse.getData()) != null ? data4.getType() : null
                            )
                    );

                    break;
                case GRAPH_SIDECAR:
                    InstagramDataResponse data6 = instagramMediaResponse.getData();

                    Iterable items = data6 != null
                            ? data6.getItems()
                            : null;

                    if (items != null) {
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            InstaMediaItemResponse instaMediaItemResponse = (InstaMediaItemResponse) it.next();
                            MediaItem mediaItem;
                            // A child whose type matches GRAPH_IMAGE's type, ignoring case,
                            // resolves to its widest image URL; any other child type uses its
                            // video URL.
                            if (StringsKt.equals(instaMediaItemResponse.getType(), InstaMediaItemType.GRAPH_IMAGE.getType(), true)) {
                                Iterable urlItems = instaMediaItemResponse.getItems();
                                // Image children with a null or empty URL list are skipped, not
                                // added with a null URL.
                                if (urlItems == null) {
                                    continue;
                                }

                                // Pick the widest image version; a missing width counts as 0
                                InstaMediaUrlItemResponse bestUrlItem = null;
                                Iterator urlIterator = urlItems.iterator();
                                if (urlIterator.hasNext()) {
                                    bestUrlItem = (InstaMediaUrlItemResponse) urlIterator.next();
                                    if (urlIterator.hasNext()) {
                                        Integer bestWidth = bestUrlItem.getWidth();
                                        int maxWidth = bestWidth != null ? bestWidth : 0;
                                        do {
                                            InstaMediaUrlItemResponse candidate = (InstaMediaUrlItemResponse) urlIterator.next();
                                            Integer candidateWidth = candidate.getWidth();
                                            int width = candidateWidth != null ? candidateWidth : 0;
                                            if (maxWidth < width) {
                                                bestUrlItem = candidate;
                                                maxWidth = width;
                                            }
                                        } while (urlIterator.hasNext());
                                    }
                                }

                                if (bestUrlItem == null) {
                                    continue;
                                }
                                mediaItem = new MediaItem(bestUrlItem.getUrl(), instaMediaItemResponse.getType());
                            } else {
                                mediaItem = new MediaItem(instaMediaItemResponse.getVideoUrl(), instaMediaItemResponse.getType());
                            }
                            mediaItems.add(mediaItem);
                        }
                    }

                    // When the post has no top-level display URL, the first child's display URL
                    // becomes the cover, or null if there are no children.
                    if (displayUrl == null) {
                        InstagramDataResponse data7 = instagramMediaResponse.getData();

                        String displayUrl2;
                        if (data7 != null) {
                            List<InstaMediaItemResponse> items2 = data7.getItems();
                            if (items2 != null) {
                                InstaMediaItemResponse firstItem = CollectionsKt.firstOrNull(items2);
                                if (firstItem != null) {
                                    displayUrl2 = firstItem.getDisplayUrl();
                                } else {
                                    displayUrl2 = null;
                                }
                            } else {
                                displayUrl2 = null;
                            }
                        } else {
                            displayUrl2 = null;
                        }
                        displayUrl = displayUrl2;
                    }

                    break;
            }

            // Throws when nothing was collected, for example a sidecar whose children were all
            // skipped.
            if (mediaItems.isEmpty()) {
                throw new Exception("The response is invalid");
            }

            InstagramDataResponse data8 = instagramMediaResponse.getData();
            String title = data8 != null
                    ? data8.getTitle()
                    : null;

            InstagramDataResponse data9 = instagramMediaResponse.getData();
            OwnerResponse owner = data9 != null
                    ? data9.getOwner()
                    : null;

            MediaSource mediaSource2 = MediaSource.INSTAGRAM;
            // The owner's username fills the third argument and the MediaItem list the tenth; the
            // eleventh, which Facebook and Twitter use for qualities, stays null.
            return new Media(
                    str,
                    title,
                    owner != null
                            ? owner.getUsername()
                            : null,
                    displayUrl,
                    null,
                    mediaSource2,
                    null,
                    null,
                    null,
                    mediaItems,
                    null,
                    null,
                    null);
        }

        if (mediaResponse instanceof TiktokMediaResponse) {
            TiktokMediaResponse tiktokMediaResponse = (TiktokMediaResponse)mediaResponse;
            // The HD link comes from the input rather than the response, and this branch is its
            // only reader.
            String str4 = inputData.downloadHdUrl;
            String dl = tiktokMediaResponse.getDl();

            // Valid when either the response's dl link or the input's HD link is non-empty; only
            // when both are null or empty does this throw.
            if ((dl == null || dl.length() == 0) && (str4 == null || str4.length() == 0)) {
                throw new Exception("The response is invalid");
            }

            String des2 = tiktokMediaResponse.getDes();
            String name = tiktokMediaResponse.getName();
            String videoThumbnail = tiktokMediaResponse.getVideoThumbnail();
            // Prefers the video thumbnail and falls back to the general thumbnail.
            if (videoThumbnail == null) {
                videoThumbnail = tiktokMediaResponse.getThumbnail();
            }
            MediaSource mediaSource3 = MediaSource.TIKTOK;
            String dl2 = tiktokMediaResponse.getDl();

            Iterable items3;
            RenderResponse render = tiktokMediaResponse.getRender();

            ArrayList mediaItems2 = null;
            // mediaItems2 stays null, not empty, when there is no render or no image list. The
            // list is sized to the collection's size, or 10 when the Iterable is not a Collection,
            // and each image URL is tagged with the GRAPH_IMAGE type string.
            if (render != null && (items3 = render.getImages()) != null) {
                mediaItems2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items3, 10));
                Iterator it2 = items3.iterator();
                while (it2.hasNext()) {
                    mediaItems2.add(new MediaItem((String) it2.next(), InstaMediaItemType.GRAPH_IMAGE.getType()));
                }
            }
            // dl goes in the seventh argument, the input's HD link in the eighth and the images in
            // the tenth.
            return new Media(str, des2, name, videoThumbnail, null, mediaSource3, dl2, str4, null, mediaItems2, null, null, null);
        }

        // Any MediaResponse subtype other than the four handled here ends in NoWhenBranchMatchedException.
        if (!(mediaResponse instanceof TwitterMediaResponse)) {
            throw new NoWhenBranchMatchedException();
        }

        TwitterMediaResponse twitterMediaResponse = (TwitterMediaResponse)mediaResponse;

        TwitterMediaDataResponse data10 = twitterMediaResponse.getData();
        Iterable playlists = data10 != null
                ? data10.getPlaylists()
                : null;

        List list2 = null;

        if (playlists != null) {
            Iterable iterable = (Iterable) playlists;
            // Each playlist becomes a VideoQualityItem named by its resolution string. Sorting
            // with ResolutionComparator puts the widest first, so [640x360, 1280x720] becomes
            // [1280x720, 640x360]. A resolution whose part before "x" is not an integer makes the
            // sort throw NumberFormatException.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it3 = iterable.iterator();

            while (it3.hasNext()) {
                TwitterPlayItemResponse twitterPlayItemResponse = (TwitterPlayItemResponse) it3.next();
                arrayList2.add(
                        new VideoQualityItem(
                                twitterPlayItemResponse.getResolution(),
                                twitterPlayItemResponse.getPlaylistUrl(),
                                false
                        )
                );
            }

            list2 = CollectionsKt.sortedWith((List) arrayList2, new ResolutionComparator());
        }

        // A missing data object, missing playlists and an empty playlist list all end here.
        if (list2 == null || list2.isEmpty()) {
            throw new Exception("The response is invalid");
        }

        TwitterMediaDataResponse data11 = twitterMediaResponse.getData();
        String description = data11 != null
                ? data11.getDescription()
                : null;

        TwitterMediaDataResponse data12 = twitterMediaResponse.getData();
        String authorName = data12 != null
                ? data12.getAuthorName()
                : null;

        TwitterMediaDataResponse data13 = twitterMediaResponse.getData();
        String coverUrl = data13 != null
                ? data13.getCoverUrl()
                : null;

        MediaSource mediaSource4 = MediaSource.TWITTER;
        // Description, author name and cover URL fill the second to fourth arguments, and the
        // sorted playlists the eleventh.
        return new Media(
                str,
                description,
                authorName,
                coverUrl,
                null,
                mediaSource4,
                null,
                null,
                null,
                null,
                list2,
                null,
                null);
    }
}
