/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.brivaza.pay;

public final class R$xml {
}
