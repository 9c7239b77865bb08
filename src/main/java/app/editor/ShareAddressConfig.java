package app.editor;

/**
 * The "shareAddress" config from the server: the address appended to the app's share text.
 */
public class ShareAddressConfig {
    public String address;
}
