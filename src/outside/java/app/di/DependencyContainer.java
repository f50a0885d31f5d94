/*
 * Limits which dependencies a component can fetch from a wrapped container. The constructor sorts
 * the component's declared dependencies into direct, provider, set, set-provider and
 * deferred-provider groups. Each getter checks its group before forwarding to the delegate, and a
 * request outside the group throws UndeclaredDependencyException. A Deferred request is returned
 * wrapped so that it carries the component's set types.
 */
package app.di;

import base.BaseContainer;

import deferred.Deferred;

import providers.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/* Wraps a container and only hands out the dependencies a component has declared. */
public final class DependencyContainer extends BaseContainer {
    /**
     * Taken from the descriptor as it is and handed to each SetProviderAdapter built in
     * getDependency.
     */
    public final Set<Class<?>> componentSetDependencies;
    public final BaseContainer delegate;
    public final Set<Class<?>> directDependencies;
    public final Set<Class<?>> setDependencies;
    public final Set<Class<?>> setProviderDependencies;
    public final Set<Class<?>> providerDependencies;
    public final Set<Class<?>> deferredProviderDependencies;

    /**
     * Pairs the Deferred obtained from the delegate with the component set types declared by the
     * requesting component.
     */
    public static final class SetProviderAdapter implements Deferred {
        public final Deferred accessor;
        public final Set<Class<?>> setTypes;

        public SetProviderAdapter(Set<Class<?>> set, Deferred deferred) {
            this.setTypes = set;
            this.accessor = deferred;
        }
    }

    /**
     * Classification example: kind 0 with injection 2 goes to the set group, and any other
     * injection with kind 0 goes to the direct group. Kind 2 always goes to the deferred-provider
     * group. Any other kind goes to the set-provider group when injection is 2, and to the
     * provider group otherwise.
     */
    public DependencyContainer(ComponentDescriptor<?> componentDescriptor, BaseContainer container) {
        super(1);
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        HashSet hashSet4 = new HashSet();
        HashSet hashSet5 = new HashSet();
        Set<DependencyDescriptor> set = componentDescriptor.dependencies;
        Set set2 = componentDescriptor.componentSets;
        for (DependencyDescriptor dependencyDescriptor : set) {
            if (dependencyDescriptor.kind == 0) {
                Class cls = dependencyDescriptor.type;
                if (dependencyDescriptor.injection == 2) {
                    hashSet4.add(cls);
                } else {
                    hashSet.add(cls);
                }
            } else {
                Class cls2 = dependencyDescriptor.type;
                // Kind 2 is checked before injection, so injection is ignored for it.
                if (dependencyDescriptor.kind == 2) {
                    hashSet3.add(cls2);
                } else if (dependencyDescriptor.injection == 2) {
                    hashSet5.add(cls2);
                } else {
                    hashSet2.add(cls2);
                }
            }
        }
        // When the component declares component sets, Deferred becomes a permitted direct
        // dependency, so getDependency can hand back the wrapping adapter.
        if (!set2.isEmpty()) {
            hashSet.add(Deferred.class);
        }
        // The groups are exposed only through unmodifiable views, so the permissions cannot be
        // widened through these fields after construction.
        this.directDependencies = Collections.unmodifiableSet(hashSet);
        this.providerDependencies = Collections.unmodifiableSet(hashSet2);
        this.deferredProviderDependencies = Collections.unmodifiableSet(hashSet3);
        this.setDependencies = Collections.unmodifiableSet(hashSet4);
        this.setProviderDependencies = Collections.unmodifiableSet(hashSet5);
        this.componentSetDependencies = set2;
        this.delegate = container;
    }

    @Override
    public final <T> T getDependency(Class<T> cls) {
        // A request for Deferred.class returns a SetProviderAdapter around the delegate's value.
        // Any other declared class is returned as the delegate gives it.
        if (this.directDependencies.contains(cls)) {
            Object dependency = this.delegate.getDependency(cls);
            return cls.equals(Deferred.class) ? (T) new SetProviderAdapter(this.componentSetDependencies, (Deferred) dependency) : (T) dependency;
        }
        // An undeclared class always throws, even if the delegate could supply it.
        throw new UndeclaredDependencyException("Attempting to request an undeclared dependency " + cls + ".");
    }

    @Override
    public final <T> Provider<T> getProvider(Class<T> cls) {
        // Provider, set and set-provider requests follow the same rule: forward only when the
        // class is in the matching group, otherwise throw with the requested shape in the message.
        if (this.providerDependencies.contains(cls)) {
            return this.delegate.getProvider(cls);
        }
        throw new UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<" + cls + ">.");
    }

    @Override
    public final <T> Set<T> getSet(Class<T> cls) {
        if (this.setDependencies.contains(cls)) {
            return this.delegate.getSet(cls);
        }
        throw new UndeclaredDependencyException("Attempting to request an undeclared dependency Set<" + cls + ">.");
    }

    @Override
    public final <T> Provider<Set<T>> getSetProvider(Class<T> cls) {
        if (this.setProviderDependencies.contains(cls)) {
            return this.delegate.getSetProvider(cls);
        }
        throw new UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<Set<" + cls + ">>.");
    }
}
