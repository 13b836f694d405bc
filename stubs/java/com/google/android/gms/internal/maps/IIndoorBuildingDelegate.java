// Stand-in for the maps service's remote indoor building handle: opaque, no members are called.
package com.google.android.gms.internal.maps;

public final class IIndoorBuildingDelegate {
}
