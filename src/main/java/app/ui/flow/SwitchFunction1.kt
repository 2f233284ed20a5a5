/*
 * A single (Any?) -> Any? function whose integer kind picks which body runs on captured and extra.
 * Kind 0 handles a yes/no consent answer. Kind 1, and every kind the first invoke does not list,
 * goes through the Throwable overload, which removes an observer or callback or calls e on
 * captured. Kinds 2 to 8 look up descriptors, classes, annotation applicability and type
 * arguments. Each body casts captured and extra to the types its kind expects, so pairing a kind
 * with other arguments fails with ClassCastException only when invoke runs.
 */
package app.ui.flow

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.MainActivity

/**
 * One function object shared by several lambdas; [kind] selects the body that runs
 * on [captured] and [extra].
 */
class SwitchFunction1(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Kinds 3 and 8 share findDescriptor, which branches on kind again. Kinds 9 and above fall to
     * the else branch, so their p1 must be null or a Throwable.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A true answer stores "pref_privacy_consent" in the activity's mmkv before extra
            // runs, so the callback runs after the flag is written. A false answer finishes the
            // activity. Both paths return Unit.
            if (p1 as Boolean) {
                val activity = captured as MainActivity
                activity.mmkv.encode("pref_privacy_consent", true)
                (extra as () -> Any?).invoke()
            } else {
                (captured as MainActivity).finish()
            }
            Unit
        }
        1 -> {
            // Kind 1 forwards to the overload below, which detaches extra from the owner's
            // lifecycle.
            invoke(p1 as Throwable?)
        }
        2 -> {
            val accessorName = p1 as q8.f
            val property = captured as v7.s0_2
            // A matching name returns the property's own collection. Otherwise both lookups on
            // scope for that name are concatenated.
            if (property.name == accessorName) {
                listOf(property)
            } else {
                val scope = extra as e8.o
                val list = e8.o.v(scope, accessorName)
                e8.o.w(scope, accessorName) + list
            }
        }
        3 -> {
            findDescriptor(p1 as q8.f)
        }
        4 -> {
            findClass(p1 as e8.r)
        }
        5 -> {
            // The index is looked up first in the optional overrides. When overrides or its entry
            // is null, the entry in extra is used. An index outside that array gives i8.d_2.e; for
            // example, a two-element array with index 5 and null overrides returns i8.d_2.e.
            val index = (p1 as Number).toInt()
            val overrides = captured as i8.t?
            (overrides?.a?.get(index) as i8.d_2?)
                ?: (extra as Array<i8.d_2>).getOrElse(index) {
                    i8.d_2.e
                }
        }
        6 -> {
            hasTypeUseNullability(p1 as t7.c_2)
        }
        7 -> {
            transformLeaves(p1 as i8.a_2)
        }
        8 -> {
            findDescriptor(p1 as q8.f)
        }

        else -> invoke(p1 as Throwable?)
    }

    /**
     * The cause is never read. Kind 1 removes a lifecycle observer, kind 9 removes a Runnable from
     * captured's a, and every other kind calls e(extra) on captured.
     */
    fun invoke(cause: Throwable?) = when (kind) {
        1 -> {
            (captured as LifecycleOwner).lifecycle.removeObserver(extra as LifecycleObserver)
        }
        9 -> {
            (captured as v9.b).a.removeCallbacks(extra as Runnable)
        }
        else -> {
            (captured as ba.d_2).e(extra)
        }
    }

    /**
     * Kind 3 tries three sources in a fixed order: the name set from r_2, then the set from s,
     * then the map from t_3. Every other kind reads the descriptors map in captured. Null is
     * returned when no source yields a result.
     */
    fun findDescriptor(name: q8.f): s7.g_2? {
        var result: s7.g_2? = null
        when (kind) {
            3 -> {
                val scope = captured as e8.o
                val owner = scope.n
                if ((scope.r_2.invoke() as Set<*>).contains(name)) {
                    val context = extra as e.c_2
                    val finder = (context.a as d8.a_2).b
                    // The !! throws NullPointerException when the owner has no class id, so the
                    // nested class id is built only for owners that have one.
                    val outerId = x8.d_2.f(owner)!!
                    val javaClass = finder.a(a8.r(outerId.d(name), scope.o, 2))
                    if (javaClass != null) {
                        result = e8.i_2(context, owner, javaClass, null)
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    val context = extra as e.c_2
                    val generated = mutableListOf<s7.g_2>()
                    ((context.a as d8.a_2).x as y8.a_2).c(context, owner, name, generated)
                    val classes = generated
                    // Zero generated classes leaves the result null, one is returned, and two or
                    // more throw IllegalStateException.
                    when (classes.size) {
                        0 -> {}
                        1 -> result = classes.single()
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $classes")
                    }
                } else {
                    val javaClass = (scope.t_3.invoke() as Map<*, *>)[name] as y7.w_2?
                    if (javaClass != null) {
                        val context = extra as e.c_2
                        val lazyValue = g9.k_2(context.f() as g9.p_2, e8.n_2(scope, 2))
                        result = v7.u_2.t0(
                            context.f(),
                            scope.n,
                            name,
                            lazyValue,
                            j7.i0_2.D0(context, javaClass),
                            ((context.a as d8.a_2).j as j8.e0_2).I(javaClass)
                        )
                    }
                }
            }
            else -> {
                val descriptors = captured as y4.w_2
                val entry = (descriptors.b_3 as Map<*, *>)[name] as l8.t?
                if (entry != null) {
                    val owner = extra as f9.j_2
                    result = v7.u_2.t0(
                        owner.l.g(),
                        owner,
                        name,
                        descriptors.d as g9.r,
                        f9.a_2(owner.l.g(), m7.i0_2(14, owner, entry)),
                        s7.u0_2.a
                    )
                }
            }
        }
        return result
    }

    /**
     * The class comes from the Java class carried on the request when there is one. Otherwise it
     * is found by classId, which combines the package fragment's e with the requested name.
     */
    private fun findClass(request: e8.r): Any? {
        val scope = captured as e8.v_2
        val context = extra as e.c_2
        val classId = q8.b(scope.o.e, request.a)
        val outerContext = scope.b_3
        var javaClass: h8.g_2? = request.b
        val kotlinClass: j8.v_2? = if (javaClass != null) {
            val classFinder = (context.a as d8.a_2).c as x7.d_2
            val klass = u9.y_2.g1(classFinder.a, (javaClass as y7.q).d().b())
            if (klass != null) {
                val binaryClass = a8.s_2.I0(klass)
                if (binaryClass != null) j8.v_2(binaryClass) else null
            } else {
                null
            }
        } else {
            ((context.a as d8.a_2).c as x7.d_2).a(classId, p8.g_2.g)
        }
        val binaryClass = kotlinClass?.j
        val foundId = if (binaryClass != null) (binaryClass as x7.c_2).a() else null
        var result: Any? = null
        // The lookup runs only when no id was found or neither j() nor c holds for it. In all
        // other cases null is returned.
        if (foundId == null || !foundId.j() && !foundId.c) {
            var lookup: Any = e8.t.c
            if (binaryClass != null) {
                val reflectClass = binaryClass as x7.c_2
                // For CLASS kinds, a successful deserialization becomes e8.s_2. Other kinds set
                // e8.u_2, which yields null. A missing binary class keeps the e8.t default, which
                // leads to the Java-class fallback below.
                if ((reflectClass.b.e as k8.a_2) == k8.a_2.CLASS) {
                    val deserializer = (outerContext.a as d8.a_2).d
                    val classData = deserializer.g(binaryClass)
                    val descriptor = if (classData == null) {
                        null
                    } else {
                        deserializer.c().t_3.a(reflectClass.a(), classData)
                    }
                    if (descriptor != null) {
                        lookup = e8.s_2(descriptor)
                    }
                } else {
                    lookup = e8.u_2.c
                }
            }
            // A found descriptor is returned and e8.u_2 gives null. e8.t falls back to a Java
            // class, and any other lookup value throws NoWhenBranchMatchedException.
            if (lookup is e8.s_2) {
                result = lookup.c
            } else if (lookup !is e8.u_2) {
                if (lookup !is e8.t) {
                    throw NoWhenBranchMatchedException()
                }
                // When the request carried no Java class, one is searched for by classId, with 4
                // passed alongside a null second argument.
                if (javaClass == null) {
                    javaClass = (context.a as d8.a_2).b.a(a8.r(classId, null, 4))
                }
                val fqName = if (javaClass != null) (javaClass as y7.q).d() else null
                // A Java class is returned only when its name is present, d() is false for it, and
                // its e() equals the package fragment's e. Otherwise the result stays null.
                if (fqName != null && !fqName.d()) {
                    val packageFragment = scope.o
                    if (fqName.e() == packageFragment.e) {
                        result = e8.i_2(context, packageFragment, javaClass!!, null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns true on either of two paths. The first is an e8.f annotation with g set, or
     * typeParts.f equal to TYPE_PARAMETER_BOUNDS. The second is a non-null type for which G holds
     * and whose resolved target names include "TYPE".
     */
    private fun hasTypeUseNullability(annotation: t7.c_2): Boolean {
        val typeParts = captured as l3.i_2
        val type = (extra as i8.a_2).a
        if (annotation is c8.h_2) {
            annotation.c()
        }
        if (annotation is e8.f) {
            if (annotation.g || (typeParts.f as a8.c_2) == a8.c_2.TYPE_PARAMETER_BOUNDS) {
                return true
            }
        }
        if (type != null && p7.l_2.G(type as h9.a0_2)) {
            val resolver = typeParts.b()
            val targets = resolver.d(annotation, p7.p_2.t)
            // Applicable when the annotation's targets include TYPE
            if (targets != null && resolver.a(targets, false).any { (it as String) == "TYPE" }) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null unless the type is non-null and not excluded by c together with L, and its
     * constructor and parameters both resolve. Parameters and arguments are paired with zip, so
     * the shorter list sets the length; for example, two parameters and three arguments give two
     * entries.
     */
    private fun transformLeaves(typeAndDefault: i8.a_2): List<i8.a_2>? {
        val typeParts = captured as l3.i_2
        val type = typeAndDefault.a
        val typeSystem = extra as k9.k_2
        if (type != null && (!typeParts.c || !typeSystem.L(type))) {
            val constructor = typeSystem.l0(type)
            if (constructor != null) {
                val parameters = typeSystem.E(constructor)
                if (parameters != null) {
                    return (parameters as Iterable<*>).zip(typeSystem.q0(type) as Iterable<*>) { parameter, argument ->
                        val projection = argument as h9.f1_2
                        val defaultQualifiers = typeAndDefault.b
                        // When p0 holds for the projection, the entry has a null type and keeps
                        // the parent's default qualifiers unchanged. Otherwise the argument's type
                        // is used with qualifiers merged from the defaults and its annotations.
                        if (typeSystem.p0(projection)) {
                            i8.a_2(null, defaultQualifiers, parameter as k9.j_2)
                        } else {
                            val argumentType = typeSystem.h(projection)
                            i8.a_2(
                                argumentType,
                                typeParts.b().b(defaultQualifiers, argumentType.annotations),
                                parameter as k9.j_2
                            )
                        }
                    }
                }
            }
        }
        return null
    }
}
