/*
 * Creates three generated proxy classes by hand, installs one shared interceptor on each through
 * $$_hibernate_set_interceptor, and calls overridden methods so that each call reaches the
 * interceptor and not the real body. The interceptor logs every call in calls and returns canned
 * values, and the last assertion checks the log in call order.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.proxy.ProxyConfiguration;
import org.junit.jupiter.api.Test;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$faPkxAkB;
import io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$NpN8c0el;

/**
 * Hibernate never hands out these proxies (mapped superclasses, an embeddable), so they are made
 * here and given an interceptor directly.
 */
class ProxyForwardingTest {

    final List<String> calls = new ArrayList<>();
    final ProxyConfiguration.Interceptor interceptor = (proxy, method, arguments) -> {
        // List.of turns the argument array into a list, so setToId(9L) logs "setToId[9]"; List.of
        // throws on a null array, so calls without arguments have to pass an empty array.
        calls.add(method.getName() + List.of(arguments));
        switch (method.getName()) {
            case "getFromId":
                return 7L;
            case "isPersistent":
                return true;
            case "toString":
                return "intercepted";
            default:
                return null;
        }
    };

    @Test
    void forwardsEachOverriddenMethodToTheInterceptor() {
        // The constructor sets ids 1 and 2, yet getFromId must answer 7, a value only the
        // interceptor returns.
        DistanceKey$HibernateProxy$mWfCBOyv key = new DistanceKey$HibernateProxy$mWfCBOyv(1L, 2L);
        key.$$_hibernate_set_interceptor(interceptor);
        assertEquals(7L, key.getFromId());
        key.setToId(9L);

        PanacheEntity$HibernateProxy$NpN8c0el entity = new PanacheEntity$HibernateProxy$NpN8c0el();
        entity.$$_hibernate_set_interceptor(interceptor);
        assertTrue(entity.isPersistent());
        entity.persist();

        PanacheEntityBase$HibernateProxy$faPkxAkB base = new PanacheEntityBase$HibernateProxy$faPkxAkB();
        base.$$_hibernate_set_interceptor(interceptor);
        assertEquals("intercepted", base.toString());
        base.delete();

        assertEquals(List.of("getFromId[]", "setToId[9]", "isPersistent[]", "persist[]", "toString[]", "delete[]"), calls);
    }
}
