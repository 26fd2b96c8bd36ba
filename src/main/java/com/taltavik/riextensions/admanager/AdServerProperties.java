/*
 * Declares an empty class visible only inside the admanager package.
 */
package com.taltavik.riextensions.admanager;

class AdServerProperties {
}
