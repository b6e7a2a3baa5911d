/*
 * Subclass of PanacheEntityBase that routes equals, hashCode, clone, toString, the Panache
 * persist, delete and isPersistent calls, and the two HibernateProxy methods to a
 * ProxyConfiguration.Interceptor through InterceptorDispatcher.intercept. Each routed method
 * passes a cached Method, its arguments, a default value and the interceptor field, then casts the
 * result to its return type. That field is replaced only by $$_hibernate_set_interceptor and is
 * read afresh on every call. Throwables from the interceptor escape unchanged through rethrow.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntityBase$HibernateProxy$faPkxAkB
extends PanacheEntityBase
implements HibernateProxy,
ProxyConfiguration {
    /**
     * This is the only per-instance state; it stays null until the setter runs, and every routed
     * call passes its current value to the dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * These Methods are shared by all instances and assigned once in the static block; each one
     * identifies the invoked method to the interceptor.
     */
    private static final Method toStringMethod;
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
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
            // The single argument goes in a one-element array, and the default false suits the
            // boolean that the cast result is unboxed to.
            return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            // Writing "throw" in front of rethrow marks the end of the method for the compiler;
            // rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    @Override
    public String toString() {
        try {
            // The Method here was looked up on Object, so the interceptor receives Object's
            // toString.
            return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int hashCode() {
        try {
            // The Integer result is unboxed to int, so a null result would throw
            // NullPointerException; 0 is the matching default.
            return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        try {
            // The interceptor's result is returned as the clone, and no copy is made here.
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void delete() {
        try {
            // Void methods pass null as the default and ignore the interceptor's return value.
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

    public Object writeReplace() {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public LazyInitializer getHibernateLazyInitializer() {
        try {
            // Anything but a LazyInitializer or null from the interceptor fails this cast with
            // ClassCastException.
            return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Passing null clears the interceptor; no check prevents it.
        this.$$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // At each call site T is inferred as RuntimeException, so checked throwables pass through
        // without wrapping; the erased cast checks nothing at runtime.
        throw (T) throwable;
    }

    static {
        // This runs once at class load; the catch ends by throwing, which keeps every static final
        // field definitely assigned.
        try {
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            persistMethod = PanacheEntityBase.class.getMethod("persist", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush", new Class[0]);
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            // clone is protected on Object, out of reach of getMethod, so getDeclaredMethod is
            // used for it alone.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
            deleteMethod = PanacheEntityBase.class.getMethod("delete", new Class[0]);
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent", new Class[0]);
        }
        catch (Throwable throwable) {
            // A non-Error throwable escaping here becomes ExceptionInInitializerError, and the
            // class is unusable from then on.
            throw PanacheEntityBase$HibernateProxy$faPkxAkB.rethrow(throwable);
        }
    }
}
