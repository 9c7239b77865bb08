package codec;

/**
 * The transparent entry of a palette. When enabled, pixels whose alpha is below half map to
 * index; a disabled transparency keeps index 0, which the encoder writes as "no transparent
 * colour".
 */
public class Transparency {
    public static final Transparency NONE = new Transparency(false, 0);

    public final boolean enabled;
    public final int index;

    public Transparency(boolean enabled, int index) {
        this.enabled = enabled;
        this.index = index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTransparent(int color) {
        return enabled && (color >>> 24) < 0x80;
    }
}
