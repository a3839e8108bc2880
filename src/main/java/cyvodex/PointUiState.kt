package cyvodex

import com.video.downloader.snapx.domain.model.PointToUpgradeProInfo

/**
 * Immutable; every update makes a new instance through copy. The default state has 0 points and
 * all flags false.
 */
data class PointUiState(
    @JvmField val pointInfo: PointToUpgradeProInfo = PointToUpgradeProInfo.default,
    @JvmField val currentPoint: Long = 0L,
    @JvmField val isReachMaxPoint: Boolean = false,
    @JvmField val showUpgradeProMessage: Boolean = false,
    @JvmField val showCyvoDexSuccess: Boolean = false,
    @JvmField val showCyvoDexError: Boolean = false
)
