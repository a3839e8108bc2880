/*
 * Builds a message dialog from the common_dialog layout with a title, a message, positive and
 * negative buttons and a close icon, then sizes its window when it starts. The main constructor
 * binds the views and fills each text from a string resource, falling back to a plain string for
 * the title and message. It wires the buttons to ViewClickHandler, ConfirmClickListener and
 * OptionsClickListener, and the first two read the listener fields back from the dialog. The mask
 * constructor lets callers drop any argument by setting a bit.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.listeners.OptionsClickListener;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CommonDialog extends Dialog {
    /**
     * Run by the negative button before it dismisses the dialog. It may be null, in which case the
     * click only dismisses.
     */
    public final Function0<Unit> negativeListener;
    /**
     * Run by the positive button through ConfirmClickListener. It may be null.
     */
    public final Function0<Unit> positiveListener;

    public CommonDialog(final Context context, Integer titleRes, Integer messageRes, Integer positiveRes, Integer negativeRes, Function0<Unit> onPositive, Function0<Unit> onNegative, int themeResId, String titleText, String messageText, final boolean cancelable) {
        super(context, themeResId);
        this.positiveListener = onPositive;
        this.negativeListener = onNegative;
        View root = LayoutInflater.from(context).inflate(R.layout.common_dialog, null, false);
        // missingId always holds the ID of the lookup in progress, so the exception at the end
        // names the first view the layout lacks.
        int missingId = R.id.close;
        View close = (ImageView) ViewBindings.findChildViewById(root, R.id.close);
        if (close != null) {
            missingId = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(root, R.id.message);
            if (message != null) {
                missingId = R.id.negative_button;
                TextView negativeBtn = (TextView) ViewBindings.findChildViewById(root, R.id.negative_button);
                if (negativeBtn != null) {
                    missingId = R.id.positive_button;
                    TextView positiveBtn = (TextView) ViewBindings.findChildViewById(root, R.id.positive_button);
                    if (positiveBtn != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                        if (title != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            // A resource ID wins over titleText. Only when titleRes is null does
                            // the plain string decide, and with both null the title is gone (8)
                            // rather than shown empty. The message below follows the same rule.
                            setTextOrHide(title, titleRes);
                            if (titleRes == null) {
                                if (titleText != null) {
                                    title.setVisibility(0);
                                    title.setText(titleText);
                                } else {
                                    title.setVisibility(8);
                                }
                            }
                            setTextOrHide(message, messageRes);
                            if (messageRes == null) {
                                if (messageText != null) {
                                    message.setVisibility(0);
                                    message.setText(messageText);
                                } else {
                                    message.setVisibility(8);
                                }
                            }
                            // Buttons take text only from resources, so a null res hides that
                            // button.
                            setTextOrHide(negativeBtn, negativeRes);
                            setTextOrHide(positiveBtn, positiveRes);
                            negativeBtn.setOnClickListener(new ViewClickHandler(0, this));
                            // The positive button dismisses only when cancelable, while the
                            // negative one always dismisses, so a non-cancelable dialog stays open
                            // after a positive tap.
                            positiveBtn.setOnClickListener(new ConfirmClickListener(this, cancelable));
                            close.setOnClickListener(new OptionsClickListener(1, this));
                            // 0 shows and 8 hides the close icon, driven by the same flag that is
                            // passed to setCancelable.
                            close.setVisibility(cancelable ? 0 : 8);
                            setContentView(rootLayout);
                            setCancelable(cancelable);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public CommonDialog(Context context, Integer titleRes, Integer messageRes, Integer positiveRes, Integer negativeRes, Function0 onPositive, Function0 onNegative, String titleText, String messageText, int mask) {
        // Each mask bit nulls one argument: 2 title res, 4 message res, 8 positive res, 16
        // negative res, 32 onPositive, 64 onNegative, 256 titleText and 512 messageText. Bit 128
        // picks TransparentDialog over theme 0, and 1024 makes the dialog cancelable. For example,
        // mask 1152 (128+1024) keeps every argument and gives a transparent, cancelable dialog.
        this(context, (mask & 2) != 0 ? null : titleRes, (mask & 4) != 0 ? null : messageRes, (mask & 8) != 0 ? null : positiveRes, (mask & 16) == 0 ? negativeRes : null, (mask & 32) != 0 ? null : onPositive, (mask & 64) == 0 ? onNegative : null, (mask & 128) != 0 ? R.style.TransparentDialog : 0, (mask & 256) != 0 ? null : titleText, (mask & 512) != 0 ? null : messageText, (mask & 1024) != 0);
    }

    public static void setTextOrHide(TextView view, Integer id) {
        if (id != null) {
            view.setVisibility(0);
            view.setText(id.intValue());
            return;
        }
        view.setVisibility(8);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Width is the screen width less the pixels ThemeUtils.dpToPx gives for 32; for example,
        // 1080 minus 84 is 996. Height -2 wraps the content.
        int w = getContext().getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPx(getContext(), 32);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(w, -2);
        }
    }
}
