/*
 * Supplies the descriptive half of OptaPlanner's MemberAccessor for subclasses that each name one
 * member of a domain class. The constructor looks the member up once by reflection, and the type,
 * generic type and annotations are then read from it. Each subclass implements the getter and
 * setter itself. A missing field or method makes construction fail with IllegalStateException.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.optaplanner.core.impl.domain.common.accessor.MemberAccessor;

/**
 * Base of the member accessors that GIZMO domain access looks up by class name: it describes the
 * member, and each subclass reads and writes that member directly, without reflection.
 */
public abstract class DomainMemberAccessor implements MemberAccessor {

    private final Member member;
    private final String name;

    protected DomainMemberAccessor(Class<?> declaringClass, String fieldName) {
        this(declaredMember(declaringClass, fieldName, false), fieldName);
    }

    /**
     * Getter form: getName returns the property name, so the accessor for getNextVisit reports
     * nextVisit.
     */
    protected DomainMemberAccessor(Class<?> declaringClass, String getterName, String propertyName) {
        this(declaredMember(declaringClass, getterName, true), propertyName);
    }

    private DomainMemberAccessor(Member member, String name) {
        this.member = member;
        this.name = name;
    }

    /**
     * getDeclaredMethod and getDeclaredField see only members declared on that class itself, not
     * inherited ones, and the method lookup matches only a no-argument method.
     */
    private static Member declaredMember(Class<?> declaringClass, String name, boolean getter) {
        try {
            return getter ? declaringClass.getDeclaredMethod(name) : declaringClass.getDeclaredField(name);
        } catch (NoSuchMethodException | NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Class<?> getDeclaringClass() {
        return member.getDeclaringClass();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<?> getType() {
        // For the getter form, the type is the method's return type.
        return member instanceof Field ? ((Field) member).getType() : ((Method) member).getReturnType();
    }

    @Override
    public Type getGenericType() {
        return member instanceof Field ? ((Field) member).getGenericType() : ((Method) member).getGenericReturnType();
    }

    @Override
    public boolean supportSetter() {
        return true;
    }

    @Override
    public String getSpeedNote() {
        return "direct access";
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        // Field and Method both implement AnnotatedElement, so the cast holds for either form.
        return ((AnnotatedElement) member).getAnnotation(annotationClass);
    }
}
