/*
 * Dialog marker interface with no methods, so implementing it requires nothing.
 */
package com.taltavik.riextensions.ui.dialogbox;

public interface Dialogbox
{
}
