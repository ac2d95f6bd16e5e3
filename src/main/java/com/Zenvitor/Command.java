package com.Zenvitor;

/**
 * A callback with no argument and no result, e.g. the action of a button.
 */
public interface Command {
    void function();
}
