/*
 * Shows the mission dialog. On creation it gets the MissionViewModel through a chain of lazy
 * getters and launches a task that fetches a referrer number for the device's Android id. It then
 * inflates and binds the layout, sizes the window to the screen width minus a margin, styles the
 * two step descriptions and wires the buy button. The binding field is set in onCreateView and
 * read in P, so P must run only after onCreateView has succeeded.
 */
package mission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.ui.common.FragmentLaunchers;
import app.ui.common.ShareIntentsKt;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.mission.MissionViewModel;

import common.ContextUtils;
import common.Coroutines;
import common.FragmentViewModels;
import common.Lazies;
import common.ViewFinder;

import databinding.MissionDialogBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import viewmodel.ViewModelScopes;

public final class MissionDialogFragment
extends MissionDialogBase {
    /**
     * Set only by onCreateView and null until then. If a required view is missing it is never
     * assigned.
     */
    public MissionDialogBinding binding;
    /**
     * Resolved on the first getValue, which happens in onCreate.
     */
    public final ViewModelLazy viewModelDelegate;

    public MissionDialogFragment() {
        // The fragment itself is the owner source. The one owner lazy is shared by the store,
        // extras and factory getters, so all three read the same owner.
        OwnerFragmentGetter ownerFragmentGetter = new OwnerFragmentGetter(this);
        Lazy owner = Lazies.lazy(new ViewModelStoreOwnerGetter(ownerFragmentGetter));
        this.viewModelDelegate = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MissionViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasGetter(owner), new ViewModelFactoryGetter(this, owner));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.b0(R.style.TransparentDialog);
        MissionViewModel missionViewModel = (MissionViewModel) this.viewModelDelegate.getValue();
        Context context = this.requireContext();
        String androidId = ShareIntentsKt.getAndroidId(context);
        // The task receives the view model and the Android id and is launched in the scope
        // returned for the view model. Each onCreate, including one for a recreated fragment,
        // starts a new fetch.
        Coroutines.launch(ViewModelScopes.scopeOf(missionViewModel), null, 0, new FetchReferrerNumberTask(missionViewModel, androidId, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false. The root is cast to LinearLayout below, so the layout's root must
        // be one.
        View view = layoutInflater.inflate(R.layout.dialog_fragment_mission, viewGroup, false);
        // Each view is looked up in turn; the id of the first missing one ends up in the error.
        int id = R.id.buy_pro;
        TextView buyPro = (TextView) ViewFinder.findChildViewById(view, R.id.buy_pro);
        if (buyPro != null) {
            id = R.id.connect_1_2;
            View connect12 = ViewFinder.findChildViewById(view, R.id.connect_1_2);
            if (connect12 != null) {
                id = R.id.connect_2_3;
                View connect23 = ViewFinder.findChildViewById(view, R.id.connect_2_3);
                if (connect23 != null) {
                    id = R.id.connect_3_4;
                    View connect34 = ViewFinder.findChildViewById(view, R.id.connect_3_4);
                    if (connect34 != null) {
                        id = R.id.connect_4_5;
                        View connect45 = ViewFinder.findChildViewById(view, R.id.connect_4_5);
                        if (connect45 != null) {
                            id = R.id.icon1;
                            // icon1 and icon2 are only checked for presence; the binding does not
                            // receive them.
                            if ((TextView) ViewFinder.findChildViewById(view, R.id.icon1) != null) {
                                id = R.id.icon2;
                                if ((TextView) ViewFinder.findChildViewById(view, R.id.icon2) != null) {
                                    id = R.id.level1;
                                    View level1 = ViewFinder.findChildViewById(view, R.id.level1);
                                    if (level1 != null) {
                                        id = R.id.level2;
                                        View level2 = ViewFinder.findChildViewById(view, R.id.level2);
                                        if (level2 != null) {
                                            id = R.id.level3;
                                            View level3 = ViewFinder.findChildViewById(view, R.id.level3);
                                            if (level3 != null) {
                                                id = R.id.level4;
                                                View level4 = ViewFinder.findChildViewById(view, R.id.level4);
                                                if (level4 != null) {
                                                    id = R.id.level5;
                                                    View level5 = ViewFinder.findChildViewById(view, R.id.level5);
                                                    if (level5 != null) {
                                                        id = R.id.step_one_des;
                                                        TextView stepOneDes = (TextView) ViewFinder.findChildViewById(view, R.id.step_one_des);
                                                        if (stepOneDes != null) {
                                                            id = R.id.step_two_des;
                                                            TextView stepTwoDes = (TextView) ViewFinder.findChildViewById(view, R.id.step_two_des);
                                                            if (stepTwoDes != null) {
                                                                // Reached only when all fourteen lookups have
                                                                // succeeded.
                                                                LinearLayout linearLayout = (LinearLayout) view;
                                                                this.binding = new MissionDialogBinding(linearLayout, buyPro,
                                                                        connect12, connect23, connect34, connect45, level1, level2, level3,
                                                                        level4, level5, stepOneDes, stepTwoDes);
                                                                return linearLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if level3 is absent, id still holds R.id.level3, so the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        int dialogFragment = this.getResources().getDisplayMetrics().widthPixels;
        Context instance = this.requireContext();
        // The width is the screen width in pixels minus dpToPx(32). For example, if that returns
        // 96 on a 1080 px screen, the window is 984 px wide.
        int width = dialogFragment - ContextUtils.dpToPx(instance, 32);
        Dialog dialog = this.H0;
        // With no dialog or no window, nothing is resized.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT, so the height follows the content while the width is fixed.
                window.setLayout(width, -2);
            }
        }
    }

    // Called with the created view: fills in the step texts and wires the buy button.
    @Override
    public final void P(View view) {
        MissionDialogBinding missionDialogBinding = this.binding;
        // The first text is a bold, primary-coloured step title followed by its plain description.
        TextView it = missionDialogBinding.stepOneDes;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // StyleSpan(1) is bold. Both spans use flag 17, SPAN_INCLUSIVE_EXCLUSIVE, over the same
        // title range.
        StyleSpan styleSpan = new StyleSpan(1);
        int boldStart = spannableStringBuilder.length();
        Context context = this.requireContext();
        int textColor = ContextUtils.colorFromAttr(context, com.snaptik.tt.downloader.nologo.nowatermark.R.attr.uiTextColorPrimary);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        // Both start offsets are read before the append. With an empty builder they are 0, so the
        // spans run from 0 to the title's length.
        int colorStart = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence)this.getString(R.string.mission_step_1));
        spannableStringBuilder.setSpan((Object)foregroundColorSpan, colorStart, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan((Object)styleSpan, boldStart, spannableStringBuilder.length(), 17);
        // Appended after setSpan, so the description lies past the exclusive span end and keeps
        // the default style.
        spannableStringBuilder.append((CharSequence)this.getString(R.string.mission_step_1_des));
        // SpannedString makes an immutable copy of the built text.
        it.setText(new SpannedString(spannableStringBuilder));
        MissionDialogBinding missionDialogBinding2 = this.binding;
        // The second text has three parts: a styled title, a plain description, then a highlight
        // styled the same way as the title.
        TextView textView = missionDialogBinding2.stepTwoDes;
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        StyleSpan styleSpan2 = new StyleSpan(1);
        int boldStart2 = spannableStringBuilder2.length();
        Context context2 = this.requireContext();
        int textColor2 = ContextUtils.colorFromAttr(context2, com.snaptik.tt.downloader.nologo.nowatermark.R.attr.uiTextColorPrimary);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(textColor2);
        int colorStart2 = spannableStringBuilder2.length();
        spannableStringBuilder2.append((CharSequence)this.getString(R.string.mission_step_2));
        spannableStringBuilder2.setSpan((Object)foregroundColorSpan2, colorStart2, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.setSpan((Object)styleSpan2, boldStart2, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.append((CharSequence)this.getString(R.string.mission_step_2_des));
        StyleSpan styleSpan3 = new StyleSpan(1);
        // This offset is the length after the description. For example, a 6-character title and a
        // 20-character description give 26, so only the highlight from 26 onward gets the second
        // pair of spans.
        int boldStart3 = spannableStringBuilder2.length();
        Context context3 = this.requireContext();
        int textColor3 = ContextUtils.colorFromAttr(context3, com.snaptik.tt.downloader.nologo.nowatermark.R.attr.uiTextColorPrimary);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(textColor3);
        int colorStart3 = spannableStringBuilder2.length();
        spannableStringBuilder2.append((CharSequence)this.getString(R.string.mission_step_2_des_highlight));
        spannableStringBuilder2.setSpan((Object)foregroundColorSpan3, colorStart3, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.setSpan((Object)styleSpan3, boldStart3, spannableStringBuilder2.length(), 17);
        textView.setText(new SpannedString(spannableStringBuilder2));
        MissionDialogBinding missionDialogBinding3 = this.binding;
        // The click listener is given this fragment.
        missionDialogBinding3.buyPro.setOnClickListener(new BuyProClickListener(this));
        // Started only after both texts and the button are set up, so the task runs against a
        // filled-in binding.
        FragmentLaunchers.launchOnLifecycle(this, new MissionObserveTask(this, null));
    }
}
