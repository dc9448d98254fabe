package app.marker;

import kotlin.h_2;

/**
 * Empty interface that only tags implementing types; it declares no methods.
 */
@h_2
public interface Marker {
}
