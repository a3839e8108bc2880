package com.video.downloader.snapx.glide;

import android.content.Context;
import android.graphics.Bitmap;

import cache.DiskCacheFactory;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public final class ImagesCacheModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // The disk cache lives in "thumbnails" and is capped at 786432000 bytes, which is 750 MiB.
        builder.i = new DiskCacheFactory(context, "thumbnails", 786432000L);
        // Default request options encode cached bitmaps as JPEG.
        RequestOptions requestOptions = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.c).encodeFormat(Bitmap.CompressFormat.JPEG).k();
        builder.m = new com.bumptech.glide.e_2(requestOptions);
        builder.l = 3;
    }
}
