/*
 * Interface that HiltDialogFragment casts its component to, so it can inject a
 * CyvoDexDialogFragment.
 */
package cyvodex;

public interface CyvoDexInjector {
    void inject(CyvoDexDialogFragment fragment);
}
