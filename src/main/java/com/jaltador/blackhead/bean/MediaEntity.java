/*
 * Realm model for one captured media file: the album it belongs to, its path and file name, a type
 * code, a timestamp, the Wi-Fi name it came from and a mediaId. It keeps plain fields behind the
 * realmGet$/realmSet$ proxy accessors, and the public getters and setters forward to them. Because
 * it is Serializable, an instance can be put into an Intent or Bundle.
 */
package com.jaltador.blackhead.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_jaltador_blackhead_bean_MediaEntityRealmProxyInterface;

import java.io.Serializable;

public class MediaEntity extends RealmObject implements Serializable, com_jaltador_blackhead_bean_MediaEntityRealmProxyInterface {

    /**
     * The six-argument constructor does not set this, so it stays 0 until setMediaId is called.
     */
    private int mediaId;

    /**
     * Stored as a plain int that matches an album's id, not as a Realm relation. Nothing here
     * checks that such an album exists.
     */
    private int albumId;

    private String path;

    private String fileName;

    private int type;

    /**
     * Stored as a long, in whatever unit the caller passes in.
     */
    private long timestamp;

    private String wifiName;

    public MediaEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public MediaEntity(int albumId, String path, String fileName, int type, long timestamp, String wifiName) {
        // A managed proxy gets its context injected before the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Fills every field except mediaId. The values go through realmSet$, so a managed proxy
        // would receive them.
        realmSet$albumId(albumId);
        realmSet$path(path);
        realmSet$fileName(fileName);
        realmSet$type(type);
        realmSet$timestamp(timestamp);
        realmSet$wifiName(wifiName);
    }

    public String getWifiName() {
        return realmGet$wifiName();
    }

    public void setWifiName(String wifiName) {
        realmSet$wifiName(wifiName);
    }

    public int getMediaId() {
        return realmGet$mediaId();
    }

    public void setMediaId(int mediaId) {
        realmSet$mediaId(mediaId);
    }

    public int getAlbumId() {
        return realmGet$albumId();
    }

    public void setAlbumId(int albumId) {
        realmSet$albumId(albumId);
    }

    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public String toString() {
        // Built from realmGet$ reads, so a managed instance prints its stored values. Any unset
        // string field prints as null.
        return "MediaEntity{" +
                "mediaId=" + realmGet$mediaId() +
                ", albumId=" + realmGet$albumId() +
                ", path='" + realmGet$path() + '\'' +
                ", fileName='" + realmGet$fileName() + '\'' +
                ", type=" + realmGet$type() +
                ", timestamp=" + realmGet$timestamp() +
                ", wifiName='" + realmGet$wifiName() + '\'' +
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
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public int realmGet$mediaId() {
        return mediaId;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$wifiName() {
        return wifiName;
    }

    @Override
    public void realmSet$albumId(int albumId) {
        this.albumId = albumId;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$mediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$wifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
