/*
 * Narrows Glide's request manager so chained calls keep its own types. as is the one place where
 * builders are created. The asBitmap, asGif, asDrawable, asFile, download and load methods defer
 * to the base class, which builds through as, and then cast the result to GlideRequest. The
 * default-option and listener methods also defer to the base class and cast its return to
 * GlideRequests. Options that pass through setRequestOptions are stored as GlideOptions.
 */
package com.caltatia.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestManager} whose request methods return {@link GlideRequest} builders.
 *
 * @see GlideOptions
 */
@SuppressWarnings({ "unused", "deprecation" })
public class GlideRequests extends RequestManager {
  // Passes everything to RequestManager, which uses lifecycle to pause, resume and clear this
  // manager's requests along with the host.
  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Builds a GlideRequest for the given resource class. The typed methods below rely on this
    // override: because the base class routes them through as, their casts to GlideRequest hold.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // The base method returns this manager, so the cast only restores the subclass type for
    // chaining.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public synchronized GlideRequests clearOnStop() {
    // Makes the manager clear its requests when the lifecycle stops, rather than only pausing
    // them.
    return (GlideRequests) super.clearOnStop();
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(
      @NonNull RequestListener<Object> listener) {
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Loading a model without a chosen target type yields a Drawable request, so every load
    // overload is typed GlideRequest<Drawable>.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(
      @RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<File> downloadOnly() {
    // downloadOnly and download produce File requests that fetch the source into the cache rather
    // than decode it.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  // Stored options are always wrapped as GlideOptions.
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // apply copies the given options onto a new GlideOptions, so a plain RequestOptions is
      // converted, while one that is already the subclass is stored as is.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
