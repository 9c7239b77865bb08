/*
 * Ad network kinds, each holding the string AdUtils.getAdnType returns.
 */
package com.brivaza.adbase

enum class AdnType(val type: String) {

    CJS("csj"), GDT("gdt");

}
