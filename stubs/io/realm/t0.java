// Stand-in for the accessor interface Realm's annotation processor generates for
// bean/MediaEntity (shortened name t0): the realmGet$/realmSet$ pairs MediaEntity overrides.
package io.realm;

public interface t0 {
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
