/*
 * Holds one payload whose meaning depends on an integer kind fixed by the constructor, and each
 * concrete method reads that payload by casting it to the one type it needs. Kind 7 gets an
 * identity set, 8 a fresh ex6, 11 a ConcurrentHashMap and any other kind an ArrayList. The other
 * constructors store their argument directly. The many abstract methods take a field number and a
 * value, or bare values, and may throw IOException. Subclasses supply those, and the result hooks
 * r, s, y and o0 that the concrete methods call back into.
 */
package unnamed

import ads_mobile_sdk.f11
import ads_mobile_sdk.tr
import android.content.Context
import android.util.Log
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

@Suppress("UNCHECKED_CAST")
abstract class d8d : wx, sae {
    /**
     * Kind tag: equals uses kind 1 for reference identity, and toString uses kind 2 to list the
     * values.
     */
    @JvmField
    val a: Int

    /**
     * Payload cast unchecked by every method, so calling a method meant for another kind fails
     * with ClassCastException.
     */
    @JvmField
    var b: Any? = null

    constructor(kind: Int) {
        a = kind
        b = when (kind) {
            // Compares members by reference, so two equal but distinct objects are both kept and
            // counted by v.
            7 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            8 -> {
                val empty: ex6 = xc5.a
                ex6()
            }
            11 -> ConcurrentHashMap<Any, Any>()
            else -> ArrayList<Any?>()
        }
    }

    /**
     * Leaves b null, so any method that reads the payload fails on instances built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        a = kind
    }

    constructor(operation: fea) {
        a = 6
        b = operation
    }

    constructor(service: i8e) {
        a = 14
        epa.s(service)
        b = service
    }

    /**
     * Stores any value under any kind; k relies on this to receive a Class.
     */
    constructor(value: Any?, kind: Int) {
        a = kind
        b = value
    }

    constructor(values: Map<*, *>) {
        a = 10
        b = values
    }

    constructor(flags: lwc) {
        a = 9
        b = flags
    }

    /**
     * Get-or-create on the concurrent map. A plain get serves hits without calling y. On a miss,
     * putIfAbsent decides the race: if two callers both create, only the one that gets null back
     * runs the attribute pass and returns its object. The other drops its own instance and returns
     * the winner's. The pass calls F for every index whose B value equals vxe.f.
     */
    open fun A(key: y1d, attributes: zt9): Any? {
        val cache = b as ConcurrentHashMap<y1d, Any>
        val existing = cache[key]
        if (existing != null) {
            return existing
        }
        val created = y()
        val previous = cache.putIfAbsent(key, created)
        if (previous == null) {
            val count = attributes.w()
            for (index in 0 until count) {
                if (vxe.f == attributes.B(index)) {
                    attributes.F(index)
                }
            }
            return created
        }
        return previous
    }

    @Throws(IOException::class)
    abstract fun B(fieldNumber: Int, value: Int)

    abstract fun C(level: Level): Boolean

    @Throws(IOException::class)
    abstract fun D(fieldNumber: Int, value: Int)

    abstract fun E(logData: nxe)

    @Throws(IOException::class)
    abstract fun F(value: Byte)

    @Throws(IOException::class)
    abstract fun G(fieldNumber: Int, value: Int)

    /**
     * Logs the error and returns without rethrowing, so logging failures do not reach the caller.
     */
    open fun H(error: RuntimeException, logData: nxe) {
        Log.e("AbstractAndroidBackend", "Internal logging error", error)
    }

    @Throws(IOException::class)
    abstract fun I(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun J(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun K(fieldNumber: Int, value: Boolean)

    @Throws(IOException::class)
    abstract fun L(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun M(fieldNumber: Int, value: yfd)

    @Throws(IOException::class)
    abstract fun N(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun O(fieldNumber: Int, value: Boolean)

    @Throws(IOException::class)
    abstract fun P(value: Int)

    @Throws(IOException::class)
    abstract fun Q(fieldNumber: Int, value: String)

    @Throws(IOException::class)
    abstract fun R(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun S(fieldNumber: Int, value: r7d)

    open fun U() {
        val component = (b as i8e).g
        i8e.m(component)
        component.U()
    }

    @Throws(IOException::class)
    abstract fun V(value: Long)

    @Throws(IOException::class)
    abstract fun W(value: r7d)

    @Throws(IOException::class)
    abstract fun X(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun Y(bytes: ByteArray, length: Int)

    @Throws(IOException::class)
    abstract fun Z(value: Int)

    /**
     * A null lookup result and an absent key both yield defaultValue.
     */
    open fun a(key: String, defaultValue: Any?, spec: ni4): Any? {
        val result = (b as tr).a(key, spec)
        if (result == null) {
            return defaultValue
        }
        return result
    }

    /**
     * Applies every modifier to the context in the map's iteration order, logging each key first.
     */
    open suspend fun a(jsContext: ltc) {
        for ((key, modifier) in b as Map<String, rkc>) {
            val logger: pz0 = f11.a
            xva.s("Configuring JsContext with modifier [", key, "]", null)
            modifier.a(jsContext)
        }
    }

    @Throws(IOException::class)
    abstract fun a0(value: e7d)

    override fun b(): ng6 {
        return (b as i8e).c
    }

    @Throws(IOException::class)
    abstract fun b0(value: Byte)

    override fun c(): d5e {
        val component = (b as i8e).f
        i8e.m(component)
        return component
    }

    @Throws(IOException::class)
    abstract fun c0(fieldNumber: Int, value: String)

    override fun d(): gw4 {
        return (b as i8e).k
    }

    @Throws(IOException::class)
    abstract fun d0(value: Int)

    override fun e(): u1e {
        val component = (b as i8e).g
        i8e.m(component)
        return component
    }

    @Throws(IOException::class)
    abstract fun e0(value: Int)

    /**
     * Other kinds use the inherited equality; hashCode is not overridden here.
     */
    override fun equals(other: Any?): Boolean {
        return when (a) {
            1 -> this === other
            else -> super.equals(other)
        }
    }

    @Throws(IOException::class)
    abstract fun f0(fieldNumber: Int, value: Int)

    override fun g(): Context {
        return (b as i8e).a
    }

    @Throws(IOException::class)
    abstract fun g0(value: Int)

    override fun h(): List<*> {
        return b as List<*>
    }

    @Throws(IOException::class)
    abstract fun h0(fieldNumber: Int, value: Int)

    /**
     * True for no values, or for one value whose c() holds; two values return false even if both
     * would pass c().
     */
    override fun i(): Boolean {
        val keyframes = b as List<*>
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as rq5).c()
    }

    @Throws(IOException::class)
    abstract fun i0(value: Int)

    open fun j(key: Int, factory: lk4, extra: Any?) {
        val entry = fw1(key, null, null)
        (b as ArrayList<Any>).add(entry)
    }

    @Throws(IOException::class)
    abstract fun j0(value: Long)

    /**
     * Checks the object against the Class held in b and reports a mismatch through d.j, naming the
     * object's class.
     */
    open fun k(obj: p0) {
        if ((b as Class<*>).isInstance(obj)) {
            return
        }
        d.j("unexpected object: " + obj.javaClass.name)
    }

    @Throws(IOException::class)
    abstract fun k0(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    open fun l(bytes: ByteArray): p0 {
        // Parses first, then checks the type; the type check runs on every parsed object.
        val obj = p0.r(bytes)
        k(obj)
        return obj
    }

    @Throws(IOException::class)
    abstract fun l0(value: Long)

    open fun m(sequence: s0): p0 {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    @Throws(IOException::class)
    abstract fun m0(value: Long)

    open fun n(octets: aq2): p0 {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    @Throws(IOException::class)
    abstract fun n0(value: String)

    abstract fun o(i: Int, j: Int, k: Int, time: Long): jx5

    abstract fun o0(): Int

    /**
     * Accepts only tags whose b is 128 and reports anything else through d.j, returning null. A
     * tag declared explicit must satisfy y() before its base object is decoded. For an implicit
     * declaration, explicitness 1 is rejected, 3 wraps the object through z and m, and 4 sends s0
     * to m and anything else to n. Other values only get the type check. m and n throw by default,
     * so implicit kinds 3 and 4 work only where a subclass overrides them.
     */
    open fun p(tagged: v0, declaredExplicit: Boolean): p0? {
        if (128 == tagged.b) {
            val explicitness = tagged.a
            val base: b0 = tagged.d_2
            var obj: p0
            if (declaredExplicit) {
                if (!tagged.y()) {
                    d.j("object explicit - implicit expected.")
                    return null
                }
                obj = base.b()
                k(obj)
            } else {
                if (1 == explicitness) {
                    d.j("object explicit - implicit expected.")
                    return null
                }
                obj = base.b()
                if (explicitness != 3) {
                    if (explicitness != 4) {
                        k(obj)
                    } else if (obj is s0) {
                        obj = m(obj)
                    } else {
                        obj = n(obj as aq2)
                    }
                } else {
                    obj = m(tagged.z(obj))
                }
            }
            k(obj)
            return obj
        }
        d.j("this method only valid for CONTEXT_SPECIFIC tags")
        return null
    }

    open fun q(source: ix5, key: Int, time: Long): List<*> {
        val cache = b as ex6
        // Cached per key only: a hit ignores time, so q(s, 5, 100) then q(s, 5, 200) returns the
        // list built at 100.
        val cached = cache.b(key) as List<*>?
        if (cached != null) {
            return cached
        }
        val items: List<*> = source.b(key)
        val size = items.size
        val result = ArrayList<Any?>(size)
        for (index in 0 until size) {
            result.add((items[index] as on6).w(time))
        }
        cache.i(key, result)
        return result
    }

    abstract fun r()

    abstract fun s()

    /**
     * Returns false only when the view's state and the final state differ and one of them is
     * VISIBLE. A missing view gives a null state, so a VISIBLE final state then yields false.
     */
    open fun t(): Boolean {
        val operation = b as fea
        val view = operation.c.H
        val viewState: iea? = if (view != null) {
            iea.a.asOperationState(view)
        } else {
            null
        }
        val finalState = operation.a
        if (viewState != finalState) {
            val visible = iea.VISIBLE
            if (viewState == visible || finalState == visible) {
                return false
            }
        }
        return true
    }

    override fun toString(): String {
        return when (a) {
            2 -> {
                val builder = StringBuilder()
                val keyframes = b as List<*>
                if (!keyframes.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(keyframes.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    open fun u(key: Int, current: Any?, factory: lk4, extra: Any?) {
        // Adds an entry only when current equals the empty marker, so an existing value is left
        // alone.
        if (!fg5.f(current, qw1.a.getEmpty())) {
            return
        }
        j(key, factory, null)
    }

    open fun v(item: Any, active: Boolean) {
        val items = b as MutableSet<Any>
        // Size is read before the change. Adding to an empty set calls r once, and removing the
        // last member calls s. Adding a duplicate or removing an absent item calls neither.
        val size = items.size
        if (active) {
            items.add(item)
            if (size == 0) {
                r()
                return
            }
        } else if (items.remove(item) && size == 1) {
            s()
        }
    }

    open fun x() {
        // o0 gives the bytes still expected. Zero passes, a positive count means too little was
        // written, and a negative count means too much.
        if (o0() <= 0) {
            if (o0() >= 0) {
                return
            }
            d.j("Wrote more data than expected.")
            return
        }
        d.j("Did not write as much data as expected.")
    }

    abstract fun y(): Any

    @Throws(IOException::class)
    abstract fun z(bytes: ByteArray, offset: Int, length: Int)
}
