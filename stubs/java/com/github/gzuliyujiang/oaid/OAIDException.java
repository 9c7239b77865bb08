// Stand-in for the OAID library (not served here; see IGetter): the error handed to
// IGetter.onOAIDGetError.
package com.github.gzuliyujiang.oaid;

public class OAIDException extends RuntimeException {

    public OAIDException(String message) {
        super(message);
    }
}
