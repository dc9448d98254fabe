package app.marker;


/**
 * 扩展标记
 */
public interface ExtendedMarker extends Marker {
}
