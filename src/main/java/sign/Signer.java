package sign;

/**
 * Builds the text of an account-deletion request: the given prefix followed by the user id.
 */
public class Signer {

    public static String sign(String prefix, long userId) {
        return prefix + userId;
    }
}
