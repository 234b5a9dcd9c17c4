package com.jaltador.blackhead.util;

import com.jaltador.blackhead.bean.AlbumEntity;
import com.jaltador.blackhead.bean.DeviceEntity;
import com.jaltador.blackhead.bean.MediaEntity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Realm reads and writes: saved devices (one per Wi-Fi name), captured media per Wi-Fi
 * name (type 1 photo, 2 video) and the album counts kept under wifiName + "Video" and
 * wifiName + "Photo". Lists handed out are detached copies, so they stay usable after the realm
 * closes.
 */
public class RealmManager {

    /** Every saved device in the order found; an ArrayList the caller may extend. */
    public static List<DeviceEntity> queryDevices() {
        // Closing the realm on return is why results are detached with copyFromRealm before
        // leaving the block.
        try (Realm realm = Realm.getDefaultInstance()) {
            return new ArrayList<>(realm.copyFromRealm(realm.where(DeviceEntity.class).findAll()));
        }
    }

    /** Saves the device unless one with the same Wi-Fi name is already saved. */
    public static void findOrCreateDevice(DeviceEntity device) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // The lookup and the insert share one write transaction, so no other write can
                // come between them.
                if (r.where(DeviceEntity.class).equalTo("deviceWifi", device.getDeviceWifi()).findFirst() == null) {
                    r.copyToRealm(device);
                }
            });
        }
    }

    /**
     * Inserts without a lookup; unlike devices, media entries are not checked for an existing one.
     */
    public static void saveMedia(MediaEntity media) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealm(media));
        }
    }

    public static List<MediaEntity> queryMediaByWifi(String wifiName, int type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Both the Wi-Fi name and the type must match; no match gives an empty list, not null.
            return realm.copyFromRealm(realm.where(MediaEntity.class)
                    .equalTo("wifiName", wifiName).equalTo("type", type).findAll());
        }
    }

    public static void deleteMediaByFileName(String fileName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Removes every entry with this file name, whatever its Wi-Fi name or type; no match
            // deletes nothing.
            realm.executeTransaction(r ->
                    r.where(MediaEntity.class).equalTo("fileName", fileName).findAll().deleteAllFromRealm());
        }
    }

    public static void incrementAlbumCount(String albumName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Creation and increment run in one transaction, so the first call stores the
                // album with count 1 (new albums start at 0).
                AlbumEntity album = findOrCreateAlbum(r, albumName);
                album.setCount(album.getCount() + 1);
            });
        }
    }

    public static void setAlbumCount(String albumName, int count) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Creates the album if absent, then overwrites its count.
            realm.executeTransaction(r -> findOrCreateAlbum(r, albumName).setCount(count));
        }
    }

    /** The device's two albums for the album screen, video first, then photo, with their counts. */
    public static List<AlbumEntity> queryAlbums(String wifiName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<AlbumEntity> albums = new ArrayList<>();
            for (String albumName : new String[]{wifiName + "Video", wifiName + "Photo"}) {
                AlbumEntity album = realm.where(AlbumEntity.class).equalTo("albumName", albumName).findFirst();
                // A missing album is shown as a new, unsaved one with count 0, so the list always
                // has two entries.
                albums.add(album != null ? realm.copyFromRealm(album) : newAlbum(albumName));
            }
            return albums;
        }
    }

    private static AlbumEntity findOrCreateAlbum(Realm realm, String albumName) {
        AlbumEntity album = realm.where(AlbumEntity.class).equalTo("albumName", albumName).findFirst();
        // Either branch returns a managed object, so the caller's setCount is written inside its
        // transaction.
        return album != null ? album : realm.copyToRealm(newAlbum(albumName));
    }

    /** The video album gets id 0 (AlbumAdapter draws its cover from a video), the photo album id 1. */
    private static AlbumEntity newAlbum(String albumName) {
        // Any name ending in "Video" gets 2 and other names get 1, matching the media types; every
        // new album starts at count 0.
        boolean video = albumName.endsWith("Video");
        return new AlbumEntity(video ? 0 : 1, albumName, video ? 2 : 1, 0);
    }
}
