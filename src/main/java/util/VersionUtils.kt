package util

/** Version names as comparable numbers. */
object VersionUtils {
    /** "x.y.z" as x * 1000000 + y * 1000 + z; missing parts count as 0. */
    @JvmStatic
    fun toVersionNumber(version: String): Int =
        (version.trim().split(".").map { it.toInt() } + listOf(0, 0, 0)).take(3).fold(0) { acc, part -> acc * 1000 + part }
}
