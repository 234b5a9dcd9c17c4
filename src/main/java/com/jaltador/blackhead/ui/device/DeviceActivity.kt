/*
 * Shows whether the phone is on a supported camera's Wi-Fi and, if it is, lets the user request
 * permissions and open the playing screen. onResume works out wifiName and the connected flag each
 * time the screen returns to the front. If the camera manager reports the device online, the
 * decision comes from firmware info, either cached or fetched through acceptFwInfo with a reply in
 * onOnAcceptFwInfoListener. Otherwise it comes from the phone's current SSID. showConnected and
 * showDisconnected redraw the status on the UI thread, and the start button only proceeds while
 * connected is true.
 */
package com.jaltador.blackhead.ui.device

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import util.IntentUtils
import com.jaltador.blackhead.R
import com.jaltador.blackhead.base.AppActivity
import com.jaltador.blackhead.bean.DeviceEntity
import com.jaltador.blackhead.databinding.ActivityDeviceBinding
import com.jaltador.blackhead.ui.photo.DangdangliAlbumActivity
import com.jaltador.blackhead.util.AppUtils
import com.jaltador.blackhead.util.DeviceModels
import com.jaltador.blackhead.util.RealmManager
import com.example.i4seasoncameralib.cameramanager.CameraManager
import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver
import io.realm.Realm
import rx.permission.request.PermissionRequester
import rx.permission.request.PermissionResult

class DeviceActivity : AppActivity<ActivityDeviceBinding>(), View.OnClickListener,
    CameraEventObserver.OfflineListener, CameraEventObserver.OnAcceptFwInfoListener {

    /**
     * When true, the name passed by the launcher is kept. When false, onResume replaces it with
     * the current SSID.
     */
    private var hasWifi: Boolean = false;
    var wifiName: String? = null
    /**
     * Read by the start button. handleFirmInfo and onResume set it to true; showDisconnected
     * clears it on the UI thread.
     */
    var connected: Boolean = false
    private var permissionRequest: PermissionRequester? = null

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys "wifiName" and "isHaswifi" must match those written by the three-argument start;
        // start(context) sends neither, so hasWifi is false.
        wifiName = intent.getStringExtra("wifiName")
        hasWifi = intent.getBooleanExtra("isHaswifi", false)

        binding.appTitleBarPageTitleBar.getTitleView().text = getString(R.string.device_name)
        binding.appTitleBarPageTitleBar.getTitleView().setTextColor(resources.getColor(R.color.color_3E4A64))

        binding.tvWifiJunp.setOnClickListener(this)
        binding.appTitleBarPageTitleBar.getBackIcon().setOnClickListener(this)
        binding.llPhoto.setOnClickListener(this)
        binding.appTitleBarPageTitleBar.getRightIcon().setOnClickListener(this)
        binding.rlStart.setOnClickListener(this)

        //设置设备断开监听
        CameraManager.getInstance().setOnOfflineListener(this)
    }

    override fun onResume() {
        super.onResume()
        wifiName = if (hasWifi) {
            wifiName
        } else {
            // The phone reports the SSID wrapped in quotes, so a value like "\"cam-01\"" becomes
            // cam-01 here.
            AppUtils.getWiFiSsid().replace("\"", "")
        }
        binding.tvWifiName.text = wifiName

        // Online devices are judged by firmware info, which may arrive later and redraw the screen
        // again.
        if (CameraManager.getInstance().getDeviceOnlineStatus()) {
            onOnlineListener()
        } else {
            // When hasWifi is false, wifiName is the current SSID without its quotes, which is
            // always contained in the quoted SSID. In that case only the model check below
            // decides.
            if (AppUtils.getWiFiSsid()!!.contains(wifiName.toString())) {
                if (AppUtils.getWiFiSsid().contains(DeviceModels.ddlModel)||AppUtils.getWiFiSsid().contains(DeviceModels.dzModel)) {
                    // Set directly here, while showDisconnected clears the flag inside
                    // runOnUiThread.
                    connected = true
                    showConnected()
                } else {
                    showDisconnected()
                }

            } else {
                showDisconnected()
            }
        }
        Log.d("TAG", "onResume: aaaaaaaaaaaaa" + AppUtils.getWiFiSsid() + wifiName)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvWifiJunp -> {
                //跳转到WIFI连接界面
                val intent = Intent((Settings.ACTION_WIFI_SETTINGS))
                // No result is read here. Leaving settings brings the screen back through
                // onResume, which checks the connection again.
                startActivityForResult(intent, 100)
            }
            R.id.title_bar_back_iv -> {
                finish()
            }
            R.id.iv_right -> {
                // Passes the SSID that is currently shown, which may have been overwritten by
                // firmware info.
                AboutActivity.Launcher.start(this, wifiName)

            }
            R.id.llPhoto -> {
                //打开相册
                DangdangliAlbumActivity.launch(this, wifiName)
            }
            R.id.rlStart -> {
                // The flag may be stale until the next onResume or device callback updates it.
                if (connected) {
                    requestPermissions()
                } else {
                    showLongToast(resources.getString(R.string.main_link_none))
                }

            }
        }
    }

    /**
     * 请求权限
     */
    fun requestPermissions() {
        // A new requester is created on every tap, replacing any earlier one.
        permissionRequest = PermissionRequester(this)
        permissionRequest!!.requestEachCombined(
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION//需要申请的权限
        ).subscribe { permission: PermissionResult ->
                Log.e(
                    "TAG",
                    "checkPermissionRequestEachCombined--:-permission-:" + permission.name + "---------------" + permission.granted
                )
                // The combined result is granted only when all four permissions are granted.
                if (permission.granted) {
                    Log.e(
                        "TAG",
                        "checkPermissionRequestEachCombined1111--:-permission-:" + permission.name + "---------------"
                    )
                    // Finishing removes this screen, so going back from the playing screen does
                    // not return here.
                    PlayingActivity.launch(this@DeviceActivity, wifiName)
                    finish()
                } else if (permission.shouldShowRationale) {
                    Log.e(
                        "TAG",
                        "checkPermissionRequestEachCombined--:-permission-:" + permission.name + "---------------"
                    )
                    // Even after a denial that can still be asked again, the user is told and
                    // playback still opens.
                    showShortToast(getString(R.string.permission_cancel))
                    PlayingActivity.launch(this@DeviceActivity, wifiName)
                    finish()
                } else {
                    // Reached when the permissions are neither granted nor eligible for a
                    // rationale. The dialog lets the user continue anyway or open the app's
                    // settings page.
                    AlertDialog.Builder(this@DeviceActivity)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.permission))
                        .setPositiveButton(
                            getString(R.string.dialog_use)
                        ) { dialog, which ->
                            PlayingActivity.launch(this@DeviceActivity, wifiName)
                            dialog.dismiss()
                            finish()
                        }
                        .setNegativeButton(
                            getString(R.string.permission_set)
                        ) { dialog, which ->
                            val intent = AppUtils.getAppDetailSettingIntent(this@DeviceActivity)
                            // This button opens settings without finishing, so the dialog's choice
                            // can be made again after returning.
                            startActivity(intent)
                        }.show()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both camera observers are removed so callbacks do not reach this activity after it is
        // destroyed.
        CameraManager.getInstance().removeEventObserverListenser(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, this)
        CameraManager.getInstance().removeEventObserverListenser(CameraConstant.EVENT_FW_INFO, this)
        Realm.getDefaultInstance().close()
    }

    override fun onOnlineListener() {
        // apply returns the info itself, so the fallback runs only when no firmware info is
        // cached. The asynchronous request then answers through onOnAcceptFwInfoListener.
        CameraManager.getInstance().getDeviceFirmInfo()?.apply {
            handleFirmInfo(this)
        }?:CameraManager.getInstance().acceptFwInfo(this)
    }

    override fun onOnAcceptFwInfoListener(isSuccessful: Boolean, cameraFirmInfo: CameraFirmInfo?) {
        // Failed or empty replies are ignored, which leaves the screen in whatever state onResume
        // drew.
        if (isSuccessful && null != cameraFirmInfo) {
            handleFirmInfo(cameraFirmInfo)
        }
    }

    private fun handleFirmInfo(deviceFirmInfo: CameraFirmInfo) {
        // The device's own SSID replaces the passed or phone-reported name, and is later shown and
        // passed on.
        wifiName = deviceFirmInfo.getssid()
        // Only SSIDs containing one of the two model markers count as a supported device. Any
        // other SSID shows as disconnected even while the device is online.
        if (deviceFirmInfo.getssid().contains(DeviceModels.ddlModel)||deviceFirmInfo.getssid().contains(DeviceModels.dzModel)) {
            connected = true
            val bean = DeviceEntity()
            bean.setLink(true)
            bean.device = deviceFirmInfo.getproduct()
            bean.deviceName = getString(R.string.device_name)
            bean.deviceWifi = wifiName
            // The device record is stored through RealmManager on the UI thread, the same as the
            // view updates, because this path can be entered from a camera callback.
            runOnUiThread {
                RealmManager.findOrCreateDevice(bean)
            }
            showConnected()

        } else {
            showDisconnected()
        }
    }

    private fun showConnected() {
        // Wraps every view change because callers include camera callbacks as well as onResume.
        runOnUiThread {
            binding.tvWifiName.text = wifiName
            binding.ivWifi.setImageDrawable(resources.getDrawable(R.drawable.ic_wifi_link))
            binding.tvWifiJunp.text = getString(R.string.main_link)
            binding.tvWifiJunp.setTextColor(resources.getColor(R.color.color_00BF3B))

            binding.rlStart.setBackgroundResource(R.drawable.shape_backgroud_blue)
            binding.ivStart.setImageDrawable(resources.getDrawable(R.drawable.ic_start_device))
            binding.tvStart.setTextColor(resources.getColor(R.color.white))
        }

    }

    private fun showDisconnected() {
        runOnUiThread {
            // The flag is cleared only when this block runs, not at the moment of the call.
            connected = false
            binding.ivWifi.setImageDrawable(
                resources.getDrawable(R.drawable.ic_wifi_none)
            )
            binding.tvWifiJunp.text = resources.getString(R.string.main_link_none)
            binding.tvWifiJunp.setTextColor(resources.getColor(R.color.color_1890FF))

            binding.rlStart.setBackgroundResource(R.drawable.shape_backgroud_white)
            binding.ivStart.setImageDrawable(resources.getDrawable(R.drawable.ic_start_none))
            binding.tvStart.setTextColor(resources.getColor(R.color.color_B3B7C9))
        }

    }

    /**
     * Going offline switches the screen to its disconnected look and blocks the start button.
     */
    override fun onOfflineListener() {
        showDisconnected()
    }

    /**
     * Connecting, connect errors and device updates cause no UI change here.
     */
    override fun onConnectingListener() {
    }

    override fun onConnectErrorListener(error: Int) {
    }

    override fun onUpdataDeviceListener() {

    }

    companion object Launcher {
        fun start(context: Context?) {
            // Like the other start, a null context starts nothing and sends no extras.
            if (context == null) return
            val intent = IntentUtils.newIntent(context, DeviceActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Use this form to make the screen keep the given wifiName instead of reading the phone's
         * SSID.
         */
        fun start(context: Context?, wifiName: String, isHaswifi: Boolean) {
            if (context == null) return
            val intent = IntentUtils.newIntent(context, DeviceActivity::class.java)
            intent.putExtra("wifiName", wifiName)
            intent.putExtra("isHaswifi", isHaswifi)
            context.startActivity(intent)
        }
    }
}
