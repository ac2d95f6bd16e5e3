package com.Zenvitor;

/**
 * Like Command, but the callback receives one value of type O.
 */
public interface Command2<O> {
    void function(O o);
}
