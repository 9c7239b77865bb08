/*
 * Base for the status bar styles an activity can apply. Each subtype implements effect to change
 * the activity's window, and the companion object holds shared preset instances. Each preset is a
 * single object, so changing one of its var fields, such as lightMode, changes it for every user
 * of that preset. from maps a stored name back to a preset. DEFAULT is reassignable and starts as
 * TRANS_LIGHT.
 */
package com.brivaza.base.ui

import androidx.fragment.app.FragmentActivity

abstract class StatusBarType(val name: String) {

    companion object {
        /**
         * NONE leaves the window untouched.
         */
        val NONE: StatusBarType = object : StatusBarType("NONE") {
            override fun effect(activity: FragmentActivity) {
            }
        }
        val FULL_SCREEN: FullScreenStatusBarType = FullScreenStatusBarType("FULL_SCREEN")

        val FULL_SCREEN_VARIANT: FullScreenStatusBarVariantType =
            FullScreenStatusBarVariantType("FULL_SCREEN_VARIANT")

        val PRIMARY: NormalStatusBarType = NormalStatusBarType("PRIMARY")

        val TRANS: TransStatusBarType =
            TransStatusBarType("TRANS", false, true)

        val TRANS_LIGHT: TransStatusBarType =
            TransStatusBarType("TRANS_LIGHT", true, true)

        val TRANS_NO_PADDING =
            TransStatusBarType(
                "TRANS_NO_PADDING",
                false,
                false
            )

        val TRANS_LIGHT_NO_PADDING =
            TransStatusBarType(
                "TRANS_LIGHT_NO_PADDING",
                true,
                false
            )

        var DEFAULT: TransStatusBarType = TRANS_LIGHT


        /**
         * Only PRIMARY and the four TRANS presets are matched. Null, an unknown name, NONE,
         * FULL_SCREEN and FULL_SCREEN_VARIANT all give null. For example, from("TRANS_LIGHT")
         * returns the shared TRANS_LIGHT instance.
         */
        fun from(name: String?): StatusBarType? {
            when (name) {
                PRIMARY.typeName -> return PRIMARY
                TRANS.typeName -> return TRANS
                TRANS_LIGHT.typeName -> return TRANS_LIGHT
                TRANS_NO_PADDING.typeName -> return TRANS_NO_PADDING
                TRANS_LIGHT_NO_PADDING.typeName -> return TRANS_LIGHT_NO_PADDING
            }
            return null
        }
    }

    /**
     * Returns the same string as name, and that is what from compares against.
     */
    val typeName: String
        get() = name

    abstract fun effect(activity: FragmentActivity)

}
