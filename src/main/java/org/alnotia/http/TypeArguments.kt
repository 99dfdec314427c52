/*
 * Reads by reflection the type a class gives to a type parameter of a generic ancestor. of climbs
 * the superclass chain to base and binds each parameter it passes; substitute rewrites each
 * argument through the bindings found lower down.
 */
package org.alnotia.http

import com.squareup.moshi.Types
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Finds the type argument that a subclass gives to a generic base class, e.g. the `Model` of
 * `class X : HttpCallback<Model>()`, following type variables through the classes in between.
 */
object TypeArguments {

    @JvmStatic
    fun of(cls: Class<*>, base: Class<*>, index: Int = 0): Type {
        val vars = HashMap<TypeVariable<*>, Type>()
        var c: Class<*>? = cls
        while (c != null && c != base) {
            val sup = c.genericSuperclass
            val raw = c.superclass
            // Walking from the most derived class first lets parents use child bindings: for B :
            // A<String> and A<X> : RequestCallback<List<X>>, X gets String, then T gets
            // List<String>.
            if (sup is ParameterizedType && raw != null) {
                val params = raw.typeParameters
                val resolved = sup.actualTypeArguments.map { substitute(it, vars) }
                resolved.forEachIndexed { i, t -> vars[params[i]] = t }
            }
            c = raw
        }
        if (c == null) return Any::class.java
        // index must be below base's parameter count; a parameter left unbound, as after a raw
        // extends, gives Any.
        return vars[base.typeParameters[index]] ?: Any::class.java
    }

    /**
     * A variable without a binding falls back to its first bound; a wildcard becomes its lower
     * bound if it has one, else its upper one.
     */
    private fun substitute(t: Type, vars: Map<TypeVariable<*>, Type>): Type = when (t) {
        is TypeVariable<*> -> vars[t] ?: t.bounds.firstOrNull() ?: Any::class.java
        is ParameterizedType -> Types.newParameterizedTypeWithOwner(
            t.ownerType, t.rawType, *t.actualTypeArguments.map { substitute(it, vars) }.toTypedArray())
        is GenericArrayType -> Types.arrayOf(substitute(t.genericComponentType, vars))
        is WildcardType -> substitute(if (t.lowerBounds.isNotEmpty()) t.lowerBounds[0] else t.upperBounds[0], vars)
        else -> t
    }
}
