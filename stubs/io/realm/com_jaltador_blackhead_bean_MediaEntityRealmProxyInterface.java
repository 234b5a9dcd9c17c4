// Stand-in for the accessor interface Realm's annotation processor generates for
// bean/MediaEntity: the realmGet$/realmSet$ pairs MediaEntity overrides.
package io.realm;

public interface com_jaltador_blackhead_bean_MediaEntityRealmProxyInterface {
    int realmGet$albumId();

    String realmGet$fileName();

    int realmGet$mediaId();

    String realmGet$path();

    long realmGet$timestamp();

    int realmGet$type();

    String realmGet$wifiName();

    void realmSet$albumId(int albumId);

    void realmSet$fileName(String fileName);

    void realmSet$mediaId(int mediaId);

    void realmSet$path(String path);

    void realmSet$timestamp(long timestamp);

    void realmSet$type(int type);

    void realmSet$wifiName(String wifiName);
}
