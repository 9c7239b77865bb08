package com.cs.encoder;

/**
 * GIF frame disposal methods, in the order of their values in the graphic control extension
 * (the ordinal is written as the 3-bit disposal field).
 */
public enum DisposalMethod {
    UNSPECIFIED,
    DO_NOT_DISPOSE,
    RESTORE_TO_BACKGROUND,
    RESTORE_TO_PREVIOUS
}
