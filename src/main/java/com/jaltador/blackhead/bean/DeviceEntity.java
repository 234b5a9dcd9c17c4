package com.jaltador.blackhead.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s0;

/**
 * Realm model whose proxy interface uses single-letter accessors; the public getters and setters
 * only forward to them.
 */
public class DeviceEntity extends RealmObject implements s0 {
    private String device;
    private boolean link;
    private String deviceName;
    private String deviceWifi;

    public DeviceEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Maps to a(); keep these pairings in step with the proxy interface, since a mismatched letter
     * swaps fields silently.
     */
    public String getDeviceWifi() {
        return a();
    }

    public void setDeviceWifi(String deviceWifi) {
        h(deviceWifi);
    }

    public String getDeviceName() {
        return g();
    }

    public void setDeviceName(String deviceName) {
        e(deviceName);
    }

    public String getDevice() {
        return b();
    }

    public void setDevice(String device) {
        d(device);
    }

    /**
     * The link flag has no public getter; its value is only readable through c().
     */
    public void setLink(boolean link) {
        f(link);
    }

    // field accessors required by the Realm proxy interface

    @Override
    public String a() {
        return deviceWifi;
    }

    @Override
    public String b() {
        return device;
    }

    @Override
    public boolean c() {
        return link;
    }

    @Override
    public void d(String device) {
        this.device = device;
    }

    @Override
    public void e(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void f(boolean link) {
        this.link = link;
    }

    @Override
    public String g() {
        return deviceName;
    }

    @Override
    public void h(String deviceWifi) {
        this.deviceWifi = deviceWifi;
    }
}
