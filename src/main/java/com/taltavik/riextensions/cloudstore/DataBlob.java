/*
 * Data holder with no fields whose constructor and toString only log a debug line.
 */
package com.taltavik.riextensions.cloudstore;

import com.taltavik.StubDebug;

public class DataBlob
{
    public DataBlob()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.cloudstore.DataBlob()");
    }

    /**
     * Returns null instead of a description, so callers that dereference the result throw
     * NullPointerException.
     */
    @Override
    public String toString()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.cloudstore.DataBlob.toString()");
        return null;
    }
}
