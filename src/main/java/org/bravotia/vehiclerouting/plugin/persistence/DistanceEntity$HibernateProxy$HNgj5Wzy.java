/*
 * Stands in for a DistanceEntity by subclassing it and sending toString, clone, equals, hashCode,
 * getKey, getDistance, writeReplace and getHibernateLazyInitializer to Hibernate's
 * InterceptorDispatcher instead of the inherited bodies. The static initializer looks up one
 * Method for each routed call. Each override passes that Method, its arguments and the instance's
 * interceptor to the dispatcher, then casts the reply. The interceptor is null after either
 * constructor until $$_hibernate_set_interceptor stores one.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class DistanceEntity$HibernateProxy$HNgj5Wzy
	extends DistanceEntity
	implements HibernateProxy, ProxyConfiguration
{
	/**
	 * While this is null, the dispatcher answers with the stub passed as the fourth argument, or
	 * with the proxy itself for getHibernateLazyInitializer.
	 */
	private Interceptor $$_hibernate_interceptor;
	private static final Method toStringMethod;
	private static final Method getDistanceMethod;
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method hashCodeMethod;
	private static final Method getKeyMethod;
	private static final Method writeReplaceMethod;
	private static final Method cloneMethod;
	private static final Method equalsMethod;

	/**
	 * Returning RuntimeException lets callers write throw rethrow(...) as the last statement. The
	 * cast to T erases to Throwable, so a checked exception from the interceptor propagates
	 * unwrapped and undeclared.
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
			// The stub false lets booleanValue() succeed when no interceptor is set; a null stub
			// would throw NullPointerException there.
			return ((Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{ o }, false, this.$$_hibernate_interceptor)).booleanValue();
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

	/**
	 * No override calls super, so the key given to the two-argument constructor is not read here;
	 * the result comes only from the interceptor.
	 */
	DistanceKey getKey() {
		try {
			return (DistanceKey)InterceptorDispatcher.intercept(this, getKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	Long getDistance() {
		try {
			return (Long)InterceptorDispatcher.intercept(this, getDistanceMethod, new Object[0], null, this.$$_hibernate_interceptor);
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
		// Slots must match the assignments below: slot 0 is looked up first but copied into
		// toStringMethod last. getDeclaredMethod reaches the package-private getDistance and
		// getKey and the protected Object.clone, which getMethod would miss because it only finds
		// public methods.
		Method[] methods = new Method[8];
		try
		{
			methods[0] = Object.class.getMethod("toString");
			methods[1] = DistanceEntity.class.getDeclaredMethod("getDistance");
			methods[2] = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			methods[3] = DistanceEntity.class.getMethod("hashCode");
			methods[4] = DistanceEntity.class.getDeclaredMethod("getKey");
			methods[5] = HibernateProxy.class.getMethod("writeReplace");
			methods[6] = Object.class.getDeclaredMethod("clone");
			methods[7] = DistanceEntity.class.getMethod("equals", new Class[] { Object.class });
		}
		catch (Throwable ex)
		{
			// A failed lookup aborts class initialization, and the JVM wraps it in
			// ExceptionInInitializerError.
			throw rethrow(ex);
		}
		getDistanceMethod = methods[1];
		getHibernateLazyInitializerMethod = methods[2];
		hashCodeMethod = methods[3];
		getKeyMethod = methods[4];
		writeReplaceMethod = methods[5];
		cloneMethod = methods[6];
		equalsMethod = methods[7];
		toStringMethod = methods[0];
	}

	public DistanceEntity$HibernateProxy$HNgj5Wzy()
	{
		super();
	}

	/**
	 * Only forwards key and distance to DistanceEntity; the interceptor stays null.
	 */
	public DistanceEntity$HibernateProxy$HNgj5Wzy(DistanceKey key, Long distance)
	{
		super(key, distance);
	}
}
