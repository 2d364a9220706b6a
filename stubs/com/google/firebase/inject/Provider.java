// Stand-in for com.google.firebase.inject.Provider: hands out a component's instance.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
