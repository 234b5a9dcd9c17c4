// Stand-in for the accessor interface Realm's annotation processor generates for
// bean/DeviceEntity: the realmGet$/realmSet$ pairs DeviceEntity overrides.
package io.realm;

public interface com_jaltador_blackhead_bean_DeviceEntityRealmProxyInterface {
    String realmGet$deviceWifi();

    String realmGet$device();

    boolean realmGet$link();

    void realmSet$device(String device);

    void realmSet$deviceName(String deviceName);

    void realmSet$link(boolean link);

    String realmGet$deviceName();

    void realmSet$deviceWifi(String deviceWifi);
}
