/*
 * Subclasses VehicleEntity so that its public name, capacity and id accessors, along with equals,
 * hashCode, clone, toString, writeReplace and getHibernateLazyInitializer, forward to Hibernate's
 * InterceptorDispatcher. Eleven Method handles are resolved in the static initializer. Every
 * override combines one of them with its arguments and the per-instance interceptor. The
 * interceptor must be installed through $$_hibernate_set_interceptor before calls can reach the
 * interceptor; until then the dispatcher returns each method's stub value.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class VehicleEntity$HibernateProxy$ifdJC3M5
	extends VehicleEntity
	implements HibernateProxy, ProxyConfiguration
{
	/**
	 * Null after both constructors; $$_hibernate_set_interceptor is its only writer.
	 */
	private Interceptor $$_hibernate_interceptor;
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method setNameMethod;
	private static final Method getCapacityMethod;
	private static final Method toStringMethod;
	private static final Method getIdMethod;
	private static final Method setCapacityMethod;
	private static final Method equalsMethod;
	private static final Method writeReplaceMethod;
	private static final Method getNameMethod;
	private static final Method cloneMethod;
	private static final Method hashCodeMethod;

	/**
	 * Uses generic erasure to throw a checked exception without declaring it, for the forwarding
	 * methods and the static initializer below.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception)
		throws T
	{
		throw (T)exception;
	}

	/**
	 * The Method handed over here is Object.equals, resolved through Object.class rather than
	 * VehicleEntity. The false stub keeps the unboxing safe without an interceptor.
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

	public String getName() {
		try {
			return (String)InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The reply is ignored, and this override does not write the inherited field, so the name is
	 * only stored if the interceptor does so.
	 */
	public void setName(String name) {
		try {
			InterceptorDispatcher.intercept(this, setNameMethod, new Object[] { name }, null, this.$$_hibernate_interceptor);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * getId and getCapacity unbox the reply. With no interceptor, the stubs 0L and 0 yield 0, and
	 * those literals must stay Long and Integer to pass the casts.
	 */
	public long getId() {
		try {
			return ((Long)InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], 0L, this.$$_hibernate_interceptor)).longValue();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public int getCapacity() {
		try {
			return ((Integer)InterceptorDispatcher.intercept(this, getCapacityMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * capacity is autoboxed inside the argument array, so a call with 5 sends Integer 5 to the
	 * interceptor and ignores what comes back.
	 */
	public void setCapacity(int capacity) {
		try {
			InterceptorDispatcher.intercept(this, setCapacityMethod, new Object[] { capacity }, null, this.$$_hibernate_interceptor);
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
		// All VehicleEntity accessors are public, so getMethod finds them. Only the protected
		// Object.clone needs getDeclaredMethod. setCapacity is found with Integer.TYPE, the
		// primitive int class, to match its int parameter.
		Method[] methods = new Method[11];
		try
		{
			methods[0] = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			methods[1] = VehicleEntity.class.getMethod("setName", new Class[] { String.class });
			methods[2] = VehicleEntity.class.getMethod("getCapacity");
			methods[3] = VehicleEntity.class.getMethod("toString");
			methods[4] = VehicleEntity.class.getMethod("getId");
			methods[5] = VehicleEntity.class.getMethod("setCapacity", new Class[] { Integer.TYPE });
			methods[6] = Object.class.getMethod("equals", new Class[] { Object.class });
			methods[7] = HibernateProxy.class.getMethod("writeReplace");
			methods[8] = VehicleEntity.class.getMethod("getName");
			methods[9] = Object.class.getDeclaredMethod("clone");
			methods[10] = Object.class.getMethod("hashCode");
		}
		catch (Throwable ex)
		{
			// A missing method makes class initialization fail, and the JVM wraps it in
			// ExceptionInInitializerError.
			throw rethrow(ex);
		}
		// Each blank static final is assigned exactly once here, after every lookup has succeeded.
		getHibernateLazyInitializerMethod = methods[0];
		setNameMethod = methods[1];
		getCapacityMethod = methods[2];
		toStringMethod = methods[3];
		getIdMethod = methods[4];
		setCapacityMethod = methods[5];
		equalsMethod = methods[6];
		writeReplaceMethod = methods[7];
		getNameMethod = methods[8];
		cloneMethod = methods[9];
		hashCodeMethod = methods[10];
	}

	public VehicleEntity$HibernateProxy$ifdJC3M5()
	{
		super();
	}

	/**
	 * Forwards id, name and capacity to VehicleEntity; the interceptor stays null until set.
	 */
	public VehicleEntity$HibernateProxy$ifdJC3M5(long id, String name, int capacity)
	{
		super(id, name, capacity);
	}
}
