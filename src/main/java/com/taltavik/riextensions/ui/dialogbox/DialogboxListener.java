/*
 * Listener marker interface with no methods; PlatformUtilities implements it.
 */
package com.taltavik.riextensions.ui.dialogbox;

public interface DialogboxListener
{
}
