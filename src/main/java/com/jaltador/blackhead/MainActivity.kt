/*
 * The home screen loads stored devices from Realm into a two-column grid, appends an "add" tile
 * after the real entries, and tells the adapter which SSID is current. On create it registers as
 * the camera manager's offline listener. On every resume it reloads the list and chooses the
 * online or offline path from the manager's status or, failing that, from the phone's Wi-Fi name.
 * The online path takes the SSID from cached firmware info or requests it, and the firmware
 * callback re-enters that path. A second back press within two seconds finishes the activity and
 * ends the process in onDestroy.
 */
package com.jaltador.blackhead

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jaltador.blackhead.adapter.DeviceAdapter
import com.jaltador.blackhead.base.AppActivity
import com.jaltador.blackhead.bean.DeviceEntity
import com.jaltador.blackhead.databinding.ActivityMainBinding
import com.jaltador.blackhead.ui.device.DeviceActivity
import com.jaltador.blackhead.util.AppUtils
import com.jaltador.blackhead.util.DeviceModels
import com.jaltador.blackhead.util.RealmManager
import com.jaltador.blackhead.util.ScreenUtils
import com.jaltador.blackhead.widget.SpaceItemDecoration
import com.example.i4seasoncameralib.cameramanager.CameraManager
import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver
import io.realm.Realm
import util.IntentUtils

/*
 * @Description:首页
 */
class MainActivity  : AppActivity<ActivityMainBinding>(),CameraEventObserver.OfflineListener,
    CameraEventObserver.OnAcceptFwInfoListener{
    var deviceList: ArrayList<DeviceEntity> = ArrayList()
        private set

    private var wifiSsid = ""
    /**
     * 列表适配器
     */
    lateinit var mRecyclerAdapter: DeviceAdapter


    /**
     * Starts at zero, so the first press is always outside the window and only shows the hint.
     */
    private var lastBackPressedTime: Long = 0

    /**
     * Set only by a confirming back press; onDestroy reads it to decide whether to kill the
     * process.
     */
    private var exitRequested = false

    /**
     * 添加设备
     */
    private var addDeviceBean: DeviceEntity = DeviceEntity()


    companion object{
        // A null context is ignored; otherwise the activity starts with an intent built by
        // IntentUtils.
        fun start(context: Context?) {
            if (context == null) return
            val intent = IntentUtils.newIntent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onItemClick(activity: MainActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast throws if the adapter holds anything but DeviceEntity. Items whose Wi-Fi
            // contains either model string open DeviceActivity for that Wi-Fi with the flag true,
            // and all others open it with no arguments.
            val mDeviceBean = adapter.getItem(position) as DeviceEntity
            if (mDeviceBean.getDeviceWifi()
                    .contains(DeviceModels.ddlModel) || mDeviceBean.getDeviceWifi()
                    .contains(DeviceModels.dzModel)
            ) {
                DeviceActivity.start(activity, mDeviceBean.getDeviceWifi(), true)
            } else {
                DeviceActivity.start(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 将当前Activity注册为设备连接状态监听，使其能够接收设备连接回调
        CameraManager.getInstance().setOnOfflineListener(this)

        // The adapter is lateinit, so it has to exist before onResume refreshes the list and the
        // camera callbacks touch it.
        initRecyclerView()

        binding.ivAdd.setOnClickListener(){
            DeviceActivity.start(this@MainActivity)
            Log.d("TAG", "onCreate: "+deviceList.size)
        }
        binding.ivAddnone.setOnClickListener(){
            DeviceActivity.start(this@MainActivity)
        }

    }

    override fun onResume() {
        super.onResume()

        refreshDeviceList()
        // The manager's own status wins. Otherwise the phone counts as online when its SSID
        // contains the last recorded SSID and one of the two model strings. Each !! assumes
        // getWiFiSsid returns non-null.
        val isOnline = CameraManager.getInstance().getDeviceOnlineStatus()
        if (isOnline) {
            onOnlineListener()

        } else if (AppUtils.getWiFiSsid()!!.contains(wifiSsid) &&
            (AppUtils.getWiFiSsid()!!
                .contains(DeviceModels.ddlModel) || AppUtils.getWiFiSsid()!!
                .contains(DeviceModels.dzModel))
        ) {
            onOnlineListener()
        } else {
            onOfflineListener()
        }
        Log.d("TAG", "onResume: "+CameraManager.getInstance().getDeviceOnlineStatus())

    }

    fun refreshDeviceList() {
        // This replaces the list the adapter was built with, so the new list has to be handed over
        // with setNewInstance.
        deviceList = RealmManager.queryDevices() as ArrayList<DeviceEntity>

        // With at least one stored device, the grid and the corner add button show; with none,
        // only the large add button shows.
        if (deviceList.size > 0) {
            mRecyclerAdapter.setNewInstance(deviceList)
            mRecyclerAdapter.notifyDataSetChanged()
            binding.rvData.setVisibility(android.view.View.VISIBLE)
            binding.ivAdd.setVisibility(android.view.View.VISIBLE)
            binding.ivAddnone.setVisibility(android.view.View.GONE)
            // One DeviceEntity, with Wi-Fi, device and name all set to the add label, serves as
            // the add tile.
            addDeviceBean.setDeviceWifi(this.getString(R.string.main_add))
            addDeviceBean.setDevice(this.getString(R.string.main_add))
            addDeviceBean.setDeviceName(this.getString(R.string.main_add))
            // Index size appends at the end: with 3 devices the tile goes in at index 3, giving 4
            // items.
            deviceList.add(deviceList.size, addDeviceBean)
        } else {
            binding.ivAddnone.setVisibility(android.view.View.VISIBLE)
            binding.rvData.setVisibility(android.view.View.GONE)
            binding.ivAdd.setVisibility(android.view.View.GONE)
        }
        mRecyclerAdapter.notifyDataSetChanged()

    }

    /**
     * 初始化列表
     */
    fun initRecyclerView() {
        // Items are laid out two per row.
        binding.rvData.setLayoutManager(GridLayoutManager(this , 2))
        // 9 dp of item spacing, converted to pixels for the current screen.
        binding.rvData.addItemDecoration(SpaceItemDecoration(ScreenUtils.dpToPx(9)))
        // The adapter is built over the initial empty list; refreshDeviceList later hands it the
        // queried list.
        mRecyclerAdapter = DeviceAdapter(deviceList)
        mRecyclerAdapter.setCurrentSsid(wifiSsid)
        binding.rvData.setAdapter(mRecyclerAdapter)
        mRecyclerAdapter.setOnItemClickListener(ItemClickListener(this))
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }


    /**
     * 资源释放
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from both event types: the online/offline changes registered in
        // onCreate and the firmware-info request made by onOnlineListener.
        CameraManager.getInstance().removeEventObserverListenser(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, this)
        CameraManager.getInstance().removeEventObserverListenser(CameraConstant.EVENT_FW_INFO, this)
        Realm.getDefaultInstance().close()
        // 用户确认退出时结束进程
        if (exitRequested) {
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    /**
     * 两次返回键间隔不超过 2s 时退出程序
     */
    override fun onBackPressed() {
        // Example: presses at 10000 ms and 11500 ms differ by 1500, so the second exits. A press
        // at 12500 after one at 10000 differs by 2500, so it only shows the hint again and resets
        // the time. A gap of exactly 2000 exits.
        if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
            showShortToast(resources.getString(R.string.double_click_exit))
            lastBackPressedTime = System.currentTimeMillis()
        } else {
            exitRequested = true
            super.onBackPressed()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOfflineListener() {
        // Nothing changes while the adapter is empty; otherwise the adapter's current SSID becomes
        // the phone's present network.
        if (mRecyclerAdapter.data.size > 0) {
            wifiSsid = AppUtils.getWiFiSsid()
            mRecyclerAdapter.setCurrentSsid(wifiSsid)
            mRecyclerAdapter.notifyDataSetChanged()
            Log.d("TAG", "onUpdataDeviceListener: aaaaaaaa"+ wifiSsid)
        }
    }

    override fun onConnectingListener() {

    }

    override fun onConnectErrorListener(errorCode: Int) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOnlineListener() {
        // Cached firmware info supplies the SSID when present. Otherwise the phone's Wi-Fi name is
        // used and firmware info is requested, and its callback runs this method again.
        val firmInfo = CameraManager.getInstance().getDeviceFirmInfo()
        if (firmInfo != null) {
            wifiSsid = firmInfo.getssid()
        } else {
            wifiSsid = AppUtils.getWiFiSsid()
            CameraManager.getInstance().acceptFwInfo(this)
        }
        if (mRecyclerAdapter.data.size > 0) {
            mRecyclerAdapter.setCurrentSsid(wifiSsid)
            // Posting puts the redraw in the view's queue on the main thread, since this method is
            // also entered from the firmware callback.
            binding.rvData.post { mRecyclerAdapter.notifyDataSetChanged() }
        }
        Log.d("TAG", "onOnlineListener: aaaaaaaa"+ wifiSsid+(firmInfo != null))

    }

    override fun onUpdataDeviceListener() {
    }

    override fun onOnAcceptFwInfoListener(isSuccessful: Boolean, cameraFirmInfo: CameraFirmInfo?) {
        // Only a successful reply that carries firmware info re-enters the online path, which
        // rereads the info from the manager rather than using this argument.
        if (isSuccessful) {
            if (cameraFirmInfo != null) {
                this.onOnlineListener()
            }
        }
    }



}
