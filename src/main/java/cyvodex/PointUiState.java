/*
 * An immutable snapshot of point-claim UI state: upgrade info, current points and four flags, with
 * value equality over all six fields. copy builds a new state from an existing one, taking each
 * field either from the source or from its argument according to a bit mask. CyvoDexAction uses
 * copy inside a compare-and-set loop on the view model's pointState to raise one flag at a time.
 */
package cyvodex;

import cg.j_2;

import com.video.downloader.snapx.domain.model.PointToUpgradeProInfo;

public final class PointUiState {
    public final PointToUpgradeProInfo pointInfo;
    public final long currentPoint;
    public final boolean isReachMaxPoint;
    public final boolean showUpgradeProMessage;
    public final boolean showCyvoDexSuccess;
    public final boolean showCyvoDexError;

    public PointUiState(){
        // The no-arg and int constructors both yield PointToUpgradeProInfo.default_, 0 points and
        // every flag false; the int argument is ignored.
        this(0);
    }

    public PointUiState(int unused){
        this(PointToUpgradeProInfo.default_, 0L, false, false, false, false);
    }

    public PointUiState(PointToUpgradeProInfo pointToUpgradeProInfo, long currentPoint, boolean isReachMaxPoint, boolean showUpgradeProMessage, boolean showCyvoDexSuccess, boolean showCyvoDexError){
        j_2.f(pointToUpgradeProInfo, "pointToUpgradeProInfo");
        this.pointInfo = pointToUpgradeProInfo;
        this.currentPoint = currentPoint;
        this.isReachMaxPoint = isReachMaxPoint;
        this.showUpgradeProMessage = showUpgradeProMessage;
        this.showCyvoDexSuccess = showCyvoDexSuccess;
        this.showCyvoDexError = showCyvoDexError;
    }

    /**
     * Each set bit of i keeps that field from point and ignores the matching argument: 1
     * pointInfo, 2 currentPoint, 4 isReachMaxPoint, 8 showUpgradeProMessage, 16
     * showCyvoDexSuccess, 32 showCyvoDexError. With i = 47, only showCyvoDexSuccess is
     * taken from the arguments.
     */
    public static PointUiState copy(PointUiState point, PointToUpgradeProInfo pointToUpgradeProInfo, long currentPoint, boolean isReachMaxPoint, boolean showUpgradeProMessage, boolean showCyvoDexSuccess, boolean showCyvoDexError, int i){
        if ((i & 1) != 0) {
            pointToUpgradeProInfo = point.pointInfo;
        }

        PointToUpgradeProInfo pointToUpgradeProInfo1 = pointToUpgradeProInfo;
        // Example: i = 6 keeps currentPoint and isReachMaxPoint from point and takes the other
        // four fields from the arguments.
        long currentPointValue = (i & 2) != 0 ? point.currentPoint : currentPoint;
        boolean isReachMaxPointValue = (i & 4) != 0 ? point.isReachMaxPoint : isReachMaxPoint;
        boolean showUpgradeProMessageValue = (i & 8) != 0 ? point.showUpgradeProMessage : showUpgradeProMessage;
        boolean showCyvoDexSuccessValue = (i & 16) != 0 ? point.showCyvoDexSuccess : showCyvoDexSuccess;
        boolean showCyvoDexErrorValue = (i & 32) != 0 ? point.showCyvoDexError : showCyvoDexError;
        // Throws NullPointerException for a null point even when the mask took nothing from it.
        point.getClass();
        j_2.f(pointToUpgradeProInfo1, "pointToUpgradeProInfo");
        return new PointUiState(pointToUpgradeProInfo1, currentPointValue, isReachMaxPointValue, showUpgradeProMessageValue, showCyvoDexSuccessValue, showCyvoDexErrorValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PointUiState)) {
            return false;
        }

        PointUiState point = (PointUiState) other;
        // pointInfo is compared through j_2.a, while the five other fields are compared by value.
        if (!j_2.a(this.pointInfo, point.pointInfo)) {
            return false;
        }

        if (currentPoint != point.currentPoint) {
            return false;
        }

        if (isReachMaxPoint != point.isReachMaxPoint) {
            return false;
        }

        if (showUpgradeProMessage != point.showUpgradeProMessage) {
            return false;
        }

        if (showCyvoDexSuccess != point.showCyvoDexSuccess) {
            return false;
        }

        return showCyvoDexError == point.showCyvoDexError;
    }

    @Override
    public final int hashCode(){
        int iHashCode = pointInfo.hashCode();

        // Standard 31-multiplier combination in field order; the long is folded by xor of its high
        // and low halves, so currentPoint 5 gives 5 and 1L << 32 gives 1.
        return (((((((((iHashCode * 31) + ((int) (currentPoint ^ (currentPoint >>> 32)))) * 31) + (isReachMaxPoint ? 1 : 0)) * 31)
                + (showUpgradeProMessage ? 1 : 0)) * 31)
                + (showCyvoDexSuccess ? 1 : 0)) * 31)
                + (showCyvoDexError ? 1 : 0);
    }

    @Override
    public final String toString(){
        // The printed label is pointToUpgradeProInfo, not the field name pointInfo.
        StringBuilder sbG = ad.h_2.g("PointUiState(pointToUpgradeProInfo=");
        sbG.append(pointInfo);
        sbG.append(", currentPoint=");
        sbG.append(currentPoint);
        sbG.append(", isReachMaxPoint=");
        sbG.append(isReachMaxPoint);
        sbG.append(", showUpgradeProMessage=");
        sbG.append(showUpgradeProMessage);
        sbG.append(", showCyvoDexSuccess=");
        sbG.append(showCyvoDexSuccess);
        sbG.append(", showCyvoDexError=");
        sbG.append(showCyvoDexError);
        sbG.append(')');
        return sbG.toString();
    }
}
