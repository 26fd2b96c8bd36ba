/*
 * Marker interface passed to CloudSyncManager.setCloudSyncListener; it declares no callbacks.
 */
package com.taltavik.riextensions.cloudstore;

public interface CloudSyncListener
{
}
