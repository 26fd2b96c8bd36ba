/*
 * Package-private empty class, visible only inside the pushmessage package.
 */
package com.taltavik.riextensions.pushmessage;

class Button
{

}
