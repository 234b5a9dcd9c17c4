/*
 * Binds each DeviceEntity into an item_device row that shows its name, its Wi-Fi and a linked or
 * not-linked label. The label's text and color depend on whether the adapter's stored current
 * Wi-Fi string contains the item's Wi-Fi value. A last entry named with the main_add string is
 * drawn as the add layout instead of a device row.
 */
package com.jaltador.blackhead.adapter

import android.util.Log
import androidx.core.content.ContextCompat
import com.jaltador.blackhead.R
import com.jaltador.blackhead.bean.DeviceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DeviceAdapter(list: MutableList<DeviceEntity>) :
    BaseQuickAdapter<DeviceEntity, BaseViewHolder>(R.layout.item_device, list) {

    private var currentWifi: String = ""

    override fun convert(holder: BaseViewHolder, item: DeviceEntity) {

        Log.d("TAG", "convert: aaaaaaaaa$currentWifi")

        holder.setText(R.id.tvDeviceName, item.deviceName)
            .setText(R.id.tvDevice, item.deviceWifi)

        // This is a substring match, not equality: with currentWifi "Home-5G", an item whose
        // deviceWifi is "Home" also shows as linked.
        if (currentWifi.contains(item.deviceWifi)) {
            holder.setText(R.id.tvDeviceLink, context.getString(R.string.main_link))
            holder.setTextColor(
                R.id.tvDeviceLink, ContextCompat.getColor(context, R.color.color_00BF3B)
            )
        } else {
            holder.setText(R.id.tvDeviceLink, context.getString(R.string.main_link_none))
            holder.setTextColor(
                R.id.tvDeviceLink, ContextCompat.getColor(context, R.color.color_B3B7C9)
            )
        }

        if (item.deviceName.equals(context.getString(R.string.main_add)) && holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.rlItem, true)
            holder.setGone(R.id.rlAdd, false)
        } else {
            holder.setGone(R.id.rlItem, false)
            holder.setGone(R.id.rlAdd, true)
        }
    }

    /**
     * This only stores the value; rows already drawn keep their label until they are bound again.
     */
    fun setCurrentSsid(currentWifi: String) {
        this.currentWifi = currentWifi
    }
}
