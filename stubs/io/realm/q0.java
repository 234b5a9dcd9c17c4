// Stand-in for the accessor interface Realm's annotation processor generates for
// bean/AlbumEntity (shortened name q0): the realmGet$/realmSet$ pairs AlbumEntity overrides.
package io.realm;

public interface q0 {
    int realmGet$albumId();

    String realmGet$albumName();

    int realmGet$albumType();

    int realmGet$count();

    void realmSet$albumId(int albumId);

    void realmSet$albumName(String albumName);

    void realmSet$albumType(int albumType);

    void realmSet$count(int count);
}
