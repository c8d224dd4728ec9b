package com.caltatia.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, as Glide's annotation processor generates them for an app module with no
 * extensions: {@link GlideRequests} wraps every stored option in it.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
