package permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred

/**
 * Asks the user for runtime permissions from a fragment and suspends until the answer comes.
 * Made while the fragment is created, as the result launcher requires.
 */
class PermissionRequester(private val fragment: Fragment) {

    enum class Result { GRANTED, DENIED, PERMANENTLY_DENIED, SHOW_RATIONALE }

    private var pending: CompletableDeferred<Map<String, Boolean>>? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pending?.complete(it)
    }

    suspend fun request(permissions: Array<String>): Result {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return Result.GRANTED
        }
        val rationaleBefore = permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
        val answer = CompletableDeferred<Map<String, Boolean>>().also { pending = it }
        launcher.launch(permissions)
        // A prompt the system cancels (another one was open) answers with no results: nothing granted.
        val result = answer.await()
        val denied = permissions.filter { result[it] != true }
        return when {
            denied.isEmpty() -> Result.GRANTED
            denied.any { fragment.shouldShowRequestPermissionRationale(it) } -> Result.SHOW_RATIONALE
            rationaleBefore -> Result.PERMANENTLY_DENIED
            else -> Result.DENIED
        }
    }
}
