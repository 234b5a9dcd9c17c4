/*
 * Plain holder for camera firmware fields filled through setters; only ssid and product can be
 * read back, through the lowercase getssid and getproduct.
 */
package com.example.i4seasoncameralib.cameramanager.bean;

/**
 * 相机固件信息：Wi-Fi名称、版本、厂商、产品、license、序列号
 */
public class CameraFirmInfo {

    private String ssid;
    private String version;
    private String vendor;
    private String product;
    private byte[] license;
    private String sn;

    public String getssid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getproduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Keeps the caller's array itself, so later changes to it show here.
     */
    public void setLicense(byte[] license) {
        this.license = license;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
