/*
 * Sets up the application at start. onCreate records this object as the process-wide instance and
 * points the logging and camera native wrappers at the app's external documents directory. It then
 * sets up screen-size adaptation, opens Realm with a default configuration and initialises the
 * camera SDK. Multidex is installed in attachBaseContext, which the platform calls before
 * onCreate.
 */
package com.jaltador.blackhead;

import android.content.Context;
import android.os.Environment;

import cn.priridex.base.app.AutoSizeHelper;
import cn.priridex.base.app.BaseApplication;

import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.jni.WifiCameraApi;
import com.jni.logmanageWifi.LogManagerWD;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApp extends BaseApplication {

    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        String sdcardPath = getApplicationContext().
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        // Both static paths get the same directory string, so the log and camera code write under
        // one app-specific folder.
        LogManagerWD.APP_SDCARD = sdcardPath;
        WifiCameraApi.APP_SDCARD = sdcardPath;
        AutoSizeHelper.INSTANCE.init(this, 812, false);

        Realm.init(this);

        // Realm.init must run before this builder. A builder with no settings yields Realm's
        // default file and schema, and making it the default lets Realm.getDefaultInstance() use
        // it.
        RealmConfiguration config = new RealmConfiguration.Builder().build();
        Realm.setDefaultConfiguration(config);

        CameraManager.getInstance().initProgrammeSdk(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

}
