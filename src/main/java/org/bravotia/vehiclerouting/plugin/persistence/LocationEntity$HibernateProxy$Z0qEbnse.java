/*
 * Subclasses LocationEntity and overrides equals, hashCode, clone, toString, writeReplace,
 * getHibernateLazyInitializer and the id, latitude, longitude and description getters, so that
 * each forwards to Hibernate's InterceptorDispatcher. The static initializer resolves the Method
 * handles in a fixed order. The overrides read those handles together with the per-instance
 * interceptor, which starts null and is set by $$_hibernate_set_interceptor. None of the overrides
 * call super, so values given to the four-argument constructor come back from these methods only
 * if the interceptor returns them.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class LocationEntity$HibernateProxy$Z0qEbnse
	extends LocationEntity
	implements HibernateProxy, ProxyConfiguration
{
	private Interceptor $$_hibernate_interceptor;
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method getDescriptionMethod;
	private static final Method getLongitudeMethod;
	private static final Method equalsMethod;
	private static final Method toStringMethod;
	private static final Method getIdMethod;
	private static final Method writeReplaceMethod;
	private static final Method cloneMethod;
	private static final Method hashCodeMethod;
	private static final Method getLatitudeMethod;

	/**
	 * Same unchecked-cast rethrow used by every catch block below; a checked exception passes
	 * through without wrapping.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception)
		throws T
	{
		throw (T)exception;
	}

	/**
	 * equalsMethod and hashCodeMethod are Object's declarations here, while getId and the
	 * coordinate getters are resolved on LocationEntity. The dispatcher receives whichever Method
	 * the static block stored.
	 */
	public boolean equals(Object o) {
		try {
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

	protected Object clone() throws CloneNotSupportedException {
		try {
			return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public String toString() {
		try {
			return (String)InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The stub is 0L, a Long, because the reply is cast to Long before longValue(). A stub of 0
	 * would box to Integer and fail that cast when no interceptor is set.
	 */
	long getId() {
		try {
			return ((Long)InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], 0L, this.$$_hibernate_interceptor)).longValue();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * A BigDecimal reply is cast directly, so the null stub passes through as null with no
	 * exception.
	 */
	BigDecimal getLatitude() {
		try {
			return (BigDecimal)InterceptorDispatcher.intercept(this, getLatitudeMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	BigDecimal getLongitude() {
		try {
			return (BigDecimal)InterceptorDispatcher.intercept(this, getLongitudeMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	String getDescription() {
		try {
			return (String)InterceptorDispatcher.intercept(this, getDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Java serialization calls writeReplace to pick the object actually written, so serializing
	 * this proxy also goes through the interceptor.
	 */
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
		// Index 0 holds getHibernateLazyInitializer in this class, so each slot must be copied
		// into the field named for the method looked up in it, not into a fixed position.
		Method[] methods = new Method[10];
		try
		{
			methods[0] = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			methods[1] = LocationEntity.class.getDeclaredMethod("getDescription");
			methods[2] = LocationEntity.class.getDeclaredMethod("getLongitude");
			// getMethod finds the public equals, hashCode and toString. getDeclaredMethod is
			// needed for the package-private LocationEntity getters and the protected clone.
			methods[3] = Object.class.getMethod("equals", new Class[] { Object.class });
			methods[4] = LocationEntity.class.getMethod("toString");
			methods[5] = LocationEntity.class.getDeclaredMethod("getId");
			methods[6] = HibernateProxy.class.getMethod("writeReplace");
			methods[7] = Object.class.getDeclaredMethod("clone");
			methods[8] = Object.class.getMethod("hashCode");
			methods[9] = LocationEntity.class.getDeclaredMethod("getLatitude");
		}
		catch (Throwable ex)
		{
			throw rethrow(ex);
		}
		getHibernateLazyInitializerMethod = methods[0];
		getDescriptionMethod = methods[1];
		getLongitudeMethod = methods[2];
		equalsMethod = methods[3];
		toStringMethod = methods[4];
		getIdMethod = methods[5];
		writeReplaceMethod = methods[6];
		cloneMethod = methods[7];
		hashCodeMethod = methods[8];
		getLatitudeMethod = methods[9];
	}

	public LocationEntity$HibernateProxy$Z0qEbnse()
	{
		super();
	}

	/**
	 * Only forwards the four values to LocationEntity; the interceptor is left null.
	 */
	public LocationEntity$HibernateProxy$Z0qEbnse(long id, BigDecimal latitude, BigDecimal longitude, String description)
	{
		super(id, latitude, longitude, description);
	}
}
