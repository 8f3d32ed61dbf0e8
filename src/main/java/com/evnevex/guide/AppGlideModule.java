/*
 * Registers the app's generated Glide module and turns off Glide's manifest module parsing.
 */
package com.evnevex.guide;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
