/*
 * Component contract that HiltDialogFragment calls once, on first attach.
 */
package app.dialog;

public interface ExitAppListener {

    void onExitConfirmed(ConfirmExitAppDialogFragment dialog);
}
