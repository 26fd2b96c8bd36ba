/*
 * Declares an empty interface whose implementors can be held in
 * ExtensionManager.lifeCycleListeners.
 */
package com.taltavik.riextensions;

public interface LifeCycleEventListener {
}
