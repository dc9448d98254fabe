/*
 * Declares no members, so an implementing type gains only this type for instanceof checks.
 */
package app.marker;


public interface Marker {
}
