/*
 * Builds an abstract preference-screen base class that overrides almost every inherited Activity,
 * Context, ListActivity and PreferenceActivity method as final and forwards each call unchanged to
 * super, so the framework's behaviour stays as it is but subclasses cannot override it. The only
 * override whose behaviour changes is onBackPressed: it calls the abstract close in place of the
 * inherited handling. onKeyDown sends the back key to that method by hand on platform levels below
 * 5. onActivityResult is the only override left non-final, and lifecycle methods not declared
 * here, such as onCreate, onResume, onPause and onDestroy, stay open to subclasses. Final blocks
 * overriding but not calling, so subclasses can still invoke every sealed method, and the class
 * keeps no fields of its own.
 */
package com.jalvivia.ventandroid.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.List;

/**
 * A {@link PreferenceActivity} whose framework methods are sealed. Sub-classes decide what happens when the
 * back key is pressed through {@link #close()}.
 */
@SuppressWarnings({"deprecation", "unused", "MethodDoesntCallSuperMethod"})
public abstract class SimplePreferencesActivity extends PreferenceActivity {
    // Hands the saved state back to the framework; sub-classes still get the bundle in onCreate.
    @Override
    protected final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    // Like onRestoreInstanceState above, this hands state to the framework; sub-classes cannot
    // add their own keys here.
    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Views added here sit beside the content set through setContentView. Because both are sealed,
    // a subclass can add views by calling these methods but cannot change how they are attached.
    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    // The framework runs attachBaseContext before onCreate. Sealing it means no subclass can swap
    // in a wrapped base context, so every Context call below resolves against the one the
    // framework supplied.
    @Override
    protected final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    // This bind, its unbindService counterpart further down, and startService and stopService all
    // pass straight to the base context. A subclass must still unbind what it binds, because
    // nothing in this class tracks connections.
    @Override
    public final boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    // This and the other permission checks below return the PackageManager grant constants
    // unchanged. The enforce variants throw SecurityException instead of returning a result, and
    // sealing them keeps that contract intact.
    @Override
    public final int checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    @Override
    public final int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    @Override
    public final int checkCallingPermission(String permission) {
        return super.checkCallingPermission(permission);
    }

    @Override
    public final int checkCallingUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    @Override
    public final int checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    @Override
    public final int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    @Override
    public final int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    // The wallpaper methods are sealed like the rest and keep their declared IOException. Callers
    // must still handle that exception, because no wrapper here catches it.
    @Override
    public final void clearWallpaper() throws IOException {
        super.clearWallpaper();
    }

    // clone, equals, hashCode, toString and finalize are all sealed on Object's behaviour.
    // Activities therefore compare by identity, and equals and hashCode stay consistent because
    // both come from the same inherited implementations.
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final void closeContextMenu() {
        super.closeContextMenu();
    }

    @Override
    public final void closeOptionsMenu() {
        super.closeOptionsMenu();
    }

    /**
     * Called when the back key is pressed. Must be implemented in sub-classes.
     */
    protected abstract void close();

    @Override
    public final Context createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    @Override
    public final Context createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    @Override
    public final Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return super.createPackageContext(packageName, flags);
    }

    // A PendingIntent made here delivers its result to onActivityResult. That callback is the one
    // override a subclass may replace, so results reach subclass code through it.
    @Override
    public final PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
        return super.createPendingResult(requestCode, data, flags);
    }

    // The database and file helpers here, and the get...Dir and open... methods further down, all
    // resolve paths in the app's private storage through the base context. Sealing them keeps
    // those locations fixed for every subclass.
    @Override
    public final String[] databaseList() {
        return super.databaseList();
    }

    @Override
    public final boolean deleteDatabase(String name) {
        return super.deleteDatabase(name);
    }

    @Override
    public final boolean deleteFile(String name) {
        return super.deleteFile(name);
    }

    // All dispatch methods are sealed, so input events always follow the framework's routing. This
    // guarantees that the back key reaches the onKeyDown and onKeyUp overrides below, and a
    // subclass cannot intercept it earlier.
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return super.dispatchGenericMotionEvent(ev);
    }

    // Key events enter here first and the framework then calls onKeyDown or onKeyUp. If a subclass
    // could override this method and swallow the back key, close would never run.
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent ev) {
        return super.dispatchTrackballEvent(ev);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

    @Override
    public final void enforceCallingOrSelfPermission(String permission, String message) {
        super.enforceCallingOrSelfPermission(permission, message);
    }

    @Override
    public final void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    @Override
    public final void enforceCallingPermission(String permission, String message) {
        super.enforceCallingPermission(permission, message);
    }

    @Override
    public final void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    @Override
    public final void enforcePermission(String permission, int pid, int uid, String message) {
        super.enforcePermission(permission, pid, uid, message);
    }

    @Override
    public final void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    @Override
    public final void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    // equals and hashCode are sealed together, so an activity used as a map key or set member
    // behaves by identity for every subclass.
    @Override
    public final boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public final String[] fileList() {
        return super.fileList();
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public final View findViewById(int id) {
        return super.findViewById(id);
    }

    // Sealed, but a subclass's close implementation can still call finish to leave the screen.
    // onBackPressed below no longer reaches the inherited finish, so finishing happens only if
    // close or other code calls it.
    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    public final void finishActivityFromChild(Activity child, int requestCode) {
        super.finishActivityFromChild(child, requestCode);
    }

    @Override
    public final void finishAffinity() {
        super.finishAffinity();
    }

    @Override
    public final void finishFromChild(Activity child) {
        super.finishFromChild(child);
    }

    // May return null when the window has no action bar, as the framework's getActionBar does.
    // Callers must check the result because no default is supplied here.
    @Override
    public final ActionBar getActionBar() {
        return super.getActionBar();
    }

    @Override
    public final Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public final ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override
    public final AssetManager getAssets() {
        return super.getAssets();
    }

    @Override
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public final File getCacheDir() {
        return super.getCacheDir();
    }

    @Override
    public final ComponentName getCallingActivity() {
        return super.getCallingActivity();
    }

    @Override
    public final String getCallingPackage() {
        return super.getCallingPackage();
    }

    @Override
    public final int getChangingConfigurations() {
        return super.getChangingConfigurations();
    }

    @Override
    public final ClassLoader getClassLoader() {
        return super.getClassLoader();
    }

    @Override
    public final ComponentName getComponentName() {
        return super.getComponentName();
    }

    @Override
    public final ContentResolver getContentResolver() {
        return super.getContentResolver();
    }

    @Override
    public final View getCurrentFocus() {
        return super.getCurrentFocus();
    }

    @Override
    public final File getDatabasePath(String name) {
        return super.getDatabasePath(name);
    }

    @Override
    public final File getDir(String name, int mode) {
        return super.getDir(name, mode);
    }

    @Override
    public final File getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    @Override
    public final File getExternalFilesDir(String type) {
        return super.getExternalFilesDir(type);
    }

    @Override
    public final File getFilesDir() {
        return super.getFilesDir();
    }

    @Override
    public final File getFileStreamPath(String name) {
        return super.getFileStreamPath(name);
    }

    // The fragment and loader managers are the inherited ones. Preference fragments started by the
    // header methods at the end of the class are added through this manager.
    @Override
    public final FragmentManager getFragmentManager() {
        return super.getFragmentManager();
    }

    // Returns the intent that launched the activity until setIntent replaces it. onNewIntent below
    // does not call setIntent, so a later intent is not visible here unless a caller stores it.
    @Override
    public final Intent getIntent() {
        return super.getIntent();
    }

    @Override
    public final Object getLastNonConfigurationInstance() {
        return super.getLastNonConfigurationInstance();
    }

    @Override
    public final LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    @Override
    public final LoaderManager getLoaderManager() {
        return super.getLoaderManager();
    }

    @Override
    public final String getLocalClassName() {
        return super.getLocalClassName();
    }

    @Override
    public final Looper getMainLooper() {
        return super.getMainLooper();
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return super.getMenuInflater();
    }

    @Override
    public final File getObbDir() {
        return super.getObbDir();
    }

    @Override
    public final String getPackageCodePath() {
        return super.getPackageCodePath();
    }

    @Override
    public final PackageManager getPackageManager() {
        return super.getPackageManager();
    }

    @Override
    public final String getPackageName() {
        return super.getPackageName();
    }

    @Override
    public final String getPackageResourcePath() {
        return super.getPackageResourcePath();
    }

    @Override
    public final Intent getParentActivityIntent() {
        return super.getParentActivityIntent();
    }

    // getPreferences(mode) reads a SharedPreferences file named after the activity class.
    // getSharedPreferences below takes an explicit file name, so two subclasses see different data
    // through the first method but can share data through the second.
    @Override
    public final SharedPreferences getPreferences(int mode) {
        return super.getPreferences(mode);
    }

    @Override
    public final int getRequestedOrientation() {
        return super.getRequestedOrientation();
    }

    @Override
    public final Resources getResources() {
        return super.getResources();
    }

    @Override
    public final SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(name, mode);
    }

    // System services are looked up by name through the inherited implementation. Because this
    // method is sealed, a subclass cannot return its own service objects in their place.
    @Override
    public final Object getSystemService(String name) {
        return super.getSystemService(name);
    }

    @Override
    public final int getTaskId() {
        return super.getTaskId();
    }

    @Override
    public final Resources.Theme getTheme() {
        return super.getTheme();
    }

    @Override
    public final Drawable getWallpaper() {
        return super.getWallpaper();
    }

    @Override
    public final int getWallpaperDesiredMinimumHeight() {
        return super.getWallpaperDesiredMinimumHeight();
    }

    @Override
    public final int getWallpaperDesiredMinimumWidth() {
        return super.getWallpaperDesiredMinimumWidth();
    }

    @Override
    public final Window getWindow() {
        return super.getWindow();
    }

    @Override
    public final WindowManager getWindowManager() {
        return super.getWindowManager();
    }

    @Override
    public final void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        super.grantUriPermission(toPackage, uri, modeFlags);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final boolean hasWindowFocus() {
        return super.hasWindowFocus();
    }

    @Override
    public final void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    @Override
    public final boolean isChangingConfigurations() {
        return super.isChangingConfigurations();
    }

    @Override
    public final boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public final boolean isFinishing() {
        return super.isFinishing();
    }

    @Override
    public final boolean isRestricted() {
        return super.isRestricted();
    }

    @Override
    public final boolean isTaskRoot() {
        return super.isTaskRoot();
    }

    @Override
    public final boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    public final boolean navigateUpTo(Intent upIntent) {
        return super.navigateUpTo(upIntent);
    }

    @Override
    public final boolean navigateUpToFromChild(Activity child, Intent upIntent) {
        return super.navigateUpToFromChild(child, upIntent);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    // Left non-final on purpose, so this is the one hook through which a subclass receives results
    // from startActivityForResult or createPendingResult. An override should keep calling super so
    // that preference fragments still get their results.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    // Replaces the inherited handling entirely and does not call super, so the default finish on
    // back never runs. Whether the screen closes depends only on what the subclass's close does.
    // For example, a close that just saves data leaves the activity visible.
    @Override
    public final void onBackPressed() {
        close();
    }

    @Override
    protected final void onChildTitleChanged(Activity childActivity, CharSequence title) {
        super.onChildTitleChanged(childActivity, title);
    }

    // The framework calls this only for configuration changes the manifest declares as handled.
    // Any other change recreates the activity, and state then passes through the sealed save and
    // restore methods above.
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public final void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public final CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    // Both onCreateDialog variants return the inherited result, so a subclass cannot supply
    // managed dialogs by id through this path.
    @Override
    protected final Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    @Override
    protected final Dialog onCreateDialog(int id, Bundle args) {
        return super.onCreateDialog(id, args);
    }

    @Override
    public final void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateNavigateUpTaskStack(builder);
    }

    // With the create, prepare and item-selected menu callbacks all sealed, the options menu holds
    // only what the inherited code builds. A subclass cannot add items or react to selections
    // here.
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    @Override
    public final boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return super.onCreateThumbnail(outBitmap, canvas);
    }

    // Both factory hooks return the inherited result, so layout inflation for this activity uses
    // the framework's view creation with no subclass substitution.
    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        return super.onGenericMotionEvent(event);
    }

    /*
     * onBackPressed is only dispatched by the framework from API level 5, so below that
     * the back key is routed to it by hand.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Build.VERSION.SDK is a string, so it is parsed before comparing. For example, "4" gives
        // 4, 4 < 5 is true, and hasSDK5 becomes false; "19" gives hasSDK5 true. A value that
        // cannot be parsed would throw NumberFormatException out of key handling.
        boolean hasSDK5 = !(Integer.parseInt(Build.VERSION.SDK) <5);
        // Only the first down event of a back press is taken, because getRepeatCount is 0 only
        // then. Holding the key down therefore does not call close again for each repeat.
        if(!hasSDK5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            // The call goes through onBackPressed rather than straight to close, so both old and
            // new platforms share one path. Returning true consumes the event, and the inherited
            // onKeyDown never sees it.
            onBackPressed();
            return true;
        }else return super.onKeyDown(keyCode, event);
    }

    // Long presses go to the inherited handler. On API 5 and above the back key's short press
    // completes in the sealed onKeyUp, which the framework uses to call onBackPressed and so
    // close.
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode, event);
    }

    // On platform levels 5 and above, onKeyDown passes the back key to super, and the framework's
    // onKeyUp then calls onBackPressed for a tracked, uncancelled press. Sealing this method keeps
    // that second half of the path intact.
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public final boolean onNavigateUpFromChild(Activity child) {
        return super.onNavigateUpFromChild(child);
    }

    // The framework calls onNewIntent only when an existing instance is reused, for example under
    // singleTop. The new intent is handed to super, and getIntent still returns the earlier one.
    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    // This runs after onCreate and onRestoreInstanceState have finished. Because it is sealed,
    // subclass setup has to go in onCreate or in the other unsealed lifecycle methods.
    @Override
    protected final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected final void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected final void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected final void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
    }

    @Override
    public final void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareNavigateUpTaskStack(builder);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, menu);
    }

    @Override
    protected final void onRestart() {
        super.onRestart();
    }

    // Returns only what the inherited code retains. A subclass cannot pass its own object across a
    // configuration change, so getLastNonConfigurationInstance yields nothing subclass-specific.
    @Override
    public final Object onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    @Override
    public final boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    // onStart, onRestart and onStop are sealed, but onResume and onPause are not overridden here.
    // A subclass that needs visibility hooks must therefore use those two.
    @Override
    protected final void onStart() {
        super.onStart();
    }

    @Override
    protected final void onStop() {
        super.onStop();
    }

    @Override
    protected final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    // Memory callbacks go to the inherited handling only. A subclass holding large caches cannot
    // release them from here.
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
    }

    // Called when the user is leaving the activity through navigation such as Home. It is sealed,
    // so any subclass reaction has to come from onPause.
    @Override
    protected final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return super.onWindowStartingActionMode(callback);
    }

    @Override
    public final void openContextMenu(View view) {
        super.openContextMenu(view);
    }

    @Override
    public final FileInputStream openFileInput(String name) throws FileNotFoundException {
        return super.openFileInput(name);
    }

    @Override
    public final FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
        return super.openFileOutput(name, mode);
    }

    @Override
    public final void openOptionsMenu() {
        super.openOptionsMenu();
    }

    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    @Override
    public final void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public final Drawable peekWallpaper() {
        return super.peekWallpaper();
    }

    @Override
    public final void recreate() {
        super.recreate();
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
    }

    @Override
    public final void registerForContextMenu(View view) {
        super.registerForContextMenu(view);
    }

    // Both registerReceiver overloads pass through. A receiver registered here must be removed
    // with the sealed unregisterReceiver before the activity is destroyed, because this class does
    // not track registrations.
    @Override
    public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    @Override
    public final void removeStickyBroadcast(Intent intent) {
        super.removeStickyBroadcast(intent);
    }

    @Override
    public final void removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.removeStickyBroadcastAsUser(intent, user);
    }

    @Override
    public final void revokeUriPermission(Uri uri, int modeFlags) {
        super.revokeUriPermission(uri, modeFlags);
    }

    // The send methods forward their permission strings unchanged. A null receiverPermission means
    // no permission is needed to receive the broadcast.
    @Override
    public final void sendBroadcast(Intent intent) {
        super.sendBroadcast(intent);
    }

    @Override
    public final void sendBroadcast(Intent intent, String receiverPermission) {
        super.sendBroadcast(intent, receiverPermission);
    }

    @Override
    public final void sendBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendBroadcastAsUser(intent, user);
    }

    @Override
    public final void sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        super.sendBroadcastAsUser(intent, user, receiverPermission);
    }

    @Override
    public final void sendOrderedBroadcast(Intent intent, String receiverPermission) {
        super.sendOrderedBroadcast(intent, receiverPermission);
    }

    @Override
    public final void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    @Override
    public final void sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    @Override
    public final void sendStickyBroadcast(Intent intent) {
        super.sendStickyBroadcast(intent);
    }

    @Override
    public final void sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendStickyBroadcastAsUser(intent, user);
    }

    @Override
    public final void sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    @Override
    public final void sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    // All three setContentView overloads are sealed. A subclass that sets its own layout replaces
    // the one the preference activity inflates, so the layout must still provide the list view
    // that getListView expects.
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    public final void setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public final void setTheme(int resid) {
        super.setTheme(resid);
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
    }

    @Override
    public final void setTitleColor(int textColor) {
        super.setTitleColor(textColor);
    }

    @Override
    public final void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public final void setWallpaper(Bitmap bitmap) throws IOException {
        super.setWallpaper(bitmap);
    }

    @Override
    public final void setWallpaper(InputStream data) throws IOException {
        super.setWallpaper(data);
    }

    @Override
    public final boolean shouldUpRecreateTask(Intent targetIntent) {
        return super.shouldUpRecreateTask(targetIntent);
    }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }

    // The start methods are sealed and keep the framework's handling of the options Bundle. Calls
    // that take a requestCode report back through onActivityResult, as do the IntentSender
    // variants below.
    @Override
    public final void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    @Override
    public final void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
    }

    @Override
    public final void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public final void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public final void startActivityFromChild(Activity child, Intent intent, int requestCode) {
        super.startActivityFromChild(child, intent, requestCode);
    }

    @Override
    public final void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public final void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public final void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public final boolean startActivityIfNeeded(Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override
    public final boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    @Override
    public final boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return super.startInstrumentation(className, profileFile, arguments);
    }

    @Override
    public final void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public final void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public final void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public final void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    // Sealed, so cursors handed to startManagingCursor follow the inherited lifecycle management
    // until stopManagingCursor removes them.
    @Override
    public final void startManagingCursor(Cursor c) {
        super.startManagingCursor(c);
    }

    @Override
    public final boolean startNextMatchingActivity(Intent intent) {
        return super.startNextMatchingActivity(intent);
    }

    @Override
    public final boolean startNextMatchingActivity(Intent intent, Bundle options) {
        return super.startNextMatchingActivity(intent, options);
    }

    @Override
    public final void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    @Override
    public final ComponentName startService(Intent service) {
        return super.startService(service);
    }

    @Override
    public final void stopManagingCursor(Cursor c) {
        super.stopManagingCursor(c);
    }

    @Override
    public final boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public final void takeKeyEvents(boolean get) {
        super.takeKeyEvents(get);
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final void triggerSearch(String query, Bundle appSearchData) {
        super.triggerSearch(query, appSearchData);
    }

    @Override
    public final void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
    }

    @Override
    public final void unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        super.unregisterReceiver(receiver);
    }

    // These list methods come from ListActivity, which PreferenceActivity extends. The list shows
    // either headers or preferences, and positions index into whichever adapter is current.
    @Override
    public final void setSelection(int position) {
        super.setSelection(position);
    }

    @Override
    public final ListAdapter getListAdapter() {
        return super.getListAdapter();
    }

    @Override
    public final ListView getListView() {
        return super.getListView();
    }

    @Override
    public final long getSelectedItemId() {
        return super.getSelectedItemId();
    }

    @Override
    public final int getSelectedItemPosition() {
        return super.getSelectedItemPosition();
    }

    @Override
    public final void setListAdapter(ListAdapter adapter) {
        super.setListAdapter(adapter);
    }

    @Override
    public final void switchToHeader(Header header) {
        super.switchToHeader(header);
    }

    @Override
    public final void addPreferencesFromIntent(Intent intent) {
        super.addPreferencesFromIntent(intent);
    }

    // Sealed but callable, typically from a subclass's onCreate. The deprecated single-screen API
    // is why the class suppresses deprecation warnings.
    @Override
    public final void addPreferencesFromResource(int preferencesResId) {
        super.addPreferencesFromResource(preferencesResId);
    }

    @Override
    public final Preference findPreference(CharSequence key) {
        return super.findPreference(key);
    }

    @Override
    public final void finishPreferencePanel(Fragment caller, int resultCode, Intent resultData) {
        super.finishPreferencePanel(caller, resultCode, resultData);
    }

    @Override
    public final PreferenceManager getPreferenceManager() {
        return super.getPreferenceManager();
    }

    @Override
    public final PreferenceScreen getPreferenceScreen() {
        return super.getPreferenceScreen();
    }

    // hasHeaders reports whether onBuildHeaders produced any headers. Since onBuildHeaders is
    // sealed below, the header list holds whatever the inherited implementation adds.
    @Override
    public final boolean hasHeaders() {
        return super.hasHeaders();
    }

    @Override
    public final void invalidateHeaders() {
        super.invalidateHeaders();
    }

    @Override
    public final boolean isMultiPane() {
        return super.isMultiPane();
    }

    @Override
    public final void loadHeadersFromResource(int resid, List<Header> target) {
        super.loadHeadersFromResource(resid, target);
    }

    // Sealed to the inherited implementation, so a subclass cannot list headers here. The activity
    // then relies on the preference screen set through addPreferencesFromResource or
    // setPreferenceScreen.
    @Override
    public final void onBuildHeaders(List<Header> target) {
        super.onBuildHeaders(target);
    }

    @Override
    public final Intent onBuildStartFragmentIntent(String fragmentName, Bundle args, int titleRes, int shortTitleRes) {
        return super.onBuildStartFragmentIntent(fragmentName, args, titleRes, shortTitleRes);
    }

    @Override
    public final Header onGetInitialHeader() {
        return super.onGetInitialHeader();
    }

    @Override
    public final Header onGetNewHeader() {
        return super.onGetNewHeader();
    }

    @Override
    public final void onHeaderClick(Header header, int position) {
        super.onHeaderClick(header, position);
    }

    @Override
    public final boolean onIsHidingHeaders() {
        return super.onIsHidingHeaders();
    }

    // The inherited code decides on multi-pane layout from screen size. onIsHidingHeaders is also
    // sealed, so a subclass cannot force either mode.
    @Override
    public final boolean onIsMultiPane() {
        return super.onIsMultiPane();
    }

    @Override
    protected final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {
        return super.onPreferenceStartFragment(caller, pref);
    }

    // Preference clicks go to the inherited handling, which opens nested screens and launches a
    // preference's intent. A subclass cannot intercept clicks here.
    @Override
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public final void setListFooter(View view) {
        super.setListFooter(view);
    }

    @Override
    public final void setParentTitle(CharSequence title, CharSequence shortTitle, View.OnClickListener listener) {
        super.setParentTitle(title, shortTitle, listener);
    }

    // Replacing the screen rebinds the list to the new hierarchy. getPreferenceScreen above then
    // returns this object, and findPreference searches only within it.
    @Override
    public final void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        super.setPreferenceScreen(preferenceScreen);
    }

    @Override
    public final void showBreadCrumbs(CharSequence title, CharSequence shortTitle) {
        super.showBreadCrumbs(title, shortTitle);
    }

    @Override
    public final void startPreferenceFragment(Fragment fragment, boolean push) {
        super.startPreferenceFragment(fragment, push);
    }

    // startPreferencePanel, startWithFragment and switchToHeader use the inherited logic to choose
    // between showing a fragment in place when multi-pane and launching a new instance of this
    // activity otherwise. Either way the new instance still routes back through close.
    @Override
    public final void startPreferencePanel(String fragmentClass, Bundle args, int titleRes, CharSequence titleText, Fragment resultTo, int resultRequestCode) {
        super.startPreferencePanel(fragmentClass, args, titleRes, titleText, resultTo, resultRequestCode);
    }

    @Override
    public final void startWithFragment(String fragmentName, Bundle args, Fragment resultTo, int resultRequestCode) {
        super.startWithFragment(fragmentName, args, resultTo, resultRequestCode);
    }

    @Override
    public final void startWithFragment(String fragmentName, Bundle args, Fragment resultTo, int resultRequestCode, int titleRes, int shortTitleRes) {
        super.startWithFragment(fragmentName, args, resultTo, resultRequestCode, titleRes, shortTitleRes);
    }

    @Override
    public final void switchToHeader(String fragmentName, Bundle args) {
        super.switchToHeader(fragmentName, args);
    }
}
