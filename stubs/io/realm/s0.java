// Stand-in for the accessor interface Realm's annotation processor generates for
// bean/DeviceEntity (shortened name s0, with shortened accessor names): a/h deviceWifi,
// b/d device, c/f link, g/e deviceName.
package io.realm;

public interface s0 {
    String a();

    String b();

    boolean c();

    void d(String device);

    void e(String deviceName);

    void f(boolean link);

    String g();

    void h(String deviceWifi);
}
