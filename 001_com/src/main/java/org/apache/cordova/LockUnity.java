/*
 * A Cordova plugin that lets the web page apply, query and uninstall theme packages by package
 * name. execute dispatches on the action string. Applying saves the package name in the "joys"
 * preferences and starts this app's controller service with an apply-theme extra. The state query
 * reports whether the package manager knows the package, and uninstall opens the system uninstall
 * screen. onMessage shows a progress dialog while a page loads and dismisses it when loading
 * finishes.
 */
package org.apache.cordova;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class LockUnity extends CordovaPlugin {
    private static final String TAG = "LockUnity";
    private static final String ACTION_APPLYTHEME = "apply_theme";
    private static final String ACTION_GETTHEMESTATE = "get_theme_state";
    private static final String ACTION_UNINSTALL = "uninstall_theme";
    private static final String ACTION_GODETAIL = "prepare_go_detail";
    private static final String ACTION_GOSUMMARY = "prepare_go_summary";

    private ProgressDialog dialog;

    /**
     * The action that starts the controller service, and the value sent in its "data" extra to ask
     * it to apply the theme.
     */
    public static String JOY_ACTION_START_CONTROLER = "com.ralvavex.start.controler";
    public static String JOY_ACTION_APPLY_THEME = "com.ralvavex.screen.apply.theme";

    /**
     * A null or empty extraKey sends the intent with no extra. Any failure to start is printed and
     * swallowed, so callers see no error.
     */
    public static void StartService(Context context, String action,
            String extraKey, String extraValue) {
        try {
            Intent intent = new Intent(action);
            // API 21+ starts no service from an implicit intent: the lock's is this app's.
            intent.setPackage(context.getPackageName());
            if (extraKey != null && !extraKey.equals("")) {
                intent.putExtra(extraKey, extraValue);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean applyTheme(String pkgname) {
        Log.d(TAG, "Apply Theme: " + pkgname);
        // commit writes synchronously, so the new package name is stored before the service is
        // started.
        cordova.getActivity()
        .getSharedPreferences("joys", Context.MODE_PRIVATE).edit()
        .putString("curThemePack", pkgname).commit(); 
        StartService(cordova.getActivity(), JOY_ACTION_START_CONTROLER,
                "data", JOY_ACTION_APPLY_THEME);
        return true;
    }

    /**
     * Returns true only when the lookup returns a non-null PackageInfo; a missing package or any
     * other exception or Error gives false.
     */
    private boolean getInstallState(String pkgname) {
        Log.d(TAG, "Get Theme Install State");
        Context activity = cordova.getActivity();
        try {
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageInfo(pkgname, PackageManager.GET_ACTIVITIES);
            if (null == packageInfo) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            return false;
        } catch (Error e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean execute(String action, JSONArray args,CallbackContext callbackContext) throws JSONException {
        // The apply and state actions match case-insensitively, the other three only exactly.
        // args.getString(0) throws JSONException on an empty array, and that propagates out of
        // execute.
        if (action.equalsIgnoreCase (ACTION_APPLYTHEME)) {
            applyTheme(args.getString(0));
            callbackContext.success("success");
        } else  if (action.equalsIgnoreCase (ACTION_GETTHEMESTATE)) {
            // The result is sent as the string "true" or "false".
            callbackContext.success(String.valueOf(getInstallState(args.getString(0))));
        } else if (action.equals(ACTION_UNINSTALL)) {
            final String pkgname = args.getString(0);
            Log.d(TAG, "Uninstall Theme: " + pkgname);
            Uri packageURI = Uri.parse("package:" + pkgname);
            // Success is reported as soon as the uninstall screen is launched, not after the
            // package is removed.
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
            cordova.getActivity().startActivity(uninstallIntent);
            callbackContext.success("success");
        } else if (action.equals(ACTION_GODETAIL)) {
            // Both prepare actions only log and report success.
            Log.d(TAG, "Prepare Go to Detail!");
            callbackContext.success();
        } else if (action.equals(ACTION_GOSUMMARY)) {
            Log.d(TAG, "Prepare Go to Summary");
            callbackContext.success();
        } else {
            // Unknown actions go to the base plugin's handling.
            return super.execute(action, args, callbackContext);
        }
        return true;
    }

    @Override
    public Object onMessage(String id, Object data) {
        if (id.equals("onPageStarted")) {
            // Any previous dialog is dismissed first so a second page start does not leave one on
            // screen.
            if (dialog != null) {
                dialog.dismiss();
            }
            try{
                dialog = ProgressDialog.show(cordova.getActivity(), null, "\u04b3\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0423\ufffd\ufffd\ufffd\ufffd\u053a\ufffd..");
            }catch(Exception e){
                e.printStackTrace();
            }
        }else if (id.equals("onPageFinished")) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // Every message, handled or not, is passed on to the base class.
        return super.onMessage(id, data);
    }
}
