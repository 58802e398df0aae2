/*
 * An abstract base Activity that overrides most framework callbacks and Context methods with final
 * methods that only call super, so subclasses cannot change them and extend only through a few
 * hooks. Those hooks are onCreate(), close() and the four onBilling methods. The Bundle-taking
 * onCreate builds a BillingProcessor, wires its events to the billing hooks, then runs the
 * subclass onCreate(); onDestroy releases the processor. Activity results are offered to the
 * processor before the framework sees them. The back key is sent to close() instead of finishing
 * the activity. Helper methods read and write typed values in the app's default shared
 * preferences.
 */
package com.jalvivia.ventandroid.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.jalvivia.billing.BillingProcessor;
import com.jalvivia.billing.IBillingHandler;

/**
 * A subclass must implement onCreate() and close() and may override the billing hooks near the
 * end. Nearly every other inherited method is redeclared final here, so a subclass that tries to
 * override, for example, onResume-style callbacks that appear below, or onOptionsItemSelected,
 * gets a compile error. It can still call any of them normally.
 */
public abstract class SimpleActivity extends Activity {

    /**
     * Each final override from here on has a body that only delegates to super, so runtime
     * behaviour matches Activity exactly. The only effect is that subclasses can no longer
     * override the method. The methods whose bodies do more than delegate are onActivityResult,
     * onBackPressed, onKeyDown, onRestoreInstanceState, the two onCreate methods, onDestroy, and
     * the helper methods at the end.
     */
    public final void addContentView(android.view.View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.addContentView(view, layoutparams);
    }

    public final void applyOverrideConfiguration(android.content.res.Configuration configuration) {
        super.applyOverrideConfiguration(configuration);
    }

    /**
     * Being final, this prevents subclasses from wrapping or replacing the base Context before the
     * activity is attached.
     */
    protected final void attachBaseContext(android.content.Context context) {
        super.attachBaseContext(context);
    }

    public final boolean bindService(android.content.Intent intent, android.content.ServiceConnection serviceconnection, int flags) {
        return super.bindService(intent, serviceconnection, flags);
    }

    public final int checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    public final int checkCallingOrSelfUriPermission(android.net.Uri uri, int modeFlags) {
        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public final int checkCallingPermission(String permission) {
        return super.checkCallingPermission(permission);
    }

    public final int checkCallingUriPermission(android.net.Uri uri, int modeFlags) {
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public final int checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    public final int checkUriPermission(android.net.Uri uri, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public final int checkUriPermission(android.net.Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    public final void clearWallpaper() throws java.io.IOException {
        super.clearWallpaper();
    }

    protected final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final void closeContextMenu() {
        super.closeContextMenu();
    }

    /**
     * Subclass hook invoked by onBackPressed, the only caller in this class. Because onBackPressed
     * no longer calls super, the back key does not finish the activity on its own; an
     * implementation that wants back to leave the screen has to call finish() itself.
     */
    protected abstract void close();

    public final void closeOptionsMenu() {
        super.closeOptionsMenu();
    }

    public final android.content.Context createConfigurationContext(android.content.res.Configuration configuration) {
        return super.createConfigurationContext(configuration);
    }

    public final android.content.Context createDisplayContext(android.view.Display display) {
        return super.createDisplayContext(display);
    }

    public final android.content.Context createPackageContext(String packageName, int flags) throws android.content.pm.PackageManager.NameNotFoundException {
        return super.createPackageContext(packageName, flags);
    }

    public final android.app.PendingIntent createPendingResult(int requestCode, android.content.Intent intent, int flags) {
        return super.createPendingResult(requestCode, intent, flags);
    }

    public final String[] databaseList() {
        return super.databaseList();
    }

    public final boolean deleteDatabase(String name) {
        return super.deleteDatabase(name);
    }

    public final boolean deleteFile(String name) {
        return super.deleteFile(name);
    }

    public final boolean dispatchGenericMotionEvent(android.view.MotionEvent motionevent) {
        return super.dispatchGenericMotionEvent(motionevent);
    }

    /**
     * Key events pass through here on their way to onKeyDown below, so the back-key routing there
     * still runs; it cannot be intercepted earlier by a subclass override.
     */
    public final boolean dispatchKeyEvent(android.view.KeyEvent keyevent) {
        return super.dispatchKeyEvent(keyevent);
    }

    public final boolean dispatchKeyShortcutEvent(android.view.KeyEvent keyevent) {
        return super.dispatchKeyShortcutEvent(keyevent);
    }

    public final boolean dispatchPopulateAccessibilityEvent(android.view.accessibility.AccessibilityEvent accessibilityevent) {
        return super.dispatchPopulateAccessibilityEvent(accessibilityevent);
    }

    public final boolean dispatchTouchEvent(android.view.MotionEvent motionevent) {
        return super.dispatchTouchEvent(motionevent);
    }

    public final boolean dispatchTrackballEvent(android.view.MotionEvent motionevent) {
        return super.dispatchTrackballEvent(motionevent);
    }

    public final void dump(String prefix, java.io.FileDescriptor filedescriptor, java.io.PrintWriter printwriter, String args[]) {
        super.dump(prefix, filedescriptor, printwriter, args);
    }

    public final void enforceCallingOrSelfPermission(String permission, String message) {
        super.enforceCallingOrSelfPermission(permission, message);
    }

    public final void enforceCallingOrSelfUriPermission(android.net.Uri uri, int modeFlags, String message) {
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    public final void enforceCallingPermission(String permission, String message) {
        super.enforceCallingPermission(permission, message);
    }

    public final void enforceCallingUriPermission(android.net.Uri uri, int modeFlags, String message) {
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    public final void enforcePermission(String permission, int pid, int uid, String message) {
        super.enforcePermission(permission, pid, uid, message);
    }

    public final void enforceUriPermission(android.net.Uri uri, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    public final void enforceUriPermission(android.net.Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    /**
     * Equality and hashCode are fixed to whatever Activity inherits, since subclasses cannot
     * redefine either one.
     */
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    public final String[] fileList() {
        return super.fileList();
    }

    protected final void finalize() throws Throwable {
        super.finalize();
    }

    public final android.view.View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Available to close() implementations; it is final, so finishing always follows the platform
     * behaviour.
     */
    public final void finish() {
        super.finish();
    }

    public final void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    public final void finishActivityFromChild(android.app.Activity activity, int requestCode) {
        super.finishActivityFromChild(activity, requestCode);
    }

    public final void finishAffinity() {
        super.finishAffinity();
    }

    public final void finishFromChild(android.app.Activity activity) {
        super.finishFromChild(activity);
    }

    public final android.app.ActionBar getActionBar() {
        return super.getActionBar();
    }

    public final android.content.Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public final android.content.pm.ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    public final android.content.res.AssetManager getAssets() {
        return super.getAssets();
    }

    public final android.content.Context getBaseContext() {
        return super.getBaseContext();
    }

    public final java.io.File getCacheDir() {
        return super.getCacheDir();
    }

    public final android.content.ComponentName getCallingActivity() {
        return super.getCallingActivity();
    }

    public final String getCallingPackage() {
        return super.getCallingPackage();
    }

    public final int getChangingConfigurations() {
        return super.getChangingConfigurations();
    }

    public final ClassLoader getClassLoader() {
        return super.getClassLoader();
    }

    public final android.content.ComponentName getComponentName() {
        return super.getComponentName();
    }

    public final android.content.ContentResolver getContentResolver() {
        return super.getContentResolver();
    }

    public final android.view.View getCurrentFocus() {
        return super.getCurrentFocus();
    }

    public final java.io.File getDatabasePath(String name) {
        return super.getDatabasePath(name);
    }

    public final java.io.File getDir(String name, int mode) {
        return super.getDir(name, mode);
    }

    public final java.io.File getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    public final java.io.File getExternalFilesDir(String type) {
        return super.getExternalFilesDir(type);
    }

    public final java.io.File getFilesDir() {
        return super.getFilesDir();
    }

    public final java.io.File getFileStreamPath(String name) {
        return super.getFileStreamPath(name);
    }

    public final android.app.FragmentManager getFragmentManager() {
        return super.getFragmentManager();
    }

    public final android.content.Intent getIntent() {
        return super.getIntent();
    }

    public final Object getLastNonConfigurationInstance() {
        return super.getLastNonConfigurationInstance();
    }

    public final android.view.LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    public final android.app.LoaderManager getLoaderManager() {
        return super.getLoaderManager();
    }

    public final String getLocalClassName() {
        return super.getLocalClassName();
    }

    public final android.os.Looper getMainLooper() {
        return super.getMainLooper();
    }

    public final android.view.MenuInflater getMenuInflater() {
        return super.getMenuInflater();
    }

    public final java.io.File getObbDir() {
        return super.getObbDir();
    }

    public final String getPackageCodePath() {
        return super.getPackageCodePath();
    }

    public final android.content.pm.PackageManager getPackageManager() {
        return super.getPackageManager();
    }

    public final String getPackageName() {
        return super.getPackageName();
    }

    public final String getPackageResourcePath() {
        return super.getPackageResourcePath();
    }

    public final android.content.Intent getParentActivityIntent() {
        return super.getParentActivityIntent();
    }

    /**
     * This no-argument overload is this class's own addition, not an inherited one. It returns the
     * default shared preferences from PreferenceManager, which belong to the whole app. The
     * int-taking overload below instead returns the Activity's private preferences file. Every put
     * and get helper at the end of the class goes through this method.
     */
    protected final android.content.SharedPreferences getPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * The file behind this overload is separate from the one returned above, so values written
     * with putString and the related helpers are not visible here.
     */
    public final android.content.SharedPreferences getPreferences(int mode) {
        return super.getPreferences(mode);
    }

    public final int getRequestedOrientation() {
        return super.getRequestedOrientation();
    }

    public final android.content.res.Resources getResources() {
        return super.getResources();
    }

    public final android.content.SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(name, mode);
    }

    public final Object getSystemService(String name) {
        return super.getSystemService(name);
    }

    public final int getTaskId() {
        return super.getTaskId();
    }

    public final android.content.res.Resources.Theme getTheme() {
        return super.getTheme();
    }

    public final android.graphics.drawable.Drawable getWallpaper() {
        return super.getWallpaper();
    }

    public final int getWallpaperDesiredMinimumHeight() {
        return super.getWallpaperDesiredMinimumHeight();
    }

    public final int getWallpaperDesiredMinimumWidth() {
        return super.getWallpaperDesiredMinimumWidth();
    }

    public final android.view.Window getWindow() {
        return super.getWindow();
    }

    public final android.view.WindowManager getWindowManager() {
        return super.getWindowManager();
    }

    public final void grantUriPermission(String toPackage, android.net.Uri uri, int modeFlags) {
        super.grantUriPermission(toPackage, uri, modeFlags);
    }

    public final int hashCode() {
        return super.hashCode();
    }

    public final boolean hasWindowFocus() {
        return super.hasWindowFocus();
    }

    public final void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    public final boolean isChangingConfigurations() {
        return super.isChangingConfigurations();
    }

    public final boolean isDestroyed() {
        return super.isDestroyed();
    }

    public final boolean isFinishing() {
        return super.isFinishing();
    }

    public final boolean isRestricted() {
        return super.isRestricted();
    }

    public final boolean isTaskRoot() {
        return super.isTaskRoot();
    }

    public final boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    public final boolean navigateUpTo(android.content.Intent intent) {
        return super.navigateUpTo(intent);
    }

    public final boolean navigateUpToFromChild(android.app.Activity activity, android.content.Intent intent) {
        return super.navigateUpToFromChild(activity, intent);
    }

    public final void onActionModeFinished(android.view.ActionMode actionmode) {
        super.onActionModeFinished(actionmode);
    }

    public final void onActionModeStarted(android.view.ActionMode actionmode) {
        super.onActionModeStarted(actionmode);
    }

    /**
     * The billing processor is asked first whether the result belongs to it. Only when
     * handleActivityResult returns false does the framework's default handling run, so a result
     * the processor claims never reaches super. The field is assigned in onCreate, which the
     * framework calls before any activity result is delivered.
     */
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.m_BillingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    protected final void onApplyThemeResource(android.content.res.Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public final void onAttachFragment(android.app.Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Replaces the default back behaviour completely. super.onBackPressed is not called, so
     * whether the activity closes depends entirely on the subclass's close().
     */
    public final void onBackPressed() {
        close();
    }

    protected final void onChildTitleChanged(android.app.Activity activity, CharSequence charsequence) {
        super.onChildTitleChanged(activity, charsequence);
    }

    public final void onConfigurationChanged(android.content.res.Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    public final void onContentChanged() {
        super.onContentChanged();
    }

    public final boolean onContextItemSelected(android.view.MenuItem menuitem) {
        return super.onContextItemSelected(menuitem);
    }

    public final void onContextMenuClosed(android.view.Menu menu) {
        super.onContextMenuClosed(menu);
    }

    public final void onCreateContextMenu(android.view.ContextMenu contextmenu, android.view.View view, android.view.ContextMenu.ContextMenuInfo contextmenuinfo) {
        super.onCreateContextMenu(contextmenu, view, contextmenuinfo);
    }

    public final CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    protected final android.app.Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    protected final android.app.Dialog onCreateDialog(int id, android.os.Bundle bundle) {
        return super.onCreateDialog(id, bundle);
    }

    public final void onCreateNavigateUpTaskStack(android.app.TaskStackBuilder taskstackbuilder) {
        super.onCreateNavigateUpTaskStack(taskstackbuilder);
    }

    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public final boolean onCreatePanelMenu(int featureId, android.view.Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    public final android.view.View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public final boolean onCreateThumbnail(android.graphics.Bitmap bitmap, android.graphics.Canvas canvas) {
        return super.onCreateThumbnail(bitmap, canvas);
    }

    public final android.view.View onCreateView(String name, android.content.Context context, android.util.AttributeSet attributeset) {
        return super.onCreateView(name, context, attributeset);
    }

    public final android.view.View onCreateView(android.view.View view, String name, android.content.Context context, android.util.AttributeSet attributeset) {
        return super.onCreateView(view, name, context, attributeset);
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final boolean onGenericMotionEvent(android.view.MotionEvent motionevent) {
        return super.onGenericMotionEvent(motionevent);
    }

    /**
     * Starts false and is overwritten in both branches; the result tells the framework whether the
     * key was consumed.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example with the SDK string "4": parseInt gives 4, which is below 5. A first back press
        // with repeat count 0 then calls onBackPressed and close() and returns true. A held key
        // with repeat count 1 or more skips this branch.
        boolean b = false;
        // Platforms below API 5 have no onBackPressed callback, so the back key is routed manually
        if(Integer.parseInt(android.os.Build.VERSION.SDK) < 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Goes through onBackPressed, not close() directly, so both routes to close() share
            // one entry point.
            onBackPressed();
            b = true;
        }
        else {
            // On API 5 and later the back key takes this path. The framework's own back handling
            // then ends in onBackPressed, and therefore close(), without this branch doing
            // anything further.
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    public final boolean onKeyLongPress(int keyCode, android.view.KeyEvent keyevent) {
        return super.onKeyLongPress(keyCode, keyevent);
    }

    public final boolean onKeyMultiple(int keyCode, int repeatCount, android.view.KeyEvent keyevent) {
        return super.onKeyMultiple(keyCode, repeatCount, keyevent);
    }

    public final boolean onKeyShortcut(int keyCode, android.view.KeyEvent keyevent) {
        return super.onKeyShortcut(keyCode, keyevent);
    }

    public final boolean onKeyUp(int keyCode, android.view.KeyEvent keyevent) {
        return super.onKeyUp(keyCode, keyevent);
    }

    public final void onLowMemory() {
        super.onLowMemory();
    }

    public final boolean onMenuItemSelected(int featureId, android.view.MenuItem menuitem) {
        return super.onMenuItemSelected(featureId, menuitem);
    }

    public final boolean onMenuOpened(int featureId, android.view.Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    public final boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    public final boolean onNavigateUpFromChild(android.app.Activity activity) {
        return super.onNavigateUpFromChild(activity);
    }

    protected final void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
    }

    public final boolean onOptionsItemSelected(android.view.MenuItem menuitem) {
        return super.onOptionsItemSelected(menuitem);
    }

    public final void onOptionsMenuClosed(android.view.Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    public final void onPanelClosed(int featureId, android.view.Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    protected final void onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    protected final void onPostResume() {
        super.onPostResume();
    }

    protected final void onPrepareDialog(int id, android.app.Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    protected final void onPrepareDialog(int id, android.app.Dialog dialog, android.os.Bundle bundle) {
        super.onPrepareDialog(id, dialog, bundle);
    }

    public final void onPrepareNavigateUpTaskStack(android.app.TaskStackBuilder taskstackbuilder) {
        super.onPrepareNavigateUpTaskStack(taskstackbuilder);
    }

    public final boolean onPrepareOptionsMenu(android.view.Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public final boolean onPreparePanel(int featureId, android.view.View view, android.view.Menu menu) {
        return super.onPreparePanel(featureId, view, menu);
    }

    protected final void onRestart() {
        super.onRestart();
    }

    // Saved instance state is deliberately not restored
    protected final void onRestoreInstanceState(android.os.Bundle bundle) {
    }

    public final Object onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    public final boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    /**
     * State is still saved normally, but it is never fed back to the views, because
     * onRestoreInstanceState above does not call super.
     */
    protected final void onSaveInstanceState(android.os.Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Start, stop and the other lifecycle callbacks are final pass-throughs. Subclasses have no
     * override point for onResume, onPause and similar callbacks that this class does not
     * redeclare here, and none for those that it does.
     */
    protected final void onStart() {
        super.onStart();
    }

    protected final void onStop() {
        super.onStop();
    }

    protected final void onTitleChanged(CharSequence charsequence, int color) {
        super.onTitleChanged(charsequence, color);
    }

    public final boolean onTouchEvent(android.view.MotionEvent motionevent) {
        return super.onTouchEvent(motionevent);
    }

    public final boolean onTrackballEvent(android.view.MotionEvent motionevent) {
        return super.onTrackballEvent(motionevent);
    }

    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public final void onUserInteraction() {
        super.onUserInteraction();
    }

    protected final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public final void onWindowAttributesChanged(android.view.WindowManager.LayoutParams layoutparams) {
        super.onWindowAttributesChanged(layoutparams);
    }

    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public final android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
        return super.onWindowStartingActionMode(callback);
    }

    public final void openContextMenu(android.view.View view) {
        super.openContextMenu(view);
    }

    public final java.io.FileInputStream openFileInput(String name) throws java.io.FileNotFoundException {
        return super.openFileInput(name);
    }

    public final java.io.FileOutputStream openFileOutput(String name, int mode) throws java.io.FileNotFoundException {
        return super.openFileOutput(name, mode);
    }

    public final void openOptionsMenu() {
        super.openOptionsMenu();
    }

    public final android.database.sqlite.SQLiteDatabase openOrCreateDatabase(String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory cursorfactory) {
        return super.openOrCreateDatabase(name, mode, cursorfactory);
    }

    public final android.database.sqlite.SQLiteDatabase openOrCreateDatabase(String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory cursorfactory, android.database.DatabaseErrorHandler databaseerrorhandler) {
        return super.openOrCreateDatabase(name, mode, cursorfactory, databaseerrorhandler);
    }

    public final void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    public final android.graphics.drawable.Drawable peekWallpaper() {
        return super.peekWallpaper();
    }

    public final void recreate() {
        super.recreate();
    }

    public final void registerComponentCallbacks(android.content.ComponentCallbacks componentcallbacks) {
        super.registerComponentCallbacks(componentcallbacks);
    }

    public final void registerForContextMenu(android.view.View view) {
        super.registerForContextMenu(view);
    }

    public final android.content.Intent registerReceiver(android.content.BroadcastReceiver broadcastreceiver, android.content.IntentFilter intentfilter) {
        return super.registerReceiver(broadcastreceiver, intentfilter);
    }

    public final android.content.Intent registerReceiver(android.content.BroadcastReceiver broadcastreceiver, android.content.IntentFilter intentfilter, String broadcastPermission, android.os.Handler handler) {
        return super.registerReceiver(broadcastreceiver, intentfilter, broadcastPermission, handler);
    }

    public final void removeStickyBroadcast(android.content.Intent intent) {
        super.removeStickyBroadcast(intent);
    }

    public final void removeStickyBroadcastAsUser(android.content.Intent intent, android.os.UserHandle userhandle) {
        super.removeStickyBroadcastAsUser(intent, userhandle);
    }

    public final void revokeUriPermission(android.net.Uri uri, int modeFlags) {
        super.revokeUriPermission(uri, modeFlags);
    }

    public final void sendBroadcast(android.content.Intent intent) {
        super.sendBroadcast(intent);
    }

    public final void sendBroadcast(android.content.Intent intent, String receiverPermission) {
        super.sendBroadcast(intent, receiverPermission);
    }

    public final void sendBroadcastAsUser(android.content.Intent intent, android.os.UserHandle userhandle) {
        super.sendBroadcastAsUser(intent, userhandle);
    }

    public final void sendBroadcastAsUser(android.content.Intent intent, android.os.UserHandle userhandle, String receiverPermission) {
        super.sendBroadcastAsUser(intent, userhandle, receiverPermission);
    }

    public final void sendOrderedBroadcast(android.content.Intent intent, String receiverPermission) {
        super.sendOrderedBroadcast(intent, receiverPermission);
    }

    public final void sendOrderedBroadcast(android.content.Intent intent, String receiverPermission, android.content.BroadcastReceiver broadcastreceiver, android.os.Handler handler, int initialCode, String initialData, android.os.Bundle bundle) {
        super.sendOrderedBroadcast(intent, receiverPermission, broadcastreceiver, handler, initialCode, initialData, bundle);
    }

    public final void sendOrderedBroadcastAsUser(android.content.Intent intent, android.os.UserHandle userhandle, String receiverPermission, android.content.BroadcastReceiver broadcastreceiver, android.os.Handler handler, int initialCode, String initialData, android.os.Bundle bundle) {
        super.sendOrderedBroadcastAsUser(intent, userhandle, receiverPermission, broadcastreceiver, handler, initialCode, initialData, bundle);
    }

    public final void sendStickyBroadcast(android.content.Intent intent) {
        super.sendStickyBroadcast(intent);
    }

    public final void sendStickyBroadcastAsUser(android.content.Intent intent, android.os.UserHandle userhandle) {
        super.sendStickyBroadcastAsUser(intent, userhandle);
    }

    public final void sendStickyOrderedBroadcast(android.content.Intent intent, android.content.BroadcastReceiver broadcastreceiver, android.os.Handler handler, int initialCode, String initialData, android.os.Bundle bundle) {
        super.sendStickyOrderedBroadcast(intent, broadcastreceiver, handler, initialCode, initialData, bundle);
    }

    public final void sendStickyOrderedBroadcastAsUser(android.content.Intent intent, android.os.UserHandle userhandle, android.content.BroadcastReceiver broadcastreceiver, android.os.Handler handler, int initialCode, String initialData, android.os.Bundle bundle) {
        super.sendStickyOrderedBroadcastAsUser(intent, userhandle, broadcastreceiver, handler, initialCode, initialData, bundle);
    }

    /**
     * Subclasses typically call one of these setContentView overloads from their onCreate() hook,
     * because the Bundle-taking onCreate has already run super.onCreate by then.
     */
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public final void setContentView(android.view.View view) {
        super.setContentView(view);
    }

    public final void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
    }

    public final void setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    public final void setIntent(android.content.Intent intent) {
        super.setIntent(intent);
    }

    public final void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    public final void setTheme(int resid) {
        super.setTheme(resid);
    }

    public final void setTitle(CharSequence charsequence) {
        super.setTitle(charsequence);
    }

    public final void setTitle(int titleId) {
        super.setTitle(titleId);
    }

    public final void setTitleColor(int textColor) {
        super.setTitleColor(textColor);
    }

    public final void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public final void setWallpaper(android.graphics.Bitmap bitmap) throws java.io.IOException {
        super.setWallpaper(bitmap);
    }

    public final void setWallpaper(java.io.InputStream inputstream) throws java.io.IOException {
        super.setWallpaper(inputstream);
    }

    public final boolean shouldUpRecreateTask(android.content.Intent intent) {
        return super.shouldUpRecreateTask(intent);
    }

    public final android.view.ActionMode startActionMode(android.view.ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }

    public final void startActivities(android.content.Intent intent[]) {
        super.startActivities(intent);
    }

    public final void startActivities(android.content.Intent intent[], android.os.Bundle bundle) {
        super.startActivities(intent, bundle);
    }

    public final void startActivity(android.content.Intent intent) {
        super.startActivity(intent);
    }

    public final void startActivity(android.content.Intent intent, android.os.Bundle bundle) {
        super.startActivity(intent, bundle);
    }

    /**
     * Results of requests started here come back through onActivityResult above, where the billing
     * processor gets the first chance to claim them.
     */
    public final void startActivityForResult(android.content.Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public final void startActivityForResult(android.content.Intent intent, int requestCode, android.os.Bundle bundle) {
        super.startActivityForResult(intent, requestCode, bundle);
    }

    public final void startActivityFromChild(android.app.Activity activity, android.content.Intent intent, int requestCode) {
        super.startActivityFromChild(activity, intent, requestCode);
    }

    public final void startActivityFromChild(android.app.Activity activity, android.content.Intent intent, int requestCode, android.os.Bundle bundle) {
        super.startActivityFromChild(activity, intent, requestCode, bundle);
    }

    public final void startActivityFromFragment(android.app.Fragment fragment, android.content.Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    public final void startActivityFromFragment(android.app.Fragment fragment, android.content.Intent intent, int requestCode, android.os.Bundle bundle) {
        super.startActivityFromFragment(fragment, intent, requestCode, bundle);
    }

    public final boolean startActivityIfNeeded(android.content.Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    public final boolean startActivityIfNeeded(android.content.Intent intent, int requestCode, android.os.Bundle bundle) {
        return super.startActivityIfNeeded(intent, requestCode, bundle);
    }

    public final boolean startInstrumentation(android.content.ComponentName componentname, String profileFile, android.os.Bundle bundle) {
        return super.startInstrumentation(componentname, profileFile, bundle);
    }

    public final void startIntentSender(android.content.IntentSender intentsender, android.content.Intent intent, int flagsMask, int flagsValues, int extraFlags) throws android.content.IntentSender.SendIntentException {
        super.startIntentSender(intentsender, intent, flagsMask, flagsValues, extraFlags);
    }

    public final void startIntentSender(android.content.IntentSender intentsender, android.content.Intent intent, int flagsMask, int flagsValues, int extraFlags, android.os.Bundle bundle) throws android.content.IntentSender.SendIntentException {
        super.startIntentSender(intentsender, intent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public final void startIntentSenderForResult(android.content.IntentSender intentsender, int requestCode, android.content.Intent intent, int flagsMask, int flagsValues, int extraFlags) throws android.content.IntentSender.SendIntentException {
        super.startIntentSenderForResult(intentsender, requestCode, intent, flagsMask, flagsValues, extraFlags);
    }

    public final void startIntentSenderForResult(android.content.IntentSender intentsender, int requestCode, android.content.Intent intent, int flagsMask, int flagsValues, int extraFlags, android.os.Bundle bundle) throws android.content.IntentSender.SendIntentException {
        super.startIntentSenderForResult(intentsender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public final void startIntentSenderFromChild(android.app.Activity activity, android.content.IntentSender intentsender, int requestCode, android.content.Intent intent, int flagsMask, int flagsValues, int extraFlags) throws android.content.IntentSender.SendIntentException {
        super.startIntentSenderFromChild(activity, intentsender, requestCode, intent, flagsMask, flagsValues, extraFlags);
    }

    public final void startIntentSenderFromChild(android.app.Activity activity, android.content.IntentSender intentsender, int requestCode, android.content.Intent intent, int flagsMask, int flagsValues, int extraFlags, android.os.Bundle bundle) throws android.content.IntentSender.SendIntentException {
        super.startIntentSenderFromChild(activity, intentsender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public final void startManagingCursor(android.database.Cursor cursor) {
        super.startManagingCursor(cursor);
    }

    public final boolean startNextMatchingActivity(android.content.Intent intent) {
        return super.startNextMatchingActivity(intent);
    }

    public final boolean startNextMatchingActivity(android.content.Intent intent, android.os.Bundle bundle) {
        return super.startNextMatchingActivity(intent, bundle);
    }

    public final void startSearch(String initialQuery, boolean selectInitialQuery, android.os.Bundle bundle, boolean globalSearch) {
        super.startSearch(initialQuery, selectInitialQuery, bundle, globalSearch);
    }

    public final android.content.ComponentName startService(android.content.Intent intent) {
        return super.startService(intent);
    }

    public final void stopManagingCursor(android.database.Cursor cursor) {
        super.stopManagingCursor(cursor);
    }

    public final boolean stopService(android.content.Intent intent) {
        return super.stopService(intent);
    }

    public final void takeKeyEvents(boolean get) {
        super.takeKeyEvents(get);
    }

    /**
     * Even the string form is fixed; subclasses cannot customise it for logging.
     */
    public final String toString() {
        return super.toString();
    }

    public final void triggerSearch(String query, android.os.Bundle bundle) {
        super.triggerSearch(query, bundle);
    }

    public final void unbindService(android.content.ServiceConnection serviceconnection) {
        super.unbindService(serviceconnection);
    }

    public final void unregisterComponentCallbacks(android.content.ComponentCallbacks componentcallbacks) {
        super.unregisterComponentCallbacks(componentcallbacks);
    }

    public final void unregisterForContextMenu(android.view.View view) {
        super.unregisterForContextMenu(view);
    }

    public final void unregisterReceiver(android.content.BroadcastReceiver broadcastreceiver) {
        super.unregisterReceiver(broadcastreceiver);
    }



    /**
     * Subclass setup hook with no parameters. It runs at the end of the Bundle-taking onCreate,
     * after the billing processor exists, so billing helpers such as setVerificationPublicKey and
     * purchase can be called from it. The saved-state Bundle is not passed on.
     */
    protected abstract void onCreate();

    /**
     * Final, so subclasses cannot skip building the processor. The order is super.onCreate first,
     * then processor creation and handler wiring, then the subclass hook.
     */
    protected final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any handler is attached or subclass code runs. onActivityResult and the
        // billing helpers use this field without a null check.
        m_BillingProcessor = new BillingProcessor(this);
        // The anonymous handler holds an implicit reference to this activity. It forwards four of
        // the five events to overridable hooks and handles initialization itself.
        m_BillingProcessor.setBillingHandler(new IBillingHandler() {
            // Forwarded unchanged to the subclass hook, which does nothing unless overridden.
            public final void onResponseAccepted(String response, String signature) {
                SimpleActivity.this.onBillingResponseAccepted(response, signature);
            }

            // Reaches the subclass under the name onBillingPurchaseAccepted, with the product id
            // passed through as is.
            public final void onProductPurchased(String productID) {
                SimpleActivity.this.onBillingPurchaseAccepted(productID);
            }

            // Forwarded to onBillingPurchasesHistoryRestored with no arguments.
            public final void onPurchaseHistoryRestored() {
                SimpleActivity.this.onBillingPurchasesHistoryRestored();
            }

            // The error code and throwable pass through unchanged; what the codes mean is defined
            // by the billing library, not here.
            public final void onBillingError(int errorCode, Throwable throwable) {
                SimpleActivity.this.onBillingError(errorCode, throwable);
            }

            // Not forwarded to the subclass. Once the processor reports that it is ready, it is
            // told to restore subscriptions and then purchases. Completion of that restore may
            // then arrive through onPurchaseHistoryRestored above.
            public final void onBillingInitialized() {
                // Uses the field directly, not a captured local, so it relies on the field still
                // holding this same processor when the callback fires.
                m_BillingProcessor.restoreSubscriptions();
                m_BillingProcessor.restorePurchases();
            }
        });
        // Called last, so a subclass hook that throws leaves the processor already created;
        // onDestroy can still release it.
        onCreate();
    }

    /**
     * super.onDestroy runs before the processor is released.
     */
    protected final void onDestroy() {
        super.onDestroy();
        // Release happens only when a processor was created. This covers the case where the
        // framework calls onDestroy without onCreate having got as far as assigning the field.
        if(m_BillingProcessor != null)
            m_BillingProcessor.release();
    }

    //Methods to save and get parameters in the settings
    protected final void putString(String name, String value) {
        // Each put helper obtains a fresh editor on the default preferences, writes one key and
        // commits, so every call is its own synchronous write on the calling thread. Writing three
        // values means three separate commits.
        final android.content.SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(name, value);
        // commit() finishes the write before returning, so a get helper called immediately
        // afterwards sees the new value.
        editor.commit();
    }

    /**
     * Stores an int. Reading the same key back with getString or getBoolean will fail with a
     * ClassCastException, because SharedPreferences does not convert stored types.
     */
    protected final void putInteger(String name, int value) {
        final android.content.SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(name, value);
        editor.commit();
    }

    /**
     * Same single-key, immediate-commit pattern as the two helpers above, for a boolean value.
     */
    protected final void putBoolean(String name, boolean value) {
        final android.content.SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    /**
     * Returns defaultValue only when the key is absent. A stored empty string is returned as it
     * is.
     */
    protected final String getString(String name, String defaultValue) {
        return getPreferences().getString(name, defaultValue);
    }

    /**
     * Missing keys yield null, so callers of this overload must handle null.
     */
    protected final String getString(String name) {
        return getString(name, null);
    }

    /**
     * Reads from the same default preferences file that putInteger writes to.
     */
    protected final int getInteger(String name, int defaultValue) {
        return getPreferences().getInt(name, defaultValue);
    }

    /**
     * A missing key reads as 0. Example: getInteger("count") before any putInteger("count", ...)
     * returns 0, which cannot be told apart from a stored 0; use the two-argument form with
     * another default to detect absence.
     */
    protected final int getInteger(String name) {
        return getInteger(name, 0);
    }

    /**
     * Reads a boolean stored by putBoolean; like the other getters, it throws ClassCastException
     * if the key holds a different type.
     */
    protected final boolean getBoolean(String name, boolean defaultValue) {
        return getPreferences().getBoolean(name, defaultValue);
    }

    /**
     * A missing key reads as false.
     */
    protected final boolean getBoolean(String name) {
        return getBoolean(name, false);
    }
    //end Methods to save and get parameters in the settings

    //Methods to work with in-app billing
    private BillingProcessor m_BillingProcessor;

    /**
     * Passes the key straight to the billing processor. Because the processor is created before
     * the subclass onCreate() runs, that hook is a valid place to call this.
     */
    protected final void setVerificationPublicKey(String key) {
        m_BillingProcessor.verifyPurchasesWithLicenseKey(key);
    }

    /**
     * Returns whatever boolean the processor's purchase reports. The outcome of the purchase
     * itself arrives later, through onActivityResult and then the onBillingPurchaseAccepted or
     * onBillingError hook.
     */
    protected final boolean purchase(String productID) {
        return m_BillingProcessor.purchase(productID);
    }

    /**
     * A direct query to the processor. Before onBillingInitialized has triggered restorePurchases,
     * the answer depends on whatever state the processor already holds.
     */
    protected final boolean isPurchased(String productID) {
        return m_BillingProcessor.isPurchased(productID);
    }

    /**
     * Subscription counterpart of purchase, with the processor's boolean returned unchanged.
     */
    protected final boolean subscribe(String subscriptionID) {
        return m_BillingProcessor.subscribe(subscriptionID);
    }

    /**
     * Subscription counterpart of isPurchased; it is subject to the same timing relative to the
     * restoreSubscriptions call made on initialization.
     */
    protected final boolean isSubscribed(String subscriptionID) {
        return m_BillingProcessor.isSubscribed(subscriptionID);
    }

    /**
     * Empty default hook for the processor's onResponseAccepted event. Override it to receive the
     * response and signature strings exactly as the processor supplied them.
     */
    protected void onBillingResponseAccepted(String response, String signature) {

    }

    /**
     * Empty default hook for the processor's onProductPurchased event. The product id is passed
     * through unchanged.
     */
    protected void onBillingPurchaseAccepted(String productID) {

    }

    /**
     * Empty default hook, called when the processor reports that purchase history has been
     * restored. This may follow the restore calls issued from onBillingInitialized.
     */
    protected void onBillingPurchasesHistoryRestored() {

    }

    /**
     * Empty default hook for billing errors. When it is not overridden, errors are silently
     * dropped, because nothing else in this class reacts to them.
     */
    protected void onBillingError(int errorCode, Throwable error) {

    }
    //end Methods to work with in-app billing
}
