/*
 * Shows a single photo. onCreateView inflates the layout, checks that the photo view exists and
 * keeps a binding. onViewCreated reads the URL stored under "url_bundle_key" by MediaPagerAdapter
 * and has Glide load it into that view. onDestroyView drops the binding, so the binding is usable
 * only between view creation and destruction.
 */
package app.viewer;

import androidx.viewbinding.ViewBindings;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.FragmentPhotoViewerBinding;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.snaptik.tt.downloader.nologo.nowatermark.R;


public final class PhotoViewerFragment extends MediaFragmentBase {

    // <editor-fold desc="Fields" defaultstate="collapsed">
    public FragmentPhotoViewerBinding binding;
    // </editor-fold>

    // <editor-fold desc="Fragment implementation" defaultstate="collapsed">
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_photo_viewer, container, false);
        int id = R.id.photo_view;
        ImageView photo_view = (ImageView) ViewBindings.findChildViewById(view, id);
        // A layout without photo_view fails here with the resource name in the message.
        if (photo_view == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            // Assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = FragmentPhotoViewerBinding.bind(root);
            return root;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the views while the fragment instance may live on.
        this.binding = null;
    }
    // </editor-fold>

    // <editor-fold desc="Overriden methods" defaultstate="collapsed">
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireContext throws IllegalStateException if the fragment is not attached.
        RequestManager requestManager = Glide.with(requireContext());

        BaseBundle arguments = getArguments();
        String photoUrl;
        if (arguments != null) {
            photoUrl = arguments.getString("url_bundle_key");
        } else {
            photoUrl = null;
        }

        // Missing arguments or a missing key both end here with IllegalArgumentException.
        if (photoUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        RequestBuilder requestBuilder = requestManager.load(photoUrl);
        FragmentPhotoViewerBinding binding = this.binding;
        // The binding is non-null because onCreateView set it before this callback.
        Intrinsics.checkNotNull(binding);
        requestBuilder.into(binding.photoView);
    }
    // </editor-fold>

    // <editor-fold desc="Constants" defaultstate="collapsed">
    public static final int DEFAULT_INDEX = 0;
    // </editor-fold>
}
