/*
 * Requests a set of runtime permissions and reports a permission-to-granted map.
 * getSynchronousResult answers without launching when the input is empty or every permission is
 * already held, otherwise it returns null so the request Intent is launched. parseResult then
 * pairs the returned permission names with their grant results.
 */
package contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import common.Utils;

import compat.ContextPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import rf.f_2;

import sf.ArrayUtils;
import sf.CollectionUtils;
import sf.MapUtils;
import sf.n_2;

/** @noinspection unchecked*/
public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object listOfInput) {
        String[] arr = (String[]) listOfInput;
        // The action and extra keys are the ones androidx's permission request handling reads.
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arr);
        return intent;
    }


    @Override
    public final Result getSynchronousResult(ComponentActivity context, Object listOfInput) {
        String[] arr = (String[]) listOfInput;
        if (arr.length == 0) {
            // An empty request never launches and is answered with n_2.A.
            return new ActivityResultContract.Result<>(n_2.A);
        }
        boolean allGranted = true;
        for (String permission : arr) {
            // Any result other than 0, PackageManager.PERMISSION_GRANTED, stops the scan.
            if (ContextPermissions.checkSelfPermission(context, permission) != 0) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            int mapCapacity = Utils.mapCapacity(arr.length);
            // Capacity is at least 16; for example, three permissions still get 16.
            int capacity = mapCapacity < 16 ? 16 : mapCapacity;
            Map result = new LinkedHashMap<>(capacity);
            for (String permission : arr) {
                result.put(permission, Boolean.TRUE);
            }

            return new ActivityResultContract.Result<>(result);
        }

        // At least one permission is missing, so the request must be launched.
        return null;
    }


    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Only -1, Activity.RESULT_OK, with a data Intent is parsed; a cancel gives n_2.A.
        if (resultCode == -1 && intent != null) {
            String[] what = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");

            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && what != null) {
                ArrayList grantState = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    // A grant result of 0 maps to true and any other value to false.
                    grantState.add(Boolean.valueOf(grantResult == 0));
                }

                // Pairs each permission with its grant state, up to the shorter of both lists
                ArrayList permissions = ArrayUtils.toList(what);
                Iterator permissionIterator = permissions.iterator();
                Iterator grantIterator = grantState.iterator();
                ArrayList pairs = new ArrayList<>(Math.min(CollectionUtils.collectionSizeOrDefault(permissions, 10), CollectionUtils.collectionSizeOrDefault(grantState, 10)));
                while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object granted = grantIterator.next();
                    pairs.add(new f_2(permission, granted));
                }
                // For example, permissions {CAMERA, RECORD_AUDIO} with results {0, -1} give
                // CAMERA=true and RECORD_AUDIO=false.
                return MapUtils.toMap(pairs);
            }
        }

        return n_2.A;
    }


}
