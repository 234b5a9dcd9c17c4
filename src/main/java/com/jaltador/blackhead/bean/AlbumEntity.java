/*
 * Realm model for an album: an id, a name, a type code and a count. The public getters and setters
 * only forward to the realmGet$/realmSet$ pairs of the proxy interface, which read and write the
 * plain fields here. For a Realm-managed proxy subclass those accessors are overridden, so values
 * go to the database instead. Being Serializable, an instance can be placed in an Intent or
 * Bundle.
 */
package com.jaltador.blackhead.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_jaltador_blackhead_bean_AlbumEntityRealmProxyInterface;

import java.io.Serializable;

public class AlbumEntity extends RealmObject implements Serializable, com_jaltador_blackhead_bean_AlbumEntityRealmProxyInterface {
    private int albumId;
    private String albumName;
    private int albumType;
    private int count;

    public AlbumEntity() {
        // Only a managed proxy instance is a RealmObjectProxy. For it, the object context is
        // injected before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AlbumEntity(int albumId, String albumName, int albumType, int count) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go through realmSet$ rather than the fields, so a managed proxy would route them
        // into Realm. The order of the four calls has no effect.
        realmSet$albumName(albumName);
        realmSet$albumType(albumType);
        realmSet$count(count);
        realmSet$albumId(albumId);
    }

    public int getAlbumId() {
        return realmGet$albumId();
    }

    public void setAlbumId(int albumId) {
        realmSet$albumId(albumId);
    }

    public String getAlbumName() {
        return realmGet$albumName();
    }

    public void setAlbumName(String albumName) {
        realmSet$albumName(albumName);
    }

    public int getAlbumType() {
        return realmGet$albumType();
    }

    public void setAlbumType(int albumType) {
        realmSet$albumType(albumType);
    }

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    @Override
    public String toString() {
        // Reads go through realmGet$, so a managed object prints its stored values rather than the
        // unused plain fields.
        return "AlbumEntity{" +
                "albumId=" + realmGet$albumId() +
                ", albumName='" + realmGet$albumName() + '\'' +
                ", albumType=" + realmGet$albumType() +
                ", count=" + realmGet$count() +
                '}';
    }

    /**
     * Plain-field accessors. For an unmanaged instance, these fields are the only storage.
     */
    @Override
    public int realmGet$albumId() {
        return albumId;
    }

    @Override
    public String realmGet$albumName() {
        return albumName;
    }

    @Override
    public int realmGet$albumType() {
        return albumType;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$albumId(int albumId) {
        this.albumId = albumId;
    }

    @Override
    public void realmSet$albumName(String albumName) {
        this.albumName = albumName;
    }

    @Override
    public void realmSet$albumType(int albumType) {
        this.albumType = albumType;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }
}
