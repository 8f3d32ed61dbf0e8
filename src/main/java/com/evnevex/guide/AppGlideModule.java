package com.evnevex.guide;

import com.bumptech.glide.annotation.GlideModule;

import imageloader.BaseAppGlideModule;

@GlideModule
public class AppGlideModule extends BaseAppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide is told not to read image modules declared in the manifest, so only
        // annotation-registered modules apply.
        return false;
    }
}
