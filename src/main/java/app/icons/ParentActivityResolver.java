/*
 * Looks up an activity's parent class name from its ActivityInfo. It returns the
 * parentActivityName attribute if set, else the android.support.PARENT_ACTIVITY meta-data string,
 * else null.
 */
package app.icons;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

public abstract class ParentActivityResolver {

    public static String getParentActivityName(Activity activity) {
        try {
            ComponentName cn = activity.getComponentName();
            PackageManager pm = activity.getPackageManager();

            // The flag set passed to getActivityInfo changes at API level 29.
            int flags = Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072;
            ActivityInfo ai = pm.getActivityInfo(cn, flags);

            String parentActivityName = ai.parentActivityName;
            if (parentActivityName != null) return parentActivityName;

            BaseBundle metaData = ai.metaData;
            if (metaData != null) {
                String keyParent = "android.support.PARENT_ACTIVITY";
                String parentClassName = metaData.getString(keyParent);
                String parentClass = parentClassName;
                if (parentClass != null) {
                    String className = parentClass;
                    // A leading dot marks a name relative to the package: ".ui.Main" in package
                    // com.example.app becomes com.example.app.ui.Main. An empty string makes
                    // charAt throw StringIndexOutOfBoundsException.
                    if (className.charAt(0) == '.') {
                        StringBuilder sb = new StringBuilder();
                        sb.append(activity.getPackageName());
                        sb.append(parentClass);
                        return sb.toString();
                    }
                    return className;
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            // A component the package manager cannot find surfaces as IllegalArgumentException
            // wrapping the original exception.
            throw new IllegalArgumentException(e);
        }
    }
}
