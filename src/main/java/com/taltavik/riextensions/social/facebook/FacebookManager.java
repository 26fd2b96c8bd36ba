/*
 * Groups Facebook permission names into read and publish arrays; the constructor only logs.
 */
package com.taltavik.riextensions.social.facebook;

import com.taltavik.StubDebug;

public class FacebookManager
{


    public static String publicProfilePermission = "public_profile";
    public static String userLikesPermission = "user_likes";
    public static String userPostsPermission = "user_posts";

    public static String publishActionsPermission = "publish_actions";

    /**
     * Filled from the fields above when the class loads, so later reassigning those non-final
     * strings leaves these entries unchanged.
     */
    public static final String[] readPermissions = {
            publicProfilePermission,
            userLikesPermission,
            userPostsPermission
    };
    public static final String[] publishPermissions = {publishActionsPermission};

    public FacebookManager()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.social.facebook.FacebookManager()");
    }

}
