// Stand-in for Realm Java's io.realm.RealmObject: the base class of the app's model classes
// (bean/DeviceEntity, MediaEntity, AlbumEntity). Realm reads and writes their fields.
package io.realm;

public abstract class RealmObject {
}
