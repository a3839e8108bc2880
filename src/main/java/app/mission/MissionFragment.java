/*
 * Shows a full-width transparent dialog that explains two referral steps and offers a share
 * button. The view model comes through a supplier chain. FragmentSupplier returns this fragment,
 * OwnerSupplier lazily exposes it as the ViewModelStoreOwner, and the store, extras and factory
 * suppliers all read from that owner. onCreate starts work with the device's Android id,
 * onCreateView inflates the binding, onViewCreated fills in the step texts and wires the button,
 * and onStart sizes the window.
 */
package app.mission;

import app.ui.common.Lifecycles;
import app.ui.common.ShareIntentsKt;
import app.ui.common.ThemeUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.mission.MissionViewModel;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DialogFragmentMissionBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MissionFragment extends HiltFragment {
    public static final int initialValue = 0;
    public DialogFragmentMissionBinding binding;
    /**
     * Created on the first getValue and then kept in this fragment's ViewModelStore, so
     * ClickHandler's later getValue returns the same instance.
     */
    public final ViewModelLazy viewModel;

    public MissionFragment() {
        FragmentSupplier supplier = new FragmentSupplier(this);
        // Lazy so that the owner is resolved once and shared by the store, extras and factory
        // suppliers.
        Lazy owner = LazyKt.lazy(new OwnerSupplier(supplier));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MissionViewModel.class),
                new ViewModelStoreSupplier(owner),
                new CreationExtrasSupplier(owner),
                new ViewModelFactorySupplier(this, owner));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called in onCreate, before the dialog is built, which is when a DialogFragment style has
        // to be set for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
        MissionViewModel missionViewModel = (MissionViewModel) this.viewModel.getValue();
        String userId = ShareIntentsKt.getAndroidId(requireContext());
        missionViewModel.getClass();
        // Runs in the view model's scope, so the work keeps going after this dialog's view is
        // destroyed but is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(missionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReferrerNumberLambda(missionViewModel, userId).invoke(continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = DialogFragmentMissionBinding.inflate(layoutInflater, viewGroup, false);
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Example: a 1080 px wide screen at density 3 gives 1080 - 96 = 984 px, a 16 dp margin on
        // each side; the -2 below is WRAP_CONTENT for the height.
        int i = (getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPx(requireContext(), 32));
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window can also be
        // null, so both are checked before setting the layout.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(i, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogFragmentMissionBinding missionBinding = this.binding;
        Intrinsics.checkNotNull(missionBinding);
        TextView textView = missionBinding.stepOneDes;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // StyleSpan(1) is Typeface.BOLD. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so each span stops
        // at the length captured before the description is appended, and only the step title is
        // bold and colored.
        StyleSpan styleSpan = new StyleSpan(1);
        int length = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeUtils.getThemeColor(requireContext(), R.attr.uiTextColorPrimary));
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append(getString(R.string.mission_step_1));
        spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(getString(R.string.mission_step_1_des));
        textView.setText(new SpannedString(spannableStringBuilder));
        DialogFragmentMissionBinding missionBinding2 = this.binding;
        Intrinsics.checkNotNull(missionBinding2);
        TextView textView2 = missionBinding2.stepTwoDes;
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length3 = spannableStringBuilder2.length();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ThemeUtils.getThemeColor(requireContext(), R.attr.uiTextColorPrimary));
        int length4 = spannableStringBuilder2.length();
        spannableStringBuilder2.append(getString(R.string.mission_step_2));
        spannableStringBuilder2.setSpan(foregroundColorSpan2, length4, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.setSpan(styleSpan2, length3, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.append(getString(R.string.mission_step_2_des));
        // A second bold, colored pair opens at the current end, so only the highlight text
        // appended next is styled and the plain description sits between the two styled parts.
        StyleSpan styleSpan3 = new StyleSpan(1);
        int length5 = spannableStringBuilder2.length();
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ThemeUtils.getThemeColor(requireContext(), R.attr.uiTextColorPrimary));
        int length6 = spannableStringBuilder2.length();
        spannableStringBuilder2.append(getString(R.string.mission_step_2_des_highlight));
        spannableStringBuilder2.setSpan(foregroundColorSpan3, length6, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.setSpan(styleSpan3, length5, spannableStringBuilder2.length(), 17);
        // SpannedString takes an immutable copy, so the text shown does not depend on the builder
        // afterwards.
        textView2.setText(new SpannedString(spannableStringBuilder2));
        DialogFragmentMissionBinding missionBinding3 = this.binding;
        Intrinsics.checkNotNull(missionBinding3);
        // Kind 0 sends clicks to ClickHandler's branch that starts the view model work and opens
        // the share chooser.
        missionBinding3.buyPro.setOnClickListener(new ClickHandler(0, this));
        Lifecycles.launchAndRepeatWithViewLifecycle(this, (scope, continuation) -> new MissionDialogViewCreatedLambda(this).invoke(continuation));
    }
}
