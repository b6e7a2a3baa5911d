/*
 * Subclasses DistanceKey so that toString, clone, equals, hashCode, writeReplace,
 * getHibernateLazyInitializer and the fromId and toId getters and setters run through Hibernate's
 * InterceptorDispatcher rather than the inherited code. Ten Method handles are resolved once in
 * the static initializer and kept in static finals that all instances share. Every override passes
 * its handle, an argument array and the current interceptor to the dispatcher and casts the reply.
 * Until $$_hibernate_set_interceptor is called, the field is null and the dispatcher returns stub
 * values.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class DistanceKey$HibernateProxy$mWfCBOyv
	extends DistanceKey
	implements HibernateProxy, ProxyConfiguration
{
	/**
	 * Held per instance, unlike the static Method handles shared by all proxies of this class.
	 */
	private Interceptor $$_hibernate_interceptor;
	private static final Method toStringMethod;
	private static final Method hashCodeMethod;
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method equalsMethod;
	private static final Method getFromIdMethod;
	private static final Method writeReplaceMethod;
	private static final Method cloneMethod;
	private static final Method setFromIdMethod;
	private static final Method setToIdMethod;
	private static final Method getToIdMethod;

	/**
	 * Lets each catch block rethrow the interceptor's exception as it is, checked or not, while
	 * the return type keeps throw rethrow(...) valid as a final statement.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception)
		throws T
	{
		throw (T)exception;
	}

	public String toString() {
		try {
			return (String)InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected Object clone() throws CloneNotSupportedException {
		try {
			return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public boolean equals(Object o) {
		try {
			// The declared return type is boolean, so the stub is false rather than null; a null
			// stub would make booleanValue() throw NullPointerException when no interceptor is
			// set.
			return ((Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { o }, false, this.$$_hibernate_interceptor)).booleanValue();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public int hashCode() {
		try {
			return ((Integer)InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	Long getFromId() {
		try {
			return (Long)InterceptorDispatcher.intercept(this, getFromIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Setters pass the new value in the argument array and discard the dispatcher's reply. This
	 * override never writes the DistanceKey field itself, so with no interceptor set the call
	 * changes nothing.
	 */
	void setFromId(Long fromId) {
		try {
			InterceptorDispatcher.intercept(this, setFromIdMethod, new Object[] { fromId }, null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	Long getToId() {
		try {
			return (Long)InterceptorDispatcher.intercept(this, getToIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	void setToId(Long toId) {
		try {
			InterceptorDispatcher.intercept(this, setToIdMethod, new Object[] { toId }, null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public Object writeReplace() {
		try {
			return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public LazyInitializer getHibernateLazyInitializer() {
		try {
			return (LazyInitializer)InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public void $$_hibernate_set_interceptor(Interceptor interceptor) {
		this.$$_hibernate_interceptor = interceptor;
	}

	static {
		// Lookup order and the index in each assignment below must agree. equals is resolved on
		// DistanceKey with an Object parameter, and setFromId and setToId are found with
		// Long.class to match their Long parameters.
		Method[] methods = new Method[10];
		try
		{
			methods[0] = Object.class.getMethod("toString");
			methods[1] = DistanceKey.class.getMethod("hashCode");
			methods[2] = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			methods[3] = DistanceKey.class.getMethod("equals", new Class[] { Object.class });
			methods[4] = DistanceKey.class.getDeclaredMethod("getFromId");
			methods[5] = HibernateProxy.class.getMethod("writeReplace");
			methods[6] = Object.class.getDeclaredMethod("clone");
			methods[7] = DistanceKey.class.getDeclaredMethod("setFromId", new Class[] { Long.class });
			methods[8] = DistanceKey.class.getDeclaredMethod("setToId", new Class[] { Long.class });
			methods[9] = DistanceKey.class.getDeclaredMethod("getToId");
		}
		catch (Throwable ex)
		{
			// Class initialization then fails with ExceptionInInitializerError, and later uses of
			// the class get NoClassDefFoundError.
			throw rethrow(ex);
		}
		hashCodeMethod = methods[1];
		getHibernateLazyInitializerMethod = methods[2];
		equalsMethod = methods[3];
		getFromIdMethod = methods[4];
		writeReplaceMethod = methods[5];
		cloneMethod = methods[6];
		setFromIdMethod = methods[7];
		setToIdMethod = methods[8];
		getToIdMethod = methods[9];
		toStringMethod = methods[0];
	}

	public DistanceKey$HibernateProxy$mWfCBOyv()
	{
		super();
	}

	/**
	 * Takes primitive long ids while the accessors above use Long. Both values go straight to the
	 * superclass constructor, and the interceptor stays null.
	 */
	public DistanceKey$HibernateProxy$mWfCBOyv(long fromId, long toId)
	{
		super(fromId, toId);
	}
}
