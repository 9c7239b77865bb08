/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.brivaza.image_picker;

public final class R$menu {
}
