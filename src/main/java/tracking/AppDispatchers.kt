package tracking

/**
 * Remembers, for one app run, which ad kinds have been seen working, so that each "ad shown" event
 * is logged once.
 */
class AppDispatchers {
    @JvmField var interAdShown = false
    @JvmField var videoAdShown = false
    @JvmField var isAdWorked = false
    @JvmField var isAdTracked = false
    @JvmField var isAdVerified = false
    @JvmField var isAdReported = false
}
