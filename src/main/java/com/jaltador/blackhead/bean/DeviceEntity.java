/*
 * Realm model for a device: an identifier string, a link flag, a display name and a Wi-Fi name. It
 * is not Serializable and has only a no-argument constructor, so instances are filled in through
 * the setters after creation.
 */
package com.jaltador.blackhead.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_jaltador_blackhead_bean_DeviceEntityRealmProxyInterface;

/**
 * Realm model; the public getters and setters only forward to the realmGet$/realmSet$ pairs of its
 * proxy interface.
 */
public class DeviceEntity extends RealmObject implements com_jaltador_blackhead_bean_DeviceEntityRealmProxyInterface {
    /**
     * Backing fields for unmanaged instances. On a managed proxy the overridden accessors bypass
     * them and the values live in Realm.
     */
    private String device;
    private boolean link;
    private String deviceName;
    private String deviceWifi;

    public DeviceEntity() {
        // Context injection applies only when this is a managed proxy. A plain new DeviceEntity()
        // skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceWifi() {
        return realmGet$deviceWifi();
    }

    public void setDeviceWifi(String deviceWifi) {
        realmSet$deviceWifi(deviceWifi);
    }

    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
    }

    public String getDevice() {
        return realmGet$device();
    }

    public void setDevice(String device) {
        realmSet$device(device);
    }

    /**
     * The link flag has no public getter; its value is only readable through realmGet$link().
     */
    public void setLink(boolean link) {
        realmSet$link(link);
    }

    // field accessors required by the Realm proxy interface

    @Override
    public String realmGet$deviceWifi() {
        return deviceWifi;
    }

    @Override
    public String realmGet$device() {
        return device;
    }

    @Override
    public boolean realmGet$link() {
        return link;
    }

    @Override
    public void realmSet$device(String device) {
        // Setters assign with no checks, so null strings are stored as given.
        this.device = device;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void realmSet$link(boolean link) {
        this.link = link;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public void realmSet$deviceWifi(String deviceWifi) {
        this.deviceWifi = deviceWifi;
    }
}
