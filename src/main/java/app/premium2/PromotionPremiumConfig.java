/*
 * Holds promotion settings read from JSON through Gson, with keys given by the SerializedName
 * annotations. The no-arg constructor sets the defaults that stay in place when a key is absent,
 * and DEFAULT is a shared instance holding those values. Callers read the values through the
 * getters, and isActive turns the numeric status into a flag.
 */
package app.premium2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PromotionPremiumConfig {
    /**
     * Shared instance with every default: inactive, popup off, both counters 0 and an empty id.
     */
    public static final PromotionPremiumConfig DEFAULT = new PromotionPremiumConfig();
    @SerializedName("status")
    private final int status;
    @SerializedName("is_view_popup_pro")
    private final boolean isViewPopupPro;
    @SerializedName("number_download_show_discount_pro")
    private final int numberDownloadShowDiscountPro;
    @SerializedName("number_show_discount")
    private final int numberShowDiscount;
    @SerializedName("id_pro")
    private final String idPro;

    public PromotionPremiumConfig() {
        status = 0;
        isViewPopupPro = false;
        numberDownloadShowDiscountPro = 0;
        numberShowDiscount = 0;
        // Defaults to an empty string rather than null, which hashCode relies on when no JSON
        // value replaces it.
        idPro = "";
    }

    // helpers
    public final String getIdPro() {
        return idPro;
    }

    public final int getNumberDownloadShowDiscountPro() {
        return numberDownloadShowDiscountPro;
    }

    public final int getNumberShowDiscount() {
        return numberShowDiscount;
    }

    public final boolean isActive() {
        // Only status 1 counts as active; 0, the default, and any other number do not.
        return status == 1;
    }

    public final boolean isViewPopupProEnabled() {
        return isViewPopupPro;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotionPremiumConfig)) {
            return false;
        }
        PromotionPremiumConfig other = (PromotionPremiumConfig) o;
        if (status != other.status) {
            return false;
        }
        if (isViewPopupPro != other.isViewPopupPro) {
            return false;
        }
        if (numberDownloadShowDiscountPro != other.numberDownloadShowDiscountPro) {
            return false;
        }
        if (numberShowDiscount != other.numberShowDiscount) {
            return false;
        }
        if (!Objects.equals(idPro, other.idPro)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the five fields with multiplier 31 in declaration order, with idPro last,
        // covering the same fields that equals compares.
        int result = status * 31;
        result = (((result + (isViewPopupPro ? 1 : 0)) * 31 + numberDownloadShowDiscountPro) * 31 + numberShowDiscount) * 31;
        return idPro.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PromotionPremiumConfig(status=" + status + ", isViewPopupPro=" + isViewPopupPro
                + ", numberDownloadShowDiscountPro=" + numberDownloadShowDiscountPro + ", numberShowDiscount="
                + numberShowDiscount + ", idPro=" + idPro + ')';
    }
}
