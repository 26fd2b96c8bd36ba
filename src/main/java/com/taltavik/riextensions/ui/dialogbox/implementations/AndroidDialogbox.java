/*
 * Android dialog class with no members beyond the default constructor.
 */
package com.taltavik.riextensions.ui.dialogbox.implementations;

public class AndroidDialogbox
{

}
