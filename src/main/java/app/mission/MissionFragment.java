package app.mission;

import app.signals.Coroutines;
import app.signals.LazyFactory;
import app.signals.ThemeUtils;
import app.signals.ViewBinder;
import app.signals.ViewModels;
import app.signals.andSetVipUtil;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.mission.MissionViewModel;

import common.FragmentScopes;
import common.ShareUtils;

import core.Lazy;

import databinding.DialogFragmentMissionBinding;

import runtime.Intrinsics;
import runtime.Reflection;

/**
 * Mission dialog. Its view model is resolved lazily, through the supplier chain built in the
 * constructor, on the first getValue.
 */
public final class MissionFragment extends HiltFragment {
    public static final int initialValue = 0;
    public DialogFragmentMissionBinding binding;
    public final ViewModelLazy viewModel;

    public MissionFragment() {
        FragmentSupplier supplier = new FragmentSupplier(this);
        // The owner chain ends at this fragment itself, so the view model is scoped to this
        // fragment's store.
        Lazy owner = LazyFactory.lazy(new OwnerSupplier(supplier));
        viewModel = ViewModels.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MissionViewModel.class),
                new ViewModelStoreSupplier(owner),
                new CreationExtrasSupplier(owner),
                new ViewModelFactorySupplier(this, owner));
    }

    @Override
    public final void D(Bundle bundle) {
        super.D(bundle);
        b0(R.style.TransparentDialog);
        // Touching the view model here creates it through the suppliers if it does not exist yet.
        MissionViewModel missionViewModel = (MissionViewModel) this.viewModel.getValue();
        String userId = ShareUtils.userId(T());
        missionViewModel.getClass();
        // The referrer lookup is keyed by the user id from ShareUtils.
        Coroutines.launch(andSetVipUtil.viewModelScope(missionViewModel), null, 0, new ReferrerNumberLambda(missionViewModel, userId, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the inflated root is returned and attached by the caller.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_mission, viewGroup, false);
        // id of the view checked last, used for the error message
        int missingId = R.id.buy_pro;
        // Required children are checked in order, and the first missing one ends the chain. For
        // example, a missing level3 reports level3's name. icon1 and icon2 must exist but are not
        // kept in the binding.
        TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.buy_pro);
        if (textView != null) {
            missingId = R.id.connect_1_2;
            View findViewById = ViewBinder.findChildViewById(inflate, R.id.connect_1_2);
            if (findViewById != null) {
                missingId = R.id.connect_2_3;
                View findViewById2 = ViewBinder.findChildViewById(inflate, R.id.connect_2_3);
                if (findViewById2 != null) {
                    missingId = R.id.connect_3_4;
                    View findViewById3 = ViewBinder.findChildViewById(inflate, R.id.connect_3_4);
                    if (findViewById3 != null) {
                        missingId = R.id.connect_4_5;
                        View findViewById4 = ViewBinder.findChildViewById(inflate, R.id.connect_4_5);
                        if (findViewById4 != null) {
                            missingId = R.id.icon1;
                            if ((TextView) ViewBinder.findChildViewById(inflate, R.id.icon1) != null) {
                                missingId = R.id.icon2;
                                if ((TextView) ViewBinder.findChildViewById(inflate, R.id.icon2) != null) {
                                    missingId = R.id.level1;
                                    View findViewById5 = ViewBinder.findChildViewById(inflate, R.id.level1);
                                    if (findViewById5 != null) {
                                        missingId = R.id.level2;
                                        View findViewById6 = ViewBinder.findChildViewById(inflate, R.id.level2);
                                        if (findViewById6 != null) {
                                            missingId = R.id.level3;
                                            View findViewById7 = ViewBinder.findChildViewById(inflate, R.id.level3);
                                            if (findViewById7 != null) {
                                                missingId = R.id.level4;
                                                View findViewById8 = ViewBinder.findChildViewById(inflate, R.id.level4);
                                                if (findViewById8 != null) {
                                                    missingId = R.id.level5;
                                                    View findViewById9 = ViewBinder.findChildViewById(inflate, R.id.level5);
                                                    if (findViewById9 != null) {
                                                        missingId = R.id.step_one_des;
                                                        TextView textView4 = (TextView) ViewBinder.findChildViewById(inflate, R.id.step_one_des);
                                                        if (textView4 != null) {
                                                            missingId = R.id.step_two_des;
                                                            TextView textView5 = (TextView) ViewBinder.findChildViewById(inflate, R.id.step_two_des);
                                                            if (textView5 != null) {
                                                                // Assumes the layout root is a LinearLayout; any
                                                                // other root type throws ClassCastException.
                                                                LinearLayout root = (LinearLayout) inflate;
                                                                this.binding = new DialogFragmentMissionBinding(root, textView, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, textView4, textView5);
                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                return root;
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
        // Reached only when a required view is absent. missingId then holds the id of the view
        // that was not found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void N() {
        super.N();
        // Dialog width is the screen width minus 32dp. For example, if dpToPx gives 96, a 1080px
        // screen yields 984px.
        int i = (getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPx(T(), 32));
        Dialog dialog = this.mDialog;
        // With no dialog or window, the width is left unchanged.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
                window.setLayout(i, -2);
            }
        }
    }

    @Override
    public final void P(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogFragmentMissionBinding missionBinding = this.binding;
        // binding is set in onCreateView; if it is still null here, checkNotNull throws.
        Intrinsics.checkNotNull(missionBinding);
        TextView textView = missionBinding.stepOneDes;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // 1 is Typeface.BOLD. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at a
        // span's start joins the span and text at its end does not.
        StyleSpan styleSpan = new StyleSpan(1);
        // Start offsets are taken before the heading is appended, so both spans cover exactly the
        // heading. Here both start at 0, and the description appended afterwards stays plain.
        int length = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeUtils.resolveColor(T(), R.attr.uiTextColorPrimary));
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append(o(R.string.mission_step_1));
        spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(o(R.string.mission_step_1_des));
        textView.setText(new SpannedString(spannableStringBuilder));
        DialogFragmentMissionBinding missionBinding2 = this.binding;
        Intrinsics.checkNotNull(missionBinding2);
        TextView textView2 = missionBinding2.stepTwoDes;
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length3 = spannableStringBuilder2.length();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ThemeUtils.resolveColor(T(), R.attr.uiTextColorPrimary));
        int length4 = spannableStringBuilder2.length();
        spannableStringBuilder2.append(o(R.string.mission_step_2));
        spannableStringBuilder2.setSpan(foregroundColorSpan2, length4, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.setSpan(styleSpan2, length3, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.append(o(R.string.mission_step_2_des));
        // The highlight is a third piece. Its spans start at the length after the description, so
        // only the highlight gets bold and colour.
        StyleSpan styleSpan3 = new StyleSpan(1);
        int length5 = spannableStringBuilder2.length();
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ThemeUtils.resolveColor(T(), R.attr.uiTextColorPrimary));
        int length6 = spannableStringBuilder2.length();
        spannableStringBuilder2.append(o(R.string.mission_step_2_des_highlight));
        spannableStringBuilder2.setSpan(foregroundColorSpan3, length6, spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.setSpan(styleSpan3, length5, spannableStringBuilder2.length(), 17);
        textView2.setText(new SpannedString(spannableStringBuilder2));
        DialogFragmentMissionBinding missionBinding3 = this.binding;
        Intrinsics.checkNotNull(missionBinding3);
        // Kind 0 selects the share branch of ClickHandler.
        missionBinding3.buyPro.setOnClickListener(new ClickHandler(0, this));
        FragmentScopes.launch(this, new MissionDialogViewCreatedLambda(this, null));
    }
}
