package common;

/**
 * A marker interface without members, implemented by utility classes such as app.device.AppUtils.
 */
public interface Marker {
}
