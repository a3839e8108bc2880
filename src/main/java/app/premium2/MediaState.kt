package app.premium2

/**
 * One event of a batch of downloads: the event, the number of files in the batch, which of them
 * it is about (1-based), and whether the batch is complete.
 */
data class MediaState(
    val event: MediaEvent,
    val total: Int,
    val current: Int,
    val success: Boolean
)
