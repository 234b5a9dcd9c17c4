// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: the interface of the proxy
// subclasses Realm generates for managed objects. This stand-in stores plain model objects and
// generates no proxies, so no model instance implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
