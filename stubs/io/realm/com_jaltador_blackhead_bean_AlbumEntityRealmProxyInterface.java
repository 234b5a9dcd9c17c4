// Stand-in for the accessor interface Realm's annotation processor generates for
// bean/AlbumEntity: the realmGet$/realmSet$ pairs AlbumEntity overrides.
package io.realm;

public interface com_jaltador_blackhead_bean_AlbumEntityRealmProxyInterface {
    int realmGet$albumId();

    String realmGet$albumName();

    int realmGet$albumType();

    int realmGet$count();

    void realmSet$albumId(int albumId);

    void realmSet$albumName(String albumName);

    void realmSet$albumType(int albumType);

    void realmSet$count(int count);
}
