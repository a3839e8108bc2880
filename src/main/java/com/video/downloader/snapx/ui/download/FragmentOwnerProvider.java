package com.video.downloader.snapx.ui.download;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Lambda trả về fragment hiện tại.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /** Provider lấy owner là Fragment */
    @Override
    public final Object invoke() {
        // Returns the fragment itself, so the view model is scoped to this fragment.
        return this.fragment;
    }
}
