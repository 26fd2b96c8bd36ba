/*
 * Declares an interface with no methods, so any class can implement it.
 */
package com.taltavik.riextensions.admanager;

public interface AdManagerEvents {
}
