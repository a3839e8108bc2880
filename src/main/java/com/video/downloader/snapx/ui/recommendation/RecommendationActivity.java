/*
 * Shows one of two recommendation screens in a single activity, chosen by the "type" int extra of
 * the launching intent. The layout is inflated and checked by hand before binding. The type then
 * picks both the toolbar title and the fragment placed in the container. A missing view aborts
 * creation with an exception that names its resource.
 */
package com.video.downloader.snapx.ui.recommendation;

import activities.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentManager;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import app.ui.common.ThemeUtils;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.ActivityRecommendationBinding;


import base.BaseFragment;

import recommendation.view.RecommendationAppsFragment;

import app.recommendation.RecommendationVideosFragment;

import kotlin.NoWhenBranchMatchedException;

public final class RecommendationActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    public ActivityRecommendationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the whole view can be passed to setContentView once both
        // required children are found.
        View view = getLayoutInflater().inflate(R.layout.activity_recommendation, null, false);
        int i = R.id.fragment_container_view;
        FragmentContainerView fragment = (FragmentContainerView) ViewBindings.findChildViewById(view, i);

        // The variable i always holds the id that was looked up last, so a failed check falls
        // through to the exception below, which names that view.
        if (fragment != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                ActivityRecommendationBinding bind = ActivityRecommendationBinding.bind(view);
                this.binding = bind;
                setContentView(view);
                ((Toolbar) binding.toolbar).setOnClickListener(v -> onBackPressed());
                Intent intent = getIntent();
                // With no intent the layout is shown with an empty container and no title.
                if (intent != null) {
                    // A negative or too large type makes the switch below throw before any
                    // title is set.
                    int type = intent.getIntExtra("type", DEFAULT_TYPE);
                    int typeValue = type;
                    String title;

                    // Only ordinals 0 and 1 are handled; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    switch (typeValue) {
                        case 1:
                            title = getString(R.string.recommended_apps);
                            break;
                        case 0:
                            title = getString(R.string.recommended_videos);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    ((Toolbar) binding.toolbar).setTitle(title);
                    Toolbar toolbarView = (Toolbar) binding.toolbar;
                    // Runs after setTitle, so the toolbar setup sees the chosen title.
                    ThemeUtils.setUpToolbar(toolbarView);
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    BaseFragment fragmentToShow;
                    // Repeats the title switch on the same value; both must list the same cases,
                    // or a type would get a title but no fragment.
                    switch (typeValue) {
                        case 1:
                            fragmentToShow = new RecommendationAppsFragment();
                            break;
                        case 0:
                            fragmentToShow = new RecommendationVideosFragment();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // Puts the chosen fragment into the container; 2 is the transaction's operation code
                    transaction.replace(R.id.fragment_container_view, fragmentToShow, null);
                    // The commit is asynchronous, so the fragment is attached after onCreate
                    // returns.
                    transaction.commit();
                }

                // Returning here is the only way past the missing-view exception below.
                return;
            }
        }

        // Turns the failing id into its resource name, for example a package-qualified id/toolbar.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
