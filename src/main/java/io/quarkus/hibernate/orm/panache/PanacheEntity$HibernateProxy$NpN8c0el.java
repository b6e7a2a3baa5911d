/*
 * Subclass of PanacheEntity that routes equals, hashCode, clone, toString, the Panache persist,
 * delete and isPersistent calls, and the two HibernateProxy methods to a
 * ProxyConfiguration.Interceptor through InterceptorDispatcher.intercept. Each routed method
 * passes the Method cached by the static initializer, its arguments as an array, a default value
 * and the current interceptor, then casts the result to its declared return type. The interceptor
 * sits in one mutable field that $$_hibernate_set_interceptor replaces, and every call reads that
 * field at the moment it runs. Any throwable from the interceptor leaves the method unchanged
 * through rethrow.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntity$HibernateProxy$NpN8c0el
extends PanacheEntity
implements HibernateProxy,
ProxyConfiguration {
    /**
     * This is the only per-instance state and it is read on every routed call; until the setter
     * runs it is null, and null is what the dispatcher receives.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * These Method handles are shared by all instances and assigned once in the static block; each
     * one tells the interceptor which method is being invoked.
     */
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method toStringMethod;
    private static final Method persistAndFlushMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method deleteMethod;
    private static final Method isPersistentMethod;

    @Override
    public boolean equals(Object object) {
        try {
            // The argument is wrapped in a one-element array, and false is passed as the default
            // because the result is unboxed to boolean.
            return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            // Writing "throw" in front of rethrow tells the compiler the method ends here; rethrow
            // itself always throws and never returns.
            throw rethrow(throwable);
        }
    }

    @Override
    public int hashCode() {
        try {
            // The default 0 matches the int return type, and the Integer result is unboxed, so a
            // null result would throw NullPointerException.
            return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        try {
            // Whatever the interceptor returns is handed back as the clone; no copy of this object
            // is made here.
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void delete() {
        try {
            // Void methods pass null as the default and discard whatever the interceptor returns.
            ProxyConfiguration.InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void persistAndFlush() {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public boolean isPersistent() {
        try {
            return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0], false, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void persist() {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String toString() {
        try {
            // The Method passed here was looked up on PanacheEntity, not on Object, so the
            // interceptor sees PanacheEntity's toString.
            return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Object writeReplace() {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public LazyInitializer getHibernateLazyInitializer() {
        try {
            // The result is cast to LazyInitializer, so anything else coming back from the
            // interceptor throws ClassCastException.
            return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // There is no null check: passing null clears the interceptor, and later calls hand null
        // to the dispatcher.
        this.$$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass through
        // without wrapping or a throws clause; the erased cast performs no runtime check.
        throw (T) throwable;
    }

    static {
        // This runs once when the class loads; the catch must end by throwing so that every static
        // final field counts as definitely assigned.
        try {
            persistMethod = PanacheEntityBase.class.getMethod("persist", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            toStringMethod = PanacheEntity.class.getMethod("toString", new Class[0]);
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush", new Class[0]);
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            // clone is protected on Object and getMethod finds only public methods, so this one
            // lookup uses getDeclaredMethod.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
            deleteMethod = PanacheEntityBase.class.getMethod("delete", new Class[0]);
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent", new Class[0]);
        }
        catch (Throwable throwable) {
            // A non-Error throwable escaping a static initializer is wrapped in
            // ExceptionInInitializerError, and the class cannot be used afterwards.
            throw PanacheEntity$HibernateProxy$NpN8c0el.rethrow(throwable);
        }
    }
}
