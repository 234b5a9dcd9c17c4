/*
 * An empty interface with no members, so implementing it adds no methods.
 */
package com.chad.library.adapter.base.callback;

public interface BaseAdapterMarker {
}
