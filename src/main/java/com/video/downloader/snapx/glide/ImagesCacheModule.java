/*
 * Configures Glide for the whole app: a size-capped disk cache in the app's internal cache
 * directory, plus default request options applied to every load.
 */
package com.video.downloader.snapx.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public final class ImagesCacheModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // The disk cache lives in a "thumbnails" subfolder capped at 786432000 bytes, which is 750
        // × 1048576 (750 MiB).
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "thumbnails", 786432000L));
        // Caches the fetched source data on disk, encodes as JPEG, and disallows hardware bitmaps
        // so decoded pixels stay readable in software.
        RequestOptions requestOptions = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).encodeFormat(Bitmap.CompressFormat.JPEG).disallowHardwareConfig();
        builder.setDefaultRequestOptions(requestOptions);
        // Level 3 is Android's Log.DEBUG.
        builder.setLogLevel(3);
    }
}
