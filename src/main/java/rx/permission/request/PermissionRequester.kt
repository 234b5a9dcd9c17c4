/*
 * Requests runtime permissions as an RxJava Observable that emits one combined PermissionResult
 * and completes. Each subscription checks which permissions are still missing; if none are, it
 * reports at once, otherwise it registers a one-off launcher with the activity's result registry,
 * launches the system request for just the missing ones, and reports when the result comes back.
 */
package rx.permission.request

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * 基于 RxJava 的权限申请：订阅时向系统申请尚未授予的权限，结果合并为一个 [PermissionResult]。
 */
class PermissionRequester(private val activity: ComponentActivity) {

    fun requestEachCombined(vararg permissions: String): Observable<PermissionResult> =
        Observable.create { emitter ->
            val pending = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (pending.isEmpty()) {
                emitter.onNext(combine(permissions))
                emitter.onComplete()
                return@create
            }
            // Registering straight on the registry, not through registerForActivityResult, has no
            // lifecycle tie, so it works after the activity has started but needs unregistering by
            // hand. The counter is shared by every instance, so each launcher gets its own key.
            val launcher = activity.activityResultRegistry.register(
                "rx_permission_request#" + nextKey.getAndIncrement(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                // The callback's grant map is not used; combine reads the state of every requested
                // permission again, including those granted earlier.
                emitter.onNext(combine(permissions))
                emitter.onComplete()
            }
            // RxJava's create emitter runs this on dispose and after onComplete, so the launcher
            // is unregistered whether the request finishes or the subscriber leaves early.
            emitter.setCancellable { launcher.unregister() }
            launcher.launch(pending.toTypedArray())
        }

    /**
     * For CAMERA granted and RECORD_AUDIO denied but still askable, name is
     * "android.permission.CAMERA, android.permission.RECORD_AUDIO", granted false and
     * shouldShowRationale true.
     */
    private fun combine(permissions: Array<out String>): PermissionResult {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        return PermissionResult(
            permissions.joinToString(", "),
            denied.isEmpty(),
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        )
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
