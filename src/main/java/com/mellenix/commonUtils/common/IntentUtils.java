/*
 * Builds an explicit Intent for an Activity class and launches it, either plainly or for a result.
 * Every public overload fills in defaults (flags 0, no Bundle, request code 0) and funnels into
 * the private skip method. skip attaches any extras and flags, then picks the launch call by its
 * isResult argument.
 */
package com.mellenix.commonUtils.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {
    public static void startActivity(Context context, Class<? extends Activity> clazz){
        startActivity(context,clazz,0,null);
    }

    public static void startActivity(Context context, Class<? extends Activity> clazz, int flags){
        startActivity(context,clazz,flags,null);
    }

    public static void startActivity(Context context, Class<? extends Activity> clazz, Bundle bundle){
        startActivity(context,clazz,0,bundle);
    }

    public static void startActivity(Context context, Class<? extends Activity> clazz, int flags, Bundle bundle){
        // The request code passed here is only a placeholder, since skip reads it only when
        // isResult is true.
        skip(context,clazz,0,flags,bundle,false);
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> clazz, int requestCode){
        startActivityForResult(context,clazz,requestCode,0,null);
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> clazz, int requestCode, int flags){
        startActivityForResult(context,clazz,requestCode,flags,null);
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> clazz, int requestCode, Bundle bundle){
        startActivityForResult(context,clazz,requestCode,0,bundle);
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> clazz, int requestCode, int flags, Bundle bundle){
        skip(context,clazz,requestCode,flags,bundle,true);
    }

    /**
     * A flags value of 0 or a null bundle leaves the Intent without extras or added flags. A
     * non-zero value is OR-ed onto the Intent's flags, so callers can combine several Intent flag
     * constants.
     */
    private static void skip(Context context, Class<? extends Activity> clazz, int requestCode, int flags, Bundle bundle, boolean isResult){
        Intent intent = new Intent(context,clazz);
        if (bundle != null){
            intent.putExtras(bundle);
        }
        if (flags != 0){
            intent.addFlags(flags);
        }
        if (isResult){
            // startActivityForResult exists only on Activity, so an application or service Context
            // is rejected with an unchecked exception before anything is launched.
            if (! (context instanceof Activity)){
                throw new RuntimeException("context must be instanceof Activity");
            }else {
                Activity activity = (Activity) context;
                // The result comes back to this same Activity's onActivityResult under
                // requestCode.
                activity.startActivityForResult(intent,requestCode);
            }
        }else {
            context.startActivity(intent);
        }

    }
}
