/*
 * Implemented by the generated component; HiltInjectableFragment casts its component to this type
 * and calls inject on the first attach.
 */
package app.ui.cyvodex;

public interface CyvoDexDialogInjector {

    void inject(CyvoDexDialogFragment cyvoDexDialogFragment);
}
