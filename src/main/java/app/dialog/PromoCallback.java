/*
 * Single-method callback that implementers use to react to a promo action.
 */
package app.dialog;

public interface PromoCallback {
    void onPromoAction();
}
