package com.brivaza.adbase.base

/**
 * info holds a short failure label; message holds optional detail.
 */
class AdErr(val info: String, val message: String?) {
}
