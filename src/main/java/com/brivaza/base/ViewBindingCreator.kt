/*
 * Inflates ViewBinding classes by reflection. An implementer's inflate finds the binding type
 * among the type arguments of its generic superclass, then calls that binding's static
 * inflate(LayoutInflater, ViewGroup, Boolean). The reified overload skips the superclass lookup
 * when the type is known where it is called.
 */
package com.brivaza.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

interface ViewBindingCreator<VB : ViewBinding> {

    /**
     * javaClass is the implementing class at runtime, so the binding must be a type argument of
     * that class's direct superclass, not of this interface.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB {
        return inflateVBFromOwner(javaClass, inflater, container, attachToParent)
    }

    companion object {
        /**
         * 获取类泛型定义中的 ViewBinding
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : ViewBinding> inflateVBFromOwner(
            clazz: Class<*>,
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): T {
            // Only type arguments that are concrete classes implementing ViewBinding match, and
            // the first one is used. A superclass with no type arguments, or no match, ends in an
            // exception.
            val type = (clazz.genericSuperclass as ParameterizedType?)?.actualTypeArguments!!
                .find { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>
            return inflateVB(type as Class<T>, inflater, container, attachToParent)
        }

        /**
         * 获取className ViewBinding 实例
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : ViewBinding> inflateVB(
            clazz: Class<T>,
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): T {
            // Boolean::class.java is the primitive boolean here, which matches the static inflate
            // method that view binding generates. invoke below passes null as the receiver because
            // that method is static.
            val inflateMethod = clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            return inflateMethod.invoke(null, inflater, container, attachToParent) as T
        }

        inline fun <reified T : ViewBinding> inflateVB(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): T {
            return inflateVB(
                T::class.java,
                inflater,
                container,
                attachToParent
            )
        }
    }

}
