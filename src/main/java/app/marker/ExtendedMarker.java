package app.marker;

import kotlin.h_2;

/**
 * 扩展标记
 */
@h_2
public interface ExtendedMarker extends Marker {
}
